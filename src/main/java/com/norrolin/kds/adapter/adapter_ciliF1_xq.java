package com.norrolin.kds.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norrolin.kds.R;
import com.norrolin.kds.pifu.ThemeStyles;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists file entries from maps keyed "name" and "qita", and picks an icon from the name's suffix.
 */
public class adapter_ciliF1_xq extends RecyclerView.Adapter<adapter_ciliF1_xq.FileViewHolder> {

    public ArrayList<HashMap<String, String>> items = new ArrayList<>();

    public adapter_ciliF1_xq(ArrayList<HashMap<String, String>> items, Context context) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {

        holder.extraView.setText(items.get(position).get("qita"));
        // Every map needs a "name" entry. A missing one gives null, and toLowerCase below throws.
        String title_item =items.get(position).get("name");

        // Suffixes are matched without the dot, so "xmp4" matches mp4 as well. No listed suffix is
        // the tail of another, so the order of the checks does not change the result.
        if (title_item.toLowerCase().endsWith("3gp")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_3gp);
        } else if (title_item.toLowerCase().endsWith("asf")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_asf);
        } else if (title_item.toLowerCase().endsWith("avi")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_avi);
        }  else if (title_item.toLowerCase().endsWith("f4v")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_f4v);
        } else if (title_item.toLowerCase().endsWith("flv")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_flv);
        } else if (title_item.toLowerCase().endsWith("m4v")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_m4v);
        } else if (title_item.toLowerCase().endsWith("mkv")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_mkv);
        } else if (title_item.toLowerCase().endsWith("mov")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_mov);
        } else if (title_item.toLowerCase().endsWith("mp4")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_mp4);
        } else if (title_item.toLowerCase().endsWith("mpe")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_mpe);
        } else if (title_item.toLowerCase().endsWith("mpeg")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_mpeg);
        } else if (title_item.toLowerCase().endsWith("mpg")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_mpg);
        } else if (title_item.toLowerCase().endsWith("rm")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_rm);
        } else if (title_item.toLowerCase().endsWith("rmvb")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_rmvb);
        } else if (title_item.toLowerCase().endsWith("vob")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_vob);
        } else if (title_item.toLowerCase().endsWith("wmv")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_wmv);
        } else if (title_item.toLowerCase().endsWith("xv")) {
            holder.thumbView.setImageResource(R.mipmap.ic_dl_xv);
        } else  {
            // Names matching none of the listed suffixes, including an empty name, get the generic
            // icon.
            holder.thumbView.setImageResource(R.mipmap.ic_dl_other);
        }

        holder.nameView.setText(title_item);

    }

    public void delall() {
        // items is the same list the constructor received, so this also empties the caller's list.
        items.clear(); // 清空列表
        notifyDataSetChanged(); // 通知数据更新
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cilif1_item, parent, false);
        return new FileViewHolder(view);
    }

    class FileViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private TextView extraView;
        private SimpleDraweeView thumbView;

        FileViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.cilif1_name);
            extraView = itemView.findViewById(R.id.cilifi_qita);
            // Text colors are applied once when the holder is created, not on each bind.
            ThemeStyles.styleTextColor(nameView, 1);
            ThemeStyles.styleTextColor(extraView, 2);

            thumbView = itemView.findViewById(R.id.cilif1_pic);
        }
    }
}
