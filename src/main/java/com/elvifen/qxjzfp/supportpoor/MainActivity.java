/*
 * Builds the home screen: a grid of menu entries picked by the logged-in user's role, and an image
 * carousel fetched from the server. initData reads the stored login, turns its role id into an
 * ordered list of HomeBean entries, and hands that list and the role id to HomeMenuAdapter on the
 * grid. Each onResume reloads the carousel over HTTP, re-checks a stored access token through
 * SessionChecker with this activity as its callback, and runs a version check. ButterKnife injects
 * the views in onCreate through the generated binder. The back key needs two presses within two
 * seconds before the home screen is launched.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.elvifen.qxjzfp.adapter.HomeMenuAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.BaseApplication;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.SessionChecker;
import com.elvifen.qxjzfp.presenter.StringCallback;
import com.elvifen.qxjzfp.javabean.CarouselBean;
import com.elvifen.qxjzfp.javabean.HomeBean;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.BannerImageLoader;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.VersionChecker;
import com.elvifen.qxjzfp.view.CustomGridView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Implements StringCallback so it can be passed to SessionChecker in onResume. userData is read
 * once in initData and then reused by every onResume, so a login stored after initData has run is
 * not seen until the activity is created again.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener,StringCallback {
    /**
     * Set by MainActivity$$ViewBinder when onCreate calls ButterKnife.bind. The lookup is
     * required, so the layout set in setupWindow must contain main_banner.
     */
    @Bind(R.id.main_banner)
    Banner mMainBanner;
    /**
     * Shows homeItems through the adapter made at the end of initData. It is also filled by a
     * required lookup in the generated binder, and stays null until that bind has run.
     */
    @Bind(R.id.gridview)
    CustomGridView mGridview;

    // 首页菜单项的集合
    private List<HomeBean> homeItems = new ArrayList<>();
    // 首页项目适配器
    private HomeMenuAdapter adapter;
    // 轮播图
    private List<CarouselBean.DataBean.SliderBean> sliders = new ArrayList<>();
    // 登录用户信息
    private LoginBean.DataBean userData;
    // 检测用户Session
    private SessionChecker presenter;
    /**
     * Sets activity_main. That layout must hold both ids the binder looks up, main_banner and
     * gridview, or the required lookups in bind fail.
     */
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_main);
    }

    /**
     * Builds the menu from the stored login. homeItems is only ever appended to here, never
     * cleared, so each call adds another full set of entries. Example: a user with role_id 4 gives
     * five entries, and a missing login gives none.
     */
    @Override
    public void initData() {
        // 将当前Activity加入到列表中
        BaseApplication.addActivity(this);

        // 获取登陆用户信息，获取失败时忽略
        try {
            // Any failure while loading the saved login is swallowed and leaves userData null.
            // That later selects role 0, and it makes the token read in onResume throw into its
            // own empty catch.
            userData = LoginSession.getInstance(this).loadLogin();
        }catch (Exception e){
        }

        // 友盟推送
        PushAgent.getInstance(this).onAppStart();
        // A missing login maps to 0, which matches no branch below. homeItems then stays empty and
        // the grid shows nothing. The same happens for any role id not listed, such as 5 or 7.
        int role_id = userData != null ? userData.getRole_id() : 0;
        // Each branch builds new HomeBean objects, each with an icon and a title. Only the order
        // of the add calls sets the grid order, not the order the objects are built in. The local
        // names bean1 to bean18 are reused for different titles in different branches, so a name
        // does not identify an entry. Every branch starts with 攻坚动态 and 扶贫政策 and ends with 扫一扫 and
        // 个人中心.
        if (1 == role_id || 2 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            // Icons are shared between entries. ic_homezc is used for 扶贫政策, 驻村帮扶 and 产业扶贫;
            // ic_homecenter for 22+1专项扶贫 and 个人中心; ic_homexs for 乡三有 and 1+N战役. An icon alone
            // therefore cannot tell entries apart, and only the title is unique.
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 脱贫管理
            HomeBean bean9 = new HomeBean();
            bean9.setImage(R.mipmap.ic_hometp);
            bean9.setTitle("脱贫管理");

            // 22+1专项扶贫
            HomeBean bean3 = new HomeBean();
            bean3.setImage(R.mipmap.ic_homecenter);
            bean3.setTitle("22+1专项扶贫");

            // 社会扶贫
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homefp);
            bean2.setTitle("社会扶贫");

            // 易地扶贫搬迁
            HomeBean bean4 = new HomeBean();
            bean4.setImage(R.mipmap.ic_homeyd);
            bean4.setTitle("易地扶贫搬迁");

            // 乡三有
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homexs);
            bean5.setTitle("乡三有");

            // 村五有
            HomeBean bean6 = new HomeBean();
            bean6.setImage(R.mipmap.ic_homecw);
            bean6.setTitle("村五有");

            // 减贫成效
            HomeBean bean10 = new HomeBean();
            bean10.setImage(R.mipmap.ic_homejp);
            bean10.setTitle("减贫成效");

            // 小额信贷
            HomeBean bean11 = new HomeBean();
            bean11.setImage(R.mipmap.ic_homexe);
            bean11.setTitle("小额信贷");

            // 活动平台
            HomeBean bean12 = new HomeBean();
            bean12.setImage(R.mipmap.ic_homehd);
            bean12.setTitle("活动平台");

            // 农民夜校
            HomeBean bean13 = new HomeBean();
            bean13.setImage(R.mipmap.ic_homenm);
            bean13.setTitle("农民夜校");

            // 驻村帮扶
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homezc);
            bean7.setTitle("驻村帮扶");


            // 九比九看现场
            HomeBean bean14 = new HomeBean();
            bean14.setImage(R.mipmap.ic_homejbjk);
            bean14.setTitle("九比九看现场");

            // 产业扶贫
            HomeBean bean15 = new HomeBean();
            bean15.setImage(R.mipmap.ic_homezc);
            bean15.setTitle("产业扶贫");

            // 1+N战役
            HomeBean bean18 = new HomeBean();
            bean18.setImage(R.mipmap.ic_homexs);
            bean18.setTitle("1+N战役");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Roles 1 and 2 get 18 entries. This is the only branch that contains every title used
            // in this method. 1+N战役 sits between 产业扶贫 and 扫一扫.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean9);
            homeItems.add(bean3);
            homeItems.add(bean2);
            homeItems.add(bean4);
            homeItems.add(bean5);
            homeItems.add(bean6);
            homeItems.add(bean10);
            homeItems.add(bean11);
            homeItems.add(bean12);
            homeItems.add(bean13);
            homeItems.add(bean7);
            homeItems.add(bean14);
            homeItems.add(bean15);
            homeItems.add(bean18);
            homeItems.add(bean16);
            homeItems.add(bean17);

        }else if (3 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 脱贫管理
            HomeBean bean9 = new HomeBean();
            bean9.setImage(R.mipmap.ic_hometp);
            bean9.setTitle("脱贫管理");

            // 社会扶贫
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homefp);
            bean2.setTitle("社会扶贫");

            // 易地扶贫搬迁
            HomeBean bean4 = new HomeBean();
            bean4.setImage(R.mipmap.ic_homeyd);
            bean4.setTitle("易地扶贫搬迁");

            // 乡三有
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homexs);
            bean5.setTitle("乡三有");

            // 村五有
            HomeBean bean6 = new HomeBean();
            bean6.setImage(R.mipmap.ic_homecw);
            bean6.setTitle("村五有");

            // 减贫成效
            HomeBean bean10 = new HomeBean();
            bean10.setImage(R.mipmap.ic_homejp);
            bean10.setTitle("减贫成效");

            // 小额信贷
            HomeBean bean11 = new HomeBean();
            bean11.setImage(R.mipmap.ic_homexe);
            bean11.setTitle("小额信贷");

            // 活动平台
            HomeBean bean12 = new HomeBean();
            bean12.setImage(R.mipmap.ic_homehd);
            bean12.setTitle("活动平台");

            // 农民夜校
            HomeBean bean13 = new HomeBean();
            bean13.setImage(R.mipmap.ic_homenm);
            bean13.setTitle("农民夜校");

            // 驻村帮扶
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homezc);
            bean7.setTitle("驻村帮扶");


            // 九比九看现场
            HomeBean bean14 = new HomeBean();
            bean14.setImage(R.mipmap.ic_homejbjk);
            bean14.setTitle("九比九看现场");

            // 产业扶贫
            HomeBean bean15 = new HomeBean();
            bean15.setImage(R.mipmap.ic_homezc);
            bean15.setTitle("产业扶贫");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 3 gets 16 entries: the role 1 and 2 list without 22+1专项扶贫 and 1+N战役, in the
            // same order. The role 16 branch further down builds an identical list, so a change
            // meant for both must be made in both places.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean9);
            homeItems.add(bean2);
            homeItems.add(bean4);
            homeItems.add(bean5);
            homeItems.add(bean6);
            homeItems.add(bean10);
            homeItems.add(bean11);
            homeItems.add(bean12);
            homeItems.add(bean13);
            homeItems.add(bean7);
            homeItems.add(bean14);
            homeItems.add(bean15);
            homeItems.add(bean16);
            homeItems.add(bean17);

        }else if (4 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 脱贫管理
            HomeBean bean9 = new HomeBean();
            bean9.setImage(R.mipmap.ic_hometp);
            bean9.setTitle("脱贫管理");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 4 gets five entries: 脱贫管理 placed between the shared opening pair and the shared
            // closing pair.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean9);
            homeItems.add(bean16);
            homeItems.add(bean17);

        }else if (6 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 脱贫管理
            HomeBean bean9 = new HomeBean();
            bean9.setImage(R.mipmap.ic_hometp);
            bean9.setTitle("脱贫管理");

            // 社会扶贫
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homefp);
            bean2.setTitle("社会扶贫");

            // 活动平台
            HomeBean bean4 = new HomeBean();
            bean4.setImage(R.mipmap.ic_homehd);
            // In this branch bean4 holds 活动平台 and bean5 holds 农民夜校, not 易地扶贫搬迁 and 乡三有 as in the
            // branches above.
            bean4.setTitle("活动平台");

            // 农民夜校
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homenm);
            bean5.setTitle("农民夜校");

            // 驻村帮扶
            HomeBean bean6 = new HomeBean();
            bean6.setImage(R.mipmap.ic_homezc);
            bean6.setTitle("驻村帮扶");


            // 九比九看现场
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homejbjk);
            bean7.setTitle("九比九看现场");

            // 产业扶贫
            HomeBean bean10 = new HomeBean();
            bean10.setImage(R.mipmap.ic_homezc);
            bean10.setTitle("产业扶贫");

            // 扫一扫
            HomeBean bean11 = new HomeBean();
            bean11.setImage(R.mipmap.ic_homezx);
            bean11.setTitle("扫一扫");

            // 个人中心
            HomeBean bean12 = new HomeBean();
            bean12.setImage(R.mipmap.ic_homecenter);
            bean12.setTitle("个人中心");
            // Role 6 gets 11 entries. It keeps 社会扶贫, 活动平台, 农民夜校, 驻村帮扶, 九比九看现场 and 产业扶贫, but has
            // none of 22+1专项扶贫, 易地扶贫搬迁, 乡三有, 村五有, 减贫成效 or 小额信贷.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean9);
            homeItems.add(bean2);
            homeItems.add(bean4);
            homeItems.add(bean5);
            homeItems.add(bean6);
            homeItems.add(bean7);
            homeItems.add(bean10);
            homeItems.add(bean11);
            homeItems.add(bean12);

        }else if (8 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 脱贫管理
            HomeBean bean9 = new HomeBean();
            bean9.setImage(R.mipmap.ic_hometp);
            bean9.setTitle("脱贫管理");

            // 22+1专项扶贫
            HomeBean bean3 = new HomeBean();
            bean3.setImage(R.mipmap.ic_homecenter);
            bean3.setTitle("22+1专项扶贫");

            // 易地扶贫搬迁
            HomeBean bean4 = new HomeBean();
            bean4.setImage(R.mipmap.ic_homeyd);
            bean4.setTitle("易地扶贫搬迁");

            // 乡三有
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homexs);
            bean5.setTitle("乡三有");

            // 村五有
            HomeBean bean6 = new HomeBean();
            bean6.setImage(R.mipmap.ic_homecw);
            bean6.setTitle("村五有");

            // 减贫成效
            HomeBean bean10 = new HomeBean();
            bean10.setImage(R.mipmap.ic_homejp);
            bean10.setTitle("减贫成效");

            // 小额信贷
            HomeBean bean11 = new HomeBean();
            bean11.setImage(R.mipmap.ic_homexe);
            bean11.setTitle("小额信贷");


            // 产业扶贫
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homezc);
            bean7.setTitle("产业扶贫");

            // 1+N战役
            HomeBean bean12 = new HomeBean();
            bean12.setImage(R.mipmap.ic_homexs);
            bean12.setTitle("1+N战役");

            // 扫一扫
            HomeBean bean13 = new HomeBean();
            bean13.setImage(R.mipmap.ic_homezx);
            bean13.setTitle("扫一扫");

            // 个人中心
            HomeBean bean14 = new HomeBean();
            bean14.setImage(R.mipmap.ic_homecenter);
            bean14.setTitle("个人中心");
            // Role 8 gets 13 entries. It includes 22+1专项扶贫 and 1+N战役, but not 社会扶贫, 活动平台, 农民夜校,
            // 驻村帮扶 or 九比九看现场. Here bean7 is 产业扶贫, not 驻村帮扶.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean9);
            homeItems.add(bean3);
            homeItems.add(bean4);
            homeItems.add(bean5);
            homeItems.add(bean6);
            homeItems.add(bean10);
            homeItems.add(bean11);
            homeItems.add(bean7);
            homeItems.add(bean12);
            homeItems.add(bean13);
            homeItems.add(bean14);

        }else if (9 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 易地扶贫搬迁
            HomeBean bean4 = new HomeBean();
            bean4.setImage(R.mipmap.ic_homeyd);
            bean4.setTitle("易地扶贫搬迁");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 9 gets five entries, with 易地扶贫搬迁 as the only extra between the shared pairs.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean4);
            homeItems.add(bean16);
            homeItems.add(bean17);

        }else if (10 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");
            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 10 gets only the four shared entries. Role 17 below builds the same four in the
            // same order.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean16);
            homeItems.add(bean17);

        }else if (11 == role_id || 12 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 活动平台
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homehd);
            bean2.setTitle("活动平台");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Roles 11 and 12 get five entries, with 活动平台 in the middle. Role 18 further down
            // builds an identical list.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean2);
            homeItems.add(bean16);
            homeItems.add(bean17);

        } else if (13 == role_id) {
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 农民夜校
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homenm);
            bean2.setTitle("农民夜校");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 13 gets five entries, with 农民夜校 as the only extra.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean2);
            homeItems.add(bean16);
            homeItems.add(bean17);
        }else if (14 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");
            // 驻村帮扶
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homezc);
            bean7.setTitle("驻村帮扶");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 14 gets five entries, with 驻村帮扶 as the only extra.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean7);
            homeItems.add(bean16);
            homeItems.add(bean17);

        }else if (15 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");
            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");
            // 脱贫管理
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_hometp);
            bean2.setTitle("脱贫管理");

            // 九比九看现场
            HomeBean bean4 = new HomeBean();
            bean4.setImage(R.mipmap.ic_homejbjk);
            bean4.setTitle("九比九看现场");

            // 扫一扫
            HomeBean bean3 = new HomeBean();
            bean3.setImage(R.mipmap.ic_homezx);
            bean3.setTitle("扫一扫");

            // 个人中心
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homecenter);
            bean5.setTitle("个人中心");
            // Role 15 gets six entries, adding 脱贫管理 and 九比九看现场. In this branch bean3 and bean5 are
            // 扫一扫 and 个人中心.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean2);
            homeItems.add(bean4);
            homeItems.add(bean3);
            homeItems.add(bean5);
        }else if (16 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 脱贫管理
            HomeBean bean9 = new HomeBean();
            bean9.setImage(R.mipmap.ic_hometp);
            bean9.setTitle("脱贫管理");

            // 社会扶贫
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homefp);
            bean2.setTitle("社会扶贫");

            // 易地扶贫搬迁
            HomeBean bean4 = new HomeBean();
            bean4.setImage(R.mipmap.ic_homeyd);
            bean4.setTitle("易地扶贫搬迁");

            // 乡三有
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homexs);
            bean5.setTitle("乡三有");

            // 村五有
            HomeBean bean6 = new HomeBean();
            bean6.setImage(R.mipmap.ic_homecw);
            bean6.setTitle("村五有");

            // 减贫成效
            HomeBean bean10 = new HomeBean();
            bean10.setImage(R.mipmap.ic_homejp);
            bean10.setTitle("减贫成效");

            // 小额信贷
            HomeBean bean11 = new HomeBean();
            bean11.setImage(R.mipmap.ic_homexe);
            bean11.setTitle("小额信贷");

            // 活动平台
            HomeBean bean12 = new HomeBean();
            bean12.setImage(R.mipmap.ic_homehd);
            bean12.setTitle("活动平台");

            // 农民夜校
            HomeBean bean13 = new HomeBean();
            bean13.setImage(R.mipmap.ic_homenm);
            bean13.setTitle("农民夜校");

            // 驻村帮扶
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homezc);
            bean7.setTitle("驻村帮扶");


            // 九比九看现场
            HomeBean bean14 = new HomeBean();
            bean14.setImage(R.mipmap.ic_homejbjk);
            bean14.setTitle("九比九看现场");

            // 产业扶贫
            HomeBean bean15 = new HomeBean();
            bean15.setImage(R.mipmap.ic_homezc);
            bean15.setTitle("产业扶贫");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 16 gets the same 16 entries in the same order as role 3.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean9);
            homeItems.add(bean2);
            homeItems.add(bean4);
            homeItems.add(bean5);
            homeItems.add(bean6);
            homeItems.add(bean10);
            homeItems.add(bean11);
            homeItems.add(bean12);
            homeItems.add(bean13);
            homeItems.add(bean7);
            homeItems.add(bean14);
            homeItems.add(bean15);
            homeItems.add(bean16);
            homeItems.add(bean17);
        }else if (17 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 17 gets the same four entries as role 10.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean16);
            homeItems.add(bean17);
        }else if (18 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 活动平台
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homehd);
            bean2.setTitle("活动平台");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 18 gets the same five entries as roles 11 and 12.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean2);
            homeItems.add(bean16);
            homeItems.add(bean17);
        }else if (19 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");

            // 22+1专项扶贫
            HomeBean bean3 = new HomeBean();
            bean3.setImage(R.mipmap.ic_homecenter);
            bean3.setTitle("22+1专项扶贫");

            // 社会扶贫
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homefp);
            bean2.setTitle("社会扶贫");

            // 乡三有
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homexs);
            bean5.setTitle("乡三有");

            // 村五有
            HomeBean bean6 = new HomeBean();
            bean6.setImage(R.mipmap.ic_homecw);
            bean6.setTitle("村五有");

            // 减贫成效
            HomeBean bean10 = new HomeBean();
            bean10.setImage(R.mipmap.ic_homejp);
            bean10.setTitle("减贫成效");

            // 小额信贷
            HomeBean bean11 = new HomeBean();
            bean11.setImage(R.mipmap.ic_homexe);
            bean11.setTitle("小额信贷");

            // 产业扶贫
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homezc);
            bean7.setTitle("产业扶贫");

            // 1+N战役
            HomeBean bean12 = new HomeBean();
            bean12.setImage(R.mipmap.ic_homexs);
            bean12.setTitle("1+N战役");

            // 扫一扫
            HomeBean bean13 = new HomeBean();
            bean13.setImage(R.mipmap.ic_homezx);
            bean13.setTitle("扫一扫");

            // 个人中心
            HomeBean bean14 = new HomeBean();
            bean14.setImage(R.mipmap.ic_homecenter);
            bean14.setTitle("个人中心");
            // Role 19 gets 12 entries. It is the role 8 list without 脱贫管理 and 易地扶贫搬迁, with 社会扶贫
            // added after 22+1专项扶贫.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean3);
            homeItems.add(bean2);
            homeItems.add(bean5);
            homeItems.add(bean6);
            homeItems.add(bean10);
            homeItems.add(bean11);
            homeItems.add(bean7);
            homeItems.add(bean12);
            homeItems.add(bean13);
            homeItems.add(bean14);
        }else if (20 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");
            // 社会扶贫
            HomeBean bean3 = new HomeBean();
            bean3.setImage(R.mipmap.ic_homefp);
            bean3.setTitle("社会扶贫");

            // 驻村帮扶
            HomeBean bean7 = new HomeBean();
            bean7.setImage(R.mipmap.ic_homezc);
            bean7.setTitle("驻村帮扶");


            // 九比九看现场
            HomeBean bean2 = new HomeBean();
            bean2.setImage(R.mipmap.ic_homejbjk);
            bean2.setTitle("九比九看现场");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // 农民夜校
            HomeBean bean12 = new HomeBean();
            // 农民夜校 is built after 个人中心, yet it ends up fourth in the grid, because the add calls
            // below alone decide the order.
            bean12.setImage(R.mipmap.ic_homenm);
            bean12.setTitle("农民夜校");
            // Role 20 gets eight entries: the shared opening pair, then 社会扶贫, 农民夜校, 驻村帮扶 and
            // 九比九看现场, then the shared closing pair.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean3);
            homeItems.add(bean12);
            homeItems.add(bean7);
            homeItems.add(bean2);
            homeItems.add(bean16);
            homeItems.add(bean17);
        }else if (21 == role_id){
            // 攻坚动态
            HomeBean bean1 = new HomeBean();
            bean1.setImage(R.mipmap.ic_homedongtai);
            bean1.setTitle("攻坚动态");

            // 扶贫政策
            HomeBean bean8 = new HomeBean();
            bean8.setImage(R.mipmap.ic_homezc);
            bean8.setTitle("扶贫政策");
            // 易地扶贫搬迁
            HomeBean bean3 = new HomeBean();
            bean3.setImage(R.mipmap.ic_homeyd);
            bean3.setTitle("易地扶贫搬迁");

            // 社会扶贫
            HomeBean bean5 = new HomeBean();
            bean5.setImage(R.mipmap.ic_homefp);
            bean5.setTitle("社会扶贫");

            // 扫一扫
            HomeBean bean16 = new HomeBean();
            bean16.setImage(R.mipmap.ic_homezx);
            bean16.setTitle("扫一扫");

            // 个人中心
            HomeBean bean17 = new HomeBean();
            bean17.setImage(R.mipmap.ic_homecenter);
            bean17.setTitle("个人中心");
            // Role 21 gets six entries, adding 易地扶贫搬迁 and then 社会扶贫 between the shared pairs.
            homeItems.add(bean1);
            homeItems.add(bean8);
            homeItems.add(bean3);
            homeItems.add(bean5);
            homeItems.add(bean16);
            homeItems.add(bean17);
        }


        // The adapter gets the item layout, the list built above, and the same role_id that chose
        // the branch. When no branch matched, it receives 0 or the unlisted id together with an
        // empty list.
        adapter = new HomeMenuAdapter(this, R.layout.item_home, homeItems, role_id);
        // Needs mGridview to be bound already; if the binder has not run yet, this call is made on
        // null.
        mGridview.setAdapter(adapter);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Uses the app name as the title and hides the back control. Leaving this screen goes
        // through onBackPressed and exit() instead.
        new TitleBarWithUpdate(this).setTitle(getResources().getString(R.string.app_name)).setBackHidden(true);
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Runs three independent steps each time the screen comes to the front: a new carousel
     * request, a session check when a token is stored, and a version check. Returning from any
     * other screen repeats all three.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Starts an asynchronous request and returns at once. The banner only changes later,
        // inside the request's callback, and only when that request succeeds.
        loadBanner();
        // 校验缓存session
        try {
            // If initData left userData null, this call throws and the empty catch skips the
            // session check. A null or empty token also skips it. Only a stored, non-empty token
            // leads to a SessionChecker.
            if (EmptyUtils.isNotEmpty(userData.getAccess_token())) {
                // A new SessionChecker is created on each resume and replaces the previous one in
                // presenter. This activity serves as both its context and its StringCallback,
                // whose onResponse does nothing here.
                presenter = new SessionChecker(this, this);
                presenter.checkSession();
            }
        }catch (Exception e){
        }

        /**
         * 检测版本号
         */
        new VersionChecker(this).checkVersion();
    }

    /**
     * 首页中间的轮播图加载
     */
    private void loadBanner() {
        // Each call gets its own pair of lists, declared final so the anonymous callback can fill
        // them. Because every request has its own pair, a slow earlier response cannot add entries
        // to a later one's lists.
        final List<String> imageUrls = new ArrayList<>();
        final List<String> titles = new ArrayList<>();

        // Posts status=1 to the slider list service. Only onSuccess is overridden, so nothing in
        // this class reacts to a failed request, and the banner keeps what it showed before.
        OkGo.post("http://server.example/Server/Api/slider/lists")
                .params("status", "1")
                .execute(new com.lzy.okgo.callback.StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Only a response whose code reads "100" is parsed. Any other code
                            // leaves the banner untouched. A JSONException thrown while reading
                            // the code goes to the catch below.
                            if ("100".equals(JsonUtils.getCode(s))) {
                                imageUrls.clear();

                                Gson gson = new Gson();
                                // Gson maps the whole body onto CarouselBean. The list from
                                // getData().getSlider() replaces the sliders field, so after each
                                // successful load the field holds that response's slides.
                                CarouselBean bean = gson.fromJson(s, CarouselBean.class);
                                sliders = bean.getData().getSlider();

                                // 获取图片下载路径
                                if (EmptyUtils.isNotEmpty(sliders)) {
                                    // Banner setup happens only inside this check, so a response
                                    // with no slides leaves the banner as it was. Inside the loop,
                                    // imageUrls and titles grow in step, one entry per slide, so
                                    // index i in both lists refers to the same slide.
                                    for (int i = 0; i < sliders.size(); i++) {
                                        String url = sliders.get(i).getFile_path();
                                        // An empty file path is still added, as an empty string,
                                        // instead of being skipped; this keeps the two lists
                                        // aligned. The prefix checks are case sensitive, so a path
                                        // starting with "HTTP:" is treated as relative.
                                        if (url.length() > 0) {
                                            // 完整地址追加缩放参数，相对路径补全服务器地址
                                            if (url.startsWith("http:") || url.startsWith("https:")) {
                                                // An address starting with "http:" or "https:"
                                                // keeps its host and
                                                // gains the query suffix. Anything else gets the
                                                // FileManager base put in front, with no suffix; for
                                                // example, "img/a.jpg" becomes that base followed by
                                                // "img/a.jpg".
                                                url = url+"?imageView2/0/w/800/h/800";
                                            }else{
                                                url = "http://server.example/FileManager/" + url;
                                            }
                                        }
                                        // Added at the same index as the title below, for each
                                        // slide including those with an empty path.
                                        imageUrls.add(url);
                                        // The title is read from the same slider list through
                                        // bean, by the same index i, so it belongs to the slide
                                        // whose path was just added.
                                        titles.add(bean.getData().getSlider().get(i).getName());
                                    }

                                    // 配置并启动轮播图
                                    mMainBanner.setBannerStyle(5);
                                    // The whole banner setup is reapplied on every successful
                                    // load, since each onResume sends a new request.
                                    // BannerImageLoader is what turns each string in imageUrls
                                    // into a picture.
                                    mMainBanner.setImageLoader(new BannerImageLoader());
                                    if (null != imageUrls) {
                                        // Images and titles are set as two parallel lists. The
                                        // loop above guarantees equal lengths, so each slide gets
                                        // its own name.
                                        mMainBanner.setImages(imageUrls);
                                        mMainBanner.setBannerTitles(titles);
                                    }
                                    mMainBanner.setBannerAnimation(Transformer.Default);
                                    mMainBanner.isAutoPlay(true);
                                    // The delay is in milliseconds. With autoplay on, each slide
                                    // stays for 3 seconds, so three slides cycle in about 9
                                    // seconds.
                                    mMainBanner.setDelayTime(3000);
                                    mMainBanner.setIndicatorGravity(7);
                                    // Called last, after the loader, images, titles, animation and
                                    // timing are all set.
                                    mMainBanner.start();
                                }
                            }
                        } catch (JSONException e) {
                            // The exception is printed and the method ends, leaving the banner and
                            // the sliders field as they were before this response.
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onResponse(String result) {
    }

    /**
     * 重写返回键事件，连按两次才离开
     */
    @Override
    public void onBackPressed() {
        // Does not call super, so the default finish never happens. Every back press on this
        // screen is decided by exit().
        exit();
    }

    /**
     * 点击两次返回桌面
     */
    protected void exit() {
        // lastExitTime starts at 0, and current time in milliseconds is far above 2000, so the
        // first press always shows the toast. Example: a press at 100000 gives 100000 - 0 > 2000,
        // so the toast shows and 100000 is stored. A second press at 101500 gives 1500, which is
        // not over 2000, so goHome runs. A gap of exactly 2000 also counts as the second press.
        if ((System.currentTimeMillis() - lastExitTime) > 2000) {
            ToastUtils.showShortToast("再按一次退出应用程序");
            lastExitTime = System.currentTimeMillis();
        } else {
            // lastExitTime is not reset here. After coming back to this screen, a single back
            // press within two seconds of the earlier one goes home straight away.
            goHome();
        }
    }

    /**
     * 跳转到系统桌面
     */
    public void goHome() {
        // Brings up the home screen with ACTION_MAIN and CATEGORY_HOME. This activity is not
        // finished here; it is only left in the background.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        // setFlags replaces any flags already on the intent, so CLEAR_TOP is the only flag set on
        // it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    // 上次按返回键的时间
    private long lastExitTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The generated binder fills mMainBanner and mGridview from the
        // current content view, and its required lookups fail if either id is missing there.
        ButterKnife.bind(this);
    }
}
