/*
 * Shows a paged grid for one category, with three filter rows in a list header. initView sends a
 * first request with what 0, and parseFilters turns that page into the type, region and year tabs
 * and the first page of items. Later requests use what 1 and come from tab selection,
 * pull-to-refresh and load-more; each builds its url with geturl from category, the three filter
 * values and page. The listeners and the response callbacks share page, the filter values and xin.
 * Each request captures page, so stale responses are dropped and a failed load-more page is taken
 * back. mContext comes from onAttach and must be set before initview runs.
 */
package com.norrolin.kds.shouyefenlei;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_shouye_home_qita;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_home_fenleiinfo;
import com.norrolin.kds.lei.myFragment;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.net.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class home_First_fenlei extends myFragment {

    /**
     * Key under which newInstance stores the index that initView reads to pick the category.
     */
    private static final String ARG_KEY = "arg";
    private View rootView;
    private Context mContext;
    private String category, url, initialUrl;
    /**
     * The filter values start empty, so the first geturl call builds a url with no filter; for
     * lines "3" and "4", initView then sets categoryText to the category.
     */
    private String categoryText = "", timeText = "", regionText = "";
    private SwipeRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * mTabLayout0 holds the type row, mTabLayout the region row and mTabLayout1 the year row, and
     * each is filled by its own init method.
     */
    private TabLayout mTabLayout0, mTabLayout, mTabLayout1;
    //头部分类
    private ArrayList<String> tabs0txt = new ArrayList<>();
    private ArrayList<String> tabstxt = new ArrayList<>();
    private ArrayList<String> tabs1txt = new ArrayList<>();
    /**
     * Each value list runs parallel to the text list of the same row. The tab at position i shows
     * the text at i and, when selected, sends the value at i, so both lists need the same length.
     */
    private ArrayList<String> tabs_value0 = new ArrayList<>();
    private ArrayList<String> tabs_value = new ArrayList<>();
    private ArrayList<String> tabs_value1 = new ArrayList<>();
    /**
     * Each map keeps an infolist under "datas", which the item click reads; the adapter is built
     * over this list, so it is only changed in place.
     */
    private ArrayList<HashMap<String, Object>> mData = new ArrayList<>();
    private adapter_shouye_home_qita mAdapter;
    /**
     * One-based page of the list. Tab selection and refresh set it to 1, load-more raises it, and
     * the failure paths in net lower it again.
     */
    private int page = 1;
    /**
     * Set true once a page has parsed, and false when parsing fails or a page comes back empty;
     * while it is true, net adds the extra request settings.
     */
    private boolean xin = false;

    private void initView(View view) {

        // The argument picks an entry of the current line's category list, so it must be within
        // that list's range.
        category = jx_home_fenleiinfo.jx_home_getlinetypes(mContext).get(Objects.requireNonNull(getArguments()).getInt(ARG_KEY));

        //不同的选项拼接不同的地址的链接参数
        //地址，该片采用拼接的方式。
        mRecyclerView = view.findViewById(R.id.home_first_recycler);

       /* Grid布局 */
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setOnItemClickListener(mItemClickListener);
        // 下拉刷新相关。
        mSwipeRefreshLayout = view.findViewById(R.id.home_first_Refresh);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);
        // Inflating against the list without attaching gives the header its layout params;
        // addHeaderView adds it to the list later.
        View headView = getLayoutInflater().inflate(R.layout.header_fenlei_xin, mRecyclerView, false);
        mTabLayout0 = headView.findViewById(R.id.tabLayout0);
        mTabLayout = headView.findViewById(R.id.tabLayout);
        mTabLayout1 = headView.findViewById(R.id.tabLayout1);
        // Theme type 4 uses a lighter color for unselected tab text; the selected text and the
        // indicator always take the theme color.
        if (MyAtion.themeType == 4) {
            mTabLayout0.setTabTextColors(Color.parseColor("#FFD7D7D7"), MyAtion.themeColor);
            mTabLayout.setTabTextColors(Color.parseColor("#FFD7D7D7"), MyAtion.themeColor);
            mTabLayout1.setTabTextColors(Color.parseColor("#FFD7D7D7"), MyAtion.themeColor);
        } else {
            mTabLayout0.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
            mTabLayout.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
            mTabLayout1.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
        }

        mTabLayout0.setSelectedTabIndicatorColor(MyAtion.themeColor);
        mTabLayout.setSelectedTabIndicatorColor(MyAtion.themeColor);
        mTabLayout1.setSelectedTabIndicatorColor(MyAtion.themeColor);

        mRecyclerView.addHeaderView(headView);

        mAdapter = new adapter_shouye_home_qita(mData, mContext);
        mRecyclerView.setAdapter(mAdapter);

        String line = AppConfig.getLineIndex(mContext);
        List<String> categoryCodes = AppConfig.getLines(mContext);
        // Line "2" builds the start url from a different pattern than the other lines; it is kept
        // in initialUrl, while the first request itself uses geturl.
        if (AppConfig.getLineIndex(mContext).equals("2")) {
            url = categoryCodes.get(Integer.parseInt(line)) + category + "list/tv______1.html";
        } else {
            url = categoryCodes.get(Integer.parseInt(line)) + category + "index_1_______1.html";
        }
        initialUrl = url;

        // 顶部分类默认值
        if (AppConfig.getLineIndex(mContext).equals("3") || AppConfig.getLineIndex(mContext).equals("4")) {
            categoryText = category;
        }

        // The what code 0 routes the response to parseFilters, which builds the tabs and fills the
        // first page in one pass.
        net(0, geturl());
    }

    /**
     * Page 1 replaces the list and any later page is appended to it. xin is set before loading
     * because an empty result turns it off again.
     */
    private void jxdata(Response<String> response) {

        Document doc = Jsoup.parse(response.get());
        xin = true;
        if (page == 1)
            loadData(jx_home_fenleiinfo.jx_home_getfenleilist(doc, mContext));
        else
            loadData2(jx_home_fenleiinfo.jx_home_getfenleilist(doc, mContext));

    }

    /**
     * Replaces the whole list. An empty result calls loadMoreFinish with empty true and more
     * false, so the footer offers no more pages; a non-empty result keeps load-more open.
     */
    private void loadData(ArrayList<HashMap<String, Object>> datas_item) {

        if (datas_item.size() < 1) {
            xin = false;
        }
        mData.clear();
        mData.addAll(datas_item);
        mAdapter.notifyDataSetChanged();

        if (datas_item.size() < 1) {//加载更多
            mRecyclerView.loadMoreFinish(true, false);

        } else {//加载更多
            mRecyclerView.loadMoreFinish(false, true);

        }
    }

    private void loadData2(ArrayList<HashMap<String, Object>> datas_item) {

        if (datas_item.size() < 1) {
            xin = false;
        }

        mData.addAll(datas_item);
        // The inserted range starts where the old list ended. With 30 items shown and 30 new ones,
        // the list grows to 60 and the range starts at 60 - 30 = 30 with a count of 30; an empty
        // page gives a count of 0.
        mAdapter.notifyItemRangeInserted((mData.size() - datas_item.size()), datas_item.size());

        if (datas_item.size() < 1) {//加载更多

            mRecyclerView.loadMoreFinish(true, false);

        } else {//加载更多

            mRecyclerView.loadMoreFinish(false, true);

        }
    }

    private void net(final int what, final String url) {
        // page is captured when the request is made, so the callbacks can tell whether a newer
        // refresh, tab change or load-more has moved it since.
        final int reqPage = page;
        StringRequest request = new StringRequest(url);
        // While xin is true, the request goes without a proxy, with the mode
        // NONE_CACHE_REQUEST_NETWORK and a cache key of the current date followed by the url hash,
        // so the same url on the same day gets the same key.
        if (xin) {
            request.setProxy(Proxy.NO_PROXY);
            request.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
            String key = new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + url.hashCode();
            request.setCacheKey(key);
        }
        RequestManager.getInstance().add(what, request, new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                // The spinner is only used for page 1; later pages show their progress in the
                // load-more footer.
                if (page == 1 && !mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                switch (what) {
                    case 0:
                        // A failure while building the filters leaves xin false, so later requests
                        // are sent without the extra settings.
                        try {
                            parseFilters(response);
                            xin = true;
                        } catch (Exception e) {
                            xin = false;
                        }
                        break;

                    case 1:
                        // A response for a page that is no longer current is dropped.
                        if (reqPage != page) {
                            break;
                        }
                        // If parsing a later page fails, page goes back by one so the next
                        // load-more asks for it again: a failed page 3 leaves page at 2, and the
                        // next scroll raises it to 3. Page 1 is never lowered.
                        try {
                            jxdata(response);
                        } catch (Exception e) {
                            xin = false;
                            if (reqPage > 1) {
                                page--;
                            }
                            mRecyclerView.loadMoreError(0, "加载失败");
                        }
                        break;
                }


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Only a load-more page that is still current is taken back; a failed first page,
                // a failed filter request or a response for an outdated page leaves page as it is.
                if (what == 1 && reqPage > 1 && reqPage == page) {
                    page--;
                    mRecyclerView.loadMoreError(0, "加载失败");
                }
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // onFinish follows both success and failure, so the spinner stops either way.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    // 刷新监听。
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A zero delay still defers the reload onto the view's message queue, so it runs after
            // onRefresh returns.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {

                    // page is reset before geturl reads it, so the refresh asks for the first page
                    // and jxdata replaces the list.
                    page = 1;
                    net(1, geturl());
                }
            }, 0);

        }

    };
    // 加载更多监听。
    private SwipeRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {

            // page is raised before geturl reads it; if that request fails, net lowers it again.
            page++;
            net(1, geturl());
        }
    };
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(View view, int adapterPosition) {
            // The position indexes mData directly, and the entry must hold an infolist under
            // "datas" or the cast fails.
            infolist myfl = (infolist) mData.get(adapterPosition).get("datas");
            PlayerLauncher.openQitaDetail(mContext, myfl.url, myfl.name, myfl.pic);
        }

    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Builds the year row from tabs1txt and hides the row when it has no tabs. On selection it
     * sets timeText from the parallel value list and reloads from page 1. It reads the lists that
     * parseFilters fills, so it runs after them.
     */
    private void initYearTabs() {
        // 添加标签的文本。
        for (String itemTxt : tabs1txt) {
            TabLayout tabLayout = mTabLayout1;
            tabLayout.addTab(tabLayout.newTab().setText(itemTxt));
        }

        // 若标签的数量为0, 主动隐藏掉TabLayout
        if (mTabLayout1.getTabCount() == 0) {
            mTabLayout1.setVisibility(View.GONE);
        }

        mTabLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                //item被选择时调用
                int position = tab.getPosition();
                // Only timeText changes; categoryText and regionText keep their values, so geturl
                // combines the new year with the type and region already chosen.
                timeText = tabs_value1.get(position);
                String line = AppConfig.getLineIndex(mContext);
                List<String> categoryCodes = AppConfig.getLines(mContext);
                url = categoryCodes.get(Integer.parseInt(line)) + timeText;
                page = 1;
                net(1, geturl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //item从被选择到未选择调用
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //item重复被选择调用
            }
        });
    }

    /**
     * Builds the type row the same way. On line "4" the row is hidden and no tabs or listener are
     * added, so categoryText keeps the value initView gave it.
     */
    private void initTypeTabs() {
        if (AppConfig.getLineIndex(mContext).equals("4")) {
            mTabLayout0.setVisibility(View.GONE);
            return;
        }

        for (String string : tabs0txt) {

            TabLayout tabLayout = mTabLayout0;
            tabLayout.addTab(tabLayout.newTab().setText(string));
        }

        // 若标签的数量为0, 主动隐藏掉TabLayout
        if (mTabLayout0.getTabCount() == 0) {
            mTabLayout0.setVisibility(View.GONE);
        }

        mTabLayout0.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                //item被选择时调用
                int position = tab.getPosition();
                // Only categoryText changes; the region and year already chosen stay in the url.
                categoryText = tabs_value0.get(position);
                String line = AppConfig.getLineIndex(mContext);
                List<String> categoryCodes = AppConfig.getLines(mContext);

                url = categoryCodes.get(Integer.parseInt(line)) + categoryText;

                page = 1;
                net(1, geturl());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //item从被选择到未选择调用
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //item重复被选择调用
            }
        });
    }

    /**
     * Builds the region row the same way, setting regionText on selection.
     */
    private void initRegionTabs() {
        for (String itemTxt : tabstxt) {
            TabLayout tabLayout = mTabLayout;
            tabLayout.addTab(tabLayout.newTab().setText(itemTxt));
        }

        // 若标签的数量为0, 主动隐藏掉TabLayout
        if (mTabLayout.getTabCount() == 0) {
            mTabLayout.setVisibility(View.GONE);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                //item被选择时调用
                int position = tab.getPosition();
                regionText = tabs_value.get(position);
                String line = AppConfig.getLineIndex(mContext);
                List<String> categoryCodes = AppConfig.getLines(mContext);
                url = categoryCodes.get(Integer.parseInt(line)) + regionText;
                page = 1;
                net(1, geturl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //item从被选择到未选择调用
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //item重复被选择调用
            }
        });
    }

    /**
     * Stores the index under ARG_KEY, and initView reads it with requireNonNull, so a fragment
     * made without these arguments fails there.
     */
    public static Fragment newInstance(int lei) {
        Fragment fragment = new home_First_fenlei();
        Bundle args = new Bundle();
        args.putInt(ARG_KEY, lei);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The text and value lists of each row come from the same document, with 0 asking for texts
     * and 1 for values. addAll appends, so a second call would add every tab again. The lists are
     * filled before the init methods read them, and the same document also gives the first page of
     * items.
     */
    private void parseFilters(Response<String> response) {
        Document doc = Jsoup.parse(response.get());

        tabs0txt.addAll(jx_home_fenleiinfo.jx_home_getfenlei_type(doc, 0, mContext));
        tabs_value0.addAll(jx_home_fenleiinfo.jx_home_getfenlei_type(doc, 1, mContext));

        tabs1txt.addAll(jx_home_fenleiinfo.jx_home_getfenlei_time(doc, 0, mContext));
        tabs_value1.addAll(jx_home_fenleiinfo.jx_home_getfenlei_time(doc, 1, mContext));

        tabstxt.addAll(jx_home_fenleiinfo.jx_home_getfenlei_diqu(doc, 0, mContext));
        tabs_value.addAll(jx_home_fenleiinfo.jx_home_getfenlei_diqu(doc, 1, mContext));

        initTypeTabs();
        initRegionTabs();
        initYearTabs();

        xin = true;
        loadData(jx_home_fenleiinfo.jx_home_getfenleilist(doc, mContext));

        if (tabs0txt.size() == 0 || tabs1txt.size() == 0 || tabstxt.size() == 0) {
            xin = false;
        }
    }

    /**
     * Builds the list url for the current line from the category, the three filter values and
     * page. The line index must parse as an int that indexes the line hosts. Lines "0" and "6"
     * include no page number.
     */
    public String geturl() {
        // The line index selects one of the url patterns below and also indexes the line hosts.
        String line = AppConfig.getLineIndex(mContext);
        List<String> codes = AppConfig.getLines(mContext);

        switch (line) {
            case "0":
            case "6":
                return codes.get(Integer.parseInt(line))
                        + category + "-type-" + categoryText + "-area-" + regionText + "-year-" + timeText
                        + "-star--state--order-addtime.html";

            // Line "5" uses the pattern of lines "0" and "6" with "-p-" and the page added, so
            // page 2 ends in "-order-addtime-p-2.html".
            case "5":
                return codes.get(Integer.parseInt(line))
                        + category + "-type-" + categoryText + "-area-" + regionText + "-year-" + timeText
                        + "-star--state--order-addtime-p-" + page + ".html";

            // Line "1" with empty filters and page 2 gives line host 1 + "/list" + category +
            // "______2.html", with six underscores.
            case "1":
            case "2":
                return codes.get(Integer.parseInt(line)) + "/list"
                        + category + "_" + categoryText + "_" + timeText + "_" + regionText + "___"
                        + page + ".html";

            // Line "3" puts categoryText in the list id and the page after "-pg-", so page 2 gives
            // "-pg-2-order--by--class-0-year-" followed by the year value.
            case "3":
                return codes.get(Integer.parseInt(line)) + "/vod-list-id-" + categoryText + "-pg-" + page
                        + "-order--by--class-0-year-" + timeText + "-letter--area-" + regionText + "-lang-.html";

            // Line "4" sends the page and the filters as a query string, with the category as tid.
            case "4":
                return codes.get(Integer.parseInt(line)) + "/search.php?page=" + page
                        + "&searchtype=5&tid=" + category + "&area=" + regionText
                        + "&year=" + timeText;

            // For any other line, with no filter chosen and page 1, the parts join to category +
            // "index_1_______1.html" with seven underscores, the same as the start url initView
            // builds for lines other than "2".
            default:
                return codes.get(Integer.parseInt(line)) + category
                        + "index_" + page + "_" + categoryText + "__" + timeText
                        + "___" + regionText + "_1.html";
        }
    }

    /**
     * Runs the setup on the root view given by getRootView.
     */
    @Override
    protected void initview() {
        initView(getRootView());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_first_fenlei;
    }
}
