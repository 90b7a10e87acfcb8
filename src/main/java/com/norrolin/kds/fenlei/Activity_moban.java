/*
 * Shows a screen built from the activity_moban layout: it hides the two overlay views and the
 * beijing_yejiang view, then colors the top bar. Theme type 4 uses MyAtion.backgroundColor and
 * shows beijing_yejiang again; every other theme type uses MyAtion.themeColor.
 */
package com.norrolin.kds.fenlei;

import android.view.View;
import android.widget.RelativeLayout;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;

public class Activity_moban extends BaseActivity {
    @Override
    protected int setLayoutId() {
        return R.layout.activity_moban;
    }

    @Override
    protected void initview() {
        RelativeLayout topview = findViewById(R.id.fenlei_topview);
        findViewById(R.id.zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.zhezhao_top).setVisibility(View.GONE);
        View beijingYejiang = findViewById(R.id.beijing_yejiang);
        beijingYejiang.setVisibility(View.GONE);

        if (MyAtion.themeType!=4){
            topview.setBackgroundColor(MyAtion.themeColor);
        }else {
            topview.setBackgroundColor(MyAtion.backgroundColor);
            beijingYejiang.setVisibility(View.VISIBLE);
        }
    }
}
