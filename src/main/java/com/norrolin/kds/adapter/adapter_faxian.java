/*
 * Shows a mixed list of map entries in a RecyclerView, choosing one of three row layouts from each
 * entry's "type" string. getItemViewType maps "0" and unknown types to a tag row, "1" to a row
 * with text and an image, and "2" or "3" to a bordered text row. onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it after checking which holder class it received.
 * Tag rows read "name", and the other two row kinds read an infolist stored under "datas".
 * getSpanSize gives each entry's grid span, with tag rows taking 3.
 */
package com.norrolin.kds.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.RoundCornerTransform;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.player.util.DensityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class adapter_faxian extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each map is one row. The constructor replaces this list with the caller's own list object,
     * so the caller's later changes show up once the adapter is notified.
     */
    public ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    private int columnWidth;
    private final Context context;

    public adapter_faxian(ArrayList<HashMap<String, Object>> data, Context context) {
        items = data;
        this.context = context;
        // The context must be an Activity, because the display metrics are reached through a cast;
        // any other Context throws ClassCastException here.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A third of the screen width, less 4dp converted to pixels. On a 1080-pixel-wide display
        // that is 360 minus the pixel value of 4dp.
        columnWidth = displayMetrics.widthPixels / 3 - (int) DensityUtils.dp2px(context, 4.0F);
    }

    public int getSpanSize(int i) {
        // Tag rows ("0") take 3 spans and all others take 1. A missing type compares unequal to
        // "0" and gets 1, whereas getItemViewType throws on it.
        return Objects.equals(items.get(i).get("type"), "0") ? 3 : 1;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // The type must be a non-null String. A missing value throws NullPointerException, and any
        // other type throws ClassCastException.
        switch ((String) Objects.requireNonNull(items.get(i).get("type"))) {
            case "0":
                // Tag rows use the ordinal of adapter_shouye_home's ITEM_TYPE rather than this
                // class's enum, and onCreateViewHolder tests that same value first, so the two
                // methods must change together.
                return adapter_shouye_home.ITEM_TYPE.ITEM_biaoqian.ordinal();
            case "1":
                return ITEM_TYPE.ITEM_data1.ordinal();
            case "2":
            case "3":
                return ITEM_TYPE.ITEM_data2.ordinal();
            default:
                return adapter_shouye_home.ITEM_TYPE.ITEM_biaoqian.ordinal();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            // String.valueOf turns a missing name into the text "null" instead of throwing.
            String name = String.valueOf(items.get(position).get("name"));
            TagViewHolder vh = (TagViewHolder) holder;
            vh.titleText.setText(name);
            ThemeStyles.styleTextColor(vh.titleText, 1);
        } else if (holder instanceof VipViewHolder) {
            VipViewHolder vh = (VipViewHolder) holder;
            vh.text.setText(((infolist) Objects.requireNonNull(items.get(position).get("datas"))).name);
            ThemeStyles.styleTextColor(vh.text, 1);
            // Image rows are center-cropped and passed through RoundCornerTransform with 3.
            RequestOptions options = new RequestOptions().centerCrop().transform(new RoundCornerTransform(context, 3));
            // The infolist's pic is used as a mipmap resource name in this app's package.
            // getIdentifier returns 0 when no such resource exists.
            int img = context.getResources().getIdentifier(((infolist) Objects.requireNonNull(items.get(position).get("datas"))).pic, "mipmap", context.getPackageName());
            Glide.with(context).load(Integer.valueOf(img)).apply(options).into(vh.image);
        } else if (holder instanceof Data2ViewHolder) {
            Data2ViewHolder vh = (Data2ViewHolder) holder;
            vh.text.setText(((infolist) Objects.requireNonNull(items.get(position).get("datas"))).name);
            ThemeStyles.styleTextColor(vh.text, 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == adapter_shouye_home.ITEM_TYPE.ITEM_biaoqian.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye_biaoqian, parent, false);
            return new TagViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_data1.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vip, parent, false);
            return new VipViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_data2.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_faxian_data2, parent, false);
            return new Data2ViewHolder(view);
        } else {
            // Unknown view types fall back to the tag layout, matching the default branch in
            // getItemViewType.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shouye_biaoqian, parent, false);
            return new TagViewHolder(view);
        }
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView moreText;
        TextView titleText;

        TagViewHolder(View view) {
            super(view);
            moreText = view.findViewById(R.id.first_fenlei_biaoqian_gengduo);
            titleText = view.findViewById(R.id.first_fenlei_biaoqian_txt);
        }
    }

    public enum ITEM_TYPE {
        ITEM_biaoqian, ITEM_data1, ITEM_data2
    }

    class VipViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView image;

        VipViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.vip_txt);
            image = view.findViewById(R.id.vip_img);
        }
    }

    class Data2ViewHolder extends RecyclerView.ViewHolder {
        private TextView text;

        Data2ViewHolder(View view) {
            super(view);
            text = view.findViewById(R.id.faxian_item2_txt);
            // The border has a 15-pixel corner radius and a 2-pixel stroke in MyAtion.themeColor,
            // read when the holder is built. Holders created before a theme change keep the old
            // color.
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(15);
            gd.setStroke(2, MyAtion.themeColor);
            text.setBackground(gd);
        }
    }
}
