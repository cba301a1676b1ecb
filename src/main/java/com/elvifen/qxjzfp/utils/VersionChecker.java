/*
 * Asks the server whether a newer app version exists and offers the user an update. checkVersion
 * first reads a timestamp from the "cachetime" preferences and skips the request if the user chose
 * "later" less than five minutes ago. Otherwise it posts the logged-in user's id and token. On
 * state "100" it keeps the returned version code and download path, and if that code differs from
 * the installed versionCode it shows a dialog. "Update" opens the download path with an
 * ACTION_VIEW intent, and "later" writes the current time, which holds back the checks for the
 * next five minutes. A handler also updates a progress bar and starts installation of a file kept
 * under apkDir.
 */
package com.elvifen.qxjzfp.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.VersionBean;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class VersionChecker {

    //标志是否已开始下载
    private boolean downloading = false;
    //服务器返回的软件最新版本信息
    private String versionCode;
    /**
     * Download address from the latest successful server reply; the update button opens it.
     */
    private String downloadPath;
    //下载的apk所在路径
    private String apkDir;

    //显示进度
    private int progress;
    //更新进度条
    private ProgressBar progressBar;
    /**
     * Used for preferences-free calls such as package lookup, the dialog and starting activities,
     * so it must be a context that can show dialogs.
     */
    private Context mContext;

    public VersionChecker(Context context) {
        this.mContext = context;
    }

    //实现handler更新UI
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // what 1 pushes the current progress field into progressBar, and what 2 starts
            // installApk.
            switch (msg.what) {
                case 1:
                    progressBar.setProgress(progress);
                    break;
                case 2:
                    installApk();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    public void checkVersion() {
        SPUtils mCacheTime = new SPUtils("cachetime");
        // The timestamp is only present after the user has picked "later" in the update dialog.
        if (EmptyUtils.isNotEmpty(mCacheTime.getString("time"))) {
            Long cachetime = Long.parseLong(mCacheTime.getString("time"));
            long currentTimeMillis = System.currentTimeMillis();
            // 5 * 60 * 1000 = 300000 ms. For example, "later" tapped at time t and a check at t +
            // 120000 ms returns here without contacting the server.
            if (currentTimeMillis - cachetime < 5 * 60 * 1000) {
                return;
            }
        }
        // Relies on a stored login, since its user id and access token are sent as request
        // parameters.
        LoginBean.DataBean mUser = LoginSession.getInstance(mContext).loadLogin();
        OkGo.post("http://api.example/Server/Api/user/versionCompare").params("user_id", mUser.getUser_id() + "")
                .params("access_token", mUser.getAccess_token())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            String state = JsonUtils.getState(s);
                            // "100" is the only state that reads version data; any other state
                            // leaves the fields unchanged and shows nothing.
                            if ("100".equals(state)) {
                            VersionBean mRun_code = new Gson().fromJson(s, VersionBean.class);
                                versionCode = mRun_code.getData().getVersionCode();
                                downloadPath = mRun_code.getData().getDownloadPath();
                                // An empty version code from the server means there is nothing to
                                // compare, so no dialog is shown.
                                if (!versionCode.isEmpty()) {
                                    Log.v("version", downloadPath + "=====" + VersionChecker.getVersionCode2(mContext) + "=====" + versionCode);
                                        // The installed code is turned into a string and compared
                                        // with the server's string, so any difference triggers the
                                        // dialog, not only a higher version. For example,
                                        // installed 12 with server "12" shows nothing, while
                                        // server "13" shows the dialog.
                                        if (!String.valueOf(VersionChecker.getVersionCode2(mContext)).equals(versionCode)) {
                                        showUpdateDialog();
                                    }
                                }
                            } else if ("203".equals(state)) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    //获取当前应用的版本号
    public static int getVersionCode2(Context context) {
        // Stays 0 if the package cannot be found, and that 0 is then compared with the server
        // code.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    private void showUpdateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("软件更新");
        builder.setMessage("检测到新版本，需要更新吗？");
        //更新
        builder.setPositiveButton("更新", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        // Hands the download address to the system, which picks an app to open it,
                        // for example a browser.
                        intent.setData(Uri.parse(downloadPath));
                        mContext.startActivity(intent);
                    }
                }

        );

        //稍后更新
        builder.setNegativeButton("稍后更新", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                SPUtils mCacheTime = new SPUtils("cachetime");
                // Stored as a string because checkVersion reads it back with Long.parseLong.
                mCacheTime.putString("time", String.valueOf(System.currentTimeMillis()));
                arg0.dismiss();
            }
        });

        //显示更新框
        builder.create().show();
    }

    /**
     * 安装新版本apk
     */
    private void installApk() {
        // Expects the downloaded package under the fixed name "newapk" inside apkDir; if the file
        // is absent, nothing happens.
        File apkFile = new File(apkDir, "newapk");
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse("file://" + apkFile.toString()), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
