/*
 * Shows two image pages under a fixed row of tabs, with each page a BigImageFragment made from a
 * different string argument. The base class hooks split the setup: setupWindow sets the layout,
 * and initData builds the title and fragment lists and hands them to a pager adapter. initView
 * stops every video while pages scroll, and initListener sets the title bar. initData and initView
 * use the bound view fields, so binding must have run before them. Back is first offered to the
 * video player.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.projectchaye.BigImageFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;

public class MoveImgActivity extends BaseActivity {


    @Bind(R.id.project_tab)
    TabLayout mProjectTab;
    @Bind(R.id.view_show)
    View mViewShow;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;
    /**
     * titles and fragments are parallel lists: the title at index i labels the fragment at index
     * i. Both must be filled in the same order and kept the same size.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {
        mContentAdd.setOnClickListener(this);
        titles.add("集中安置点分布图");
        titles.add("分散安置点分布图");
        // The arguments "3" and "4" go with the first and second titles by position.
        fragments.add(BigImageFragment.newInstance("3"));
        fragments.add(BigImageFragment.newInstance("4"));
        // Mode 1 is TabLayout.MODE_FIXED, so the two tabs share the bar's width instead of
        // scrolling.
        mProjectTab.setTabMode(1);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // This comes after setAdapter so that the tabs are built from the adapter's pages and
        // titles.
        mProjectTab.setupWithViewPager(mViewPager);

    }

    @Override
    public void initView() {
        mProjectTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires again and again during a swipe. Releasing all videos here
                // stops any playback on a page as soon as the pager moves.
                JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int i) {

            }
        });
    }

    @Override
    public void initListener() {
        // The back button on the title bar ends this screen directly, without the video check done
        // in onBackPressed.
        new TitleBarWithUpdate(this).setTitle("安置分布图").setBackClickListener(new View.OnClickListener() {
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

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when JCVideoPlayer.backPress() returns false; otherwise the press
        // is consumed here.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
