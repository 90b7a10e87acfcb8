/*
 * Searches for a name passed in the intent and shows the results as a three-column grid. Tapping a
 * result opens a detail screen with that item's vid. initview wires the views, adapter and
 * listeners, URL-encodes the name into mname1 and calls net. On success, jxdata turns the JSON
 * body into infolist items, and loadData swaps them into mItemList, which is the list the adapter
 * holds. Pull-to-refresh sends the same single request again.
 */
package com.norrolin.kds.so;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_shouye_fenlei;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_douban;
import com.norrolin.kds.lei.json_fenlei;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class Activity_xso_xq extends BaseActivity {
    private SwipeRecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * The adapter holds this same list object, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<Object> mItemList = new ArrayList<>();
    private String mName,mname1;

    private  adapter_shouye_fenlei adapter;

    private RequestQueue queue;
    /**
     * RecyclerView 的Item点击监听。
     */
    private OnItemClickListener mRecycleritemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view , int position) {
            // Entries are the infolist objects built by jxdata, so the position indexes mItemList
            // directly.
            infolist info = (infolist) mItemList.get(position);
            startActivity(new Intent().putExtra("vid", info.vid).setClass(Activity_xso_xq.this, Activity_xiangqing.class));
        }
    };
    /**
     * 下拉刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener(){

        @Override
        public void onRefresh() {
            // With a zero delay the request still runs on a later pass of the main loop, not
            // inside the refresh callback.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    net(0,geturl());
                }
            }, 0);
        }
    };
    /**
     * 加载更多。
     */
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            net(0,geturl());
        }
    };
    @Override
    protected int setLayoutId() {
        return R.layout.activity_xso_xq;
    }

    public void backdoubanso(View view) {
        this.finish();
    }
    private String geturl(){
        // mname1 is already URL-encoded by initview. If the intent had no name, initview returns
        // before any request, so this is never built with a null name.
        return AppConfig.vodHost+"vodsearch/?vname="+mname1+"&abc="+AppConfig.proxyHost;
    }

    /**
     * 解析数据
     */
    private void jxdata(String a){
        // Each result becomes an infolist with its name, picture, state, year and vid. An empty
        // array reaches loadData as an empty list.
        List<json_fenlei> jsondata = json_fenlei.arrayjson_fenleiFromData(a);
        List<Object> mList1 = new ArrayList<>();
        for (json_fenlei yiji : jsondata) {
            infolist gg = new infolist();
            gg.name = yiji.getV_name();
            gg.pic =yiji.getV_pic();
            gg.state =yiji.getV_state();
            gg.year = yiji.getV_publishyear();
            gg.vid=yiji.getV_id();
            mList1.add(gg);
        }
        loadData(mList1);
    }

    /**
     * 加载数据。
     */
    private void loadData(List<Object> arry) {
        // Replacing instead of appending means the grid only ever shows the latest response.
        mItemList.clear();
        mItemList.addAll(arry);
        adapter.notifyDataSetChanged();
        // loadMoreFinish takes (dataEmpty, hasMore). No results marks the list empty with nothing
        // more to load, and results mark it non-empty, also with nothing more.
        if(arry.size()<1) {
            mRecyclerView.loadMoreFinish(true, false);
        }else{
            mRecyclerView.loadMoreFinish(false, false);}
    }
    /**
     * 加载更多数据。
     */
    private void loadData2(List<json_douban.DataBean> arry) {
        mItemList.addAll(arry);
        // The insert starts at the old end. For example, 12 existing items plus 6 new ones give a
        // size of 18, so 6 insertions are reported from index 12.
        adapter.notifyItemRangeInserted(mItemList.size() - arry.size(), arry.size());
        if(arry.size()<1) {
            mRecyclerView.loadMoreFinish(true, false);
        }else{
            mRecyclerView.loadMoreFinish(false, true);}
    }

    /**
     * 网络请求
     */
    private void net(final int what,String url) {
        // The previous queue is stopped and replaced, so each call sends its request on a fresh
        // queue.
        if (queue != null) { queue.stop(); }
        queue = NoHttp.newRequestQueue();
        StringRequest request = new StringRequest(url);
        queue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Shows the spinner for loads the user did not start by pulling, such as the first
                // load from initview.
                if(!mRefreshLayout.isRefreshing()){mRefreshLayout.setRefreshing(true);}
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Every call in this class uses id 0, so every successful body is parsed. If
                // parsing throws, the list keeps its previous contents.
                if(what==0){try{
                    jxdata(response.get());}catch (Exception e){}
                      }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request reports the list as empty but still able to load more.
                mRecyclerView.loadMoreFinish(true, true);
            }

            @Override
            public void onFinish(int what) {
                // onFinish runs after both success and failure, so it is the single place where
                // the spinner is turned off.
                if(mRefreshLayout.isRefreshing()){mRefreshLayout.setRefreshing(false);}
            }
        });
    }

    @Override
    protected void initview() {
        // Only a starting value; net replaces this queue on every request.
        queue = NoHttp.newRequestQueue();
        RelativeLayout topview = (RelativeLayout) this.findViewById(R.id.doubanso_topview);


        findViewById(R.id.doubanso_zhezhao_beijing).setVisibility(View.GONE);

        findViewById(R.id.doubanso_zhezhao_top).setVisibility(View.GONE);

        View yejiang = findViewById(R.id.doubanso_beijing_yejiang);
        yejiang.setVisibility(View.GONE);

        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.doubanso_recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // 设置Item点击监听。
        mRecyclerView.setOnItemClickListener(mRecycleritemListener);
        // 设置下拉刷新监听。
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.doubanso_Refresh);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);

        mRecyclerView.useDefaultLoadMore();
        // 创建Adapter。
        adapter = new adapter_shouye_fenlei(mItemList, Activity_xso_xq.this);

        // 给RecyclerView设置Adapter。
        mRecyclerView.setAdapter(adapter);

        // Theme type 4 uses the background colour for the top bar and shows the yejiang view,
        // which was hidden just above. Other themes colour the bar with themeColor.
        if(MyAtion.themeType != 4) {topview.setBackgroundColor(MyAtion.themeColor);} else{
            topview.setBackgroundColor(MyAtion.backgroundColor); yejiang.setVisibility(View.VISIBLE);}


        mName = getIntent().getStringExtra("name");
        try{
            // Without a name there is nothing to search, so the grid stays empty and no request is
            // sent.
            if(mName==null){return;}
            mname1 = URLEncoder.encode(mName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        net(0,geturl());
    }

}
