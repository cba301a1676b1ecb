/*
 * Presents two RankFragment pages, township ranking and village ranking, in a fixed tab strip
 * linked to a swipeable pager, under a title bar that shows the app name and whose back button
 * finishes the activity.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.fragment.RankFragment;

import java.util.ArrayList;

public class RankActivity extends BaseActivity {


    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_rank);
    }

    @Override
    public void initData() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Pages and titles pair by index: the fragment created with "2" goes under the township
        // title and the one with "3" under the village title, so reordering one list without the
        // other mislabels the pages.
        fragments.add(RankFragment.newInstance("2"));
        fragments.add(RankFragment.newInstance("3"));
        ArrayList<String> titles = new ArrayList<>();
        titles.add("乡镇排行");
        titles.add("村排行");
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Linking keeps tab taps and swipes in step, so no selection listener is needed here.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBar = new TitleBarWithUpdate(this);
        titleBar.setTitle(getResources().getString(R.string.app_name)).setBackClickListener(new View.OnClickListener() {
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
