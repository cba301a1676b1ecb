/*
 * Shows the detail page for one record, whose id arrives as the "id" intent extra, in a single
 * BasicFragment of type "9". The tab strip is hidden because there is only one page. The add
 * button is shown or hidden by the logged-in user's role. When shown, it opens a sheet that starts
 * the picture or audio/video upload screen with the same id and type "9", so uploads are filed
 * under the record being viewed.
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
import com.elvifen.qxjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.LoginSession;

import java.util.ArrayList;
import java.util.List;

public class HeartContentActivity extends BaseActivity {

    @Bind(R.id.project_tab)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;
    private String id;
    /**
     * Loaded once when the activity object is created; initData reads its role to decide whether
     * the add button appears.
     */
    private LoginBean.DataBean userData = LoginSession.getInstance(this).loadLogin();

    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);
    }

    @Override
    public void initData() {
        mContentAdd.setOnClickListener(this);
        // Kept in a field because the upload intents in onMyClick send it as codeadd; a missing
        // extra gives null for both.
        id = getIntent().getStringExtra("id");
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(BasicFragment.newInstance(id, "9", "1"));
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("标题");
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), list, tabs));
        mTabLayout.setupWithViewPager(mViewPager);
        // With one fragment a tab strip adds nothing, so it is hidden after being attached.
        mTabLayout.setVisibility(View.GONE);
        // These roles get no add button
        if (18 == userData.getRole_id() || 19 == userData.getRole_id() || 21 == userData.getRole_id() || 16 == userData.getRole_id() || 6 == userData.getRole_id()) {
            mContentAdd.setVisibility(View.GONE);
        } else {
            mContentAdd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this).setTitle("详情信息").setBackClickListener(new View.OnClickListener() {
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
                List<String> lists = new ArrayList<>();
                lists.add("图片");
                lists.add("音视频");
                DialogUIUtils.showCenterSheet(this, lists, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int id) {
                        if (id == 0) {
                            Intent intent = new Intent(HeartContentActivity.this, UploadPicActivity.class);
                            intent.putExtra("group", "1");
                            // The outer class is named because the onItemClick parameter id, the
                            // sheet index, hides the field of the same name.
                            intent.putExtra("codeadd", HeartContentActivity.this.id);
                            // Type "9" matches the BasicFragment built in initData, and tag "2" is
                            // sent where the county screen sends "1".
                            intent.putExtra("codetypeTag", "9");
                            intent.putExtra("tag", "2");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        } else if (id == 1) {
                            Intent intent = new Intent(HeartContentActivity.this, UploadVideoActivity.class);
                            intent.putExtra("group", "1");
                            intent.putExtra("codeadd", HeartContentActivity.this.id);
                            intent.putExtra("codetypeTag", "9");
                            intent.putExtra("tag", "2");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        }
                    }
                }).show();
                break;
        }
    }
}
