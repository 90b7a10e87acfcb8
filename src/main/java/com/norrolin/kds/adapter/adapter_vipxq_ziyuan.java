/*
 * Lists selectable resource names from maps with a "name" entry and highlights the single row held
 * in selectedPosition. setSelectedPosition stores the new row and asks the adapter to redraw both
 * the old and the new one. onBindViewHolder then marks the chosen row with the theme colour and
 * the selected view state. The type string given at construction picks one row layout for every
 * holder.
 */
package com.norrolin.kds.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.pifu.ThemeStyles;

import java.util.ArrayList;
import java.util.HashMap;

public class adapter_vipxq_ziyuan extends RecyclerView.Adapter<adapter_vipxq_ziyuan.ZiyuanViewHolder> {
    public ArrayList<HashMap<String, String>> items = new ArrayList<>(); // 数据源
    /**
     * Fixed for the adapter's life, so all rows use the same layout.
     */
    private final String type;
    /**
     * NO_POSITION means no row is highlighted.
     */
    private int selectedPosition = RecyclerView.NO_POSITION; // 默认未选中


    public adapter_vipxq_ziyuan(ArrayList<HashMap<String, String>> items, Context context, String type) {
        this.type = type;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ZiyuanViewHolder viewHolder, int position) {
        // isSelected 控制选中状态
        viewHolder.itemView.setSelected(selectedPosition == position);
        viewHolder.titleText.setText(items.get(position).get("name"));
        // The colour is set in both branches because holders are reused: without the else, a
        // holder that once showed the selected row would keep the theme colour.
        if (selectedPosition == position) {
            viewHolder.titleText.setTextColor(MyAtion.themeColor);
        } else {
            ThemeStyles.styleTextColor(viewHolder.titleText, 1);
        }
    }

    /**
     * Only resets the field and asks for no redraw, so rows lose their highlight the next time
     * they are bound.
     */
    public void clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ZiyuanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only "3" and "1" pick item_vipxq1; every other value, e.g. "2", picks item_vipxq2.
        if (type.equals("3") || type.equals("1")) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipxq1, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vipxq2, parent, false);
        }
        return new ZiyuanViewHolder(view);
    }

    // 下面是自定义的ViewHolder类
    class ZiyuanViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;   //标题


        ZiyuanViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.moban_xq2_text); //标题
            // The theme border is applied once per holder, at creation.
            ThemeStyles.applyThemeBorder(titleText);

        }
    }

    // 方法：设置选中位置
    public void setSelectedPosition(int position) {
        // The old row is kept so it can be redrawn without highlight; e.g. moving from 5 to 2
        // redraws row 5, then row 2.
        int lastSelected = selectedPosition; // 记录上次选中项

        // Skipped when nothing was selected, so no redraw is requested for NO_POSITION.
        if (lastSelected != RecyclerView.NO_POSITION) {
            notifyItemChanged(lastSelected); // 刷新旧选中项
        }

        selectedPosition = position; // 更新选中项

        notifyItemChanged(selectedPosition); // 刷新新选中项
    }

    /**
     * Empties the list shared with the caller without notifying the adapter.
     */
    public void clearItems() {
        items.clear();
    }
}
