/*
 * Searches a video site by keyword and shows the results in a three-column grid. The keyword comes
 * from the "name" extra or from the search box. goso URL-encodes it into mname1, geturl builds the
 * result page address, and net queues a NoHttp request with what 0. On success jxdata runs a regex
 * over the HTML, turning each match into an infolist, and loadData puts those in place of the grid
 * contents. Picking any line but 0 in the search-line dialog hands the index and keyword to
 * Activity_vipsoweb and closes this screen. Tapping a result opens its detail page.
 */
package com.norrolin.kds.so;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_shouye_fenlei;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_nhome_1;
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
import java.util.regex.Matcher;

public class Activity_vipso extends BaseActivity {

    private Dialog dialog;

    private adapter_shouye_fenlei adapter;
    private List<Object> mItemList = new ArrayList<>();
    private SwipeRecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;
    private RequestQueue queue;
    private String mName;
    /**
     * Index of the current search line, taken from the "index" extra (default 0); it labels the
     * line switch and pre-checks the dialog list.
     */
    private  int soindex;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_xso_xq;
    }

    @Override
    protected void initview() {
        queue= NoHttp.newRequestQueue();

        final RelativeLayout topview=(RelativeLayout)findViewById(R.id.doubanso_topview);
        final EditText soview = (EditText) findViewById(R.id.faxian_so_search);
        soindex =getIntent().getIntExtra("index",0);
        mName=getIntent().getStringExtra("name");
        soview.setText(mName);


        soview.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                Log.i("---", String.valueOf(v.getText()));
                // Every editor action stores the text and starts a search, whatever its id; only
                // the search action also hides the keyboard and consumes the event.
                mName= String.valueOf(v.getText());

                goso();
                if(actionId == EditorInfo.IME_ACTION_SEARCH ){

                    CommonUtils.hideKeyboard(soview);
                    return true;
                }
                return false;
            }
        });

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_faxian_xianlu);
        //切换线路
        final TextView xianlu= (TextView) findViewById(R.id.faxian_so_txt_xianlu);
        // soindex indexes AppConfig.cachedInfos directly, so the extra must lie inside that list's
        // range.
        xianlu.setText(AppConfig.cachedInfos.get(soindex).name);
        xianlu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListView lv = (ListView) dialog.findViewById(R.id.dialog_first_listview);

                // This local adapter shadows the grid's adapter field, which stays unchanged; the
                // dialog list is rebuilt from AppConfig.historyList each time it opens.
                ArrayAdapter adapter = new ArrayAdapter<String>(Activity_vipso.this, android.R.layout.simple_list_item_single_choice, AppConfig.historyList);
                lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);//设置ListView为单选模式
                lv.setAdapter(adapter);
                lv.setItemChecked(soindex, true);
                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        soindex = arg2;
                        if(arg2==0) {
                            xianlu.setText(AppConfig.cachedInfos.get(arg2).name);
                        }else{

                            startActivity(new Intent().putExtra("index",soindex).putExtra("name",mName).setClass(Activity_vipso.this,Activity_vipsoweb.class));
                            finish();
                        }

                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });

        findViewById(R.id.doubanso_zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.doubanso_zhezhao_top).setVisibility(View.GONE);
        View yejiang = findViewById(R.id.doubanso_beijing_yejiang);
        yejiang.setVisibility(View.GONE);

        mRecyclerView = (SwipeRecyclerView) findViewById(R.id.doubanso_recycler);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,3));// 布局管理器。
        mRecyclerView.setOnItemClickListener(mRecycleritemListener);// item的点击事件。

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.doubanso_Refresh);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);

        mRecyclerView.useDefaultLoadMore(); // 使用默认的加载更多的View。
        adapter = new adapter_shouye_fenlei(mItemList,this);
        mRecyclerView.setAdapter(adapter);

        // Theme type 4 uses the background color for the top bar and shows the yejiang layer,
        // which was hidden above; every other theme uses the theme color.
        if(MyAtion.themeType!=4){
            topview.setBackgroundColor(MyAtion.themeColor);
        }else{
            topview.setBackgroundColor(MyAtion.backgroundColor);
            yejiang.setVisibility(View.VISIBLE);
        }

        goso();
    }

    /**
     * Stays null until goso sees a non-empty keyword; the refresh listener relies on that to skip
     * requests.
     */
    private String mname1;
    private String geturl(){
        // URLEncoder output is appended as is, so a keyword "a b" becomes "a+b" in the query.
        return "https://so.360kan.com/index.php?kw="+mname1;
    }

    private void goso() {
        try {
            // A null or empty keyword leaves goso before any request; that return inside try ends
            // the whole method.
            if(mName==null||mName.equals("")) return;
            mname1 = URLEncoder.encode(mName,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        net(0,geturl());
    }
    public void backdoubanso(View view) {
        finish();
    }


    //适配器子项点击监听。
    private OnItemClickListener mRecycleritemListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Items come only from jxdata, which adds infolist objects, so the cast matches.
            infolist mList = (infolist) mItemList.get(position);

            // The result page's link ends in the entry id, which the 360kan detail screen reads.
            String id = mList.url.substring(mList.url.lastIndexOf('/') + 1).replace(".html", "");
            // For example, a url ending in "/42.html" gives id "42". typestring is a single digit
            // from the regex, so parseInt can read it.
            PlayerLauncher.openXiangqing(Activity_vipso.this, jx_nhome_1.Url360KanJieKou + "detail?cat=" + mList.typestring + "&id=" + id,
                    mList.name, mList.pic, Integer.parseInt(mList.typestring));


        }
    };

    // SwipeRefreshLayout的刷新监听。
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A zero delay still moves the work to a later turn of the UI message loop.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mname1 == null) {
                        mRefreshLayout.setRefreshing(false);
                        return;
                    }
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
            // This requests the same URL again, and loadData clears the list first, so results are
            // replaced, not appended.
            net(0,geturl());
        }
    };

    private void jxdata(String s) {
        // Group 1 is a single-digit cat_id, group 2 the href before the g-playicon class, group 3
        // the image src, group 4 the alt title, and group 5 the playtype text up to the next '<'.
        // Lazy [\s\S]*? lets a match span lines while stopping at the nearest next marker, so each
        // match is one entry, in page order.
        String mre = "cat_id=(\\d)&[\\s\\S]*?href=\"(.*?)\" class=\"g-playicon[\\s\\S]*?src=\"(.*?)\" alt=\"(.*?)\"[\\s\\S]*?playtype\">(.*?)<";

        Matcher mcon  = CommonUtils.regexMatcher(mre, s);

        List<Object> mlist = new ArrayList<>();

        while (mcon.find())
        {
            infolist list=new infolist();



            list.url  = mcon.group(2);
            list.pic=mcon.group(3);
            list.typestring=mcon.group(1);

            // Tags inside the alt text are removed, so "<b>X</b>Y" becomes "XY".
            list.name = mcon.group(4).replaceAll("<(.*?)>","");
            list.state=-1;

            // The play-type text is stored in yearstring, and that is what the grid adapter
            // receives.
            list.yearstring=mcon.group(5);

            mlist.add(list);

        }
        loadData(mlist);

    }

    private void loadData(List<Object> items) {

        // Each response replaces the grid contents, even when it comes from a refresh or a
        // load-more call.
        mItemList.clear();
        mItemList.addAll(items);
        adapter.notifyDataSetChanged();



        // loadMoreFinish(dataEmpty, hasMore): no matches shows the empty state with no more to
        // load; otherwise the list is marked non-empty with more available.
        if (items.size() < 1) {
            mRecyclerView.loadMoreFinish(true, false);

        } else {
            mRecyclerView.loadMoreFinish(false, true);
        }
    }




    /**
     * The queue is recreated if needed. what tags the response, and onSucceed parses only what 0.
     */
    private void net(final int what,String url) {
        if (queue == null) queue= NoHttp.newRequestQueue();
        // 创建请求
        StringRequest request = new StringRequest(url);
        request.setHeader("User-Agent","Mozilla/5.0 (Windows NT 6.1; Win64; x64; rv:64.0) Gecko/20100101 Firefox/64.0");
        queue.add(what, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
                // Any request shows the refresh spinner, including the first search that initview
                // starts.
                if (!mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                switch (what) {
                    case 0:
                        jxdata(response.get());

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // On failure the grid keeps its old items, and the footer is told the data is
                // empty with more available.
                mRecyclerView.loadMoreFinish(true, true);
            }

            @Override
            public void onFinish(int what) {
                // onFinish follows both success and failure, so the spinner always stops here.
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the request queue this activity created along with the activity.
        queue.stop();
    }
}
