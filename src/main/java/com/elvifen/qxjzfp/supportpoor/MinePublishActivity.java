/*
 * Shows the user's own publications split into five tabs, each a MinePublishFragment built with a
 * status code string. initOther builds the fragment list and the title list in the same order,
 * gives both to a pager adapter and links the tab strip to the pager, so tab text comes from the
 * titles. Any scroll between pages releases all videos of the video player.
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
import com.elvifen.qxjzfp.fragment.usercenter.MinePublishFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

/**
 *           用户中心：
 *           我的发布
 */

public class MinePublishActivity extends BaseActivity {
    @Bind(R.id.project_tab)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle("我的发布").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    @Override
    public void initOther() {
        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length; adding a tab means adding to both.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(MinePublishFragment.newInstance("100"));   //全部
        fragments.add(MinePublishFragment.newInstance("0"));    //待审核
        fragments.add(MinePublishFragment.newInstance("1"));    //已通过
        fragments.add(MinePublishFragment.newInstance("2"));     //未通过
        fragments.add(MinePublishFragment.newInstance("127"));   //已删除

        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("已通过");
        titles.add("未通过");
        titles.add("已删除");

        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());
        mTabLayout.addTab(mTabLayout.newTab());

        // Fixed mode shows every tab at once with no scrolling of the strip.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll callback while a page is dragged or settling, so any video
                // is released as soon as the user starts swiping.
                JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMyClick(View v) {

    }
}
