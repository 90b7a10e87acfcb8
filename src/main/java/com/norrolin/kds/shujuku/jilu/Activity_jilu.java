/*
 * Shows the viewing-history table as a vertical list and lets the user open, delete or clear its
 * entries. initview styles the shared activity_jilu layout from the static MyAtion theme fields,
 * attaches a Rec_adapter_jilu and then loads every row through UserDao_jilu in initdata. The
 * adapter hands this activity to each row holder as its setitemclick, so taps on a row and on its
 * delete button both come back to onclick, which tells them apart by view id. Each database action
 * opens a new UserDao_jilu and writes the table before the adapter's list is changed.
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
import com.norrolin.kds.shujuku.UserDao_jilu;
import com.norrolin.kds.shujuku.userbean_jilu;
import com.norrolin.kds.xiangqiang.Activity_Xiangqing789;
import com.norrolin.kds.xiangqiang.Activity_qitaxiangqing;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;

import java.sql.SQLException;
import java.util.List;

/**
 * 观看记录
 */
public class Activity_jilu extends BaseActivity implements Rec_viewholder_jilu.setitemclick {
    /**
     * Created in initview before initdata fills it, so initdata has to run after the adapter is
     * assigned.
     */
    private Rec_adapter_jilu rec_adapter;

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
        // Theme type 4 paints the top bar with the plain background colour and shows the
        // jilu_beijing_yejiang overlay; any other type tints the bar with themeColor and leaves
        // the overlay hidden.
        if (MyAtion.themeType != 4) {
            h7ye_topview.setBackgroundColor(MyAtion.themeColor);
        } else {
            h7ye_topview.setBackgroundColor(MyAtion.backgroundColor);
            yeView.setVisibility(View.VISIBLE);
        }

        findViewById(R.id.jilu_set).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.jilu_tab)).setText("记录管理");
        RecyclerView rec_view = (RecyclerView) findViewById(R.id.jilu_recyc);
        // Passing this activity matters, because the adapter casts its context to
        // Rec_viewholder_jilu.setitemclick when binding rows.
        rec_adapter = new Rec_adapter_jilu(this);
        rec_view.setAdapter(rec_adapter);
        rec_view.setLayoutManager(new LinearLayoutManager(Activity_jilu.this, LinearLayoutManager.VERTICAL, false));
        // A SQLException while loading is only printed, and the list stays empty.
        try {
            initdata();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        ((Button) findViewById(R.id.jilu_delall_btu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog alertDialog = new AlertDialog.Builder(Activity_jilu.this)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加"Yes"按钮
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The table is cleared before the adapter, so if clearTableData
                                // throws, the catch skips delall and the rows stay visible, still
                                // matching the database.
                                try {
                                    UserDao_jilu user = new UserDao_jilu(Activity_jilu.this);
                                    user.clearTableData();
                                    rec_adapter.delall();
                                } catch (SQLException e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", null)//添加取消
                        .setTitle("提示")//设置对话框的标题
                        .setMessage("确定要清空所有历史记录?")//设置对话框的内容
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
     * Appends every stored history row to the adapter; setmDatas adds rather than replaces, so a
     * second call would show each row twice.
     */
    private void initdata() throws SQLException {
        UserDao_jilu user = new UserDao_jilu(Activity_jilu.this);
        List<userbean_jilu> mlist = user.getAll();
        rec_adapter.setmDatas(mlist);
    }

    /**
     * Receives taps forwarded by Rec_viewholder_jilu from both the delete button and the whole
     * row, together with the record bound to that row.
     */
    @Override
    public void onclick(View view, userbean_jilu data) {
        switch (view.getId()) {
            case R.id.jilu_del_btu:
                UserDao_jilu user = null;
                try {
                    user = new UserDao_jilu(this);
                    // Deletes by the record's id first; the row leaves the adapter only if the
                    // delete did not throw.
                    user.deleteById(data.getuId());
                    rec_adapter.upadapter(data);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jilu_item_id:
                // Type 8 keeps a numeric id in the url field: Integer.parseInt turns a url of
                // "125" into the int extra vid 125 for Activity_xiangqing, and a non-numeric url
                // throws NumberFormatException here.
                if(data.getuType()==8){
                    startActivity(new Intent().putExtra("vid",Integer.parseInt(data.getuUrl())).setClass(Activity_jilu.this,Activity_xiangqing.class));
                }else {
                    // Types 0 and 1 both open Activity_Xiangqing789 with url, name and pic; only
                    // type 0 also passes getuTypeZ as tvtype.
                    if(data.getuType()==0){
                        startActivity(new Intent().putExtra("tvtype", data.getuTypeZ())
                                .putExtra("url",data.getuUrl())
                                .putExtra("name",data.getuName())
                                .putExtra("pic",data.getuPic())
                                .setClass(Activity_jilu.this, Activity_Xiangqing789.class));
                    }else if(data.getuType()==1){
                        startActivity(new Intent()
                                .putExtra("url",data.getuUrl())
                                .putExtra("name",data.getuName())
                                .putExtra("pic",data.getuPic())
                                .setClass(Activity_jilu.this, Activity_Xiangqing789.class));
                    }else {
                        // Every other type, such as 3, goes to Activity_qitaxiangqing with the
                        // type itself in the type extra.
                        startActivity(new Intent().putExtra("type",data.getuType())
                                .putExtra("url",data.getuUrl())
                                .putExtra("name",data.getuName())
                                .putExtra("pic",data.getuPic())
                                .setClass(Activity_jilu.this,Activity_qitaxiangqing.class));
                    }
                }

                break;
        }
    }
}
