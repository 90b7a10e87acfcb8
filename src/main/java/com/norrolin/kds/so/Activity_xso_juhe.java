/*
 * Sends one search term to nine result sources and shows each source that returns results as its
 * own tab. initview binds the views, then sends requests 0 to 7, setting mlinetype to each
 * source's line base before geturl builds its URL, and finally request 8 against
 * AppConfig.vodHost. Each reply goes to jxdata, which either follows a redirect page with a new
 * request or turns the reply into an infolist list and adds a fragment_so_xq tab. When engineCount
 * falls to zero the spinner hides, and if no tab was added the screen closes.
 */
package com.norrolin.kds.so;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.chuanshanjia.BannerAdLoader;
import com.norrolin.kds.adapter.MyViewPagerAdapter;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_fenlei;
import com.norrolin.kds.lei.jx_home_fenleiinfo;
import com.yanzhenjie.nohttp.rest.CacheMode;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

public class Activity_xso_juhe extends BaseActivity {

    private MyViewPagerAdapter viewPagerAdapter;
    private String mName;
	private String mlinetype;
	private boolean isyichang = false;
	/**
	 * Page number placed into the URLs of sources 1 to 7.
	 */
	private int yema = 1;
	/**
	 * Serves both as the loop bound in initview and as the countdown in onFinish. Engine 8 and
	 * every redirect follow-up add one, and every finished request takes one off.
	 */
	private int engineCount = 8; //搜索引擎数量
	private ProgressBar loading; 
	/**
	 * Set in onDestroy so onFinish shows the no-results toast only while the screen has not been
	 * destroyed.
	 */
	private boolean IsFinish = false;
	private String utfmName;
    private BannerAdLoader banner_csj;


	    /**
	     * Source 8 gets an empty line base; other types pass their entry from AppConfig.getLines,
	     * so type must be a valid index into that list.
	     */
	    private void addFragment(String title,ArrayList<infolist> infolist, int type) {
			if(type==8){
				viewPagerAdapter.addFragment(title, new fragment_so_xq("", mName,type, infolist));
			}else {
				viewPagerAdapter.addFragment(title, new fragment_so_xq((String) AppConfig.getLines(this).get(type), mName,type, infolist));
			}
    }

	private void initViewPager(){
		ViewPager mViewPager = (ViewPager) findViewById(R.id.sojuhe_ViewPager);
		// A limit of 10 keeps the pages on either side alive, so tabs for all nine sources keep
		// their state while swiping.
		mViewPager.setOffscreenPageLimit(10);
		viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(viewPagerAdapter);
		TabLayout tabLayout = (TabLayout) findViewById(R.id.sojuhe_tabLayout);
		tabLayout.setupWithViewPager(mViewPager);
		loading = (ProgressBar) findViewById(R.id.loading);
	}
    
	/**
	 * Queues url on the shared RequestManager with i as the request id, which jxdata later uses as
	 * the source type.
	 */
	private void net(final int i, String url) {
		StringRequest headerRequest = new StringRequest(url);
		if(isyichang){
		headerRequest.setCacheMode(CacheMode.NONE_CACHE_REQUEST_NETWORK);
		headerRequest.setCacheKey(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + url.hashCode());
		}
		//添加到请求队列
		RequestManager.getInstance().add(
			i, headerRequest, new SimpleResponseListener<String>() {
				@Override
				public void onStart(int what) {
					super.onStart(what);
				}
				@Override
				public void onSucceed(int what, Response<String> response) {
					super.onSucceed(what, response);
					// Every engine's answer is parsed, and parse errors are swallowed.
					switch(what){
						default: 
							try {
								jxdata(response,what);
							}catch (Exception e){}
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
					// Runs after success or failure alike, so each request, including redirect
					// follow-ups, takes one off. Example: nine requests plus one redirect means
					// the spinner hides only after the tenth finish.
					engineCount--;
					if (engineCount < 1) {
						loading.setVisibility(View.GONE);
						// With no tab at all the screen closes itself.
						if(viewPagerAdapter.getCount() < 1){
							finish();
							if(!IsFinish){
                                Toast.makeText(Activity_xso_juhe.this, "暂无资源，请缩减搜索关键字重试", Toast.LENGTH_SHORT).show();
                            }
						}
					}
				}
			});
	}
    
	private void jxdata(Response<String> response,int type){
		ArrayList<infolist> infolist;
		String sojuhe = response.get();
		// A reply containing either marker text is treated as a redirect page. The
		// window.location.href target is appended to the source's line base and requested again
		// under the same id. engineCount is raised first, so this request's own finish does not
		// end the countdown early. Without a match the reply is dropped.
		if(sojuhe.contains("跳转中") || sojuhe.contains("检测中")){
			Matcher matcher = CommonUtils.regexMatcher("window.location.href =\"(.*?)\"; ",sojuhe);
			if(matcher.find()){
				engineCount++;
				net(type, (String) AppConfig.getLines(this).get(type) + matcher.group(1));
			}
		}else {
            if (type == 8) {
                List<json_fenlei> json_fenleiList = json_fenlei.arrayjson_fenleiFromData(sojuhe);
                ArrayList<infolist> iflist = new ArrayList<infolist>();
                for (json_fenlei jf : json_fenleiList) {
                    infolist iff = new infolist();
                    iff.name = jf.getV_name();
                    iff.pic = jf.getV_pic();
                    iff.url = String.valueOf(jf.getV_id());
                    iff.year = jf.getV_publishyear();
                    // Episode label from v_state: 0 gives "完结", 1 to 99999 gives "更新至N集", -1 gives
                    // nothing, anything else gives "更新至N" without the unit. For example, state 12
                    // becomes "更新至12集" followed by a line with the year.
                    String bj = jf.getV_state() == 0 ? "完结" : jf.getV_state() > 0 && jf.getV_state() < 100000 ? "更新至"+jf.getV_state()+"集" : jf.getV_state() == -1 ? "" : "更新至"+jf.getV_state();
                    String xx = "\n年份:"+jf.getV_publishyear();
                    iff.statestring = bj + xx;
                    iflist.add(iff);
                }
                // A source with no entries adds no tab.
                if (iflist.size() < 1) return;
                String tit = (String) AppConfig.getCategoryCodes().get(type);
                addFragment(tit, iflist, type);
            } else {
                infolist = jx_home_fenleiinfo.jx_home_getsolist(sojuhe, type, this);
                if (infolist.size() < 1) return;
                String title = (String) AppConfig.getCategoryCodes().get(type);
                addFragment(title, infolist, type);
            }
		}}
        
        
	/**
	 * Encodes mName as UTF-8 and builds the search URL for one source. Sources 1 to 7 start with
	 * mlinetype, so the caller must set it to that source's line base first. Sources 0 and 8 use
	 * fixed hosts, and an unknown type gives an empty string.
	 */
	public String geturl(int linetype){
		try {
            utfmName = URLEncoder.encode(mName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
		switch (linetype) {
			case 0:
				return "https://api.so.360kan.com/index?force_v=1&kw=" + utfmName + "&from=&pageno=1&v_ap=1&tab=all";
			case 1:
				return mlinetype + "/mogai_api.php/v1.vod?page=" + yema + "&limit=10&wd=" + utfmName;
			case 2: 
				return mlinetype + "/search/"  + utfmName + "-" + yema + ".html";
			case 3:
				return mlinetype + "/vod-search-pg-" + yema + "-wd-" + utfmName + ".html";
			case 4:
			case 5:
			case 6:
			case 7:
				return mlinetype + "/vod-search-wd-" + utfmName + "-p-" + yema + ".html";
            case 8:
                return AppConfig.vodHost + "vodsearch/?vname=" + utfmName + "&abc=" + AppConfig.proxyHost;

			default:return "";
		}
	}
        
	@Override
	protected int setLayoutId() {
		return R.layout.activity_xso_juhe;}
        
	@Override
    protected void initview() {
		TextView title = (TextView) findViewById(R.id.sojuhe_title);
		mName = getIntent().getStringExtra("name");
		title.setText(mName);
        RelativeLayout topbiao=findViewById(R.id.sojuhe_topview);
		View view = findViewById(R.id.sojuhe_zhezhao_beijing);
		view.setVisibility(View.GONE);
		findViewById(R.id.sojuhe_zhezhao_top).setVisibility(View.GONE);
		View yejiang =findViewById(R.id.sojuhe_beijing_yejiang);
		yejiang.setVisibility(View.GONE);
		if(MyAtion.themeType != 4){
            topbiao.setBackgroundColor(MyAtion.themeColor);
        }else{
            topbiao.setBackgroundColor(MyAtion.backgroundColor);
            yejiang.setVisibility(View.VISIBLE);
        }
		ImageButton sojuhe_fanhui =(ImageButton)findViewById(R.id.sojuhe_back);
		sojuhe_fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
		initViewPager();
		loading.setVisibility(View.VISIBLE);
		viewPagerAdapter.removeAllFragments();
		for (int i = 0; i < engineCount; i++) {
			// Must be assigned before geturl(i), which reads it for sources 1 to 7.
			mlinetype = (String) AppConfig.getLines(this).get(i);
			net(i, geturl(i));
		}
		engineCount++;
		net(8, geturl(8));
        // The banner is loaded after all requests are sent and released in onDestroy.
        FrameLayout banner_container = findViewById(R.id.banner_container);
        banner_csj = new BannerAdLoader(this, banner_container);
        banner_csj.reload();
	}
        
	@Override
    protected void onDestroy() {
		super.onDestroy();
		// Set before cancelling requests, so a late onFinish skips the no-results toast.
		IsFinish = true;
		RequestManager.getInstance().cancelAll(); //页面销毁时停止所有请求
        if (banner_csj != null) {
            banner_csj.destroy();
        }
	}
}
