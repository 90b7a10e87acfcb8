/*
 * Shows a grid of VIP entries from maps holding a "name" title and a "pic" mipmap resource name.
 * Each bind turns that name into a resource id in the app's own package and has Glide load it into
 * the cover, centre-cropped with corners rounded by RoundCornerTransform at 3.
 */
package com.norrolin.kds.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.RoundCornerTransform;
import com.norrolin.kds.pifu.ThemeStyles;

import java.util.ArrayList;
import java.util.HashMap;

public class adapter_vip extends RecyclerView.Adapter<adapter_vip.VipViewHolder> {
    /**
     * Replaced in the constructor by the caller's own list, so both share it.
     */
    public ArrayList<HashMap<String, String>> items = new ArrayList<>(); // 数据源
    private final Context context;

    public adapter_vip(ArrayList<HashMap<String, String>> items, Context context) {
        this.items = items;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull VipViewHolder holder, int position) {
        holder.titleText.setText(items.get(position).get("name"));
        ThemeStyles.styleTextColor(holder.titleText, 1);
        // A new options object is built on every bind, with the rounded-corner transform set
        // through transform().
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundCornerTransform(context, 3)));
        // getIdentifier returns 0 when no mipmap has this name, so "pic" must be a bare resource
        // name with no folder or file extension.
        int resId2 = context.getResources().getIdentifier(items.get(position).get("pic"), "mipmap", context.getPackageName());
        // Passing an Integer makes Glide treat the value as a resource id rather than a path or
        // URL.
        Glide.with(context).load(Integer.valueOf(resId2)).apply(options).into(holder.image);

    }

    @Override
    public int getItemCount() {
        // No null check, so the list passed in must not be null.
        return this.items.size();
    }

    @NonNull
    @Override
    public VipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_vip, parent, false);
        return new VipViewHolder(view);
    }

    // 下面是自定义的ViewHolder类
    class VipViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;   //标题
        private ImageView image;      //海报封面


        VipViewHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.vip_txt); //标题
            image = (ImageView) itemView.findViewById(R.id.vip_img);   //海报封面


        }
    }

}
