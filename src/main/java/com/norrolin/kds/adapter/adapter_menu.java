/*
 * Fills a menu list from maps holding "name", "pic" and "qita" entries. Each row shows the name,
 * an image loaded by Glide and, for one row only, the extra qita text. Row color is styled by
 * position.
 */
package com.norrolin.kds.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.norrolin.kds.R;
import com.norrolin.kds.pifu.ThemeStyles;

import java.util.ArrayList;
import java.util.HashMap;

public class adapter_menu extends RecyclerView.Adapter<adapter_menu.MenuViewHolder> {
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    private final Context context;

    public adapter_menu(Context context, ArrayList<HashMap<String, Object>> data) {
        items = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        // "qita" must be a String or absent, because any other type throws ClassCastException
        // here, even on rows that never show it.
        String qita = (String) items.get(position).get("qita");
        // Only the third row (position 2) shows its qita text. Every other row clears it, so a
        // recycled holder does not keep that row's text.
        if (position == 2) {
            holder.qitaText.setText(qita);
        } else {
            holder.qitaText.setText("");
        }
        holder.nameText.setText((CharSequence) items.get(position).get("name"));
        // The tenth row (position 9) gets a fixed color parsed from a hex string instead of the
        // theme style. The else branch restores the theme color on recycled holders.
        if (position == 9) {
            holder.nameText.setTextColor(Color.parseColor("#FFDD4137"));
        } else {
            ThemeStyles.styleTextColor(holder.nameText, 1);
        }
        // Glide receives the "pic" value as it is, so the type of object stored there decides how
        // it is loaded.
        Glide.with(this.context).load(items.get(position).get("pic")).into(holder.picImage);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(view);
    }

    class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView qitaText;
        private ImageView picImage;

        MenuViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.meun_name);
            qitaText = view.findViewById(R.id.meun_qita);
            picImage = view.findViewById(R.id.meun_pic);
        }
    }
}
