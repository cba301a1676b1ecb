/*
 * Screen where a helper signs up by entering a username, a password with confirmation, a household
 * name and an ID card number, which are checked locally and posted to the server's register
 * endpoint. initData wires the clicks and builds the progress dialog. initView limits the password
 * field to letters and digits. onMyClick routes clicks to submit, clear-password or show-password
 * handling. Submit shows the dialog before the request and both network callbacks dismiss it, and
 * a successful reply closes the screen.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class RegistHelpActivity extends BaseActivity {
    @Bind(R.id.regist_et_username)
    EditText mRegistEtUsername;
    @Bind(R.id.regist_et_pwd)
    EditText mRegistEtPwd;
    @Bind(R.id.regist_et_surepwd)
    EditText mRegistEtSurepwd;
    @Bind(R.id.regist_et_poorname)
    EditText mRegistEtPoorname;
    @Bind(R.id.regist_et_idcard)
    EditText mRegistEtIdcard;
    @Bind(R.id.login_bt_submit)
    Button mLoginBtSubmit;
    @Bind(R.id.clean_password)
    ImageView mCleanPassword;
    @Bind(R.id.iv_show_pwd)
    ImageView mIvShowPwd;
    /**
     * Created once in initData and reused for every submit: shown in onMyClick and dismissed in
     * each register callback.
     */
    private AlertDialog progressDialog;
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_registhelp);
    }

    @Override
    public void initData() {
        // The bound views must already be filled here, or these listener calls hit null fields.
        // The three views given this activity as listener are the ones whose ids onMyClick
        // matches.
        mLoginBtSubmit.setOnClickListener(this);
        progressDialog= new AlertDialog.Builder(this).create();
        progressDialog.setTitle("提示");
        progressDialog.setMessage("注册中...");
        mCleanPassword.setOnClickListener(this);
        mIvShowPwd.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mRegistEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon only when text appears while the icon is gone, and hides it
                // whenever the field empties. A non-empty field with the icon already visible
                // changes nothing.
                if(!TextUtils.isEmpty(s) && mCleanPassword.getVisibility() == View.GONE){
                    mCleanPassword.setVisibility(View.VISIBLE);
                }else if(TextUtils.isEmpty(s)){
                    mCleanPassword.setVisibility(View.GONE);
                }
                // Strips every character outside letters and digits in place. Example: turning
                // 'ab1' into 'ab#1' shows a toast, replaces the whole text with 'ab1' and puts the
                // cursor at 3. The replace re-enters this watcher, but the second pass sees only
                // valid characters and stops there.
                if(!s.toString().isEmpty() && !s.toString().matches("[A-Za-z0-9]+")){
                    String temp=s.toString();
                    ToastUtils.showShortToast("请输入数字或字母");
                    s.replace(0, s.length(), temp.replaceAll("[^A-Za-z0-9]", ""));
                    mRegistEtPwd.setSelection(s.length());
                }
            }
        });
    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle("帮扶人注册")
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
        switch (v.getId()){
            case R.id.login_bt_submit:
                // All five values are trimmed, so a field holding only spaces counts as empty, and
                // the password that is compared and sent has no outer spaces.
                String username=mRegistEtUsername.getText().toString().trim();
                String password=mRegistEtPwd.getText().toString().trim();
                String surepwd=mRegistEtSurepwd.getText().toString().trim();
                String poorname=mRegistEtPoorname.getText().toString().trim();
                String idcard=mRegistEtIdcard.getText().toString().trim();
                if(EmptyUtils.isEmpty(username) || EmptyUtils.isEmpty(password)|| EmptyUtils.isEmpty(surepwd)||
                        EmptyUtils.isEmpty(poorname)|| EmptyUtils.isEmpty(idcard)){
                    ToastUtils.showShortToast("内容未填写完整");
                    return;
                }
                if(!password.equals(surepwd)){
                    ToastUtils.showShortToast("两次密码不一致");
                    return;
                }
                // Reached only after every field is filled and both passwords match; the dialog
                // stays up until a register callback dismisses it.
                progressDialog.show();
                register(username,password,poorname,idcard);
                break;
            case R.id.clean_password:
                mRegistEtPwd.setText("");
                break;
            case R.id.iv_show_pwd:
                // Any input type other than the visible-password combination switches to visible,
                // including whatever the layout starts with. Only the visible state switches back
                // to hidden, and the eye icon follows the state.
                if (mRegistEtPwd.getInputType()!= (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    mRegistEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvShowPwd.setImageResource(R.drawable.login_eyeshow);
                } else {
                    mRegistEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvShowPwd.setImageResource(R.drawable.login_eyegone);
                }
                // 重置光标从最后⼀个字符
                String pwd = mRegistEtPwd.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    mRegistEtPwd.setSelection(pwd.length());
                }
                break;
        }
    }

    private void register(String username, String password, String poorname, String idcard) {
        // The household name is sent as house_name and the ID card number as cardid.
        OkGo.post("https://app.example/Server/Api/user/register")
                .params("username",username)
                .params("password",password)
                .params("house_name",poorname)
                .params("cardid",idcard)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.dismiss();
                        ToastUtils.showShortToast("注册失败");
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Dismissed before parsing so the dialog closes on every outcome,
                        // including a body that is not valid JSON.
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject=new JSONObject(s);
                            String code=jsonObject.getString("code");
                            // data is read before code is checked, so a reply without a data key
                            // throws and is reported as a failure even when code is 100. Otherwise
                            // success needs code to be the string 100, and any other code shows
                            // data as the message.
                            String datas=jsonObject.getString("data");
                            if("100".equals(code)){
                                finish();
                                ToastUtils.showShortToast("注册成功，请登录");
                            }else {
                                ToastUtils.showShortToast(datas);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showShortToast("注册失败");
                        }
                    }
                });
    }

}
