/*
 * Shows one relocation household: a header filled from a house detail request, four tabs of
 * BasicFragment pages for the project's phases, and two ways to upload. houseCode, read from the
 * launching intent's "id" extra, is the shared key: it goes into the detail request, each
 * fragment, every upload intent and the edit request. loginUser, loaded in initView, supplies
 * user_id and access_token for both server calls. The add button opens a picture-or-video chooser
 * whose target group follows the selected tab. Tapping the head image picks and crops a photo,
 * uploads it to Qiniu storage with a fetched token, then posts the returned key back as the
 * house's file.
 */
package com.elvifen.qxjzfp.supportpoor.project_move;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.d.a.t;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.presenter.UploadTokenLoader;
import com.elvifen.qxjzfp.presenter.TokenCallback;
import com.elvifen.qxjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.UploadPicActivity;
import com.elvifen.qxjzfp.supportpoor.UploadVideoActivity;
import com.elvifen.qxjzfp.utils.Constants;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The switch in onMyClick handles the ids of the two views that initData registers with this
 * activity as their click listener.
 */
public class PoorMoveDetailsActivity extends BaseActivity {

    @Bind(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Read in initData from the "id" extra. The request, the fragments and the intents read it
     * when they run, so any of them that runs before initData gets null.
     */
    private String houseCode;

    @Bind(R.id.poor_iv_head)
    CircleImageView mPoorIvHead;
    @Bind(R.id.poor_name)
    TextView mPoorName;
    @Bind(R.id.poor_location)
    TextView mPoorLocation;
    @Bind(R.id.poor_movestatus)
    TextView mPoorMovestatus;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.poor_time)
    TextView mPoorTime;
    @Bind(R.id.poor_movemianji)
    TextView mPoorMovemianji;
    /**
     * What a tap on this button does depends on which tab is selected at the moment of the tap.
     */
    @Bind(R.id.activity_pordetail_add)
    ImageButton mContentAdd;

    /**
     * Set only in initView, and only when a saved login exists. The edit request in the photo
     * upload flow reads its token and user id.
     */
    LoginBean.DataBean loginUser;

    @Override
    public void setupWindow() {
        // This layout holds every id that the @Bind fields and the generated binder look up.
        setContentView(R.layout.activity_movepoor);
    }


    @Override
    public void initData() {

        // getStringExtra returns null when the launching intent has no "id" extra.
        houseCode = getIntent().getStringExtra("id");
        // The add button and the head image both pass their taps to onMyClick. The button is made
        // visible here, whatever visibility the layout gives it.
        mContentAdd.setOnClickListener(this);
        mContentAdd.setVisibility(View.VISIBLE);
        mPoorIvHead.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // The login is loaded twice, once to test it and once to keep it. Without a saved login no
        // request is made, and the header keeps its layout defaults.
        if (EmptyUtils.isNotEmpty(LoginSession.getInstance(PoorMoveDetailsActivity.this).loadLogin())) {
            loginUser = LoginSession.getInstance(PoorMoveDetailsActivity.this).loadLogin();

            // The request posts user_id, access_token and the household code. The views are
            // updated inside onSuccess from the parsed body.
            OkGo
                    .post("https://api.example/Server/Api/house/detail")
                    .params("user_id", loginUser.getUser_id())
                    .params("access_token", loginUser.getAccess_token())
                    .params("code", houseCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            Gson gson = new Gson();
                            // The whole response body is parsed into PoorDetailBean, but only
                            // data.info is read below.
                            PoorDetailBean poorDetailBean = gson.fromJson(s, PoorDetailBean.class);
                            // an error answer (e.g. an expired token) has no data
                            if (poorDetailBean.getData() == null) {
                                return;
                            }
                            PoorDetailBean.DataBean.InfoBean info = poorDetailBean.getData().getInfo();
                            // A status outside "1" to "3" matches no branch, so mPoorMovestatus
                            // keeps whatever text it already had.
                            String banqian_status = info.getBanqian_status();
                            // 1 = not relocated, 2 = relocating, 3 = relocated
                            if(banqian_status.equals("1")){
                                mPoorMovestatus.setText("未搬迁");
                            }else if(banqian_status.equals("2")){
                                mPoorMovestatus.setText("搬迁中");
                            }else if(banqian_status.equals("3")){
                                mPoorMovestatus.setText("已搬迁");
                            }

                            mPoorName.setText(info.getType());
                            // Values are wrapped between fixed labels. For example, an area value
                            // of 60 is shown as 60/平方米, and the year sits between the 实施年度: prefix
                            // and the 年 suffix.
                            mPoorTime.setText("实施年度:" + info.getBanqian_year() + "年");
                            mPoorMovemianji.setText(info.getBanqian_anzhimianji() + "/平方米");
                            List<PoorDetailBean.DataBean.InfoBean.FileBean> file = info.getFile();
                            // Only the first file becomes the header picture. With an empty list
                            // the header keeps its current image.
                            if (file.size() > 0) {
                                String picUrl = file.get(0).getUrl();
                                String pic = "";
                                // relative paths live on the file server, absolute ones get a resized variant
                                if (!picUrl.startsWith("http://") && !picUrl.startsWith("https://")) {
                                    // For example, a stored value such as uploads/a.jpg becomes
                                    // the file-server base followed by uploads/a.jpg, with no
                                    // resize suffix.
                                    pic = "http://api.example/FileManager/" + picUrl;
                                } else {
                                    pic = picUrl + "?imageView2/0/w/800/h/800";
                                }
                                // The chosen URL, the default icon resource (passed twice) and
                                // mPoorIvHead are passed into this call chain.
                                t.aF(PoorMoveDetailsActivity.this)
                                        .bN(pic)
                                        .jc(R.mipmap.icondefault)
                                        .jd(R.mipmap.icondefault)
                                        .c(mPoorIvHead);
                            }

                        }
                    });
        }
    }


    @Override
    public void initListener() {
        // The title bar's back control only calls finish. It does not go through onBackPressed, so
        // JCVideoPlayer.backPress is not consulted on this path.
        TitleBarWithUpdate titleBarWithUpdate = new TitleBarWithUpdate(this);
        titleBarWithUpdate
                .setTitle("详情信息")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }


    @Override
    public void initOther() {
        // Fragments and titles are matched by index, and that index is also the tab position that
        // onMyClick maps to groups 1 to 4. Each fragment's third argument equals its position plus
        // one.
        ArrayList<Fragment> fragments = new ArrayList<>();
        // "15" is the same type tag that every upload intent sends as codetypeTag.
        fragments.add(BasicFragment.newInstance(houseCode, "15", "1"));
        fragments.add(BasicFragment.newInstance(houseCode, "15", "2"));
        fragments.add(BasicFragment.newInstance(houseCode, "15", "3"));
        fragments.add(BasicFragment.newInstance(houseCode, "15", "4"));

        ArrayList<String> titles = new ArrayList<>();
        titles.add("实施前");
        titles.add("实施中");
        titles.add("拆旧复垦");
        titles.add("搬迁入住");

        // Fixed mode shows all four tabs at once instead of letting the strip scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must come after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);

        // Selecting a tab moves the pager to the same index. The unselect and reselect callbacks
        // do nothing.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float
                    positionOffset, int positionOffsetPixels) {
                // Any scroll movement, even a partial drag, stops all videos, so a clip does not
                // keep playing while its page slides away.
                JCVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position) {

            }
        });


    }


    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.activity_pordetail_add:
                // All four branches differ only in the group extra, which is the selected tab
                // position plus one. If no tab is selected, getSelectedTabPosition returns -1, no
                // branch matches and nothing happens.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    // The chooser lists pictures first and audio/video second. The position passed
                    // to onItemClick picks the upload screen.
                    List<String> list = new ArrayList<String>();
                    list.add("图片");
                    list.add("音视频");
                    DialogUIUtils.showCenterSheet(PoorMoveDetailsActivity.this, list, new DialogUIItemListener() {

                        @Override
                        public void onBottomBtnClick() {

                        }

                        @Override
                        public void onItemClick(CharSequence text, int positon) {
                            // Both upload screens get the same extras: household code, source
                            // "basic", tag "2", group and type "15". Only the target activity
                            // differs.
                            if (positon == 0) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadPicActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "1");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            } else if (positon == 1) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadVideoActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "1");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            }
                        }

                    }).show();
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    // Same chooser as the first tab's, but it targets group 2.
                    List<String> list = new ArrayList<String>();
                    list.add("图片");
                    list.add("音视频");
                    DialogUIUtils.showCenterSheet(PoorMoveDetailsActivity.this, list, new DialogUIItemListener() {

                        @Override
                        public void onBottomBtnClick() {

                        }

                        @Override
                        public void onItemClick(CharSequence text, int positon) {
                            // Position 0 opens the picture uploader and position 1 the video
                            // uploader, both for group 2.
                            if (positon == 0) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadPicActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "2");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            } else if (positon == 1) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadVideoActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "2");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            }
                        }

                    }).show();
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    // Same chooser for the third tab, targeting group 3.
                    List<String> list = new ArrayList<String>();
                    list.add("图片");
                    list.add("音视频");
                    DialogUIUtils.showCenterSheet(PoorMoveDetailsActivity.this, list, new DialogUIItemListener() {

                        @Override
                        public void onBottomBtnClick() {

                        }

                        @Override
                        public void onItemClick(CharSequence text, int positon) {
                            // Position 0 opens the picture uploader and position 1 the video
                            // uploader, both for group 3.
                            if (positon == 0) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadPicActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "3");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            } else if (positon == 1) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadVideoActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "3");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            }
                        }

                    }).show();
                } else if (tabLayout.getSelectedTabPosition() == 3) {
                    // Same chooser for the fourth tab, targeting group 4.
                    List<String> list = new ArrayList<String>();
                    list.add("图片");
                    list.add("音视频");
                    DialogUIUtils.showCenterSheet(PoorMoveDetailsActivity.this, list, new DialogUIItemListener() {

                        @Override
                        public void onBottomBtnClick() {

                        }

                        @Override
                        public void onItemClick(CharSequence text, int positon) {
                            // Position 0 opens the picture uploader and position 1 the video
                            // uploader, both for group 4.
                            if (positon == 0) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadPicActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "4");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            } else if (positon == 1) {
                                Intent intent = new Intent(PoorMoveDetailsActivity.this, UploadVideoActivity.class);
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("tag_where", "basic");
                                intent.putExtra("tag", "2");
                                intent.putExtra("group", "4");
                                intent.putExtra("codetypeTag", "15");
                                startActivity(intent);
                            }
                        }

                    }).show();
                }

                break;
            case R.id.poor_iv_head:
                // Camera, preview, edit and crop are all enabled. The crop is forced square at 400
                // by 400, so the header always receives a square image.
                final FunctionConfig galleryFinalConfiguration = new FunctionConfig.Builder().
                        setEnableCamera(true).setEnablePreview(true).
                        setEnableEdit(true).setEnableCrop(true).setCropSquare(true).setCropHeight(400).setCropWidth(400).build();
                // Single selection only. The picked photo arrives in onHanlderSuccess together
                // with Constants.REQUEST_CODE_GALLERY.
                GalleryFinal.openGallerySingle(Constants.REQUEST_CODE_GALLERY, galleryFinalConfiguration, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
                        if (resultList != null) {
                            // The local photo is shown at once, before any upload, so the header
                            // changes even if the upload or the edit request later fails.
                            Glide.with(PoorMoveDetailsActivity.this).load(resultList.get(0).getPhotoPath())
                                    .into(mPoorIvHead);
                            // A ping check runs before any token is fetched. If it fails, only a
                            // toast appears and the local preview stays in place.
                            if (NetworkUtils.isAvailableByPing()) {
                                // Nothing is uploaded until onTokenReceived runs with a token.
                                // loadUploadToken is called after this callback has been passed
                                // in.
                                UploadTokenLoader tokenLoader = new UploadTokenLoader(PoorMoveDetailsActivity.this, new TokenCallback() {
                                    @Override
                                    public void onTokenReceived(String uploadToken) {
                                        UploadManager uploadManager = new UploadManager();
                                        // A null key leaves the file name to the storage service,
                                        // so the name it chose is read back from the response's
                                        // "key" field.
                                        uploadManager.put(resultList.get(0).getPhotoPath(),
                                                null, uploadToken,
                                                new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject res) {
                                                        // If the storage upload fails, nothing further
                                                        // happens and the server record keeps its previous
                                                        // file.
                                                        if (info.isOK()) {
                                                            String fileKey = res.optString("key");
                                                            // The new key is sent as file[0], the first entry of
                                                            // the house's file list, which is the entry initView
                                                            // shows as the header.
                                                            OkGo
                                                                    .post("https://api.example/Server/Api/house/edit")
                                                                    .params("access_token", loginUser.getAccess_token())
                                                                    .params("user_id", loginUser.getUser_id())
                                                                    .params("code", houseCode)
                                                                    .params("file[0]", fileKey)
                                                                    .execute(new StringCallback() {
                                                                        @Override
                                                                        public void onSuccess(String s, Call call, Response response) {
                                                                            try {
                                                                                String code = JsonUtils.getCode(s);
                                                                                // Only code "100" produces a success toast. Any
                                                                                // other code is silently ignored, and a body that
                                                                                // JsonUtils cannot parse is only logged.
                                                                                if (code.equals("100")) {
                                                                                    ToastUtils.showShortToast("上传成功");
                                                                                }
                                                                            } catch (JSONException e) {
                                                                                e.printStackTrace();
                                                                            }
                                                                        }

                                                                        @Override
                                                                        public void onError(Call call, Response response, Exception e) {
                                                                            super.onError(call, response, e);
                                                                            Glide.with(PoorMoveDetailsActivity.this).load(R.mipmap.ic_launcher);
                                                                        }
                                                                    });
                                                        }
                                                    }
                                                },
                                                new UploadOptions(null, null, false,
                                                        new UpProgressHandler() {
                                                            // The upload reports progress through this callback,
                                                            // but it is left empty, so no progress is shown.
                                                            public void progress(String key, double percent) {
                                                            }
                                                        }, null));
                                    }
                                });
                                tokenLoader.loadUploadToken();
                            } else {
                                ToastUtils.showShortToast("网络状态不好，请检查");
                            }

                        }
                    }

                    // A cancelled or failed pick leaves both the header and the server record
                    // untouched.
                    @Override
                    public void onHanlderFailure(int requestCode, String errorMsg) {

                    }
                });
                break;
            default:

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call binds them to views in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops any playing video, so it does not go on playing in the
        // background.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumes the press, for example by leaving full
        // screen. Only otherwise does the activity handle back normally.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
