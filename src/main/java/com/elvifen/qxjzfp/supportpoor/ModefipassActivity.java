/*
 * Lets the user change the password: submit passes the old, new and confirmation texts to
 * PasswordPresenter, which drives a progress dialog and toast messages through the view callbacks.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.PasswordPresenter;
import com.elvifen.qxjzfp.presenter.PlainListView;

public class ModefipassActivity extends BaseActivity implements PlainListView {


    private static String TAG = "ModefipassActivity";
    @Bind(R.id.modifi_old)
    EditText modifiOld;
    @Bind(R.id.modifi_new)
    EditText modifiNew;
    @Bind(R.id.modifi_tijiao)
    Button modifiTijiao;
    private ProgressDialog progressDialog;
    @Bind(R.id.modifi_surenew)
    EditText mModifiSurenew;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_modefipass);
    }

    @Override
    public void initData() {
        // The activity is the submit button's listener, and onMyClick handles that button's id.
        modifiTijiao.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The dialog is built here and reused by showLoading and hideLoading for every submit.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("修改中，请稍后...");
    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate.setTitle("修改密码").setBackClickListener(new View.OnClickListener() {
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
            case R.id.modifi_tijiao:
                // This method does no checks of its own; the three texts are passed as typed, and
                // a new presenter is made on each tap.
                String oldPass = modifiOld.getText().toString();
                String newPass = modifiNew.getText().toString();
                String qrNewPass = mModifiSurenew.getText().toString();
                PasswordPresenter presenter = new PasswordPresenter(this, this);
                presenter.changePassword(oldPass, newPass, qrNewPass);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views once the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String msg) {
        // Presenter messages appear as short toasts.
        ToastUtils.showShortToast(msg);
    }

    /**
     * The other view states show nothing on this screen.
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
}
