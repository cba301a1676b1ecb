/*
 * Screen for writing a titled text entry with an optional set of photos. It sends the entry either
 * as a detail record or as a project progress record, chosen by the tag_where extra. Intent extras
 * read in initData decide how the title is produced: a date stamp, free text, or a spinner that
 * showTemplate can extend. If there are no photos, submitting hands the text to a presenter, whose
 * reply arrives in onUploaded. With photos, every file is compressed with Luban, a Qiniu upload
 * token is fetched, each file is uploaded, and once the key count matches the photo count the text
 * and keys are posted here. LocationService fills the latitude and longitude strings sent with
 * every upload, and EventBus carries photo removals in and success notices out.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.example.liangmutian.mypicker.DataPickerDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.lypeer.fcpermission.FcPermissions;
import com.lypeer.fcpermission.impl.FcPermissionsCallbacks;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.elvifen.qxjzfp.adapter.ImagePickerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.event.FlagRecord;
import com.elvifen.qxjzfp.event.PositionRecord;
import com.elvifen.qxjzfp.event.TagRecord;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.TemplataBean;
import com.elvifen.qxjzfp.presenter.DetailUploadPresenter;
import com.elvifen.qxjzfp.presenter.ProgressUploadPresenter;
import com.elvifen.qxjzfp.presenter.TemplatePresenter;
import com.elvifen.qxjzfp.presenter.TemplateView;
import com.elvifen.qxjzfp.service.LocationService;
import com.elvifen.qxjzfp.utils.Constants;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LocationUtils2;
import com.elvifen.qxjzfp.utils.LoginSession;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//社会扶贫图片上传页面
public class UploadPicActivity extends BaseActivity implements FcPermissionsCallbacks, TemplateView, DetailUploadPresenter.DetailUploadCallback, ProgressUploadPresenter.ProgressUploadCallback {

    @Bind(R.id.edt_title_update)
    EditText edtTitleUpdate;
    @Bind(R.id.edt_decires_update)
    EditText edtDeciresUpdate;
    @Bind(R.id.spanner_tilte)
    Spinner spannerTilte;
    @Bind(R.id.tv_message)
    TextView tvMessage;
    @Bind(R.id.right_update)
    TextView mRightUpdate;
    @Bind(R.id.tv_uploadpostion)
    TextView mUploadpostion;
    @Bind(R.id.activity_tv_year)
    TextView mActivityTvYear;
    @Bind(R.id.activity_upcontent_recycleview)
    XRecyclerView mActivityUpcontentRecycleview;

    /**
     * Value of the "tag" extra. initData acts only on "1", "2", "3" and "4", each selecting a
     * different way to set the title.
     */
    private String tag;
    private FunctionConfig.Builder galleryBuilder;
    private ArrayAdapter<String> spinnerAdapter;
    private ProgressDialog progressDialog;
    private TemplatePresenter presenter;
    private final int requestCode;
    private LocationService locationService;
    /**
     * group, codeAdd and codeType come from the intent. They are passed on to both the template
     * load and the uploads. codeType "4" with group "1" also lets the year picker appear.
     */
    private String group;
    /**
     * compressedPaths gets one path per successful Luban compression, and uploadedKeys gets one
     * Qiniu key per successful upload. Both are cleared before each photo submit, and each is
     * compared with selectedPhotos.size() to tell when its stage has finished.
     */
    private ArrayList<String> compressedPaths;
    private ArrayList<String> uploadedKeys;
    /**
     * The current photo selection, which the grid adapter is given in initView. Code that changes
     * it follows up with notifyDataSetChanged.
     */
    private List<PhotoInfo> selectedPhotos;
    private ImagePickerAdapter picAdapter;
    /**
     * Text of the current spinner choice. It starts empty, so the 家庭收入 check in onMyClick is false
     * on screens without a spinner.
     */
    private String selectedTitle;
    private DetailUploadPresenter basicPresenter;
    private ProgressUploadPresenter projectPresenter;
    private String codeAdd;
    private String codeType;
    private String tagWhere;
    private String projectId;
    /**
     * Backing list of the spinner adapter. Element 0 is the prompt entry, and choosing the entry
     * 其它 opens the title field for free text.
     */
    private List<String> titleOptions;
    /**
     * Filled by the LocationService callback and empty until a location arrives. They are sent
     * unchanged with every upload request.
     */
    private String longitude;
    private String latitude;
    /**
     * Set only by the year picker in onMyClick, so it stays null until a year is chosen. It is
     * required for the 家庭收入 title and sent as the year parameter on every upload path.
     */
    private String year;

    /**
     * Creates the lists and empty strings up front, so the click handlers and callbacks find them
     * ready and selectedTitle.equals never runs on null.
     */
    public UploadPicActivity() {
        galleryBuilder = new FunctionConfig.Builder();
        requestCode = 1001;
        compressedPaths = new ArrayList<>();
        uploadedKeys = new ArrayList<>();
        selectedPhotos = new ArrayList<>();
        selectedTitle = "";
        titleOptions = new ArrayList<>();
        longitude = "";
        latitude = "";
    }

    /**
     * Token from the last successful fetchUpToken call, handed to uploadFile for every compressed
     * file.
     */
    private String uptoken;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_upload_pic);
    }

    /**
     * Reads the intent extras, builds the progress dialog, starts the template load and sets up
     * the title widgets for the given tag. Registering on EventBus here is undone by unregister in
     * onDestroy.
     */
    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        tag = getIntent().getStringExtra("tag");
        group = getIntent().getStringExtra("group");
        codeAdd = getIntent().getStringExtra("codeadd");
        codeType = getIntent().getStringExtra("codetypeTag");
        tagWhere = getIntent().getStringExtra("tag_where");
        projectId = getIntent().getStringExtra("projectid");

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("上传");
        progressDialog.setMessage("上传中，请稍后...");
        // Not cancelable by the user, so every failure path, every success path and onBackPressed
        // dismiss it explicitly.
        progressDialog.setCancelable(false);

        presenter = new TemplatePresenter(this, this);
        // Its results come back through showTemplate, which inserts entries into titleOptions.
        presenter.loadTemplate(codeType, group);

        // Tag "3" hides the spinner and prefills the title with today's date, written as year,
        // month and day with Chinese unit characters.
        if ("3".equals(tag)) {
            spannerTilte.setVisibility(View.GONE);
            tvMessage.setText("自动以时间为标题");
            Date date = new Date(System.currentTimeMillis());
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            String substring = format.format(date);
            edtTitleUpdate.setText(substring);
        } else if ("2".equals(tag)) {
            spannerTilte.setVisibility(View.GONE);
            tvMessage.setText("请输入标题");
            edtTitleUpdate.setVisibility(View.VISIBLE);
        } else if ("1".equals(tag)) {
            tvMessage.setVisibility(View.GONE);
            spannerTilte.setVisibility(View.VISIBLE);
            titleOptions.add("请点击选择以下的项目标题");
            titleOptions.add("其它");
            spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, titleOptions);
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spannerTilte.setAdapter(spinnerAdapter);
            spannerTilte.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Spinner spinner = (Spinner) parent;
                    selectedTitle = (String) spinner.getItemAtPosition(position);
                    // Choosing 家庭收入 shows the year picker only when codeType is "4" and group is
                    // "1". Choosing any other title hides it. 家庭收入 under other codes leaves the
                    // visibility as it was.
                    if (selectedTitle.equals("家庭收入")) {
                        if (codeType.equals("4") && group.equals("1")) {
                            mActivityTvYear.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mActivityTvYear.setVisibility(View.GONE);
                    }

                    // Position 0 is the prompt, so the title is cleared and hidden. 其它 shows an
                    // empty field for typing. Any other option is copied into the hidden field, so
                    // validation and submit can read the title from edtTitleUpdate whatever the
                    // choice.
                    if (position == 0) {
                        edtTitleUpdate.setText("");
                        edtTitleUpdate.setVisibility(View.GONE);
                    } else if ("其它".equals(titleOptions.get(position))) {
                        edtTitleUpdate.setVisibility(View.VISIBLE);
                        edtTitleUpdate.setText("");
                    } else {
                        edtTitleUpdate.setVisibility(View.GONE);
                        edtTitleUpdate.setText(titleOptions.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else if (tag.equals("4")) {
            tvMessage.setVisibility(View.GONE);
            spannerTilte.setVisibility(View.VISIBLE);
            titleOptions.add("请点击选择以下的项目标题");
            titleOptions.add("已脱贫");
            titleOptions.add("未脱贫");
            titleOptions.add("其它");

            spinnerAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, titleOptions);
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
                    } else if ("其它".equals(titleOptions.get(position))) {
                        edtTitleUpdate.setVisibility(View.VISIBLE);
                        edtTitleUpdate.setText("");
                    } else {
                        edtTitleUpdate.setVisibility(View.GONE);
                        edtTitleUpdate.setText(titleOptions.get(position));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }
        // This activity is the click listener; onMyClick has the matching case, which opens the
        // year picker.
        mActivityTvYear.setOnClickListener(this);
    }

    /**
     * Called by TemplatePresenter with the loaded templates. An empty list changes nothing. Role
     * id 11 and role id 12 get fixed entries in place of the server list. Each is inserted at
     * index 1, so they end up in reverse: role 11 yields the prompt, 群众大走访, 政策大宣讲, 干群一家亲, then the
     * existing entries. Other roles get the server templates inserted at index 1 in their own
     * order, followed by a refresh of the adapter.
     */
    @Override
    public void showTemplate(TemplataBean.DataBean body) {
        LoginBean.DataBean bean = LoginSession.getInstance(this).loadLogin();
        if (body.getTemplate().size() > 0) {
            if (bean.getRole_id() == 11) {
                titleOptions.add(1, "干群一家亲");
                titleOptions.add(1, "政策大宣讲");
                titleOptions.add(1, "群众大走访");
            } else if (bean.getRole_id() == 12) {
                titleOptions.add(1, "廉洁大教育");
                titleOptions.add(1, "作风大整顿");
            } else {
                List<String> template = body.getTemplate();
                titleOptions.addAll(1, template);
                spinnerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initView() {
        // The adapter is given selectedPhotos itself, and later changes call setData with that
        // same list before refreshing.
        picAdapter = new ImagePickerAdapter(selectedPhotos, this, 8);
        // Pull-to-refresh and load-more are turned off, so the grid shows only the local
        // selection.
        mActivityUpcontentRecycleview.setHasFixedSize(true);
        mActivityUpcontentRecycleview.setNestedScrollingEnabled(false);
        mActivityUpcontentRecycleview.setPullRefreshEnabled(false);
        mActivityUpcontentRecycleview.setLoadingMoreEnabled(false);
        mActivityUpcontentRecycleview.setAdapter(picAdapter);

        picAdapter.setOnItemClickListener(new ImagePickerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports -1 for the add cell; any other value is the index of a photo
                // to preview.
                switch (position) {
                    case -1:
                        List<String> list = new ArrayList<>();
                        list.add("拍照");
                        list.add("相册");
                        DialogUIUtils.showBottomSheetAndCancel(UploadPicActivity.this, list, "取消", new DialogUIItemListener() {
                            @Override
                            public void onItemClick(CharSequence dialog, int which) {
                                if (which == 0) {
                                    // Camera results are appended to the current selection,
                                    // keeping earlier photos.
                                    GalleryFinal.openCamera(1200, galleryBuilder.build(), new GalleryFinal.OnHanlderResultCallback() {

                                        @Override
                                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                                            if (resultList != null) {
                                                selectedPhotos.addAll(resultList);
                                                picAdapter.setData(selectedPhotos);
                                                picAdapter.notifyDataSetChanged();
                                            }

                                        }

                                        @Override
                                        public void onHanlderFailure(int requestCode, String errorMsg) {
                                            ToastUtils.showShortToast(errorMsg);
                                        }
                                    });
                                } else if (which == 1) {
                                    // The album picker is preselected with the current photos and
                                    // capped at 8. Its result replaces the whole list instead of
                                    // appending, so photos deselected in the picker are dropped.
                                    FunctionConfig.Builder builder = new FunctionConfig.Builder();
                                    builder.setMutiSelectMaxSize(8);
                                    builder.setEnableCamera(false);
                                    builder.setEnablePreview(true);
                                    builder.setSelected(selectedPhotos);
                                    FunctionConfig build = builder.build();

                                    GalleryFinal.openGalleryMuti(Constants.REQUEST_CODE_GALLERY, build, new GalleryFinal.OnHanlderResultCallback() {
                                        @Override
                                        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                                            if (resultList != null) {
                                                selectedPhotos.clear();
                                                selectedPhotos.addAll(resultList);
                                                picAdapter.setData(selectedPhotos);
                                                picAdapter.notifyDataSetChanged();
                                            }

                                        }

                                        @Override
                                        public void onHanlderFailure(int requestCode, String errorMsg) {
                                            ToastUtils.showShortToast(errorMsg);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onBottomBtnClick() {

                            }
                        }).show();

                        break;
                    default:
                        //打开预览
                        Intent intentPreview = new Intent(UploadPicActivity.this, BigdelImageActivity.class);
                        // The preview receives the adapter's full list and the tapped index. Its
                        // tag 代表活动 is the value onEventMainThread checks when the preview reports
                        // a deletion.
                        intentPreview.putExtra("image_urls", (Serializable) picAdapter.getData());
                        intentPreview.putExtra("position", position);
                        intentPreview.putExtra("tag","代表活动");
                        startActivity(intentPreview);
                        break;
                }
            }
        });
        // The header's submit view also goes to onMyClick, where the right_update case starts the
        // upload.
        mRightUpdate.setOnClickListener(this);
    }

    @Override
    public void initListener() {
        // The title bar's back button finishes the screen, and its right button uses this activity
        // as listener like the submit view.
        new TitleBarWithUpdate(this).setTitle("图文上传").setRightVisible(true).setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UploadPicActivity.this.finish();
            }
        }).setRightClickListener(this);

    }

    @Override
    public void initOther() {
        // These presenters send the text-only submissions. Each gets this activity as callback,
        // and the reply handling lives in onUploaded.
        basicPresenter = new DetailUploadPresenter(this, this);
        basicPresenter.setUploadListener(this);

        projectPresenter = new ProgressUploadPresenter(this, this);
        projectPresenter.setProgressListener(this);

    }

    /**
     * Handles the year picker, the add_img picker and the submit button. Submitting checks the
     * required fields, then either sends the text directly or starts compress, token, upload and
     * post.
     */
    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.activity_tv_year:
                //选择年份
                List<String> list = new ArrayList<>();
                // Options come from the yearlist string array, and setSelection(18) preselects the
                // 19th of them.
                String[] years=UploadPicActivity.this.getResources().getStringArray(R.array.yearlist);
                for (String str:years){
                    list.add(str);
                }
                DataPickerDialog.Builder aTime = new DataPickerDialog.Builder(UploadPicActivity.this);
                aTime.setData(list).setSelection(18).setTitle("取消")
                        .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                            @Override
                            public void onDataSelected(String time, int position) {
                                String replace = time.replaceAll(" ", "");

                                mActivityTvYear.setText(replace);

                                // Spaces are removed for display, and the last character is
                                // dropped for the stored value. For example, a pick of "2019 年"
                                // shows "2019年" and sets year to "2019".
                                year = replace.substring(0, replace.length() - 1);
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).create().show();
                break;
            // Offers a single option that opens the multi-picker with the camera on, capped at 9
            // and preselected with the current photos. Its result replaces selectedPhotos.
            case R.id.add_img:
                List<String> list1 = new ArrayList<>();
                list1.add("相册/拍照");
                DialogUIUtils.showBottomSheetAndCancel(this, list1, "取消", new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence dialog, int which) {
                        if (which == 0) {
                            GalleryFinal.openGalleryMuti(1001, new FunctionConfig.Builder().setMutiSelectMaxSize(9).setEnableCamera(true).setEnablePreview(true).setSelected(selectedPhotos).build(), new GalleryFinal.OnHanlderResultCallback() {

                                @Override
                                public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                                    Log.v("--", "" + resultList);
                                    selectedPhotos.clear();
                                    selectedPhotos.addAll(resultList);
                                    picAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onHanlderFailure(int requestCode, String errorMsg) {

                                }
                            });
                        }

                    }

                    @Override
                    public void onBottomBtnClick() {

                    }

                }).show();

                break;
            case R.id.right_update:
                // 家庭收入 also requires a year; other titles need only a title and a description.
                if (selectedTitle.equals("家庭收入")) {
                    if (EmptyUtils.isEmpty(edtTitleUpdate.getText().toString()) || EmptyUtils.isEmpty(edtDeciresUpdate.getText().toString()) || EmptyUtils.isEmpty(year)) {
                        ToastUtils.showShortToast("标题，内容，时间年限不能为空");
                        return;
                    }

                    // With no photos there is nothing to compress or upload. The text goes to the
                    // presenter matching tagWhere, and the reply arrives in onUploaded.
                    if (selectedPhotos.isEmpty()) {
                        progressDialog.show();

                        if (tagWhere.equals("basic")) {
                            basicPresenter.uploadDetailed(edtTitleUpdate.getText().toString(), edtDeciresUpdate.getText().toString(), codeAdd, codeType, group, longitude, latitude, year);
                        } else if (tagWhere.equals("project")) {
                            projectPresenter.uploadProgress(projectId, edtDeciresUpdate.getText().toString(), longitude, latitude, year, group);
                        }
                        return;
                    }

                    // Resetting both lists restarts the stage counters, so a new attempt after a
                    // failed one counts from zero.
                    compressedPaths.clear();
                    uploadedKeys.clear();
                    progressDialog.show();
                    // Compression is started from a separate thread. Each Luban job reports
                    // through its own listener. The success that brings compressedPaths up to the
                    // photo count calls fetchUpToken. Paths are stored in the order the callbacks
                    // arrive, not in selection order.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (selectedPhotos.size() > 0) {
                                for (int i = 0; i < selectedPhotos.size(); i++) {

                                    try {
                                        // This branch waits 100 ms before starting each
                                        // compression job; the other branch starts them without
                                        // pausing.
                                        Thread.sleep(100);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    Luban.get(UploadPicActivity.this).load(new File(selectedPhotos.get(i).getPhotoPath())).putGear(3).setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            compressedPaths.add(file.getPath());


                                            Log.v("fileload压缩路径", "" + file.getAbsolutePath());
                                            if (compressedPaths.size() == selectedPhotos.size()) {
                                                //获取七牛token
                                                fetchUpToken();

                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A compression failure dismisses the dialog and shows
                                            // a toast instead of moving on to the token request.
                                            progressDialog.dismiss();
                                            showToast("图片压缩失败");
                                        }
                                    }).launch();
                                }
                            }
                        }
                    }).start();
                } else {
                    // Titles other than 家庭收入 need only a title and a description; the year is sent
                    // as it is, possibly null.
                    if (EmptyUtils.isEmpty(edtTitleUpdate.getText().toString()) || EmptyUtils.isEmpty(edtDeciresUpdate.getText().toString())) {
                        ToastUtils.showShortToast("内容描述和标题不能为空");
                        return;
                    }
                    if (selectedPhotos.isEmpty()) {
                        progressDialog.show();

                        if (tagWhere.equals("basic")) {
                            basicPresenter.uploadDetailed(edtTitleUpdate.getText().toString(), edtDeciresUpdate.getText().toString(), codeAdd, codeType, group, longitude, latitude, year);
                        } else if (tagWhere.equals("project")) {
                            projectPresenter.uploadProgress(projectId, edtDeciresUpdate.getText().toString(), longitude, latitude, year, group);
                        }
                        return;
                    }
                    compressedPaths.clear();
                    uploadedKeys.clear();
                    progressDialog.show();
                    // Same compress, count and fetchUpToken sequence as the 家庭收入 branch, without
                    // the 100 ms pauses.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (selectedPhotos.size() > 0) {
                                for (int i = 0; i < selectedPhotos.size(); i++) {
                                    Luban.get(UploadPicActivity.this).load(new File(selectedPhotos.get(i).getPhotoPath())).putGear(3).setCompressListener(new OnCompressListener() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            compressedPaths.add(file.getPath());


                                            Log.v("fileload压缩路径", "" + file.getAbsolutePath());
                                            if (compressedPaths.size() == selectedPhotos.size()) {
                                                //获取七牛token

                                                fetchUpToken();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            progressDialog.dismiss();
                                            showToast("图片压缩失败");
                                        }
                                    }).launch();
                                }
                            }
                        }
                    }).start();


                }
                break;


        }
    }

    /**
     * Posts the logged-in user's id and access token to get a Qiniu upload token. Code "100"
     * stores the token and starts one uploadFile call per compressed path. Code "300" opens the
     * login screen and closes this one. Any other code dismisses the dialog and shows the server's
     * message.
     */
    private void fetchUpToken() {

        LoginBean.DataBean bean = LoginSession.getInstance(this).loadLogin();

        PostRequest url = OkGo.post("https://server.example/Server/Api/user/uptoken")
                .params("user_id",bean.getUser_id())
                .params("access_token", bean.getAccess_token());
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(String content, Call call, Response response) {
                try {
                    if ("100".equals(JsonUtils.getCode(content))) {
                        JSONObject json = new JSONObject(content);
                        JSONObject object = json.getJSONObject("data");
                        uptoken = object.getString("uptoken");
                        // All uploads start at once with the same token; uploadFile counts their
                        // completions.
                        if (compressedPaths.size()>0){
                            for (int i=0;i<compressedPaths.size();i++){
                                uploadFile(compressedPaths.get(i),uptoken);
                            }
                        }

                    } else if ("300".equals(JsonUtils.getCode(content))) {
                        jumpTo(LoginActivity.class);
                        UploadPicActivity.this.finish();
                    } else {
                        progressDialog.dismiss();
                        showToast(JsonUtils.getMessage(content));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Uploads one file through Qiniu with a null key, which leaves the key to the service; the
     * assigned key is read from the response's "key" field. A failed upload dismisses the dialog
     * and stops that file. When the number of keys reaches selectedPhotos.size(), the post for the
     * current tagWhere goes out.
     */
    private void uploadFile(String imgPath, String token) {
        UploadManager qiniuUpManager = new UploadManager();
        qiniuUpManager.put(imgPath, null, token
                , new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        if (!info.isOK()) {
                            progressDialog.dismiss();
                            showToast("上传失败");
                            return;
                        }
                        uploadedKeys.add(res.optString("key"));

                        if (uploadedKeys.size() == selectedPhotos.size()) {

                            if (tagWhere.equals("basic")) {
                                submitDetailed();
                            } else if (tagWhere.equals("project")) {
                                submitProgress();
                            }
                        }
                    }
                }, null);
    }

    /**
     * Posts the detail record with the form text, codeAdd, codeType, group, location, year and
     * file_type "1". It adds one files[i] parameter per uploaded key; two keys, for example,
     * become files[0] and files[1]. Code "100" posts PositionRecord and FlagRecord and closes the
     * screen, code "203" goes to login, and any other code shows the message.
     */
    private void submitDetailed() {
        LoginBean.DataBean bean = LoginSession.getInstance(this).loadLogin();

        PostRequest url = OkGo.post("https://server.example/Server/Api/detailed/create")
                .params("title", edtTitleUpdate.getText().toString())
                .params("content", edtDeciresUpdate.getText().toString())
                .params("code", codeAdd)
                .params("code_type", codeType)
                .params("group", group)
                .params("user_id",""+bean.getUser_id())
                .params("access_token", bean.getAccess_token())
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("year", year)
                .params("file_type", "1");
        // Keys keep their order in uploadedKeys, which is the order in which the uploads
        // completed.
        for (int i = 0; i < uploadedKeys.size(); i++) {
            url.params("files[" + i + "]", uploadedKeys.get(i));
        }
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(String content, Call call, Response response) {
                Log.v("response",content);
                try {
                    JSONObject json = new JSONObject(content);

                    String code = json.getString("code");
                    String message = json.getString("message");
                    if ("100".equals(code)) {
                        progressDialog.dismiss();
                        showToast(message);
                        EventBus.getDefault().post(new PositionRecord(true, group));
                        EventBus.getDefault().post(new FlagRecord(true));
                        UploadPicActivity.this.finish();
                    } else if ("203".equals(JsonUtils.getCode(content))) {
                        jumpTo(LoginActivity.class);
                        UploadPicActivity.this.finish();
                    } else {
                        progressDialog.dismiss();
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Location is checked on every resume, so turning it on in settings and coming back starts the
     * permission request. A grant then binds LocationService.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (LocationUtils2.isLocationEnabled(this)) {
            requestPermission();
        }
    }

    /**
     * Works like submitDetailed, but posts progress text against projectId with no title or area
     * codes. On code "100" it sends only FlagRecord.
     */
    private void submitProgress() {

        LoginBean.DataBean bean = LoginSession.getInstance(this).loadLogin();

        PostRequest url = OkGo.post("https://server.example/Server/Api/special/addProgress")
                .params("detailed_project_id", projectId)
                .params("progress", edtDeciresUpdate.getText().toString())
                .params("user_id",""+bean.getUser_id())
                .params("access_token", bean.getAccess_token())
                .params("longitude", longitude)
                .params("latitude", latitude)
                .params("year", year)
                .params("file_type", "1");

        for (int i = 0; i < uploadedKeys.size(); i++) {
            url.params("files[" + i + "]", uploadedKeys.get(i));
        }
        url.execute(new StringCallback() {
            @Override
            public void onSuccess(String content, Call call, Response response) {
                Log.v("response",content);
                try {
                    JSONObject json = new JSONObject(content);

                    String code = json.getString("code");
                    String message = json.getString("message");
                    if ("100".equals(code)) {
                        progressDialog.dismiss();
                        showToast(message);
                        EventBus.getDefault().post(new FlagRecord(true));
                        UploadPicActivity.this.finish();
                    } else if ("203".equals(JsonUtils.getCode(content))) {
                        jumpTo(LoginActivity.class);
                        UploadPicActivity.this.finish();
                    } else {
                        progressDialog.dismiss();
                        showToast(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Receives deletions reported by the preview. Only records tagged 代表活动, the tag this screen
     * gives the preview, remove the photo that record.getNumber() points to and refresh the grid.
     */
    @Subscribe
    public void onEventMainThread(TagRecord record) {
        if (record.getTag().equals("代表活动")) {
            selectedPhotos.remove(record.getNumber());
            picAdapter.setData(selectedPhotos);
            picAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Binding connection to LocationService. Once connected, it registers a callback that keeps
     * the coordinates and the address label current.
     */
    ServiceConnection locationConnection=new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationService.LocationBinder binder = (LocationService.LocationBinder) service;
            locationService = binder.getService();
            locationService.setCallback(new LocationService.LocationCallback() {
                @Override
                public void onLocationInfo(String curPro, String curCity, String latitude, String longitude, String district, String street, final String newAdress) {


                    // The coordinates are stored for the next upload. The label is changed through
                    // runOnUiThread, so the callback can run on any thread.
                    UploadPicActivity.this.longitude = longitude;
                    UploadPicActivity.this.latitude = latitude;
                    UploadPicActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mUploadpostion.setText(newAdress);
                        }
                    });
                }
            });
        }
    };
    /**
     * Dismisses the dialog first so it does not outlive the screen when the user backs out.
     */
    @Override
    public void onBackPressed() {
        progressDialog.dismiss();
        super.onBackPressed();
    }

    /**
     * Undoes the EventBus registration from initData and the view binding from onCreate, and
     * removes cached picker files.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        GalleryFinal.cleanCacheFile();
    }

    /**
     * Reply to the text-only submit sent by the presenters. Code "100" posts FlagRecord and
     * PositionRecord and closes the screen, "203" opens login, and any other code dismisses the
     * dialog and shows the message.
     */
    @Override
    public void onUploaded(String content) {

        try {
            if ("100".equals(JsonUtils.getCode(content))) {
                progressDialog.dismiss();
                showToast(JsonUtils.getMessage(content));
                EventBus.getDefault().post(new FlagRecord(true));
                EventBus.getDefault().post(new PositionRecord(true, group));
                UploadPicActivity.this.finish();
            } else if ("203".equals(JsonUtils.getCode(content))) {
                jumpTo(LoginActivity.class);
                UploadPicActivity.this.finish();
            } else {
                progressDialog.dismiss();
                showToast(JsonUtils.getMessage(content));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 申请定位权限
     */
    private void requestPermission() {
        // Asks for fine and coarse location with request code 9527. FcPermissions reports the
        // outcome through onPermissionsGranted or onPermissionsDenied.
        FcPermissions.requestPermissions(this, "允许定位权限，才能进行定位功能", 9527,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> yesPermissions) {
        // BIND_AUTO_CREATE starts the service if it is not running. locationConnection then
        // receives the binder and installs the location callback.
        bindService(new Intent(this, LocationService.class), locationConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> noPermissions) {
        Toast.makeText(this, "已被拒绝获取定位权限", Toast.LENGTH_LONG).show();
        // After the toast, FcPermissions checks for permissions denied with never-ask-again and
        // offers a dialog using the setting and cancel string resources.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(UploadPicActivity.this,
                "我们需要您提供定位权限以使我们能够更好的为您服务",
                R.string.permission_setting, R.string.permission_cancle, null, noPermissions);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to FcPermissions is what turns the system reply into the granted or
        // denied callbacks above.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields through UploadPicActivity$$ViewBinder. findRequiredView looks the
        // views up in the inflated layout, so the content view must already be set by this point.
        ButterKnife.bind(this);
    }
}
