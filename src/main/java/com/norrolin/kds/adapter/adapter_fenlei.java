/*
 * Binds a list of json_douban.DataBean items to cover cards, each showing its cover parsed as a
 * URI, its title and, when present, its rate in the theme color. Cover size comes from a column
 * width worked out once in the constructor from half the screen width.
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

import java.util.ArrayList;
import java.util.List;

public class adapter_fenlei extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_fenlei.FenleiViewHolder> {
    public List<json_douban.DataBean> items = new ArrayList<>();
    private final Context context;
    private int columnWidth;

    /**
     * The context must be an Activity, since the display metrics are reached through a cast to
     * Activity.
     */
    public adapter_fenlei(List<json_douban.DataBean> data, Context context){
        items = data;
        this.context = context;
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Half the screen width less 20 pixels. On a 1080-pixel-wide screen this gives 520.
        columnWidth = dm.widthPixels / 2 - 20;
    }

    @Override
    public void onBindViewHolder(@NonNull FenleiViewHolder holder, int position) {
        holder.image.setImageURI(Uri.parse(items.get(position).getCover()));
        holder.titleText.setText(items.get(position).getTitle());
        String rate = items.get(position).getRate();
        if (rate == null){
            // INVISIBLE keeps the rate's space in the layout. Both branches set visibility because
            // a recycled holder may still carry the other state.
            holder.timeText.setVisibility(View.INVISIBLE);
        }else{
            holder.timeText.setVisibility(View.VISIBLE);
            holder.timeText.setTextColor(MyAtion.themeColor);
            holder.timeText.setText(rate);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public FenleiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
        return new FenleiViewHolder(view);
    }

    class FenleiViewHolder extends RecyclerView.ViewHolder {
        private TextView timeText;
        private TextView titleText;
        private ImageView image;

        FenleiViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.home_tab_time);
            ThemeStyles.styleTextColor(timeText,2);
            image = view.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = columnWidth;
            double h_bi = 0.75;
            // Height is the width divided by 0.75, so a 520-pixel cover becomes 693 pixels tall
            // after truncation. The holder is an inner class and reads the adapter's columnWidth,
            // which the constructor has already set.
            params.height = (int) (columnWidth / h_bi);
            image.setLayoutParams(params);
            titleText = view.findViewById(R.id.home_tab_text);
            ThemeStyles.styleTextColor(titleText,1);
        }
    }
}
