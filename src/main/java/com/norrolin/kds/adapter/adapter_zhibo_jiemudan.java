/*
 * Renders a schedule from json_zhibo_xiangqing JmdBean entries as rows of a name and a start time.
 * The name's color style is set once per holder. The time is colored on each bind from the shared
 * MyAtion.themeColor, so a theme change shows once rows rebind.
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
import com.norrolin.kds.lei.json_zhibo_xiangqing;
import com.norrolin.kds.pifu.ThemeStyles;

import java.util.ArrayList;
import java.util.List;

public class adapter_zhibo_jiemudan extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_zhibo_jiemudan.ZhiboJiemudanHolder> {

    /**
     * Taken by reference from the caller; getItemCount reads it directly, so it must not be null.
     */
    public List<json_zhibo_xiangqing.JmdBean> jmdList = new ArrayList<>();
    private final Context context;

    public adapter_zhibo_jiemudan(Context context, List<json_zhibo_xiangqing.JmdBean> jmdList) {
        this.jmdList = jmdList;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull ZhiboJiemudanHolder holder, int position) {
        holder.nameView.setText(jmdList.get(position).getName());
        holder.timeView.setTextColor(MyAtion.themeColor);
        // The getStart value is shown as-is, with no time formatting.
        holder.timeView.setText(jmdList.get(position).getStart());
    }

    @Override
    public int getItemCount() {
        return jmdList.size();
    }

    @NonNull
    @Override
    public ZhiboJiemudanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zhibo_jiemudan, parent, false);
        return new ZhiboJiemudanHolder(view);
    }

    class ZhiboJiemudanHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;
        private final TextView timeView;

        ZhiboJiemudanHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.zhibo_name);
            timeView = view.findViewById(R.id.zhibo_time);
            // Applied once when the holder is built; rebinding changes only the name text.
            ThemeStyles.styleTextColor(nameView,1);
        }
    }
}
