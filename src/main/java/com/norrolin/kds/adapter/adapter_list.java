/*
 * Shows each PlinkModel's getNum() value as a bordered, theme-colored label in a RecyclerView,
 * without any click handling.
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
import com.norrolin.kds.lei.PlinkModel;

import java.util.ArrayList;

public class adapter_list extends RecyclerView.Adapter<adapter_list.ListViewHolder> {
    private ArrayList<PlinkModel> models = new ArrayList<>();

    /**
     * The caller's list is kept as given, so later changes to it show here once the adapter is
     * notified.
     */
    public adapter_list(ArrayList<PlinkModel> models) {
        this.models = models;
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.text.setText(models.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null, since the count is read from it
        // directly.
        return models.size();
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_xqgongneng, parent, false);
        return new ListViewHolder(view);
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        ListViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_xq_txt);
            text.setTextColor(MyAtion.themeColor);
            // Color and the 2-pixel border with a 15-pixel radius are fixed when the holder is
            // built, so rebinding changes only the text.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(15);
            gd.setStroke(2, MyAtion.themeColor);
            text.setBackground(gd);
        }
    }
}
