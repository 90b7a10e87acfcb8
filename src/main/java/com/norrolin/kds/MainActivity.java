/*
 * Runs the app's main screen: a ViewPager of five tab fragments kept in step with a
 * NavigationTabBar, plus start-up network calls that fill AppConfig. initview requests runtime
 * permissions, registers the activity in MyAtion and wires the pager and tabs. It then sends
 * request 1 (version and config) only while AppConfig.cachedValue is empty, and request 2 (the
 * name/URL list) only while AppConfig.infoList is empty. The version reply can open an update
 * dialog whose buttons run downloadApk, which writes progress into that dialog and then calls
 * installApk. onStart recolors the tab bar from MyAtion.themeType while the shared ac_main flag is
 * set, and onDestroy and openMainActivity2 set the shared flags back to true.
 */
package com.norrolin.kds;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.norrolin.kds.ad.NativeAdLoader;
import com.norrolin.kds.ad.chuanshanjia.AdSdkInitializer;
import com.norrolin.kds.download.DownloadErrorListener;
import com.norrolin.kds.download.DownloadManager;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.gongju.RequestManager;
import com.norrolin.kds.gongju.ResponseDecoder;
import com.norrolin.kds.gongju.SignatureUtils;
import com.norrolin.kds.lei.infolist;
import com.norrolin.kds.lei.json_weigui;
import com.norrolin.kds.lei.json_yanzheng;
import com.norrolin.kds.shouye.home_First1;
import com.norrolin.kds.shouye.home_First_wandashan;
import com.norrolin.kds.shouye.home_Second;
import com.norrolin.kds.shouye.home_faxian;
import com.norrolin.kds.shouye.home_geren;
import com.norrolin.kds.shouye.home_youxizhibo;
import com.yanzhenjie.nohttp.Headers;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import devlight.io.library.ntb.NavigationTabBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity {

    /**
     * The fragment fields are created once in initview and returned by TabPagerAdapter.getItem, so
     * a position gets the same instance each time the pager asks for it.
     */
    private home_faxian discoverFragment;
    private home_First1 firstFragment;
    /**
     * Hex strings assigned together with the int tab colors in applyTabColors, with one set of
     * values per theme.
     */
    String bgColorHex;
    String inactiveColorHex;        //没选中
    String activeColorHex;          //选中
    private NavigationTabBar tabBar;
    private TextView fulizhuanqvc;
    private home_geren personalFragment;
    private home_youxizhibo gameLiveFragment;
    private home_First_wandashan wandashanFragment;
    private home_Second secondFragment;
    private String weiguiJson;
    /**
     * Int colors that applyTabColors computes and then pushes to tabBar at its end.
     */
    int barInactiveColor;
    int barBackgroundColor;
    int colorActive;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_main;
    }
    /**
     * Views of the update dialog, assigned in showUpdateDialog. The download listener and
     * installApk read them, so they only hold views once that dialog has been shown.
     */
    private ProgressBar updataNowProgressBar;
    private Button dialog_yes;
    private Button dialog_no;
    private Button dialog_close;
    /**
     * Set by the download listener's onFinish, and read by installApk to build the File it hands
     * to the installer.
     */
    private String apkPath;
    private Button dialog_anzhuang;
    private TextView up_text_title;

    /**
     * Set from the isup field of the version reply, where any value other than "0" makes it true.
     * showUpdateDialog then labels the close button 退出 and makes it end the process instead of
     * dismissing.
     */
    private boolean Update_type_need = false; //如果有更新版本显示强制更新标志

    /**
     * Queues a string request on RequestManager, using type as the what code, so the shared
     * listener below can route the reply: 1 goes to handleVersionResponse and 2 to decoding and
     * loadWeiguiList. Other codes are ignored on success, and failures only call the superclass.
     */
    private void request(int type,String urlkk) {
        //创建请求对象
        StringRequest request = new StringRequest(urlkk);
        RequestManager.getInstance().add(type, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);

                switch (what) {
                    case 1: //更新
                        // Parse errors or null fields in the version JSON are caught and logged
                        // here, so a bad reply can leave AppConfig partly filled rather than
                        // crashing the activity.
                        try {
                            handleVersionResponse(response);
                        }
                        catch (Exception e)
                        {
                            Log.e("---", "version response handling failed", e);
                        }
                        break;
                    case 2: //违规地址
                        try {
                            String json_new=response.get();
                            // If decoding throws, json_new keeps the raw body and that is parsed
                            // instead.
                            try {
                                ResponseDecoder decoder = new ResponseDecoder();
                                json_new = decoder.decode(json_new);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Stored so that a later initview call, when AppConfig.infoList is
                            // already filled, can pass it to loadWeiguiList again.
                            weiguiJson=json_new;
                            loadWeiguiList(weiguiJson);


                        } catch (Exception e) {

                        }
                        break;
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
            }
        });

    }


    @Override
    protected void initview() {
        // The permission request starts first, but both of its callbacks are empty, so the rest of
        // initview runs whatever the user answers.
        requestPermissions();

        // Static reference to this activity. onDestroy clears it only while it still points here,
        // so a newer instance is not wiped.
        MyAtion.mainActivity = this;


        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        final ViewPager viewPager = findViewById(R.id.home_ViewPager);
        viewPager.setAdapter(adapter);
        tabBar = findViewById(R.id.ntb);
        Log.e("---","sdk="+AdSdkInitializer.getAdManager().getSDKVersion());
        Log.e("---","sha1="+SignatureUtils.getSha1(this));
        // Five models with transparent colors, in the same order as TabPagerAdapter's positions 0
        // to 4 (home, TV live, game live, discover, me), matching its getCount of 5.
        final ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.mipmap.bar_home), Color.parseColor("#00000000") )
                .title("首页").build());
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.mipmap.bar_live), Color.parseColor("#00000000") )
                .title("电视直播").build());
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.mipmap.bar_zhibo), Color.parseColor("#00000000") )
                .title("游戏直播").build());
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.mipmap.bar_faxian), Color.parseColor("#00000000") )
                .title("发现").build());
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.mipmap.bar_geren), Color.parseColor("#00000000") )
                .title("我的").build());

        tabBar.setModels(models);
        // Binds the bar to the pager and starts on index 0, the home tab.
        tabBar.setViewPager(viewPager, 0);
        // getItem returns these fields when the pager requests a page, so each must hold a
        // fragment before that happens or the pager would receive null.
        firstFragment = new home_First1();
        wandashanFragment = new home_First_wandashan();
        secondFragment = new home_Second();
        personalFragment = new home_geren();
        gameLiveFragment = new home_youxizhibo();
        discoverFragment = new home_faxian();

        //拿着两个地址去请求数据
        if (AppConfig.cachedValue.equals("")) {
            // cachedValue is assigned from upurl in handleVersionResponse, so once a reply with a
            // non-empty upurl arrives, later MainActivity instances in the same process skip this
            // request.
            request(1, AppConfig.apiHost + "v.php?w=" + AppConfig.appName);
        }

        if (AppConfig.infoList.size() == 0) {
            //名称 和 url
            request(2, AppConfig.apiHost + "api/weigui.php?w=" + AppConfig.appName);
        } else {
            // Reparses the stored JSON. loadWeiguiList appends without clearing, so every call
            // adds its entries to whatever AppConfig.infoList already holds.
            loadWeiguiList(weiguiJson);
        }
        // fulizhuanqvc   填充推广码
        fulizhuanqvc = findViewById(R.id.home_fulitxtvc);
        // A click copies AppConfig.currentPlayer to the clipboard and shows a dialog whose 领取
        // button opens an alipays: deep link. When no clipboard service is returned, nothing is
        // copied and the code is shown in the message so it can be typed.
        fulizhuanqvc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", AppConfig.currentPlayer);
                if (cmb == null) {
                    new AlertDialog.Builder(MainActivity.this)
                            .setNeutralButton("关闭",null)
                            .setNegativeButton("领取", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // startActivity throws when no installed app handles the
                                    // alipays: scheme, and the toast then tells the user to search
                                    // and paste by hand.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse("alipays://platformapi/startapp?appId=20001003&clientVersion=3.7.0.0718");
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }catch (Exception e){
                                        Toast.makeText(MainActivity.this,"打开支付宝首页搜索框粘贴领取",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setTitle("支付宝福利").setMessage("打开支付宝首页搜索(" + AppConfig.currentPlayer + ")即可领取超大红包")
                            .setCancelable(false).create()
                            .show();
                } else {
                    cmb.setPrimaryClip(clip);
                    new AlertDialog.Builder(MainActivity.this)
                            .setNeutralButton("关闭",null)
                            .setNegativeButton("领取", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same fallback as the branch above: a missing handler for the
                                    // link turns into a toast instead of a crash.
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction("android.intent.action.VIEW");
                                        Uri content_url = Uri.parse("alipays://platformapi/startapp?appId=20001003&clientVersion=3.7.0.0718");
                                        intent.setData(content_url);
                                        startActivity(intent);
                                    }catch (Exception e){
                                        Toast.makeText(MainActivity.this,"打开支付宝首页搜索框粘贴领取",Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .setTitle("支付宝福利").setMessage("搜索码(" + AppConfig.currentPlayer + ")复制成功,打开支付宝首页粘贴搜索即可领取超大红包")
                            .setCancelable(false).create()
                            .show();

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Another instance may already have replaced the static reference, and this check avoids
        // nulling it out.
        if (MyAtion.mainActivity == this) {
            MyAtion.mainActivity = null;
        }
        // Resetting ac_main makes the next MainActivity's onStart apply tab colors again. The
        // other flags are reset in the same way that openMainActivity2 does.
        MyAtion.viewSettings.ac_main = true;
        MyAtion.viewSettings.ac_base = true;
        MyAtion.viewSettings.fa_f3 = true;
        MyAtion.viewSettings.fa_f1 = true;
        MyAtion.viewSettings.fa_f2 = true;
        MyAtion.viewSettings.fa_youxizhibo = true;
        MyAtion.viewSettings.fa_vip = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back opens a custom exit dialog with a native ad loaded into ad_view_homeexit, and each
        // of its two buttons gets its own handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_exit);
            dialog.show();
            ViewGroup ad_exit=dialog.findViewById(R.id.ad_view_homeexit);
                        new NativeAdLoader(this, ad_exit,"YOUR_AD_SLOT_ID");
            View exit = dialog.findViewById(R.id.home_btu_dialog_exit);
            exit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            View noexit = dialog.findViewById(R.id.home_btu_dialog_noexit);
            noexit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    System.exit(0);
                }
            });
            return false;
        }
        return false;
    }

    @Override
    protected void onStart() {  //替换颜色 
        super.onStart();
        // Colors are applied once per flag cycle: applyTabColors clears ac_main, so later onStart
        // calls skip it until onDestroy or openMainActivity2 set the flag again.
        if (MyAtion.viewSettings.ac_main) {
            applyTabColors();
        }
    } 
  
    private void applyTabColors() {
        // Cleared first so that repeated onStart calls do nothing until the flag is set back to
        // true.
        MyAtion.viewSettings.ac_main = false;
        // Both overlay views are hidden before the switch, and only theme 4 makes the night
        // overlay visible again.
        View nigth = findViewById(R.id.beijing_yejiang);
        findViewById(R.id.beijing_touming).setVisibility(View.GONE);
        nigth.setVisibility(View.GONE);
        // Themes 1, 2 and default all yield the same light bar, and only 4 is dark. For example,
        // themeType 3 falls to default and gives bar color #FFF6F6F6 with inactive #828282. The
        // active color is MyAtion.themeColor in every case.
        switch (MyAtion.themeType) {

            case 1://正常主题
                    barBackgroundColor = Color.parseColor("#FFF6F6F6"); //bar背景
                    barInactiveColor = Color.parseColor("#828282");//bar中的图标字体没选中
                    colorActive = MyAtion.themeColor;//bar中的图标字体选中
                    bgColorHex = "#FFF6F6F6"; //背景颜色
                    inactiveColorHex = "#828282";//没选中
                    activeColorHex = "#FF202125";//选中
                    break;
            case 2://白色背景
                barBackgroundColor = Color.parseColor("#FFF6F6F6"); //bar背景
                barInactiveColor = Color.parseColor("#828282");//bar中的图标字体没选中
                colorActive = MyAtion.themeColor;//bar中的图标字体选中
                bgColorHex = "#FFF6F6F6"; //背景颜色
                inactiveColorHex = "#828282";//没选中
                activeColorHex = "#FF202125";//选中
                break;
            case 4://黑色背景
                barBackgroundColor = Color.parseColor("#FF202125"); //bar背景
                barInactiveColor = Color.parseColor("#FFA1A2A2");//bar中的图标字体没选中
                colorActive = MyAtion.themeColor;//bar中的图标字体选中
                //显示夜间模式的背景图
                nigth.setVisibility(View.VISIBLE);
                bgColorHex = "#FF202125"; //背景颜色
                inactiveColorHex = "#FFA1A2A2";//没选中
                activeColorHex = "#FF202125";//选中
                break;
            default://正常主题
                barBackgroundColor = Color.parseColor("#FFF6F6F6"); //bar背景
                barInactiveColor = Color.parseColor("#828282");//bar中的图标字体没选中
                colorActive = MyAtion.themeColor;//bar中的图标字体选中
                bgColorHex = "#FFF6F6F6"; //背景颜色
                inactiveColorHex = "#828282";//没选中
                activeColorHex = "#FF202125";//选中
                break;
        }
        // The computed ints are applied only here, after the switch has chosen a branch.
        tabBar.setBgColor(barBackgroundColor);
        tabBar.setInactiveColor(barInactiveColor);
        tabBar.setActiveColor(colorActive);
    }

    private void installApk() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File targetFile = new File(apkPath);
        Uri targetUrl=FileProvider.getUriForFile(MainActivity.this, "com.norrolin.kds.fileprovider",targetFile );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(targetUrl, "application/vnd.android.package-archive");
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(targetFile), "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Downloads the update from AppConfig.cachedValue, the upurl of the version reply, into the
     * external storage root. The listener below drives the update dialog's views, so this method
     * must run only after showUpdateDialog has assigned them.
     */
    private void downloadApk() {

        String sdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        DownloadRequest request = new DownloadRequest(AppConfig.cachedValue, RequestMethod.GET, sdPath, true, true);
        // Queued on DownloadManager with what code 0, a code that none of the listener methods
        // check.
        DownloadManager.getInstance().addRequest(0, request, new DownloadErrorListener(this) {
                    @Override
                    public void showError(String errorMsg) {
                        // On error the three buttons hidden by the download button are shown
                        // again, so the user can retry, open the alternative link or close.
                        Toast.makeText(MainActivity.this, "下载异常:" + errorMsg, Toast.LENGTH_SHORT).show();
                        dialog_yes.setVisibility(View.VISIBLE);
                        dialog_no.setVisibility(View.VISIBLE);
                        dialog_close.setVisibility(View.VISIBLE);
                        up_text_title.setText("下载异常");
                    }

                    @Override
                    public void onFinish(int what, String filePath) {
                        // On success the path is stored and the installer starts at once. The
                        // install button made visible here lets the user launch it again with the
                        // same path.
                        dialog_anzhuang.setVisibility(View.VISIBLE);
                        apkPath = filePath;
                        installApk();
                        up_text_title.setText("下载完成");
                    }

                    @Override
                    public void onProgress(int what, int progress, long downloadCount, long speed) {
                        // progress is shown as a percentage, so 42 displays as 下载中...42%.
                        updataNowProgressBar.setProgress(progress);
                        up_text_title.setText("下载中..." + progress + "%");
                    }

                    @Override
                    public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders,
                                        long allCount) {
                    }

                    @Override
                    public void onCancel(int what) {
                    }
                });
    }

    /**
     * Parses the JSON into json_weigui and appends each name/url pair to AppConfig.infoList as an
     * infolist entry. Any exception, such as null input or a null datas list, is logged and keeps
     * the entries added before the failure.
     */
    private void loadWeiguiList(String json) {
        try {
            json_weigui weigui = json_weigui.objectFromData(json);
            List<json_weigui.DatasBean> datasBean = weigui.getDatas();

            for (int i = 0; i < datasBean.size(); i++) {
                infolist bean = new infolist();
                bean.name = (datasBean.get(i).getName());
                bean.url = (datasBean.get(i).getUrl());
                AppConfig.infoList.add(bean);
            }
        } catch (Exception e) {
            Log.e("---", "weigui list parse failed", e);
        }
    }

    /**
     * Static, so the pending double-press state is shared by every instance of this activity.
     */
    private static Boolean isExit = false;

    /**
     * Double-press exit. The first call sets isExit, shows a toast and schedules a Timer task that
     * resets the flag after 2000 ms. A second call inside that window finishes the activity, so
     * presses 1.5 s apart exit while presses 3 s apart only show the toast again.
     */
    private void handleBackPress() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
        }
    }

    /**
     * Decodes the body, parses it as json_yanzheng and copies its fields into AppConfig, MyAtion
     * and preferences, then decides on the update dialog and the notice. It runs on the response
     * callback, so it may touch views such as fulizhuanqvc.
     */
    private void handleVersionResponse(Response<String> response) {
        String versionJson = response.get();
        try {
            ResponseDecoder decoder = new ResponseDecoder();
            versionJson = decoder.decode(versionJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When decoding throws, the raw body is parsed as it is.
        json_yanzheng json = json_yanzheng.objectFromData(versionJson);
        String banben = json.getBanben();
        String upmsg = json.getUpmsg();
        AppConfig.cachedValue = json.getUpurl();
        AppConfig.cachedText = json.getUppanurl();
        AppConfig.backupHost = json.getApkurl();
        AppConfig.defaultLine = json.getQqqun();
        AppConfig.currentPlayer = json.getTuiguangma();
        AppConfig.sourceKey = json.getJxurl();
        // The source key and the ad type are persisted (the ad type as a string) so they are
        // available without a new reply, and the ad type is also cached in MyAtion.adType.
        CommonUtils.savePreference(this, "set_jx_url", AppConfig.sourceKey);
        AppConfig.retryCount = json.getAdgailv();
        CommonUtils.savePreference(this, "set_adtype", String.valueOf(json.getAdtype()));
        MyAtion.adType=json.getAdtype();
        // A code of "0" means no promo code, so the button is left as it is; any other value makes
        // it visible.
        if (!AppConfig.currentPlayer.equals("0")) {
            fulizhuanqvc.setVisibility(View.VISIBLE);
        }
        String ForceUpdate_clause = json.getIsup();

        // initKey receives the namea field before the update and notice dialogs are shown.
        CommonUtils.initKey(json.getNamea());

        //这里接收到的1位标志位决定是否强制更新
        if (ForceUpdate_clause.equals("0")) {
            Update_type_need = false;
        } else {
            Update_type_need = true; //强制更新标志
        }

        // The check is plain string inequality, not ordering: server 2.0 against installed 1.9
        // shows the dialog, and so does server 1.9 against installed 2.0.
        if (!banben.equals(CommonUtils.getVersionName(this))) {
            //getVersionName 为获取应用的版本名称
            showUpdateDialog(upmsg, banben);
            //upmsg 为更新的具体信息
        }
        // The notice text "0" means there is no notice to show.
        String gonggao = json.getGonggao();
        if (!gonggao.equals("0")) {
            showNotice(gonggao);
        }

        // Appended with addAll, not replaced, so the list keeps whatever entries it already held.
        List<String> jiekous = json.getJiekou();
        AppConfig.titleList.addAll(jiekous);

        // Saved under keys line1, line2 and so on; for example, three entries write line1 to
        // line3, and higher keys from earlier runs keep their old values.
        List<String> lines = json.getLines();
        for (int i = 0; i < lines.size(); i++) {
            CommonUtils.savePreference(this, "line" + (i + 1), lines.get(i));
        }

        List<String> viporders = json.getViporder();
        AppConfig.tagList.addAll(viporders);
    }

    /**
     * Asks for storage, phone state and coarse location at runtime. Both outcome callbacks are
     * empty, so the result changes nothing in this class.
     */
    private void requestPermissions() {
        AndPermission.with(MainActivity.this).runtime().
                permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {


                    }
                }).start();
    }

    /**
     * Shows a non-cancelable update dialog that is 100 px narrower than the screen, so a 1080 px
     * wide display gives a 980 px dialog. It stores the dialog's views in fields for downloadApk's
     * listener, and its buttons choose between the alternative link, closing or exiting,
     * downloading, and installing.
     */
    private void showUpdateDialog(String content, String version) {
        int dialog_w = 0;//diallog的宽度
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_updata);
        dialog.setCancelable(false);
        dialog.show();
        DisplayMetrics dm2 = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // The window attributes are read after show(), and the width override is written back with
        // setAttributes.
        WindowManager.LayoutParams lp = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        dialog_w = dm2.widthPixels - 100;
        lp.width = dialog_w;
        dialog.getWindow().setAttributes(lp);
        //dialog上方的进度条
        updataNowProgressBar = dialog.findViewById(R.id.dialog_up_progressBar);
        //dialog上方的文本
        up_text_title = dialog.findViewById(R.id.dialog_up_title);
        up_text_title.setText("最新版:v"+version);
        //详细更新内容
        TextView up_text_neirong = dialog.findViewById(R.id.dialog_up_info);
        up_text_neirong.setText(content);

        dialog_yes = (Button) dialog.findViewById(R.id.dialog_up_btu_pan);
        dialog_yes.setBackgroundColor(MyAtion.themeColor);
        // Opens AppConfig.cachedText, the uppanurl of the reply, with an ACTION_VIEW intent, and
        // ignores any failure to launch it.
        dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(AppConfig.cachedText);
                    intent.setData(content_url);
                    startActivity(intent);
                }
                catch (Exception e)
                {

                }
            }
        });
        dialog_close = (Button) dialog.findViewById(R.id.dialog_up_btu_exit);
        dialog_close.setBackgroundColor(MyAtion.themeColor);
        // When the update is forced, the button reads 退出 and its click ends the process instead of
        // closing the dialog.
        if (Update_type_need) {
            dialog_close.setText("退出");
        }
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataNowProgressBar.setVisibility(View.VISIBLE);
                if (Update_type_need) {
                    System.exit(0);
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog_no = (Button) dialog.findViewById(R.id.dialog_up_btu_zaixian);
        dialog_no.setBackgroundColor(MyAtion.themeColor);
        // Starts the download and hides the three choice buttons; only the download error path
        // shows them again.
        dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updataNowProgressBar.setVisibility(View.VISIBLE);
                up_text_title.setText("下载中");
                downloadApk();
                dialog_yes.setVisibility(View.GONE);
                dialog_no.setVisibility(View.GONE);
                dialog_close.setVisibility(View.GONE);
            }
        });
        dialog_anzhuang = (Button) dialog.findViewById(R.id.dialog_up_btu_anzhuang);
        dialog_anzhuang.setBackgroundColor(MyAtion.themeColor);
        // Reinstalls from apkPath, which is set only when a download has finished.
        dialog_anzhuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                installApk();
            }
        });
    }

    /**
     * Plain alert that shows the notice text under the title 最新公告 with a single dismiss button.
     */
    private void showNotice(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("最新公告");
        builder.setMessage(content);
        builder.setNeutralButton("确定", null);
        builder.show();
    }

    /**
     * Resets the same shared flags as onDestroy so the next screens restyle themselves, then opens
     * Main2Activity and finishes this activity.
     */
    public  void   openMainActivity2(){
        MyAtion.viewSettings.ac_main = true;
        MyAtion.viewSettings.ac_base = true;
        MyAtion.viewSettings.fa_f3 = true;
        MyAtion.viewSettings.fa_f1 = true;
        MyAtion.viewSettings.fa_f2 = true;
        MyAtion.viewSettings.fa_youxizhibo = true;
        MyAtion.viewSettings.fa_vip = true;
        startActivity(new Intent().setClass(MainActivity.this,Main2Activity.class));
        MainActivity.this.finish();
    }

    /**
     * The title array fixes the page count at 5 and supplies empty tab titles. getItem returns the
     * preset fragment fields, and the choice for position 0 depends on the stored line index.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {
        String[] title = {"","","","",""};

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                //首页
                case 0:
                    // Compares the saved line index with x5PlayerType as strings: if x5PlayerType
                    // is 2 and the stored index is "2", the home tab shows wandashanFragment,
                    // otherwise firstFragment.
                    if (AppConfig.getLineIndex(MainActivity.this).equals(""+AppConfig.x5PlayerType)){
                        return wandashanFragment;
                    }else{
                        return firstFragment;
                    }
                // 电视直播
                case 1:
                    return secondFragment;
                // 游戏直播
                case 2:
                    return gameLiveFragment;
                // 发现
                case 3:
                    return discoverFragment;
                // 我的
                case 4:
                    return personalFragment;
            }
            // Reached only for positions outside 0 to 4, which getCount keeps the pager from
            // requesting.
            return null;
        }

        @Override
        public int getCount() {
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }

        @Override
        public int getItemPosition(Object object) {
            // Falls back to the default, which reports every page as unchanged, so
            // notifyDataSetChanged would not swap the home fragment for an existing page.
            return super.getItemPosition(object);
        }
    }

}
