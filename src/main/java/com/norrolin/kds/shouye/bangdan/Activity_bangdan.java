/*
 * Shows the ranking pages as swipeable tabs under a themed top bar. initview fills the shared
 * titles and fragments fields, one fragment_bangdan per tab built with its own index, and then
 * hands both to TabPagerAdapter, which the TabLayout follows through setupWithViewPager. The
 * adapter reads both fields whenever it is asked, so they must be filled before setAdapter. The
 * page count comes from titles, so each title position needs a fragment at the same position.
 */
package com.norrolin.kds.shouye.bangdan;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.BaseActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.gongju.AppConfig;

import java.util.ArrayList;

public class Activity_bangdan extends BaseActivity {

    private String[] titles;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_bangdan;
    }

    @Override
    protected void initview() {

        RelativeLayout topView = findViewById(R.id.bangdan_topview);
        // The overlays and the extra background are hidden first, so only the theme check below
        // can show the background again.
        findViewById(R.id.bangdan_zhezhao_beijing).setVisibility(View.GONE);
        findViewById(R.id.bangdan_zhezhao_top).setVisibility(View.GONE);
        View bgView = findViewById(R.id.bangdan_beijing_yejiang);
        bgView.setVisibility(View.GONE);
        // Theme type 4 paints the top bar with the background color and shows the extra background
        // view; any other type paints it with the theme color.
        if (MyAtion.themeType != 4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        } else {
            topView.setBackgroundColor(MyAtion.backgroundColor);
            bgView.setVisibility(View.VISIBLE);
        }

        ImageButton backbtn = findViewById(R.id.bangdan_back);
        backbtn.setOnClickListener(v -> Activity_bangdan.this.finish());

        TabLayout tabLayout = findViewById(R.id.bangdan_tabLayout);

        fragments.add(new fragment_bangdan(0));
        fragments.add(new fragment_bangdan(1));
        fragments.add(new fragment_bangdan(2));
        fragments.add(new fragment_bangdan(3));
        // Lines "4", "1" and "2" get four titles over the four fragments built above; any other
        // line gets a fifth title and a fifth fragment with index 4.
        if (AppConfig.getLineIndex(this).equals("4") || AppConfig.getLineIndex(this).equals("1")) {
            titles = new String[]{"电影", "电视剧", "动漫", "综艺"};
        } else if (AppConfig.getLineIndex(this).equals("2")) {
            titles = new String[]{"电视剧", "电影", "经典动漫", "综艺娱乐"};
        } else {
            titles = new String[]{"电影", "电视剧", "动漫", "综艺", "最新"};
            fragments.add(new fragment_bangdan(4));
        }

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.bangdan_ViewPager);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);


    }

    /**
     * The state adapter may drop the state of off-screen pages and call getItem again; getItem
     * returns the prebuilt instance from fragments instead of making a new one.
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
