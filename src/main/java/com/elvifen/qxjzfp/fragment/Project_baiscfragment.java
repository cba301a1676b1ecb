/*
 * Shows one project's details in a header row on top of an XRecyclerView. createView inflates the
 * header and looks up its text views, initData attaches the header to the list, and initOther
 * posts the id from newInstance, with the stored login's user id and token, to the detail
 * endpoint. The reply's data then fills the header. Because initData adds headerView, createView
 * has to run before it. The adapter's list is never filled here, so the header is the only
 * content, and refresh and load-more only stop their indicators.
 */
package com.elvifen.qxjzfp.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter2.FivePoorAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBaiscBean;
import com.elvifen.qxjzfp.javabean.poormanage.FiveBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.utils.LoginSession;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Response;

public class Project_baiscfragment extends BaseFrgment {

    @Bind(R.id.recycle_layout)
    XRecyclerView proXrecycle;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    private FivePoorAdapter adapter;
    /**
     * Backs the adapter, but nothing in this class adds to it, so no rows appear below the header.
     */
    private ArrayList<FiveBean.DataBean.FivePoorPerson> people = new ArrayList<>();
    private TextView detailName;
    private TextView detailUserName;
    private TextView detailDesc;
    private TextView detailType;
    private TextView detailWhere;
    private TextView detailMoney;
    private TextView detailContent;
    private TextView detailStatus;
    private TextView detailTime;
    private View headerView;

    /**
     * The id is stored under "newid", and initOther reads it back as the request's id parameter.
     */
    public static Project_baiscfragment newInstance(String id) {
        Project_baiscfragment frament = new Project_baiscfragment();
        Bundle bundle = new Bundle();
        bundle.putString("newid", id);
        frament.setArguments(bundle);
        return frament;

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
        // Inflated with no parent, it is only attached when initData adds it as a header. Its
        // views are looked up once here so that the response callback can write to them later.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.pro_basiclhead, null);
        detailName = (TextView) headerView.findViewById(R.id.project_detailname);
        detailUserName = (TextView) headerView.findViewById(R.id.project_detailusername);
        detailDesc = (TextView) headerView.findViewById(R.id.project_detaildesic);
        detailWhere = (TextView) headerView.findViewById(R.id.project_detaildwhere);
        detailType = (TextView) headerView.findViewById(R.id.project_detaildtype);
        detailMoney = (TextView) headerView.findViewById(R.id.project_detailmoney);
        detailStatus = (TextView) headerView.findViewById(R.id.project_detaildstatus);
        detailContent = (TextView) headerView.findViewById(R.id.project_detaildcontent);
        detailTime = (TextView) headerView.findViewById(R.id.project_detailtime);
        return view;
    }

    @Override
    public void initData() {
        adapter = new FivePoorAdapter(getActivity(), R.layout.fiveoneitem, people);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        proXrecycle.setLayoutManager(layoutManager);
        proXrecycle.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        proXrecycle.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        proXrecycle.addHeaderView(headerView);
        // Neither callback reloads anything; each only ends its own indicator.
        proXrecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                proXrecycle.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                proXrecycle.loadMoreComplete();
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initOther() {
        // Arguments exist only when the fragment was built by newInstance.
        String newid = getArguments().getString("newid");
        // The saved login supplies the user_id and access_token sent with the request.
        LoginBean.DataBean dataBean = LoginSession.getInstance(getContext()).loadLogin();
        PostRequest cr = OkGo.post("https://project.example/Server/Api/special/detail")
                .tag(this).params("user_id", dataBean.getUser_id())
                .params("access_token", dataBean.getAccess_token())
                .params("id", newid);
        cr.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The loading layout switches to its content status before the body is parsed.
                mLayoutLoadinglayout.setStatus(LoadingLayout.Success);
                // The whole body is parsed into ProjectBaiscBean, and its data object fills every
                // header field below.
                ProjectBaiscBean dreamDetailsBean = new Gson().fromJson(s, ProjectBaiscBean.class);
                ProjectBaiscBean.ProjectContentBean dataBean = dreamDetailsBean.getData();
                detailName.setText(dataBean.getName());
                // Keeps the first four characters of the money string where that only cuts decimals,
                // else the whole string, and appends 万. For example, "45.6700" becomes "45.6万",
                // "5" becomes "5万" and "12345.00" becomes "12345.00万".
                String money = dataBean.getMoney();
                String shortMoney = money.length() > 4 && money.indexOf(".") != -1 && money.indexOf(".") < 3 ? money.substring(0, 4) : money;
                detailMoney.setText(shortMoney + "万");
                detailDesc.setText(dataBean.getDesc());
                detailWhere.setText(dataBean.getAddress());
                detailContent.setText(dataBean.getContent());
                detailType.setText(dataBean.getNature());
                // This view gets a fixed label, not a value from the response.
                detailUserName.setText("项目名：");
                // created_time is in seconds, Date expects milliseconds
                String s1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(dataBean.getCreated_time() + "000")));
                detailTime.setText(s1);
                Log.v("xx", dataBean.getStatus_id());
                // Each status_id from "0" to "3" gets its own label and color. Any other value
                // leaves the status view as inflated. Calling equals on the literal means a null
                // status reaches no method call here.
                if ("0".equals(dataBean.getStatus_id())) {
                    detailStatus.setText("未开始");
                    detailStatus.setTextColor(getResources().getColor(R.color.cycle_gray));

                } else if ("1".equals(dataBean.getStatus_id())) {
                    detailStatus.setText("进行中");
                    detailStatus.setTextColor(getResources().getColor(R.color.cycle_orange));
                } else if ("2".equals(dataBean.getStatus_id())) {
                    detailStatus.setText("已经结束");
                    detailStatus.setTextColor(getResources().getColor(R.color.cycle_green));
                } else if ("3".equals(dataBean.getStatus_id())) {
                    detailStatus.setText("即将完工");
                    detailStatus.setTextColor(getResources().getColor(R.color.cycle_red));
                }

            }
        });

        // This runs right after execute returns, so the adapter is in place before the
        // asynchronous callback fills the header.
        proXrecycle.setAdapter(adapter);

    }


    @Override
    public void onMyClick(View view) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated unbind, which nulls proXrecycle and mLayoutLoadinglayout.
        ButterKnife.unbind(this);
    }

}
