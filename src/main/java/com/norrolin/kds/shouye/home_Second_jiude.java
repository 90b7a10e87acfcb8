/*
 * Shows a tabbed channel list: six tabs built from tabNames over a vertical SwipeRecyclerView
 * inside a pull-to-refresh layout. Selecting a tab clears items, redraws the list if an adapter
 * exists, and stores the matching entry of tabKeys in currentKey. A page fetch goes through net on
 * this fragment's own NoHttp queue. A success tagged 0 goes to parseHtml, which appends one
 * infolist per regex match to items, and refreshList then reports to the list whether anything was
 * found. The top bar colour comes from MyAtion theme values and is reapplied in onStart whenever
 * MyAtion.viewSettings.fa_f2 is set.
 */
package com.norrolin.kds.shouye;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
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
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.infolist;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class home_Second_jiude extends Fragment {
    private View rootView;
    private Context context;
    /**
     * tabNames and tabKeys are parallel arrays, matched by index, so they must keep the same
     * length and order; onTabSelected reads tabKeys with the tab position.
     */
    private String[] tabNames = {"央视", "卫视", "影视", "体育", "动漫", " 地方"};
    private String[] tabKeys = {"index_ys", "index2_ws", "index2_yi", "index2_ty", "index2_dm", "df"};

    private adapter_zhibo adapter;
    private SwipeRecyclerView recyclerView;
    private List<infolist> items = new ArrayList<>();
    /**
     * One queue per fragment instance; onDestroy stops it.
     */
    private RequestQueue requestQueue = NoHttp.newRequestQueue();
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout topView;
    private View topMask;
    /**
     * Key of the selected tab, assigned only in onTabSelected.
     */
    private String currentKey;
    public home_Second_jiude() {

    }

    private void initView(View view) {

        topView = (RelativeLayout) view.findViewById(R.id.second_topview);
        topMask = view.findViewById(R.id.second_zhezhao_top);

        // 初始化顶部栏样式
        applyTopStyle();

        TabLayout mTabLayout = (TabLayout) view.findViewById(R.id.second_tabLayout);
        // Tabs are added in array order, so a tab's position equals its index in tabNames and
        // tabKeys.
        for (String title : tabNames) {
            mTabLayout.addTab(mTabLayout.newTab().setText(title));
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Old results are dropped before the key changes so entries from two tabs never
                // mix; the adapter may not exist yet, hence the null check.
                items.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                int i = tab.getPosition();
                currentKey = tabKeys[i];
            }



            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.second_recycler);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager
                .VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

    }


    /**
     * The what tag travels with the request, and only tag 0 is parsed on success. onStart shows
     * the spinner if it is not already showing, and onFinish hides it whether the request
     * succeeded or failed.
     */
    private void net(int what, String url) {
        Log.i("---",url);
        StringRequest request = new StringRequest(url);
        requestQueue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 0) {
                    parseHtml(response.get());
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                recyclerView.loadMoreFinish(true, true);
            }

            @Override
            public void onFinish(int what) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation so initView runs only once; it must be
        // detached from its old parent first, because a view with a parent cannot be added to
        // another container.
        if (rootView != null) {//判断如果已经被加载过，就把这个视图从它的父容器中移除
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {

            rootView = inflater.inflate(R.layout.home_second, null);//加载视图
            initView(rootView);
        }

        return rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();


        // fa_f2 is a shared flag that asks for a restyle; applyTopStyle resets it to false, so
        // each setting of the flag causes one restyle.
        if (MyAtion.viewSettings.fa_f2) {
            applyTopStyle();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private void parseHtml(String html) {
        // Per match, group 1 is the link href, group 2 the image src found 5 to 20 characters
        // after it next to "con-img-pic", and group 3 the text of the following <p>. The lazy
        // quantifiers keep each match to one entry. Results are appended to items, not swapped in.
        Matcher matcher3 = CommonUtils.regexMatcher("href=\"(.*?)\">[\\s\\S]{5,20}?con-img-pic\" src=\"(.*?)\"[\\s" +
                "\\S]*?p>(.*?)</p", html);
        while (matcher3.find()) {
            infolist bean1 = new infolist();
            bean1.name = matcher3.group(3);
            bean1.pic = matcher3.group(2);
            bean1.url = matcher3.group(1);
            items.add(bean1);
        }
        refreshList();
    }

    // 修改顶部栏样式
    private void applyTopStyle() {
        // Theme type 4 takes backgroundColor; every other theme takes themeColor.
        topMask.setVisibility(View.GONE);
        if (MyAtion.themeType != 4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        } else {
            topView.setBackgroundColor(MyAtion.backgroundColor);
        }
        MyAtion.viewSettings.fa_f2 = false;
    }


    /**
     * Redraws the whole list, since parseHtml appends an unknown number of rows, then picks the
     * two load-more flags from whether items holds anything.
     */
    private void refreshList() {
        adapter.notifyDataSetChanged();
        //判断有没有数据来决定加载失败或结束
        if (items.size() < 1) {
            recyclerView.loadMoreFinish(true, false);
        } else {
            recyclerView.loadMoreFinish(false, true);
        }
    }


}
