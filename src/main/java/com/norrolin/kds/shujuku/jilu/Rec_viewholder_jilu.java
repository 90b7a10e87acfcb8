/*
 * Holds one history row's views, fills them from a userbean_jilu and forwards taps to a
 * setitemclick listener. The constructor looks up and styles the views once; the adapter then
 * calls setOnclick and setData on each bind, and both click handlers read the fields those calls
 * set, so each tap carries the record currently shown.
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
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.pifu.ThemeStyles;
import com.norrolin.kds.shujuku.userbean_jilu;

public class Rec_viewholder_jilu extends RecyclerView.ViewHolder {
    private TextView mTxt;
    private ImageButton mBtu;
    private TextView mTime;
    private Context mc;
    private userbean_jilu data;
    private ImageView pic;
    /**
     * Both listeners call this directly, so setOnclick has to run before the first tap; the
     * adapter does so on every bind.
     */
    private setitemclick onclick;

    public Rec_viewholder_jilu(View itemView, Context mContext) {
        super(itemView);
        mc = mContext;
        mTxt = (TextView) itemView.findViewById(R.id.jilu_txt);
        ThemeStyles.styleTextColor(mTxt, 1);
        mTime = (TextView) itemView.findViewById(R.id.jilu_time);
        ThemeStyles.styleTextColor(mTime, 2);
        mBtu = (ImageButton) itemView.findViewById(R.id.jilu_del_btu);
        pic = (ImageView) itemView.findViewById(R.id.jilu_pic);
        ViewGroup.LayoutParams layoutParams = pic.getLayoutParams();
        // Layout params are in pixels, so the cover is 150 by 214 pixels whatever the screen
        // density.
        layoutParams.width = 150;
        layoutParams.height = 214;
        pic.setLayoutParams(layoutParams);

        mBtu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick.onclick(view, data);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onclick.onclick(view, data);
            }
        });
    }

    public void setData(userbean_jilu data) {
        this.data = data;
        // Name and getuNamemun are joined with no separator, so a name "A" with "12" shows as
        // "A12".
        mTxt.setText(data.getuName() + data.getuNamemun());
        mTime.setText(AppConfig.getCategoryCodes().get(data.getuType()) + " " + data.getuTime());
        CommonUtils.loadImageSimple(mc, pic, data.getuPic(), 3);
    }

    public void setOnclick(setitemclick onclick) {
        this.onclick = onclick;
    }

    public interface setitemclick {
        void onclick(View view, userbean_jilu data);
    }
}
