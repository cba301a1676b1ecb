/*
 * Shows notices in three fixed tabs (all, unread, read). Each tab is a Noticefragment created with
 * its own filter argument and paged by a ViewPager through TabPagerAdapter, which also supplies
 * the tab labels. Only initOther and the title bar do any work.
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
import com.elvifen.qxjzfp.fragment.usercenter.Noticefragment;

import java.util.ArrayList;

/**
 * 描    述：我的消息界面
 */

public class NoticeActivity extends BaseActivity {


    @Bind(R.id.project_tab)
    TabLayout     tabLayout;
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
        new TitleBarWithUpdate(this)
                .setTitle("消息通知")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

    }



    @Override
    public void initOther() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The arguments are "" for all, "0" for unread and "1" for read. The fragment list and the
        // title list are paired by index, so they must stay the same length and order.
        fragments.add(Noticefragment.newInstance(""));
        fragments.add(Noticefragment.newInstance("0"));
        fragments.add(Noticefragment.newInstance("1"));
        ArrayList<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("未读");
        titles.add("已读");

        // setupWithViewPager later removes these tabs and rebuilds the strip from the adapter's
        // titles.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);


        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));

        tabLayout.setupWithViewPager(mViewPager);

    }

    @Override
    public void onMyClick(View v) {

    }
}
