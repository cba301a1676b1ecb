/*
 * Hosts the home screen: a banner carousel filled by a server request, tiles that open news,
 * project and poverty-object screens, a locked side drawer with user details and account actions,
 * and a camera-permission gate in front of the scan screen. onCreate binds the views and reads the
 * stored login once. Each onResume then wires the listeners, restarts banner paging, fetches the
 * carousel data again and checks the session when a token exists. Most tiles re-read the login
 * session on each click and send the user to the login screen when the name is empty or the read
 * throws. onDestroy unbinds the views, and the asynchronous carousel callback guards against that.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.umeng.message.PushAgent;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.elvifen.qxjzfp.base.BaseApplication;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.dao.SearchHistoryManager;
import com.elvifen.qxjzfp.javabean.CarouselBean;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.UserInfoBean;
import com.elvifen.qxjzfp.presenter.SessionChecker;
import com.elvifen.qxjzfp.presenter.StringCallback;
import com.elvifen.qxjzfp.supportpoor.project_move.PoorMoveProjectActivity;
import com.elvifen.qxjzfp.supportpoor.project_news.NewsActivity;
import com.elvifen.qxjzfp.utils.BannerImageHolder;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ObjectPrefs;
import com.elvifen.qxjzfp.utils.VersionChecker;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

/**
 * The activity implements the drawer-menu, click, permission-result and session-check callbacks
 * itself, so each handler dispatches on the view ID or menu item ID.
 */
public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, FcPermissionsCallbacks, StringCallback {

    @Bind(R.id.convenientBanner)
    ConvenientBanner mConvenientBanner;//顶部广告布局
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * These are TextViews in the drawer header; initView finds them and onClick fills them from
     * the stored user info when the drawer opens.
     */
    private TextView navName;//侧滑菜单头部用户姓名
    private TextView navRemark;//侧滑菜单头部用户备注
    private TextView navPosition;//侧滑菜单头部用户职位
    private TextView navMobile;//侧滑菜单头部用户电话
    /**
     * Holds one URL per slider, in the same order as sliders, so a banner page position also works
     * as an index into sliders.
     */
    private ArrayList<String> bannerUrls = new ArrayList<>();//轮播的图片集合
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.viewback)
    View viewback;//侧滑菜单半透明背景
    @Bind(R.id.ll_dynamic)
    LinearLayout llDynamic;//动态
    @Bind(R.id.ll_leader_like)
    LinearLayout llLeaderLike;//领导之声
    @Bind(R.id.ll_poor_object)
    LinearLayout llPoorObject;//贫困对象
    @Bind(R.id.ll_rank)
    LinearLayout llRank;//行业项目
    @Bind(R.id.ll_project)
    LinearLayout llProject;//专项项目
    @Bind(R.id.img_homescanview)
    ImageView mImgHomescanview;//二维码扫描页面
    @Bind(R.id.iv_home_back)
    ImageView ivHomeBack;//侧滑菜单按钮
    @Bind(R.id.ll_usercenter)
    LinearLayout mLlUsercenter;//脱贫项目
    @Bind(R.id.home_title)
    TextView homeTitle;
    /**
     * Read only once, in onCreate; it stays null if that read throws, and onResume relies on its
     * own try to skip the session check in that case.
     */
    private LoginBean.DataBean loginUser;//登录用户对象
    private List<CarouselBean.DataBean.SliderBean> sliders = new ArrayList<>();
    /**
     * Replaced by a new instance on each resume that finds a non-empty access token.
     */
    private SessionChecker accountSyncer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Binding has to come after setContentView so the required lookups find the inflated
        // views.
        ButterKnife.bind(this);
        BaseApplication.addActivity(this);
        // Any failure while loading the session is swallowed, which leaves loginUser null.
        try {
            loginUser = LoginSession.getInstance(this).loadLogin();//从登录session中拿到登录用户对象
        } catch (Exception e) {
        }
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.onAppStart();

    }

    /**
     * Called from onResume, so the listeners and header lookups are set again every time the
     * screen comes back.
     */
    private void initView() {//初始化控件
        // The drawer is locked closed against swipe gestures; it opens only through the menu
        // button handled in onClick, which opens it in code.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        viewback.getBackground().setAlpha(80);//0~255透明度值
        llDynamic.setOnClickListener(this);
        llLeaderLike.setOnClickListener(this);
        llPoorObject.setOnClickListener(this);
        llProject.setOnClickListener(this);
        llRank.setOnClickListener(this);
        mLlUsercenter.setOnClickListener(this);
        mImgHomescanview.setOnClickListener(this);
        ivHomeBack.setOnClickListener(this);
        navView.setNavigationItemSelectedListener(this);
        // Index 0 is the drawer's first header view, which holds the four user-detail TextViews.
        View headerView = navView.getHeaderView(0);
        navName = (TextView) headerView.findViewById(R.id.nav_name);
        navRemark = (TextView) headerView.findViewById(R.id.nav_remark);
        navPosition = (TextView) headerView.findViewById(R.id.nav_postion);
        navMobile = (TextView) headerView.findViewById(R.id.nav_mobile);
        navMobile.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // bannerUrls still holds the previous load's pages. On the first resume it is empty, so
        // paging does not start; a later resume with, say, 3 URLs turns a page every 4 s. A single
        // page is never auto-turned.
        if (bannerUrls.size() > 1) {
            mConvenientBanner.startTurning(4000);//轮播控件开始自动翻页 间隔4000ms
        }
        initView();
        // The fetch is asynchronous; its result replaces the banner pages after this method has
        // returned.
        loadCarousel();
        try {
            // A null loginUser throws here and the empty catch skips the check. Only a non-empty
            // access token starts it, and this activity receives the checker's message through
            // onResponse.
            if (EmptyUtils.isNotEmpty(loginUser.getAccess_token())) {
                accountSyncer = new SessionChecker(this, this);
                accountSyncer.checkSession();
            }
        } catch (Exception e) {
        }
        new VersionChecker(this).checkVersion();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mConvenientBanner.stopTurning();//轮播控件无论是在屏幕上，都停止自动翻页
    }

    @Override
    public boolean onNavigationItemSelected(final MenuItem item) {//侧滑菜单按钮监听
        final int id = item.getItemId();
        if (id == R.id.nav_getnotice) {
            startActivity(new Intent(this, NoticeActivity.class));
        } else if (id == R.id.nav_myattention) {
            startActivity(new Intent(this, AttentionActivity.class));
        } else if (id == R.id.nav_edituserinfo) {
            startActivity(new Intent(this, ModifyUserMesaageActivity.class));
        } else if (id == R.id.nav_modifii_password) {
            startActivity(new Intent(this, ModefipassActivity.class));
        } else if (id == R.id.nav_about) {

        } else if (id == R.id.nav_exit) {
            DialogUIUtils.showMdAlert(this, "提示", "确认退出登录吗？", new DialogUIListener() {
                @Override
                public void onPositive() {
                    // After 400 ms this clears the stored session, favorites and search history,
                    // then opens the login screen, dismisses the dialog and finishes this
                    // activity, so Back does not return here.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoginSession.getInstance(HomeActivity.this).clearLogin();//清除登录session
                            FavoriteManager.getInstance(HomeActivity.this).clear();//清除收藏记录
                            SearchHistoryManager.getInstance(HomeActivity.this).clear();//清除搜索记录
                            startActivity(new Intent(HomeActivity.this, LoginActivity.class));//跳转到登录页面
                            DialogUIUtils.dismiss();
                            finish();
                        }
                    }, 400);
                }

                @Override
                public void onNegative() {

                }
            }).show();
        }
        // Runs for every item, including About, which has no action of its own, and Exit, whose
        // dialog stays up. Returning true marks the item as handled.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onClick(View v) {
        // Every tile except the two news tiles uses the same gate: load the session and require a
        // non-empty name, otherwise show a toast and open LoginActivity. A throw during the check,
        // for example with no stored session, also ends on the login screen.
        switch (v.getId()) {
            case R.id.iv_home_back://侧滑菜单按钮
                // A click while the drawer is already open does nothing.
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    // This call is inside a try, like the other login checks in this method.
                    try {
                    if (!LoginSession.getInstance(this).loadLogin().getName().isEmpty()) {
                        drawerLayout.openDrawer(Gravity.START);//侧滑控件打开
                        try {
                            // User details come from the "userinfo" object in the "userdata"
                            // preferences. Each field is shown only when it is non-empty, so an
                            // empty value keeps the header's previous text, and any failure here
                            // leaves the drawer open with whatever text it had.
                            UserInfoBean user = new ObjectPrefs(this, "userdata").getObject("userinfo", UserInfoBean.class);
                            if (EmptyUtils.isNotEmpty(user)) {
                                if (!user.getName().isEmpty()) {
                                    navName.setText(user.getName());
                                }
                                if (!user.getRemark().isEmpty()) {
                                    navRemark.setText(user.getRemark());
                                }
                                if (!user.getPhone().isEmpty()) {
                                    navMobile.setText(user.getPhone());
                                }
                                if (!user.getPostion().isEmpty()) {
                                    navPosition.setText(user.getPostion());
                                }
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        ToastUtils.showShortToast("您还未登录！");
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                    } catch (Exception e) {
                        ToastUtils.showShortToast("登录异常！");
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                }
                break;
            case R.id.img_homescanview://二维码扫描页面
                try {
                    if (!LoginSession.getInstance(this).loadLogin().getName().isEmpty()) {
                        // Scanning is reached only through the camera permission flow; the scan
                        // screen itself opens from onPermissionsGranted.
                        requestPermission();//权限判定
                    } else {
                        ToastUtils.showShortToast("您还未登录！");
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("登录异常！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_dynamic://动态
                Intent dynamicIntent = new Intent(HomeActivity.this, NewsActivity.class);
                // Both news tiles open the same screen without a login check; the "newtypeid"
                // extra selects the news category.
                dynamicIntent.putExtra("newtypeid", "dynamic");
                startActivity(dynamicIntent);
                break;
            case R.id.ll_leader_like://领导之声
                Intent LeaderIntent = new Intent(HomeActivity.this, NewsActivity.class);
                LeaderIntent.putExtra("newtypeid", "leader");
                startActivity(LeaderIntent);
                break;
            case R.id.ll_project://专项项目
                try {
                    if (!LoginSession.getInstance(this).loadLogin().getName().isEmpty()) {
                        startActivity(new Intent(this, SpecialProjectActivity.class));
                    } else {
                        ToastUtils.showShortToast("您还未登录！");
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("登录异常！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_poor_object://贫困对象
                try {
                    if (!LoginSession.getInstance(this).loadLogin().getName().isEmpty()) {
                        // Role 6 goes to the principal screen. Roles 3 and 4 go to TypeActivity
                        // with the role as a string extra, so role 4 passes "4". Any other role,
                        // such as 5, goes to CountyActivity.
                        if (6 == LoginSession.getInstance(HomeActivity.this).loadLogin().getRole_id()) {     //校长
                            startActivity(new Intent(this, PrincipalActivity.class));
                        } else if (4 == LoginSession.getInstance(this).loadLogin().getRole_id() ||
                                3 == LoginSession.getInstance(this).loadLogin().getRole_id()) {
                            Intent Intent = new Intent(this, TypeActivity.class);
                            Intent.putExtra("roleid", LoginSession.getInstance(this).loadLogin().getRole_id() + "");
                            startActivity(Intent);
                        } else {//其余角色
                            startActivity(new Intent(this, CountyActivity.class));
                        }
                    } else {
                        ToastUtils.showShortToast("您还未登录！");
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    // A throw here shows the same not-logged-in toast as the empty-name branch
                    // before it opens the login screen.
                    ToastUtils.showShortToast("您还未登录！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_rank://行业项目
                try {
                    if (!LoginSession.getInstance(this).loadLogin().getName().isEmpty()) {
                        startActivity(new Intent(this, IndustryProjectActivity.class));
                    } else {
                        ToastUtils.showShortToast("您还未登录！");
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("登录异常！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.ll_usercenter://脱贫项目
                try {
                    if (!LoginSession.getInstance(this).loadLogin().getName().isEmpty()) {
                        startActivity(new Intent(this, PoorMoveProjectActivity.class));
                    } else {
                        ToastUtils.showShortToast("您还未登录！");
                        startActivity(new Intent(this, LoginActivity.class));
                    }
                } catch (Exception e) {
                    ToastUtils.showShortToast("登录异常！");
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {//重写返回键的监听
        // Back first closes an open drawer; only when the drawer is closed does it reach the
        // double-press exit check.
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            exit();
        }
    }

    /**
     * Time of the last Back press that showed the exit hint; 0 means there has been none yet, so
     * the first press always shows the hint.
     */
    private long lastBackPressTime = 0;

    protected void exit() {//用于判断 双击退出程序
        // Two presses within 2000 ms leave the app. A press at 10000 ms shows the hint and stores
        // 10000; a second press at 11500 ms gives 1500, which is not over 2000, so moveToHome
        // runs. A second press at 12500 ms would instead show the hint again and reset the time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showShortToast("再按一次退出应用程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            moveToHome();
        }
    }

    public void moveToHome() {
        // Sends the user to the launcher home screen instead of finishing, so this activity stays
        // in its task.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields; the carousel callback tests for that because its
        // response can arrive after the activity is destroyed.
        ButterKnife.unbind(this);
    }


    @Override
    public void onResponse(String logoutSuccessMessage) {
        ToastUtils.showShortToast(logoutSuccessMessage);
    }

    private void loadCarousel() {
        // Requests the sliders with status set to 1; the anonymous callback holds the views
        // through this activity's fields.
        OkGo.post("http://portal.example/Server/Api/slider/lists").params("status", "1").execute(new com.lzy.okgo.callback.StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Returns early if onDestroy has already unbound the views.
                if (mConvenientBanner == null || homeTitle == null) {
                    return;
                }
                try {
                    // Only a response whose code is "100" rebuilds the banner; with any other code
                    // the current pages and title stay as they were.
                    if ("100".equals(JsonUtils.getCode(s))) {
                        Log.v("s", s);
                        bannerUrls.clear();
                        Gson gson = new Gson();
                        CarouselBean carouselBean = gson.fromJson(s, CarouselBean.class);
                        sliders = carouselBean.getData().getSlider();
                        if (EmptyUtils.isNotEmpty(sliders)) {
                            // Each slider adds exactly one URL, empty paths included, which keeps
                            // bannerUrls aligned with sliders by index.
                            for (int i = 0; i < sliders.size(); i++) {
                                //获取图片路径
                                String file_path = sliders.get(i).getFile_path();
                                if (file_path.length() > 0) {
                                    // A relative path such as a.jpg gets the server's FileManager
                                    // base put in front of it. An absolute http or https URL
                                    // instead gets the ?imageView2/0/w/800/h/800 query appended.
                                    // An empty path is added unchanged.
                                    if (!file_path.startsWith("http:") && !file_path.startsWith("https:")) {
                                        file_path = "http://portal.example/FileManager/" + file_path;
                                    } else {
                                        file_path = file_path + "?imageView2/0/w/800/h/800";
                                    }
                                }
                                bannerUrls.add(file_path);
                            }
                            if (!sliders.isEmpty()) {
                                // The title starts as the first slider's name and then follows the
                                // selected page.
                                homeTitle.setText(sliders.get(0).getName());
                            }
                            mConvenientBanner.setPages(new CBViewHolderCreator() {
                                                    @Override
                                                    public BannerImageHolder createHolder() {
                                                        return new BannerImageHolder();
                                                    }
                                                }, bannerUrls)
                                    .setPageIndicator(new int[]{R.mipmap.page_bai, R.mipmap.page_hong})//设置指示器圆点
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);//设置指示器圆点位置

                            mConvenientBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    // position indexes sliders directly, which works because
                                    // bannerUrls was built with one entry per slider.
                                    homeTitle.setText(sliders.get(position).getName());
                                    mConvenientBanner.notifyDataSetChanged();
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        startActivity(new Intent(HomeActivity.this,ScanActivity.class));
    }

    /**
     * 用户拒绝访问请求权限回调
     * 在此方法中，用户拒绝了授予请求的权限时调用
     *
     * @param requestCode 用户传入的自己定义的请求码，用以更好的区别方法
     * @param perms       用户拒绝的权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(HomeActivity.this,"已被拒绝获取相机权限",Toast.LENGTH_LONG).show();
        // After the toast, the library is asked to handle permissions denied with never-ask-again,
        // using a rationale message plus settings and cancel labels taken from string resources.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(HomeActivity.this, "我们需要您提供相机权限以使我们能够更好的为您服务", R.string.permission_setting, R.string.permission_cancle, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //这里一定要调用该方法 否则回调不会被触发
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestPermission() {
        // Asks for the camera permission under request code 9527 with a rationale message; the
        // outcome arrives through onRequestPermissionsResult and then reaches the granted or
        // denied callback.
        FcPermissions.requestPermissions(HomeActivity.this, "允许相机权限，才能进行二维码扫码", 9527, Manifest.permission.CAMERA);
    }

}
