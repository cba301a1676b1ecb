/*
 * Shows the news categories of one project as tabs. The "pid" and "newtypeid" intent extras choose
 * the project and the title, and initOther posts the project id to fetch the category list. Each
 * category returned becomes a Trends_newsFragment given the category id and project id, paged in a
 * ViewPager tied to the TabLayout. The response handler reads the loginUser that initData loaded
 * to decide whether one category is shown.
 */
package com.elvifen.qxjzfp.supportpoor.project_news;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.fragment.Trends_newsFragment;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.NewsTypeEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * @Description: 攻坚动态
 */

public class NewsActivity extends BaseActivity {
    @Bind(R.id.view_show)
    View mViewShow;
    @Bind(R.id.project_tab)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private String projectId;
    private String newsTypeId,title;
    private LoginBean.DataBean loginUser;
    @Override
    public void setupWindow() {
        setContentView(R.layout.view_tab_viewpager);
    }
    @Override
    public void initData() {
        loginUser = LoginSession.getInstance(this).loadLogin();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // The initOther request sends this value, so it has to be set before initOther runs.
        projectId = getIntent().getStringExtra("pid");
        newsTypeId = getIntent().getStringExtra("newtypeid");
        // Only "dynamic" keeps the tab strip and the view above it; any other value, including a
        // missing extra, gives the policy title and hides both.
        if("dynamic".equals(newsTypeId)){
            title = "攻坚动态";
        }
        else{
            title = "扶贫政策";
            mViewShow.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
        new TitleBarWithUpdate(this).setBackImage(R.mipmap.arrow_back_onclick)
                .setTitle(title).setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initOther() {
        //引入网络数据
        OkGo.post("http://app.example/Server/Api/news/newsType").params("pid", projectId).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                try {
                    // Only code "100" builds tabs; any other code leaves the pager empty with no
                    // message.
                    if (JsonUtils.getCode(s).equals("100")) {
                        NewsTypeEntity entity = new Gson().fromJson(s,NewsTypeEntity.class);
                        List<NewsTypeEntity.TypeBean> tabList = entity.getData();
                        ArrayList<String> titleList = new ArrayList<>();
                        ArrayList<Fragment> fragmentList = new ArrayList<>();
                        for(int i = 0;i<tabList.size();i++){
                            //角色17不显示乡镇攻坚动态
                            if(tabList.get(i).getName().equals("乡镇攻坚动态")){
                                if(loginUser.getRole_id() != 17){
                                    titleList.add(tabList.get(i).getName());
                                    fragmentList.add(Trends_newsFragment.newInstance(tabList.get(i).getId(),projectId));
                                }
                            }else {
                                titleList.add(tabList.get(i).getName());
                                fragmentList.add(Trends_newsFragment.newInstance(tabList.get(i).getId(),projectId));
                            }
                        }
                        // Titles and fragments are added together, so index i pairs each title
                        // with its fragment.
                        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager() , fragmentList, titleList);
                        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                        viewPager.setAdapter(adapter);
                        // Called after setAdapter so the tabs are created from the adapter's page
                        // titles.
                        tabLayout.setupWithViewPager(viewPager);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Shown when JsonUtils.getCode throws a JSONException.
                    Toast.makeText(NewsActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields; initListener needs mViewShow and tabLayout to be bound already.
        ButterKnife.bind(this);
    }
}
