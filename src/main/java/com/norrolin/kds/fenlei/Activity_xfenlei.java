/*
 * Shows a paged three-column grid of titles for one of four categories, narrowed by genre, region
 * and year tab rows held in a list header. The category id, the three filter strings and pageIndex
 * all live in fields that feed geturl, and every tab, refresh or load-more event updates them and
 * then calls net. net compares each response's URL with a fresh geturl, so only the answer to the
 * current query is applied. jxdata then replaces the list on page 1 or appends to it otherwise,
 * and pageIndex advances after each applied page. Picking a category rebuilds the filter rows and
 * clears all filters before reloading.
 */
package com.norrolin.kds.fenlei;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_shouye_fenlei;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_nhome_1;
import com.norrolin.kds.so.Activity_xso;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Activity_xfenlei extends BaseActivity {
    private SwipeRecyclerView recyclerView;
    private adapter_shouye_fenlei adapter;
    private SwipeRefreshLayout refreshLayout;
    private TabLayout categoryTab, genreTab, regionTab, yearTab;
    /**
     * Sent as catid in list queries and as cat in detail URLs. It is always an entry of
     * categoryIds, picked by the 1-based type minus one.
     */
    private String categoryId;
    /**
     * Values put into the query as cat, area and year. An empty value means unfiltered, and the
     * category listener resets all three to empty.
     */
    private String genreFilter = "", regionFilter = "", yearFilter = "";
    /**
     * Labels in the same order as categoryIds, so the tab at position p maps to the id
     * categoryIds[p].
     */
    private String[] categoryNames = {"电影", "电视剧", "综艺", "动漫"};
    private String[] categoryIds = {"1", "2", "3", "4"};
    /**
     * Backing list shared with the adapter. Only loadData and loadData2 change it, and each
     * follows the change with a notify call.
     */
    private List<Object> items = new ArrayList<>();
    /**
     * Number of the next page to request. It is set to 1 whenever the query changes and raised
     * only after a page is parsed, so a value of 1 also tells jxdata to replace the list rather
     * than append to it.
     */
    private int pageIndex = 1;
    private ArrayList<String> unusedList = new ArrayList<>();
    /**
     * Category number passed to the filter builders. The category listener keeps it in step with
     * categoryId.
     */
    private int selectedType = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_fenlei;
    }

    public void backfenlei(View v) {
        finish();
    }

    public void fenleisearch(View v) {
        startActivity(new Intent().setClass(this, Activity_xso.class));
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Each entry is read as infolist, and its url field serves as the id in the detail
            // query. With category "2" this gives detail?cat=2&id= followed by that value, and the
            // number 2 is passed along as well.
            infolist info = (infolist) items.get(position);
            String infoUrl = jx_nhome_1.Url360KanJieKou + "detail?cat=" + categoryId + "&id=" + info.url;
            PlayerLauncher.openXiangqing(Activity_xfenlei.this, infoUrl, info.name, info.pic, Integer.parseInt(categoryId));
        }
    };

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Posting with zero delay runs the reload on a later pass of the main loop instead of
            // inside the refresh callback itself.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Pull-to-refresh restarts at page 1 with the current filters, so the answer
                    // replaces the list.
                    pageIndex = 1;
                    net(0, geturl());
                }
            }, 0);
        }
    };

    private SwipeRecyclerView.LoadMoreListener loadMoreListener = new SwipeRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more leaves pageIndex as it is, since it already points past the last applied
            // page, so this fetches the next page. After a parse failure it asks for the same page
            // again.
            net(0, geturl());
        }
    };

    private String geturl() {
        // With categoryId "1", no filters and pageIndex 3, this gives
        // filter/list?catid=1&rank=rankhot&cat=&year=&area=&act=&size=35&pageno=3 after the base
        // URL, asking for 35 titles per page.
        String url = jx_nhome_1.Url360KanJieKou + "filter/list?"
                + "catid=" + categoryId + "&rank=rankhot&cat=" + genreFilter
                + "&year=" + yearFilter + "&area=" + regionFilter
                + "&act=&size=35&pageno=" + pageIndex;
        // The first entry of every FilterOptions list is this same word. Removing it anywhere in
        // the URL turns a pick of that first tab into an empty, unfiltered parameter.
        return url.replace("全部", "");
    }

    @Override
    protected void initview() {
        RelativeLayout topview = findViewById(R.id.fenlei_topview);
        findViewById(R.id.zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.zhezhao_top).setVisibility(View.GONE);
        View beijingYejiang = findViewById(R.id.beijing_yejiang);
        beijingYejiang.setVisibility(View.GONE);

        Intent intent = getIntent();
        // "type" is 1-based like the callers and the filter builders: 1 movie, 2 TV, 3 variety,
        // 4 anime. A missing extra gives 0, which opens movies like 1; any value above 4 throws
        // ArrayIndexOutOfBoundsException here.
        selectedType = intent.getIntExtra("type", 0);
        // Example: type 3 gives categoryIds[2], which is "3", while type 0 is clamped to index 0
        // and gives "1".
        categoryId = categoryIds[Math.max(selectedType - 1, 0)];

        recyclerView = findViewById(R.id.fenlei_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setOnItemClickListener(itemClickListener);
        refreshLayout = findViewById(R.id.fenlei_Refresh);
        refreshLayout.setOnRefreshListener(refreshListener);
        // Enables the library's load-more footer, which loadMoreFinish and loadMoreError in the
        // methods below update.
        recyclerView.useDefaultLoadMore();
        recyclerView.setLoadMoreListener(loadMoreListener);

        // The filter rows live in a header that is inflated against the grid without being
        // attached, then added with addHeaderView below, so the rows scroll together with the
        // titles.
        View header = getLayoutInflater().inflate(R.layout.header_fenlei_xin, recyclerView, false);
        categoryTab = header.findViewById(R.id.tabLayout0);
        // Adds the category tabs and their listener before any of the other rows exist.
        initCategoryTabs();

        // Any exception here is swallowed, including the NullPointerException from requireNonNull,
        // so the rest of the setup still runs. Type 0 has no tab of its own and keeps the first
        // tab. Selecting another tab already runs the category listener here.
        try {
            Objects.requireNonNull(categoryTab.getTabAt(selectedType - 1)).select();
        } catch (Exception e) {
        }

        genreTab = header.findViewById(R.id.tabLayout);
        // The filter builders take the 1-based selectedType and treat both 0 and 1 as the movie
        // set.
        initGenreTabs(selectedType);

        regionTab = header.findViewById(R.id.tabLayout1);
        initRegionTabs(selectedType);

        yearTab = header.findViewById(R.id.tabLayout2);
        initYearTabs(selectedType);

        // Themes 1, 2 and 3 and any value other than 4 get the same grey unselected text and a
        // themeColor top bar. Only 4 uses lighter unselected text and backgroundColor for the top
        // bar, and it shows beijing_yejiang.
        switch (MyAtion.themeType) {
            case 1:
            case 2:
                topview.setBackgroundColor(MyAtion.themeColor);
                categoryTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                genreTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                regionTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                yearTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                break;
            case 3:
                categoryTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                genreTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                regionTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                yearTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                topview.setBackgroundColor(MyAtion.themeColor);
                break;
            case 4:
                categoryTab.setTabTextColors(Color.parseColor("#FFD7D7D7"), MyAtion.themeColor);
                genreTab.setTabTextColors(Color.parseColor("#FFD7D7D7"), MyAtion.themeColor);
                regionTab.setTabTextColors(Color.parseColor("#FFD7D7D7"), MyAtion.themeColor);
                yearTab.setTabTextColors(Color.parseColor("#FFD7D7D7"), MyAtion.themeColor);
                topview.setBackgroundColor(MyAtion.backgroundColor);
                beijingYejiang.setVisibility(View.VISIBLE);
                break;
            default:
                categoryTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                genreTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                regionTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                yearTab.setTabTextColors(Color.parseColor("#FF878787"), MyAtion.themeColor);
                topview.setBackgroundColor(MyAtion.themeColor);
                break;
        }

        categoryTab.setSelectedTabIndicatorColor(MyAtion.themeColor);
        genreTab.setSelectedTabIndicatorColor(MyAtion.themeColor);
        regionTab.setSelectedTabIndicatorColor(MyAtion.themeColor);
        yearTab.setSelectedTabIndicatorColor(MyAtion.themeColor);

        recyclerView.addHeaderView(header);

        adapter = new adapter_shouye_fenlei(items, this);
        recyclerView.setAdapter(adapter);

        // First load for the intent's category, with all filters empty, at page 1.
        net(0, geturl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancelAll();
    }

    private void net(int what, String url) {
        Log.e("---", url);
        StringRequest request = new StringRequest(url);
        RequestManager.getInstance().add(what, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // The spinner is shown only for first-page loads, while later pages use the list's
                // load-more footer.
                if (pageIndex == 1 && !refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Only what 0 is handled, and every call to net passes 0. A response whose URL no
                // longer matches the current query and page is stale and is ignored.
                if (what == 0 && url.equals(geturl())) {
                    try {
                        // If parsing throws, pageIndex stays where it is and the footer shows the
                        // failure, so the next load-more repeats the same page.
                        jxdata(response.get());
                        pageIndex++;
                    } catch (Exception e) {
                        recyclerView.loadMoreError(0, "加载失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Failures of superseded requests are dropped in the same way as their successes.
                if (url.equals(geturl())) {
                    recyclerView.loadMoreError(0, "加载失败");
                }
            }

            @Override
            public void onFinish(int what) {
                // Runs whether the request succeeded or failed, so the spinner set in onStart is
                // cleared either way.
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void jxdata(String json) {
        List<Object> datalist = new ArrayList<>();
        datalist = jx_nhome_1.jx_Fenlei_dy(json);
        // pageIndex still holds the number of the page just fetched at this point, because net
        // raises it only after this method returns.
        if (pageIndex == 1) {
            loadData(datalist);
        } else {
            loadData2(datalist);
        }
    }

    private void loadData(List<Object> newData) {
        items.clear();
        items.addAll(newData);
        adapter.notifyDataSetChanged();
        // An empty first page ends load-more; otherwise the footer stays ready for the next page.
        if (newData.size() < 1) {
            recyclerView.loadMoreFinish(true, false);
        } else {
            recyclerView.loadMoreFinish(false, true);
        }
    }

    private void loadData2(List<Object> moreData) {
        items.addAll(moreData);
        // New rows start where the old list ended. With 35 rows and 35 new ones, the size becomes
        // 70 and the inserted range runs from 35 to 69.
        adapter.notifyItemRangeInserted(items.size() - moreData.size(), moreData.size());
        // An empty page marks the end of the results.
        if (moreData.size() < 1) {
            recyclerView.loadMoreFinish(true, false);
        } else {
            recyclerView.loadMoreFinish(false, true);
        }
    }

    private void initCategoryTabs() {
        for (String category : categoryNames) {
            categoryTab.addTab(categoryTab.newTab().setText(category));
        }
        categoryTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab positions are 0-based while the filter builders take a 1-based category,
                // hence position + 1. For example, the third tab sets selectedType to 3 and
                // categoryId to "3".
                selectedType = position + 1;
                categoryId = categoryIds[position];
                genreFilter = "";
                regionFilter = "";
                yearFilter = "";

                // Rebuilding the rows for the new category also drops their old listeners, so old
                // tab positions are never read against the new arrays.
                initGenreTabs(position + 1);
                initRegionTabs(position + 1);
                initYearTabs(position + 1);
                pageIndex = 1;

                net(0, geturl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initGenreTabs(int category) {
        // Listeners are removed before the tabs, and the new one is added only after all tabs
        // exist, so rebuilding the row starts no request of its own.
        genreTab.clearOnTabSelectedListeners();
        genreTab.removeAllTabs();

        String[] genres = new String[0];
        // Category 0 shares the movie list with 1, and any value outside 0 to 4 leaves the row
        // empty.
        switch (category) {
            case 0:
            case 1:
                genres = FilterOptions.movieGenres;
                break;
            case 2:
                genres = FilterOptions.tvGenres;
                break;
            case 3:
                genres = FilterOptions.varietyGenres;
                break;
            case 4:
                genres = FilterOptions.animeGenres;
                break;
        }
        for (String genre : genres) {
            genreTab.addTab(genreTab.newTab().setText(genre));
        }
        genreTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The position indexes the same array the tabs were built from, so it stays in
                // range. The category is the one captured from the call that built this listener.
                switch (category) {
                    case 0:
                    case 1:
                        genreFilter = FilterOptions.movieGenres[position];
                        break;
                    case 2:
                        genreFilter = FilterOptions.tvGenres[position];
                        break;
                    case 3:
                        genreFilter = FilterOptions.varietyGenres[position];
                        break;
                    case 4:
                        genreFilter = FilterOptions.animeGenres[position];
                        break;
                }
                // Changing a filter restarts paging, so the next response replaces the list.
                pageIndex = 1;
                net(0, geturl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initRegionTabs(int category) {
        // Follows the same pattern as initGenreTabs, using the per-category region lists.
        regionTab.clearOnTabSelectedListeners();
        regionTab.removeAllTabs();

        String[] regions = new String[0];
        switch (category) {
            case 0:
            case 1:
                regions = FilterOptions.movieRegions;
                break;
            case 2:
                regions = FilterOptions.tvRegions;
                break;
            case 3:
                regions = FilterOptions.varietyRegions;
                break;
            case 4:
                regions = FilterOptions.animeRegions;
                break;
        }
        for (String region : regions) {
            regionTab.addTab(regionTab.newTab().setText(region));
        }
        regionTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (category) {
                    case 0:
                    case 1:
                        regionFilter = FilterOptions.movieRegions[position];
                        break;
                    case 2:
                        regionFilter = FilterOptions.tvRegions[position];
                        break;
                    case 3:
                        regionFilter = FilterOptions.varietyRegions[position];
                        break;
                    case 4:
                        regionFilter = FilterOptions.animeRegions[position];
                        break;
                }
                pageIndex = 1;
                net(0, geturl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initYearTabs(int category) {
        yearTab.clearOnTabSelectedListeners();
        yearTab.removeAllTabs();

        String[] years = new String[0];
        // Movies and TV share one year list. For categories 3 and 4 the row is hidden and the
        // method returns before adding tabs or a listener, so no year can be chosen and yearFilter
        // stays empty, as the category listener left it.
        switch (category) {
            case 0:
            case 1:
            case 2:
                yearTab.setVisibility(View.VISIBLE);
                years = FilterOptions.years;
                break;
            case 3:
            case 4:
                yearTab.setVisibility(View.GONE);
                return;
        }
        for (String year : years) {
            yearTab.addTab(yearTab.newTab().setText(year));
        }
        yearTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (category) {
                    case 0:
                    case 1:
                    case 2:
                        yearFilter = FilterOptions.years[position];
                        break;
                    case 3:
                    case 4:
                        regionFilter = "";
                        break;
                }
                pageIndex = 1;
                net(0, geturl());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
