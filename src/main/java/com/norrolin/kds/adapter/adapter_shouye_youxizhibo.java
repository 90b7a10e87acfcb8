/*
 * Shows a single-type grid of game live entries, each an infolist drawn with the shared
 * adapter_fenlei card layout. The constructor fixes a cover width of one third of the screen. Each
 * holder hides the time and state lines, centres the title and sizes the image once. Binding then
 * sets only the cover image and the title, so rows differ only in those two values.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.R;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏直播单列表适配器
 * 这是一个单类型列表适配器
 */
public class adapter_shouye_youxizhibo extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_shouye_youxizhibo.LiveViewHolder> {

    /**
     * Replaced in the constructor by the caller's list itself, so both share one list.
     */
    public List<infolist> items = new ArrayList<>();   // 数据源
    private final Context context;
    private int itemWidth;  // 单个item宽度

    /**
     * 构造函数
     * @param context 上下文
     * @param items 直播房间数据列表
     */
    public adapter_shouye_youxizhibo(Context context, List<infolist> items) {
        this.items = items;
        this.context = context;

        // 获取屏幕宽度，计算item宽度（3列布局）
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // e.g. 360 - 12 = 348 pixels on a 1080-pixel screen where dp2px returns 12.
        itemWidth = (dm.widthPixels / 3) - ((int) DensityUtils.dp2px(context, 4));
    }

    /**
     * There is no null check here, so the list given to the constructor must not be null.
     */
    @Override
    public int getItemCount() {
        // 返回数据总数
        return this.items.size();
    }

    /**
     * 绑定view，设置数据
     */
    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        // 加载直播房间的封面图片
        CommonUtils.loadImageWithHeaders(context,holder.image, items.get(position).pic,3);
        // 设置房间标题
        holder.titleText.setText(items.get(position).name);
        // Style slot 1 is the same slot the home adapters use for card titles.
        ThemeStyles.styleTextColor(holder.titleText, 1);
    }

    /**
     * 创建ViewHolder，获取样式
     */
    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载item布局并创建ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
        return new LiveViewHolder(view);
    }

    /**
     * 直播房间 ViewHolder
     */
    class LiveViewHolder extends RecyclerView.ViewHolder {

        private TextView timeText;   // 时间/简介
        private TextView titleText;  // 标题文本
        private TextView stateText;   // 状态
        private ImageView image;     // 图片

        LiveViewHolder(View itemView) {
            super(itemView);
            // 时间隐藏
            timeText = itemView.findViewById(R.id.home_tab_time);
            // Hidden once at creation and never shown again by binding, so no row shows a time or
            // state line.
            timeText.setVisibility(View.GONE);
            // 标题居中显示
            titleText = itemView.findViewById(R.id.home_tab_text);
            titleText.setGravity(Gravity.CENTER);
            // 状态隐藏
            stateText = itemView.findViewById(R.id.home_tab_state);
            stateText.setVisibility(View.GONE);
            // 图片设置
            image = itemView.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = itemWidth;
            // With a 348-pixel width this gives 348 / 0.7 = 497.1, truncated to 497 pixels.
            params.height = (int) ((double) itemWidth / 0.7); // 根据宽设置高，0.7比例
            image.setLayoutParams(params);
        }
    }
}
