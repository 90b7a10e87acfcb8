/*
 * A list fragment that shows search results for one name from one source. The integer type picks
 * the source and the URL shape, and linetype supplies the base address for most types. initView
 * reads the arguments and shows the results passed in without a request. Refresh resets the page
 * counter yema to 1 and load-more raises it, then both call net with id 1 through the shared
 * RequestManager. jxdata parses the body, replacing the list on page 1 and appending on later
 * pages. isyichang records whether the last load returned items, and net uses it to pick cache
 * settings for the next request.
 */
package com.norrolin.kds.so;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_bangdan_linear;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_fenlei;
import com.norrolin.kds.lei.jx_home_fenleiinfo;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class fragment_so_xq extends Fragment {
    private String mlinetype, mname;

    private SwipeRecyclerView mRecyclerView;
    private SwipeRefreshLayout mRefreshLayout;

    private View rootView;
    /**
     * The adapter is built on this list object, so it is only ever changed in place.
     */
    private ArrayList<infolist> mItemList = new ArrayList<>();
    /**
     * Filled from the arguments and used only to seed the first page.
     */
    private ArrayList<infolist> mItemListLinshi = new ArrayList<>();

    private int mtype;
    private adapter_bangdan_linear adapter;
    private Context mc;

    /**
     * Page number, starting at 1. geturl uses it for every type except 8, whose URL has no page.
     */
    private int yema = 1;
    /**
     * True after a load that returned items. False after an empty load or a parsing failure.
     */
    private boolean isyichang=false;

    public fragment_so_xq() {
    }

    /**
     * The arguments keep the search, so the system can recreate the fragment with the
     * no-argument constructor. The passed list holds the first results, which are shown without
     * a request.
     */
    public fragment_so_xq(String linetype, String name, int type ,ArrayList<infolist> mItemListLinshi) {
        Bundle arguments = new Bundle();
        arguments.putString("linetype", linetype);
        arguments.putString("name", name);
        arguments.putInt("type", type);
        arguments.putSerializable("list", mItemListLinshi);
        setArguments(arguments);
    }

    /**
     * RecyclerView 的Item点击监听。
     */
    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, final int position) {
            // The type decides how a tapped item opens. Type 0 opens a detail page and needs cat
            // to be numeric text for parseInt. Type 1 opens a detail page directly. Every other
            // type goes straight to the play page.
            if(mtype==0){
                PlayerLauncher.openXiangqing(mc,mItemList.get(position).url,mItemList.get(position).name,mItemList.get(position).pic,Integer.parseInt(mItemList.get(position).cat));
            }else if(mtype==1) {
                PlayerLauncher.openXiangqingDirect(mc,mItemList.get(position).url,mtype,mItemList.get(position).name,mItemList.get(position).pic);
            } else{
                PlayerLauncher.openPlayPage(mc,mItemList.get(position).url,mtype,mItemList.get(position).name,mItemList.get(position).pic);
            }
        }
    };

    /**
     * 下拉刷新监听。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The page is reset before the URL is built, so geturl asks for page 1 and
                    // jxdata replaces the list instead of appending.
                    yema = 1;
                    net(1, geturl());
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
                    // The page number advances before the request and is rolled back if the
                    // request or parsing fails.
                    yema += 1;
                    net(1, geturl());
        }
    };

    @SuppressLint("SetTextI18n")
    private void initView(View rootView) {
        // The name is encoded once here and reused for every page.
        try {
            mname = URLEncoder.encode(getArguments().getString("name"),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mlinetype = getArguments().getString("linetype");
        mtype=getArguments().getInt("type");
        // This is the same list the constructor stored. loadData copies it into mItemList, so the
        // adapter never holds it directly.
        this.mItemListLinshi=(ArrayList<infolist>) getArguments().getSerializable("list");
        mRecyclerView = (SwipeRecyclerView) rootView.findViewById(R.id.fargment_recycler);

        // 设置布局管理器。
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mc));
        // 设置Item的点击事件。
        mRecyclerView.setOnItemClickListener(mItemClickListener);
        // 设置下拉刷新监听。
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fargment_Refresh);
        mRefreshLayout.setOnRefreshListener(mRefreshListener);
        // 设置加载更多监听。
        mRecyclerView.useDefaultLoadMore();
        // Without this listener, onLoadMore would never run, yema would stay at 1 and no later
        // page would be requested.
        mRecyclerView.setLoadMoreListener(mLoadMoreListener);

        // 创建Adapter。
        adapter = new adapter_bangdan_linear(mItemList, mc, 1);

        // 给RecyclerView设置Adapter。
        mRecyclerView.setAdapter(adapter);

        // The passed-in results are handled like a first page: they set isyichang and the footer
        // state before any request.
        loadData(mItemListLinshi);
    }

    /**
     * 加载数据。
     */

    private void jxdata(Response<String> response) {

        String a= response.get();
        // The type 8 endpoint has no paging. A later page appends an empty list, which turns
        // load-more off.
        if (mtype==8){
            if(yema>1){
                loadData2(new ArrayList<infolist>());
            }else{
                List<json_fenlei> jsondata = json_fenlei.arrayjson_fenleiFromData(a);
                ArrayList<infolist> erji = new ArrayList<infolist>();
                for (json_fenlei yiji : jsondata) {
                    infolist gg = new infolist();
                    gg.name = yiji.getV_name();
                    gg.pic =yiji.getV_pic();
                    gg.url=String.valueOf(yiji.getV_id());
                    gg.year = yiji.getV_publishyear();
                    // State 0 gives the finished label. A state from 1 to 99999 gives "更新至N集", so
                    // 12 gives "更新至12集". A state of -1 gives nothing. Any other value, such as
                    // 100000, gives "更新至" and the number without the suffix. A new line and the
                    // year label always follow.
                    gg.statestring = ((yiji.getV_state() == 0) ? "完结" :( ((yiji.getV_state() > 0) && (yiji.getV_state() < 100000))?"更新至" + yiji.getV_state() + "集" : (yiji.getV_state()==-1)?"":"更新至" + yiji.getV_state()))+"\n"+"年份:" + yiji.getV_publishyear();
                    erji.add(gg);
                }
                loadData(erji);
            }
        } else{
            if(yema==1){
                // For every other type, jx_home_getsolist parses the body according to mtype. Page
                // 1 replaces the list and later pages append.
                loadData(jx_home_fenleiinfo.jx_home_getsolist(a,mtype,mc));
            }else{
                loadData2(jx_home_fenleiinfo.jx_home_getsolist(a,mtype,mc));
            }

        }
    }
    private void loadData(ArrayList<infolist> arry) {
        mItemList.clear();
        mItemList.addAll(arry);
        adapter.notifyDataSetChanged();
        // loadMoreFinish takes (dataEmpty, hasMore). Any non-empty page keeps load-more open, and
        // only an empty result closes it.
        if(arry.size()<1) {
            isyichang=false;
            mRecyclerView.loadMoreFinish(true, false);
        }else{
            isyichang=true;
            mRecyclerView.loadMoreFinish(false, true);}
    }
    /**
     * 加载更多数据。
     */
    private void loadData2(ArrayList<infolist> arry) {
        mItemList.addAll(arry);
        // The start index is the old size. For example, 10 items plus 10 new ones give a size of
        // 20, so 10 insertions are reported from index 10.
        adapter.notifyItemRangeInserted(mItemList.size() - arry.size(), arry.size());
        if(arry.size()<1) {
            isyichang=false;
            mRecyclerView.loadMoreFinish(true, false);
        }else{
            isyichang=true;
            mRecyclerView.loadMoreFinish(false, true);}
    }
    /**
     * 网络请求
     */
    private void net(final int what,String url) {
        Log.e("---",url);
        Request request= new StringRequest(url);
        // After a load that returned items, the request uses NONE_CACHE_REQUEST_NETWORK with a key
        // of today's date in yyyy-MM-dd form plus the URL's hash. The same URL on the same day
        // shares a key, and the key changes each day.
        if(isyichang){
            request.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
            SimpleDateFormat formatter    =    new SimpleDateFormat("yyyy-MM-dd");
            Date curDate    =    new Date();//获取当前时间
            String  key=formatter.format(curDate)+url.hashCode();
            request.setCacheKey(key);}

        RequestManager.getInstance().add(what, request, new SimpleResponseListener<String>() {


            @Override
            public void onStart(int what) {
                super.onStart(what);
                // Only page 1 shows the pull spinner. Later pages rely on the load-more footer.
                if(yema==1&&!mRefreshLayout.isRefreshing()){mRefreshLayout.setRefreshing(true);}
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // A parsing failure clears isyichang and rolls back the page raised by load-more.
                // It leaves load-more open, so the same page can be requested again.
                if(what==1){try{
                    jxdata(response);}catch (Exception e) {
                    isyichang=false;
                    if(yema>1){yema-=1;}
                    mRecyclerView.loadMoreFinish(false, true);}
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // A network failure also rolls back a page above 1 and keeps load-more open.
                // isyichang is left unchanged.
                if(yema>1){yema-=1;}
                mRecyclerView.loadMoreFinish(false, true);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                if(mRefreshLayout.isRefreshing()){mRefreshLayout.setRefreshing(false);}
            }

        });
    }

    /**
     * Builds the request URL from the encoded name and the page for the current type. Types 4 to 7
     * share one pattern, and an unknown type gives an empty string.
     */
    public String geturl(){
        switch (mtype) {
            case 0:
                return "https://api.so.360kan.com/index?force_v=1&kw="+mname+"&from=&pageno=" +yema+"&v_ap=1&tab=all";
            case 1:
                return mlinetype + "/mogai_api.php/v1.vod?page=" +yema+"&limit=10&wd="+mname;
            case 2:
                return mlinetype+"/search/"+mname+"-"+yema+".html";
            case 3:
                return mlinetype+"/vod-search-pg-"+yema+"-wd-"+mname+".html";
            case 4:
            case 5:
            case 6:
            case 7:
                return mlinetype+"/vod-search-wd-"+mname+"-p-"+yema+".html";
            case 8:
                // This is the only URL that ignores yema and linetype.
                return AppConfig.vodHost+"vodsearch/?vname="+mname+"&abc="+AppConfig.proxyHost;
            default:
                return "";
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView calls initView, so mc is set before the layout
        // manager, adapter, click handling and parsing use it.
        mc=context;
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept across calls. A reused view must first be detached from its old parent,
        // because a view can have only one parent. This is also why initView runs only once per
        // fragment instance.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // No parent is passed, so the container returned by the fragment attaches the view.
            rootView = inflater.inflate(R.layout.fragment_bangdan,null);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
