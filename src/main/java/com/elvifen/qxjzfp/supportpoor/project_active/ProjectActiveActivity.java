/*
 * Builds a tabbed list of activity records for the category named by the "codetype" intent extra
 * ("11" to "14"). Each tab is backed by its own fragment, created from the category and a topic
 * string. An add button opens a picture or video upload screen tagged with that category. initData
 * uses codeType and the logged-in user's role id to choose the screen title, the tabs, the
 * fragments and the add button's visibility, then connects the pager to the tab bar. initListener
 * reads the title that initData sets, so initData has to run first. While a page is being swiped,
 * any playing video is released, and back presses go to the video player before the activity.
 */
package com.elvifen.qxjzfp.supportpoor.project_active;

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

public class ProjectActiveActivity extends BaseActivity {
    @Bind(R.id.project_tab)
    TabLayout mProjectTab;
    @Bind(R.id.view_show)
    View mViewShow;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;
    /**
     * titles and fragments are parallel lists: entry i of titles labels the tab for entry i of
     * fragments. Every branch in initData therefore adds to both lists in the same order.
     */
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Read from the intent in initData. onMyClick reads it again to choose which upload extras to
     * send.
     */
    private String codeType;
    /**
     * Set by each category branch in initData and shown in the title bar by initListener. It stays
     * null when codeType matches no branch.
     */
    private String mTitle;
    /**
     * Loaded once, when the activity object is constructed. initData calls getRole_id on it
     * without a null check, so a stored login is a precondition for opening this screen.
     */
    private LoginBean.DataBean userData = LoginSession.getInstance(this).loadLogin();


    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);

    }

    @Override
    public void initData() {
        // Makes this activity the add button's click listener; the button's id is then handled in
        // onMyClick.
        mContentAdd.setOnClickListener(this);
        codeType = getIntent().getStringExtra("codetype");
            // In category "11" the tab set depends on the role. Role 11 gets three topic tabs,
            // role 12 gets two other topics, and every other role gets an "all" tab followed by
            // all five topics.
            if ("11".equals(codeType)) {
                if (userData.getRole_id() == 11) {
                    mTitle = "活动平台";
                    titles.add("干群一家亲");
                    titles.add("政策大宣讲");
                    titles.add("群众大走访");
                    // The fourth argument is the topic string for that tab. It is identical to the
                    // tab's title, so a fragment lists the topic named on its tab.
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "干群一家亲"));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "政策大宣讲"));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "群众大走访"));
                } else if (userData.getRole_id() == 12) {
                    mTitle = "活动平台";
                    titles.add("廉洁大教育");
                    titles.add("作风大整顿");
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "廉洁大教育"));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "作风大整顿"));
                } else {
                    mTitle = "活动平台";
                    titles.add("全部");
                    titles.add("干群一家亲");
                    titles.add("政策大宣讲");
                    titles.add("群众大走访");
                    titles.add("廉洁大教育");
                    titles.add("作风大整顿");
                    // The "全部" tab passes an empty topic, unlike the topic tabs, which pass their
                    // own title.
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", ""));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "干群一家亲"));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "政策大宣讲"));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "群众大走访"));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "廉洁大教育"));
                    fragments.add(AcitiveFragment.newInstance("", codeType,"", "作风大整顿"));

                }
                // In each of the four categories, roles 6 and 16 have the add button hidden, and
                // every other role has it shown. This same check appears in each category branch.
                if (6==userData.getRole_id()||16==userData.getRole_id()){
                    mContentAdd.setVisibility(View.GONE);
                }else{
                    mContentAdd.setVisibility(View.VISIBLE);
                }
            } else if ("12".equals(codeType)) {
                // Category "12" has one page, so the tab bar and its divider are hidden, because
                // there is nothing to switch between.
                mTitle="农民夜校";
                // The only fragment passes an empty topic, so it is not limited to any single
                // topic.
                fragments.add(AcitiveFragment.newInstance("", codeType, "",""));
               titles.add("农民夜校");
                mProjectTab.setVisibility(View.GONE);
                mViewShow.setVisibility(View.GONE);
                if (6==userData.getRole_id()||16==userData.getRole_id()){
                    mContentAdd.setVisibility(View.GONE);
                }else{
                    mContentAdd.setVisibility(View.VISIBLE);
                }
            } else if ("13".equals(codeType)) {
                // Category "13" has an "all" tab with an empty topic, followed by five topic tabs,
                // for six fragments in total.
                mTitle="驻村帮扶";
                titles.add("全部");
                titles.add("组织领导");
                titles.add("工作保障");
                titles.add("督查指导");
                titles.add("信息简报");
                titles.add("先进典型");
                fragments.add(AcitiveFragment.newInstance("", codeType,"", ""));
                fragments.add(AcitiveFragment.newInstance("", codeType,"", "组织领导"));
                fragments.add(AcitiveFragment.newInstance("", codeType,"", "工作保障"));
                fragments.add(AcitiveFragment.newInstance("", codeType,"", "督查指导"));
                fragments.add(AcitiveFragment.newInstance("", codeType,"", "信息简报"));
                fragments.add(AcitiveFragment.newInstance("", codeType,"", "先进典型"));
                if (6==userData.getRole_id()||16==userData.getRole_id()){
                    mContentAdd.setVisibility(View.GONE);
                }else{
                    mContentAdd.setVisibility(View.VISIBLE);
                }
            } else if ("14".equals(codeType)) {
                // Category "14" is also a single page with an empty topic. As in category "12",
                // its tab bar and divider are hidden.
                mTitle="九比九看现场推进";
                titles.add("九比九看现场推进");
                fragments.add(AcitiveFragment.newInstance("", codeType,"",""));
                mProjectTab.setVisibility(View.GONE);
                mViewShow.setVisibility(View.GONE);
                if (6==userData.getRole_id()||16==userData.getRole_id()){
                    mContentAdd.setVisibility(View.GONE);
                }else{
                    mContentAdd.setVisibility(View.VISIBLE);
                }
            }

        // Scrollable mode allows up to six tabs to extend past the screen width instead of being
        // squeezed into it. If codeType matched none of the branches, both lists are still empty
        // here and the pager has no pages.
        mProjectTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // setAdapter must come before setupWithViewPager so that the tab bar can build its tabs
        // from the pager's adapter.
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        mProjectTab.setupWithViewPager(mViewPager);
    }

    @Override
    public void initView() {
        // onPageScrolled fires many times during a single swipe, so JCVideoPlayer.releaseAllVideos() runs
        // repeatedly, not once per page change.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
    public void initListener() {
        // The title comes from mTitle, which initData sets, so this must run after initData; for
        // an unrecognised codeType the title is null.
        new TitleBarWithUpdate(this).
                setTitle(mTitle).
                setBackClickListener(new View.OnClickListener() {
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
        // Only the add button's id is handled here. Clicks from any other view do nothing.
        switch (v.getId()){
            case R.id.content_add:
                // All four categories show the same two-item sheet. Position 0 opens the picture
                // upload screen and position 1 opens the video upload screen. The extras are the
                // same in every branch except codetypeTag, which repeats the category, and tag,
                // which is "1" for categories 11 and 13 and "2" for 12 and 14.
                if ("11".equals(codeType)) {
                    final List<String> values = new ArrayList<>();
                    values.add("图片");
                    values.add("音视频");

                    // onItemClick receives the index of the chosen entry in values, so the order
                    // of the two entries above must match the position checks below.
                    DialogUIUtils.showCenterSheet(ProjectActiveActivity.this, values, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence value, int position) {
                            if (position==0){
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadPicActivity.class);
                                // group is always "1", codeadd is always empty, and tag_where is
                                // always "basic"; only codetypeTag and tag vary between
                                // categories.
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","11");//分类
                                intent.putExtra("tag","1");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }else if (position==1){
                                // The video branch sends exactly the same extras as the picture
                                // branch; only the target activity is different.
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadVideoActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","11");//分类
                                intent.putExtra("tag","1");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                } else if ("12".equals(codeType)) {
                    final List<String> values = new ArrayList<>();
                    values.add("图片");
                    values.add("音视频");
                    DialogUIUtils.showCenterSheet(ProjectActiveActivity.this, values, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence value, int position) {
                            if (position==0){
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadPicActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","12");//分类
                                // Category "12" sends tag "2", where category "11" sends "1".
                                intent.putExtra("tag","2");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }else if (position==1){
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadVideoActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","12");//分类
                                intent.putExtra("tag","2");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                } else if ("13".equals(codeType)) {
                    final List<String> values = new ArrayList<>();
                    values.add("图片");
                    values.add("音视频");
                    DialogUIUtils.showCenterSheet(ProjectActiveActivity.this, values, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence value, int position) {
                            if (position==0){
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadPicActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","13");//分类
                                // Category "13" sends tag "1", the same as category "11".
                                intent.putExtra("tag","1");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }else if (position==1){
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadVideoActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","13");//分类
                                intent.putExtra("tag","1");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                } else if ("14".equals(codeType)) {
                    final List<String> values = new ArrayList<>();
                    values.add("图片");
                    values.add("音视频");
                    DialogUIUtils.showCenterSheet(ProjectActiveActivity.this, values, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence value, int position) {
                            if (position==0){
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadPicActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","14");//分类
                                // Category "14" sends tag "2", the same as category "12".
                                intent.putExtra("tag","2");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }else if (position==1){
                                Intent intent = new Intent(ProjectActiveActivity.this,UploadVideoActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd","");//activity-添加表格类型
                                intent.putExtra("codetypeTag","14");//分类
                                intent.putExtra("tag","2");//活动signtype
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onBottomBtnClick() {

                        }
                    }).show();
                }
                // When codeType matches none of the four categories, the click opens no sheet.
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress() returns true, the back press is consumed and the activity stays
        // open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
