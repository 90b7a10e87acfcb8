/*
 * Runs the search screen. Typing fetches title suggestions. Submitting, tapping a suggestion or
 * tapping a tag opens Activity_xso_juhe with the term in the "name" extra, and submitted or
 * suggested terms are stored in a local table through UserDao_so and shown as history tags. Hot
 * tags come from AppConfig.sourceNames, fetched from a ranking page first when that list is empty.
 * Network replies share one request queue and are routed by request id: 1 for the hot list, 2 for
 * suggestions. initview must run first, since it binds every view field the other methods use.
 */
package com.norrolin.kds.so;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.adapter.SuggestAdapter;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.lei.jx_home_first;
import com.norrolin.kds.shujuku.UserDao_so;
import com.norrolin.kds.shujuku.userbean_so;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class Activity_xso extends BaseActivity {

    private MaterialSearchView searchView;
    private SuggestAdapter soadapter;
	
	/**
	 * Owned by this activity and stopped in onDestroy, so its pending work ends with the screen.
	 */
	private RequestQueue mQueue = NoHttp.newRequestQueue();
	
	ImageView ivSearchHistory;

    ImageView ivDelHistory;

    FlowLayout flHistory;

    ImageView ivSearchHot;

    FlowLayout flHot;

    RelativeLayout rlSearchHistory;

    LinearLayout llSearchHistory;
	
	/**
	 * Mirrors the history tags, newest first; whether it is empty decides if the history section
	 * is shown.
	 */
	private List<String> historyList = new ArrayList<>();
	
	 private List<String> hotList = new ArrayList<>();
	 
	 /**
	  * Holds every title from the last non-empty suggestion reply, including the first one the
	  * dropdown leaves out, so dropdown position p maps to soList index p + 1.
	  */
	 private ArrayList<String> soList = new ArrayList<>();
	
	
	/**
	 * Sends a GET for url with request id i; onSucceed routes by that id. Any exception from
	 * either parser is dropped, so a malformed reply leaves the screen as it was, and failures are
	 * ignored too.
	 */
	private void net(final int i,String url) {
        StringRequest request = new StringRequest(url);
		mQueue.add(i, request, new OnResponseListener<String>() {
				@Override
				public void onStart(int what) {

				}
				@Override
				public void onSucceed(int what, Response<String> response) {
					switch(what){
					case 1:
						try {
                            jxtab2(response.get());
                        }catch (Exception e){}
						
						break;  
						case 2:
							try {
								searchtj(response.get());	
							}catch (Exception e){	}
						  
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
	
	private  void searchtj(String sojuhe){
		// A match needs a "title" field followed later by a "year" field; only the title is kept.
		Matcher matcher = CommonUtils.regexMatcher("\"title\":\"(.*?)\"[\\s\\S]*?\"year\":\"(.*?)\"",sojuhe);
		ArrayList<String> list = new ArrayList<>();
		while (matcher.find()) {
            list.add( matcher.group(1));
			
		}
		// An empty reply keeps the previous dropdown items and soList untouched.
		if (list.isEmpty()) {
			return;
		}
				soList = list;
		String[] newString = new String[0];
		//跳过第一个结果
		String[] titles = new String[list.toArray(newString).length - 1];
        // For titles [A, B, C] the dropdown gets [B, C]; tapping position 0 then reads soList
        // index 1, which is B. A single match yields an empty dropdown.
        System.arraycopy(list.toArray(newString), 1, titles, 0, titles.length);
		
		soadapter.setItems(titles);
        searchView.setAdapter(soadapter);
		
	}
	
	
	/**
	 * Opens the results screen, which reads the term back from the "name" extra.
	 */
	private void goso(String soname){
		 Intent fenlei = new Intent().putExtra("name", soname).setClass(this, Activity_xso_juhe.class);
         startActivity(fenlei);
	}
	
	 private void addChildText(FlowLayout flowLayout, List<String> text) {
        for (int i = 0; i < text.size(); i++) {
            String t = text.get(i);
            addText(flowLayout, t, false);
        }
    }
    /**
     * Inserts each stored term at the front of both historyList and the tag layout, so rows stored
     * as [x, y] show as y, x, newest first. A database error is printed, and section visibility is
     * still set from whatever was loaded.
     */
    private void addhistoryListText() {
        List<userbean_so> list;
        try {
             UserDao_so db =new UserDao_so(this);
             list = db.getAll();
            //倒序插入
            for (userbean_so s : list) {
                String userName = s.getuName();
                historyList.add(0, userName);
                addText(flHistory, userName, true);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        initSearchHistory(historyList);
    }

    /**
     * Builds one tag: theme-coloured text on a rounded outline of the same colour. Tapping it
     * opens results for its text without touching history. addFirst puts the tag at index 0, which
     * history uses so new entries lead; hot tags are appended in list order.
     */
    private void addText(FlowLayout flowLayout, String t, boolean addFirst) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final TextView textView = (TextView) inflater.inflate(R.layout.view_textview_flowflag, flowLayout, false);
        textView.setText(t);
        textView.setTextColor(MyAtion.themeColor);
        GradientDrawable gradientDrawable0 = new GradientDrawable();
        gradientDrawable0.setCornerRadius(15); //设置4个角的弧度
        gradientDrawable0.setStroke(2,MyAtion.themeColor);
        textView.setBackground(gradientDrawable0);
        //点击标签直接打开搜索结果
		textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String name = textView.getText().toString();
					startActivity(new Intent().putExtra("name", name).setClass(Activity_xso.this, Activity_xso_juhe.class));
				
				}
		});
        if (addFirst)
            flowLayout.addView(textView, 0);
        else
            flowLayout.addView(textView);
    }

    //显示或隐藏ui
    private void initSearchHistory(List<String> ss) {
        // clearSearchHistory passes null here to hide both parts of the history section.
        if (ss == null || ss.size() <= 0) {
            rlSearchHistory.setVisibility(View.GONE);
            llSearchHistory.setVisibility(View.GONE);
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
            llSearchHistory.setVisibility(View.VISIBLE);
        }
    }
	
	//搜索记录处理
	private void saveSearchHistory(String query) {
        userbean_so user;
        try {
			UserDao_so db = new UserDao_so(this);
			// A term already stored returns here, so repeating a search adds neither a row nor a
			// second tag.
			if (db.isName(query))
				return;
            historyList.add(0, query);
            user = new userbean_so();
            user.setuName(query);
            //保存
            db.savaUser(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        addText(flHistory, query, true);
        initSearchHistory(historyList);
    }
	
	//清除所有历史记录
	private void clearSearchHistory() {
        // Memory, tags and table are all cleared; passing null afterwards hides the history
        // section.
        historyList.clear();
        flHistory.removeAllViews();
        try {
			UserDao_so db = new UserDao_so(this);
            db.clearTableData();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        initSearchHistory(null);
    }

    //获取热门搜索
    private void jxtab2(String response){
         // After this parse, the tags are taken from AppConfig.sourceNames, the same list initview
         // reads directly when it is already filled.
         jx_home_first.jx_home_setsearchhot(Jsoup.parse(response));

        hotList.addAll(AppConfig.sourceNames);
        addChildText(flHot, hotList);


    }
	
	
	@Override
	protected int setLayoutId() {
		return R.layout.activity_xso;
	}

	@Override
	protected void initview() {
		findViewById(R.id.xso_back).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					finish();
				}
			});
			
			//搜索框
			//左边的搜索按钮
			findViewById(R.id.edit_search).setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View v) {
						searchView.showSearch();
					}
			});

		RelativeLayout topbiao=findViewById(R.id.fenlei_topview);

		View view = findViewById(R.id.zhezhao_beijing);
		view.setVisibility(View.GONE);
		findViewById(R.id.zhezhao_top).setVisibility(View.GONE);


		View yejiang =findViewById(R.id.beijing_yejiang);
		yejiang.setVisibility(View.GONE);
		searchView=findViewById(R.id.sovc_search);
		searchView.setAdapter(soadapter);
		soadapter = new SuggestAdapter(this, new String[0]);


		searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
				@Override
				public boolean onQueryTextChange(String newText) {
					// Only non-empty text sends a request, with the text passed through
					// Uri.encode. Every change sends one, and each reply replaces the dropdown
					// items.
					if(newText.length() > 0){
						net(2, "https://movie.douban.com/j/subject_suggest?q=" + Uri.encode(newText));
					}
					return false;
				}

				@Override
				public boolean onQueryTextSubmit(String query) {
					// An empty submit shows a toast and neither navigates nor saves.
					if(query.length() < 1){
						Toast.makeText(Activity_xso.this,"输入关键字",Toast.LENGTH_SHORT).show();
						return false;
					}
					// Opens results before storing the term, so a term already in history still
					// navigates.
					goso(query);
					saveSearchHistory(query);
					return false;
				}
			});
			
			//搜索建议列表的点击事件
			searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
					// The + 1 matches the first title that searchtj leaves out of the dropdown.
					goso(soList.get(position + 1));
					saveSearchHistory(soList.get(position + 1));
				}
			});
			
			//搜索历史和热门搜索
			ivSearchHistory = (ImageView) findViewById(R.id.iv_search_history);
			ivDelHistory = (ImageView) findViewById(R.id.iv_del_history);
			flHistory = (FlowLayout) findViewById(R.id.fl_history);
			ivSearchHot = (ImageView) findViewById(R.id.iv_search_hot);
			flHot = (FlowLayout) findViewById(R.id.fl_hot);
			rlSearchHistory = (RelativeLayout) findViewById(R.id.rl_search_history);
			llSearchHistory = (LinearLayout) findViewById(R.id.ll_search_history);
			ivDelHistory.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						clearSearchHistory();
					}
				});

			// Theme type 4 paints the header with the background colour and shows the yejiang
			// view; every other type uses the theme colour.
			if(MyAtion.themeType != 4){
				topbiao.setBackgroundColor(MyAtion.themeColor);
			}else{
				topbiao.setBackgroundColor(MyAtion.backgroundColor);
				yejiang.setVisibility(View.VISIBLE);
			}
			
			addhistoryListText();
			
			// The ranking page is fetched only while AppConfig.sourceNames is empty; otherwise its
			// entries become the hot tags at once.
			if(AppConfig.sourceNames.size() == 0){
				net(1,"https://v.qq.com/biu/ranks/?t=hotsearch&channel=rank");
			}else {
				hotList.addAll(AppConfig.sourceNames);
				addChildText(flHot, hotList);
			}
	}
	
	
	@Override
    public void onBackPressed() {
        // Back first closes an open search overlay; only a second press leaves the screen.
        if (searchView.isSearchOpen()) {
            searchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mQueue.stop();
	}

	
	

//热词
	//热词排行Json转实体
	private static class jsontabs {

		/**
		 * Gson helpers for objects with a single "hot" field. The keyed variants first read the
		 * value under key and return null or an empty list when the outer JSON can't be parsed or
		 * lacks that key.
		 */
		private String hot;

		public String getHot() {
			return hot;
		}

		public void setHot(String hot) {
			this.hot = hot;
		}

		public static List<jsontabs> arrayjsontabsFromData(String str) {

			Type listType = new TypeToken<ArrayList<jsontabs>>() {
			}.getType();

			return new Gson().fromJson(str, listType);
		}


		public static jsontabs objectFromData(String str, String key) {

			try {
				JSONObject jsonObject = new JSONObject(str);

				return new Gson().fromJson(jsonObject.getString(key), jsontabs.class);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return null;
		}

		public static jsontabs objectFromData(String str) {

			return new Gson().fromJson(str, jsontabs.class);
		}

		public static List<jsontabs> arrayjsontabsFromData(String str, String key) {

			try {
				JSONObject jsonObject = new JSONObject(str);

				Type listType = new TypeToken<ArrayList<jsontabs>>() {
				}.getType();

				return new Gson().fromJson(jsonObject.getString(key), listType);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			return new ArrayList();
		}
	}
	
}
