/*
 * Runs the login screen, which goes straight to the main screen when a stored session has an
 * access token and otherwise restores the last saved user name and collects credentials. Clear and
 * show-password icons follow the text fields, and the password field drops input that is not ASCII
 * letters or digits. Submit hands the name and password to LoginPresenter, which reports back
 * through showLoading, hideLoading and showMessage. Pressing back clears the stored login before
 * leaving.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.presenter.LoginPresenter;
import com.elvifen.qxjzfp.presenter.PlainView;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.LoginSession;

public class LoginActivity extends BaseActivity implements PlainView {
    @Bind(R.id.login_et_username)
    EditText loginEtUsername;
    @Bind(R.id.login_et_password)
    EditText loginEtPassword;
    @Bind(R.id.login_bt_submit)
    Button loginBtSubmit;
    @Bind(R.id.iv_clean_phone)
    ImageView mIvCleanPhone;
    @Bind(R.id.clean_password)
    ImageView mCleanPassword;
    @Bind(R.id.iv_show_pwd)
    ImageView mIvShowPwd;
    @Bind(R.id.toregist)
    TextView mToregist;
    /**
     * Copies of the field texts taken at submit time.
     */
    private String name;
    private String password;


    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_loginnew);
    }

    @Override
    public void initData() {
        //5.0以上修改状态栏
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above the layout extends under a transparent status bar; older
            // versions keep the default window.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }


    @Override
    public void initView() {

        LoginBean.DataBean bean = LoginSession.getInstance(this).loadLogin();
        try {
            // A non-empty stored access token counts as logged in, so the main screen opens and
            // this one finishes. Any exception while reading the token is ignored and setup goes
            // on.
            if (EmptyUtils.isNotEmpty(bean.getAccess_token())) {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                finish();
            }
        } catch (Exception e) {
        }

        // All five clickable views use the activity as listener; onMyClick tells them apart by id.
        mToregist.setOnClickListener(this);
        loginBtSubmit.setOnClickListener(this);
        mIvCleanPhone.setOnClickListener(this);
        mIvShowPwd.setOnClickListener(this);
        mCleanPassword.setOnClickListener(this);

        // The last user name is read from the 'login_name' preferences under the key 'name' and
        // prefilled only when not empty.
        SPUtils projectSp = new SPUtils("login_name");
        if (EmptyUtils.isNotEmpty(projectSp.getString("name"))) {
            loginEtUsername.setText(projectSp.getString("name"));
        }

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {
        loginEtUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon appears once text exists and hides again when the field is
                // emptied.
                if (!TextUtils.isEmpty(s) && mIvCleanPhone.getVisibility() == View.GONE) {
                    mIvCleanPhone.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    mIvCleanPhone.setVisibility(View.GONE);
                }
            }
        });

        loginEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s) && mCleanPassword.getVisibility() == View.GONE) {
                    mCleanPassword.setVisibility(View.VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    mCleanPassword.setVisibility(View.GONE);
                }
                // If the whole text is not one or more ASCII letters or digits, the last character
                // is deleted and the cursor moved to the end, so typing 'ab#' leaves 'ab'.
                // Deleting from the Editable runs this watcher again with the shorter text.
                String str = s.toString();
                if (!str.isEmpty()) {
                    String res = "[a-zA-Z0-9]+";
                    if (!str.matches(res)) {
                        str = s.toString();
                        s.delete(str.length() - 1, str.length());
                        loginEtPassword.setSelection(s.length());
                    }
                }
            }
        });
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.login_bt_submit:
                name = loginEtUsername.getText().toString();
                password = loginEtPassword.getText().toString();
                NetworkUtils.isAvailableByPing();
                // A new presenter is built on each submit, and it receives the raw, untrimmed
                // texts.
                LoginPresenter presenter = new LoginPresenter(this, this);
                presenter.login(name, password);
                break;
            case R.id.iv_clean_phone:
                loginEtUsername.setText("");
                break;
            case R.id.clean_password:
                loginEtPassword.setText("");
                break;
            case R.id.iv_show_pwd:
                // Toggles on the exact input-type value: anything other than visible-password text
                // switches to visible, otherwise back to hidden, and the eye icon changes to
                // match.
                if (loginEtPassword.getInputType() != (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    loginEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvShowPwd.setImageResource(R.drawable.login_eyeshow);
                } else {
                    loginEtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    mIvShowPwd.setImageResource(R.drawable.login_eyegone);
                }
                // After the input type change the cursor is put back at the end of any existing
                // text.
                CharSequence charSequence = loginEtPassword.getText().toString();
                if (!TextUtils.isEmpty(charSequence)) {
                    loginEtPassword.setSelection(charSequence.length());
                }
                break;
            case R.id.toregist:
                startActivity(new Intent(this, RegistHelpActivity.class));
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back clears the stored login session before the screen closes.
        LoginSession.getInstance(this).clearLogin();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views after the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading() {

        // A horizontal loading dialog stays up until hideLoading dismisses it.
        DialogUIUtils.showLoadingHorizontal(this, "登录中...").show();

    }

    @Override
    public void hideLoading() {
        DialogUIUtils.dismiss();

    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.showShortToast(msg);

    }

    /**
     * Empty, error, content, network and retry states show nothing on this screen.
     */
    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showContent() {

    }

    @Override
    public void showNetworkError() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields once superclass creation has run.
        ButterKnife.bind(this);
    }
}
