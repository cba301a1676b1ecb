/*
 * Shows one project entry passed from the list screen. initData reads the ListBean from the
 * Intent's data extra, and initView writes its fields into the bound TextViews. initData must run
 * before initView, since initView reads itemBean without a null check.
 */
package com.elvifen.qxjzfp.supportpoor.project_221;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.elvifen.qxjzfp.base.BaseActivity;
import com.elvifen.qxjzfp.base.TitleBarWithUpdate;
import com.elvifen.qxjzfp.javabean.Project221Entity;
import com.elvifen.qxjzfp.supportpoor.R;

import java.text.NumberFormat;

public class ProjectZhuangxiangDetailsActivity extends BaseActivity {

    @Bind(R.id.tv_zxname)
    TextView mTvZxname;
    @Bind(R.id.tv_zxallmoney)
    TextView mTvZxallmoney;
    @Bind(R.id.tv_zxcontent)
    TextView mTvZxcontent;
    @Bind(R.id.tv_timeshow)
    TextView mTvTimeshow;
    @Bind(R.id.tv_zxrask)
    TextView mTvZxrask;
    @Bind(R.id.tv_zxmonthmoney)
    TextView mTvZxmonthmoney;
    @Bind(R.id.tv_zxbofumoney)
    TextView mTvZxbofumoney;
    @Bind(R.id.tv_zxrate)
    TextView mTvZxrate;
    @Bind(R.id.tv_zxbeizhu)
    TextView mTvZxbeizhu;

    private Project221Entity.DataBean.ListBean itemBean;

    @Override
    public void setupWindow() {
        setContentView(R.layout.activity_project_zhuangxiang);
    }

    @Override
    public void initData() {
        // The extra must be present and Serializable, and a missing extra leaves itemBean null.
        itemBean = (Project221Entity.DataBean.ListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    public void initView() {
        mTvZxname.setText(itemBean.getZxmc());
        mTvZxallmoney.setText("计划总投入资金(万元):" + itemBean.getJhztrzj());
        mTvZxcontent.setText("专项计划内容:" + itemBean.getZxjhnr());
        // The date is expected as yyyyMM: the first four characters become the year and the rest
        // the month. A value shorter than four characters throws here.
        String date = itemBean.getDate();
        String year = date.substring(0, 4);
        String month = date.substring(4, date.length());
        mTvTimeshow.setText(year + "年" + month + "月实施计划");
        mTvZxrask.setText("实施任务:" + itemBean.getSsrw());
        mTvZxmonthmoney.setText(itemBean.getLjwczjtr());
        mTvZxbofumoney.setText(itemBean.getBfzj());
        try {
            // wanchenglv is read as a fraction and shown as a percentage with at most two
            // decimals, so "0.256" gives 25.6 and is shown as 25.6%. A missing or non-numeric
            // value is swallowed, and the rate view keeps its layout text.
            NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(2);
            String percent = format.format(Float.parseFloat(itemBean.getWanchenglv()) * 100);
            mTvZxrate.setText(percent + "%");
        } catch (Exception e) {
        }

        mTvZxbeizhu.setText("备注:" + itemBean.getBeizhu());
    }

    @Override
    public void initListener() {
        new TitleBarWithUpdate(this)
                .setTitle("22+1专项扶贫详情")
                .setBackClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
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
