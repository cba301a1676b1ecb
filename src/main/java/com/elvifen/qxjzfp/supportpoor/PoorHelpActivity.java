/*
 * Shows a vertical list of help types that is fetched once from the server and never refreshed.
 * initData builds the adapter over the helpTypes list and posts the logged-in user's id and token.
 * The success callback parses the JSON body with Gson, appends the items to that same list
 * instance and notifies the adapter. initView attaches the adapter to mRecycleview, so the adapter
 * must already exist when initView runs. The title bar's back button finishes the activity.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.qxjzfp.adapter.HelpTypeAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.HelpTypeEntity;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.utils.LoginSession;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PoorHelpActivity extends BaseActivity {


    @Bind(R.id.recycleview)
    XRecyclerView mRecycleview;

    /**
     * Backing list handed to the adapter; it only grows, by appending each parsed response, and
     * nothing here clears it.
     */
    private List<HelpTypeEntity.HelpType> helpTypes = new ArrayList<HelpTypeEntity.HelpType>();
    private HelpTypeAdapter adapter;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_poor_help);
    }

    @Override
    public void initData() {
        adapter = new HelpTypeAdapter(this, R.layout.item_poorhelp, helpTypes);

        // Reads the stored login record; its user id and access token are sent as the request's
        // form parameters.
        LoginBean.DataBean dataBean=LoginSession.getInstance(this).loadLogin();
        OkGo.post("http://api.example/Server/Api/Principal/getType")
                .params("user_id", dataBean.getUser_id())
                .params("access_token", dataBean.getAccess_token())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        HelpTypeEntity entity;
                        // A body that Gson cannot parse is dropped without any message, and the
                        // list stays unchanged.
                        try {
                            entity = gson.fromJson(s, HelpTypeEntity.class);
                        } catch (JsonParseException e) {
                            return;
                        }
                        // An empty body makes Gson return a null entity, and a missing data array
                        // gives a null list; both end the callback without touching helpTypes.
                        List<HelpTypeEntity.HelpType> tmp = entity == null ? null : entity.getData();
                        if (tmp == null) {
                            return;
                        }
                        helpTypes.addAll(tmp);
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleview.setLayoutManager(linearLayoutManager);
        // Load-more and pull-to-refresh are both off, so the single request in initData is the
        // only source of rows.
        mRecycleview.setLoadingMoreEnabled(false);
        mRecycleview.setPullRefreshEnabled(false);
        mRecycleview.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        TitleBarWithUpdate mTitleBarWithUpdate = new TitleBarWithUpdate(PoorHelpActivity.this);
        mTitleBarWithUpdate.setTitle("帮扶结对").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoorHelpActivity.this.finish();
            }
        });
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {

    }
}
