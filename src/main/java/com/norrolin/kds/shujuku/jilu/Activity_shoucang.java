/*
 * Shows the favourites table in the shared activity_jilu layout and lets the user open, delete or
 * clear entries. initview applies the MyAtion theme, binds a Rec_adapter_shoucang to a
 * SwipeRecyclerView and fills it from UserDao in initdata. Row and delete-button taps reach
 * onclick through Rec_viewholder_shoucang.setitemclick and are told apart by view id. Every
 * database action opens its own UserDao, and the table is written before the adapter's list is
 * touched, so a failed write leaves the screen unchanged.
 */
package com.norrolin.kds.shujuku.jilu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.shujuku.UserDao;
import com.norrolin.kds.shujuku.userbean;
import com.norrolin.kds.xiangqiang.Activity_Xiangqing789;
import com.norrolin.kds.xiangqiang.Activity_qitaxiangqing;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.sql.SQLException;
import java.util.List;

/**
 * 收藏管理
 */

public class Activity_shoucang extends BaseActivity implements Rec_viewholder_shoucang.setitemclick {
    /**
     * Gets its list only in initdata; until then it holds none.
     */
    private Rec_adapter_shoucang rec_adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_jilu;
    }

    @Override
    protected void initview() {
        RelativeLayout h7ye_topview = (RelativeLayout) findViewById(R.id.jilu_topview);
        findViewById(R.id.jilu_zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.jilu_zhezhao_top).setVisibility(View.GONE);
        View yeView = findViewById(R.id.jilu_beijing_yejiang);
        yeView.setVisibility(View.GONE);
        // Theme type 4 gives the top bar the plain background colour and reveals the
        // jilu_beijing_yejiang overlay; other types use themeColor with the overlay hidden.
        if (MyAtion.themeType != 4) {
            h7ye_topview.setBackgroundColor(MyAtion.themeColor);
        } else {
            h7ye_topview.setBackgroundColor(MyAtion.backgroundColor);
            yeView.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.jilu_set).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.jilu_tab)).setText("收藏管理");
        // The cast requires jilu_recyc in activity_jilu to be a SwipeRecyclerView, otherwise it
        // throws ClassCastException.
        SwipeRecyclerView rec_view = (SwipeRecyclerView) findViewById(R.id.jilu_recyc);
        // The activity is the context, and the adapter casts it to
        // Rec_viewholder_shoucang.setitemclick on each bind.
        rec_adapter = new Rec_adapter_shoucang(this);
        rec_view.setAdapter(rec_adapter);
        rec_view.setLayoutManager(new LinearLayoutManager(Activity_shoucang.this, LinearLayoutManager.VERTICAL, false));
        // initdata gives the adapter the list it draws from, so it runs before the user can press
        // either button.
        try {
            initdata();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ((Button) findViewById(R.id.jilu_delall_btu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(Activity_shoucang.this)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Clearing the table first means a SQLException skips delall, so
                                // the rows on screen still match the database.
                                try {
                                    UserDao user = new UserDao(Activity_shoucang.this);
                                    user.clearTableData();
                                    rec_adapter.delall();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)//添加取消
                        .setTitle("提示")//设置对话框的标题
                        .setMessage("确定要清空所有收藏?")//设置对话框的内容
                        .create();
                alertDialog.show();


            }
        });
        findViewById(R.id.jilu_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Rec_adapter_shoucang keeps the list object returned by getAll rather than copying it, so its
     * later clear and remove act on that same list.
     */
    private void initdata() throws SQLException {
        UserDao user = new UserDao(Activity_shoucang.this);
        List<userbean> mlist = user.getAll();
        rec_adapter.setmDatas(mlist);
    }

    @Override
    public void onclick(View view, userbean data) {
        switch (view.getId()) {
            case R.id.jilu_del_btu:
                UserDao user = null;
                try {
                    user = new UserDao(this);
                    // The row is removed from the adapter only after deleteById returns without
                    // throwing.
                    user.deleteById(data.getuId());
                    rec_adapter.upadapter(data);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jilu_item_id:
                // Type 8 records carry a numeric id in the url field; a url of "42" becomes the
                // int extra vid 42, and a non-numeric url makes Integer.parseInt throw.
                if(data.getuType()==8){
                    startActivity(new Intent().putExtra("vid",Integer.parseInt(data.getuUrl())).setClass(Activity_shoucang.this,Activity_xiangqing.class));
                }else {
                    // Types 0 and 1 open Activity_Xiangqing789 with url, name and pic, and type 0
                    // also sends getuTypeZ as tvtype.
                    if(data.getuType()==0){
                        startActivity(new Intent().putExtra("tvtype", data.getuTypeZ())
                                .putExtra("url",data.getuUrl())
                                .putExtra("name",data.getuName())
                                .putExtra("pic",data.getuPic())
                                .setClass(Activity_shoucang.this, Activity_Xiangqing789.class));
                    }else if(data.getuType()==1){
                        startActivity(new Intent()
                                .putExtra("url",data.getuUrl())
                                .putExtra("name",data.getuName())
                                .putExtra("pic",data.getuPic())
                                .setClass(Activity_shoucang.this,Activity_Xiangqing789.class));
                    }else {
                        // All remaining types, for example 5, open Activity_qitaxiangqing with the
                        // type value as the type extra.
                        startActivity(new Intent().putExtra("type",data.getuType())
                                .putExtra("url",data.getuUrl())
                                .putExtra("name",data.getuName())
                                .putExtra("pic",data.getuPic())
                                .setClass(Activity_shoucang.this,Activity_qitaxiangqing.class));
                    }
                }
                break;
        }
    }
}
