/*
 * Builds a personal-centre page as a list of menu rows. Each row is a map holding a "name" label
 * and a "pic" drawable id, and a tap is handled by the row's position. onAttach stores the
 * context. onCreateView inflates the layout once and reuses that root on later calls. initView
 * fills the rows, binds the adapter and applies theme styling through refreshView. Theme values
 * are read from static settings on MyAtion, and onStart repeats the styling only while the fa_f3
 * flag is set.
 */
package com.norrolin.kds.shouye;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.ad.chuanshanjia.RewardVideoLoader;
import com.norrolin.kds.adapter.adapter_menu;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CacheManager;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.FileUtils;
import com.norrolin.kds.pifu.Activity_pifu;
import com.norrolin.kds.shujuku.jilu.Activity_jilu;
import com.norrolin.kds.shujuku.jilu.Activity_shoucang;
import com.norrolin.kds.shujuku.jilu.Activity_shuqian;
import com.norrolin.kds.x5.Activity_webview;
import com.norrolin.kds.xunlei.Activity_xunleijx;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class home_geren extends Fragment {
 
    private View rootView; 
    private SwipeRecyclerView recyclerView;
    private adapter_menu adapter;
    /**
     * Row order here defines the positions tested by the click switch, so inserting or removing a
     * row in initMenuData shifts every case below it. The adapter receives this same list, so
     * label edits made here reach the screen after a notify call.
     */
    private ArrayList<HashMap<String, Object>> menuItems=new ArrayList<>();
    private Context context;
    private ProgressDialog progressDialog; 
	/**
	 * Each case wraps its work in a try that swallows every exception. A failed launch, such as an
	 * intent no activity can handle, therefore leaves the page unchanged and shows no message.
	 */
	private OnItemClickListener itemClickListener = new OnItemClickListener() { 
        @Override
        public void onItemClick(View itemView, int position) { 
        	// Positions follow the order in initMenuData, from 0 for favourites through 10 for the
        	// disclaimer. Case 11 can only be reached when the optional twelfth row was added,
        	// that is when defaultLine is not "0".
        	switch(position){
        		case 0: 
        			try{
        		 	startActivity(new Intent(context, Activity_shoucang.class));
        		 	}catch (Exception e1){ }
        			break;
        		case 1:
        			try{
					startActivity(new Intent(context, Activity_jilu.class));
						}catch (Exception e1){ }
					break;
				case 2:
					try{
						startActivity(new Intent(context, Activity_shuqian.class));
					}catch (Exception e1){ }
					break;
				case 3:
					try{
						//磁力下载入口
						startActivity(new Intent(context, Activity_xunleijx.class));
					}catch (Exception e1){ } 
					break;
				case 4:
					try{ 
						startActivity(new Intent(context, Activity_pifu.class));

					}catch (Exception e1){ }
					break;
				case 5:
					try{
						Intent share_intent = new Intent();
						share_intent.setAction(Intent.ACTION_SEND);
						share_intent.setType("text/plain");
						share_intent.putExtra(Intent.EXTRA_SUBJECT, "分享2"); 
						// The shared text is the app name followed by the backupHost value, and
						// the chooser lets the user pick the receiving app.
						share_intent.putExtra(Intent.EXTRA_TEXT,CommonUtils.getAppName(context)+" 下载地址:"+AppConfig.backupHost); 
						share_intent = Intent.createChooser(share_intent, "分享");
						startActivity(share_intent); 
					}catch (Exception e1){ }
					break;
				case 6:
					try{
						if(MyAtion.viewSettings.isx5){
							Toast.makeText(context,  "已经成功加载X5内核",Toast.LENGTH_SHORT).show(); 
							// The label is rewritten from the current flag value rather than the
							// value seen when the list was built. notifyItemChanged then redraws
							// only this row.
							menuItems.get(position).put("name", "x5内核加载成功");
							adapter.notifyItemChanged(position);
						}else {  
							new AlertDialog.Builder(context)
								.setPositiveButton("手动加载", new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialogInterface, int i) {  
									// The web view activity reads the page to open from the "url"
									// extra.
									context.startActivity(new Intent().putExtra("url", " http://debugtbs.qq.com/").setClass(context, Activity_webview.class));
								
								}
							}).setNegativeButton("关闭APP", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialogInterface, int i) {  
									// System.exit ends the whole process, not just this screen.
									System.exit(0);
								}
							}).setTitle("提示").setMessage("X5播放器内核加载失败，可手动加载单击[安装线上内核]或选择内置播放器观看！").create().show();
						}
					}catch (Exception e1){ }
					break;
				case 7:
					try{
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW"); 
						Uri content_url = Uri.parse(AppConfig.backupHost);   
						intent.setData(content_url);
						startActivity(intent);
					}catch (Exception e1){ }
					break;
				case 8:
					try{
						new AlertDialog.Builder(context)
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialogInterface, int i) {
									// The clearing work runs on a new thread because Glide's
									// clearDiskCache must not be called on the main thread.
									new Thread(new Runnable(){
										@Override
										public void run(){
											Glide.get(context).clearDiskCache();
											CacheManager.clearAllCache(context);
											FileUtils.deleteDir(AppConfig.downloadDir+"bt/");
										}
								}).start();
									// The label is reset to zero as soon as the user confirms,
									// without waiting for the background deletion to finish.
									menuItems.get(position).put("name", "清除缓存(0)"); 
									adapter.notifyItemChanged(position);
								}
							}).setNegativeButton("取消", null).setTitle("提示").setMessage("是否清除缓存？").create().show();
					}catch (Exception e1){ }
					break;
				case 9:
					try{
						new AlertDialog.Builder(context)
                                .setPositiveButton("看看，也许用的着", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) { 
										// Constructing the loader is the whole action here, and
										// its instance is not kept.
										new RewardVideoLoader(context); 
                                    }
                                }).setNegativeButton("不要", null).setTitle("永久免费，请支持一下").setMessage("只需观看一次广告，本次程序退出前不再出现任何广告！").create().show();
					}catch (Exception e1){ }
					break;
				case 10:
					try{
						new AlertDialog.Builder(context)
                                .setPositiveButton("发送邮件", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int i) {
										// ACTION_SENDTO with a mailto URI limits the handlers to
										// mail apps. The inner try keeps the dialog callback from
										// throwing when none is installed.
										final Intent intent = new Intent(Intent.ACTION_SENDTO);
										intent.setData(Uri.parse("mailto:feedback@mail.example"));
										intent.putExtra(Intent.EXTRA_SUBJECT, CommonUtils.getAppName(context)+"问题反馈");
										intent.putExtra(Intent.EXTRA_TEXT, CommonUtils.getAppName(context)+"问题反馈");
										try{
                                        startActivity(intent);
										}catch (Exception e1){ }
                                    }
                                }).setTitle("免责声明").setMessage("本APP所有作品片源来自互联网公开渠道，影视版权均归原公司所有，如有侵犯版权，请与管理员联系，我们将立即删除.使用过程中有任何问题请加群或发送邮件反馈,邮箱:feedback@mail.example").setNegativeButton("复制邮箱地址", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
								Toast.makeText(context,"复制成功",Toast.LENGTH_SHORT).show();
								// Copies the same address shown in the message to the clipboard as
								// plain text.
								ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
								ClipData clip = ClipData.newPlainText("text", "feedback@mail.example"); 
								cmb.setPrimaryClip(clip);
								}
                                }).setNeutralButton("取消", null).create().show();
					}catch (Exception e1){ }
					break;
				case 11:
					try{ 
                       // joinQqGroup returns false when the launch throws, and that case shows the
                       // not-installed toast.
                       if(!joinQqGroup(AppConfig.defaultLine)){
						   Toast.makeText(context,  "未安装手Q或安装的版本不支持",Toast.LENGTH_SHORT).show(); 
                       }
                        }catch (Exception e1){ }
					break;
        		default: 
        		break; 
        	}
        }
    };

 
    @Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// When the fragment's view is requested again, the cached root is first removed from its
		// old parent, because a view can have only one parent. initView runs only on first
		// inflation, so rows are never appended to menuItems twice.
		if (rootView != null) {
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		} else {
			rootView = inflater.inflate(R.layout.activity_geren, null);
			initView(rootView);
		}
		return rootView;
	}

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
	
	/**
	 * Relies on context having been set by onAttach. initMenuData must run before the adapter is
	 * built. refreshView must run after both, because it notifies the adapter and reads rootView.
	 */
	public void initView(View v) {
	TextView tv_appname = (TextView) v.findViewById(R.id.geren_id); 
	// The header shows the app name, a line break, then "V" and the version name, for example
	// "AppName\nV1.2".
	tv_appname.setText(CommonUtils.getAppName(context)+"\nV"+CommonUtils.getVersionName(context));
	
	recyclerView =  v.findViewById(R.id.geren_recycler);
	recyclerView.setLayoutManager(new LinearLayoutManager(context));
	recyclerView.setOnItemClickListener(itemClickListener); 
	initMenuData(); 
	adapter = new adapter_menu(context, menuItems);
	recyclerView.setAdapter(adapter);  
	refreshView();
}  

	/**
	 * Always appends eleven rows and adds a twelfth only when defaultLine is not "0". The cache
	 * label falls back to "0" if getCacheSize throws, giving a row such as "清除缓存（0)".
	 */
	private void initMenuData() { 
	HashMap<String, Object> item1 = new HashMap<>();
	item1.put("name", "收藏管理"); 
	item1.put("pic", R.mipmap.menu_shoucang2);
	menuItems.add(item1); 
	HashMap<String, Object> item2 = new HashMap<>();
	item2.put("name", "历史记录"); 
	item2.put("pic", R.mipmap.menu_time); 
	menuItems.add(item2);
	HashMap<String, Object> item3 = new HashMap<>();
	item3.put("name", "书签管理"); 
	item3.put("pic", R.mipmap.menu_shuqian); 
	menuItems.add(item3);
	HashMap<String, Object> item4 = new HashMap<>();
	item4.put("name", "磁力解析");
	item4.put("pic", R.mipmap.menu_cili);
	menuItems.add(item4);
	HashMap<String, Object> item5 = new HashMap<>();
	item5.put("name", "设置皮肤");
	item5.put("pic", R.mipmap.menu_zhuti);
	menuItems.add(item5);
	HashMap<String, Object> item6 = new HashMap<>();
	item6.put("name", "一键分享");
	item6.put("pic", R.mipmap.menu_share);
	menuItems.add(item6);
	HashMap<String, Object> item7 = new HashMap<>();
	if (MyAtion.viewSettings.isx5){
		item7.put("name", "x5内核加载成功");
	}else{
		item7.put("name", "x5内核加载失败");
	}  
	item7.put("pic", R.mipmap.menu_tishi);
	menuItems.add(item7);
	HashMap<String, Object> item8 = new HashMap<>();
	item8.put("name", "下载地址"); 
	item8.put("pic", R.mipmap.menu_downurl);
	menuItems.add(item8);
	String cache = "0";
	try{	cache = CacheManager.getCacheSize(context);}catch (Exception E){}
	HashMap<String, Object> item9 = new HashMap<>();
	item9.put("name", "清除缓存（"+cache+")");
	item9.put("pic", R.mipmap.menu_del);
	menuItems.add(item9);
	HashMap<String, Object> item10 = new HashMap<>();
	item10.put("name", "免除广告");
	item10.put("pic", R.mipmap.menu_mad);
	menuItems.add(item10);
	HashMap<String, Object> item11 = new HashMap<>();
	item11.put("name", "免责声明");
	item11.put("pic", R.mipmap.menu_mianze);
	menuItems.add(item11);
	// The group row is appended last, so when present it sits at position 11, which matches case
	// 11 above.
	if(!AppConfig.defaultLine.equals("0")){
		HashMap<String, Object> item12 = new HashMap<>();
		item12.put("name", "异常用户反馈群");
	item12.put("pic", R.mipmap.menu_qq);
	menuItems.add(item12);
	}
	}

	/**
	 * Reapplies theme-dependent styling and then clears fa_f3, so onStart does not repeat
	 * the work until the flag is set again.
	 */
	private void refreshView(){
		adapter.notifyDataSetChanged();
		// The previous divider is removed before the new one is added, so repeated refreshes swap
		// the decoration instead of stacking dividers.
		recyclerView.removeItemDecoration(itemDecoration);
		itemDecoration = createItemDecoration();
		recyclerView.addItemDecoration(itemDecoration);   
		// Theme type 4 paints the top bar with backgroundColor, and every other type uses
		// themeColor. The same test picks the divider colour in createItemDecoration.
		if(MyAtion.themeType!=4)//设置风格色条颜色
		((RelativeLayout) rootView.findViewById(R.id.geren_toplayout)).setBackgroundColor(MyAtion.themeColor);
		else
		((RelativeLayout) rootView.findViewById(R.id.geren_toplayout)).setBackgroundColor(MyAtion.backgroundColor);
		MyAtion.viewSettings.fa_f3=false;		
	}
	
	@Override
	public void onStart() {
		super.onStart();
		// Styling is redone only while another screen has left fa_f3 set, and refreshView clears
		// it again.
		if(MyAtion.viewSettings.fa_f3)refreshView();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		this.progressDialog = new ProgressDialog(context);
	}
 
	/**
	 * Holds the decoration currently attached, so refreshView can remove exactly that one before
	 * adding its replacement.
	 */
	protected RecyclerView.ItemDecoration itemDecoration;
	protected RecyclerView.ItemDecoration createItemDecoration() {
		// Theme type 4 uses the item_fengexian_yejian divider colour, and all other types use
		// item_fengexian. The remaining arguments, 0 and 1, are passed unchanged in both branches.
		if (MyAtion.themeType  == 4) {
			return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.item_fengexian_yejian), 0, 1);
		} else {
			return new DefaultItemDecoration(ContextCompat.getColor(context, R.color.item_fengexian), 0, 1);
		}
	} 
 
	/**
	 * Appends key unencoded to a fixed URI prefix and tries to open it. Returns true as soon as
	 * startActivity returns, and false if it throws, for example when no installed app handles the
	 * scheme.
	 */
	public boolean joinQqGroup(String key) {
    	Intent intent = new Intent();
    	intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
    	try {
    		startActivity(intent);
    		return true;
    	} catch (Exception e) { 
    		// 未安装手Q或安装的版本不支持
    		return false;
    	}
    }

}
