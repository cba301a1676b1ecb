/*
 * Shows one household's detail screen, keyed by the code from the launching intent. `initData`
 * posts that code with the session user's id and token, fills the header views and avatar from the
 * reply, and keeps the reply's flag record and helper list in fields that the header-field dialogs
 * read later. `initOther` builds three tab fragments for the household, and the add button opens
 * an upload screen tagged with a group number tied to the current tab. The title bar heart toggles
 * follow state on the server and in the local favorite store, and the avatar tap picks, crops and
 * uploads a new photo.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.d.a.t;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.google.gson.Gson;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.elvifen.qxjzfp.R;
import com.elvifen.qxjzfp.adapter.PrincipalAdapter;
import com.elvifen.qxjzfp.adapter2.TabPagerAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBar;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.presenter.AttentionPresenter;
import com.elvifen.qxjzfp.presenter.AttentionView;
import com.elvifen.qxjzfp.presenter.TokenCallback;
import com.elvifen.qxjzfp.presenter.UploadTokenLoader;
import com.elvifen.qxjzfp.fragment.detailperson.PoorBasicFragment;
import com.elvifen.qxjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.qxjzfp.fragment.poormanage.PreciseHelpFragment;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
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
 * 精准脱贫列表详情
 */
public class PoorListDetailActivity extends BaseActivity {


    /**
     * These fields are assigned by the generated view binder from the ids in their annotations and
     * cleared on unbind, so they must stay non-private and keep the types the layout provides.
     */
    @Bind(R.id.poor_mobile)
    TextView mPoorMobile;
    @Bind(R.id.poor_location)
    TextView mPoorLocation;
    @Bind(R.id.poor_card)
    TextView mPoorCard;
    @Bind(R.id.poor_time)
    TextView mPoorTime;
    @Bind(R.id.poor_move)
    TextView mPoorMove;
    @Bind(R.id.poor_iv_head)
    CircleImageView mPoorIvHead;
    @Bind(R.id.poor_name)
    TextView mPoorName;
    @Bind(R.id.poor_shibao)
    TextView mPoorShibao;
    @Bind(R.id.poor_baiyou)
    TextView mPoorBaiyou;
    @Bind(R.id.poor_help)
    TextView mPoorHelp;
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.activity_pordetail_add)
    ImageButton mActivityPordetailAdd;
    /**
     * Household code from the "housecode" extra. It is sent as the code of the detail and edit
     * requests, handed to every tab fragment and upload screen, and parsed as a long for the
     * favorite record.
     */
    private String houseCode = "";
    /**
     * Dialog bodies inflated once in `initOther` and reused on every tap of the matching header
     * field, so each tap fills the same child views again before showing them.
     */
    private View shibaoHeadView;
    private View baiyouHeadView;
    private View helpView;
    private TitleBar titleBar;
    /**
     * Default title; `initData` replaces it with the "poorname" extra, and the detail reply
     * replaces it again with the household's name.
     */
    private String poorName = "渠县精准脱贫";
    private String url = "";
    /**
     * Both stay null until a detail reply with data arrives. Until then the 十包 and 八有 dialogs
     * leave their icons as they were, and the helper tap shows only a toast.
     */
    private PoorDetailBean.DataBean.HouseBean.ShiqiBean shiqiInfo = null;
    private List<PoorDetailBean.DataBean.PrincipalBean> principalList = null;
    /**
     * Session user cached in `initData`; its token and id sign the avatar edit request.
     */
    private LoginBean.DataBean loginUser;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_poor_list_detail);

    }

    @Override
    public void initData() {
        mPoorShibao.setOnClickListener(this);
        mPoorBaiyou.setOnClickListener(this);
        mPoorHelp.setOnClickListener(this);
        mActivityPordetailAdd.setOnClickListener(this);
        loginUser=LoginSession.getInstance(this).loadLogin();
        // `houseCode` becomes null when the extra is absent, since `getStringExtra` returns null
        // for a missing key.
        houseCode = getIntent().getStringExtra("housecode");
        try {
            poorName = getIntent().getStringExtra("poorname");
        } catch (Exception e) {

        }
        // Without a stored login no request is sent, so the header keeps its layout text and
        // `shiqiInfo` and `principalList` stay null.
        if (EmptyUtils.isNotEmpty(LoginSession.getInstance(this).loadLogin())) {
            LoginBean.DataBean user = LoginSession.getInstance(this).loadLogin();
            PostRequest userPoorInfo = OkGo.post("https://app-server.example/Server/Api/house/detail")
                    .params("user_id", user.getUser_id())
                    .params("access_token", user.getAccess_token())
                    .params("code", houseCode);
            userPoorInfo.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    // The reply is parsed into `PoorDetailBean`. Only `onSuccess` is overridden,
                    // so a failed request changes nothing on screen.
                    PoorDetailBean poorDetailBean = new Gson().fromJson(s, PoorDetailBean.class);
                    // an error answer (e.g. an expired token) has no data
                    if (poorDetailBean.getData() == null) {
                        return;
                    }
                    PoorDetailBean.DataBean.InfoBean infoBean = poorDetailBean.getData().getInfo();
                    // Kept for the dialogs opened from the 十包, 八有 and 帮扶 header fields, which read
                    // these fields at tap time rather than the reply itself.
                    shiqiInfo = poorDetailBean.getData().getHouse().getShiqi();
                    principalList = poorDetailBean.getData().getPrincipal();

                    poorName = infoBean.getName();
                    // `titleBar` is created in `initListener`; this callback relies on it already
                    // existing when the reply arrives.
                    titleBar.setTitle(poorName);
                    // An empty mobile number shows the 暂未设置 placeholder instead.
                    mPoorMobile.setText(EmptyUtils.isEmpty(infoBean.getMobile()) ? "暂未设置" : infoBean.getMobile());
                    // Town and village names are joined with no separator.
                    mPoorLocation.setText(infoBean.getTown_name() + infoBean.getVillage_name());
                    // The role is read from the stored session again. Roles 1 and 2 see the full
                    // card id; every other role sees it with its last four characters masked.
                    int roleType = LoginSession.getInstance(PoorListDetailActivity.this).loadLogin().getRole_id();
                    if (roleType == 1 || roleType == 2) {
                        mPoorCard.setText(infoBean.getCardid());
                    } else {
                        try {
                            String s1 = infoBean.getCardid();
                            // Replaces the last four characters with asterisks, e.g. "51012345"
                            // becomes "5101****". A card id shorter than four characters, or null,
                            // throws and is swallowed, leaving the card view unchanged.
                            String s2 = s1.substring(0, s1.length() - 4) + "****";
                            mPoorCard.setText(s2);
                        } catch (Exception e) {
                        }

                    }

                    mPoorTime.setText(infoBean.getTuopin_year() + "年脱贫");
                    String isBanqian = infoBean.getBanqian_status();
                    // A status of exactly "0" shows as not relocated; any other value shows as
                    // relocated.
                    mPoorMove.setText(isBanqian.equals("0") ? "非易地搬迁" : "易地搬迁");

                    mPoorName.setText(infoBean.getType());

                    // Only the first attached file is used as the avatar; with no files the avatar
                    // keeps its layout image.
                    if (infoBean.getFile().size() > 0) {
                        String url1 = infoBean.getFile().get(0).getUrl();
                        // Absolute URLs get an image-processing query appended. Relative paths are
                        // instead prefixed with the server's FileManager location and get no
                        // query; e.g. "pic/a.jpg" becomes that location followed by "pic/a.jpg".
                        String urlInfo1 = (url1.startsWith("http://") || url1.startsWith("https://")) ? url1 + "?imageView2/0/w/800/h/800" : "http://app-server.example/FileManager/" + url1;
                        t.aF(PoorListDetailActivity.this)
                                .bN(urlInfo1)
                                .jc(R.mipmap.icondefault)
                                .jd(R.mipmap.icondefault)
                                .c(mPoorIvHead);
                    }

                }
            });
        }
    }

    @Override
    public void initView() {
        mPoorIvHead.setOnClickListener(this);
    }

    @Override
    public void initListener() {

        // The title bar is created here, so anything that uses `titleBar`, such as the detail
        // callback in `initData`, needs this method to have run first.
        titleBar = new TitleBar(this);

        titleBar.setTitle(poorName)
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        //收藏
        final FavoriteManager favoriteManager = FavoriteManager.getInstance(this);
        // Marks the heart as followed when any locally stored favorite has this household code;
        // otherwise the title bar keeps its default heart text.
        List<FavoriteBean> favoriteBeans = favoriteManager.getAll();
        for (int i = 0; i < favoriteBeans.size(); i++) {
            if (favoriteBeans.get(i).getObject_code().equals(houseCode)) {
                titleBar.setHeartText("已关注");
                break;
            }
        }
        titleBar.setHeartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The heart text doubles as the follow state. Exactly "+关注" means not followed, so
                // tapping follows; any other text, including "已关注", cancels the follow.
                if (titleBar.getHeartText().equals("+关注")) {
                    new AttentionPresenter(PoorListDetailActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String s) {
                            // The text and the local store change only when the presenter reports
                            // this exact success message; any other message leaves both untouched.
                            if (s.equals("关注成功")) {
                                titleBar.setHeartText("已关注");
                                ToastUtils.showShortToast("关注成功");
                                // `houseCode` must parse as a long, since it is stored as the
                                // favorite's numeric id alongside the code and type "3"; the same
                                // triple is built when removing.
                                favoriteManager.add(new FavoriteBean(Long.parseLong(houseCode), houseCode, "3"));
                            }
                        }
                    }).attend("3", houseCode);
                } else {
                    new AttentionPresenter(PoorListDetailActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String s) {
                            if (s.equals("取消关注成功")) {
                                titleBar.setHeartText("+关注");
                                ToastUtils.showShortToast("取消了关注");
                                favoriteManager.remove(new FavoriteBean(Long.parseLong(houseCode), houseCode, "3"));
                            }
                        }
                    }).cancelAttend(houseCode);
                }
            }
        });
    }

    @Override
    public void initOther() {
        //添加3个fragment
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Tab order fixes the meaning of the positions used by the add button. Position 0 is 精准识别,
        // 1 is 精准脱贫 built from `PreciseHelpFragment` with "3", and 2 is 精准帮扶 built from
        // `BasicFragment` with "2". The upload group sent for each tab matches: position 0 sends
        // "1", 1 sends "3", 2 sends "2".
        fragmentList.add(PoorBasicFragment.newInstance(houseCode, "1"));
        fragmentList.add(PreciseHelpFragment.newInstance(houseCode, "4", "3"));
        fragmentList.add(BasicFragment.newInstance(houseCode, "4", "2"));
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("精准识别");
        titleList.add("精准脱贫");
        titleList.add("精准帮扶");
        //设置固定模式
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mViewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titleList));
        //关联tabLayout与ViewPager
        mTabLayout.setupWithViewPager(mViewPager);

        // Selecting a tab moves the pager to the same index; the other two callbacks do nothing.
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab e) {
                int pos = e.getPosition();
                mViewPager.setCurrentItem(pos);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab e) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab e) {

            }
        });
        //视频播放相关
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int position) {
            }

            // Releases every video player on any page scroll, so a video in one tab stops as soon
            // as the user swipes between pages.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //停止视频播放
                JCVideoPlayer.releaseAllVideos();
            }
        });

        // Inflated without a parent so they can later be placed as custom views in the dialogs;
        // layout params on the root of each file are therefore not applied.
        shibaoHeadView = LayoutInflater.from(this).inflate(R.layout.head_shibao, null);
        baiyouHeadView = LayoutInflater.from(this).inflate(R.layout.head_bayou, null);
        helpView = LayoutInflater.from(this).inflate(R.layout.layout_help, null);
    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.poor_iv_head:
                // The picker allows camera, preview, editing and a square crop of 400 by 400
                // before returning a single photo.
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnablePreview(true)
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setCropSquare(true)
                        .setCropHeight(400)
                        .setCropWidth(400)
                        .build();
                GalleryFinal.openGallerySingle(Constants.GALLERY_REQUEST_CODE, config, new GalleryFinal.OnHanlderResultCallback() {

                    @Override
                    public void onHanlderFailure(int i, String s) {

                    }

                    @Override
                    public void onHanlderSuccess(int i, final List<PhotoInfo> list) {
                        // The chosen photo is shown at once from its local path. The upload that
                        // follows runs only when a ping succeeds, so when offline the new avatar
                        // exists only on this screen.
                        if (list != null) {
                            Glide.with(PoorListDetailActivity.this).load(list.get(0).getPhotoPath()).into(mPoorIvHead);
                            if (NetworkUtils.isAvailableByPing()) {
                                // The token delivered to `onTokenReceived` authorises the Qiniu
                                // upload of the photo file. The storage key from that upload is
                                // then posted to the house edit endpoint as file[0].
                                new UploadTokenLoader(PoorListDetailActivity.this, new TokenCallback() {
                                    @Override
                                    public void onTokenReceived(String token) {
                                        UploadManager uploadManager = new UploadManager();                                                             //构建上传对象
                                        // No key is passed, so the stored object's key comes back
                                        // in the completion response and is the value saved by the
                                        // edit request.
                                        uploadManager.put(list.get(0).getPhotoPath(), null, token, new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String key, ResponseInfo info, JSONObject response) {                          //上传完成回调函数
                                                        // A failed storage upload ends here without a
                                                        // message, and the screen keeps the locally shown
                                                        // photo.
                                                        if (info.isOK()) {
                                                            String picKey = response.optString("key");
                                                            PostRequest postSign = OkGo.post("https://app-server.example/Server/Api/house/edit")
                                                                    .params("access_token", loginUser.getAccess_token())
                                                                    .params("user_id", loginUser.getUser_id())
                                                                    .params("code", houseCode)
                                                                    .params("file[0]", picKey);
                                                            postSign.execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(String s, Call call, Response response) {
                                                                    try {
                                                                        // Only server code "100" counts as success and shows
                                                                        // a toast. Other codes are silent, and a reply that
                                                                        // cannot be parsed is only logged.
                                                                        if (JsonUtils.getCode(s).equals("100")) {
                                                                            ToastUtils.showShortToast("上传成功");
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Call call, Response response, Exception e) {
                                                                    super.onError(call, response, e);
                                                                    Glide.with(PoorListDetailActivity.this).load(R.mipmap.ic_launcher);
                                                                }
                                                            });

                                                        }
                                                    }
                                                }, new UploadOptions(null, null, false,
                                                        new UpProgressHandler() {
                                                            @Override
                                                            public void progress(String key, double percent) {

                                                            }
                                                        }, null));
                                    }
                                }).loadUploadToken();
                            }


                        }
                    }
                });
                break;
            case R.id.activity_pordetail_add:
                //添加上传文件
            {
                // The three branches differ only in the group extra, chosen by the selected tab as
                // listed in `initOther`. The sheet's first item opens the picture uploader and the
                // second the audio/video uploader.
                if (mTabLayout.getSelectedTabPosition() == 0) {
                    final List<CharSequence> items = new ArrayList<>();
                    items.add("图片");
                    items.add("音视频");
                    DialogUIUtils.showCenterSheet(this, items, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            if (position == 0) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadPicActivity.class);
                                // The remaining extras are the same for every tab and both media
                                // types: the household code, codetypeTag "4", tag "1" and
                                // tag_where "basic".
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            } else if (position == 1) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }
                        }
                    }).show();
                }
                // Tab 2 (精准帮扶) uploads into group "2".
                if (mTabLayout.getSelectedTabPosition() == 2) {
                    final List<CharSequence> items = new ArrayList<>();
                    items.add("图片");
                    items.add("音视频");
                    DialogUIUtils.showCenterSheet(this, items, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {
                            if (position == 0) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group", "2");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            } else if (position == 1) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "2");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }
                        }
                    }).show();
                }
                // Tab 1 (精准脱贫) uploads into group "3".
                if (mTabLayout.getSelectedTabPosition() == 1) {
                    final List<CharSequence> items = new ArrayList<>();
                    items.add("图片");
                    items.add("音视频");
                    DialogUIUtils.showCenterSheet(this, items, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence text, int position) {

                            if (position == 0) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group", "3");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            } else if (position == 1) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "3");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                startActivity(intent);
                            }
                        }
                    }).show();
                }
            }
            break;
            case R.id.poor_shibao:
            {
                // All ten icons are looked up on the reused dialog body each time the field is
                // tapped.
                ImageView iv_moqi = (ImageView) shibaoHeadView.findViewById(R.id.img_moqi);
                ImageView iv_zengce = (ImageView) shibaoHeadView.findViewById(R.id.img_zengce);
                ImageView iv_wanshan = (ImageView) shibaoHeadView.findViewById(R.id.img_wanshan);
                ImageView iv_yingdao = (ImageView) shibaoHeadView.findViewById(R.id.img_yingdao);
                ImageView iv_guocheng = (ImageView) shibaoHeadView.findViewById(R.id.img_guocheng);
                ImageView iv_hongbai = (ImageView) shibaoHeadView.findViewById(R.id.img_hongbai);
                ImageView iv_hudang = (ImageView) shibaoHeadView.findViewById(R.id.img_hudang);
                ImageView iv_jinan = (ImageView) shibaoHeadView.findViewById(R.id.img_jinan);
                ImageView iv_huju = (ImageView) shibaoHeadView.findViewById(R.id.img_huju);
                ImageView iv_qunzhong = (ImageView) shibaoHeadView.findViewById(R.id.img_qunzhong);
                // A flag of exactly "0" shows the unchosen icon, and any other value shows the
                // chosen one. While `shiqiInfo` is still null, the icons keep whatever state they
                // already had.
                if (shiqiInfo != null) {
                    iv_moqi.setImageResource(shiqiInfo.getMqsjqk().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_zengce.setImageResource(shiqiInfo.getKzzcxj().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_wanshan.setImageResource(shiqiInfo.getXhbfcs().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_yingdao.setImageResource(shiqiInfo.getJyjdjy().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_guocheng.setImageResource(shiqiInfo.getJxgcgz().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_hongbai.setImageResource(shiqiInfo.getHbxszl().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_hudang.setImageResource(shiqiInfo.getWshdgf().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_jinan.setImageResource(shiqiInfo.getWnxzbf().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_huju.setImageResource(shiqiInfo.getHjhjzz().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_qunzhong.setImageResource(shiqiInfo.getQzzxrk().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                }
                // The same custom view is handed to a new dialog on every tap; no callback is
                // attached to the 确定 button.
                new MaterialDialog.Builder(this).title("十包").customView(shibaoHeadView, true).positiveText("确定").positiveColor(getResources().getColor(R.color.allup))
                        .show();
            }
            break;
            case R.id.poor_baiyou:
            {
                // Same pattern as the 十包 dialog, with eight flags read from the same `shiqiInfo`
                // record.
                ImageView iv_menlu = (ImageView) baiyouHeadView.findViewById(R.id.img_menlu);
                ImageView iv_chufang = (ImageView) baiyouHeadView.findViewById(R.id.img_chufang);
                ImageView iv_jihsu = (ImageView) baiyouHeadView.findViewById(R.id.img_jihsu);
                ImageView iv_cesuo = (ImageView) baiyouHeadView.findViewById(R.id.img_cesuo);
                ImageView iv_daolu = (ImageView) baiyouHeadView.findViewById(R.id.img_daolu);
                ImageView iv_aihao = (ImageView) baiyouHeadView.findViewById(R.id.img_aihao);
                ImageView iv_jiaju = (ImageView) baiyouHeadView.findViewById(R.id.img_jiaju);
                ImageView iv_tingyuan = (ImageView) baiyouHeadView.findViewById(R.id.img_tingyuan);
                if (shiqiInfo != null) {
                    iv_menlu.setImageResource(shiqiInfo.getYtzfml().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_chufang.setImageResource(shiqiInfo.getYggjcf().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_jihsu.setImageResource(shiqiInfo.getYmsyjs().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_cesuo.setImageResource(shiqiInfo.getYgwscs().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_daolu.setImageResource(shiqiInfo.getYtrhyhdl().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_aihao.setImageResource(shiqiInfo.getYgjkah().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_jiaju.setImageResource(shiqiInfo.getYtsyjj().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                    iv_tingyuan.setImageResource(shiqiInfo.getYgzjty().equals("0") ? R.mipmap.ic_tagnochose : R.mipmap.ic_tagchoose);
                }
                new MaterialDialog.Builder(this).title("八有").customView(baiyouHeadView, true).positiveText("确定").positiveColor(getResources().getColor(R.color.allup))
                        .show();
            }
            break;
            case R.id.poor_help:
                // The layout manager is replaced on each tap of the reused helper view.
                RecyclerView recyclerView = (RecyclerView) helpView.findViewById(R.id.recycleview);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                // With no helper list, whether before the reply or because it is empty, only a
                // toast appears and no dialog opens.
                if (EmptyUtils.isEmpty(principalList)) {
                    ToastUtils.showShortToast("暂无帮扶人");
                } else {
                    recyclerView.setAdapter(new PrincipalAdapter(this, R.layout.item_hashelp, principalList));
                    new MaterialDialog.Builder(this).title("帮扶人").customView(helpView, true).positiveText("确定").positiveColor(getResources().getColor(R.color.allup))
                            .show();
                }
                break;


        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity handles it only when the player
        // reports it did not.
        if (!JCVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields through the generated binder once `super.onCreate` has
        // returned.
        ButterKnife.bind(this);
    }
}
