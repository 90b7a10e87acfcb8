/*
 * Shows a palette of color swatches from a list of color strings. When a swatch is tapped, its
 * string is passed to the ColorSelectListener set through setOnColorSelectListener.
 */
package com.norrolin.kds.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.norrolin.kds.R;

import java.util.ArrayList;

public class adapter_pifu extends RecyclerView.Adapter<adapter_pifu.ColorViewHolder> {
    public ArrayList<String> colors = new ArrayList<>();
    private ColorSelectListener listener;

    public adapter_pifu(ArrayList<String> strings){
        colors = strings;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        // Each string must be in a form Color.parseColor accepts, such as "#RRGGBB". Otherwise
        // binding throws IllegalArgumentException.
        holder.button.setBackgroundColor(Color.parseColor(colors.get(position)));
        // The click handler is replaced on every bind and reports the string at the position it
        // was bound with. The listener is read at click time, so it must be set before a swatch is
        // tapped.
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onColorSelected(colors.get(position));
            }
        });
    }

    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pifu_color_item, parent, false);
        return new ColorViewHolder(view);
    }

    class ColorViewHolder extends RecyclerView.ViewHolder{
        private ImageButton button;

        ColorViewHolder(@NonNull View itemView) {
            super(itemView);
            button = itemView.findViewById(R.id.pifuitem_btu);
        }
    }

    public void setOnColorSelectListener(ColorSelectListener listener){
        this.listener = listener;
    }

    public interface ColorSelectListener{
        void onColorSelected(String code);
    }
}
