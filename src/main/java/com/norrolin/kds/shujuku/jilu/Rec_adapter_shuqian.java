/*
 * Keeps its own list of bookmark records, filled by appending and emptied by removal or clear, and
 * binds each one to a Rec_viewholder_shuqian built from item_shuqian.
 */
package com.norrolin.kds.shujuku.jilu;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.shujuku.userbean_shuqian;

import java.util.ArrayList;
import java.util.List;

public class Rec_adapter_shuqian extends RecyclerView.Adapter<Rec_viewholder_shuqian> {
    /**
     * Starts empty, so the list shows no rows until setmDatas runs.
     */
    private List<userbean_shuqian> mData = new ArrayList<userbean_shuqian>();
    private Context mContext;

    public Rec_adapter_shuqian(Context mContext) {
        this.mContext = mContext;
    }

    public void delall(){
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setmDatas(List<userbean_shuqian> mDatas) {
        // Appends rather than replaces: two calls with the same three bookmarks give six rows.
        mData.addAll(mDatas);
        notifyDataSetChanged();
    }

    public void upadapter(userbean_shuqian user) {
        mData.remove(user);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Rec_viewholder_shuqian holder, int position) {
        // With no try here, a context that is not a Rec_viewholder_shuqian.setitemclick throws
        // ClassCastException during binding.
        holder.setOnclick((Rec_viewholder_shuqian.setitemclick) mContext);
        holder.setData(mData.get(position));
    }

    @NonNull
    @Override
    public Rec_viewholder_shuqian onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // item_shuqian must also contain a view with id jilu_itemfenfexian, or the lookups below
        // return null.
        View v = View.inflate(mContext, R.layout.item_shuqian, null);
        if (MyAtion.themeType == 4) {
            v.findViewById(R.id.jilu_itemfenfexian).setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_fengexian_yejian));
        } else {
            v.findViewById(R.id.jilu_itemfenfexian).setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_fengexian));
        }
        return new Rec_viewholder_shuqian(v, mContext);
    }

}
