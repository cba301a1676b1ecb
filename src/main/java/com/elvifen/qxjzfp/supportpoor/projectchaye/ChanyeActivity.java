/*
 * Three-tab screen: the first two tabs show bundled images through BigImageFragment, and the third
 * shows an AcitiveFragment created with "10". initData builds the parallel titles and fragments
 * lists and hands them to the pager adapter. initView keeps the add button visible only on the
 * third tab and only for users whose role is not excluded, and it stops video playback whenever
 * the pager scrolls. The add button opens a sheet that starts a picture or video upload screen
 * with the same extras, and Back first gives the video player a chance to consume the press.
 */
package com.elvifen.qxjzfp.supportpoor.projectchaye;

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
import com.elvifen.qxjzfp.fragment.AcitiveFragment;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.UploadPicActivity;
import com.elvifen.qxjzfp.supportpoor.UploadVideoActivity;
import com.elvifen.qxjzfp.utils.LoginSession;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class ChanyeActivity extends BaseActivity {

    @Bind(R.id.project_tab)
    TabLayout mProjectTab;
    @Bind(R.id.view_show)
    View mViewShow;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;

    /**
     * TabPagerAdapter matches titles and fragments by index, so both lists must be filled in the
     * same order.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Read once when the activity object is created; the role check in initView uses this
     * snapshot.
     */
    LoginBean.DataBean user = LoginSession.getInstance(this).loadLogin();

    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {

        mContentAdd.setOnClickListener(this);
        titles.add("产业规划");
        titles.add("产业分布");
        titles.add("扶贫车间");

        fragments.add(BigImageFragment.newInstance("1"));
        fragments.add(BigImageFragment.newInstance("2"));
        fragments.add(AcitiveFragment.newInstance("", "10", "", ""));


        // MODE_FIXED gives all three tabs equal width with no scrolling.
        mProjectTab.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mProjectTab.setupWithViewPager(mViewPager);

    }

    @Override
    public void initView() {

        mProjectTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to match the tapped tab; index 2 is the third fragment added in
                // initData.
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
                if (position == 2) {
                    // Roles 16, 3, 6 and 8 never see the add button; every other role sees it, but
                    // only on this tab.
                    if (16 == user.getRole_id() || 3 == user.getRole_id() || 6 == user.getRole_id() || 8 == user.getRole_id()) {
                        mContentAdd.setVisibility(View.GONE);
                    } else {
                        mContentAdd.setVisibility(View.VISIBLE);
                    }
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Fires on every scroll step, even during a partial swipe, so any video playing in
                // a page stops as soon as paging starts.
                JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int state) {

            }
        });
    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this).setTitle("产业扶贫").setBackClickListener(new View.OnClickListener() {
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
                // Sheet positions 0 and 1 select the picture and video uploads below, so this
                // order must not change.
                List list = new ArrayList<>();
                list.add("图片");
                list.add("音视频");
                DialogUIUtils.showCenterSheet(this, list, new DialogUIItemListener() {
                    @Override
                    public void onBottomBtnClick() {

                    }

                    @Override
                    public void onItemClick(CharSequence itemString, int position) {

                        if (position == 0) {
                            Intent intent1 = new Intent(ChanyeActivity.this, UploadPicActivity.class);
                            intent1.putExtra("group", "1");
                            intent1.putExtra("codeadd", "");
                            // Uses the same "10" that the third tab's AcitiveFragment was created
                            // with.
                            intent1.putExtra("codetypeTag", "10");
                            intent1.putExtra("tag", "2");
                            intent1.putExtra("tag_where", "basic");
                            startActivity(intent1);
                        } else if (position == 1) {
                            // Same extras as the picture upload; only the target activity differs.
                            Intent intent2 = new Intent(ChanyeActivity.this, UploadVideoActivity.class);
                            intent2.putExtra("group", "1");
                            intent2.putExtra("codeadd", "");
                            intent2.putExtra("codetypeTag", "10");
                            intent2.putExtra("tag", "2");
                            intent2.putExtra("tag_where", "basic");
                            startActivity(intent2);
                        }

                    }


                }).show();

                break;
        }


    }

    @Override
    public void onBackPressed() {
        // Back leaves the activity only when JCVideoPlayer.backPress() returns false.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

}
