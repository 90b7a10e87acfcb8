/*
 * Binds a list of infolist entries to image cards with a title and optional state and detail
 * texts. Images are loaded through CommonUtils.loadImageWithHeaders. The constructor works out one
 * column width from the screen, and each holder uses it to size its image before any binding
 * happens.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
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
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类Adapter
 */
public class adapter_shouye_fenlei extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_shouye_fenlei.ShouyeFenleiViewHolder> {
    //分类的数据集合
    public List<infolist> items = new ArrayList<>();
    //上下文
    private final Context context;
    private int columnWidth;

    public adapter_shouye_fenlei(Object data, Context context) {
        // The data is cast to a list of infolist without a check, so a wrong element type fails
        // only later, when binding reads that element.
        items = (List<infolist>) data;
        this.context = context;

        // The context must be an Activity, because the display metrics come through a cast to
        // Activity.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // A third of the screen width, less 4dp converted to pixels. On a 1080-pixel-wide screen
        // this is 360 minus that pixel value.
        columnWidth = dm.widthPixels / 3 - (int) DensityUtils.dp2px(context, 4.0F);
    }

    @Override
    public void onBindViewHolder(@NonNull ShouyeFenleiViewHolder holder, int position) {
        // The entry's pic and the value 3 are handed to CommonUtils.loadImageWithHeaders along
        // with the target image view.
        CommonUtils.loadImageWithHeaders(context, holder.image, items.get(position).pic, 3);
        holder.titleText.setText(items.get(position).name);
        // TextUtils.isEmpty treats null and "" alike, so either one hides the state text with
        // GONE, which also removes its space. Both branches set visibility because holders are
        // recycled.
        if (TextUtils.isEmpty(items.get(position).statestring)) {
            holder.stateText.setVisibility(View.GONE);
        } else {
            holder.stateText.setVisibility(View.VISIBLE);
            holder.stateText.setText(items.get(position).statestring);
        }
        // The detail text follows the same rule: it is hidden when null or empty and shown
        // otherwise.
        if (TextUtils.isEmpty(items.get(position).xiangqing)) {
            holder.timeText.setVisibility(View.GONE);
        } else {
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setText(items.get(position).xiangqing);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ShouyeFenleiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
        return new ShouyeFenleiViewHolder(view);
    }

    class ShouyeFenleiViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        //标题
        private TextView titleText;
        //更新状态
        private TextView stateText;
        //图片
        private ImageView image;

        ShouyeFenleiViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.home_tab_time);
            titleText = view.findViewById(R.id.home_tab_text);
            stateText = view.findViewById(R.id.home_tab_state);
            //修改主题颜色
            ThemeStyles.styleTextColor(titleText, 1);
            ThemeStyles.styleTextColor(timeText, 2);
            //修改图片的高度
            image = view.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = columnWidth;
            double h_bi = 0.7;
            // Height is the width divided by 0.7. For example, a 350-pixel column gives a
            // 500-pixel-tall image, slightly taller in proportion than the 0.75 ratio used by
            // adapter_fenlei.
            params.height = (int) (columnWidth / h_bi);
            image.setLayoutParams(params);
        }
    }
}
