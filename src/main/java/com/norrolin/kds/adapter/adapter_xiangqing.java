/*
 * Supplies a RecyclerView with one cell per entry of an infolist list, inflating the
 * adapter_fenlei layout for each cell. The constructor reads the screen width once and derives a
 * per-cell image width. The inner holder reads that width when each view is created and sizes its
 * image to a 3:4 width-to-height box.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.R;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class adapter_xiangqing extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<infolist> infoList = new ArrayList<>();
    private final Context context;
    /**
     * Pixel width of each cell's image, fixed at construction for the screen the Activity was on.
     */
    private int itemWidth;

    public adapter_xiangqing(List<infolist> infoList, Context context) {
        this.infoList = infoList;
        this.context = context;
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The int cast applies to the dp2px result before the multiply, so a third of the screen
        // loses three truncated 3dp margins: on a 1080px-wide screen with dp2px giving 9, width is
        // 360 - 27 = 333.
        this.itemWidth = metrics.widthPixels / 3 -
                (int) DensityUtils.dp2px(this.context, 3.0F) * 3;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return infoList == null ? 0 : infoList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_fenlei, parent, false);
        return new XiangqingHolder(view);
    }

    /**
     * An inner (non-static) class, so it can read the adapter's itemWidth, which the constructor
     * has already set before any holder is created.
     */
    class XiangqingHolder extends RecyclerView.ViewHolder {

        private final TextView timeView;
        private final TextView textView;
        private final TextView stateView;
        private ImageView imageView;

        XiangqingHolder(View view) {
            super(view);
            timeView = view.findViewById(R.id.home_tab_time);
            textView = view.findViewById(R.id.home_tab_text);
            stateView = view.findViewById(R.id.home_tab_state);

            imageView = view.findViewById(R.id.home_tab_img);
            imageView = view.findViewById(R.id.home_tab_img);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.width = itemWidth;
            // Dividing by 0.75 gives a 3:4 box: 333px wide yields 444px tall.
            layoutParams.height = (int) (itemWidth / 0.75);
            imageView.setLayoutParams(layoutParams);

        }
    }
}
