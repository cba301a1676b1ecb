/*
 * Shows one household's detail screen: a header with the household's name, location, income,
 * contact and avatar, then scrolling sections for three groups of picture and video records, the
 * family members and yearly income. Four tabs at the top scroll to those sections. Setup reads the
 * house code and session, builds adapters over list fields and fires network or presenter requests
 * whose callbacks append results and notify the adapters. Presenter callbacks and EventBus events
 * refill these lists, usually clearing them first so new results do not pile onto old ones. Long
 * presses ask for confirmation before a delete request, and tapping the avatar picks a photo,
 * uploads it and links it to the household.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.dou361.dialogui.listener.DialogUIListener;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.elvifen.qxjzfp.adapter.IncomeAdapter;
import com.elvifen.qxjzfp.adapter2.PoorBasicDelegate;
import com.elvifen.qxjzfp.adapter2.PoorDetailAdapter;
import com.elvifen.qxjzfp.adapter2.PoorVideoItemDelegate;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBar;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.entity.FavoriteBean;
import com.elvifen.qxjzfp.event.PositionRecord;
import com.elvifen.qxjzfp.presenter.AttentionPresenter;
import com.elvifen.qxjzfp.presenter.AttentionView;
import com.elvifen.qxjzfp.presenter.BasicInfoLoader;
import com.elvifen.qxjzfp.presenter.BasicView;
import com.elvifen.qxjzfp.presenter.PersonView;
import com.elvifen.qxjzfp.presenter.PoorDetailPresenter;
import com.elvifen.qxjzfp.presenter.ResultLoader;
import com.elvifen.qxjzfp.presenter.SubmitPresenter;
import com.elvifen.qxjzfp.presenter.TokenCallback;
import com.elvifen.qxjzfp.presenter.UploadTokenLoader;
import com.elvifen.qxjzfp.javabean.InComeEntity;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.qxjzfp.utils.Constants;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.view.CustomListView;
import com.elvifen.qxjzfp.view.RecycleScrollView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The four interfaces let the presenters created with this activity hand their results back
 * through its methods. Several of those callbacks have empty bodies.
 */
public class PoordetailsActivity extends BaseActivity implements BasicView, PersonView, SubmitPresenter.SubmitCallback, ResultLoader.ResultListener {


    /**
     * These fields are filled by PoordetailsActivity$$ViewBinder, so they are null until binding
     * runs and again after unbind. They must not be made private.
     */
    @Bind(R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind(R.id.recycleview_one)
    XRecyclerView mRecycleviewOne;
    @Bind(R.id.relative_one)
    RelativeLayout mRelativeOne;
    @Bind(R.id.recycleview_two)
    RecyclerView mRecycleviewTwo;
    @Bind(R.id.relative_two)
    RelativeLayout mRelativeTwo;
    @Bind(R.id.recycleview_three)
    RecyclerView mRecycleviewThree;
    @Bind(R.id.relative_three)
    RelativeLayout mRelativeThree;
    @Bind(R.id.recycleview_four)
    RecyclerView mRecycleviewFour;
    @Bind(R.id.relative_four)
    RelativeLayout mRelativeFour;
    @Bind(R.id.recycleview_five)
    RecyclerView mRecycleviewFive;
    @Bind(R.id.relative_five)
    RelativeLayout mRelativeFive;
    @Bind(R.id.infoview)
    View mInfoview;
    @Bind(R.id.scrollView)
    RecycleScrollView mScrollView;
    @Bind(R.id.layout_ll_addmoney)
    LinearLayout mLayoutLlAddmoney;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;
    @Bind(R.id.newpoordetails_pooricon)
    CircleImageView mNewpoordetailsPooricon;
    @Bind(R.id.newpoordetails_poorname)
    TextView mNewpoordetailsPoorname;
    @Bind(R.id.newpoordetails_icon)
    CircleImageView mNewpoordetailsIcon;
    @Bind(R.id.newpoordetails_helpname)
    TextView mNewpoordetailsHelpname;
    @Bind(R.id.newpoordetails_postion)
    TextView mNewpoordetailsPostion;
    @Bind(R.id.newpoordetails_money)
    TextView mNewpoordetailsMoney;
    @Bind(R.id.newpoordetails_candowork)
    TextView mNewpoordetailsCandowork;
    @Bind(R.id.newpoordetails_tuoping)
    TextView mNewpoordetailsTuoping;
    @Bind(R.id.newpoordetails_mobile)
    TextView mNewpoordetailsMobile;
    //标题栏
    private TitleBar titleBar;
    /**
     * Read from the "housecode" extra in initData. Every load, delete, follow and upload request
     * in this class sends it, so those requests must come after initData.
     */
    private String houseCode = "";
    //精准识别
    private MultiItemTypeAdapter basicAdapterOne;
    /**
     * Shared by reference with basicAdapterOne. Code changes this list in place and then notifies
     * the adapter, rather than handing the adapter a new list.
     */
    private ArrayList<BasicBean.DataBean.DetailBean> basicListOne = new ArrayList<>();
    /**
     * Its results come back through showDetails. It is queried again after a deletion in the first
     * section and on a section-one event.
     */
    private BasicInfoLoader basicListPresenter;
    /**
     * Used here only to call loadPoorDetail, whose people arrive in showPersons.
     */
    private PoorDetailPresenter removePresenter;
    /**
     * Passed as the group argument of the first section's queries. The value "1" also makes
     * initBasicListOne add the family header.
     */
    private String group = "1";
    //家庭人员
    private PoorDetailAdapter familyAdapter;
    private CustomListView familyListView;
    private List<PoorDetailBean.DataBean.PersonBean> personList = new ArrayList<>();
    private int page = 1;
    //精准帮扶
    private MultiItemTypeAdapter basicAdapterTwo;
    private List<BasicBean.DataBean.DetailBean> basicListTwo = new ArrayList<>();
    /**
     * Inflated only when group is "1". It carries the family list and sits as a header above the
     * first section's rows.
     */
    private View familyHeadView;
    //精准脱贫
    private List<BasicBean.DataBean.DetailBean> basicListThree = new ArrayList<>();
    private MultiItemTypeAdapter basicAdapterThree;

    /**
     * Loaded once in initData and used by the section two and three requests and the avatar edit.
     * The delete handlers read the session again instead.
     */
    private LoginBean.DataBean loginUser;
    /**
     * Opened by the add button. Its three rows go through onMyClick to choose the section that
     * receives a new picture or video.
     */
    private Dialog bottomTypeDialog;
    private LinearLayout llTypeBasic;
    private LinearLayout llTypeHelp;
    private LinearLayout llTypePoverty;

    /**
     * Filled by onResult and shortened by the long-press delete. onSubmitted clears it before
     * asking again, so entries are not repeated.
     */
    private List<InComeEntity.IncomeBean> incomeList = new ArrayList<>();
    private IncomeAdapter incomeAdapter;
    /**
     * Built in initIncomeView and shown from onMyClick when the add-money row is tapped.
     */
    private Dialog addIncomeDialog;
    private EditText editMoney;
    private EditText editYear;
    /**
     * Its answer arrives in onResult as the raw response string.
     */
    private ResultLoader incomePresenter;
    /**
     * Its answer arrives in onSubmitted as the raw response string.
     */
    private SubmitPresenter addIncomePresenter;

    /**
     * Only sets the layout. All data loading happens in initData, initView and initListener.
     */
    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_poordetails);
    }

    /**
     * Registers for events, builds the bottom sheet, reads the session and the house code, creates
     * the family adapter, starts the header request and sets up the tabs. initView needs
     * houseCode, loginUser and familyAdapter, so this method must run before it.
     */
    @Override
    public void initData() {
        // Pairs with the unregister in onDestroy. Without it, section refresh events never reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        bottomTypeDialog = new Dialog(this, R.style.dialog);
        View dailogView = getLayoutInflater().inflate(R.layout.boottom_poortype, null);
        llTypeBasic = (LinearLayout) dailogView.findViewById(R.id.ll_itme_tshibie);
        llTypeHelp = (LinearLayout) dailogView.findViewById(R.id.ll_itme_bangfu);
        llTypePoverty = (LinearLayout) dailogView.findViewById(R.id.ll_itme_tuopin);
        llTypeBasic.setOnClickListener(this);
        llTypeHelp.setOnClickListener(this);
        llTypePoverty.setOnClickListener(this);
        // These content params make the sheet's rows span the full width and take only the height
        // they need.
        bottomTypeDialog.setContentView(dailogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams attributes = bottomTypeDialog.getWindow().getAttributes();
        attributes.x = 0;
        // A y offset equal to the display height pushes the dialog toward the bottom edge, so it
        // opens like a bottom sheet.
        attributes.y = getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomTypeDialog.onWindowAttributesChanged(attributes);
        // The activity itself listens to these views, like the sheet rows above. The matching
        // cases live in onMyClick.
        mContentAdd.setOnClickListener(this);
        mNewpoordetailsPooricon.setOnClickListener(this);
        mLayoutLlAddmoney.setOnClickListener(this);
        // Stored in loginUser for the section requests that initView starts later.
        loginUser = LoginSession.getInstance(this).loadLogin();
        houseCode = getIntent().getStringExtra("housecode");
        getIntent().getStringExtra("scanTag");

        // Created here so that initBasicListOne can attach it to the family header. showPersons
        // fills its list later.
        familyAdapter = new PoorDetailAdapter(PoordetailsActivity.this, R.layout.familyitem, personList);
        // The header fills in asynchronously. The tab and list setup below does not wait for it.
        loadHouseDetail();

        mTabLayout.addTab(mTabLayout.newTab().setText("精准识别"));
        mTabLayout.addTab(mTabLayout.newTab().setText("精准帮扶"));
        mTabLayout.addTab(mTabLayout.newTab().setText("精准脱贫"));
        mTabLayout.addTab(mTabLayout.newTab().setText("家庭收入"));
        // Mode 1 is TabLayout.MODE_FIXED, so the four tabs share the bar's width instead of
        // scrolling.
        mTabLayout.setTabMode(1);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        mScrollView.smoothScrollTo(0, mRelativeOne.getTop());
                        break;
                    case 1:
                        mScrollView.smoothScrollTo(0, mRelativeTwo.getTop());
                        break;
                    case 2:
                        mScrollView.smoothScrollTo(0, mRelativeThree.getTop());
                        break;
                    case 3:
                        mScrollView.smoothScrollTo(0, mRelativeFive.getTop());
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Builds the three record sections and the income section, then sizes mInfoview. It relies on
     * houseCode, loginUser and familyAdapter, which initData sets.
     */
    @Override
    public void initView() {
        // The cast requires mInfoview's parent to be a LinearLayout. Any other parent type makes
        // it throw ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mInfoview.getLayoutParams();
        initBasicListOne();
        loadBasicListTwo();
        loadBasicListThree();
        initIncomeView();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        int height = wm.getDefaultDisplay().getHeight();
        // If the income section is at least as tall as the display, mInfoview gets height 0;
        // otherwise it gets 10. The width is 30 either way, in pixels. For example, a 1920-pixel
        // display with a 600-pixel section gives height 10.
        if (mRelativeFive.getHeight() >= height) {
            layoutParams.height = 0;
        } else {
            layoutParams.height = 10;
        }
        layoutParams.width = 30;
        mInfoview.setLayoutParams(layoutParams);
    }

    /**
     * Sets up the title bar and the follow toggle. The heart label doubles as the state: its
     * current text decides whether a tap follows or unfollows. Local favorites decide the text it
     * starts with.
     */
    @Override
    public void initListener() {
        titleBar = new TitleBar(this);
        titleBar.setTitle(getResources().getString(R.string.app_name))
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });

        //按本地关注记录显示关注状态
        final FavoriteManager favoriteManager = FavoriteManager.getInstance(this);
        // Any stored favorite whose object code equals houseCode marks the house as followed. The
        // loop stops at the first match, and an empty store leaves the default label.
        List<FavoriteBean> list = favoriteManager.getAll();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getObject_code().equals(houseCode)) {
                titleBar.setHeartText("已关注");
                break;
            }
        }

        titleBar.setHeartClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is compared with this exact text. Any other label, including the
                // followed label, leads to the unfollow branch.
                if (titleBar.getHeartText().equals("+关注")) {
                    //关注
                    new AttentionPresenter(PoordetailsActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String s) {
                            // Only the presenter's exact success message changes the label and the
                            // local store; other messages are ignored. The favorite is stored with
                            // houseCode parsed as its numeric id and with type "3", the same type
                            // sent to attend. A non-numeric houseCode makes Long.parseLong throw.
                            if (s.equals("关注成功")) {
                                titleBar.setHeartText("已关注");
                                ToastUtils.showShortToast("关注成功");
                                //数据库关注
                                favoriteManager.add(new FavoriteBean(Long.parseLong(houseCode), houseCode, "3"));
                            }
                        }
                    }).attend("3", houseCode);
                } else {
                    //取消关注
                    new AttentionPresenter(PoordetailsActivity.this, new AttentionView() {
                        @Override
                        public void showMessage(String s) {
                            // Mirrors the follow path. Only the exact cancel message resets the
                            // label and removes the favorite, which is built the same way as in
                            // the add path.
                            if (s.equals("取消关注成功")) {
                                titleBar.setHeartText("+关注");
                                ToastUtils.showShortToast("取消了关注");
                                //数据库取消关注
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

    }

    /**
     * Dispatches clicks by view id. The avatar opens the gallery and upload chain, and the three
     * sheet rows offer a picture-or-video choice for groups 1 to 3. The add button shows the
     * sheet, and the add-money row shows the income dialog.
     */
    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.newpoordetails_pooricon:
                // Configures a single-photo pick with camera, preview and editing enabled, plus a
                // square 400 by 400 crop.
                FunctionConfig functionConfig = new FunctionConfig.Builder()
                        .setEnableCamera(true)
                        .setEnablePreview(true)
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setCropSquare(true)
                        .setCropHeight(400)
                        .setCropWidth(400)
                        .build();
                GalleryFinal.openGallerySingle(Constants.REQUEST_CODE_GALLERY, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
                            @Override
                            public void onHanlderSuccess(int reqeustcode, final List<PhotoInfo> photoinfo) {
                                // The picked photo is shown at once from its local path. The
                                // server copy follows only if the network check passes. The avatar
                                // reverts to the launcher icon only when the final edit request
                                // fails.
                                if (photoinfo != null) {
                                    Glide.with(PoordetailsActivity.this).load(photoinfo.get(0).getPhotoPath()).into(mNewpoordetailsPooricon);
                                    // When the ping reports no connection, the local preview stays
                                    // and nothing is uploaded.
                                    boolean connected = NetworkUtils.isAvailableByPing();
                                    if (connected) {
                                        new UploadTokenLoader(PoordetailsActivity.this, new TokenCallback() {
                                            @Override
                                            public void onTokenReceived(String s) {
                                                // The upload gets a null key. The "key" read from
                                                // the response JSON is what the edit request then
                                                // sends as file[0].
                                                UploadManager manager = new UploadManager();
                                                manager.put(photoinfo.get(0).getPhotoPath(), null, s, new UpCompletionHandler() {
                                                    @Override
                                                    public void complete(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
                                                        // A failed upload is not reported, and the local
                                                        // preview remains.
                                                        if (responseInfo.isOK()) {
                                                            String key = jsonObject.optString("key");
                                                            // Posts the uploaded key with houseCode so the image
                                                            // is linked to the household. Only code "100" shows
                                                            // a toast; other codes are silent.
                                                            OkGo.post("https://api.example/Server/Api/house/edit").params("access_token", loginUser.getAccess_token()).params("user_id", loginUser.getUser_id()).params("code", houseCode).params("file[0]", key).execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(String s, Call call, Response response) {
                                                                    try {
                                                                        String code = JsonUtils.getCode(s);

                                                                        if (code.equals("100")) {
                                                                            ToastUtils.showShortToast("上传成功");
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Call call, Response response, Exception e) {
                                                                    // On a failed edit request the avatar falls back to
                                                                    // the launcher icon, so the screen does not keep
                                                                    // showing an image the server lacks.
                                                                    super.onError(call, response, e);
                                                                    Glide.with(PoordetailsActivity.this).load(R.mipmap.ic_launcher).into(mNewpoordetailsPooricon);
                                                                }
                                                            });
                                                        }
                                                    }
                                                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                                    // The progress handler is empty, so no upload
                                                    // progress is shown.
                                                    @Override
                                                    public void progress(String s, double v) {
                                                    }
                                                }, null));

                                            }
                                        }).loadUploadToken();
                                    }


                                }
                            }

                            @Override
                            public void onHanlderFailure(int i, String s) {

                            }
                        }

                );
                break;
            // The first row closes the sheet and offers picture or video. Position 0 opens
            // UploadPicActivity and position 1 opens UploadVideoActivity, both with group "1".
            case R.id.ll_itme_tshibie:
                bottomTypeDialog.dismiss();
                List<String> typelListOne = new ArrayList<>();
                typelListOne.add("图片");
                typelListOne.add("音视频");
                DialogUIUtils.showCenterSheet(PoordetailsActivity.this, typelListOne, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        // The three rows pass the same extras except for group ("1", "2" or "3")
                        // and tag, which is "4" for the third row and "1" for the others.
                        if (position == 0) {
                            Intent intent = new Intent(PoordetailsActivity.this, UploadPicActivity.class);
                            intent.putExtra("group", "1");
                            intent.putExtra("codeadd", houseCode);
                            intent.putExtra("codetypeTag", "4");
                            intent.putExtra("tag", "1");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(PoordetailsActivity.this, UploadVideoActivity.class);
                            intent.putExtra("group", "1");
                            intent.putExtra("codeadd", houseCode);
                            intent.putExtra("codetypeTag", "4");
                            intent.putExtra("tag", "1");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        }
                    }
                }).show();
                break;
            // The second row passes group "2". Here the sheet is dismissed after the chooser is
            // shown rather than before.
            case R.id.ll_itme_bangfu:
                List<String> typelListTwo = new ArrayList<>();
                typelListTwo.add("图片");
                typelListTwo.add("音视频");
                DialogUIUtils.showCenterSheet(PoordetailsActivity.this, typelListTwo, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(PoordetailsActivity.this, UploadPicActivity.class);
                            intent.putExtra("group", "2");
                            intent.putExtra("codeadd", houseCode);
                            intent.putExtra("codetypeTag", "4");
                            intent.putExtra("tag", "1");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(PoordetailsActivity.this, UploadVideoActivity.class);
                            intent.putExtra("group", "2");
                            intent.putExtra("codeadd", houseCode);
                            intent.putExtra("codetypeTag", "4");
                            intent.putExtra("tag", "1");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        }
                    }
                }).show();
                bottomTypeDialog.dismiss();
                break;
            // The third row passes group "3" with tag "4". Its other extras match the first two
            // rows.
            case R.id.ll_itme_tuopin:
                bottomTypeDialog.dismiss();
                List<String> typelListThree = new ArrayList<>();
                typelListThree.add("图片");
                typelListThree.add("音视频");
                DialogUIUtils.showCenterSheet(PoordetailsActivity.this, typelListThree, new DialogUIItemListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        if (position == 0) {
                            Intent intent = new Intent(PoordetailsActivity.this, UploadPicActivity.class);
                            intent.putExtra("group", "3");
                            intent.putExtra("codeadd", houseCode);
                            intent.putExtra("codetypeTag", "4");
                            intent.putExtra("tag", "4");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        } else if (position == 1) {
                            Intent intent = new Intent(PoordetailsActivity.this, UploadVideoActivity.class);
                            intent.putExtra("group", "3");
                            intent.putExtra("codeadd", houseCode);
                            intent.putExtra("codetypeTag", "4");
                            intent.putExtra("tag", "4");
                            intent.putExtra("tag_where", "basic");
                            startActivity(intent);
                        }
                    }
                }).show();
                break;
            // This only opens the bottom sheet. The upload choice is made in the row cases above.
            case R.id.content_add:
                bottomTypeDialog.show();
                break;
            // Shows the income dialog built in initIncomeView.
            case R.id.layout_ll_addmoney:
                addIncomeDialog.show();
                break;
        }
    }


    /**
     * 根据houseCode加载详情
     */
    private void loadHouseDetail() {
        // Runs only when a stored login exists; otherwise the header stays unfilled. The session
        // is read here rather than taken from loginUser.
        if (EmptyUtils.isNotEmpty(LoginSession.getInstance(this).loadLogin())) {
            LoginBean.DataBean loginBean = LoginSession.getInstance(this).loadLogin();
            OkGo.post("https://api.example/Server/Api/house/detail")
                    .params("user_id", loginBean.getUser_id())
                    .params("access_token", loginBean.getAccess_token())
                    .params("code", houseCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            PoorDetailBean poorDetailBean = new Gson().fromJson(s, PoorDetailBean.class);
                            // an error answer (e.g. an expired token) has no data
                            if (poorDetailBean.getData() == null) {
                                return;
                            }
                            PoorDetailBean.DataBean.InfoBean infoBean = poorDetailBean.getData().getInfo();
                            mNewpoordetailsPoorname.setText(infoBean.getName());
                            // The location joins town, village and group number, then adds the
                            // group suffix. For example, town "A", village "B" and zu "3" give
                            // "AB3组".
                            mNewpoordetailsPostion.setText(infoBean.getTown_name() + infoBean.getVillage_name() + infoBean.getZu() + "组");
                            mNewpoordetailsMoney.setText(infoBean.getIncome());
                            mNewpoordetailsCandowork.setText(infoBean.getZhipin());
                            mNewpoordetailsTuoping.setText(infoBean.getTuopin_year() + "年");
                            mNewpoordetailsMobile.setText(infoBean.getMobile());
                            //加载户主头像
                            if (infoBean.getFile().size() > 0) {
                                String urlOne = infoBean.getFile().get(0).getUrl();
                                String finalUrlOne;
                                // A path without an http or https scheme counts as relative and
                                // gets the file-manager base in front. A full URL instead gets an
                                // image query with 800 by 800 bounds appended. Both branches use
                                // icondefault as the placeholder and as the error image.
                                if (!urlOne.startsWith("http://") && !urlOne.startsWith("https://")) {
                                    finalUrlOne = "http://api.example/FileManager/" + urlOne;
                                    Glide.with(PoordetailsActivity.this).load(finalUrlOne).centerCrop().placeholder(R.mipmap.icondefault).error(R.mipmap.icondefault).into(mNewpoordetailsPooricon);
                                } else {
                                    finalUrlOne = urlOne + "?imageView2/0/w/800/h/800";
                                    Glide.with(PoordetailsActivity.this).load(finalUrlOne).centerCrop().placeholder(R.mipmap.icondefault).error(R.mipmap.icondefault).into(mNewpoordetailsPooricon);
                                }
                            }
                        }
                    });

        }
    }

    /**
     * Starts the first-section query and the people load, then builds that section's adapter and,
     * for group "1", the family header. The results arrive later in showDetails and showPersons,
     * which append to the lists wired here.
     */
    private void initBasicListOne() {
        // Both presenters get this activity as their view, so their results come back through its
        // BasicView and PersonView methods.
        basicListPresenter = new BasicInfoLoader(this, this);
        basicListPresenter.queryBasicDetails(houseCode, "4", group);
        removePresenter = new PoorDetailPresenter(this, this);
        removePresenter.loadPoorDetail(houseCode);


        basicAdapterOne = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(PoordetailsActivity.this, basicListOne);
        // Registering a picture delegate and a video delegate lets one adapter render both kinds
        // of record in the same list.
        basicAdapterOne.addItemViewDelegate(new PoorBasicDelegate(PoordetailsActivity.this, "41", true));
        basicAdapterOne.addItemViewDelegate(new PoorVideoItemDelegate(PoordetailsActivity.this, "41", true));
        basicAdapterOne.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {

            }

            // Confirming posts the record's id to the remove endpoint. On code "100" the whole
            // list is cleared and reloaded from page 1, instead of removing a single row.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                DialogUIUtils.showMdAlert(PoordetailsActivity.this, "删除", "您确定要删除此项目？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        LoginBean.DataBean userBean = LoginSession.getInstance(PoordetailsActivity.this).loadLogin();
                        // The adapter position is reduced by two before indexing basicListOne,
                        // while sections two and three index directly. This offset is tied to the
                        // rows mRecycleviewOne places ahead of the data, such as the family
                        // header.
                        OkGo.post("https://api.example/Server/Api/detailed/remove")
                                .tag(this)
                                .params("id", basicListOne.get(position - 2).getId())
                                .params("user_id", userBean.getUser_id() + "")
                                .params("access_token", userBean.getAccess_token())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            if ("100".equals(JsonUtils.getCode(s))) {
                                                Toast.makeText(PoordetailsActivity.this, "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                basicListOne.clear();
                                                basicAdapterOne.notifyDataSetChanged();
                                                // The list was cleared just above, so the reload's
                                                // rows replace the old ones instead of being
                                                // appended after them.
                                                basicListPresenter.loadBasicDetails(houseCode, "4", group, 1, "");
                                            } else {
                                                Toast.makeText(PoordetailsActivity.this, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                return true;
            }
        });
        LinearLayoutManager typeLayoutManagerOne = new LinearLayoutManager(PoordetailsActivity.this);
        typeLayoutManagerOne.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleviewOne.setLayoutManager(typeLayoutManagerOne);

        // For group "1" the family list lives in a header view, so it scrolls together with the
        // first section's rows.
        if ("1".equals(group)) {
            familyHeadView = LayoutInflater.from(PoordetailsActivity.this).inflate(R.layout.familyheadlayout, null);
            familyListView = ButterKnife.findById(familyHeadView, R.id.family_head_recycleview);
            typeLayoutManagerOne = new LinearLayoutManager(PoordetailsActivity.this);
            typeLayoutManagerOne.setOrientation(LinearLayoutManager.VERTICAL);
            familyListView.setAdapter(familyAdapter);
            mRecycleviewOne.addHeaderView(familyHeadView);
        }

        mRecycleviewOne.setAdapter(basicAdapterOne);


    }

    /**
     * 加载精准帮扶板块
     */
    private void loadBasicListTwo() {
        // Requests up to 100 second-section records, group 2, as a single page for this household.
        // The callback arrives after this method has created basicAdapterTwo further down, which
        // is why it can notify that adapter.
        OkGo.post("http://api.example/Server/Api/detailed/lists")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", 1)
                .params("code_type", 4)
                .params("code", houseCode)
                .params("page_size", "100")
                .params("group", 2)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // Only code "100" is parsed. Any other answer leaves the section empty
                            // with no message.
                            if ("100".equals(JsonUtils.getCode(s))) {
                                BasicBean basicBean = new Gson().fromJson(s, BasicBean.class);
                                basicListTwo.addAll(basicBean.getData().getDetailBean());
                                basicAdapterTwo.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
        LinearLayoutManager typeLayoutManagerTwo = new LinearLayoutManager(PoordetailsActivity.this);
        typeLayoutManagerTwo.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleviewTwo.setLayoutManager(typeLayoutManagerTwo);

        // The adapter wraps basicListTwo itself, so rows appended in the callback appear once it
        // is notified.
        basicAdapterTwo = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(PoordetailsActivity.this, basicListTwo);

        basicAdapterTwo.addItemViewDelegate(new PoorBasicDelegate(PoordetailsActivity.this, "basic", true));
        basicAdapterTwo.addItemViewDelegate(new PoorVideoItemDelegate(PoordetailsActivity.this, "basic", true));
        basicAdapterTwo.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // After the server answers "100", the row at the pressed position is removed from
                // basicListTwo locally, with no reload.
                DialogUIUtils.showMdAlert(PoordetailsActivity.this, "删除", "您确定要删除此项目？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        LoginBean.DataBean userBean = LoginSession.getInstance(PoordetailsActivity.this).loadLogin();
                        OkGo.post("https://api.example/Server/Api/detailed/remove")
                                .tag(this)
                                .params("id", basicListTwo.get(position).getId())
                                .params("user_id", userBean.getUser_id() + "")
                                .params("access_token", userBean.getAccess_token())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            if ("100".equals(JsonUtils.getCode(s))) {
                                                Toast.makeText(PoordetailsActivity.this, "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                basicListTwo.remove(position);
                                                basicAdapterTwo.notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(PoordetailsActivity.this, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                return true;
            }
        });
        mRecycleviewTwo.setAdapter(basicAdapterTwo);

    }

    /**
     * 加载精准脱贫数据
     */

    private void loadBasicListThree() {
        // Same request as the second section but for group 3. Its rows fill basicListThree, whose
        // adapter is created below before any answer arrives.
        OkGo.post("http://api.example/Server/Api/detailed/lists")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("page", 1)
                .params("code_type", 4)
                .params("code", houseCode)
                .params("page_size", "100")
                .params("group", 3)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            if ("100".equals(JsonUtils.getCode(s))) {
                                BasicBean basicBean = new Gson().fromJson(s, BasicBean.class);
                                basicListThree.addAll(basicBean.getData().getDetailBean());
                                basicAdapterThree.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

        LinearLayoutManager typeLayoutManagerTwo = new LinearLayoutManager(PoordetailsActivity.this);
        typeLayoutManagerTwo.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleviewThree.setLayoutManager(typeLayoutManagerTwo);

        basicAdapterThree = new MultiItemTypeAdapter<BasicBean.DataBean.DetailBean>(PoordetailsActivity.this, basicListThree);

        basicAdapterThree.addItemViewDelegate(new PoorBasicDelegate(PoordetailsActivity.this, "basic", true));
        basicAdapterThree.addItemViewDelegate(new PoorVideoItemDelegate(PoordetailsActivity.this, "basic", true));
        basicAdapterThree.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // Deletion follows the second section's pattern: the position indexes
                // basicListThree directly, and the row is removed locally on code "100".
                DialogUIUtils.showMdAlert(PoordetailsActivity.this, "删除", "您确定要删除此项目？", new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        LoginBean.DataBean userBean = LoginSession.getInstance(PoordetailsActivity.this).loadLogin();
                        OkGo.post("https://api.example/Server/Api/detailed/remove")
                                .tag(this)
                                .params("id", basicListThree.get(position).getId())
                                .params("user_id", userBean.getUser_id() + "")
                                .params("access_token", userBean.getAccess_token())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                            if ("100".equals(JsonUtils.getCode(s))) {
                                                Toast.makeText(PoordetailsActivity.this, "删除" + JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                                basicListThree.remove(position);
                                                basicAdapterThree.notifyDataSetChanged();
                                            } else {
                                                Toast.makeText(PoordetailsActivity.this, JsonUtils.getMessage(s), Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onNegative() {

                    }
                }).show();
                return true;
            }
        });
        mRecycleviewThree.setAdapter(basicAdapterThree);

    }

    /**
     * 加载第五个板块---------家庭收入模块
     */
    private void initIncomeView() {
        // Builds the add-income dialog, starts the income query and sets up the income list with a
        // long-press delete. addIncomePresenter answers through onSubmitted, and incomePresenter
        // answers through onResult.
        addIncomePresenter = new SubmitPresenter(this, this);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.yearmoneydialogview, null);
        editMoney = (EditText) view.findViewById(R.id.dailog_edt_money);
        editYear = (EditText) view.findViewById(R.id.dailog_edt_year);
        builder.setView(view);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Money and year must both be non-empty and are sent as typed, with no number
                // check. AlertDialog closes on either button, so the empty-input toast appears
                // after the dialog is gone.
                if (EmptyUtils.isNotEmpty(editMoney.getText().toString()) && EmptyUtils.isNotEmpty(editYear.getText().toString())) {
                    addIncomePresenter.submitForm(houseCode, editMoney.getText().toString(), editYear.getText().toString());
                } else {
                    ToastUtils.showShortToast("内容不能为空");
                }

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        addIncomeDialog = builder.create();
        mLayoutLlAddmoney.setOnClickListener(this);
        //添加查询presenter
        incomePresenter = new ResultLoader(this, this);
        incomePresenter.sendRequest(houseCode);
        LinearLayoutManager typeLayoutManagerThree = new LinearLayoutManager(this);
        typeLayoutManagerThree.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleviewFive.setLayoutManager(typeLayoutManagerThree);
        incomeAdapter = new IncomeAdapter(PoordetailsActivity.this, R.layout.item_yearmoney, incomeList);
        mRecycleviewFive.setAdapter(incomeAdapter);

        incomeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, final int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                AlertDialog.Builder confirmBuilder = new AlertDialog.Builder(PoordetailsActivity.this);
                confirmBuilder.setMessage("您确认要删除此年份收入？");
                confirmBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final LoginBean.DataBean dataBean = LoginSession.getInstance(PoordetailsActivity.this).loadLogin();
                        // This response is parsed with JSONObject directly. On code "100" the row
                        // is removed locally; any other code shows the server's message.
                        OkGo.post("http://api.example/Server/Api/house/removeIncome")
                                .params("user_id", dataBean.getUser_id())
                                .params("access_token", dataBean.getAccess_token())
                                .params("id", incomeList.get(position).getId())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        try {
                                           JSONObject object=new JSONObject(s);
                                            if ("100".equals(object.optString("code"))) {
                                               incomeList.remove(position);
                                                incomeAdapter.notifyDataSetChanged();
                                            } else {
                                                ToastUtils.showShortToast(object.optString("message"));
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                    }
                });
                confirmBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                confirmBuilder.create().show();
                return true;
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String s) {

    }

    /**
     * Appends the delivered people to the list the family adapter wraps, then refreshes the
     * header's list.
     */
    @Override
    public void showPersons(List<PoorDetailBean.DataBean.PersonBean> data) {
        personList.addAll(data);
        familyAdapter.notifyDataSetChanged();
    }

    /**
     * hasmore is not used. Rows are appended, so callers clear basicListOne before a fresh query,
     * as the delete handler and the section-one event do.
     */
    @Override
    public void showDetails(List<BasicBean.DataBean.DetailBean> postList, boolean hasmore) {
        basicListOne.addAll(postList);
        basicAdapterOne.notifyDataSetChanged();
    }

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

    /**
     * Refreshes one section when a PositionRecord arrives checked. "1" asks the presenter again,
     * and "2" and "3" repeat the list request for groups 2 and 3. Each branch clears and notifies
     * first, so the answer replaces the old rows. Other position values change nothing.
     */
    @Subscribe
    public void onEventMainThread(PositionRecord event) {
        //按事件中的位置刷新相应模块
        if (Boolean.valueOf(event.isChecked())) {
            if (event.getPostion().equals("1")) {
                basicListOne.clear();
                basicAdapterOne.notifyDataSetChanged();
                basicListPresenter.queryBasicDetails(houseCode, "4", group);
            } else if (event.getPostion().equals("2")) {
                basicListTwo.clear();
                basicAdapterTwo.notifyDataSetChanged();
                OkGo.post("http://api.example/Server/Api/detailed/lists")
                        .params("user_id", loginUser.getUser_id())
                        .params("access_token", loginUser.getAccess_token())
                        .params("page", 1)
                        .params("code_type", 4)
                        .params("code", houseCode)
                        .params("page_size", "100")
                        .params("group", 2)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    if ("100".equals(JsonUtils.getCode(s))) {
                                        BasicBean basicBean = new Gson().fromJson(s, BasicBean.class);
                                        basicListTwo.addAll(basicBean.getData().getDetailBean());
                                        basicAdapterTwo.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        });
            } else if (event.getPostion().equals("3")) {
                basicListThree.clear();
                basicAdapterThree.notifyDataSetChanged();
                OkGo.post("http://api.example/Server/Api/detailed/lists")
                        .params("user_id", loginUser.getUser_id())
                        .params("access_token", loginUser.getAccess_token())
                        .params("page", 1)
                        .params("code_type", 4)
                        .params("code", houseCode)
                        .params("page_size", "100")
                        .params("group", 3)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    if ("100".equals(JsonUtils.getCode(s))) {
                                        BasicBean basicBean = new Gson().fromJson(s, BasicBean.class);
                                        basicListThree.addAll(basicBean.getData().getDetailBean());
                                        basicAdapterThree.notifyDataSetChanged();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });

            }
        }

    }

    /**
     * On code "100" the income list is cleared and requested again, and the dialog is dismissed.
     * Clearing first matters because onResult appends. Other codes change nothing and show
     * nothing.
     */
    @Override
    public void onSubmitted(String jsonStr) {
        try {
            String code = JsonUtils.getCode(jsonStr);
            if (code.equals("100")) {
                incomeList.clear();
                incomeAdapter.notifyDataSetChanged();
                incomePresenter.sendRequest(houseCode);
                //隐藏对话框
                addIncomeDialog.dismiss();

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends the parsed income entries only when the code is "100". A JSONException while reading
     * the code is only logged.
     */
    @Override
    public void onResult(String resultStr) {
        try {
            String code = JsonUtils.getCode(resultStr);
            if (code.equals("100")) {
                InComeEntity incomeEntity = new Gson().fromJson(resultStr, InComeEntity.class);
                incomeList.addAll(incomeEntity.getIncomeBean());
                incomeAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregistering balances the register in initData, so the event bus stops holding and calling
     * this finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
