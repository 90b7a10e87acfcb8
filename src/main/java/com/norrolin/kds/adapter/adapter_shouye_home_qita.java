/*
 * Builds a sectioned grid from a list of maps in which each row's integer "type" picks a tag, a
 * wide two-image card or a poster card. getItemViewType and getSpanSize both read that field: tags
 * span 6 columns and either card kind spans 3, so two cards share a row. Card rows carry an
 * infolist under "datas", whose state and detail lines are shown or hidden by whether their
 * strings are empty. A tag's 更多 link opens Activity_xfenlei for the category of the row after it.
 * Card widths are worked out once in the constructor and applied when each holder is created.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.R;
import com.norrolin.kds.fenlei.Activity_xfenlei;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class adapter_shouye_home_qita extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 定义标签、2图、3图三种类型
    public enum ITEM_TYPE {
        List_Type_Biaoqian,  // 标签
        List_Type_2tu, // 2图
        List_Type_3tu // 3图
    }

    /**
     * The constructor swaps this for the caller's own list, so both sides share it.
     */
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>(); // 数据源
    private final Context context;

    private final int biaoqianType = 0;     // 标签类型
    private final int twoImageType = 1;     // 2图样式
    private final int threeImageType = 2;   // 3图样式

    /**
     * Poster card width in pixels: half the screen less 8 dp, e.g. 540 - 24 = 516 on a 1080-pixel
     * screen where dp2px(8) returns 24.
     */
    private int cardWidth;
    /**
     * Wide card width: half the screen less 4 dp, e.g. 540 - 12 = 528 with the same numbers, so a
     * wide card is slightly wider than a poster card.
     */
    private int wideCardWidth;

    public adapter_shouye_home_qita(ArrayList<HashMap<String, Object>> items, Context context) {
        this.items = items;
        this.context = context;

        // 获取屏幕宽度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 计算3图卡片宽度
        cardWidth = (dm.widthPixels / 2) - ((int) DensityUtils.dp2px(context, 8));
        // 计算2图卡片宽度
        wideCardWidth = (dm.widthPixels / 2) - ((int) DensityUtils.dp2px(context, 4));
    }

    /**
     * 返回数据总数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (this.items == null) ? 0 : this.items.size();
    }

    /**
     * 根据位置返回 item 类型
     */
    @Override
    public int getItemViewType(int position) {
        // The "type" value must be a boxed Integer, or the cast or unboxing throws; 0 gives a tag,
        // 1 a wide card, and any other number, e.g. 2 or 7, falls through to a poster card.
        int type = (int) items.get(position).get("type");
        switch (type){
            case 0: // 标签
                return ITEM_TYPE.List_Type_Biaoqian.ordinal();
            case 1: // 2图
                return ITEM_TYPE.List_Type_2tu.ordinal();
        }
        return ITEM_TYPE.List_Type_3tu.ordinal(); // 3图
    }

    /**
     * 绑定 view、设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof QitaTagViewHolder) {
            // 标签
            final String name = String.valueOf(items.get(position).get("name"));
            QitaTagViewHolder tagHolder = (QitaTagViewHolder) holder;
            tagHolder.titleText.setText(name);
            ThemeStyles.styleTextColor(tagHolder.titleText,1);
            // The line index from AppConfig is parsed as an integer; when it equals
            // AppConfig.x5PlayerType the 更多 link is hidden.
            int lindex = Integer.valueOf(AppConfig.getLineIndex(context));
            if(lindex ==  AppConfig.x5PlayerType){
                // 隐藏 更多 按钮
                tagHolder.moreText.setVisibility(View.GONE);
            }
            tagHolder.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 更多 opens the category of the section's titles, the rows after the tag. A
                    // section without titles opens nothing.
                    Object first = position + 1 < items.size() ? items.get(position + 1).get("datas") : null;
                    if (first instanceof infolist) {
                        // The extra "type" is the infolist's own type field, sent under the same
                        // key the home adapter uses for its keyword codes.
                        context.startActivity(new Intent().putExtra("type", ((infolist) first).type).setClass(context, Activity_xfenlei.class));
                    }
                }
            });
        } else if (holder instanceof QitaWideViewHolder) {
            // 2图样式
            QitaWideViewHolder wideHolder = (QitaWideViewHolder) holder;
            CommonUtils.loadImageWithHeaders(context, wideHolder.image, ((infolist) items.get(position).get("datas")).pic,0);
            // An empty or null statestring hides the badge; the else branch sets it visible again
            // so a recycled holder that hid it for another row still shows this row's text.
            if(TextUtils.isEmpty(((infolist) items.get(position).get("datas")).statestring)){
                wideHolder.stateText.setVisibility(View.GONE);
            }else{
                wideHolder.stateText.setVisibility(View.VISIBLE);
                wideHolder.stateText.setText(((infolist) items.get(position).get("datas")).statestring);
            }
            wideHolder.titleText.setText(((infolist) items.get(position).get("datas")).name);
            ThemeStyles.styleTextColor(wideHolder.titleText,1);
            // xiangqing fills the time line, with the same hide and show pairing so recycled
            // holders match the current row.
            if(TextUtils.isEmpty(((infolist) items.get(position).get("datas")).xiangqing)){
                wideHolder.timeText.setVisibility(View.GONE);
            }else{
                wideHolder.timeText.setVisibility(View.VISIBLE);
                wideHolder.timeText.setText(((infolist) items.get(position).get("datas")).xiangqing);
                ThemeStyles.styleTextColor(wideHolder.timeText,2);
            }
        } else {
            // 3图样式
            QitaVideoViewHolder videoHolder = (QitaVideoViewHolder) holder;
            CommonUtils.loadImageWithHeaders(context,videoHolder.image, ((infolist) items.get(position).get("datas")).pic,0);
            if(TextUtils.isEmpty(((infolist) items.get(position).get("datas")).statestring)){
                videoHolder.stateText.setVisibility(View.GONE);
            }else{
                videoHolder.stateText.setVisibility(View.VISIBLE);
                videoHolder.stateText.setText(((infolist) items.get(position).get("datas")).statestring);
            }
            videoHolder.titleText.setText(((infolist) items.get(position).get("datas")).name);
            ThemeStyles.styleTextColor(videoHolder.titleText, 1);
            if(TextUtils.isEmpty(((infolist) items.get(position).get("datas")).xiangqing)){
                videoHolder.timeText.setVisibility(View.GONE);
            }else{
                videoHolder.timeText.setVisibility(View.VISIBLE);
                videoHolder.timeText.setText(((infolist) items.get(position).get("datas")).xiangqing);
                ThemeStyles.styleTextColor(videoHolder.timeText, 2);
            }
        }
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both card kinds inflate adapter_fenlei; only the holder class, and with it the image
        // size, differs.
        if (viewType == ITEM_TYPE.List_Type_Biaoqian.ordinal()) {
            View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye_biaoqian, parent, false);
            return new QitaTagViewHolder(tagView);
        } else if (viewType == ITEM_TYPE.List_Type_2tu.ordinal()) {
            View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
            return new QitaWideViewHolder(videoView);
        } else {
            View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
            return new QitaVideoViewHolder(videoView);
        }

    }

    /**
     * 根据位置返回跨列数
     * 即 GridLayoutManager 的 span size
     */
    public int getSpanSize(int position) {

        // Same unboxing rule as getItemViewType: a type of 0 spans 6 columns and any other value
        // spans 3, i.e. half of a six-span row.
        int type = (int) items.get(position).get("type");
        switch (type){
            case 0: // 标签占6列
                return 6;
        }
        return 3; // 普通视频占3列
    }

    /**
     * 标签样式 ViewHolder
     */
    class QitaTagViewHolder extends RecyclerView.ViewHolder {
        TextView moreText;
        TextView titleText;

        QitaTagViewHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.first_fenlei_biaoqian_gengduo);
            titleText = itemView.findViewById(R.id.first_fenlei_biaoqian_txt);
        }
    }

    /**
     * 3图样式 ViewHolder
     */
    class QitaVideoViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private TextView titleText;
        private TextView stateText;
        private ImageView image;

        QitaVideoViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.home_tab_time);
            titleText = itemView.findViewById(R.id.home_tab_text);
            stateText = itemView.findViewById(R.id.home_tab_state);
            image = itemView.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = cardWidth;
            // Poster height is width / 0.7, e.g. 516 / 0.7 = 737.1, truncated to 737 pixels.
            params.height = (int) ((double) cardWidth / 0.7); // 根据宽设置高，比例0.7
            image.setLayoutParams(params);
        }
    }

    /**
     * 2图样式 ViewHolder
     */
    class QitaWideViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;   // 时间/简介
        private TextView titleText;  // 标题文本
        private TextView stateText;   // 状态
        private ImageView image;     // 图片

        QitaWideViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.home_tab_time);
            titleText = itemView.findViewById(R.id.home_tab_text);
            stateText = itemView.findViewById(R.id.home_tab_state);
            image = itemView.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = wideCardWidth;
            // Wide height is width / 1.8, e.g. 528 / 1.8 = 293.3, truncated to 293 pixels, a
            // landscape image.
            params.height = (int) ((double) wideCardWidth / 1.8); // 根据宽设置高，比例1.8
            image.setLayoutParams(params);
        }
    }
}
