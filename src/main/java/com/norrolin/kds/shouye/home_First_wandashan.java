/*
 * Shows a home screen made of a header banner and a three-column grid of five titled sections, all
 * filled from one JSON request. initView wires the buttons, the line-picker dialog, the grid and
 * the header, then calls net with request id 0. A successful reply goes to jxdata, which flattens
 * the JSON into rows, hands the banner entries to setupBanner and swaps the rows into dataList
 * through loadData. The adapter renders dataList. Pull-to-refresh repeats the same request. The
 * top bar's color is applied at setup, and again in onStart whenever MyAtion.viewSettings.fa_f1 is
 * set; refreshBackground clears that flag.
 */
package com.norrolin.kds.shouye;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolin.kds.MainActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.adapter_shouye_home;
import com.norrolin.kds.fenlei.Activity_xfenlei;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_shouye;
import com.norrolin.kds.so.Activity_xso;
import com.norrolin.kds.xiangqiang.Activity_xiangqing;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class home_First_wandashan extends Fragment {


    /**
     * Kept for the life of the fragment instance, so onCreateView hands back the same tree and
     * initView runs only once.
     */
    private View rootView;
    private Context context;

    private String baseUrl;
    private Banner banner;
    private RelativeLayout topView;
    private String pathSuffix;

    private Dialog lineDialog;

    private adapter_shouye_home adapter;

    /**
     * The adapter is built over this exact list instance, so new data must be copied into it in
     * place and never assigned as a new list.
     */
    private ArrayList<HashMap<String,Object>> dataList = new ArrayList();
    private String placeholder = "";
    private SwipeRecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A view can have only one parent, and returning one that is still attached to the old
        // container would fail when the fragment re-adds it, so it is detached first.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            //判断rootView的父容器非空时，移除自己
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            //第一次启动Fragment的时候，加载新建布局
            rootView = inflater.inflate(R.layout.home_first, null);
            initView(rootView);
        }
        //复用当前的布局
        return rootView;
    }



    @Override
    public void onStart() {
        super.onStart();
        // The flag is raised elsewhere when the theme changes; refreshBackground lowers it, so the
        // color is reapplied once per change and not on every start.
        if (MyAtion.viewSettings.fa_f1){
            refreshBackground();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int adapterPosition) {
            // Section title rows carry only a "name" key holding their title, so only rows whose
            // name is "datas" have an infolist under "datas"; taps on titles do nothing.
            if(dataList.get(adapterPosition).get("name").equals("datas")){

                    infolist gb = (infolist)dataList.get(adapterPosition).get("datas");
                    Intent intent = new Intent();
                    intent.putExtra("vid", gb.vid);
                    intent.setClass(context, Activity_xiangqing.class);
                    context.startActivity(intent);

            }
        }
    };
    private void initView(View view){
        view.findViewById(R.id.home_btu_all).setBackgroundResource(R.mipmap.ic_home_all);
        view.findViewById(R.id.home_btu_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent().putExtra("type",0).setClass(context, Activity_xfenlei.class));
            }
        });
        view.findViewById(R.id.home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent().setClass(context, Activity_xso.class));
            }
        });

        // Built once here and reused on every tap; the list inside it is re-adapted on each open
        // so the checked row follows the current index.
        lineDialog=new Dialog(context);
        lineDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lineDialog.setContentView(R.layout.dialog_first_xianlu);

        TextView textView=(TextView)view.findViewById(R.id.home_txt_xianlu);
        // The stored line index is a numeric string used as a position in getCategoryCodes; for
        // example "1" shows the second code. A non-numeric value makes parseInt throw here.
        textView.setText("线路\n\r"+AppConfig.getCategoryCodes().get(Integer.parseInt(AppConfig.getLineIndex(context))));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ListView selectListView=(ListView)lineDialog.findViewById(R.id.dialog_first_listview);
                //创建数组适配器
                ArrayAdapter<String> arr_adapter= new ArrayAdapter<String>(context,android.R.layout.simple_list_item_single_choice,AppConfig.getCategoryCodes());
                selectListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                selectListView.setAdapter(arr_adapter);
                selectListView.setItemChecked(Integer.parseInt(AppConfig.getLineIndex(context)),true);
                selectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                        // Writes both the in-memory index and the persisted "lineindex"
                        // preference, so the choice survives a restart. It then asks the hosting
                        // activity, which must be a MainActivity for this cast, to reopen via
                        // openMainActivity2.
                        AppConfig.lineIndex=String.valueOf(position);
                        CommonUtils.savePreference(context,"lineindex",String.valueOf(position));
                        if ((MainActivity) getActivity() != null) {
                            ((MainActivity) getActivity()).openMainActivity2();
                        }
                        lineDialog.dismiss();
                    }
                });
                lineDialog.show();
            }
        });

        recyclerView = (SwipeRecyclerView)view.findViewById(R.id.first_recycler);
         final GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // Each row's width in the three columns comes from the adapter, so title rows and item
        // cells can share one grid with different widths.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // adapter is assigned further down, before any layout pass runs, which is the only
                // time this lookup is called.
                return adapter.getSpanSize(i);
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOnItemClickListener(itemClickListener);
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.refresh_layout_first);

        refreshLayout.setOnRefreshListener(refreshListener);
        // The spinner is shown before the first load; onFinish in net turns it off.
        refreshLayout.setRefreshing(true);

        // Inflated against the recycler so it gets suitable layout params, but not attached
        // (false); addHeaderView attaches it.
        View headView = getLayoutInflater().inflate(R.layout.home_header, recyclerView, false);


        topView = (RelativeLayout)view.findViewById(R.id.home_topview);
        banner = (Banner) headView.findViewById(R.id.home_banner);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR_TITLE);
        banner.setImageLoader(new GlideImageLoader());
        recyclerView.addHeaderView(headView);



        adapter = new adapter_shouye_home(dataList,getContext());
         recyclerView.setAdapter(adapter);

         baseUrl = AppConfig.vodHost;
        // Request id 0 is the only id that onSucceed parses; the same URL is reused by the refresh
        // listener.
        net(0,baseUrl + "vodtypeall/?abc=" + AppConfig.proxyHost);

        refreshBackground();



    }
    /**
     * Builds five blocks in a fixed order, each a title row followed by nine item rows, so a full
     * parse yields 5 × 10 = 50 rows. Each item row copies name, pic, state, year and vid from the
     * JSON entry into an infolist.
     */
    private void jxdata(Response<String> response){
       // Each of the five sections must return at least 9 items, or get(i) throws. The banner is
       // set up after the loops run, so such a failure leaves the old banner and grid together.
       json_shouye bean = json_shouye.objectFromData(response.get());
        ArrayList<HashMap<String,Object>> list = new ArrayList();
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("name","最近更新");
        list.add(hashMap);
        for (int i=0;i<9;i++) {
            infolist rb = new infolist();
            rb.name = bean.getNewx().get(i).getV_name();
            rb.pic = bean.getNewx().get(i).getV_pic();
            rb.state = bean.getNewx().get(i).getV_state();
            rb.year = bean.getNewx().get(i).getV_publishyear();
            rb.vid = bean.getNewx().get(i).getV_id();

            HashMap<String,Object> hashMap2 = new HashMap<>();
            hashMap2.put("name","datas");
            hashMap2.put("datas",rb);
            list.add(hashMap2);

        }
        HashMap<String,Object> hashMap2 = new HashMap<>();
        hashMap2.put("name","热门电影");
        list.add(hashMap2);
        for (int i=0;i<9;i++) {
            infolist rb = new infolist();
            rb.name = bean.getDy().get(i).getV_name();
            rb.pic = bean.getDy().get(i).getV_pic();
            rb.state = bean.getDy().get(i).getV_state();
            rb.year = bean.getDy().get(i).getV_publishyear();
            rb.vid = bean.getDy().get(i).getV_id();

            HashMap<String,Object> hashMap3 = new HashMap<>();
            hashMap3.put("name","datas");
            hashMap3.put("datas",rb);
            list.add(hashMap3);

        }
        HashMap<String,Object> hashMap3 = new HashMap<>();
        hashMap3.put("name","热门电视剧");
        list.add(hashMap3);
        for (int i=0;i<9;i++) {
            infolist rb = new infolist();
            rb.name = bean.getDsj().get(i).getV_name();
            rb.pic = bean.getDsj().get(i).getV_pic();
            rb.state = bean.getDsj().get(i).getV_state();
            rb.year = bean.getDsj().get(i).getV_publishyear();
            rb.vid = bean.getDsj().get(i).getV_id();

            HashMap<String,Object> hashMap4 = new HashMap<>();
            hashMap4.put("name","datas");
            hashMap4.put("datas",rb);
            list.add(hashMap4);

        }
        HashMap<String,Object> hashMap4 = new HashMap<>();
        hashMap4.put("name","热门综艺");
        list.add(hashMap4);
        for (int i=0;i<9;i++) {
            infolist rb = new infolist();
            rb.name = bean.getZy().get(i).getV_name();
            rb.pic = bean.getZy().get(i).getV_pic();
            rb.state = bean.getZy().get(i).getV_state();
            rb.year = bean.getZy().get(i).getV_publishyear();
            rb.vid = bean.getZy().get(i).getV_id();

            HashMap<String,Object> hashMap5 = new HashMap<>();
            hashMap5.put("name","datas");
            hashMap5.put("datas",rb);
            list.add(hashMap5);
        }

        HashMap<String,Object> hashMap5 = new HashMap<>();
        hashMap5.put("name","热门动漫");
        list.add(hashMap5);

        for (int i=0;i<9;i++) {
            infolist rb = new infolist();
            rb.name = bean.getDm().get(i).getV_name();
            rb.pic = bean.getDm().get(i).getV_pic();
            rb.state = bean.getDm().get(i).getV_state();
            rb.year = bean.getDm().get(i).getV_publishyear();
            rb.vid = bean.getDm().get(i).getV_id();

            HashMap<String,Object> hashMap6 = new HashMap<>();
            hashMap6.put("name","datas");
            hashMap6.put("datas",rb);
            list.add(hashMap6);
        }


        // The banner is set up before the grid rows are loaded.
        setupBanner(bean.getBanner());
        loadData(list);
    }
    /**
     * Clears and refills the shared list, then redraws every row. loadMoreFinish(false, false)
     * tells the recycler that the data is not empty and that no further page follows.
     */
    private void loadData(ArrayList<HashMap<String,Object>> data) {
        dataList.clear();
        dataList.addAll(data);
        adapter.notifyDataSetChanged();
        recyclerView.loadMoreFinish(false, false);
    }

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // A zero delay still posts the fetch to the next turn of the main loop instead of
            // running it inside the refresh callback.
            recyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                    net(0,baseUrl + "vodtypeall/?abc=" + AppConfig.proxyHost);
                }
            }, 0);

        }
    };

    /**
     * i becomes the request's "what" id, which each callback receives back; url is fetched as a
     * plain string.
     */
    private void net(int i, String url){

        StringRequest request = new StringRequest(url);

        RequestManager.getInstance().add(i, request, new SimpleResponseListener<String>() {
            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);

            }
            @Override
            public void onFinish(int what) {
                super.onFinish(what);

                // NoHttp calls onFinish after both success and failure, so the spinner from a
                // refresh or from the first load always stops here.
                if(refreshLayout.isRefreshing()){
                    refreshLayout.setRefreshing(false);
                }
            }
            @Override
            public void onStart(int what) {
                super.onStart(what);

            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                if(what==0){

                    // Any exception while parsing, such as a section with fewer than nine entries,
                    // is logged; the rows already on screen stay as they were.
                    try {
                        jxdata(response);
                    }catch (Exception e){
                        Log.e("home_First_wandashan", "jxdata failed", e);
                    }


                }
            }
        });

    }


    private void refreshBackground() {

        // When themeType is 4 the bar takes backgroundColor; every other value takes themeColor.
        if(MyAtion.themeType!=4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        }else{
            topView.setBackgroundColor(MyAtion.backgroundColor);
        }

        MyAtion.viewSettings.fa_f1 = false;

    }

    /**
     * Fills three parallel lists in the same order, so banner position n maps to image n, title n
     * and id n. v_id is parsed as an Integer here and sent as a Serializable "vid" extra when a
     * slide is tapped.
     */
    private void setupBanner(List<json_shouye.BannerBean> ab) {

        List list_path = new ArrayList<>();
        List<String> list_title = new ArrayList<>();
        final List list_ids = new ArrayList();

        for (json_shouye.BannerBean bean:ab) {
            list_path.add(bean.getV_spic());
            list_title.add(bean.getV_name());
            list_ids.add(Integer.valueOf(bean.getV_id()));
        }

        banner.setImages(list_path);
        //设置标题集合（当banner样式有显示title时）
        banner.setBannerTitles(list_title);
        banner.setBannerAnimation(Transformer.Default);

        //设置轮播时间
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                startActivity(new Intent().putExtra("vid",(Serializable)list_ids.get(position)).setClass(context,Activity_xiangqing.class));
            }
        });

        // The images, titles and settings above take effect only once start is called, so it must
        // come last.
        banner.start();

    }

    /**
     * The banner calls displayImage for each slide with the entry from list_path, and Glide loads
     * that path into the slide's ImageView.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            com.bumptech.glide.Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    }

}
