/*
 * Shows one ranking list. The tab index from the arguments selects a url, the page is fetched
 * through the shared RequestManager queue, and it is parsed with Jsoup into infolist entries shown
 * in a linear SwipeRecyclerView. The view is inflated once and kept in rootView, so initView and
 * the first request run once per instance even when onCreateView is called again. Pull-to-refresh
 * repeats the same request, and every request is recorded so onDestroy can cancel it. mContext
 * comes from onAttach, which the lifecycle runs before onCreateView calls initView.
 */
package com.norrolin.kds.shouye.bangdan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_bangdan_linear;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.PlayerLauncher;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.jx_home_fenleiinfo;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * The tab index travels in the arguments, so the system can recreate the fragment with the
 * no-argument constructor.
 */
public class fragment_bangdan extends Fragment {

    private View rootView;
    private Context mContext;
    private SwipeRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private String quanzi;
    private adapter_bangdan_linear mAdapter;
    /**
     * The adapter is built over this list, so loadData changes it in place; giving the field a new
     * list would leave the adapter showing the old one.
     */
    private ArrayList<infolist> mDataList = new ArrayList<>();
    private final ArrayList<StringRequest> pendingRequests = new ArrayList<>();

    public fragment_bangdan() {
    }

    /**
     * Stores the index under "lei", the key initView reads back from the arguments.
     */
    public fragment_bangdan(int lei) {
        Bundle arguments = new Bundle();
        arguments.putInt("lei", lei);
        setArguments(arguments);
    }

    @SuppressLint("SetTextI18n")
    private void initView(View view) {
        // The request url is the host of the current line followed by entry lei of the line's
        // ranking types. The line index must parse as an int that indexes the line hosts.
        quanzi = AppConfig.getLines(mContext).get(Integer.parseInt(AppConfig.getLineIndex(mContext))) + jx_home_fenleiinfo.jx_bangdan_getlinetypes(mContext).get(getArguments().getInt("lei"));
        mRecyclerView = view.findViewById(R.id.fargment_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setOnItemClickListener(mItemClickListener);
        mSwipeRefreshLayout = view.findViewById(R.id.fargment_Refresh);
        mSwipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        // The adapter is set before net runs, so the first response has an adapter to notify.
        mAdapter = new adapter_bangdan_linear(mDataList, mContext, 0);
        mRecyclerView.setAdapter(mAdapter);

        net(1, quanzi);


    }

    private OnItemClickListener mItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            // This fragment adds no header view, so the adapter position indexes mDataList
            // directly.
            PlayerLauncher.openQitaDetail(mContext, mDataList.get(adapterPosition).url, mDataList.get(adapterPosition).name, mDataList.get(adapterPosition).pic);
        }

    };


    // 刷新监听。
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A zero delay still moves the request onto the view's message queue, so it runs after
            // onRefresh returns.
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    net(1, quanzi);
                }
            }, 0);

        }

    };

    /**
     * A parse error is thrown back to onSucceed, which ends the handling there, so the list shown
     * before stays.
     */
    private void jxdata(Response<String> response) {
        Document doc0 = Jsoup.parse(response.get());
        loadData(jx_home_fenleiinfo.jx_home_getbangdanlist(doc0, mContext));
    }

    /**
     * The whole list is replaced and never appended to. The first loadMoreFinish flag marks an
     * empty result and the second asks for more pages, which both branches deny: 20 items give
     * (false, false) and 0 items give (true, false).
     */
    private void loadData(ArrayList<infolist> datas_item) {
        mDataList.clear();
        mDataList.addAll(datas_item);
        mAdapter.notifyDataSetChanged();
        if (datas_item.size() < 1) {//加载更多
            mRecyclerView.loadMoreFinish(true, false);
        } else {//加载更多
            mRecyclerView.loadMoreFinish(false, false);
        }


    }

    /**
     * The what code 1 is the only one onSucceed handles, so a request sent with any other code
     * would fetch but never show data.
     */
    private void net(int what, final String url) {
        StringRequest request = new StringRequest(url);
        pendingRequests.add(request);
        RequestManager.getInstance().add(what, request, new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                // A pull gesture has already turned the spinner on, so it is only switched on here
                // for requests started in code, such as the first load.
                if (!mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(true);
                }
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                switch (what) {
                    case 1:

                        try {
                            jxdata(response);
                        } catch (Exception e) {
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
                // onFinish follows both success and failure, so the spinner stops once the request
                // ends either way.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, so the kept view is detached from its old container
        // before it is returned again; adding it while still attached would throw.
        if (null != rootView) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (null != parent) {
                parent.removeView(rootView);
            }

        } else {
            rootView = inflater.inflate(R.layout.fragment_bangdan, null);
            initView(rootView);
        }

        return rootView;

    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling is tied to onDestroy, not onDestroyView, so requests keep running while the
        // kept view is detached. Only this tab's requests are cancelled; the other tabs share the queue.
        for (StringRequest pending : pendingRequests) pending.cancel();
    }


}
