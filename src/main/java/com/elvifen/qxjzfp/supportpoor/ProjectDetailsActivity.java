/*
 * Shows one village project in two swipeable tabs, basic facts and progress, with an add button
 * that opens picture or audio/video upload for that project. The project id from the launching
 * intent goes to both tab fragments and is kept in a field for the upload intents. Tab selection
 * drives both the pager and the button's visibility. Video from the JCVideoPlayer library is
 * released whenever pages scroll or the activity pauses, and it gets first say over the back
 * press.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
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
import com.elvifen.qxjzfp.fragment.Project_baiscfragment;
import com.elvifen.qxjzfp.fragment.Project_planingfragment;
import com.elvifen.qxjzfp.javabean.Project_Supervision.VillageProjectBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailsActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.project_tab)
    TabLayout tabLayout;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;
    /**
     * Project id from the "id" extra, null until initOther reads it; shared by both fragments and
     * both upload intents.
     */
    private String id;

    private VillageProjectBean.DataBean.VillageProject villageProject = null;

    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {
        // The cast throws ClassCastException if the "ProjectVillageBean" extra holds another type;
        // a missing extra just gives null.
        villageProject = (VillageProjectBean.DataBean.VillageProject) getIntent().getSerializableExtra("ProjectVillageBean");
        // The activity itself is the listener, so the button's action is in onMyClick.
        mContentAdd.setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBar = new TitleBarWithUpdate(this);
        titleBar.setTitle("项目细节").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        id = getIntent().getStringExtra("id");

        // Fragments and titles pair by index: position 0 is the basic fragment and position 1 the
        // progress fragment, and both onTabSelected and onMyClick depend on that order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(Project_baiscfragment.newInstance(id));
        fragments.add(Project_planingfragment.newInstance(id, "", ""));
        ArrayList<String> titles = new ArrayList<>();
        titles.add("基本情况");
        titles.add("项目进展");
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Links tab strip and pager so a swipe also changes the selected tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to match the tapped tab, e.g. tapping position 1 shows the
                // progress fragment.
                int pos = tab.getPosition();
                viewPager.setCurrentItem(pos);
                // The add button is only offered on the progress tab
                if (pos == 0) {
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
                // Runs on every scroll frame, so a video in either fragment is stopped as soon as
                // a swipe starts, not only when the new page settles.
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
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.content_add:
                // The selected tab is checked again here because the button's visibility changes
                // only on tab selection events; a click while tab 0 is selected does nothing.
                if (tabLayout.getSelectedTabPosition() == 1) {
                    List texts = new ArrayList<>();
                    texts.add("图片");
                    texts.add("音视频");
                    DialogUIUtils.showCenterSheet(ProjectDetailsActivity.this, texts, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            // Positions follow the order of texts: 0 is the picture entry and 1
                            // the audio/video entry. Both screens get the same project id and tag
                            // extras and differ only in target activity.
                            if (position == 0) {
                                Intent intent = new Intent(ProjectDetailsActivity.this, UploadPicActivity.class);
                                intent.putExtra("projectid", id);
                                intent.putExtra("tag_where", "project");
                                intent.putExtra("tag", "3");
                                startActivity(intent);
                            } else if (position == 1) {
                                Intent intent = new Intent(ProjectDetailsActivity.this, UploadVideoActivity.class);
                                intent.putExtra("projectid", id);
                                intent.putExtra("tag_where", "project");
                                intent.putExtra("tag", "3");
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
    protected void onPause() {
        super.onPause();
        // Stops playback when the activity leaves the foreground so sound does not go on behind
        // another screen.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The back press reaches the default handling only when JCVideoPlayer.backPress() returns false.
        // Otherwise the activity stays open.
        if (JCVideoPlayer.backPress()) {
        } else {
            super.onBackPressed();
        }
    }
}
