package com.norrolin.kds.adapter;

import android.annotation.SuppressLint;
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

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.pifu.ThemeStyles;

import java.util.ArrayList;

/**
 * Rank list adapter. displayMode 0 shows 1-based rank numbers with the first three in the theme
 * color, and any other mode hides the number.
 */
public class adapter_bangdan_linear extends RecyclerView.Adapter<com.norrolin.kds.adapter.adapter_bangdan_linear.RankViewHolder> {

    public enum ITEM_TYPE {
        ITEM_biaoqian, ITEM_data
    }

    // 排列样式：0 显示序号，其他值不显示序号
    private int displayMode;
    private final Context context;

    public ArrayList<infolist> items = new ArrayList<>();
    private int columnWidth;

    public adapter_bangdan_linear(ArrayList<infolist> items, Context context, int displayMode) {
        this.items = items;
        this.context = context;
        // 初始化 displayMode
        this.displayMode = displayMode;

        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        // Each poster is a quarter of the screen wide and width/0.7 tall. A 1080 px screen gives
        // 270 x 385 px (385.7 truncated).
        columnWidth = (screenWidth) / 4;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Always reports the data type, using the ordinal of adapter_shouye_home's enum rather
        // than this class's own.
        return adapter_shouye_home.ITEM_TYPE.ITEM_data.ordinal();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RankViewHolder holder, int position) {
        // 根据 displayMode 处理排名显示
        if (displayMode == 0) {
            // 显示排名
            holder.rankText.setText("" + (position + 1));
            // Positions 0 to 2 are ranks 1 to 3.
            if (position < 3) {
                holder.rankText.setTextColor(MyAtion.themeColor);
            } else {
                ThemeStyles.styleTextColor(holder.rankText, 2);
            }
        } else {
            // The hidden rank is never made visible again. That is consistent only because
            // displayMode cannot change after construction.
            holder.rankText.setVisibility(View.GONE);
        }
        CommonUtils.loadImageWithHeaders(context, holder.pic, items.get(position).pic, 3);
        holder.nameText.setText(items.get(position).name);
        holder.nameText.setTextColor(MyAtion.themeColor);
        holder.stateText.setText(items.get(position).statestring);
        ThemeStyles.styleTextColor(holder.stateText, 2);
    }

    @NonNull
    @Override
    public RankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bangdan_linear, parent, false);
        return new com.norrolin.kds.adapter.adapter_bangdan_linear.RankViewHolder(view);
    }

    /**
     * A non-static inner class, so it reads columnWidth, which the constructor has already set
     * before any holder exists.
     */
    class RankViewHolder extends RecyclerView.ViewHolder {
        private TextView rankText;
        private TextView nameText;
        private TextView stateText;
        private ImageView pic;

        RankViewHolder(View itemView) {
            super(itemView);
            rankText = itemView.findViewById(R.id.bangdanap_txt_mun);
            nameText = itemView.findViewById(R.id.bangdanap_txt1);
            stateText = itemView.findViewById(R.id.bangdanap_txt2);
            pic = itemView.findViewById(R.id.bangdanap_img);
            ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
            layoutParams.width = columnWidth;
            layoutParams.height = (int) (columnWidth / 0.7);
            pic.setLayoutParams(layoutParams);

            View fengexian = itemView.findViewById(R.id.bangdanap_fengexian);
            // The divider color is chosen once when the holder is created. A theme change
            // therefore needs new holders to take effect.
            if (MyAtion.themeType == 4) {
                fengexian.setBackgroundResource(R.color.item_fengexian_yejian);
            } else {
                fengexian.setBackgroundResource(R.color.item_fengexian);
            }
        }
    }
}
