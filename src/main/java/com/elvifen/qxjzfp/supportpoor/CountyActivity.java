/*
 * Builds a two-tab county screen: a BasicFragment for the county code and a TownListFragment,
 * paged by a ViewPager and kept in step with a TabLayout. A floating add button works only on the
 * first tab; tapping it opens a sheet that starts either the picture or the audio/video upload
 * screen with the county's code and type extras. Video playback is stopped whenever the pager
 * scrolls or the activity pauses, and the back key first goes to the video player. The tabs depend
 * on initOther running after the views are bound.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Bind;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.fragment.TownListFragment;
import com.elvifen.qxjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.qxjzfp.utils.Constants;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class CountyActivity extends BaseActivity {

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager_county);
    }

    @Override
    public void initData() {
        // The click is routed through BaseActivity to onMyClick below.
        mContentAdd.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this).setTitle("脱贫管理").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        // Fragments and titles are paired by index: tab 0 is the basic county view, tab 1 the town
        // list.
        ArrayList<Fragment> list = new ArrayList<>();
        // County code with type "1"; the upload intents below send the same code and type so new
        // media lands in this tab.
        list.add(BasicFragment.newInstance(Constants.COUNTY_CODE, "1", "1"));
        list.add(new TownListFragment());
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("基本情况");
        tabs.add("下辖乡镇");
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), list, tabs));
        // setupWithViewPager repopulates the tabs from the adapter, which gets its titles from the
        // tabs list.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // The pager is moved here as well, so a tap on a tab always changes the page
                // whatever other listeners are attached.
                viewPager.setCurrentItem(position);
                // The town list tab has nothing to upload
                if (position == 1) {
                    mContentAdd.setVisibility(View.GONE);
                } else {
                    mContentAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll step, even a partial drag, so any playing video stops as
                // soon as the user starts leaving the page.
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
        switch (v.getId()) {
            case R.id.content_add:
                // Acts only on tab 0, matching the button being hidden on tab 1.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    List<String> lists = new ArrayList<>();
                    lists.add("图片");
                    lists.add("音视频");
                    DialogUIUtils.showCenterSheet(this, lists, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int id) {
                            // The id is the index in lists: 0 opens the picture upload, 1 the
                            // audio/video upload, and both carry identical extras.
                            if (id == 0) {
                                Intent intent = new Intent(CountyActivity.this, UploadPicActivity.class);
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", Constants.COUNTY_CODE);
                                intent.putExtra("codetypeTag", "1");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            } else if (id == 1) {
                                Intent intent = new Intent(CountyActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", Constants.COUNTY_CODE);
                                intent.putExtra("codetypeTag", "1");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback when the screen leaves the foreground so audio does not continue in the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first, for example leaving full screen; the activity closes only
        // when it returns false.
        if (JCVideoPlayer.backPress()) return;
        super.onBackPressed();
    }
}
