/*
 * Binds one userbean record into a list row: its name as the title, a second line made of a
 * category label looked up by the record's type followed by its time, and a picture loaded through
 * CommonUtils.loadImageSimple. The delete button and the whole row both report to the one
 * setitemclick callback, passing the clicked view and the record last bound, so the receiver tells
 * them apart by the view. setOnclick has to be called before any click arrives, and setData before
 * a click carries a record.
 */
package com.norrolin.kds.shujuku.jilu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolin.kds.R;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.shujuku.userbean;

//历史纪录
public class Rec_viewholder_shoucang extends RecyclerView.ViewHolder {

    private TextView mTxt,mTime;
    private ImageButton mBtu;
    private ImageView pic;
    private userbean data;
    private Context mc;

    private Rec_viewholder_shoucang.setitemclick onclick;

    public Rec_viewholder_shoucang(View itemView, Context mc) {
        super(itemView);
        this.mc = mc;
        mTxt = (TextView) itemView.findViewById(R.id.jilu_txt);
        ThemeStyles.styleTextColor(mTxt,1);
        mTime= (TextView) itemView.findViewById(R.id.jilu_time);
        ThemeStyles.styleTextColor(mTime,2);
        mBtu = (ImageButton) itemView.findViewById(R.id.jilu_del_btu);

        pic= (ImageView) itemView.findViewById(R.id.jilu_pic);
        ViewGroup.LayoutParams para = pic.getLayoutParams();

        // The picture gets a fixed size whatever the layout file says: 50*3.0 is truncated to a
        // width of 150 px, and the height is 214 px.
        para.width = (int) ((int)50*3.0);
        para.height = 214;
        pic.setLayoutParams(para);


        //点击删除
        mBtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is read when the click happens, so after a recycled row is rebound the
                // click reports the new record, not the one bound at construction.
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




    public void setData(userbean bean){
        data=bean;
        mTxt.setText(bean.getuName());
        // For example, a record whose type maps to some label L and whose time is T shows as "L
        // T", with one space between them.
        mTime.setText(AppConfig.getCategoryCodes().get(bean.getuType())+" "+bean.getuTime());

        CommonUtils. loadImageSimple(mc,pic,bean.getuPic(),3);
    }

    public void setOnclick(Rec_viewholder_shoucang.setitemclick onclick) {
        this.onclick = onclick;
    }

    public interface setitemclick {
        void onclick(View view, userbean data);
    }
}
