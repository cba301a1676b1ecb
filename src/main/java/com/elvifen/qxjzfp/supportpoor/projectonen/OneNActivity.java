/*
 * Shows the first entry of a list fetched from a server endpoint: its title, its HTML plan text in
 * an expandable text view, and a grid of its child items with their count. initData builds the
 * loading dialog, and initOther shows it before posting the request with the stored login's user
 * id and token. Both response callbacks dismiss the dialog. The bound view fields that the success
 * callback writes to are filled by ButterKnife.bind in onCreate.
 */
package com.elvifen.qxjzfp.supportpoor.projectonen;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.elvifen.qxjzfp.adapter.OneNSonAdapter;
import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.OneNBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.elvifen.qxjzfp.view.CustomGridView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;

public class OneNActivity extends BaseActivity {


    @Bind(R.id.tv_projeone)
    TextView mTvProjeone;
    @Bind(R.id.expand_text_view)
    ExpandableTextView mExpandTextView;
    @Bind(R.id.gridview_imgs)
    CustomGridView mGridviewImgs;
    @Bind(R.id.tv_num)
    TextView mTvNum;
    /**
     * Created in initData and shown in initOther, so initData must have run before initOther or
     * show has no dialog to call.
     */
    private MaterialDialog progressDialog;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_one_n);
    }

    @Override
    public void initData() {
        progressDialog = new MaterialDialog.Builder(this)
                .title("提示")
                .content("加载中...")
                .cancelable(true)
                .build();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this).setTitle("1+N战役").setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initOther() {
        progressDialog.show();
        // The stored login must exist, since its user id and token are read directly for the
        // request parameters.
        LoginBean.DataBean dataBean = LoginSession.getInstance(this).loadLogin();
        // Only page "1" is requested, so only the first page of the list is ever shown.
        OkGo.post("http://backend.example/Server/Api/news/onePlusN")
                .params("user_id", dataBean.getUser_id())
                .params("access_token", dataBean.getAccess_token())
                .params("page", "1")
                .execute(new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure only the dialog is closed, and the views keep whatever they showed
                // before.
                progressDialog.dismiss();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {
                progressDialog.dismiss();
                try {
                    // Only a response code of "100" updates the views; any other code leaves them
                    // unchanged. A JSONException from reading the code is caught below and only
                    // printed.
                    if (JsonUtils.getCode(s).equals("100")) {
                        Gson gson = new Gson();
                        OneNBean oneNBean = gson.fromJson(s, OneNBean.class);
                        // If the list is empty, get(0) throws, and so can a missing field. The
                        // catch then puts the same placeholder text in both the title and the plan
                        // views.
                        try {
                            mTvProjeone.setText(oneNBean.getData().getList().get(0).getTitle());
                            // Html.fromHtml(String, int) exists only from API 24, so older devices
                            // use the one-argument form.
                            if (Build.VERSION.SDK_INT >= 24) {
                                mExpandTextView.setText(Html.fromHtml(oneNBean.getData().getList().get(0).getJihua(), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                mExpandTextView.setText(Html.fromHtml(oneNBean.getData().getList().get(0).getJihua()));
                            }
                        } catch (Exception e) {
                            mTvProjeone.setText("暂未设置");
                            mExpandTextView.setText("暂未设置");
                        }

                        // The isEmpty check is needed because the catch above lets execution
                        // continue with an empty list. For example, if the first entry has 3 child
                        // items, tv_num shows 3 plus the suffix and the grid lists those 3.
                        if (!oneNBean.getData().getList().isEmpty() && oneNBean.getData().getList().get(0).getSon().size() > 0) {
                            mTvNum.setText(oneNBean.getData().getList().get(0).getSon().size() + "大战役");

                            // The grid is made visible only here, so with no child items it keeps
                            // whatever visibility the layout gives it.
                            mGridviewImgs.setVisibility(View.VISIBLE);
                            OneNSonAdapter oneNSonAdapter = new OneNSonAdapter(OneNActivity.this, R.layout.item_onenshow, oneNBean.getData().getList().get(0).getSon());
                            mGridviewImgs.setAdapter(oneNSonAdapter);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void onMyClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up each bound field's view in the activity's content, so it works
        // only once the layout from setupWindow is set.
        ButterKnife.bind(this);
    }
}
