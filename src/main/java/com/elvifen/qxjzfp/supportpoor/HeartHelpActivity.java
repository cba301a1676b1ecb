/*
 * Presents six social poverty-relief pledge categories, from repairing a road to sponsoring a poor
 * child, as scrollable tabs, each backed by a HeartHelpFragment created with that category's name.
 * The add button shared by the layout is hidden and onMyClick does nothing, so the screen only
 * browses.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.fragment.HeartHelpFragment;

import java.util.ArrayList;

public class HeartHelpActivity extends BaseActivity {

    @Bind(R.id.project_tab)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;

    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {
        // The shared layout includes the add button; it is hidden here because this screen has no
        // upload action.
        mContentAdd.setVisibility(View.GONE);

    }

    @Override
    public void initView() {
        // Each fragment's argument and the tab title at the same index are the same string, so the
        // two lists must stay in the same order.
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(HeartHelpFragment.newInstance("认修一条路"));
        list.add(HeartHelpFragment.newInstance("认建一座桥"));
        list.add(HeartHelpFragment.newInstance("认盖一座房"));
        list.add(HeartHelpFragment.newInstance("认挖一口塘"));
        list.add(HeartHelpFragment.newInstance("认发展一片产业"));
        list.add(HeartHelpFragment.newInstance("认资助一个贫困孩子"));
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("认修一条路");
        tabs.add("认建一座桥");
        tabs.add("认盖一座房");
        tabs.add("认挖一口塘");
        tabs.add("认发展一片产业");
        tabs.add("认资助一个贫困孩子");
        // Scrollable mode lets six long labels stay readable instead of squeezing them into fixed
        // widths.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), list, tabs));
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initListener() {
        // The back arrow in the title bar simply closes the screen.
        new TitleBarWithUpdate(this).setTitle("社会扶贫").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
