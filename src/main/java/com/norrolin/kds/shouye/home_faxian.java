/*
 * Builds a discovery page: a three-column grid whose rows are maps tagged by "type", where "0" is
 * a section header, "1" a built-in site tile, "2" a line read from a remote JSON list and "3" a
 * saved bookmark. onStart calls loadList, which rebuilds the header, nine site tiles and any
 * bookmarks. It then appends the remote lines, which are fetched once through the shared
 * RequestManager and afterwards reparsed from cachedJson. On the first parse, lines whose sourl is
 * not "0" are also added to AppConfig.cachedInfos and historyList, which feed the line-picker
 * dialog. The picked selectedIndex decides which search activity startSearch opens, and typing in
 * the search box fetches title suggestions.
 */
package com.norrolin.kds.shouye;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.SuggestAdapter;
import com.norrolin.kds.adapter.adapter_faxian;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.gongju.ResponseDecoder;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_faxian;
import com.norrolin.kds.shujuku.UserDao_shuqian;
import com.norrolin.kds.shujuku.userbean_shuqian;
import com.norrolin.kds.so.Activity_vipso;
import com.norrolin.kds.so.Activity_vipsoweb;
import com.norrolin.kds.x5.Activity_webview;
import com.norrolin.kds.x5.Activity_x5webjx;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.regex.Matcher;

public class home_faxian extends Fragment {
    private Context context;
    private MaterialSearchView searchView;
    private SuggestAdapter searchAdapter;
    private View rootView;
    public home_faxian() {

    }

    private RelativeLayout topView;
    //显示源
    private SwipeRecyclerView recyclerView;
    private adapter_faxian vipAdapter;
    private Dialog dialog;
    /**
     * All titles from the latest suggestion response, including the first, which the shown
     * suggestion list leaves out.
     */
    private ArrayList<String> keywords = new ArrayList<>();

    //线路选择
    private int selectedIndex = 0;

    /**
     * Stays true until the first showVipData finishes, so remote lines are added to the shared
     * picker lists only once.
     */
    private boolean firstLoad = true;
    /**
     * This same list is passed to vipAdapter, so it is only ever mutated in place, never
     * reassigned.
     */
    private ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
    /**
     * Empty means the line list has not been fetched yet; otherwise it holds the decoded response
     * text.
     */
    private String cachedJson = "";
    /**
     * Ordered to match the nine type "1" tiles that loadList adds right after the header at
     * position 0, so the tile at position p uses siteUrls[p - 1].
     */
    private String[] siteUrls = {"http://www.youku.com/","http://m.iqiyi.com/vip/#1",
            "http://film.qq.com/weixin/all.html","https://m.mgtv.com/sort/3/-a4-----------.html?channelId=3",
            "https://msou.pptv.com/m/list/1?sortType=time",
            "http://m.le.com/list/hot-cg_1.html","http://www.migu.cn/video/more-list-pic/42806.html?migu_p=h5&type=st",
            "http://vip.1905.com/List",
            "https://m.tv.sohu.com/filter/cid_1/subid_1000000/o_1.shtml?channeled=1210040300"};


    private void initView(View view) {
        view.findViewById(R.id.home_search).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.showSearch();

            }

        });
        recyclerView = (SwipeRecyclerView) view.findViewById(R.id.first_recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // How many of the 3 columns each row takes is asked of vipAdapter by position.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return vipAdapter.getSpanSize(position);
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // itemClickListener is a field initialiser, so it is already set when initView runs.
        recyclerView.setOnItemClickListener(itemClickListener);


        // 顶部栏
        topView = (RelativeLayout) view.findViewById(R.id.home_topview);

        // 列表
        vipAdapter = new adapter_faxian(dataList,getContext());
        recyclerView.setAdapter(vipAdapter);
        searchView = (MaterialSearchView) view.findViewById(R.id.vip_search);
        searchView.setAdapter(searchAdapter);
        searchAdapter = new SuggestAdapter(context, new String[0]);
        // Each non-empty change of the query sends a request tagged 2, whose body goes to
        // parseSearchResults. Returning false leaves default handling to the search view.
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.length() > 0) {
                    net(2, "https://movie.douban.com/j/subject_suggest?q=" + Uri.encode(newText));
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submit only shows a prompt toast and starts no search.
                if (query.length() < 1) {
                    Toast.makeText(context, "输入关键字", Toast.LENGTH_SHORT).show();
                    return false;
                } else {
                    startSearch(query);
                    return false;
                }
            }
        });
        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The suggestion list skips keywords[0], so it is shifted by one; tapping the
                // first suggestion (position 0) searches keywords.get(1).
                startSearch(keywords.get(position + 1));
            }
        });

        // The dialog is built once, but its list adapter is rebuilt on every open from
        // historyList, so lines added later by showVipData appear.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_faxian_xianlu);
        infolist bean = new infolist();
        bean.name = "VIP影视";
        bean.url = "0";
        bean.sourl = "0";
        // Both shared lists are reset to a single default entry at index 0. showVipData later
        // appends to them in step, keeping a name in historyList at the same index as its infolist
        // in cachedInfos.
        AppConfig.cachedInfos.clear();
        AppConfig.historyList.clear();
        AppConfig.cachedInfos.add(bean);
        AppConfig.historyList.add("VIP影视");
        final TextView xianlu = (TextView) view.findViewById(R.id.home_faxian_txt_xianlu);
        xianlu.setText(AppConfig.cachedInfos.get(0).name);
        xianlu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ListView dialogListView = (ListView) dialog.findViewById(R.id.dialog_first_listview);
                ArrayAdapter c_adapter = new ArrayAdapter(context,
                        android.R.layout.simple_list_item_single_choice, AppConfig.historyList);
                dialogListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                //android.R.layout.simple_list_item_single_choice为安卓系统自带的布局样式

                dialogListView.setAdapter(c_adapter);
                // Reopens the dialog with the previous choice already checked.
                dialogListView.setItemChecked(selectedIndex, true);
                dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        selectedIndex = i;
                        // Because the two shared lists are index-aligned, row i of the name list
                        // selects cachedInfos.get(i).
                        xianlu.setText(AppConfig.cachedInfos.get(i).name);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        });
        updateTopView();
    }

    /**
     * Appends rows and redraws the whole grid; loadList uses it after clearing dataList, when a
     * ranged notify would not describe the change.
     */
    private void loadData(ArrayList<HashMap<String, Object>> datalist) {
        dataList.addAll(datalist);
        vipAdapter.notifyDataSetChanged();
        recyclerView.loadMoreFinish(false, true);
    }

    /**
     * Announces only the appended range, starting at the old size; with 11 rows present and 6
     * arriving, size becomes 17, so the insert starts at 17 - 6 = 11 and covers 6 rows.
     */
    private void loadData2(ArrayList<HashMap<String, Object>> datalist) {
        dataList.addAll(datalist);
        vipAdapter.notifyItemRangeInserted(dataList.size() - datalist.size(), datalist.size());
        recyclerView.loadMoreFinish(false, false);
    }


    /**
     * Requests go through the RequestManager singleton. Tag 1 is the line list and tag 2 is title
     * suggestions. For tag 1, the body is run through ResponseDecoder; if that throws, the raw
     * body is kept and parsed anyway. Any other exception in either case is dropped without a
     * message.
     */
    private void net(int what, String url) {
        StringRequest request = new StringRequest(url);
        RequestManager.getInstance().add(what, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                switch (what) {
                    case 1:
                        try {
                            String json = response.get();
                            try {
                                json = new ResponseDecoder().decode(json);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                            // Stored before parsing, so later loadList calls reuse it instead of
                            // fetching again.
                            cachedJson = json;
                            showVipData(cachedJson);
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        try {
                            String json = response.get();
                            parseSearchResults(json);
                        } catch (Exception e) {
                        }
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onFinish(int what) {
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
        // Keeps one inflated view across view recreation so initView runs once; it must leave its
        // old parent before it can be returned again.
        if (rootView != null) {//判断如果已经被加载过，就把这个视图从它的父容器中移除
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so returning to the page rebuilds the grid and picks up bookmark
        // changes.
        loadList();
        if (MyAtion.viewSettings.fa_vip) {
            updateTopView();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void parseSearchResults(String output) {

        // Captures each "title" string value that is followed somewhere later by a "year" key;
        // only the titles are kept.
        Matcher matcher = CommonUtils.regexMatcher("\"title\":\"(.*?)\"[\\s\\S]*?\"year\":\"(.*?)\"", output);
        ArrayList<String> results = new ArrayList<>();
        while (matcher.find()) {
            results.add(matcher.group(1));
        }
        keywords = results;
        // 建议列表不含第一个结果
        String[] suggestions = results.subList(Math.min(1, results.size()), results.size()).toArray(new String[0]);
        searchAdapter.setItems(suggestions);
        searchView.setAdapter(searchAdapter);
    }

    private void startSearch(String name) {
        // The default entry (index 0) opens Activity_vipso; any other line opens
        // Activity_vipsoweb. Both get the index and the search name.
        if (selectedIndex == 0) {
            startActivity(new Intent().putExtra("index", selectedIndex).putExtra("name", name).setClass
                    (context, Activity_vipso.class));
        } else {
            startActivity(new Intent().putExtra("index", selectedIndex).putExtra("name", name).setClass
                    (context, Activity_vipsoweb.class));
        }
    }

    private void showVipData(String json) {
        // This local list shadows the field; it gathers the new rows, which loadData2 then appends
        // to the field.
        ArrayList<HashMap<String, Object>> dataList = new ArrayList<>();
        for (json_faxian.DataBean bean : json_faxian.objectFromData(json).getData()) {
            HashMap<String, Object> tempMap = new HashMap<>();
            tempMap.put("name", bean.getName());
            // Each group yields a type "0" header row followed by one type "2" row per entry.
            tempMap.put("type", "0");
            dataList.add(tempMap);

            for (json_faxian.DataBean.DatasBean datasBean : bean.getDatas()) {
                infolist mInfoBean = new infolist();
                mInfoBean.name = datasBean.getName();
                mInfoBean.url = datasBean.getUrl();
                mInfoBean.sourl = datasBean.getSourl();
                Log.i("---", datasBean.getName());

                HashMap<String, Object> tempMap1 = new HashMap<>();
                tempMap1.put("name", "datas");
                tempMap1.put("datas", mInfoBean);
                tempMap1.put("type", "2");
                dataList.add(tempMap1);
                // Only the first parse records lines for the picker, and entries whose sourl is
                // "0" are left out of it.
                if (firstLoad) {
                    if (!datasBean.getSourl().equals("0")) {
                        AppConfig.cachedInfos.add(mInfoBean);
                        AppConfig.historyList.add(datasBean.getName());
                    }
                }
            }
        }
        // Cleared after the whole parse, so reparsing cachedJson on later starts does not
        // duplicate picker entries.
        firstLoad = false;
        loadData2(dataList);
    }


    private void loadList() {
        // Cleared first, so the header lands at position 0 and the nine tiles at 1 to 9, which is
        // what siteUrls[position - 1] in the click handler relies on.
        dataList.clear();
        ArrayList<HashMap<String, Object>> newList = new ArrayList<>();
        HashMap<String, Object> Vipjiexi = new HashMap<>();
        Vipjiexi.put("name", "VIP解析");
        Vipjiexi.put("type", "0");

        newList.add(Vipjiexi);
        infolist bean1 = new infolist();
        bean1.name = "优酷";
        bean1.pic = "vip_youku";
        HashMap<String, Object> map1 = new HashMap<>();
        map1.put("name", "datas");
        map1.put("datas", bean1);
        map1.put("type", "1");
        newList.add(map1);

        bean1 = new infolist();
        bean1.name = "爱奇艺";
        bean1.pic = "vip_aiqiyi";
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("name", "datas");
        map2.put("datas", bean1);
        map2.put("type", "1");
        newList.add(map2);

        bean1 = new infolist();
        bean1.name = "腾讯视频";
        bean1.pic = "vip_tengxunshipin";
        HashMap<String, Object> map3 = new HashMap<>();
        map3.put("name", "datas");
        map3.put("datas", bean1);
        map3.put("type", "1");
        newList.add(map3);

        bean1 = new infolist();
        bean1.name = "芒果TV";
        bean1.pic = "vip_mangguo";
        HashMap<String, Object> map4 = new HashMap<>();
        map4.put("name", "datas");
        map4.put("datas", bean1);
        map4.put("type", "1");
        newList.add(map4);

        bean1 = new infolist();
        bean1.name = "PP视频";
        bean1.pic = "vip_pptv";
        HashMap<String, Object> map5 = new HashMap<>();
        map5.put("name", "datas");
        map5.put("datas", bean1);
        map5.put("type", "1");
        newList.add(map5);

        bean1 = new infolist();
        bean1.name = "乐视";
        bean1.pic = "vip_leshi";
        HashMap<String, Object> map6 = new HashMap<>();
        map6.put("name", "datas");
        map6.put("datas", bean1);
        map6.put("type", "1");
        newList.add(map6);

        bean1 = new infolist();
        bean1.name = "咪咕视频";
        bean1.pic = "vip_migu";
        HashMap<String, Object> map7 = new HashMap<>();
        map7.put("name", "datas");
        map7.put("datas", bean1);
        map7.put("type", "1");
        newList.add(map7);

        bean1 = new infolist();
        bean1.name = "1905";
        bean1.pic = "vip_1905";
        HashMap<String, Object> map8 = new HashMap<>();
        map8.put("name", "datas");
        map8.put("datas", bean1);
        map8.put("type", "1");
        newList.add(map8);

        bean1 = new infolist();
        bean1.name = "搜狐视频";
        bean1.pic = "vip_souhu";
        HashMap<String, Object> map9 = new HashMap<>();
        map9.put("name", "datas");
        map9.put("datas", bean1);
        map9.put("type", "1");
        newList.add(map9);


        try {
            // A "书签" header is added only if at least one bookmark exists, followed by one type
            // "3" row per bookmark with its name and url. A SQLException is printed and the page
            // continues without bookmarks.
            UserDao_shuqian sdao = new UserDao_shuqian(context);
            if (sdao.getAll().size() != 0) {
                HashMap<String, Object> Vipjiexi1 = new HashMap<>();
                Vipjiexi1.put("name", "书签");
                Vipjiexi1.put("type", "0");
                newList.add(Vipjiexi1);
                for (userbean_shuqian bean : sdao.getAll()) {
                    infolist binfo = new infolist();
                    binfo.name = bean.getuName();
                    binfo.url = bean.getuUrl();
                    HashMap<String, Object> Vipjiexi2 = new HashMap<>();
                    Vipjiexi2.put("name", "datas");
                    Vipjiexi2.put("datas", binfo);
                    Vipjiexi2.put("type", "3");
                    newList.add(Vipjiexi2);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        loadData(newList);
        // Only the first load goes to the network; later starts reparse the cached text.
        if (cachedJson.equals("")) {
            net(1, AppConfig.apiHost + "api/lines.php?w=" + AppConfig.appName);
        } else {
            showVipData(cachedJson);
        }
    }


    /**
     * Redraws the grid, colours the top bar (theme type 4 takes backgroundColor, others
     * themeColor), then clears fa_vip so that onStart restyles again only after the flag is set.
     */
    private void updateTopView() {
        vipAdapter.notifyDataSetChanged();
        if (MyAtion.themeType != 4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        } else {
            topView.setBackgroundColor(MyAtion.backgroundColor);
        }
        MyAtion.viewSettings.fa_vip = false;
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        /**
         * Item被点击。
         *
         * @param itemView item的View。
         * @param position 点中的position。
         */
        @Override
        public void onItemClick(View itemView, int position) {
            // Types "2" and "3" open their url in Activity_webview. Type "1" opens the matching
            // siteUrls entry with the tile name in Activity_x5webjx. Header rows do nothing, and
            // requireNonNull throws if a row lacks "datas".
            if (Objects.equals(dataList.get(position).get("type"), "2") || Objects.equals(dataList.get(position).get("type"), "3")) {
                String url = ( (infolist)Objects.requireNonNull(dataList.get(position).get("datas"))).url;
                startActivity(new Intent().putExtra("url", url).setClass(context, Activity_webview.class));
            } else if (Objects.equals(dataList.get(position).get("type"), "1")) {
                String name =  ( (infolist)Objects.requireNonNull(dataList.get(position).get("datas"))).name;
                startActivity(new Intent().putExtra("url", siteUrls[position - 1]).putExtra("name", name).setClass(context, Activity_x5webjx.class));
            }
        }
    };
}
