/*
 * Displays whatever list object setmDatas hands it, without copying, and binds favourite records
 * to Rec_viewholder_shoucang rows built from the shared item_jilu layout.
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
import com.norrolin.kds.shujuku.userbean;

import java.util.List;

public class Rec_adapter_shoucang extends RecyclerView.Adapter<Rec_viewholder_shoucang> {
    /**
     * Null until setmDatas runs, so getItemCount, delall and upadapter all need setmDatas to have
     * been called first.
     */
    private List<userbean> mData;
    private Context mContext;
    public Rec_adapter_shoucang(Context mContext) {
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

    public void setmDatas(List<userbean> mDatas) {
        // Stores the caller's list itself, so later clear and remove calls change that list too,
        // and a second call replaces rather than appends.
        mData = mDatas;
        notifyDataSetChanged();
    }

    public void upadapter(userbean user) {
        mData.remove(user);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull Rec_viewholder_shoucang holder, int position) {
        // Any exception, the cast of the context to Rec_viewholder_shoucang.setitemclick included,
        // is swallowed and the row is left as it was.
        try {
            holder.setOnclick((Rec_viewholder_shoucang.setitemclick) mContext);
            holder.setData(mData.get(position));
        }catch (Exception e){

        }

    }

    @NonNull
    @Override
    public Rec_viewholder_shoucang onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = View.inflate(mContext, R.layout.item_jilu, null);
        if (MyAtion.themeType == 4) {
            v.findViewById(R.id.jilu_itemfenfexian).setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_fengexian_yejian));
        } else {
            v.findViewById(R.id.jilu_itemfenfexian).setBackgroundColor(ContextCompat.getColor(mContext, R.color.item_fengexian));
        }
        return new Rec_viewholder_shoucang(v, mContext);
    }

}
