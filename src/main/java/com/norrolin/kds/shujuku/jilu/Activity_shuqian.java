/*
 * Shows the bookmark table in the shared activity_jilu layout and lets the user open, delete or
 * clear bookmarks. initview themes the screen from MyAtion, attaches a Rec_adapter_shuqian and
 * loads all rows through UserDao_shuqian. Taps reach onclick through
 * Rec_viewholder_shuqian.setitemclick: the delete button removes one record from the table and
 * then from the adapter, and a row tap opens its url in Activity_webview.
 */
package com.norrolin.kds.shujuku.jilu;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.shujuku.UserDao_shuqian;
import com.norrolin.kds.shujuku.userbean_shuqian;
import com.norrolin.kds.x5.Activity_webview;

import java.sql.SQLException;
import java.util.List;

/**
 * 书签管理
 */
public class Activity_shuqian extends BaseActivity implements Rec_viewholder_shuqian.setitemclick {
    /**
     * Assigned in initview before initdata appends to it.
     */
    private Rec_adapter_shuqian rec_adapter;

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
        // Theme type 4 uses the background colour and shows the jilu_beijing_yejiang overlay; any
        // other type uses themeColor.
        if (MyAtion.themeType != 4) {
            h7ye_topview.setBackgroundColor(MyAtion.themeColor);
        } else {
            h7ye_topview.setBackgroundColor(MyAtion.backgroundColor);
            yeView.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.jilu_set).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.jilu_tab)).setText("书签管理");
        RecyclerView rec_view = (RecyclerView) findViewById(R.id.jilu_recyc);
        // The adapter casts this context to Rec_viewholder_shuqian.setitemclick while binding, so
        // it must be this activity.
        rec_adapter = new Rec_adapter_shuqian(this);
        rec_view.setAdapter(rec_adapter);
        rec_view.setLayoutManager(new LinearLayoutManager(Activity_shuqian.this, LinearLayoutManager.VERTICAL, false));
        try {
            initdata();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        ((Button) findViewById(R.id.jilu_delall_btu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(Activity_shuqian.this)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                try {
                                    UserDao_shuqian user = new UserDao_shuqian(Activity_shuqian.this);
                                    // The adapter is cleared only after the table clear succeeds;
                                    // a SQLException leaves the list as it was.
                                    user.clearTableData();
                                    rec_adapter.delall();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)//添加取消
                        .setTitle("提示")//设置对话框的标题
                        .setMessage("确定要清空所有书签?")//设置对话框的内容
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
     * setmDatas appends, so each call adds all stored bookmarks to whatever the adapter already
     * holds.
     */
    private void initdata() throws SQLException {
        UserDao_shuqian user = new UserDao_shuqian(Activity_shuqian.this);
        List<userbean_shuqian> mlist = user.getAll();
        rec_adapter.setmDatas(mlist);
    }

    @Override
    public void onclick(View view, userbean_shuqian data) {
        switch (view.getId()) {
            case R.id.jilu_del_btu:
                UserDao_shuqian user = null;
                try {
                    user = new UserDao_shuqian(this);
                    // deleteById runs first; if it throws, upadapter is skipped and the row stays.
                    user.deleteById(data.getuId());
                    rec_adapter.upadapter(data);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jilu_item_id:
                // Only the url is passed on; name and other fields of the bookmark are not sent.
                startActivity(new Intent().putExtra("url", data.getuUrl()).setClass(Activity_shuqian.this, Activity_webview.class));
                break;

        }
    }
}
