/*
 * Stores the logged-in user's profile and access token in the private SharedPreferences file
 * "sp_login" and reads them back as a LoginBean.DataBean. saveLogin writes every field in one
 * commit, and clearLogin empties the file. loadLogin builds a new bean on each call, so a caller
 * such as ServerApi sees whatever was last committed at the moment it calls.
 */
package com.elvifen.qxjzfp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvifen.qxjzfp.javabean.LoginBean;

public class LoginSession {
    /**
     * Created on the first getInstance call and reused after that. The public constructor can
     * still make separate instances, and these all read and write the same "sp_login" file.
     */
    private static LoginSession instance = null;
    private Context context;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    public LoginSession(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LoginSession getInstance(Context context) {
        if (instance == null) {
            instance = new LoginSession(context);
        }
        return instance;
    }

    /**
     * A null bean is ignored. Otherwise every field comes from getData(), and user_id and
     * principal_id are stored as strings by appending an empty string, which is why loadLogin
     * reads them with getString.
     */
    public void saveLogin(LoginBean loginBean) {
        if (loginBean != null) {
            prefs = context.getSharedPreferences("sp_login", Context.MODE_PRIVATE);
            editor = prefs.edit();
            editor.putString("name", loginBean.getData().getName());
            editor.putString("position", loginBean.getData().getPosition());
            editor.putString("mobile", loginBean.getData().getMobile());
            editor.putString("access_token", loginBean.getData().getAccess_token());
            editor.putString("user_id", loginBean.getData().getUser_id() + "");
            editor.putString("principal_id", loginBean.getData().getPrincipal_id() + "");
            editor.putInt("role_id", loginBean.getData().getRole_id());
            editor.putString("remark", loginBean.getData().getRemark());
            // commit writes synchronously, so the values are stored before a later loadLogin, or a
            // newly built ServerApi, reads them.
            editor.commit();
        }
    }

    public void clearLogin() {
        context.getSharedPreferences("sp_login", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public LoginBean.DataBean loadLogin() {
        LoginBean.DataBean data = new LoginBean.DataBean();
        prefs = context.getSharedPreferences("sp_login", Context.MODE_PRIVATE);
        String name = prefs.getString("name", "");
        String position = prefs.getString("position", "");
        String mobile = prefs.getString("mobile", "");
        String access_token = prefs.getString("access_token", "");
        String user_id = prefs.getString("user_id", "");
        String remark = prefs.getString("remark", "");
        String principal_id = prefs.getString("principal_id", "");
        // A missing string key reads back as an empty string and a missing role_id as 5. After
        // clearLogin, or before any login, this method still returns a filled, non-null bean.
        int role_id = prefs.getInt("role_id", 5);
        data.setRemark(remark);
        data.setName(name);
        data.setPosition(position);
        data.setMobile(mobile);
        data.setAccess_token(access_token);
        data.setUser_id(user_id);
        data.setRole_id(role_id);
        data.setPrincipal_id(principal_id);
        return data;
    }
}
