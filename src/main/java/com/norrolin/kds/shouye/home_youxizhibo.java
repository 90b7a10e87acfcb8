/*
 * Shows game categories from a live-streaming source in a three-column grid with pull-to-refresh.
 * initView adds one tab per title, binds the adapter to the shared items list and loads the first
 * type. Each tab selection or pull clears items, then net fetches the URL geturl picks for
 * currentType. A successful response tagged 0 goes to parseGames, which appends entries according
 * to currentType and then sets the grid's load-more state through updateLoadState. Tapping an item
 * opens the live activity with currentType and that item's name and url, and refresh repaints the
 * header and clears fa_youxizhibo.
 */
package com.norrolin.kds.shouye;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_shouye_youxizhibo;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_youxi_douyu;
import com.norrolin.kds.lei.json_youxi_huya;
import com.norrolin.kds.lei.json_youxi_zhanqi;
import com.norrolin.kds.zhibo.Activity_youxizhibo;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class home_youxizhibo extends Fragment {
    // 成员变量定义
    private View rootView;
    private RelativeLayout topView;
    private SwipeRecyclerView recyclerView;
    protected RecyclerView.ItemDecoration itemDecoration;
    private SwipeRefreshLayout refreshLayout;
    private adapter_shouye_youxizhibo adapter;
    /**
     * Shared with the adapter: parseGames only appends, so every new load clears it first to avoid
     * mixing old and new entries.
     */
    private List<infolist> items = new ArrayList<>();
    private Context context;
    /**
     * Picks the URL in geturl and the parser branch in parseGames, and is passed as the "id" extra
     * on click. It must be set before either runs, since a switch on a null String throws.
     */
    private String currentType;
    
    // 游戏直播平台标题
    private String[] titles = {"游戏直播"};
    // 游戏类型ID数组 (1=斗鱼, 2=战旗, 3=虎牙)
    private String[] typeIds = {"1"};

    /**
     * 初始化界面视图
     * @param view 要初始化的视图
     */
    private void initView(View view) {
        topView = (RelativeLayout) view.findViewById(R.id.second_topview);

        // 初始化TabLayout
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.second_tabLayout);

        // 添加标签
        for (String title : titles) {
            // One tab per titles entry; onTabSelected indexes typeIds with the tab position, so
            // typeIds must be at least as long as titles.
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        // 设置标签选择监听器
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Items are cleared and the grid is emptied before the new type's request, so
                // stale categories never show under a different type.
                items.clear();
                adapter.notifyDataSetChanged();
                int position = tab.getPosition();
                currentType = typeIds[position];
                // Tag 0 is the only tag onSucceed parses.
                net(0, geturl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        // 初始化RecyclerView
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.second_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Clicks go to itemClickListener, which reads the tapped entry from items.
        recyclerView.setOnItemClickListener(itemClickListener);

        // 初始化下拉刷新布局
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.second_refresh);
        refreshLayout.setOnRefreshListener(refreshListener);

        // 初始化适配器
        adapter = new adapter_shouye_youxizhibo(context, items);
        recyclerView.setAdapter(adapter);

        // 设置初始类型并加载数据
        currentType = typeIds[0];
        // First load for typeIds[0]; currentType is assigned just above because geturl switches on
        // it.
        net(0, geturl());

        // 刷新界面
        refresh();
    }

    /**
     * 执行网络请求
     * @param requestType 请求类型
     * @param url 请求URL
     */
    private void net(final int requestType, String url) {
        StringRequest request = new StringRequest(url);
        RequestManager.getInstance().add(requestType, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Shows the spinner for tab and initial loads too, not only for pulls.
                if (!refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only responses tagged 0 are parsed. After a parse exception, updateLoadState
                // still reports whatever items are present.
                if (what == 0) {
                    try {
                        parseGames(response.get());
                    } catch (Exception e) {
                        updateLoadState();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request marks load-more finished with both flags true, unlike either
                // case in updateLoadState.
                recyclerView.loadMoreFinish(true, true);
            }

            @Override
            public void onFinish(int what) {
                // onFinish hides the spinner after success or failure alike.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 根据当前类型获取对应的API URL
     * @return API URL
     */
    public String geturl() {
        // "1" and any unknown type share one URL; "2" and "3" are reached only if currentType
        // holds them.
        switch (currentType) {
            case "1":
                // 斗鱼
                return "https://m.douyu.com/api/cate/list?type=";
            case "2":
                // 战旗
                return "https://m.zhanqi.tv/api/static/game.lists/100-1.json";
            case "3":
                // 虎牙
                return "https://m.huya.com/g";
            default:
                return "https://m.douyu.com/api/cate/list?type=";
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is cached, so a repeat onCreateView only detaches it from its old parent and
        // skips a second initView and network load.
        if (rootView != null) {
            // 防止重复加载布局
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.home_second, null);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set elsewhere to ask for a repaint; refresh clears it.
        if (MyAtion.viewSettings.fa_youxizhibo) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    // RecyclerView项点击监听器
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // The position indexes items, the same list the adapter shows.
            startActivity(new Intent()
                    .putExtra("id", currentType)
                    .putExtra("name", items.get(position).name)
                    .putExtra("url", items.get(position).url)
                    .setClass(context, Activity_youxizhibo.class));
        }
    };

    // 下拉刷新监听器
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A zero delay moves the clear and reload out of the refresh callback onto a later
            // pass of the view's message queue.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // items is emptied here and the adapter is told right away.
                    items.clear();
                    adapter.notifyDataSetChanged();
                    net(0, geturl());
                }
            }, 0);
        }
    };

    /**
     * 解析游戏数据
     * @param json 响应内容
     */
    private void parseGames(String json) {
        // Exceptions thrown while parsing propagate to the catch in onSucceed, which still calls
        // updateLoadState.
        switch (currentType) {
            case "1":
                // 解析斗鱼游戏数据
                List<json_youxi_douyu.DataBean.Cate2InfoBean> douyuGames = json_youxi_douyu
                        .objectFromData(json).getData().getCate2Info();
                for (json_youxi_douyu.DataBean.Cate2InfoBean game : douyuGames) {
                    infolist item = new infolist();
                    item.name = game.getCate2Name();
                    item.pic = game.getPic();
                    // The category's short name is stored as url and later sent as the "url"
                    // extra.
                    item.url = game.getShortName();
                    items.add(item);
                }
                break;
            case "2":
                // 解析战旗游戏数据
                List<json_youxi_zhanqi.DataBean.GamesBean> zhanqiGames = json_youxi_zhanqi
                        .objectFromData(json).getData().getGames();
                for (json_youxi_zhanqi.DataBean.GamesBean game : zhanqiGames) {
                    // Only games whose hidden field equals "0" are added.
                    if (game.getHidden().equals("0")) {
                        infolist item = new infolist();
                        item.name = game.getName();
                        item.pic = game.getSpic();
                        item.url = game.getId();
                        items.add(item);
                    }
                }
                break;
            case "3":
                // 解析虎牙游戏数据
                Matcher matcher = CommonUtils.regexMatcher("gameList = (.*?);", json);
                if (matcher.find()) {
                    List<json_youxi_huya> huyaGames = json_youxi_huya
                            .arrayjson_youxi_huyaFromData(matcher.group(1));
                    for (json_youxi_huya game : huyaGames) {
                        infolist item = new infolist();
                        item.name = game.getGameFullName();
                        // The image URL is built from the game id: a gid of 123 gives the path
                        // ending "123-L.jpg".
                        item.pic = "https://huyaimg.msstatic.com/cdnimage/game/" + game.getGid() + "-L.jpg";
                        item.url = game.getGid();
                        items.add(item);
                    }
                }
                break;
        }
        // Runs after every branch, including an unknown type that adds nothing.
        updateLoadState();
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        adapter.notifyDataSetChanged();
        if (MyAtion.themeType != 4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        } else {
            topView.setBackgroundColor(MyAtion.backgroundColor);
        }
        // Cleared so onStart repaints only once per flag change.
        MyAtion.viewSettings.fa_youxizhibo = false;
    }

    /**
     * 更新加载状态
     */
    private void updateLoadState() {
        adapter.notifyDataSetChanged();
        // An empty list calls loadMoreFinish(true, false); any items give (false, true). The
        // adapter is notified first so the grid matches the reported state.
        if (items.size() < 1) {
            recyclerView.loadMoreFinish(true, false);
        } else {
            recyclerView.loadMoreFinish(false, true);
        }
    }
}
