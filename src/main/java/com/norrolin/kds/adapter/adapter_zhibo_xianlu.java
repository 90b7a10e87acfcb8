/*
 * Shows one outlined, rounded label per entry in a list of strings, drawn in the theme color. Only
 * the list's size affects the display, because rows are labeled by their position and not by the
 * strings themselves.
 */
package com.norrolin.kds.adapter;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;

import java.util.ArrayList;
import java.util.List;

public class adapter_zhibo_xianlu extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_zhibo_xianlu.ZhiboXianluHolder> {

    private List<String> lines = new ArrayList<>();

    /**
     * Only the list's size is used, through getItemCount.
     */
    public adapter_zhibo_xianlu(List<String> lines) {
        this.lines = lines;
    }

    @Override
    public void onBindViewHolder(@NonNull ZhiboXianluHolder holder, int position) {
        // Positions start at zero, so the first row reads 线路0 and a three-entry list shows 线路0 to
        // 线路2.
        holder.txtView.setText("线路" + position);
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    @NonNull
    @Override
    public ZhiboXianluHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xqgongneng, parent, false);
        return new ZhiboXianluHolder(view);
    }

    class ZhiboXianluHolder extends RecyclerView.ViewHolder {

        private final TextView txtView;

        ZhiboXianluHolder(View view) {
            super(view);
            txtView = view.findViewById(R.id.item_xq_txt);
            // The theme color is read once at holder creation, so holders built before a theme
            // change keep the old color until they are recreated.
            txtView.setTextColor(MyAtion.themeColor);
            // Each holder gets its own drawable, so rows share no background state; the radius of
            // 15 and the stroke of 2 are in pixels.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(15);
            drawable.setStroke(2, MyAtion.themeColor);
            txtView.setBackground(drawable);
        }
    }
}
