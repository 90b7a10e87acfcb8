/*
 * Shows a grid of json_douban DataBean entries, three cells across the screen, each with a cover
 * image, a title and an optional rate. The constructor computes one cell width from the display.
 * The inner holder sizes its image from that width and applies ThemeStyles colors once. Binding
 * fills the views for each position and recolors the rate with the app's current theme color.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.lei.json_douban;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class adapter_xso_xq extends RecyclerView.Adapter<adapter_xso_xq.XsoXqHolder> {

    /**
     * Replaced by the caller's list in the constructor and held by reference, so changes to that
     * list appear after the adapter is notified.
     */
    public List<json_douban.DataBean> dataList = new ArrayList<>();
    private final Context context;
    private int itemWidth;

    public adapter_xso_xq(List<json_douban.DataBean> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // One third of the screen minus three truncated 3dp margins, e.g. 360 - 27 = 333px when
        // dp2px yields 9 on a 1080px-wide screen.
        this.itemWidth = metrics.widthPixels / 3 -
                (int) DensityUtils.dp2px(this.context, 3.0F) * 3;
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull XsoXqHolder holder, int position) {

        // The cover string is parsed as a URI and handed to the ImageView itself, with no
        // image-loading library involved.
        holder.imageView.setImageURI(Uri.parse(dataList.get(position).getCover()));
        holder.textView.setText(dataList.get(position).getTitle());

        String rate = dataList.get(position).getRate();
        if (rate == null) {
            // INVISIBLE rather than GONE keeps the rate's space, so cells stay aligned.
            holder.timeView.setVisibility(View.INVISIBLE);
        } else {
            // recycled holders may have been hidden by an item without a rate
            holder.timeView.setVisibility(View.VISIBLE);
            // Set on every bind, so the current theme color replaces the style applied when the
            // holder was built.
            holder.timeView.setTextColor(MyAtion.themeColor);
            holder.timeView.setText(rate);
        }
    }

    @NonNull
    @Override
    public XsoXqHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
        return new XsoXqHolder(view);
    }

    class XsoXqHolder extends RecyclerView.ViewHolder {

        private final TextView timeView;
        private final TextView textView;
        private ImageView imageView;

        XsoXqHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.home_tab_time);
            ThemeStyles.styleTextColor(timeView, 2);
            imageView = view.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            // Dividing by 0.7 gives a taller cover than the 3:4 box: 333px wide yields 475px after
            // truncation.
            layoutParams.height = (int) (itemWidth / 0.7);
            imageView.setLayoutParams(layoutParams);

            textView = view.findViewById(R.id.home_tab_text);
            ThemeStyles.styleTextColor(textView, 1);
        }
    }

}
