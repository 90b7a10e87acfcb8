/*
 * Binds one bookmark record into a list row, showing its name on the first line and its URL on the
 * second. It follows the same pattern as the history row: the delete button and the row itself
 * both forward to the single setitemclick callback with the record from the latest setData. That
 * means setOnclick must be set before the first click.
 */
package com.norrolin.kds.shujuku.jilu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.norrolin.kds.R;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.shujuku.userbean_shuqian;

//书签
public class Rec_viewholder_shuqian extends RecyclerView.ViewHolder {

    private TextView mTxt,mTime;
    private ImageButton mBtu;
    private userbean_shuqian data;
    private Context mc;



    private Rec_viewholder_shuqian.setitemclick onclick;

    public Rec_viewholder_shuqian(View itemView,Context mc) {
        super(itemView);
        this.mc=mc;
        mTxt = (TextView) itemView.findViewById(R.id.jilu_txt);
        ThemeStyles.styleTextColor(mTxt,1);
        mTime= (TextView) itemView.findViewById(R.id.jilu_time);
        ThemeStyles.styleTextColor(mTime,2);

        mBtu = (ImageButton) itemView.findViewById(R.id.jilu_del_btu);
        //点击删除
        mBtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button and the row send the same record, so the receiver has to compare the
                // view against the delete button to choose between deleting and opening.
                onclick.onclick(v,data);
            }
        });
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick.onclick(v,data);
            }
        });
    }




    public void setData(userbean_shuqian bean){
        data=bean;
        mTxt.setText(bean.getuName());
        // The time view is reused here to show the bookmark's URL instead of a time.
        mTime.setText(bean.getuUrl());
    }

    public void setOnclick(Rec_viewholder_shuqian.setitemclick onclick) {
        this.onclick = onclick;
    }

    public interface setitemclick {
        void onclick(View view,userbean_shuqian data);

    }

}
