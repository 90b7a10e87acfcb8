/*
 * Keeps its own list of history records, filled by appending and shrunk by single removal or a
 * full clear, and binds each record to a Rec_viewholder_jilu built from item_jilu.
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
import com.norrolin.kds.shujuku.userbean_jilu;

import java.util.ArrayList;
import java.util.List;

public class Rec_adapter_jilu extends RecyclerView.Adapter<Rec_viewholder_jilu> {
    /**
     * Starts empty, so getItemCount is 0 before setmDatas is called.
     */
    private List<userbean_jilu> mData = new ArrayList<userbean_jilu>();
    private Context mContext;

    public Rec_adapter_jilu(Context mContext) {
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

    public void setmDatas(List<userbean_jilu> mDatas) {
        mData.addAll(mDatas);
        notifyDataSetChanged();
    }

    /**
     * List.remove drops the first entry equal to the record; a record passed back from a row is
     * the object stored here, so that entry goes.
     */
    public void upadapter(userbean_jilu user) {
        mData.remove(user);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Rec_viewholder_jilu holder, int position) {
        // The context must implement Rec_viewholder_jilu.setitemclick; any exception here, a
        // failed cast included, is swallowed and the row keeps what it showed before.
        try {
            holder.setOnclick((Rec_viewholder_jilu.setitemclick) mContext);
            holder.setData(mData.get(position));
        }catch (Exception e){

        }

    }

    @NonNull
    @Override
    public Rec_viewholder_jilu onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = View.inflate(mContext, R.layout.item_jilu, null);
        // Theme type 4 selects the item_fengexian_yejian divider colour and others item_fengexian;
        // the choice is made once per created holder, not per bind.
        if (MyAtion.themeType == 4) {
            v.findViewById(R.id.jilu_itemfenfexian).setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_fengexian_yejian));
        } else {
            v.findViewById(R.id.jilu_itemfenfexian).setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_fengexian));
        }
        return new Rec_viewholder_jilu(v, mContext);
    }

}
