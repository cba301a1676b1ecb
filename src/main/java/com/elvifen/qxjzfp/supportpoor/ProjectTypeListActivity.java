/*
 * Shows the fund types fetched from the server and opens SpecialProjectActivity for the tapped
 * type. loadTypes posts the logged-in user's id and access token with OkGo, parses the reply with
 * Gson into ProjectTypeBean and adds its entries to typeList, which the adapter displays.
 * Pull-to-refresh and load-more are turned off, so the list loads once each time the activity is
 * created.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.project.ProjectTypeAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.ProjectTypeBean;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ProjectTypeListActivity extends BaseActivity {


    @Bind(R.id.dynamiac_recycle)
    XRecyclerView mDynamiacRecycle;
    private ProjectTypeAdapter adapter;
    /**
     * Backs the adapter and is filled only by the success callback in loadTypes.
     */
    private List<ProjectTypeBean.TypeBean> typeList;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_title_xrecycle);
    }

    @Override
    public void initData() {
        // The response callback uses typeList and adapter, both assigned just below, so they must
        // be set by the time it runs.
        loadTypes();
        typeList = new ArrayList<>();
        adapter = new ProjectTypeAdapter(this, R.layout.itme_projecttype, typeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDynamiacRecycle.setPullRefreshEnabled(false);
        mDynamiacRecycle.setLoadingMoreEnabled(false);
        mDynamiacRecycle.setLayoutManager(layoutManager);
        mDynamiacRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Positions are offset by the recycler's header
                Intent intent = new Intent(ProjectTypeListActivity.this,SpecialProjectActivity.class);
                // For example, tapping the first row arrives as position 1 and reads
                // typeList.get(0); that entry's id goes to SpecialProjectActivity as the "type"
                // extra.
                intent.putExtra("type", typeList.get(position - 1).getId());
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });


    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        TitleBarWithUpdate titleBar = new TitleBarWithUpdate(this);
        titleBar.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }).setTitle("资金类型");
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View v) {

    }

    private void loadTypes() {

        // Needs a stored login, whose user id and token authenticate the request.
        LoginBean.DataBean dataBean = LoginSession.getInstance(getApplicationContext()).loadLogin();

        PostRequest request = OkGo.post("http://server.example/Server/Api/special/speTypeList")
                .params("user_id", dataBean.getUser_id())
                .params("access_token", dataBean.getAccess_token());
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Gson gson = new Gson();
                ProjectTypeBean typeBean = gson.fromJson(s, ProjectTypeBean.class);
                List<ProjectTypeBean.TypeBean> data = typeBean.getData();
                // Only code "100" moves the loading layout to its success state; the returned
                // entries are added to the list whatever the code.
                if (typeBean.getCode().equals("100")) {
                    mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                }
                typeList.addAll(data);
                adapter.notifyDataSetChanged();
            }


        });

    }
}
