/*
 * Shows one child item, passed in the intent, as two tabs: a details page and a basic-content
 * page. The second tab offers an add button that opens an image or an audio/video upload screen.
 * initData reads the "position" and "data" extras, builds the titles and fragments in parallel
 * lists, and links the tabs to the pager. initView adds the tab and page listeners. initListener
 * titles the bar with the item's title, which initData must already have read. Video playback is
 * released on any page scroll, and back presses go to the player first.
 */
package com.elvifen.qxjzfp.supportpoor.projectonen;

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
import com.elvifen.qxjzfp.fragment.onen.DetailsFragment;
import com.elvifen.qxjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.qxjzfp.javabean.OneNBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.UploadPicActivity;
import com.elvifen.qxjzfp.supportpoor.UploadVideoActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class OneNDetailsActivity extends BaseActivity {

    @Bind(R.id.project_tab)
    TabLayout mProjectTab;
    @Bind(R.id.view_show)
    View mViewShow;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;
    /**
     * Taken from the "position" extra and forwarded both to BasicFragment and as the "group" extra
     * of each upload screen.
     */
    private String position;

    /**
     * Entry i of tabTitles labels entry i of tabFragments, so the two lists must stay the same
     * length and order.
     */
    ArrayList<String> tabTitles = new ArrayList<>();
    ArrayList<Fragment> tabFragments = new ArrayList<>();
    private String mTitle;
    /**
     * Comes from the "data" extra and must be present, since initData reads its title directly.
     */
    private OneNBean.DataBean.FuBean.SonBean sonBean;

    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);

    }

    @Override
    public void initData() {
        position = getIntent().getStringExtra("position");
        sonBean = (OneNBean.DataBean.FuBean.SonBean) getIntent().getSerializableExtra("data");
        mTitle = sonBean.getSon_title();
        tabTitles.add("实施方案");
        tabTitles.add("建设内容");
        // The "16" given to BasicFragment matches the codetypeTag sent with both upload intents.
        tabFragments.add(DetailsFragment.newInstance(sonBean, "1"));
        tabFragments.add(BasicFragment.newInstance("", "16", position));
        mProjectTab.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabFragments, tabTitles));
        // setupWithViewPager builds the tabs from the adapter's page titles, which come from
        // tabTitles.
        mProjectTab.setupWithViewPager(mViewPager);

        // The activity itself is registered as the click listener; onMyClick carries the
        // content_add case.
        mContentAdd.setOnClickListener(this);
    }

    @Override
    public void initView() {

        mProjectTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int pos = tab.getPosition();
                mViewPager.setCurrentItem(pos);
                // The add button is only offered on the second tab
                if (pos == 1) {
                    mContentAdd.setVisibility(View.VISIBLE);
                } else {
                    mContentAdd.setVisibility(View.GONE);
                }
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
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageSelected(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
                // Even a partial swipe releases all videos, so a video playing in one page stops
                // as soon as the user starts leaving it.
                JCVideoPlayer.releaseAllVideos();
            }
        });


    }

    @Override
    public void initListener() {
        // mTitle is set in initData; if initData has not run yet, the title passed here is null.
        new TitleBarWithUpdate(this).setTitle(mTitle).setBackClickListener(new View.OnClickListener() {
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
        switch (v.getId()) {
            case R.id.content_add:
                // The selected tab is checked again, so a click acts only while the second tab is
                // selected, whatever the button's visibility.
                if (mProjectTab.getSelectedTabPosition() == 1) {
                    List<CharSequence> list = new ArrayList<>();
                    list.add("图片");
                    list.add("音视频");
                    // Item ids follow list order: 0 is the image entry and 1 is the audio/video
                    // entry.
                    DialogUIUtils.showCenterSheet(this, list, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int id) {
                            if (id == 0) {
                                // Both branches send identical extras; only the target activity
                                // differs.
                                Intent intent = new Intent(OneNDetailsActivity.this, UploadPicActivity.class);
                                intent.putExtra("group",position);
                                intent.putExtra("codeadd", "1");
                                intent.putExtra("codetypeTag", "16");
                                intent.putExtra("tag", "2");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            } else if (id == 1) {
                                Intent intent = new Intent(OneNDetailsActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group",position);
                                intent.putExtra("codeadd", "1");
                                intent.putExtra("codetypeTag", "16");
                                intent.putExtra("tag", "2");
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
    public void onBackPressed() {
        // The video player may consume the back press
        if (JCVideoPlayer.backPress()) {
            return;
        }
        // Reached only when the player did not handle the press, so the default back handling
        // runs.
        super.onBackPressed();
    }
}
