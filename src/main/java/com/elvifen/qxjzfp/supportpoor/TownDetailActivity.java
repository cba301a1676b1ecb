/*
 * Shows one town as three fragment pages in tabs, with a follow toggle in the title bar and an add
 * button that offers picture or video upload. The town code from the intent is the key shared by
 * every part: the fragments, the follow and unfollow calls, the local FavoriteManager list and the
 * upload intents. initData reads the code and name, and initListener and initOther use them, so
 * those two rely on initData having run first. When the "scanTag" extra is "yes", the name is also
 * fetched through AreaInfoLoader and replaced in onTownLoaded.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBar;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.presenter.AreaInfoLoader;
import com.elvifen.qxjzfp.presenter.AttentionPresenter;
import com.elvifen.qxjzfp.presenter.AttentionView;
import com.elvifen.qxjzfp.presenter.TownCallback;
import com.elvifen.qxjzfp.fragment.VillageListfragment;
import com.elvifen.qxjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.qxjzfp.fragment.poormanage.PreciseHelpFragment;
import com.elvifen.qxjzfp.javabean.TowngetOneBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 乡镇信息界面
 */
public class TownDetailActivity extends BaseActivity implements TownCallback {

    @Bind(R.id.tv_namesetting)
    TextView tvTownname;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private TitleBar titleBar;
    /**
     * Set from the "towncode" extra and null if that extra is absent.
     */
    private String townCode;
    private String townName;
    @Bind(R.id.content_add)
    ImageButton activityTownAdd;
    private AreaInfoLoader presenter;


    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_tab_viewpager);
    }

    @Override
    public void initData() {
        // Passes the activity twice. The activity implements TownCallback, whose onTownLoaded
        // receives the loaded town.
        presenter = new AreaInfoLoader(this, this);
        townCode = getIntent().getStringExtra("towncode");
        townName = getIntent().getStringExtra("townname");
        String scanTag = getIntent().getStringExtra("scanTag");
        // "yes".equals keeps a missing extra from throwing. Any value other than exactly "yes"
        // skips the load.
        if ("yes".equals(scanTag)) {
            presenter.loadTownInfo(townCode);
        }
        // Shows the name from the intent at once. onTownLoaded may later overwrite it with the
        // loaded name.
        tvTownname.setText(townName);
        // The activity itself is the listener. The content_add case in onMyClick handles this
        // button.
        activityTownAdd.setOnClickListener(this);
    }

    @Override
    public void onTownLoaded(TowngetOneBean bean) {
        // The chained getters expect data and info to be present; a null at either step throws
        // NullPointerException.
        tvTownname.setText(bean.getData().getInfo().getName());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        titleBar = new TitleBar(this);
        // The title always uses the intent's name, even after onTownLoaded updates the text view.
        titleBar.setTitle(townName).setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TownDetailActivity.this.finish();
            }
        });
        // Marks the heart as followed when any saved favourite has this town's code, stopping at
        // the first match. Every entry's getObject_code() must be non-null, because equals is
        // called on it.
        final FavoriteManager favoriteManager = FavoriteManager.getInstance(this);
        List<FavoriteBean> list = favoriteManager.getAll();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getObject_code().equals(townCode)) {
                titleBar.setHeartText("已关注");
                break;
            }
        }
        titleBar.setHeartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The heart label doubles as the follow state. Exactly "+关注" means not followed,
                // and any other text means followed, so this string must match the labels passed
                // to setHeartText.
                if (titleBar.getHeartText().equals("+关注")) {
                    new AttentionPresenter(TownDetailActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String message) {
                            // The label and the local favourites change only when the message is
                            // exactly "关注成功". Any other message is ignored here.
                            if (message.equals("关注成功")) {
                                ToastUtils.showShortToast("关注成功");
                                titleBar.setHeartText("已关注");
                                // townCode must parse as a long, or parseLong throws
                                // NumberFormatException. The "1" is the same value passed first to
                                // attend.
                                FavoriteBean bean=new FavoriteBean(Long.parseLong(townCode),townCode,"1");
                                favoriteManager.add(bean);
                            }
                        }
                    }).attend("1", townCode);
                } else {
                    AttentionPresenter presenter = new AttentionPresenter(TownDetailActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String message) {
                            if (message.equals("取消关注成功")) {
                                ToastUtils.showShortToast("取消了关注");
                                titleBar.setHeartText("+关注");
                                // Builds the bean the same way as the one added when following,
                                // and removes it.
                                FavoriteBean bean=new FavoriteBean(Long.parseLong(townCode),townCode,"1");
                                favoriteManager.remove(bean);
                            }
                        }
                    });
                    Log.v("town", townCode);
                    // Unlike attend, cancelAttend takes only the town code.
                    presenter.cancelAttend(townCode);
                }
            }
        });
    }

    @Override
    public void initOther() {
        ArrayList<Fragment> mFragments = new ArrayList<>();
        // "2" and "1" are the same values this page's upload intents send as codetypeTag and
        // group.
        mFragments.add(BasicFragment.newInstance(townCode, "2", "1"));
        new VillageListfragment();
        // Fragments, titles and tabs are all added in the same order. Position 1 is the village
        // list, and both onTabSelected and onMyClick depend on that.
        mFragments.add(VillageListfragment.newInstance(townCode));
        new PreciseHelpFragment();
        // The last two arguments match the codetypeTag "2" and group "3" sent by the upload
        // intents for this tab.
        mFragments.add(PreciseHelpFragment.newInstance(townCode, "2", "3"));
        ArrayList<String> titles = new ArrayList<>();
        titles.add("乡镇概况");
        titles.add("下辖行政村");
        titles.add("精准脱贫");
        // one tab per page
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mFragments, titles));
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // setOnTabSelectedListener replaces the listener that setupWithViewPager
                // installed, so the page has to be switched here by hand.
                viewPager.setCurrentItem(position);
                // Hides the add button on the village list tab and shows it on positions 0 and 2,
                // the only tabs onMyClick handles.
                if (position == 1) {
                    activityTownAdd.setVisibility(View.GONE);
                } else {
                    activityTownAdd.setVisibility(View.VISIBLE);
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
                // Runs on every scroll callback, even for a partial drag, so all videos are
                // released as soon as the pager moves.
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
                Log.v("------","id"+tabLayout.getSelectedTabPosition());
                // The two sheets differ only in the group extra: "1" for the first tab and "3" for
                // the third. No sheet opens for position 1.
                if (tabLayout.getSelectedTabPosition()==0){
                    List<String> mDatas = new ArrayList<>();
                    mDatas.add("图片");
                    mDatas.add("音视频");
                    DialogUIUtils.showCenterSheet(this, mDatas, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            // Item 0 opens picture upload and item 1 opens video upload. Both
                            // carry the same extras.
                            if (position==0){
                                Intent intent = new Intent(TownDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", townCode);
                                intent.putExtra("codetypeTag", "2");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }else if (position==1){
                                Intent intent = new Intent(TownDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", townCode);
                                intent.putExtra("codetypeTag", "2");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }
                        }
                    }).show();
                }
                if (tabLayout.getSelectedTabPosition()==2){
                    List<String> mDatas = new ArrayList<>();
                    mDatas.add("图片");
                    mDatas.add("音视频");
                    DialogUIUtils.showCenterSheet(this, mDatas, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            if (position==0){
                                Intent intent = new Intent(TownDetailActivity.this, UploadPicActivity.class);
                                // Identical to the first tab's extras except that group is "3".
                                intent.putExtra("group", "3");
                                intent.putExtra("codeadd", townCode);
                                intent.putExtra("codetypeTag", "2");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }else if (position==1){
                                Intent intent = new Intent(TownDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "3");
                                intent.putExtra("codeadd", townCode);
                                intent.putExtra("codetypeTag", "2");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every video whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // While JCVideoPlayer.backPress() returns true, Back does nothing else and the activity stays
        // open.
        if (JCVideoPlayer.backPress()) {

        } else {
            // Reached only when JCVideoPlayer.backPress() returns false.
            super.onBackPressed();
        }
    }
}
