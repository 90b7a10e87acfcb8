/*
 * Shows a list of live channels split into six category tabs and opens a channel's player screen
 * on tap. Selecting a tab maps its position to the id at the same index in categoryIds, stores it
 * in typeId, clears the list and fetches geturl(). The reply is parsed by parseData into InfoBean
 * entries, and showList copies them into dataList for adapter_zhibo. refreshTheme redraws the
 * rows, rebuilds the divider and recolors the top bar; it runs at setup and in onStart while
 * MyAtion.viewSettings.fa_f2 is set.
 */
package com.norrolin.kds.shouye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_zhibo;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.lei.json_zhibo;
import com.norrolin.kds.zhibo.Activity_zhibo;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class home_Second extends Fragment {


    private View rootView;
    private Context context;
    private RelativeLayout topView;

    /**
     * Parallel to categoryIds: tab i shows categoryNames[i] and fetches categoryIds[i], so both
     * arrays must keep the same length and order.
     */
    private String[] categoryNames = {"央视","卫视","影视","体育","动漫","其他"};
    private String[] categoryIds={"1","2","3","4","5","6"};
    /**
     * Read by geturl, so a pull-to-refresh reloads whichever category was last selected.
     */
    private String typeId;
    private SwipeRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private adapter_zhibo adapter;


    private List<json_zhibo.InfoBean> dataList = new ArrayList();
    /**
     * Kept so refreshTheme can remove the previous divider before adding one in the new color; it
     * is null on the first call.
     */
    protected RecyclerView.ItemDecoration itemDecoration;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            //判断rootView的父容器非空时，移除自己
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            //第一次启动Fragment的时候，加载新建布局
            rootView = inflater.inflate(R.layout.home_second, null);
            initView(rootView);
        }



        //复用当前的布局
        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    @Override
    public void onStart() {
        super.onStart();
        if (MyAtion.viewSettings.fa_f2){
            refreshTheme();
        }

    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int adapterPosition) {
                // Passes the tapped entry's id and its name as "title" to the player screen.
                startActivity(new Intent().putExtra("id",dataList.get(adapterPosition).getId()).putExtra("title",dataList.get(adapterPosition).getT_name()).setClass(context, Activity_zhibo.class));

        }
    };
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }
    private void initView(View view){
        topView = (RelativeLayout)view.findViewById(R.id.second_topview);
        final TabLayout tabLayout = (TabLayout)view.findViewById(R.id.second_tabLayout);
        // The tabs are added before the listener is registered, so selecting the first tab
        // triggers no fetch; the initial load comes from the explicit net call below.
        for (String string:categoryNames
                ) {
            tabLayout.addTab(tabLayout.newTab().setText(string));
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Clears the old category's rows at once, so they are not shown while the new
                // request is pending.
                dataList.clear();
                adapter.notifyDataSetChanged();

                int position =tab.getPosition();
                // The tab position indexes categoryIds directly; for example position 2 gives
                // typeId "3".
                typeId =categoryIds[position];
                net(0,geturl());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        recyclerView = (SwipeRecyclerView)view.findViewById(R.id.second_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context,LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnItemClickListener(itemClickListener);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.second_refresh);

        refreshLayout.setOnRefreshListener(refreshListener);

        adapter = new adapter_zhibo(context,dataList);

        recyclerView.setAdapter(adapter);

        typeId =categoryIds[0];

        net(0,geturl());

        refreshTheme();

    }

    /**
     * onStart shows the spinner for loads that were not started by a pull, such as tab changes,
     * and onFinish hides it after either outcome.
     */
    private void net(int i, String url){
        Log.e("---",url);
        StringRequest request = new StringRequest(url);

        RequestManager.getInstance().add(i, request, new SimpleResponseListener<String>() {
            @Override
            public void onFailed(int what, Response<String> response) {
                // Both a failed request and a parse error report an empty result to the recycler.
                recyclerView.loadMoreFinish(true, true);
            }
            @Override
            public void onFinish(int what) {

                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onStart(int what) {
                if(!refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                }

            }
            @Override
            public void onSucceed(int what, Response<String> response) {

                if(what==0){
                    try {
                        parseData(response.get());
                    }catch (Exception e){
                        recyclerView.loadMoreFinish(true, true);
                    }
                }
            }
        });

    }
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            recyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                    net(0,geturl());
                }
            }, 0);

        }
    };
    public String geturl(){

        // With typeId "1", for example, this builds vodHost + "tvlist/?typeid=1&abc=" + proxyHost
        // + "&v=" + defaultLineCount.
        return AppConfig.vodHost+"tvlist/?typeid="+ typeId +"&abc="+ AppConfig.proxyHost+"&v="+AppConfig.defaultLineCount;
    }
    private void parseData(String data) {

       json_zhibo bean = json_zhibo.objectFromData(data);

       showList(bean.getInfo());

    }

    /**
     * The rows are rebound so they pick up the current theme. The decoration is replaced, not
     * updated, because its color is fixed when it is built. The flag is lowered at the end so
     * onStart does not repeat this until the theme changes again.
     */
    private void refreshTheme() {

       adapter.notifyDataSetChanged();
       recyclerView.removeItemDecoration(itemDecoration);
       itemDecoration = createItemDecoration();
       recyclerView.addItemDecoration(itemDecoration);

        if(MyAtion.themeType!=4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        }else{
            topView.setBackgroundColor(MyAtion.backgroundColor);
        }

        MyAtion.viewSettings.fa_f2 = false;
    }
    private void showList(List<json_zhibo.InfoBean> data) {
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        // An empty reply reports empty data with no more pages; otherwise it reports non-empty
        // data with more available.
        if(dataList.size()<1) {
            recyclerView.loadMoreFinish(true, false);
        }else{
            recyclerView.loadMoreFinish(false, true);
        }

    }
    /**
     * Picks the divider color resource by themeType, with 4 taking the other resource. The divider
     * is 0 wide and 1 pixel high, so it draws a line between rows.
     */
    protected RecyclerView.ItemDecoration createItemDecoration() {
        if(MyAtion.themeType==4){
            return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.item_fengexian_yejian), 0, 1);
        }else{
            return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.item_fengexian), 0, 1);
        }

    }
}
