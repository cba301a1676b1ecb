/*
 * Shows figures for the area named by the "code" argument as a column chart and a pie chart placed
 * in the header of a list. initData asks AreaInfoLoader to load that code and builds the list's
 * adapter. initOther then attaches the chart header and that adapter, so it needs initData to have
 * run first. AreaInfoLoader reports back through onTownLoaded, which marks the loading layout
 * successful and fills the column chart from the yipi counts and the pie chart from the type
 * counts. Refresh and load-more on the list only stop their spinners.
 */
package com.elvifen.qxjzfp.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.adapter.town.TownAdapter;
import com.elvifen.qxjzfp.base.BaseFrgment;
import com.elvifen.qxjzfp.javabean.TowngetOneBean;
import com.elvifen.qxjzfp.presenter.AreaInfoLoader;
import com.elvifen.qxjzfp.presenter.TownCallback;
import com.elvifen.qxjzfp.supportpoor.R;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.listener.PieChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class BigDataFragment extends BaseFrgment implements TownCallback {

    @Bind(R.id.recycle_layout)
    XRecyclerView mRecycleLayout;
    @Bind(R.id.layout_loadinglayout)
    LoadingLayout mLayoutLoadinglayout;
    /**
     * Holds both charts and becomes the list's header in initOther, so the charts scroll with the
     * rows.
     */
    private View chartHeaderView;
    private ColumnChartView columnChart;
    private PieChartView pieChart;
    private TownAdapter adapter;
    /**
     * Backs the TownAdapter rows; the charts are not part of this list and live only in the
     * header.
     */
    private List<TowngetOneBean> dataList=new ArrayList<>();
    private AreaInfoLoader presenter;
    private String code;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, boolean LoadMode) {
        View view = inflater.inflate(R.layout.layout_onlyrecycleview, container, false);
        // Inflated with no parent because it is attached later through addHeaderView. Its chart
        // views are looked up here so the build methods can reach them whenever onTownLoaded
        // arrives.
        chartHeaderView = LayoutInflater.from(getContext()).inflate(R.layout.itme_bigdata_chart, null);
        columnChart = (ColumnChartView) chartHeaderView.findViewById(R.id.bigdata_columnChart);
        pieChart = (PieChartView) chartHeaderView.findViewById(R.id.bigdata_piechart);

        return view;
    }

    @Override
    public void initData() {
        // With no arguments set, getArguments returns null and this line throws.
        code = getArguments().getString("code");
        presenter = new AreaInfoLoader(this,getContext());
        // The request starts before the adapter and layout manager exist. That is possible because
        // its result goes to onTownLoaded, which only touches the chart views already found in
        // createView.
        presenter.loadTownInfo(code);
        adapter=new TownAdapter(getContext(),R.layout.itme_bigdata_chart,dataList);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleLayout.setLayoutManager(manager);
        mRecycleLayout.setRefreshProgressStyle(15);
        mRecycleLayout.setLoadingMoreProgressStyle(15);
        // Neither callback sends a request. Each only calls refreshComplete or loadMoreComplete on
        // the list, so the charts keep the first load's data.
        mRecycleLayout.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mRecycleLayout.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                mRecycleLayout.loadMoreComplete();
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initOther() {
        // Uses the adapter created in initData; if initData has not run yet, setAdapter receives
        // null.
        mRecycleLayout.addHeaderView(chartHeaderView);
        mRecycleLayout.setAdapter(adapter);
    }

    @Override
    public void onMyClick(View v) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 区县镇详细数据回调加载
     * @param dataBean
     */
    @Override
    public void onTownLoaded(TowngetOneBean dataBean) {
        // Success is set before the charts are built, so the layout shows its content even if a
        // chart then hides itself.
        mLayoutLoadinglayout.setStatus(LoadingLayout.Success);//请求完成后加载成功
        buildColumnChart(dataBean);
        buildPieChart(dataBean);
    }

    /**
     * 创建柱状图
     */
    private void buildColumnChart(TowngetOneBean dataBean) {
        //初始化数据
        String[] axisData = {"生产就业", "移民搬迁", "低保兜底", "医疗扶持", "灾后重建", "教育资助"};
        List<Integer> valueData = new ArrayList<>();
        // The try below only catches parse failures, so a null data or yipi object throws here
        // instead of hiding the chart.
        TowngetOneBean.DataBean.YipiBean yipi = dataBean.getData().getYipi();
        // The add order must match axisData, because index i of valueData becomes the column under
        // label i. A count that is null or not a whole number ends the method with the chart
        // hidden.
        try {
            valueData.add(Integer.parseInt(yipi.getShengchan()));
            valueData.add(Integer.parseInt(yipi.getYimin()));
            valueData.add(Integer.parseInt(yipi.getDibao()));
            valueData.add(Integer.parseInt(yipi.getYiliao()));
            valueData.add(Integer.parseInt(yipi.getZaihou()));
            valueData.add(Integer.parseInt(yipi.getJiaoyu()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            columnChart.setVisibility(View.GONE);
            return;
        }
        int total = 0;//数据总数量总计
        for (int i = 0; i < valueData.size(); i++) {
            total += valueData.get(i);
        }
        // A zero total hides the chart, but the columns are still built and set on the hidden
        // view.
        if (total == 0) {
            columnChart.setVisibility(View.GONE);
        }
        //坐标轴数据集合
        List<AxisValue> xAxisList = new ArrayList<>();
        // AxisValue i sits under column i; for example, x value 0 carries the first label and the
        // bar built from valueData.get(0).
        for (int i = 0; i < axisData.length; i++) {
            xAxisList.add(new AxisValue(i).setLabel(axisData[i]));//设置单条坐标数据
        }
        List<Column> columns = new ArrayList<>();
        List<SubcolumnValue> yAxisValues;
        //初始化每列的数据
        for (int i = 0; i < axisData.length; i++) {
            // Each column gets a single subcolumn, so every bar shows one count. nextColor steps
            // through the library's colour list, so neighbouring bars differ.
            yAxisValues = new ArrayList<>();
            //给每列传递y轴的数据
            yAxisValues.add(new SubcolumnValue((valueData.get(i)), ChartUtils.nextColor()));
            //传递y轴数据创建一个柱
            Column column = new Column(yAxisValues);
            // Labels are drawn on every bar all the time, not only on a touched one.
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }
        ColumnChartData columnChartData = new ColumnChartData(columns);


        Axis mAxisX = new Axis();//x坐标轴数据
        mAxisX.setHasLines(false);//设置不画横线即可
        mAxisX.setTextColor(Color.RED);//设置横坐标字体颜色
        mAxisX.setTextSize(10);//设置字体大小
        mAxisX.setValues(xAxisList);//绑定x轴坐标值
        columnChartData.setAxisXBottom(mAxisX);//绑定X轴数据
        mAxisX.setHasSeparationLine(true);//设置分隔线

        Axis mAxisY = new Axis();//y坐标轴数据
        mAxisY.setName("数据总量");//设置y轴名称
        columnChartData.setAxisYLeft(mAxisY);//绑定Y轴数据
        mAxisY.setTextColor(Color.RED);//设置纵坐标字体颜色
        mAxisY.setTextSize(10);//设置字体大小
        //禁用缩放
        columnChart.setZoomEnabled(false);
        columnChart.setColumnChartData(columnChartData);
    }

    /**
     * 创建饼状图
     */
    private void buildPieChart(TowngetOneBean dataBean) {
        String[] pieData = {"一般贫困", "低保贫困户", "五保贫困户"};
        List<Integer> valuePieData = new ArrayList<>();
        // Same pattern as the column chart: a null data or type object throws outside the try, and
        // a count that does not parse hides the pie and stops the build.
        TowngetOneBean.DataBean.TypeBean type = dataBean.getData().getType();
        try {
            valuePieData.add(Integer.parseInt(type.getYiban()));
            valuePieData.add(Integer.parseInt(type.getDibao()));
            valuePieData.add(Integer.parseInt(type.getWubao()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            pieChart.setVisibility(View.GONE);
            return;
        }
        int total = 0;//数据总数量总计
        for (int i = 0; i < valuePieData.size(); i++) {
            total += valuePieData.get(i);
        }
        if (total == 0) {
            pieChart.setVisibility(View.GONE);
        }
        // The cast to float keeps the division from truncating to zero. For counts 1, 1 and 1 the
        // total is 3, 1/3f*100 gives 33.333…, which formats to "33.33", so the label reads
        // "一般贫困\n33.33%". The separators follow the device's default locale.
        NumberFormat percentFormat = NumberFormat.getInstance();
        percentFormat.setMaximumFractionDigits(2);
        List<SliceValue> values = new ArrayList<>();
        String percent1 = percentFormat.format(valuePieData.get(0) / (float) total * 100);
        SliceValue slice1 = new SliceValue(valuePieData.get(0), Color.rgb(237, 74, 75));
        slice1.setLabel(pieData[0] + "\n" + percent1 + "%");
        String percent2 = percentFormat.format(valuePieData.get(1) / (float) total * 100);
        SliceValue slice2 = new SliceValue(valuePieData.get(1), Color.rgb(33, 140, 44));
        slice2.setLabel(pieData[1] + "\n" + percent2 + "%");
        String percent3 = percentFormat.format(valuePieData.get(2) / (float) total * 100);
        SliceValue slice3 = new SliceValue(valuePieData.get(2), Color.rgb(58, 178, 255));
        slice3.setLabel(pieData[2] + "\n" + percent3 + "%");
        // Slices are listed as second, third and then first. Each label and colour was set on its
        // own slice, so the percentages stay with the right group whatever the order.
        values.add(slice2);
        values.add(slice3);
        values.add(slice1);

        PieChartData pieChartData = new PieChartData(values);
        pieChartData.setHasLabels(true);//设置每块饼状周围有其他颜色
        pieChartData.setValueLabelsTextColor(Color.WHITE);//文本颜色
        pieChartData.setCenterCircleScale(0.2f);//饼相在不同值之间的间距
        pieChartData.setHasCenterCircle(true);
        pieChartData.setHasLabelsOutside(false);
        pieChartData.setCenterCircleColor(ChartUtils.nextColor());
        pieChart.setChartRotation(4, true);//设置初始位置与是否显示动画
        pieChart.setPieChartData(pieChartData);
        // Tapping a slice shows its household count. The slice stores the int count as a float, so
        // the cast back gives the same whole number.
        pieChart.setOnValueTouchListener(new PieChartOnValueSelectListener() {
            @Override
            public void onValueSelected(int arc, SliceValue value) {
                int count = (int) value.getValue();
                //arc：第几块  value：这一块的具体属性
                ToastUtils.showShortToast("数量：" + count + "户");
            }

            @Override
            public void onValueDeselected() {

            }
        });

    }


}
