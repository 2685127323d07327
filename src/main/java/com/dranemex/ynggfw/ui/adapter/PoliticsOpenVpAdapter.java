/*
 * Backs a ViewPager with a fixed list of fragments and a parallel array of titles, one per page.
 */
package com.dranemex.ynggfw.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager适配器：每页一个Fragment，标题给SlidingTabLayout
 */
public class PoliticsOpenVpAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> mFragments;
    private String[] mTitles;

    /**
     * Both references are stored as passed, not copied. The titles array must be at least as long
     * as the fragment list, because getPageTitle indexes it at every position below getCount.
     */
    public PoliticsOpenVpAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
