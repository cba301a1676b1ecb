/*
 * Lets the user pick which kind of poverty-support list to open: town, village or household. Each
 * row's click goes through onMyClick to a check method, which posts a first-page list request with
 * the stored login's user id and token. The response's result code and total count decide whether
 * to open the matching list activity or show a toast. The role id from the launching intent
 * controls whether the town row is shown at all.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.TownListBean;
import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class TypeActivity extends BaseActivity {

    @Bind(R.id.ll_type_town)
    LinearLayout mLlTypeTown;
    @Bind(R.id.ll_type_village)
    LinearLayout mLlTypeVillage;
    @Bind(R.id.ll_type_house)
    LinearLayout mLlTypeHouse;
    /**
     * Login data loaded in initData; every request reads the user id and access token from it, so
     * it must be set before any row can be clicked.
     */
    private LoginBean.DataBean userBean;
    /**
     * Role id string taken from the "roleid" intent extra; initView compares it with "4", so
     * initData must run before initView.
     */
    private String roleId;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_type);
    }

    @Override
    public void initData() {
        // All three rows share this activity as listener; onMyClick tells them apart by view id.
        mLlTypeTown.setOnClickListener(this);
        mLlTypeVillage.setOnClickListener(this);
        mLlTypeHouse.setOnClickListener(this);
        roleId = getIntent().getStringExtra("roleid");
        userBean = LoginSession.getInstance(this).loadLogin();
    }

    @Override
    public void initView() {
        if (roleId.equals("4")) {//角色为"4"时隐藏乡镇列表入口
            mLlTypeTown.setVisibility(View.GONE);
        } else {
            mLlTypeTown.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initOther() {
        new TitleBarWithUpdate(this)
                .setTitle("贫困对象类型")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public void onMyClick(View v) {
        // Ids other than the three rows fall through with no action.
        switch (v.getId()) {
            case R.id.ll_type_town:
                checkTownData();
                break;
            case R.id.ll_type_village:
                checkVillageData();
                break;
            case R.id.ll_type_house:
                checkHouseData();
                break;
        }
    }

    /**
     * 验证关联乡镇数据
     */
    private void checkTownData() {
        // Posts a request for page 1 with onlymine set to "1". The request only checks whether any
        // rows come back, and the list screen does its own loading. Result code "100" is parsed
        // and its total_num checked, "204" shows the same empty-data toast, and any other code
        // does nothing.
        OkGo.post("https://poverty-api.example/Server/Api/town/lists")
                .params("user_id",userBean.getUser_id())
                .params("access_token",userBean.getAccess_token())
                .params("page","1")
                .params("onlymine","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String list, Call call, Response response) {
                        try {
                            if ("100".equals(JsonUtils.getResultCode(list))) {
                                TownListBean townListBean = new Gson().fromJson(list, TownListBean.class);
                                // total_num is compared as a string, so a count of "0" blocks the
                                // jump and anything else, for example "12", opens
                                // TownListActivity.
                                if (townListBean.getData().getTotal_num().equals("0")) {
                                    ToastUtils.showShortToast("无关联乡镇数据");
                                } else {
                                    jumpTo(TownListActivity.class);
                                }
                            }else if ("204".equals(JsonUtils.getResultCode(list))) {
                                ToastUtils.showShortToast("无关联乡镇数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Of the three checks, only the town check tells the user when the
                            // response cannot be parsed; the other two only print the stack trace.
                            ToastUtils.showShortToast("数据解析失败");
                        }
                    }
                });
    }

    /**
     * 验证关联村数据
     */
    private void checkVillageData() {
        // Same flow as the town check, against the village list endpoint; the count is read from
        // getVillage() rather than getData(), following the VillageListbean shape.
        OkGo.post("https://poverty-api.example/Server/Api/village/lists")
                .params("user_id",userBean.getUser_id())
                .params("access_token",userBean.getAccess_token())
                .params("page","1")
                .params("onlymine","1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String list, Call call, Response response) {
                        try {
                            if ("100".equals(JsonUtils.getResultCode(list))) {
                                VillageListbean villageListbean = new Gson().fromJson(list, VillageListbean.class);
                                if (villageListbean.getVillage().getTotal_num().equals("0")) {
                                    ToastUtils.showShortToast("无关联村数据");
                                } else {
                                    jumpTo(VillageListActivity.class);
                                }
                            }else if ("204".equals(JsonUtils.getResultCode(list))) {
                                ToastUtils.showShortToast("无关联村数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 验证关联户数据
     */
    private void checkHouseData() {
        // Unlike the other two checks, this one sends an empty village_code and no onlymine
        // parameter. Only a total_num of exactly "0" stops the jump to PoorListActivity.
        OkGo.post("https://poverty-api.example/Server/Api/house/lists")
                .params("user_id",userBean.getUser_id())
                .params("access_token", userBean.getAccess_token())
                .params("village_code", "")
                .params("page", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String list, Call call, Response response) {
                        try {
                            if ("100".equals(JsonUtils.getResultCode(list))) {
                                PoorPerson poorPerson = new Gson().fromJson(list, PoorPerson.class);
                                if (poorPerson.getData().getTotal_num().equals("0")) {
                                    ToastUtils.showShortToast("无关联户数据");
                                } else {
                                    jumpTo(PoorListActivity.class);
                                }
                            }else if ("204".equals(JsonUtils.getResultCode(list))) {
                                ToastUtils.showShortToast("无关联户数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

}
