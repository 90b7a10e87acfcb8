/*
 * Lists channels from a json_zhibo InfoBean list. Each row shows a name and a picture that Glide
 * loads from the entry's t_avg value. Holders only look up their two views; content and the name's
 * text style are applied at bind time, so recycled rows are fully reset.
 */
package com.norrolin.kds.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolin.kds.R;
import com.norrolin.kds.lei.json_zhibo;
import com.norrolin.kds.pifu.ThemeStyles;

import java.util.ArrayList;
import java.util.List;

public class adapter_zhibo extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_zhibo.ZhiboHolder> {

    /**
     * Held as passed in; it must not be null, because getItemCount reads its size directly.
     */
    public List<json_zhibo.InfoBean> infoList = new ArrayList<>();
    /**
     * Used as the Glide request owner, which ties image loads to this context's lifecycle.
     */
    private final Context context;

    public adapter_zhibo(Context context, List<json_zhibo.InfoBean> infoList) {
        this.infoList = infoList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ZhiboHolder holder, int position) {
        holder.nameView.setText(infoList.get(position).getT_name());
        // Reapplied on every bind, not once per holder.
        ThemeStyles.styleTextColor(holder.nameView,1);
        // Glide replaces any load still pending on a recycled ImageView, so a row scrolled into
        // reuse does not end up showing another row's picture.
        Glide.with(context)
                .load(infoList.get(position).getT_avg())
                .into(holder.picView);
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    @NonNull
    @Override
    public ZhiboHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhibo, parent, false);
        return new ZhiboHolder(view);
    }

    class ZhiboHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private ImageView picView;

        ZhiboHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.zhibo_name);
            picView = view.findViewById(R.id.zhibo_pic);
        }
    }
}
