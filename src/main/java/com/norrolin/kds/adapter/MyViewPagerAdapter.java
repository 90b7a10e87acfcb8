package com.norrolin.kds.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Titles and fragments are parallel lists. Every add and remove must change both at the same
 * index.
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private FragmentManager fragmentManager;

    public MyViewPagerAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    public void addFragment(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
        // 通知数据变化，刷新 ViewPager
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // 删除 ViewPager 中所有 Fragment
    public void removeAllFragments() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            ft.remove(fragment);
        }
        ft.commit();
        // Runs the removal synchronously, so the manager no longer holds these fragments when the
        // lists are cleared and the pager is notified.
        fragmentManager.executePendingTransactions(); // 确保事务提交完成
        fragments.clear();
        titles.clear();
        // 通知数据变化，刷新 ViewPager
        notifyDataSetChanged();
    }

    // 删除 ViewPager 中指定位置的 Fragment
    public void removeFragment(int position) {
        // The fragment is removed from the pager lists and from the FragmentManager. An
        // out-of-range position throws.
        Fragment removed = fragments.remove(position);
        titles.remove(position);
        fragmentManager.beginTransaction().remove(removed).commit();
        fragmentManager.executePendingTransactions();
        // 通知数据变化，刷新 ViewPager
        notifyDataSetChanged();
    }

    /**
     * Since nothing is detached here, shown fragments stay in the manager until removeFragment or
     * removeAllFragments removes them.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不通过父类销毁 Fragment，避免回收
    }

    @Override
    public long getItemId(int position) {
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 让 ViewPager 每次都重新加载数据
        return PagerAdapter.POSITION_NONE;
    }
}
