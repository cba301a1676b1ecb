/*
 * Shows the logged-in user's cached profile (name, phone, remark, position) and lets each value be
 * edited in an InputDialog. The confirmed text goes to InfoPresenter.uploadInfo together with a
 * key. onPair receives a reply string and a key, parses the value from the reply's "data" object
 * and writes it to the field, the text view and the cached "userinfo" object. The password row
 * opens ModefipassActivity. The logout button asks for confirmation, clears the stored session,
 * favourites and search history, opens LoginActivity and finishes the registered activities.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIListener;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.BaseApplication;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.dao.SearchHistoryManager;
import com.elvifen.qxjzfp.presenter.InfoPresenter;
import com.elvifen.qxjzfp.presenter.TwoStringCallback;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.UserInfoBean;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.ObjectPrefs;
import com.elvifen.qxjzfp.view.InputDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描    述：用户信息修改界面
 */

public class ModifyUserMesaageActivity extends BaseActivity implements TwoStringCallback {

    @Bind(R.id.tv_modifynickname)
    TextView       mTvModifynickname;
    @Bind(R.id.tv_modifyphone)
    TextView       mTvModifyphone;
    @Bind(R.id.tv_modifyremark)
    TextView       mTvModifyremark;
    @Bind(R.id.tv_modifypostion)
    TextView       mTvModifypostion;
    @Bind(R.id.ll_modifyMessage_nickname)
    LinearLayout   mLlModifyMessageNickname;
    @Bind(R.id.ll_modifyMessage_phone)
    LinearLayout   mLlModifyMessagePhone;
    @Bind(R.id.ll_modifyMessage_remark)
    LinearLayout   mLlModifyMessageRemark;
    @Bind(R.id.ll_modifyMessage_postion)
    LinearLayout   mLlModifyMessagePostion;
    @Bind(R.id.ll_modifyMessage_password)
    LinearLayout   mLlModifyMessagePassword;
    @Bind(R.id.btn_outlogin)
    Button         mBtnOutlogin;
    @Bind(R.id.img_modifyusericon)
    CircleImageView mImgModifyusericon;
    @Bind(R.id.ll_modifyMessage_icon)
    LinearLayout    mLlModifyMessageIcon;


    /**
     * Login record loaded in initData; every confirm listener sends its user id along with the new
     * value, so it must not be null when a dialog is confirmed.
     */
    private LoginBean.DataBean userData;
    /**
     * Holds only the dialog most recently opened by onMyClick; onPair dismisses whatever this
     * refers to, so opening a new edit replaces the reference to the old one.
     */
    private InputDialog dialog;
    private String                    defaultText = "";
    /**
     * The four current values are seeded from the cache in initData, used to prefill each dialog,
     * and replaced with the server's value in onPair.
     */
    private String                    mobile;
    private String                    name;
    private String                    remark;
    private String                    position;
    /**
     * Created with this activity as its TwoStringCallback; the last argument of each uploadInfo
     * call is one of the four keys that onPair branches on.
     */
    private InfoPresenter             presenter;
    /**
     * Preference store named "userdata"; the profile is kept under key "userinfo" as a
     * UserInfoBean, read here and in onPair and rewritten after each successful update.
     */
    private ObjectPrefs               userCache;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_modify_user_mesaage);
        //添加到活动管理者
        BaseApplication.addActivity(this);

    }

    @Override
    public void initData() {
        // Read once per initData, so a session change made elsewhere is not seen until the
        // activity is set up again.
        userData = LoginSession.getInstance(this).loadLogin();
        userCache = new ObjectPrefs(this, "userdata");
        UserInfoBean bean = userCache.getObject("userinfo", UserInfoBean.class);
        presenter = new InfoPresenter(this, this);
        // With no cached profile the text views stay empty.
        if (EmptyUtils.isNotEmpty(bean)) {
            name = bean.getName();
            mTvModifynickname.setText(name);
            mobile = bean.getPhone();
            mTvModifyphone.setText(mobile);
            remark = bean.getRemark();
            mTvModifyremark.setText(remark);
            position = bean.getPostion();
            mTvModifypostion.setText(position);
        }
    }

    @Override
    public void initView() {
        // The icon row is not registered, and onMyClick has no case for it, so tapping the avatar
        // does nothing on this screen.
        mLlModifyMessageNickname.setOnClickListener(this);
        mLlModifyMessagePhone.setOnClickListener(this);
        mLlModifyMessageRemark.setOnClickListener(this);
        mLlModifyMessagePostion.setOnClickListener(this);
        mLlModifyMessagePassword.setOnClickListener(this);
        mBtnOutlogin.setOnClickListener(this);

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle("个人资料")
                .setBackClickListener(new View.OnClickListener() {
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
        // Each edit case builds a new InputDialog prefilled with the current value. Confirming
        // does not close it: it stays open until onPair dismisses it, or indefinitely if the phone
        // check below fails.
        switch (v.getId()) {
            case R.id.ll_modifyMessage_nickname:
                dialog = new InputDialog(this);
                dialog.setTitle("修改昵称");
                dialog.setInputText(name);
                dialog.setCancelListener(new InputDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmListener(new InputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // The name is trimmed but not validated, so an empty or blank entry is
                        // uploaded as an empty string.
                        presenter.uploadInfo("name", text.trim(), userData.getUser_id(), "name");
                    }
                });
                dialog.show();
                break;
            case R.id.ll_modifyMessage_phone:
                dialog = new InputDialog(this);
                dialog.setTitle("修改电话");
                dialog.setInputText(mobile);
                dialog.setCancelListener(new InputDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmListener(new InputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        // Only the phone case validates. A number rejected by
                        // RegexUtils.isMobileSimple shows a toast, nothing is uploaded, and the
                        // dialog stays open for correction.
                        if (RegexUtils.isMobileSimple(text.trim())) {
                            presenter.uploadInfo("mobile", text.trim(), userData.getUser_id(), "mobile");

                        } else {
                            ToastUtils.showShortToast("电话号码格式不对");
                        }
                    }
                });
                dialog.show();
                break;
            case R.id.ll_modifyMessage_remark:
                dialog = new InputDialog(this);
                dialog.setTitle("修改职务");
                dialog.setInputText(remark);
                dialog.setCancelListener(new InputDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmListener(new InputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String text) {

                        // The remark dialog edits the value shown in mTvModifyremark and stored by
                        // setRemark, whatever its dialog title says.
                        presenter.uploadInfo("remark", text.trim(), userData.getUser_id(), "remark");
                    }
                });
                dialog.show();
                break;
            case R.id.ll_modifyMessage_postion:
                dialog = new InputDialog(this);
                dialog.setTitle("修改工作单位");
                dialog.setInputText(position);
                dialog.setCancelListener(new InputDialog.CancelListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.setConfirmListener(new InputDialog.ConfirmListener() {
                    @Override
                    public void onConfirm(String text) {
                        presenter.uploadInfo("position", text.trim(), userData.getUser_id(), "position");
                    }
                });
                dialog.show();
                break;
            case R.id.ll_modifyMessage_password:
                // The password screen is started on top, and this activity stays in the back
                // stack.
                startActivity(new Intent(this, ModefipassActivity.class));
                break;
            case R.id.btn_outlogin:
                // Logout takes two steps: the Material alert must be confirmed, and the clean-up
                // then runs 400 ms later on a Handler created on the main thread. Cancelling runs
                // onNegative, which does nothing.
                DialogUIUtils.showMdAlert(this, "提示", "确认退出登录吗？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // The order matters: session, favourites and search history are
                                // cleared and the login screen is started before
                                // finishAllActivities finishes the registered activities, this one
                                // included.
                                LoginSession.getInstance( ModifyUserMesaageActivity.this).clearLogin();
                                FavoriteManager.getInstance(ModifyUserMesaageActivity.this).clear();
                                SearchHistoryManager.getInstance(ModifyUserMesaageActivity.this).clear();
                                startActivity(new Intent(ModifyUserMesaageActivity.this, LoginActivity.class));
                                DialogUIUtils.dismiss();
                                //结束所有活动
                                BaseApplication.finishAllActivities();
                            }
                        }, 400);
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                break;

        }
    }

    @Override
    public void onPair(String msg, String key) {
        // The current dialog is closed first for any reply, even one whose key matches no branch
        // below. For key "name" and a reply like {"data":{"name":"Li"}}, name becomes "Li", the
        // text view shows it and the cached bean is saved with the new name.
        dialog.dismiss();
        try {
            if (key.equals("name")) {
                JSONObject object = new JSONObject(msg);
                JSONObject data = object.getJSONObject("data");
                name = data.getString("name");

                mTvModifynickname.setText(name);
                // The cached bean is reread on each reply instead of kept in memory. If it has
                // vanished, the field and the view still change, but nothing is saved and a toast
                // asks the user to log in again.
                UserInfoBean bean = userCache.getObject("userinfo", UserInfoBean.class);
                if (EmptyUtils.isNotEmpty(bean)) {
                    bean.setName(name);
                    userCache.setObject("userinfo", bean);
                }else {
                    ToastUtils.showLongToast("未知错误，请重新登录客户端");
                }
            } else if (key.equals("mobile")) {
                // Each branch reads the same key from "data" as the one it was sent under; a reply
                // without "data" or without that key throws JSONException and ends in the catch
                // below.
                JSONObject object = new JSONObject(msg);
                JSONObject data = object.getJSONObject("data");
                mobile = data.getString("mobile");
                mTvModifyphone.setText(mobile);
                UserInfoBean bean = userCache.getObject("userinfo", UserInfoBean.class);
                if (EmptyUtils.isNotEmpty(bean)) {
                    bean.setPhone(mobile);
                    userCache.setObject("userinfo", bean);
                }else {
                    ToastUtils.showLongToast("未知错误，请重新登录客户端");
                }
            } else if (key.equals("remark")) {
                JSONObject object = new JSONObject(msg);
                JSONObject data = object.getJSONObject("data");
                remark = data.getString("remark");
                mTvModifyremark.setText(remark);
                UserInfoBean bean = userCache.getObject("userinfo", UserInfoBean.class);
                if (EmptyUtils.isNotEmpty(bean)) {
                    bean.setRemark(remark);
                    userCache.setObject("userinfo", bean);
                }else {
                    ToastUtils.showLongToast("未知错误，请重新登录客户端");
                }
            } else if (key.equals("position")) {
                JSONObject object = new JSONObject(msg);
                JSONObject data = object.getJSONObject("data");
                position = data.getString("position");
                mTvModifypostion.setText(position);
                UserInfoBean bean = userCache.getObject("userinfo", UserInfoBean.class);
                if (EmptyUtils.isNotEmpty(bean)) {
                    bean.setPostion(position);
                    userCache.setObject("userinfo", bean);
                }else {
                    ToastUtils.showLongToast("未知错误，请重新登录客户端");
                }
            }
        } catch (JSONException e) {
            // Parse errors are logged and reported with a toast; the dialog is already closed and
            // neither view nor cache changes.
            e.printStackTrace();
            ToastUtils.showShortToast("修改失败");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }
}
