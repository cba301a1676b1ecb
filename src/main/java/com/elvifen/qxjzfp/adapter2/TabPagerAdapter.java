package com.elvifen.qxjzfp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends m {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private android.support.v4.app.j fragmentManager;
    public TabPagerAdapter(android.support.v4.app.j fragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment aP(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object c(final ViewGroup container, final int position) {
        Fragment fragment = (Fragment) super.c(container, position);
        fragmentManager.eC().c(fragment).commit();
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        Fragment fragment = fragments.get(position);
        fragmentManager.eC().b(fragment).commit();
    }

    @Override
    public CharSequence bv(int position) {
        return titles.get(position);
    }

}
