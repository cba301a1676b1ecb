/*
 * Shows one village's details as four tabs over a ViewPager, a follow toggle in the title bar, and
 * an add button that opens the picture or video upload screens. The village code and name come
 * from the "code" and "name" intent extras. When "scanTag" is "yes", the name is also fetched
 * through AreaInfoLoader and replaced in onVillageLoaded. The follow state starts from the local
 * FavoriteManager list and changes only after AttentionPresenter reports success, and the local
 * list is updated to match. What the add button does depends on the selected tab, and video
 * playback is released on page scroll, on pause and before default back handling.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBar;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.presenter.AttentionPresenter;
import com.elvifen.qxjzfp.presenter.AttentionView;
import com.elvifen.qxjzfp.presenter.AreaInfoLoader;
import com.elvifen.qxjzfp.presenter.VillageCallback;
import com.elvifen.qxjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.qxjzfp.fragment.poormanage.PoorListFragment;
import com.elvifen.qxjzfp.fragment.poormanage.PreciseHelpFragment;
import com.elvifen.qxjzfp.javabean.VillagegetOneBean;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class VillgeDetailActivity extends BaseActivity implements VillageCallback {

    @Bind(R.id.tv_namesetting) TextView mVollgeName;
    @Bind(R.id.tab_layout) TabLayout mTabLayout;
    @Bind(R.id.viewPager) ViewPager mViewPager;
    @Bind(R.id.content_add) ImageButton activityPorAdd;
    /**
     * Built with this activity as its callback, so loaded village data arrives in onVillageLoaded.
     */
    private AreaInfoLoader presenter;
    /**
     * Used by the fragments, the follow lookup, the attention calls and the upload extras. A
     * follow change passes it to Long.parseLong, so it must be a numeric string or a
     * NumberFormatException is thrown.
     */
    private String villageCode;
    private String villageName;
    /**
     * Its heart text holds the follow state. The text "+关注" means not followed, and any other text
     * is treated as followed.
     */
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void setupWindow() { setContentView(R.layout.activity_tab_viewpager); }

    @Override
    public void initData() {
        presenter = new AreaInfoLoader(this, this);
        // The activity itself is registered as the listener, and onMyClick below handles this
        // button's id.
        activityPorAdd.setOnClickListener(this);
        villageCode = getIntent().getStringExtra("code");
        villageName = getIntent().getStringExtra("name");
        String scanTag=getIntent().getStringExtra("scanTag");
        // Written as "yes".equals so that a missing extra (null) simply skips the extra load.
        if("yes".equals(scanTag)){
            presenter.loadVillageInfo(villageCode);
        }
    }

    @Override
    public void onVillageLoaded(VillagegetOneBean bean) {
        // Replaces only the label's text with the fetched name; the title bar title set from the
        // intent stays as it was.
        mVollgeName.setText(bean.getData().getInfo().getName());
    }

    @Override
    public void initView() {
        mVollgeName.setText(villageName);
    }

    @Override
    public void initListener() {
        titleBar = new TitleBar(this);
        titleBar.setTitle(villageName)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        final FavoriteManager favoriteManager = FavoriteManager.getInstance(this);
        List<FavoriteBean> beanList = favoriteManager.getAll();
        // Compares each stored favourite's object code with villageCode and stops at the first
        // match. Each entry needs a non-null object code because equals is called on it. If
        // nothing matches, the heart keeps the TitleBar's default text.
        for (int i=0;i<beanList.size();i++){
            if(beanList.get(i).getObject_code().equals(villageCode)){
                titleBar.setHeartText("已关注");
                break;
            }
        }
        titleBar.setHeartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text decides which request is sent: attend when not followed, cancelAttend
                // otherwise. The type "2" sent here is the same value stored with the local
                // favourite.
                if(titleBar.getHeartText().equals("+关注")){
                    new AttentionPresenter(VillgeDetailActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String message) {
                            // Only this exact success message changes state. It sets the heart to
                            // followed and adds a local favourite whose id is the code parsed as a
                            // long, so code "5201" gives id 5201. Any other message leaves the UI
                            // and the local list unchanged.
                            if(message.equals("关注成功")){
                                titleBar.setHeartText("已关注");
                                ToastUtils.showShortToast("关注成功");
                                favoriteManager.add(new FavoriteBean(Long.parseLong(villageCode),villageCode,"2"));
                            }
                        }
                    }).attend("2",villageCode);
                } else {
                    new AttentionPresenter(VillgeDetailActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String message) {
                            // Mirrors the follow branch. Only the exact cancel-success message
                            // resets the heart to "+关注" and removes the matching local favourite.
                            if(message.equals("取消关注成功")){
                                titleBar.setHeartText("+关注");
                                ToastUtils.showShortToast("取消了关注");
                                favoriteManager.remove(new FavoriteBean(Long.parseLong(villageCode),villageCode,"2"));
                            }
                        }
                    }).cancelAttend(villageCode);
                }
            }
        });
    }

    @Override
    public void initOther() {
        // The fragments and titles lists run in parallel, so fragment i appears under title i. Tab
        // positions 0 to 3 are the indices that onTabSelected and onMyClick test.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(BasicFragment.newInstance(villageCode, "3", "1"));
        fragments.add(PoorListFragment.newInstance(villageCode));
        fragments.add(PreciseHelpFragment.newInstance(villageCode, "3", "3"));
        fragments.add(BasicFragment.newInstance(villageCode, "3", "4"));

        ArrayList<String> titles = new ArrayList<>();
        titles.add("村情介绍");
        titles.add("贫困户列表");
        titles.add("精准脱贫");
        titles.add("四好村建设");

        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(),fragments,titles));
        // The tabs are created from the adapter's page titles, so the adapter must be set before
        // this call.
        mTabLayout.setupWithViewPager(mViewPager);

        // Selecting a tab moves the pager explicitly with setCurrentItem and shows or hides the
        // add button.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                mViewPager.setCurrentItem(position);
                // the poor household list tab has nothing to upload
                if (position == 1) {
                    activityPorAdd.setVisibility(View.GONE);
                } else {
                    activityPorAdd.setVisibility(View.VISIBLE);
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
            public void onPageSelected(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs on every scroll step, so any video playing in a page that is being left is
                // stopped.
                JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }
        });
    }

    @Override
    public void onMyClick(View view) {
        // Only tabs 0, 2 and 3 open the sheet, and tab 1 does nothing. Because the tab position is
        // a single value, at most one of the three blocks runs.
        switch (view.getId()) {
            case R.id.content_add:
                Log.v("------","id"+mTabLayout.getSelectedTabPosition());
                // On each sheet, item 0 ("图片") opens UploadPicActivity and item 1 ("音视频") opens
                // UploadVideoActivity. Both get the same extras: codeadd is the village code,
                // codetypeTag is "3" and tag_where is "basic".
                if (mTabLayout.getSelectedTabPosition()==0){
                    List<String> list_yun=new ArrayList<>();
                    list_yun.add("图片");
                    list_yun.add("音视频");
                    DialogUIUtils.showCenterSheet(VillgeDetailActivity.this, list_yun, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence s, int i) {
                            if (i==0){
                                Intent intent = new Intent(VillgeDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd",villageCode);
                                intent.putExtra("codetypeTag","3");
                                intent.putExtra("tag","1");
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }else if(i==1) {
                                Intent intent = new Intent(VillgeDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group","1");
                                intent.putExtra("codeadd",villageCode);
                                intent.putExtra("codetypeTag","3");
                                intent.putExtra("tag","1");
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }
                        }
                    }).show();

                }
                // Same sheet as tab 0, but with group "3" in place of "1" and tag still "1". For
                // example, choosing item 1 on this tab starts UploadVideoActivity with group "3".
                if (mTabLayout.getSelectedTabPosition()==2){
                    List<String> list_yun=new ArrayList<>();
                    list_yun.add("图片");
                    list_yun.add("音视频");
                    DialogUIUtils.showCenterSheet(VillgeDetailActivity.this, list_yun, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence s, int i) {
                            if (i==0){
                                Intent intent = new Intent(VillgeDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group","3");
                                intent.putExtra("codeadd",villageCode);
                                intent.putExtra("codetypeTag","3");
                                intent.putExtra("tag","1");
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }else if(i==1) {
                                Intent intent = new Intent(VillgeDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group","3");
                                intent.putExtra("codeadd",villageCode);
                                intent.putExtra("codetypeTag","3");
                                intent.putExtra("tag","1");
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }
                        }
                    }).show();

                }
                // Same sheet again, with group "4" and tag "2".
                if (mTabLayout.getSelectedTabPosition()==3){

                    List<String> list_yun=new ArrayList<>();
                    list_yun.add("图片");
                    list_yun.add("音视频");
                    DialogUIUtils.showCenterSheet(VillgeDetailActivity.this, list_yun, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence s, int i) {
                            if (i==0){
                                Intent intent = new Intent(VillgeDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group","4");
                                intent.putExtra("codeadd",villageCode);
                                intent.putExtra("codetypeTag","3");
                                intent.putExtra("tag","2");
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }else if(i==1) {
                                Intent intent = new Intent(VillgeDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group","4");
                                intent.putExtra("codeadd",villageCode);
                                intent.putExtra("codetypeTag","3");
                                intent.putExtra("tag","2");
                                intent.putExtra("tag_where","basic");
                                startActivity(intent);
                            }
                        }
                    }).show();

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and nulls the four bound view fields through the
        // binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs only when JCVideoPlayer.backPress() returns false.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
