/*
 * Shows a three-column grid of fixed video sites plus a search box with live title suggestions.
 * initView fills vipSites, binds the grid adapter and wires the search view. A grid tap opens the
 * web activity with the siteUrls entry at the same index, so loadVipSites and siteUrls must keep
 * the same order and length. Typing sends a request tagged 2 through RequestManager, and
 * parseSuggestions turns the response into the dropdown items. refresh repaints the header from
 * the shared MyAtion theme and clears the fa_vip flag that onStart checks.
 */
package com.norrolin.kds.shouye;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.SuggestAdapter;
import com.norrolin.kds.adapter.adapter_vip;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.so.Activity_vipso;
import com.norrolin.kds.x5.Activity_x5webjx;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;

public class home_vip extends Fragment {
    // 成员变量定义
    private View rootView;
    /**
     * Header whose background refresh paints from the current theme.
     */
    private RelativeLayout topView;
    private SwipeRecyclerView recyclerView;
    private MaterialSearchView searchView;
    private SuggestAdapter searchAdapter;
    private adapter_vip vipAdapter;
    /**
     * Every title matched in the last parsed response, including the first one, which the dropdown
     * does not show; dropdown row p is entry p+1 here.
     */
    private ArrayList<String> suggestions = new ArrayList<>();
    /**
     * One map per site with "name" and "pic" keys; index i pairs with siteUrls[i] for clicks.
     */
    private ArrayList<HashMap<String, String>> vipSites = new ArrayList<>();
    /**
     * Set in onAttach; the layout manager, toasts and intents all use it, so initView must run
     * after attach.
     */
    private Context context;
    
    // VIP网站链接数组
    private String[] siteUrls = {
            "http://www.youku.com/",
            "http://m.iqiyi.com/vip/#1",
            "http://film.qq.com/weixin/all.html",
            "https://m.mgtv.com/sort/3/-a4-----------.html?channelId=3",
            "https://m.pptv.com/",
            "http://m.le.com/list/hot-cg_1.html",
            "http://www.migu.cn/video/more-list-pic/42806.html?migu_p=h5&type=st",
            "http://vip.1905.com/List",
            "https://m.tv.sohu.com/"
    };

    /**
     * 初始化界面视图
     * @param view 要初始化的视图
     */
    private void initView(View view) {
        // 初始化搜索按钮
        final View searchBtn = view.findViewById(R.id.home_search);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.showSearch();
            }
        });

        // 初始化RecyclerView
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.first_recycler);
        // Three columns, so the nine sites fill three rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Clicks go to itemClickListener, which maps the position into both siteUrls and vipSites.
        recyclerView.setOnItemClickListener(itemClickListener);

        // 设置顶部视图
        topView = (RelativeLayout) view.findViewById(R.id.home_topview);

        // 加载VIP网站列表
        loadVipSites();

        // 初始化适配器
        vipAdapter = new adapter_vip(vipSites, getContext());
        // vipSites is already filled above, so the first layout shows every site. initView runs
        // once per cached rootView, so the list is not appended twice.
        recyclerView.setAdapter(vipAdapter);

        // 初始化搜索视图
        searchView = (MaterialSearchView) view.findViewById(R.id.vip_search);
        searchView.setAdapter(searchAdapter);

        // 创建搜索建议适配器
        searchAdapter = new SuggestAdapter(context, new String[]{});

        // 设置搜索监听器
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Empty text sends no request. Every non-empty change sends one request tagged 2,
                // appending the encoded text to the suggest URL.
                if (s.length() > 0) {
                    net(2, "https://movie.douban.com/j/subject_suggest?q=" + Uri.encode(s));
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s.length() < 1) {
                    Toast.makeText(context, "输入关键字", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // Non-empty text is handed to the search activity; returning false leaves the
                // search view's own submit handling in place.
                openSearch(s);
                return false;
            }
        });

        // 设置搜索建议项点击监听器
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The offset matches the skipped first match in parseSuggestions: with titles A,
                // B, C the dropdown shows B, C, and tapping row 0 opens B, which is
                // suggestions.get(1).
                openSearch(suggestions.get(position + 1));
            }
        });

        // 刷新视图
        refresh();
    }

    /**
     * 执行网络请求
     * @param requestType 请求类型
     * @param url 请求URL
     */
    private void net(final int requestType, String url) {
        // The request goes to the RequestManager singleton with requestType as its what tag. Only
        // tag 2 is handled on success, and failures do nothing, so the previous suggestions stay
        // shown.
        StringRequest request = new StringRequest(url);
        RequestManager.getInstance().add(requestType, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {}

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 2) {
                    try {
                        // Parse exceptions are swallowed, which also leaves the earlier dropdown
                        // items in place.
                        parseSuggestions(response.get());
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {}

            @Override
            public void onFinish(int what) {}
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached on the fragment, so a second onCreateView detaches it from
        // its old parent before returning it rather than inflating and wiring again.
        if (rootView != null) {
            // 防止重复加载布局
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.home_qwvip, null);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 当Fragment在屏幕上可见时调用
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Another screen sets this flag; refresh clears it, so the repaint happens once per
        // change.
        if (MyAtion.viewSettings.fa_vip) {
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
            // The tapped position selects both the URL and the display name, which relies on the
            // two lists sharing one order.
            startActivity(new Intent()
                    .putExtra("url", siteUrls[position])
                    .putExtra("name", vipSites.get(position).get("name"))
                    .setClass(context, Activity_x5webjx.class));
        }
    };

    /**
     * 打开搜索界面
     * @param keyword 搜索关键词
     */
    private void openSearch(String keyword) {
        // The keyword travels as the "name" extra; the search itself happens in the started
        // activity.
        startActivity(new Intent()
                .putExtra("name", keyword)
                .setClass(context, Activity_vipso.class));
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        vipAdapter.notifyDataSetChanged();
        // Theme type 4 paints the header with backgroundColor; every other type uses themeColor.
        if (MyAtion.themeType != 4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        } else {
            topView.setBackgroundColor(MyAtion.backgroundColor);
        }
        // Cleared here so onStart skips the repaint until the flag is set again.
        MyAtion.viewSettings.fa_vip = false;
    }

    /**
     * 加载VIP网站列表
     */
    private void loadVipSites() {
        // Entries are added in the same order as siteUrls, so entry i is opened with siteUrls[i];
        // "pic" holds a name string that adapter_vip receives with the map.
        HashMap<String, String> siteItem;
        
        siteItem = new HashMap<>();
        siteItem.put("name", "优酷");
        siteItem.put("pic", "vip_youku");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "爱奇艺");
        siteItem.put("pic", "vip_aiqiyi");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "腾讯视频");
        siteItem.put("pic", "vip_tengxunshipin");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "芒果TV");
        siteItem.put("pic", "vip_mangguo");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "PP视频");
        siteItem.put("pic", "vip_pptv");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "乐视");
        siteItem.put("pic", "vip_leshi");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "咪咕视频");
        siteItem.put("pic", "vip_migu");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "1905");
        siteItem.put("pic", "vip_1905");
        vipSites.add(siteItem);

        siteItem = new HashMap<>();
        siteItem.put("name", "搜狐视频");
        siteItem.put("pic", "vip_souhu");
        vipSites.add(siteItem);
    }

    /**
     * 解析搜索建议结果
     * @param html 响应内容
     */
    private void parseSuggestions(String html) {
        // Group 1 takes the title up to its closing quote, then the pattern lazily skips to the
        // next year field, so each object gives one title. For example "title":"X" followed later
        // by "year":"Y" yields X.
        Matcher suggestionMatcher = CommonUtils.regexMatcher("\"title\":\"(.*?)\"[\\s\\S]*?\"year\":\"(.*?)\"", html);
        ArrayList<String> tempSuggestions = new ArrayList<>();
        
        while (suggestionMatcher.find()) {
            tempSuggestions.add(suggestionMatcher.group(1));
        }
        
        // The full list, first match included, replaces the old one so click positions line up
        // with the new dropdown.
        suggestions = tempSuggestions;
        // 跳过第一个匹配结果
        String[] suggestionArray = new String[Math.max(0, tempSuggestions.size() - 1)];
        if (suggestionArray.length > 0) {
            System.arraycopy(tempSuggestions.toArray(new String[0]), 1, suggestionArray, 0, suggestionArray.length);
        }
        
        searchAdapter.setItems(suggestionArray);
        // The adapter is set again so the dropdown picks up the new items.
        searchView.setAdapter(searchAdapter);
    }
}
