/*
 * Shows the signed-in user's name, position and phone, and routes each row tap to another screen.
 * Every time it resumes it reloads the stored user info. If the stored token is empty it clears
 * the login, favorites and search history and sends the user to the login screen. The scan row
 * first asks for camera permission through FcPermissions: the system result is forwarded to the
 * library, which calls back onPermissionsGranted to open the scanner or onPermissionsDenied to
 * warn the user.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.BaseApplication;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.dao.SearchHistoryManager;
import com.elvifen.qxjzfp.javabean.UserInfoBean;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ObjectPrefs;

import java.util.List;

public class UserCenterActivity extends BaseActivity implements FcPermissionsCallbacks {

    @Bind(R.id.usercenter_tv_name)
    TextView mUsercenterTvName;
    @Bind(R.id.usercenter_tv_postion)
    TextView mUsercenterTvPostion;
    @Bind(R.id.usercenter_tv_phone)
    TextView mUsercenterTvPhone;
    @Bind(R.id.usercenter_ll_attention)
    LinearLayout mUsercenterLlAttention;
    @Bind(R.id.usercenter_ll_notify)
    LinearLayout mUsercenterLlNotify;
    @Bind(R.id.usercenter_ll_aboutsoft)
    LinearLayout mUsercenterLlAboutsoft;
    @Bind(R.id.usercenter_ll_setting)
    LinearLayout mUsercenterLlSetting;
    @Bind(R.id.usercenter_ll_publish)
    LinearLayout mUsercenterLlPublish;
    @Bind(R.id.usercenter_scan)
    LinearLayout mUsercenterScan;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_user_center1);
        // Registers this activity with BaseApplication right after its layout is set.
        BaseApplication.addActivity(this);
    }

    @Override
    public void initData() {
        // Every row uses this activity as its click listener, and onMyClick dispatches on the
        // clicked view's id.
        mUsercenterLlPublish.setOnClickListener(this);
        mUsercenterLlAboutsoft.setOnClickListener(this);
        mUsercenterLlAttention.setOnClickListener(this);
        mUsercenterLlNotify.setOnClickListener(this);
        mUsercenterLlSetting.setOnClickListener(this);
        mUsercenterScan.setOnClickListener(this);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // The title bar's back click is also given to this activity, not to a separate listener.
        new TitleBarWithUpdate(this)
                .setTitle("个人中心")
                .setBackClickListener(this);
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.usercenter_ll_publish://我发布的
                // Each of these rows simply starts its screen without extras; this activity stays
                // on the back stack.
                startActivity(new Intent(this, MinePublishActivity.class));
                break;
            case R.id.usercenter_ll_attention://我的关注
                startActivity(new Intent(this, AttentionActivity.class));
                break;
            case R.id.usercenter_ll_notify://通知公告
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.usercenter_ll_setting://修改用户信息
                startActivity(new Intent(this, ModifyUserMesaageActivity.class));
                break;
            case R.id.usercenter_scan://扫描二维码，申请相机权限
                // The scanner is not opened here; it opens only from onPermissionsGranted once the
                // camera permission is granted.
                requestPermission();
                break;
            case R.id.usercenter_ll_aboutsoft://关于软件
                startActivity(new Intent(this, AboutSoftActivity.class));
                break;
            case R.id.image_back:
                finish();
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reads the UserInfoBean saved under key "userinfo" in the "userdata" prefs. Running
            // this in onResume means the check repeats whenever the user comes back, for example
            // after editing their details.
            UserInfoBean bean = new ObjectPrefs(this, "userdata").getObject("userinfo", UserInfoBean.class);
            // An empty token counts as signed out: login, favorites and search history are all
            // cleared before the login screen opens and this screen finishes.
            if (EmptyUtils.isEmpty(bean.getAcssToken())){//判断Token是否为空
                LoginSession.getInstance(this).clearLogin();
                FavoriteManager.getInstance(this).clear();
                SearchHistoryManager.getInstance(this).clear();
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showShortToast("登录状态失效");
                finish();
            }else {
                // Text is filled only on the valid-token path; on the signed-out path the views
                // are left untouched because the activity is finishing.
                mUsercenterTvName.setText(bean.getName());
                mUsercenterTvPostion.setText(bean.getPostion());
                mUsercenterTvPhone.setText(bean.getPhone());
            }
        } catch (Exception e) {

        }
    }



    /**
     * 允许权限
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Granting the permission is the only path in this activity that starts ScanActivity.
        startActivity(new Intent(this, ScanActivity.class));
    }

    /**
     * 拒绝权限
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "已被拒绝获取相机权限", Toast.LENGTH_LONG).show();
        // Passes the denied permissions to FcPermissions together with the rationale text and two
        // button labels from resources.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(
                this,
                "我们需要您提供相机权限以使我们能够更好的为您服务",
                R.string.permission_setting,
                R.string.permission_cancle,
                null,
                perms);
    }

    /**
     * 回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the system result to FcPermissions with this activity as the callback target,
        // which is how onPermissionsGranted and onPermissionsDenied get called.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, UserCenterActivity.this);
    }

    /**
     * 权限申请
     */
    private void requestPermission() {
        // Uses request code 9527 for the camera request; the same code comes back through
        // onRequestPermissionsResult.
        FcPermissions.requestPermissions(
                this,
                "允许相机权限，才能进行二维码扫码",
                9527,
                Manifest.permission.CAMERA);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated UserCenterActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

}
