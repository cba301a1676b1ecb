/*
 * Feeds a ViewPager with fragments and tab titles taken from two parallel lists supplied by the
 * caller. getCount looks only at fragments, so titles needs at least that many entries. Pages are
 * shown when instantiated and hidden in destroyItem instead of being detached, so every fragment
 * stays attached to the FragmentManager.
 */
package com.elvifen.qxjzfp.adapter2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();
    private android.support.v4.app.FragmentManager fragmentManager;
    public TabPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        // Each instantiation commits a show transaction, so a page hidden earlier by destroyItem
        // becomes visible again when the pager needs it.
        fragmentManager.beginTransaction().show(fragment).commit();
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Takes the fragment from the list by position rather than using object. super is not
        // called, so the base class never detaches it.
        Fragment fragment = fragments.get(position);
        fragmentManager.beginTransaction().hide(fragment).commit();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
