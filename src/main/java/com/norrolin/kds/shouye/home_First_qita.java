/*
 * Shows one home category page: a banner header above a six-column grid, both filled from block
 * requests on the jx_nhome_1 base URL. The category index from the arguments picks the banner
 * block in geturl and one of five block id arrays. On load and on refresh two requests go out.
 * What 1 fetches the banner. What 2 starts a chain that fetches each list block in turn and
 * appends each body to responseBuffer. At the end of the array the chain parses the whole buffer
 * with one title per block and replaces items. chainGeneration makes a refresh discard list
 * replies from the chain it replaced.
 */
package com.norrolin.kds.shouye;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_shouye_home_qita;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.banner_list;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_nhome_1;
import com.norrolin.kds.lei.myFragment;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class home_First_qita extends myFragment {

    private SwipeRecyclerView recyclerView;
    private Context context;

    private SwipeRefreshLayout refreshLayout;
    private Banner banner;
    private adapter_shouye_home_qita adapter;
    /**
     * This list is shared with the adapter. A row can hold an infolist under "datas", which the
     * click listener opens.
     */
    private ArrayList<HashMap<String, Object>> items = new ArrayList<>();
    /**
     * Holds 0 to 4 from the arguments and selects both the banner block and the id array.
     */
    private int categoryIndex;
    /**
     * When true, requests carry a cache key. It is set false when a reply fails to parse or a
     * parsed list is empty.
     */
    private boolean cacheEnabled = false;
    /**
     * Each array is fetched in order, one request after another. Its length matches the count of
     * titles handleListResponse passes for that category: 4, 7, 10, 5 and 6.
     */
    private String[] blockIds0 = {"131", "43", "90", "72"};
    private String[] blockIds1 = {"92", "528", "90", "500", "499", "187", "529"};
    private String[] blockIds2 = {"131", "127", "139", "251", "192", "524", "525", "180", "526", "527"};
    private String[] blockIds3 = {"43", "42", "41", "40", "35"};
    private String[] blockIds4 = {"72", "63", "62", "416", "61", "523"};
    /**
     * Position of the next id to fetch in the current category's array. When it reaches the array
     * length the chain ends.
     */
    private int pageIndex = 0;
    /**
     * The raw bodies of every block in the current chain, concatenated and parsed once at the end.
     */
    private String responseBuffer = "";
    /**
     * Identifies the current block chain. List responses from an earlier chain are ignored.
     */
    private int chainGeneration = 0;
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            infolist ary = (infolist) items.get(position).get("datas");
            // Rows with no "datas" entry open nothing.
            if (ary != null) {
                PlayerLauncher.openXiangqing(context, ary.url, ary.name, ary.pic, ary.type);
            }
        }
    };
    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // The reset is posted to the view's thread with no delay, so it runs after the refresh
            // callback returns.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Restarts the block chain from the first id of this category, with an empty
                    // buffer so the new blocks are parsed alone.
                    chainGeneration++;
                    // The index and buffer must be reset before the first request goes out, or the
                    // new chain would skip ids and parse old bodies.
                    pageIndex = 0;
                    responseBuffer = "";
                    net(1, geturl());
                    // Same first-block dispatch as initView. An index outside 0 to 4 sends no list
                    // request, so only the banner refreshes.
                    switch (categoryIndex) {
                        case 4:
                            net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds4[pageIndex]);
                            break;
                        case 3:
                            net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds3[pageIndex]);
                            break;
                        case 2:
                            net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds2[pageIndex]);
                            break;
                        case 1:
                            net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds1[pageIndex]);
                            break;
                        case 0:
                            net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds0[pageIndex]);
                            break;
                    }
                }
            }, 0);
        }
    };

    /**
     * Banner block for each category. An index outside 0 to 4 falls back to the block used for
     * category 0.
     */
    private String geturl() {
        switch (categoryIndex) {
            case 4:
                return jx_nhome_1.Url360KanJieKou + "block?blockid=79";
            case 3:
                return jx_nhome_1.Url360KanJieKou + "block?blockid=227";
            case 2:
                return jx_nhome_1.Url360KanJieKou + "block?blockid=503";
            case 1:
                return jx_nhome_1.Url360KanJieKou + "block?blockid=99";
            case 0:
                return jx_nhome_1.Url360KanJieKou + "block?blockid=522";
        }
        return jx_nhome_1.Url360KanJieKou + "block?blockid=522";
    }

    private void initView(View view) {
        // Arguments must exist, or requireNonNull throws. newInstance always sets them.
        categoryIndex = Objects.requireNonNull(getArguments()).getInt(ARG_KEY);
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.first_recycler);
        // With six spans the adapter can mix row widths through getSpanSize. For example, a size
        // of 2 puts three items in a row, and 6 fills a whole row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 6);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setOnItemClickListener(itemClickListener);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout_first);
        refreshLayout.setOnRefreshListener(refreshListener);
        // The spinner shows from the start and is cleared in onFinish.
        refreshLayout.setRefreshing(true);

        View headerView = getLayoutInflater().inflate(R.layout.home_header, recyclerView, false);
        banner = (Banner) headerView.findViewById(R.id.home_banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        banner.setImageLoader(new GlideImageLoader());
        recyclerView.addHeaderView(headerView);
        adapter = new adapter_shouye_home_qita(items, getContext());
        recyclerView.setAdapter(adapter);
        // The first load relies on the field initialisers for pageIndex 0 and an empty buffer,
        // while refresh resets both explicitly.
        net(1, geturl());
        switch (categoryIndex) {
            case 4:
                net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds4[pageIndex]);
                break;
            case 3:
                net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds3[pageIndex]);
                break;
            case 2:
                net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds2[pageIndex]);
                break;
            case 1:
                net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds1[pageIndex]);
                break;
            case 0:
                net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds0[pageIndex]);
                break;
        }
    }

    private void loadData(ArrayList<HashMap<String, Object>> list) {
        // An empty parse turns off cache keys for later requests.
        if (list.size() < 1) {
            cacheEnabled = false;
        }
        // The whole chain is parsed at once, so the list is replaced rather than appended to.
        items.clear();
        items.addAll(list);
        adapter.notifyDataSetChanged();
        // Both flags are false, so the list reports neither empty data nor more to load.
        recyclerView.loadMoreFinish(false, false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_first_qita;
    }

    @Override
    protected void initview() {
        initView(getRootView());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Banner passes each image path here, and the path is cast to String, so bindBanner must
     * supply string URLs. Each image request carries a browser User-Agent header.
     */
    public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法

            String url = (String) path;
            GlideUrl glideUrl = new GlideUrl(url, new LazyHeaders.Builder().addHeader("User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:70.0) Gecko/20100101 Firefox/70.0").build());

            Glide.with(context).load(glideUrl).into(imageView);
        }

    }

    /**
     * The what value picks the handler: 1 for the banner and 2 for a list block. chainGeneration
     * is captured when the request is sent, so a reply from an older chain fails the check in
     * onSucceed.
     */
    private void net(int what, String url) {
        try {
            Request<String> request = new com.yanzhenjie.nohttp.rest.StringRequest(url);
            final int generation = chainGeneration;
            if (cacheEnabled) {
                request.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
                // The key joins today's date with the URL's hash, so the same URL gets a new key
                // each day.
                request.setCacheKey(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + url.hashCode());
            }
            RequestManager.getInstance().add(what, request, new SimpleResponseListener<String>() {
                @Override
                public void onStart(int what) {
                    super.onStart(what);
                }

                @Override
                public void onSucceed(int what, Response<String> response) {
                    super.onSucceed(what, response);

                    switch (what) {
                        case 1:
                            try {
                                handleBannerResponse(response.get());
                            } catch (Exception e) {
                                cacheEnabled = false;
                            }
                            break;
                        case 2:
                            try {
                                // A stale reply is dropped here before pageIndex advances, so it
                                // cannot send further requests or touch the buffer.
                                if (generation == chainGeneration) {
                                    handleListResponse(response.get());
                                }

                            } catch (Exception e) {
                                cacheEnabled = false;
                            }
                            break;
                    }
                }

                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                }

                @Override
                public void onFinish(int what) {
                    super.onFinish(what);
                    // This runs when any request finishes, whether it succeeded or failed, so the
                    // spinner stops at the first one to finish.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    private void handleBannerResponse(String body) {
        bindBanner(jx_nhome_1.jx_nhome_1_Banner(body));
    }

    /**
     * Each accepted reply advances pageIndex and appends its body, then either requests the next
     * id or parses the buffer. For category 0, with 4 ids, replies one to three request the ids at
     * indexes 1, 2 and 3. The fourth reply makes pageIndex 4, equal to the length, and loadData
     * runs with four titles.
     */
    private void handleListResponse(String body) {
        pageIndex++;
        responseBuffer += body;
        switch (categoryIndex) {
            case 4:
                if (pageIndex < blockIds4.length) {
                    net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds4[pageIndex]);
                } else {
                    // One section title for each block id, in fetch order.
                    String[] titles = {"热门推荐", "国漫崛起", "热血日漫", "奥特曼打小怪兽", "动漫电影抢先看", "童年经典大放送"};
                    loadData(jx_nhome_1.jx_nhome_2_list(responseBuffer, titles));
                }
                break;
            case 3:
                if (pageIndex < blockIds3.length) {
                    net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds3[pageIndex]);
                } else {
                    String[] titles = {"正在热播", "重磅推荐", "劲爆网综", "生活中那些事儿", "王牌综艺N刷不停"};
                    loadData(jx_nhome_1.jx_nhome_2_list(responseBuffer, titles));
                }
                break;
            case 2:
                if (pageIndex < blockIds2.length) {
                    net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds2[pageIndex]);
                } else {
                    String[] titles = {"爆款推荐", "热播剧场", "精选网剧", "高分清单·不怕剧荒", "\"CP\"虐狗·蚌埠住了", "戏骨云集·TVB专场",
                            "经典N刷·再来亿遍", "自芬芳·虐恋情深", "轻松喜剧·很接地气", "撒浪嘿呦·追韩剧呀"};
                    loadData(jx_nhome_1.jx_nhome_2_list(responseBuffer, titles));
                }
                break;
            case 1:
                if (pageIndex < blockIds1.length) {
                    net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds1[pageIndex]);
                } else {
                    String[] titles = {"电影热播榜", "限免大片", "网络热播", "高分系列·重温经典", "港片情怀·粤睇粤滋味", "此生不悔入华夏！来世还做中国人", "高清享受好莱坞大片~"};
                    loadData(jx_nhome_1.jx_nhome_2_list(responseBuffer, titles));
                }
                break;
            case 0:
                if (pageIndex < blockIds0.length) {
                    net(2, jx_nhome_1.Url360KanJieKou + "block?blockid=" + blockIds0[pageIndex]);
                } else {
                    String[] titles = {"热播新剧", "百变综艺", "热门电影", "动漫世界"};
                    loadData(jx_nhome_1.jx_nhome_2_list(responseBuffer, titles));
                }
                break;
        }
    }


    /**
     * The index is stored under ARG_KEY and read back as categoryIndex in initView.
     */
    public static Fragment newInstance(int index) {
        Fragment fragment = new home_First_qita();
        Bundle args = new Bundle();
        args.putInt(ARG_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }

    private final static String ARG_KEY = "arg";


    /**
     * The four lists are copied so the click handler reads the same snapshot the banner shows.
     * Entries at the same index describe one slide.
     */
    private void bindBanner(final banner_list re) {
        final List<String> images = new ArrayList<>(re.getImages());
        final List<String> titles = new ArrayList<>(re.getTitles());
        final List<String> urls = new ArrayList<>(re.getUrls());
        final List<String> cats = new ArrayList<>(re.getCats());
        banner.setImages(images);
        banner.setBannerTitles(titles);
        banner.setBannerAnimation(Transformer.Default);
        // Slides advance every 4000 ms.
        banner.setDelayTime(4000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                try {
                    // cats holds the type as a string. A non-numeric type or a list shorter than i
                    // is caught, and the click is ignored.
                    PlayerLauncher.openXiangqing(context, urls.get(i), titles.get(i), images.get(i), Integer.parseInt(cats.get(i)));
                } catch (Exception ignored) {
                }

            }
        });
        banner.start();
    }
}
