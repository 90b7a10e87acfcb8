/*
 * Lets the user pick one of three theme options, numbered 1, 2 and 4, and applies the choice only
 * on confirm. initview reads the stored option from the "zhuti_type_is" preference and the shared
 * MyAtion fields, colors the screen and marks that option. Each option click swaps the fragment,
 * records a pending type and moves the tick. truepifu then copies the pending type, color and
 * transparency into MyAtion and preferences, clears the cached lists, closes the screen and calls
 * openMainActivity2 on the main activity.
 */
package com.norrolin.kds.pifu;

import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.issetview;
import com.umeng.analytics.MobclickAgent;

public class Activity_pifu extends BaseActivity {

    private RelativeLayout topView;
    private int savedAlpha;
    /**
     * Pending color, which option 1 resets and the color fragment's callback overwrites; it
     * reaches MyAtion only in truepifu.
     */
    private int themeColor;
    private ImageView imageYewanTick, imageMorenTick, imageColorTick;
    /**
     * Created the first time option 2 is shown and afterwards only shown or hidden, so its views
     * stay alive when the user switches options.
     */
    private ColorPickerFragment colorFragment;
    private String themeType;
    private ProgressDialog progressDialog;
    private View overlayView;

    public void backpifu(View view) {
        finish();
    }

    @Override
    protected void initview() {
        overlayView = findViewById(R.id.beijing_touming);
        View fragmentContainer = findViewById(R.id.home_topview_zhezhaoceng);
        overlayView.setVisibility(View.GONE);
        fragmentContainer.setVisibility(View.GONE);
        progressDialog = new ProgressDialog(this);
        savedAlpha = MyAtion.transparencyBackground;
        themeColor = MyAtion.themeColor;
        topView = findViewById(R.id.pifu_topview);
        View decorView = getWindow().getDecorView();
        // Type 4 paints the header with the background color and reveals beijing_yejiang; other
        // types paint it with the theme color.
        if (MyAtion.themeType != 4) {
            topView.setBackgroundColor(MyAtion.themeColor);
            decorView.setBackgroundColor(MyAtion.themeTextColor);
        } else {
            topView.setBackgroundColor(MyAtion.backgroundColor);
            decorView.setBackgroundColor(MyAtion.themeTextColor);
            findViewById(R.id.beijing_yejiang).setVisibility(View.VISIBLE);
        }
        TextView title = findViewById(R.id.pifu_yewan_txt);
        TextView morenTitle = findViewById(R.id.pifu_moren_txt);
        TextView colorTitle = findViewById(R.id.pifu_moren_txt2);
        TextView morenText = findViewById(R.id.pifu_syz_yewan);
        TextView yewanText = findViewById(R.id.pifu_syz_moren);
        TextView tick = findViewById(R.id.pifu_syz_color);
        ThemeStyles.styleTextColor(title, 1);
        ThemeStyles.styleTextColor(morenTitle, 1);
        ThemeStyles.styleTextColor(colorTitle, 1);
        if (MyAtion.themeType != 4) {
            int defaultColor = Color.parseColor("#ae403f3f");
            morenText.setTextColor(defaultColor);
            yewanText.setTextColor(defaultColor);
            tick.setTextColor(defaultColor);
        } else {
            int nightModeColor = Color.parseColor("#aed8d8d8");
            morenText.setTextColor(nightModeColor);
            yewanText.setTextColor(nightModeColor);
            tick.setTextColor(nightModeColor);
        }
        imageYewanTick = findViewById(R.id.pifu_true0);
        imageMorenTick = findViewById(R.id.pifu_true1);
        imageColorTick = findViewById(R.id.pifu_true2);
        // The stored option decides which fragment and tick are shown, and it also seeds the
        // pending themeType.
        themeType = CommonUtils.getPreference(this, "zhuti_type_is");
        switch (themeType) {
            // Option 1 replaces the pending color copied from MyAtion with its fixed preset, so
            // confirming without changes saves that preset.
            case "1":
                showThemeFragment(1);
                yewanText.setVisibility(View.VISIBLE);
                imageMorenTick.setVisibility(View.VISIBLE);
                break;
            case "2":
                showThemeFragment(2);
                tick.setVisibility(View.VISIBLE);
                imageColorTick.setVisibility(View.VISIBLE);
                break;
            case "4":
                showThemeFragment(4);
                morenText.setVisibility(View.VISIBLE);
                imageYewanTick.setVisibility(View.VISIBLE);
                break;
            // Any other stored value falls back to option 1 and rewrites the preference as "1".
            default:
                showThemeFragment(1);
                CommonUtils.savePreference(this, "zhuti_type_is", "1");
                yewanText.setVisibility(View.VISIBLE);
                yewanText.setTextColor(MyAtion.themeColor);
                imageMorenTick.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // truepifu shows this dialog and then finishes the activity, so dismissing it here keeps
        // the dialog's window from outliving the activity.
        progressDialog.dismiss();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pifu;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Each option handler swaps the fragment, records the pending type, hides all ticks and then
     * shows its own; nothing is saved until truepifu.
     */
    public void pifu_btu_color(View view) {
        showThemeFragment(2);
        themeType = "2";
        hideAllTicks();
        imageColorTick.setVisibility(View.VISIBLE);
    }

    public void pifu_btu_moren(View view) {
        showThemeFragment(1);
        themeType = "1";
        hideAllTicks();
        imageMorenTick.setVisibility(View.VISIBLE);
    }

    public void pifu_btu_yewan(View view) {
        showThemeFragment(4);
        themeType = "4";
        hideAllTicks();
        imageYewanTick.setVisibility(View.VISIBLE);
    }

    public void truepifu(View view) {
        MyAtion.themeType = Integer.parseInt(themeType);
        issetview viewSettings = MyAtion.viewSettings;
        viewSettings.ac_main = true;
        viewSettings.ac_base = true;
        viewSettings.fa_f3 = true;
        viewSettings.fa_f1 = true;
        viewSettings.fa_f2 = true;
        viewSettings.fa_youxizhibo = true;
        viewSettings.fa_vip = true;
        progressDialog.setMessage("配置中...");
        progressDialog.setProgress(0);
        progressDialog.show();
        MyAtion.transparencyBackground = savedAlpha;
        // Widget transparency is 23 plus half the background, using integer division, and is
        // capped at 115: 100 gives 73, 101 also gives 73, and 200 gives 123, which becomes 115.
        // Backgrounds up to 185 never trigger the cap.
        MyAtion.transparencyWidget = 23 + MyAtion.transparencyBackground / 2;
        if (MyAtion.transparencyWidget > 115) {
            MyAtion.transparencyWidget = 115;
        }
        CommonUtils.savePreference(this, "zhuti_touming_beijing", MyAtion.transparencyBackground + "");
        CommonUtils.savePreference(this, "zhuti_touming_zujian", MyAtion.transparencyWidget + "");
        MyAtion.themeColor = themeColor;
        CommonUtils.savePreference(this, "zhuti_type_is", themeType);
        CommonUtils.savePreference(this, "zhuti_ztc", themeColor + "");
        // Type 4 gets a dark text color and every other type a light one; initview also uses this
        // value as the window background.
        if (MyAtion.themeType == 4) {
            MyAtion.themeTextColor = Color.parseColor("#FF18191D");
        } else {
            MyAtion.themeTextColor = Color.parseColor("#fdfdfe");
        }
        CommonUtils.savePreference(this, "zhuti", themeType);
        // finish only schedules the close, so the cache clearing and the main activity call after
        // it still run.
        finish();
        AppConfig.cachedInfos.clear();
        AppConfig.historyList.clear();
        MyAtion.mainActivity.openMainActivity2();
    }

    /**
     * Every call first hides the color fragment in the same transaction, so only option 2 leaves
     * it visible. Option 4 keeps the pending color as it is, and any other number only hides the
     * fragment.
     */
    private void showThemeFragment(int i) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        hideColorFragment(transaction);
        switch (i) {
            case 1:
                hideColorFragment(transaction);
                themeColor = Color.parseColor("#FF313638");
                break;
            case 2:
                if (colorFragment == null) {
                    colorFragment = new ColorPickerFragment();
                    // The latest pick from either the preset list or the color view becomes the
                    // pending color that truepifu saves.
                    colorFragment.setOnColorSelectedListener(new ColorPickerFragment.OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int newColor) {
                            themeColor = newColor;
                        }
                    });
                    transaction.add(R.id.fragment_container, colorFragment);
                } else {
                    transaction.show(colorFragment);
                }
                break;
            case 4:
                hideColorFragment(transaction);
                break;
        }
        transaction.commit();
    }

    private void hideColorFragment(FragmentTransaction transaction) {
        if (colorFragment != null) transaction.hide(colorFragment);
    }

    private void hideAllTicks() {
        if (imageMorenTick != null) imageMorenTick.setVisibility(View.INVISIBLE);
        if (imageColorTick != null) imageColorTick.setVisibility(View.INVISIBLE);
        if (imageYewanTick != null) imageYewanTick.setVisibility(View.INVISIBLE);
    }
}
