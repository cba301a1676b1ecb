/*
 * Shows a household's yearly income records in a vertical list and lets the user add one through a
 * two-field dialog or delete one with a long press. initData builds the add dialog, reads the
 * housecode argument and asks ResultLoader for the list. onResult parses the reply with Gson and
 * appends it to incomeList, which IncomeAdapter renders. After a successful add, onSubmitted
 * clears the list and reloads it, while a successful delete removes the row locally. A reply
 * counts as successful only when its code is "100".
 */
package com.elvifen.qxjzfp.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.qxjzfp.adapter.IncomeAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.javabean.InComeEntity;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.presenter.ResultLoader;
import com.elvifen.qxjzfp.presenter.SubmitPresenter;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.JsonUtils;
import com.elvifen.qxjzfp.utils.LoginSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class YearMoneyFragment extends BaseFrgment implements SubmitPresenter.SubmitCallback, ResultLoader.ResultListener {

    @Bind(R.id.layout_ll_addmoney)
    LinearLayout mLayoutLlAddmoney;
    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleLayout;

    private String houseCode;
    /**
     * Backing rows for incomeAdapter; onResult appends to it, so any path that wants a fresh list
     * clears it before requesting.
     */
    private List<InComeEntity.IncomeBean> incomeList = new ArrayList<>();
    private IncomeAdapter incomeAdapter;
    /**
     * Built once in initData and only shown by the add-income click, so initData must have run
     * before that click.
     */
    private Dialog addIncomeDialog;
    private ResultLoader incomeListPresenter;
    private SubmitPresenter addIncomePresenter;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.layout_yearmoney, container, false);
    }


    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.layout_ll_addmoney:
                addIncomeDialog.show();
                break;
        }
    }

    private EditText moneyEdit;
    private EditText yearEdit;
    private int page = 1;

    /**
     * Also registers this fragment as the click listener for the add row, which routes taps to
     * onMyClick.
     */
    @Override
    public void initData() {
        addIncomePresenter = new SubmitPresenter(this, getContext());
        AlertDialog.Builder inflater = new AlertDialog.Builder(getContext());
        View editView = LayoutInflater.from(getContext()).inflate(R.layout.yearmoneydialogview, null);
        moneyEdit = (EditText) editView.findViewById(R.id.dailog_edt_money);
        yearEdit = (EditText) editView.findViewById(R.id.dailog_edt_year);
        inflater.setView(editView);
        inflater.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both the money and the year text must be non-empty before anything is submitted;
                // if either is blank, the user gets a toast and no request is sent.
                if (EmptyUtils.isNotEmpty(moneyEdit.getText().toString()) && EmptyUtils.isNotEmpty(yearEdit.getText().toString())) {
                    // The result comes back through onSubmitted.
                    addIncomePresenter.submitForm(houseCode, moneyEdit.getText().toString(), yearEdit.getText().toString());
                } else {
                    ToastUtils.showShortToast("内容不能为空");
                }
            }
        });
        inflater.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        addIncomeDialog = inflater.create();
        // houseCode is read after the dialog is built but before any button can fire, so the
        // submit handler always sees it set.
        houseCode = getArguments().getString("housecode");
        mLayoutLlAddmoney.setOnClickListener(this);
        incomeListPresenter = new ResultLoader(this, getContext());
        // The reply arrives in onResult, which uses incomeAdapter and mRecycleLayout, both
        // prepared in initView.
        incomeListPresenter.sendRequest(houseCode);
    }

    @Override
    public void initView() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleLayout.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both switched off on this list; the listener below
        // only defines what they would do.
        mRecycleLayout.setLoadingMoreEnabled(false);
        mRecycleLayout.setPullRefreshEnabled(false);
        mRecycleLayout.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleLayout.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecycleLayout.setFadingEdgeLength(5);
        incomeAdapter = new IncomeAdapter(getContext(), R.layout.item_yearmoney, incomeList);
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying first removes the stale rows, because the reply from
                // sendRequest is appended rather than swapped in.
                incomeList.clear();
                incomeAdapter.notifyDataSetChanged();
                incomeListPresenter.sendRequest(houseCode);
                mRecycleLayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms, then bumps page and requests again without clearing, so the new
                // rows are added after the existing ones.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        page++;
                        incomeListPresenter.sendRequest(houseCode);
                    }
                }, 300);
            }
        });
        mRecycleLayout.setAdapter(incomeAdapter);


        incomeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, final int position) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
                dialog.setMessage("您确认要删除此年份收入？");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LoginBean.DataBean data = LoginSession.getInstance(getContext()).loadLogin();
                        // The position is reduced by one to index incomeList, because the list
                        // counts one row ahead of the data: a long press on position 1 deletes
                        // index 0.
                        OkGo.post("http://server.example/Server/Api/house/removeIncome").params("user_id", data.getUser_id()).params("access_token", data.getAccess_token()).params("id", incomeList.get(position - 1).getId()).execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                try {
                                    JSONObject jsonObject = new JSONObject(s);
                                    // On code "100" only the local row is removed and nothing is
                                    // reloaded; any other code shows the server's message, and a
                                    // reply that is not valid JSON is only printed.
                                    if ("100".equals(jsonObject.optString("code"))) {
                                        incomeList.remove(position - 1);
                                        incomeAdapter.notifyDataSetChanged();
                                    } else {
                                        ToastUtils.showShortToast(jsonObject.optString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.create().show();
                return true;
            }
        });

    }

    @Override
    public void initOther() {

    }


    @Override
    public void onSubmitted(String result) {
        try {
            if (JsonUtils.getCode(result).equals("100")) {
                incomeList.clear();
                incomeListPresenter.sendRequest(houseCode);
                incomeAdapter.notifyDataSetChanged();
                addIncomeDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResult(String result) {
        try {
            if (JsonUtils.getCode(result).equals("100")) {
                InComeEntity incomeEntity = new Gson().fromJson(result, InComeEntity.class);
                incomeList.addAll(incomeEntity.getIncomeBean());
                incomeAdapter.notifyDataSetChanged();
                mRecycleLayout.refreshComplete();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
