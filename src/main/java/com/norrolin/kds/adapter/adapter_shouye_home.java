/*
 * Feeds a three-column home grid from a list of maps in which each row is either a section tag or
 * a video card. A row whose "name" value is exactly "datas" is a video and carries an infolist
 * under the "datas" key. Any other row is a tag whose "name" text is its title. getItemViewType
 * and getSpanSize apply the same test, so a tag fills a whole row while a video takes one column.
 * Tags open Activity_xfenlei with a type picked from keywords in the title, and video covers use a
 * width fixed once in the constructor from the screen width.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.R;
import com.norrolin.kds.fenlei.Activity_xfenlei;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class adapter_shouye_home extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 定义两种 item 类型：标签和视频
    public enum ITEM_TYPE {
        ITEM_biaoqian,  // 标签（占3列）
        ITEM_data       // 普通数据（占1列）
    }

    /**
     * The constructor replaces this empty list with the caller's list itself, not a copy, so the
     * adapter and its caller share one list.
     */
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>(); // 数据源
    private final Context context;  // 上下文

    /**
     * Cover width in pixels, set once in the constructor and read by every VideoViewHolder when it
     * is created.
     */
    private int itemWidth;

    /**
     * 构造函数
     *
     * @param items 数据源
     * @param context 上下文
     */
    public adapter_shouye_home(ArrayList<HashMap<String, Object>> items, Context context) {
        this.items = items;
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // One third of the screen width less 4 dp; on a 1080-pixel-wide screen where dp2px returns
        // 12, this is 360 - 12 = 348 pixels.
        itemWidth = (dm.widthPixels / 3) - ((int) DensityUtils.dp2px(context, 4));
    }

    /**
     * 返回数据总数
     */
    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no rows instead of throwing.
        return (this.items == null) ? 0 : this.items.size();
    }

    /**
     * 根据位置返回 item 类型
     */
    @Override
    public int getItemViewType(int position) {
        HashMap<String, Object> item = items.get(position);// 获取当前位置的 item
        // Every row needs a non-null "name" value, or equals throws; only the exact string "datas"
        // marks a video row, any other name makes a tag.
        return (item.get("name").equals("datas") ? ITEM_TYPE.ITEM_data : ITEM_TYPE.ITEM_biaoqian).ordinal(); // 返回 item 类型

    }

    /**
     * 绑定 view、设置数据、定义点击事件
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof TagViewHolder) {
            // String.valueOf turns a missing name into the text "null" rather than throwing.
            final String name = String.valueOf(items.get(position).get("name"));
            TagViewHolder tagHolder = (TagViewHolder) holder;
            tagHolder.titleText.setText(name);
            ThemeStyles.styleTextColor(tagHolder.titleText,1);
            ThemeStyles.styleTextColor(tagHolder.moreText,2);
            // A new listener is set on every bind, so the captured name always matches the tag
            // this recycled holder now shows.
            tagHolder.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Keywords are tested in this order and the first match wins: 更新 gives 0, 电影
                    // 1, 电视剧 2, 综艺 3, 动漫 4; a title containing none of them opens nothing.
                    if (name.contains("更新")) {
                        context.startActivity(new Intent().putExtra("type", 0).setClass(context, Activity_xfenlei.class));
                    } else if (name.contains("电影")) {
                        context.startActivity(new Intent().putExtra("type", 1).setClass(context, Activity_xfenlei.class));
                    } else if (name.contains("电视剧")) {
                        context.startActivity(new Intent().putExtra("type", 2).setClass(context, Activity_xfenlei.class));
                    } else if (name.contains("综艺")) {
                        context.startActivity(new Intent().putExtra("type", 3).setClass(context, Activity_xfenlei.class));
                    } else if (name.contains("动漫")) {
                        context.startActivity(new Intent().putExtra("type", 4).setClass(context, Activity_xfenlei.class));
                    }

                }
            });

        } else {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            CommonUtils.loadImageWithHeaders(context,videoHolder.image, ((infolist) items.get(position).get("datas")).pic,3);
            videoHolder.titleText.setText(((infolist) items.get(position).get("datas")).name);
            ThemeStyles.styleTextColor(videoHolder.titleText, 1);
            String statestring;
            // A state of 0 reads 完结; 1 to 99999 reads as an episode count, e.g. 12 gives 更新至12集;
            // any other value, negative or 100000 and up, is shown bare, e.g. 更新至100000.
            if(((infolist) items.get(position).get("datas")).state== 0){
                statestring="完结";
            }else if(((infolist) items.get(position).get("datas")).state>0&&((infolist) items.get(position).get("datas")).state<100000){
                statestring="更新至"+((infolist) items.get(position).get("datas")).state+"集";
            }else{
                statestring="更新至"+((infolist) items.get(position).get("datas")).state;
            }
            String yearstring;
            // A year of 0 leaves the text empty instead of showing 0.
            if(((infolist) items.get(position).get("datas")).year == 0){
                yearstring="";
            }else{
                yearstring=""+((infolist) items.get(position).get("datas")).year;
            }
            videoHolder.stateText.setText(statestring);
            videoHolder.timeText.setText(yearstring);
            ThemeStyles.styleTextColor(videoHolder.timeText, 2);
        }
    }

    /**
     * 创建 ViewHolder
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every view type other than the tag ordinal builds a video holder.
        if (viewType == ITEM_TYPE.ITEM_biaoqian.ordinal()) {
            View tagView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye_biaoqian, parent, false);
            return new TagViewHolder(tagView);
        } else {
            View videoView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
            return new VideoViewHolder(videoView);
        }

    }

    /**
     * 返回每个 item 占多少列
     * 即 GridLayoutManager 的 span size
     */
    public int getSpanSize(int position) {
        // Same "datas" test as getItemViewType, so the two stay in step: with three spans per row
        // a tag returns 3 and takes the whole row, while three videos at 1 each fit side by side.
        return items.get(position).get("name").equals("datas") ? 1 : 3;

    }

    /**
     * 标签样式 ViewHolder
     */
    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView moreText;
        TextView titleText;

        TagViewHolder(View itemView) {
            super(itemView);
            moreText = itemView.findViewById(R.id.first_fenlei_biaoqian_gengduo);
            titleText = itemView.findViewById(R.id.first_fenlei_biaoqian_txt);
        }
    }

    /**
     * 视频样式 ViewHolder
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private TextView titleText;
        private TextView stateText;
        private ImageView image;

        VideoViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.home_tab_time);
            titleText = itemView.findViewById(R.id.home_tab_text);
            stateText = itemView.findViewById(R.id.home_tab_state);
            image = itemView.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = itemWidth;
            // Height is width / 0.7, so a 348-pixel cover becomes 497.1, truncated to 497 pixels
            // tall.
            params.height = (int) ((double) itemWidth / 0.7); // 根据宽设置高
            image.setLayoutParams(params);
        }
    }
}
