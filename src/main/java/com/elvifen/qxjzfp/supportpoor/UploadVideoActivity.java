/*
 * Lets the user attach one recorded or picked video, a title and a description, and posts them
 * with the device's location and an optional year to one of two server endpoints. Intent extras
 * set the mode: tag chooses how the title is entered, and tagWhere chooses between the
 * basic-detail target and the project-progress target. Permission grants drive the flow: the
 * location grant binds LocationService, which fills longitude and latitude, and the camera grant
 * leads to recording or picking, which sets videoPath. On submit, with no video the presenters
 * post directly and answer through onUploaded. With a video, an upload token is fetched, the file
 * goes to Qiniu storage, and its returned key is posted with the form.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.vincent.filepicker.activity.VideoPickActivity;
import com.vincent.filepicker.filter.entity.VideoFile;
import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.event.FlagRecord;
import com.elvifen.qxjzfp.presenter.DetailUploadPresenter;
import com.elvifen.qxjzfp.presenter.ProgressUploadPresenter;
import com.elvifen.qxjzfp.presenter.TemplatePresenter;
import com.elvifen.qxjzfp.presenter.TemplateView;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.TemplataBean;
import com.elvifen.qxjzfp.service.LocationService;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.utils.LocationUtils2;
import com.elvifen.qxjzfp.utils.viedorecoed.RecordActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for three presenters and as the callback target for FcPermissions. Clicks from
 * the bound views and the title bar all arrive in onMyClick.
 */
public class UploadVideoActivity extends BaseActivity implements FcPermissionsCallbacks, TemplateView, DetailUploadPresenter.DetailUploadCallback, ProgressUploadPresenter.ProgressUploadCallback {
    @Bind(R.id.right_update)
    TextView mRightUpdate;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.spanner_tilte)
    Spinner spannerTilte;
    @Bind(R.id.edt_title_update)
    EditText edtTitleUpdate;
    @Bind(R.id.edt_decires_update)
    EditText mEdtDeciresUpdate;
    @Bind(R.id.add_img)
    ImageView mAddImg;
    @Bind(R.id.vedioactivity_jiecao)
    JCVideoPlayerStandard mVedioactivityJiecao;
    @Bind(R.id.tv_uploadpostionvedio)
    TextView mTvUploadpostionVideo;
    @Bind(R.id.activity_tv_year)
    TextView mActivityTvYear;
    /**
     * Title mode from the intent: "3" uses today's date as the title, "2" uses free text, "1" and
     * "4" use a spinner. Any other value leaves the default layout untouched.
     */
    private String tag;
    /**
     * Empty means no video was chosen, and submit then posts through the presenters. Once a pick
     * or recording result sets it, submit goes through the token and Qiniu upload path instead.
     */
    private String videoPath = "";
    /**
     * Text of the current spinner item. When it equals "家庭收入", submit also requires a year.
     */
    private String selectedTitle = "";
    /**
     * Backs spinnerAdapter. Index 0 is always the prompt item, and showTemplate inserts its
     * entries at index 1, so the prompt stays first and "其它" stays last.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * Only created in the "1" and "4" modes. showTemplate checks it for null, so templates are
     * ignored in the other modes.
     */
    private ArrayAdapter<String> spinnerAdapter;
    private String codeAdd;
    private String codeTypeTag;
    private String group;
    private ProgressDialog progressDialog;
    /**
     * "basic" routes uploads to the detail-create path and "project" to the progress path. Any
     * other value makes submit show the dialog without sending anything.
     */
    private String tagWhere;
    private String projectId;
    private TemplatePresenter templatePresenter;
    private DetailUploadPresenter basicUploadPresenter;
    private ProgressUploadPresenter projectUploadPresenter;
    /**
     * Stays empty until LocationService reports a fix; the empty string is sent as-is if no fix
     * has arrived by submit time.
     */
    private String longitude = "";
    private String latitude = "";
    private LocationService locationService;
    /**
     * Null until a year is picked. The picker listener sets it to the picked label without its
     * last character.
     */
    private String year;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_upload_video);
    }

    @Override
    public void initData() {
        // Only prompts the user. The rest of setup continues even if location stays off, and
        // onResume checks again when the user returns from settings.
        if (!LocationUtils2.isLocationEnabled(this)) {
            ToastUtils.showShortToast("打开定位服务功能进行定位");
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        tag = getIntent().getStringExtra("tag");
        group = getIntent().getStringExtra("group");
        codeAdd = getIntent().getStringExtra("codeadd");
        codeTypeTag = getIntent().getStringExtra("codetypeTag");
        tagWhere = getIntent().getStringExtra("tag_where");
        projectId = getIntent().getStringExtra("projectid");
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("上传");
        progressDialog.setMessage("上传中，请稍后...");
        // Not cancelable, so the user cannot leave it mid-upload. Each error and response handler
        // dismisses it, except the re-login branches, which finish the activity instead.
        progressDialog.setCancelable(false);
        templatePresenter = new TemplatePresenter(this, this);
        // Template titles arrive later through showTemplate, which extends titleList after the
        // spinner below has been built.
        templatePresenter.loadTemplate(codeTypeTag, group);
        if ("3".equals(tag)) {
            spannerTilte.setVisibility(View.GONE);
            tvMessage.setText("自动以时间为标题");
            // In mode "3" the title field is pre-filled with the current day in this pattern and
            // stays visible, so the user can still edit it.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
            String format = sdf.format(new Date(System.currentTimeMillis()));
            edtTitleUpdate.setText(format);
        } else if ("2".equals(tag)) {
            spannerTilte.setVisibility(View.GONE);
            tvMessage.setText("请输入标题");
            edtTitleUpdate.setVisibility(View.VISIBLE);
        } else if ("1".equals(tag)) {
            tvMessage.setVisibility(View.GONE);
            spannerTilte.setVisibility(View.VISIBLE);
            titleList.add("请点击选择以下的项目标题");
            titleList.add("其它");
            spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titleList);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spannerTilte.setAdapter(spinnerAdapter);
            spannerTilte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Spinner spinner = (Spinner) parent;
                    selectedTitle = (String) spinner.getItemAtPosition(position);
                    // Shows the year picker only for the household-income title when codeTypeTag
                    // is "4" and group is "1". Nothing hides it again if another title is chosen
                    // later.
                    if (selectedTitle.equals("家庭收入") && codeTypeTag.equals("4") && group.equals("1")) {
                        mActivityTvYear.setVisibility(View.VISIBLE);
                    }
                    // Position 0 is the prompt and clears the title. "其它" shows an empty field for
                    // a custom title. Any other item copies its text into the hidden title field,
                    // which submit then reads.
                    if (position == 0) {
                        edtTitleUpdate.setText("");
                        edtTitleUpdate.setVisibility(View.GONE);
                    } else if ("其它".equals(titleList.get(position))) {
                        edtTitleUpdate.setVisibility(View.VISIBLE);
                        edtTitleUpdate.setText("");
                    } else {
                        edtTitleUpdate.setVisibility(View.GONE);
                        edtTitleUpdate.setText(titleList.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if (tag.equals("4")) {
            tvMessage.setVisibility(View.GONE);
            spannerTilte.setVisibility(View.VISIBLE);
            titleList.add("请点击选择以下的项目标题");
            titleList.add("已脱贫");
            titleList.add("未脱贫");
            titleList.add("其它");
            spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, titleList);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spannerTilte.setAdapter(spinnerAdapter);
            spannerTilte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Spinner spinner = (Spinner) parent;
                    selectedTitle = (String) spinner.getItemAtPosition(position);
                    if (position == 0) {
                        edtTitleUpdate.setText("");
                        edtTitleUpdate.setVisibility(View.GONE);
                    } else if ("其它".equals(titleList.get(position))) {
                        edtTitleUpdate.setVisibility(View.VISIBLE);
                        edtTitleUpdate.setText("");
                    } else {
                        edtTitleUpdate.setVisibility(View.GONE);
                        edtTitleUpdate.setText(titleList.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // Registered in every mode, but the year view only becomes visible through the
        // household-income spinner case above.
        mActivityTvYear.setOnClickListener(this);
    }

    @Override
    public void showTemplate(TemplataBean.DataBean data) {
        LoginBean.DataBean loadLogin = LoginSession.getInstance(this).loadLogin();
        // Only runs when templates exist and a spinner is set up.
        if (data.getTemplate().size() > 0 && spinnerAdapter != null) {
            // Role 11 and role 12 get fixed titles instead of the server templates. Each insert
            // goes to index 1, so the fixed titles end up in reverse order of insertion right
            // after the prompt.
            if (loadLogin.getRole_id() == 11) {
                titleList.add(1, "干群一家亲");
                titleList.add(1, "政策大宣讲");
                titleList.add(1, "群众大走访");
            } else if (loadLogin.getRole_id() == 12) {
                titleList.add(1, "廉洁大教育");
                titleList.add(1, "作风大整顿");
            } else {
                // Other roles get the server's template titles between the prompt and the trailing
                // fixed items, and the adapter is told to redraw.
                titleList.addAll(1, data.getTemplate());
                spinnerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        mRightUpdate.setOnClickListener(this);
        mAddImg.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        // The back arrow closes the screen. The right button of the title bar goes to the same
        // click handling as the rest of the activity.
        new TitleBarWithUpdate(this).setTitle("视频上传").setRightVisible(true).setBackClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UploadVideoActivity.this.finish();
                    }
                }).setRightClickListener(this);
    }

    @Override
    public void initOther() {
        // Both presenters report back through onUploaded. They must exist before the first submit,
        // since onMyClick uses them without null checks.
        basicUploadPresenter = new DetailUploadPresenter(this, this);
        projectUploadPresenter = new ProgressUploadPresenter(this, this);
    }

    /**
     * Handles submit, the year picker and the add-video button, all registered in initView and
     * initData.
     */
    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.right_update:
                //上传到七牛云，获取上传返回的数据，在调用上传内容以及返回的七牛云数据
                if ("家庭收入".equals(selectedTitle)) {
                    if (!EmptyUtils.isEmpty(edtTitleUpdate.getText().toString()) && !EmptyUtils.isEmpty(mEdtDeciresUpdate.getText().toString()) && !EmptyUtils.isEmpty(year)) {
                        // With no video the form goes straight to the matching presenter. basic
                        // sends the title, code fields and location, while project sends only the
                        // project id, description, location, year and group.
                        if (videoPath.isEmpty()) {
                            //上传方法
                            if (tagWhere.equals("basic")) {
                                basicUploadPresenter.uploadDetailed(edtTitleUpdate.getText().toString(), mEdtDeciresUpdate.getText().toString(), codeAdd, codeTypeTag, group, longitude, latitude, year);
                            } else if (tagWhere.equals("project")) {
                                projectUploadPresenter.uploadProgress(projectId, mEdtDeciresUpdate.getText().toString(), longitude, latitude, year, group);
                            }
                            progressDialog.show();
                        } else {
                            // The dialog is shown first, because the chain that follows (token,
                            // then Qiniu, then form post) runs asynchronously and dismisses it at
                            // its end.
                            progressDialog.show();
                            requestUploadToken();
                        }
                    } else {
                        ToastUtils.showShortToast("标题，内容，时间年限不能为空");
                    }
                } else {
                    if (!EmptyUtils.isEmpty(edtTitleUpdate.getText().toString()) && !EmptyUtils.isEmpty(mEdtDeciresUpdate.getText().toString())) {
                        if (videoPath.isEmpty()) {
                            //上传方法
                            if (tagWhere.equals("basic")) {
                                basicUploadPresenter.uploadDetailed(edtTitleUpdate.getText().toString(), mEdtDeciresUpdate.getText().toString(), codeAdd, codeTypeTag, group, longitude, latitude, year);
                            } else if (tagWhere.equals("project")) {
                                projectUploadPresenter.uploadProgress(projectId, mEdtDeciresUpdate.getText().toString(), longitude, latitude, year, group);
                            }
                            progressDialog.show();
                        } else {
                            progressDialog.show();
                            requestUploadToken();
                        }
                    } else {
                        ToastUtils.showShortToast("内容描述和标题不能为空");
                    }
                }

                break;
            case R.id.activity_tv_year:
                // Copies the yearlist string array into a list for the picker, which opens with
                // index 18 preselected.
                List<String> yearList = new ArrayList<>();
                String[] yearStr = getResources().getStringArray(R.array.yearlist);
                for (String str : yearStr) {
                    yearList.add(str);
                }
                new DataPickerDialog.Builder(this).setData(yearList).setSelection(18)
                        .setTitle("取消")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String value, int position) {
                                String str1 = value.replaceAll(" ", "");
                                mActivityTvYear.setText(str1);
                                // Spaces are stripped for the label, and year keeps everything but
                                // the last character. For example, "2015 年" becomes the label
                                // "2015年" and the year "2015". A one-character value would leave
                                // an empty year.
                                year = str1.substring(0, str1.length() - 1);
                            }

                            @Override
                            public void onCancel() {
                            }
                        })
                        .create()
                        .show();
                break;
            case R.id.add_img:
                // Video selection starts with the camera permission. Its grant, handled in
                // onPermissionsGranted with code 100, opens the record-or-pick sheet.
                requestCameraPermission();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video playback when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests location permission on every resume while location is on. Each grant (code
        // 9527) calls bindService again with the same connection.
        if (LocationUtils2.isLocationEnabled(this)) requestPermission();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unbindService(locationConnection);
        } catch (IllegalArgumentException e) {
            // the service is only bound once the location permission was granted
        }
    }

    @Override
    public void onBackPressed() {
        // JCVideoPlayer.backPress returns true when it consumed the press, for example by leaving
        // fullscreen. Only otherwise does the activity handle back.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    /**
     * 请求上传Token
     */
    private void requestUploadToken() {
        // The upload token is fetched with the stored user id and access token. Code "100"
        // continues to the Qiniu upload, "203" sends the user to log in, and anything else
        // dismisses the dialog and shows the server message.
        final LoginBean.DataBean data = LoginSession.getInstance(this).loadLogin();
        OkGo.post("https://app-server.example/Server/Api/user/uptoken")
                .params("user_id", data.getUser_id())
                .params("access_token", data.getAccess_token())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            if ("100".equals(JsonUtils.getCode(s))) {
                                JSONObject jsonObject = new JSONObject(s);
                                String uptoken = jsonObject.getJSONObject("data").getString("uptoken");
                                // Runs only on success, so videoPath here is the non-empty path
                                // that sent submit down this branch.
                                uploadVideoFile(videoPath, uptoken);
                            } else if ("203".equals(JsonUtils.getCode(s))) {
                                jumpTo(LoginActivity.class);
                                finish();
                            } else {
                                progressDialog.dismiss();
                                showToast(JsonUtils.getMessage(s));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上传视频文件
     *
     * @param path    文件本地的路径
     * @param qntoken 上传的token
     */
    private void uploadVideoFile(String path, String qntoken) {
        // A null key lets the storage service choose the object key. The key it assigned is read
        // back from the JSON response below.
        UploadManager uploadManager = new UploadManager();
        uploadManager.put(path, null, qntoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                // no response body when the upload failed
                if (response == null) {
                    progressDialog.dismiss();
                    ToastUtils.showLongToast("上传失败");
                    return;
                }
                // Holds exactly one entry, the uploaded video's key. The form methods send each
                // entry as files[i], so here only files[0].
                List<String> infoList = new ArrayList<>();
                String videoKey = response.optString("key");
                infoList.add(videoKey);
                // tagWhere picks the endpoint again, matching the presenter choice made for
                // uploads without a video.
                if (tagWhere.equals("basic")) {
                    createDetailedProject(infoList);
                } else if (tagWhere.equals("project")) {
                    addProjectProgress(infoList);
                }
            }
        }, null);
    }

    /**
     * 调用接口详细上传
     */
    private void createDetailedProject(List<String> infoLists) {
        LoginBean.DataBean loadLogin = LoginSession.getInstance(this).loadLogin();
        // Sends the form fields, the location and year captured so far, and file_type "2" together
        // with the uploaded keys.
        PostRequest request = OkGo.post("https://app-server.example/Server/Api/detailed/create")
                .params("title", edtTitleUpdate.getText().toString())
                .params("content", mEdtDeciresUpdate.getText().toString())
                .params("code", codeAdd)
                .params("code_type", codeTypeTag)
                .params("group", group)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("user_id", loadLogin.getUser_id() + "")
                .params("year", year)
                .params("access_token", loadLogin.getAccess_token())
                .params("file_type", "2");
        // Indexed parameter names, for example files[0] and files[1] for two keys. The list always
        // holds one key here.
        for (int i = 0; i < infoLists.size(); i++) {
            request.params("files[" + i + "]", infoLists.get(i));
        }
        request.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
                ToastUtils.showLongToast("上传失败");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("response", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("message");
                    // Success posts FlagRecord(true) on the default EventBus before finishing, so
                    // subscribers can refresh. Code "203" means the login is no longer valid and
                    // sends the user to LoginActivity.
                    if ("100".equals(code)) {
                        progressDialog.dismiss();
                        showToast(msg);
                        EventBus.getDefault().post(new FlagRecord(true));
                        finish();
                    } else if ("203".equals(JsonUtils.getCode(s))) {
                        jumpTo(LoginActivity.class);
                        finish();
                    } else {
                        progressDialog.dismiss();
                        showToast(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 添加项目进度以及资源上传
     */
    private void addProjectProgress(List<String> infoLists) {
        LoginBean.DataBean loadLogin = LoginSession.getInstance(this).loadLogin();
        // The progress post uses the description as "progress" and the intent's projectId. It does
        // not send the title or code fields.
        PostRequest request = OkGo.post("https://app-server.example/Server/Api/special/addProgress")
                .params("progress", mEdtDeciresUpdate.getText().toString())
                .params("detailed_project_id", projectId)
                .params("user_id", loadLogin.getUser_id() + "")
                .params("access_token", loadLogin.getAccess_token())
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("year", year)
                .params("file_type", "2");
        for (int i = 0; i < infoLists.size(); i++) {
            request.params("files[" + i + "]", infoLists.get(i));
        }
        request.execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Log.v("eeee上传", e.toString());
                progressDialog.dismiss();
                ToastUtils.showLongToast("上传失败");
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("response", s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("code");
                    String msg = jsonObject.getString("message");
                    if ("100".equals(code)) {
                        progressDialog.dismiss();
                        // Prefixes the server message with the upload word for the toast.
                        // Otherwise the response handling matches createDetailedProject.
                        showToast("上传" + msg);
                        EventBus.getDefault().post(new FlagRecord(true));
                        finish();
                    } else if ("203".equals(JsonUtils.getCode(s))) {
                        jumpTo(LoginActivity.class);
                        finish();
                    } else {
                        progressDialog.dismiss();
                        showToast(msg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onUploaded(String response) {
        try {
            if ("100".equals(JsonUtils.getCode(response))) {
                progressDialog.dismiss();
                showToast(JsonUtils.getMessage(response));
                EventBus.getDefault().post(new FlagRecord(true));
                finish();
            } else if ("203".equals(JsonUtils.getCode(response))) {
                jumpTo(LoginActivity.class);
                finish();
            } else {
                progressDialog.dismiss();
                showToast(JsonUtils.getMessage(response));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Bound only after the location permission grant. The service pushes each fix through the
     * callback set here, which overwrites longitude and latitude so submit sends the latest
     * values.
     */
    private ServiceConnection locationConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            locationService = ((LocationService.LocationBinder) service).getService();
            locationService.setCallback(new LocationService.LocationCallback() {
                @Override
                public void onLocationInfo(String country, String province, String lat, String lng, String district, String street, String address) {
                    longitude = lng;
                    latitude = lat;
                    runOnUiThread(new Runnable() {
                                      @Override
                                      public void run() {
                                          // The label update is posted to the UI thread, while the
                                          // coordinate fields are written directly on the
                                          // callback's thread.
                                          mTvUploadpostionVideo.setText(address);
                                      }
                                  }
                    );
                }
            });
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private void requestPermission() {
        // Request code 9527 marks the location request, and onPermissionsGranted binds
        // LocationService when it sees that code.
        FcPermissions.requestPermissions(this, "允许定位权限，才能进行定位功能", 9527,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
    }

    private void requestCameraPermission() {
        // Code 100 starts the video flow. Its grant opens the record-or-pick choice.
        FcPermissions.requestPermissions(this, "允许相机权限，才能进行录像功能", 100,
                Manifest.permission.CAMERA);
    }

    private void requestRecordPermission() {
        // Code 110 is asked only after the user chooses recording, and its grant opens
        // RecordActivity.
        FcPermissions.requestPermissions(this, "允许录音，存储权限，才能进行视频录制保存功能", 110,
                new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Dispatches on the request codes used by the three request methods above. Each code
        // starts the next step of its own flow.
        if (requestCode == 9527) {
            bindService(new Intent(UploadVideoActivity.this, LocationService.class), locationConnection, BIND_AUTO_CREATE);
        } else if (requestCode == 100) {
            List<String> uploadWay = new ArrayList<>();
            uploadWay.add("录像");
            uploadWay.add("视频文件");
            DialogUIUtils.showBottomSheetAndCancel(this, uploadWay, "取消", new DialogUIItemListener() {
                @Override
                public void onItemClick(CharSequence text, int position) {
                    // The sheet order fixes the positions: 0 requests the recording permissions
                    // and 1 opens the single-video picker.
                    if (position == 0) {
                        requestRecordPermission();
                    } else if (position == 1) {
                        Intent intent1 = new Intent(UploadVideoActivity.this, VideoPickActivity.class);
                        intent1.putExtra("IsNeedCamera", false);
                        intent1.putExtra("MaxNumber", 1);
                        // The picker returns with code 512, and onActivityResult reads its result
                        // list.
                        startActivityForResult(intent1, 512);
                    }
                }

                @Override
                public void onBottomBtnClick() {

                }
            }).show();
        } else if (requestCode == 110) {
            Intent intent = new Intent(this, RecordActivity.class);
            // The recorder returns with code 513 and a "url" extra holding the video path.
            startActivityForResult(intent, 513);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "已被拒绝获取权限", Toast.LENGTH_LONG).show();
        // If a permission was denied with "never ask again", FcPermissions prompts the user to
        // open settings, using the two string resources as button labels.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, "我们需要您提供相关相机，录音，存储权限以使我们能够更好的为您服务", R.string.permission_setting, R.string.permission_cancle, null, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result so FcPermissions can call onPermissionsGranted or
        // onPermissionsDenied with the original request code.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 512:
                if (resultCode == RESULT_OK) {
                    mVedioactivityJiecao.setVisibility(View.VISIBLE);
                    // The picker was limited to one video, so only the first entry matters. Its
                    // thumbnail feeds the preview and its path becomes videoPath.
                    List<VideoFile> videoList = data.getParcelableArrayListExtra("ResultPickVideo");
                    //这里我们先拿到第一个视频的路径
                    String videoFile = videoList.get(0).getThumbnail();
                    videoPath = videoList.get(0).getPath();
                    Glide.with(this)
                            .load(videoFile)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(mVedioactivityJiecao.thumbImageView);
                    // Prepares the player on the chosen file. From now on submit takes the token
                    // and Qiniu path because videoPath is non-empty.
                    mVedioactivityJiecao.setUp(videoPath, 0, "");
                }
                break;
            case 513:
                if (resultCode == RESULT_OK) {
                    mVedioactivityJiecao.setVisibility(View.VISIBLE);
                    // Recordings return no thumbnail, so the app icon stands in as the preview
                    // image.
                    videoPath = data.getStringExtra("url");
                    Glide.with(this)
                            .load(R.mipmap.loginicon)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .centerCrop()
                            .into(mVedioactivityJiecao.thumbImageView);
                    mVedioactivityJiecao.setUp(videoPath, 0, "");
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through the generated UploadVideoActivity$$ViewBinder. Any code
        // that touches those views relies on this binding having run.
        ButterKnife.bind(this);
    }
}
