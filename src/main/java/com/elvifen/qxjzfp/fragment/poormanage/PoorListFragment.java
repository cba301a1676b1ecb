/*
 * Shows a village's poor households in a list that supports pull-to-refresh and paging, with a pie
 * chart header that splits the households into two categories. The village code comes from the
 * fragment arguments. initData asks PoorListPresenter for page 1, and the presenter answers
 * through the HouseView callbacks. Those callbacks append to, or replace, the poorHouses list
 * behind HouseAdapter. initView sets up the list and its refresh and load-more handlers, then
 * starts a separate POST for the chart counts, and the header is added when that reply arrives.
 */
package com.elvifen.qxjzfp.fragment.poormanage;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;
import com.elvifen.qxjzfp.adapter2.HouseAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.presenter.HouseView;
import com.elvifen.qxjzfp.presenter.PoorListPresenter;
import com.elvifen.qxjzfp.javabean.LoginBean;
import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.SearchViewActivity;
import com.elvifen.qxjzfp.utils.LoginSession;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.PieChartView;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PoorListFragment extends BaseFrgment implements HouseView {
    private PoorListPresenter poorPresenter;

    @Bind(R.id.fragment_townlist)
    XRecyclerView mRecyclePoorlist;
    @Bind(R.id.searchview_btn)
    LinearLayout mSearchviewBtn;
    private HouseAdapter poorAdapter;
    /**
     * Last page requested from the presenter. Refresh resets it to 1, and each load-more raises it
     * by one before requesting, so after two load-mores it is 3.
     */
    private int page = 1;
    /**
     * Rows shown by HouseAdapter. The presenter callbacks change this list in place and then
     * notify the adapter.
     */
    private List<PoorPerson.DataBean.HousesBean> poorHouses = new ArrayList<PoorPerson.DataBean.HousesBean>();

    private String villageCode;
    private View headView;
    /**
     * Stores the village code under the "code" key, which initData reads back; a fragment built
     * any other way has no arguments.
     */
    public static PoorListFragment newInstance(String code) {
        PoorListFragment fragment = new PoorListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("code",code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        return inflater.inflate(R.layout.searchview_recycle,container,false);
    }

    @Override
    public void initData() {
        mSearchviewBtn.setOnClickListener(this);
        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        villageCode = getArguments().getString("code");
        poorPresenter=new PoorListPresenter(getContext(),this);
        poorPresenter.loadPoorList(villageCode, 1);
        poorAdapter = new HouseAdapter(getActivity(), R.layout.poorobject_itemnew, poorHouses);
    }


    @Override
    public void initView() {
        // Inflated without a parent so it can be attached later as a list header. It is added only
        // when the chart counts arrive and are non-zero.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.headview_poorlist, null);
        final PieChartView pieChart = ButterKnife.findById(headView, R.id.poorlist_headview);
        LinearLayoutManager managernew = new LinearLayoutManager(getActivity());
        managernew.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclePoorlist.setLayoutManager(managernew);
        mRecyclePoorlist.setRefreshProgressStyle(15);
        mRecyclePoorlist.setLoadingMoreProgressStyle(15);
        loadPieChart(pieChart);
        mRecyclePoorlist.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clears the list and notifies first so stale rows disappear before page 1 is
                // fetched again. refreshComplete runs right away, not when the reply comes back.
                poorHouses.clear();
                poorAdapter.notifyDataSetChanged();
                page = 1;
                poorPresenter.loadPoorList(villageCode, 1);
                mRecyclePoorlist.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Waits 300 ms on the main thread, then raises the page and requests it.
                // showPrimaryHouses appends the new rows and ends the load-more spinner.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        poorPresenter.loadPoorList(villageCode, page);

                    }
                }, 300);
            }
        });

        mRecyclePoorlist.setAdapter(poorAdapter);
    }

    @Override
    public void initOther() {

    }

    @Override
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.searchview_btn:
                Intent intent = new Intent(getContext(), SearchViewActivity.class);
                intent.putExtra("typetag", "4");
                intent.putExtra("villagecode", villageCode);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null, which is why the chart reply checks mRecyclePoorlist
        // before touching any view.
        ButterKnife.unbind(this);
    }

    @Override
    public void showPrimaryHouses(List<PoorPerson.DataBean.HousesBean> primaryHouses) {
        // Appends instead of replacing, so the refresh path must clear poorHouses before asking
        // for page 1. This call is also where the load-more spinner stops.
        poorHouses.addAll(primaryHouses);
        poorAdapter.notifyDataSetChanged();
        mRecyclePoorlist.loadMoreComplete();
    }

    @Override
    public void showSecondaryHouses(List<PoorPerson.DataBean.HousesBean> secondaryHouses) {
        // Replaces the whole list, unlike showPrimaryHouses, and leaves the load-more state alone.
        poorHouses.clear();
        poorHouses.addAll(secondaryHouses);
        poorAdapter.notifyDataSetChanged();
    }

    private void loadPieChart(final PieChartView pieChart) {
        LoginBean.DataBean loginData = LoginSession.getInstance(getContext()).loadLogin();
        // Posts the village code with the stored user id and access token; the reply is handled in
        // the callback below.
        PostRequest totalRate = OkGo.post("http://poverty-api.example/Server/Api/Village/getPoorRate")
                .params("village_code", villageCode)
                .params("user_id", loginData.getUser_id())
                .params("access_token", loginData.getAccess_token());
        totalRate.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The reply can arrive after onDestroyView has unbound the views, so nothing is
                // drawn in that case.
                if (mRecyclePoorlist == null) {
                    return;
                }
                try {

                    JSONObject dataNode = new JSONObject(s).getJSONObject("data");
                    // The counts arrive as strings. A missing field gives an empty string and a
                    // non-numeric one fails, so parseInt throws NumberFormatException; the catch
                    // below absorbs it and the chart stays empty.
                    int yibannum = Integer.parseInt(dataNode.optString("yiban_nums"));
                    int dibaonum = Integer.parseInt(dataNode.optString("dibao_nums"));
                    int totalnum = Integer.parseInt(dataNode.optString("nums"));
                    // The header is attached only if either category has households, but the chart
                    // data below is built in both cases.
                    if (yibannum + dibaonum > 0) {
                        mRecyclePoorlist.addHeaderView(headView);
                    }
                    NumberFormat numberFormat = NumberFormat.getInstance();
                    numberFormat.setMaximumFractionDigits(2);
                    List<SliceValue> values = new ArrayList<>();
                    // Percent of the total with at most two decimals: 3 of 12 gives 25, and 1 of 3
                    // gives 33.33. Grouping and decimal symbols follow the default locale.
                    String yiban = numberFormat.format((float) yibannum / (float) totalnum * 100);
                    // Slice sizes use the raw counts, so the chart draws the two categories
                    // against each other. The labels show each one's share of totalnum.
                    SliceValue firstvalue = new SliceValue(yibannum, Color.rgb(237, 74, 75));
                    firstvalue.setLabel("一般贫困" + "\n" + yiban + "%");
                    String dibao = numberFormat.format((float) dibaonum / (float) totalnum * 100);
                    SliceValue secondvalue = new SliceValue(dibaonum, Color.rgb(33, 140, 44));
                    secondvalue.setLabel("低保贫困户" + "\n" + dibao + "%");
                    values.add(firstvalue);
                    values.add(secondvalue);
                    PieChartData chartData = new PieChartData(values);
                    chartData.setHasLabels(true);
                    chartData.setValueLabelsTextColor(Color.WHITE);
                    chartData.setCenterCircleScale(0.2f);
                    chartData.setSlicesSpacing(8);
                    chartData.setHasCenterCircle(true);
                    chartData.setHasLabelsOutside(false);
                    chartData.setCenterCircleColor(ChartUtils.pickColor());
                    pieChart.setChartRotation(4,true);
                    pieChart.setPieChartData(chartData);
                    pieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
                        @Override
                        public void onValueSelected(int i, SliceValue oo) {
                            // Shows the touched slice's count, cut to a whole number.
                            ToastUtils.showShortToast("数量：" + (int) oo.getValue() + "户");
                        }

                        @Override
                        public void onValueDeselected() {

                        }
                    });
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }


            }
        });
    }
}
