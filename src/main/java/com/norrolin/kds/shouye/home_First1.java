/*
 * Shows the home screen's top bar above a five-tab pager of home_First_qita pages, one for each
 * index from 0 to 4. initview builds everything once: it colours the top bar from MyAtion theme
 * state, sends the category and search buttons to their activities, prepares the route dialog and
 * fills the pager. The dialog lists AppConfig.getCategoryCodes() with the saved line index
 * checked. Choosing an item stores that index and asks MainActivity to reopen. onStart repaints
 * the top bar only while MyAtion.viewSettings.fa_f1 is set, and applyTopBackground clears that
 * flag.
 */
package com.norrolin.kds.shouye;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.antiless.support.widget.TabLayout;
import com.norrolin.kds.MainActivity;
import com.norrolin.kds.MyAtion;
import com.norrolin.kds.R;
import com.norrolin.kds.fenlei.Activity_xfenlei;
import com.norrolin.kds.gongju.AppConfig;
import com.norrolin.kds.gongju.CommonUtils;
import com.norrolin.kds.lei.myFragment;
import com.norrolin.kds.so.Activity_xso;

import java.util.ArrayList;

public class home_First1 extends myFragment {

    private View rootView;
    private HomeTabAdapter tabAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private Context context;
    private RelativeLayout topView;
    private View zhezhaoView;
    private Dialog routeDialog;

    private void applyTopBackground() {
        topView = (RelativeLayout) rootView.findViewById(R.id.home_topview);
        // Theme type 4 takes the background colour rather than the theme colour. Clearing fa_f1
        // afterwards means onStart repaints only after other code sets the flag again.
        if (MyAtion.themeType != 4) {
            topView.setBackgroundColor(MyAtion.themeColor);
        } else {
            topView.setBackgroundColor(MyAtion.backgroundColor);
        }
        MyAtion.viewSettings.fa_f1 = false;
    }

    private void initView(View view) {
        zhezhaoView = view.findViewById(R.id.home_zhezhao_top);
        applyTopBackground();
        TextView btuAll = (TextView) view.findViewById(R.id.home_btu_all);
        btuAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(context, Activity_xfenlei.class));
            }
        });
        view.findViewById(R.id.home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent().setClass(context, Activity_xso.class));
            }
        });
        // The dialog is built once for each view and reused by showLineDialog. Its content view
        // must be set here so the list can be found when it opens.
        routeDialog = new Dialog(context);
        routeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        routeDialog.setContentView(R.layout.dialog_first_xianlu);
        view.findViewById(R.id.home_txt_xianlu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLineDialog();
            }
        });
        TabLayout tabLayout = (TabLayout)view.findViewById(R.id.firstall_tabLayout);
        // Each page receives its index as an argument, which picks its banner and block ids.
        // getCount follows this list, so HomeTabAdapter.titles needs an entry for each of these
        // five positions.
        fragments.add(home_First_qita.newInstance(0));
        fragments.add(home_First_qita.newInstance(1));
        fragments.add(home_First_qita.newInstance(2));
        fragments.add(home_First_qita.newInstance(3));
        fragments.add(home_First_qita.newInstance(4));
        // The child fragment manager ties the pages to this fragment's lifetime rather than the
        // activity's.
        tabAdapter = new HomeTabAdapter(getChildFragmentManager());
        ViewPager viewPager = (ViewPager)view.findViewById(R.id.firstall_ViewPager);
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.home_first_all;
    }

    @Override
    protected void initview() {
        rootView = getRootView();
        initView(rootView);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the click handlers and the dialog, which all run after attach.
        this.context = context;
    }



    @Override
    public void onDestroyView() {
        // Dismissing here keeps the dialog window from outliving the view it was built for.
        if (routeDialog != null) {
            routeDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is set elsewhere when the theme changes; applyTopBackground resets it, so the
        // repaint happens once for each change.
        if (MyAtion.viewSettings.fa_f1) {
            applyTopBackground();
        }
    }

    private void showLineDialog() {
        ListView listView = (ListView) routeDialog.findViewById(R.id.dialog_first_listview);
        // The adapter is rebuilt each time the dialog opens, so it shows the current category
        // codes.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, AppConfig.getCategoryCodes());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        // getLineIndex must return a numeric string, or parseInt throws before the dialog shows.
        listView.setItemChecked(Integer.parseInt(AppConfig.getLineIndex(context)), true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The in-memory index and the "lineindex" preference are both updated so later
                // reads of either agree. getActivity is null once the fragment is detached, and
                // then the reopen is skipped.
                AppConfig.lineIndex = String.valueOf(position);
                CommonUtils.savePreference(context, "lineindex", String.valueOf(position));
                MainActivity acty = (MainActivity) getActivity();
                if (acty != null) {
                    ((MainActivity) getActivity()).openMainActivity2();
                }
                routeDialog.dismiss();
            }
        });
        routeDialog.show();
    }

    public static home_First1 newInstance() {
        return new home_First1();
    }

    /**
     * Pages come straight from the fragments list by position, and titles are read at the same
     * position.
     */
    private class HomeTabAdapter extends FragmentStatePagerAdapter {

        String[] titles = {"推荐", "电影", "电视剧", "综艺", "动漫"};

        public HomeTabAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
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
