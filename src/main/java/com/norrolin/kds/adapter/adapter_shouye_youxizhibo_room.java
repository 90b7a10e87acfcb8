/*
 * Binds a two-column list of live rooms into the adapter_zhiboroom layout, each room an infolist
 * with cover, title, viewer count and host name. The constructor fixes a cover width of half the
 * screen less 4 dp. Each RoomViewHolder applies the theme text colours and the landscape image
 * size once, so binding only fills in the four values for the row.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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
 * 游戏直播列表适配器
 */
public class adapter_shouye_youxizhibo_room extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_shouye_youxizhibo_room.RoomViewHolder> {

    /**
     * The constructor stores the caller's list itself, so both share it.
     */
    public List<infolist> items = new ArrayList<>();   // 数据源
    private final Context context;
    private int itemWidth;  // 单个item宽度

    /**
     * 构造函数
     * @param context 上下文
     * @param items 直播房间数据列表
     */
    public adapter_shouye_youxizhibo_room(Context context, List<infolist> items) {
        this.items = items;
        this.context = context;

        // 获取屏幕宽度，计算item宽度（2列布局）
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // e.g. 540 - 12 = 528 pixels on a 1080-pixel screen where dp2px returns 12.
        itemWidth = (dm.widthPixels / 2) - ((int) DensityUtils.dp2px(context, 4));
    }

    /**
     * No null check, so the list passed in must not be null.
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
    public void onBindViewHolder(@NonNull RoomViewHolder holder, final int position) {
        // 加载直播房间的封面图片
        CommonUtils.loadImageWithHeaders(context,holder.image, items.get(position).pic,3);
        // 设置房间标题
        holder.titleText.setText(items.get(position).name);
        // 设置观众人数
        holder.countText.setText(items.get(position).usermun);
        // 设置主播名称
        holder.hostText.setText(items.get(position).username);
    }

    /**
     * 创建ViewHolder，获取样式
     */
    @NonNull
    @Override
    public RoomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载item布局并创建ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_zhiboroom, parent, false);
        return new RoomViewHolder(view);
    }

    /**
     * 直播房间 ViewHolder
     */
    class RoomViewHolder extends RecyclerView.ViewHolder {

        private TextView titleText;   // 房间标题
        private TextView hostText;    // 主播名称
        private TextView countText;   // 观众人数
        private ImageView image;      // 封面图片

        RoomViewHolder(View itemView) {
            super(itemView);
            // 初始化房间标题
            titleText = itemView.findViewById(R.id.zhiboroom_tab_text);
            // Colours are set once at creation instead of on every bind, since every row uses the
            // same slots: 1 for the title, 2 for the host and 3 for the viewer count.
            ThemeStyles.styleTextColor(titleText,1);
            // 初始化主播名称
            hostText = itemView.findViewById(R.id.zhiboroom_tab_zhubo);
            // 初始化观众人数
            countText = itemView.findViewById(R.id.zhiboroom_tab_mun);
            ThemeStyles.styleTextColor(hostText,2);
            ThemeStyles.styleTextColor(countText,3);
            // 初始化封面图片并设置宽高比例（1.8:1）
            image = itemView.findViewById(R.id.zhiboroom_tab_img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = itemWidth;
            // A 528-pixel width gives 528 / 1.8 = 293.3, truncated to 293 pixels tall.
            params.height = (int) ((double) itemWidth / 1.8); // 比例1.8
            image.setLayoutParams(params);
        }
    }
}
