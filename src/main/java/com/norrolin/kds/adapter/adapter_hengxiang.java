/*
 * Shows each PlinkModel's getNum() value as a bordered, theme-colored label and forwards taps to
 * an ItemClickListener. The listener is stored by setOnItemClickListener. Each item view made in
 * onCreateViewHolder calls that listener with the tapped view only, so the receiver must work out
 * the position from the view itself.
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

public class adapter_hengxiang extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PlinkModel> models = new ArrayList<>();
    private ItemClickListener listener;

    public adapter_hengxiang(ArrayList<PlinkModel> models){
        this.models = models;
    }

    @Override
    public int getItemCount() {
        // A null model list is treated as empty.
        return models == null ? 0 : models.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlinkModel model = models.get(position);
        ((ZitiViewHolder)holder).text.setText(model.getNum());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hengxiang_ziti, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so setting it later still reaches
                // views already created. It must be set before any item is tapped, or this call
                // throws NullPointerException.
                listener.onItemClick(view);
            }
        });
        return new ZitiViewHolder(view);
    }

    class ZitiViewHolder extends RecyclerView.ViewHolder{
        private TextView text;

        ZitiViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.item_hengping_zititxt);
            text.setTextColor(MyAtion.themeColor);
            // Text and border take MyAtion.themeColor once, when the holder is created. The corner
            // radius of 15 and the stroke width of 2 are in pixels.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(15);
            gd.setStroke(2,MyAtion.themeColor);
            text.setBackground(gd);
        }
    }

    public interface ItemClickListener{
        void onItemClick(View view);
    }
    public void setOnItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }
}
