/*
 * Manages the logged-in user's pairings with households. It lists them, opens a household's detail
 * on tap, deletes one on long press after a confirmation, and adds one through a dialog that takes
 * a name and an ID card number. Every request is an OkGo form post carrying the user id and access
 * token from loginUser, and every result lands in the pairs list that the adapter displays.
 * loadPairs fetches the list and switches the LoadingLayout between Empty, Success and Error. Add
 * and delete change the server first; add then reloads the list, and delete removes the row
 * locally. onMyClick handles the back and add buttons.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.PrincipalAdapter2;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.JieduiEntity;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class PrincipalActivity extends BaseActivity {


    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mDynamiacRecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    @Bind(R.id.content_add)
    ImageButton mContentAdd;

    private PrincipalAdapter2 adapter;
    private MaterialDialog addDialog;
    /**
     * Rows shown by the adapter. loadPairs appends to it, a successful add clears it before
     * reloading, and a successful delete removes one entry.
     */
    private List<JieduiEntity.DataBean> pairs = new ArrayList<>();
    /**
     * Dialog content inflated once in initData and reused by every add dialog, so its two fields
     * keep whatever was typed the previous time.
     */
    View addView;

    private EditText nameEdit;
    private EditText idCardEdit;

    /**
     * Read once when the activity object is created; every request below takes user_id and
     * access_token from this record.
     */
    LoginBean.DataBean loginUser = LoginSession.getInstance(PrincipalActivity.this).loadLogin();

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_principal);
    }

    @Override
    public void initData() {

        // Inflated without a parent; it gains one only when an add dialog places it in its content
        // area.
        addView = LayoutInflater.from(PrincipalActivity.this).inflate(R.layout.cus_principal, null);
        nameEdit = (EditText) addView.findViewById(R.id.et_name);
        idCardEdit = (EditText) addView.findViewById(R.id.et_idcard);

        mContentAdd.setOnClickListener(this);

        // The request is sent before the adapter is created below. Its success handler calls
        // adapter.notifyDataSetChanged, so the adapter has to be assigned by the time a response
        // is handled.
        loadPairs();

        adapter = new PrincipalAdapter2(PrincipalActivity.this, R.layout.item_principal, pairs);
        mLayoutLoadinglayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload first checks the network by ping. Without a connection it only shows a
                // toast and leaves the layout in its current state.
                if (NetworkUtils.isAvailableByPing()) {
                    loadPairs();
                } else {
                    ToastUtils.showShortToast("无网络连接！");
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(PrincipalActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setLayoutManager(linearLayoutManager);
        // Refresh and load-more are disabled, so the list changes only through loadPairs, add and
        // delete.
        mDynamiacRecycle.setLoadingMoreEnabled(false);
        mDynamiacRecycle.setPullRefreshEnabled(false);
        mDynamiacRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The adapter position is one ahead of the index in pairs; for example, a tap at
                // position 1 opens pairs[0].
                JieduiEntity.DataBean bean = pairs.get(position - 1);

                Intent intent = new Intent(PrincipalActivity.this, PoorListDetailActivity.class);
                // The detail screen receives the household code and name, plus a scanTag of yes.
                intent.putExtra("housecode", bean.getHouse_code());
                intent.putExtra("scanTag", "yes");
                intent.putExtra("poorname", bean.getHouse_name());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                // A long press asks for confirmation before deleting; nothing is sent if the user
                // cancels.
                MaterialDialog dialog = new MaterialDialog.Builder(PrincipalActivity.this)
                        .title("提示")
                        .content("确定要删除当前结对？")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Sends the id of the pairing at position - 1, the same index that
                                // is removed locally on success.
                                OkGo.post("http://api.example/Server/Api/principal/delHouseRelation")
                                        .params("id", pairs.get(position - 1).getId())
                                        .params("user_id", loginUser.getUser_id())
                                        .params("access_token", loginUser.getAccess_token())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                // On a failed request nothing changes locally; the
                                                // pairing stays in pairs.
                                                ToastUtils.showShortToast("结对解绑失败");
                                            }

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                try {
                                                    String status = JsonUtils.getStatus(s);
                                                    // Only status 100 removes the row locally. Any other
                                                    // status shows a failure toast and leaves pairs
                                                    // unchanged.
                                                    if (status.equals("100")) {
                                                        ToastUtils.showShortToast("结对解绑成功");
                                                        pairs.remove(position - 1);
                                                        adapter.notifyDataSetChanged();

                                                    } else {
                                                        ToastUtils.showShortToast("结对解绑成失败");

                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });

                            }
                        }).build();
                dialog.show();
                // Returning true reports the long press as handled.
                return true;
            }
        });

    }

    /**
     * Posts the user's id as both user_id and account_id and appends the returned pairings to
     * pairs. It never clears pairs, so a caller that wants a fresh list must clear it first, as
     * the add handler does.
     */
    private void loadPairs() {
        OkGo.post("http://api.example/Server/Api/Account/authlists")
                .params("user_id", loginUser.getUser_id())
                .params("access_token", loginUser.getAccess_token())
                .params("account_id", loginUser.getUser_id())
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network or HTTP failure switches the layout to its error view, whose
                        // reload action calls loadPairs again.
                        mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // A status other than success leaves pairs and the layout state as
                            // they are. A body whose status cannot be read ends in the error view
                            // through the catch below.
                            String status = JsonUtils.getStatus(s);
                            // "100" is the server's success code
                            if ("100".equals(status)) {
                                Gson gson = new Gson();
                                JieduiEntity entity = gson.fromJson(s, JieduiEntity.class);
                                // getData() has to be non-null here. A zero-size list selects the
                                // empty view and any other size the content view; the append below
                                // adds nothing when the list is empty.
                                if (entity.getData().size() == 0) {
                                    mLayoutLoadinglayout.setStatus(LoadingLayout.Empty);
                                } else {
                                    mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                                }
                                List<JieduiEntity.DataBean> tmp = entity.getData();
                                pairs.addAll(tmp);
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            mLayoutLoadinglayout.setStatus(LoadingLayout.Error);
                        }
                    }
                });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate mTitleBarWithUpdate = new TitleBarWithUpdate(PrincipalActivity.this);
        // The activity itself is the back listener; onMyClick finishes it when the image_back id
        // arrives.
        mTitleBarWithUpdate.setTitle("我的结对").setBackClickListener(this);
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.image_back:
                finish();
                break;
            case R.id.content_add:
                // addView is reused, and an Android view can have only one parent. It is therefore
                // detached from the previous dialog's container before the new dialog adds it.
                if (addView.getParent() != null) {
                    ((ViewGroup) addView.getParent()).removeView(addView);
                }
                // Each tap builds and shows a new dialog and keeps it in addDialog.
                addDialog = new MaterialDialog.Builder(PrincipalActivity.this)
                        .title("添加结对")
                        .positiveText("确定")
                        .negativeText("取消")
                        .customView(addView, true)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Sends the trimmed name and ID card text; the same user id is
                                // posted as both account_id and user_id.
                                OkGo.post("http://api.example/Server/Api/principal/addHouseRelation")
                                        .params("account_id", loginUser.getUser_id())
                                        .params("user_id", loginUser.getUser_id())
                                        .params("access_token", loginUser.getAccess_token())
                                        .params("house_name", nameEdit.getText().toString().trim())
                                        .params("cardid", idCardEdit.getText().toString().trim())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(Call call, Response response, Exception e) {
                                                super.onError(call, response, e);
                                                // The failure toast appends the exception's message
                                                // to its text.
                                                ToastUtils.showShortToast("结对添加失败" + e.getMessage());
                                            }

                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                try {
                                                    String status = JsonUtils.getStatus(s);
                                                    // On success the list is cleared and fetched again
                                                    // instead of inserting a row, so the new pairing
                                                    // appears as the server returns it.
                                                    if (status.equals("100")) {
                                                        ToastUtils.showShortToast("结对添加成功");
                                                        pairs.clear();
                                                        loadPairs();

                                                    } else {
                                                        // Any other status shows the message that the server
                                                        // put in the body.
                                                        ToastUtils.showShortToast(JsonUtils.getMessage(s));
                                                    }
                                                } catch (JSONException e) {
                                                    // A status that cannot be read is only logged; the
                                                    // user sees no toast.
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                            }
                        }).show();

                break;
        }
    }

}
