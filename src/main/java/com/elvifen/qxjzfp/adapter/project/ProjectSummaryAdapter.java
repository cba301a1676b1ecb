/*
 * Shows one summary row per project category. Each row has counts and amounts as text, plus two
 * percentages and two progress bars: completed count against total count, and real money against
 * daowei money. Both percentages use a NumberFormat with at most two decimals and show "0%" for a
 * zero total. The progress bars use the same totals and done values, parsed as integers.
 */
package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;
import android.widget.ProgressBar;

import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class ProjectSummaryAdapter extends CommonAdapter<ProjectBean.DataBean.ProjectDataBean> {
    Context mContext;

    public ProjectSummaryAdapter(Context context, int layoutId, List<ProjectBean.DataBean.ProjectDataBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectBean.DataBean.ProjectDataBean projectDataBean, int position) {
        holder.setText(R.id.tv_allproject_name, projectDataBean.getName());
        holder.setText(R.id.tv_allproject_num, projectDataBean.getNums());
        holder.setText(R.id.tv_allproject_numdone, projectDataBean.getNums_real());
        holder.setText(R.id.tv_allproject_realmoney, projectDataBean.getMoney_real());
        holder.setText(R.id.tv_allproject_daoweimoney, projectDataBean.getMoney_daowei());
        ProgressBar progressBar_num = holder.getView(R.id.tv_allproject_numprogress);
        ProgressBar progressBar_money = holder.getView(R.id.tv_allproject_moneyprogress);
        String totalnum = projectDataBean.getNums();
        String doonnum = projectDataBean.getNums_real();
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // The count check compares the text with "0", so it catches only that exact string. For
        // example, 3 done of 8 gives "37.5%".
        if  (totalnum.equals("0")){
            holder.setText(R.id.tv_allproject_numpencent,"0%");
        }else {
            String result = numberFormat.format(Float.parseFloat(doonnum) / Float.parseFloat(totalnum) * 100);
            holder.setText(R.id.tv_allproject_numpencent, result + "%");
        }
        // The bar's maximum and progress are the raw counts, so 3 of 8 fills three eighths of the
        // bar.
        progressBar_num.setMax(Integer.parseInt(totalnum));
        progressBar_num.setProgress(Integer.parseInt(doonnum));

        // Both amounts drop their fraction before use, so "45.90" counts as 45 in both the
        // percentage and the bar.
        String donemoney = projectDataBean.getMoney_real().substring(0,projectDataBean.getMoney_real().indexOf("."));
        String totalmondey = projectDataBean.getMoney_daowei().substring(0,projectDataBean.getMoney_daowei().indexOf("."));
        // Any daowei amount whose whole part is zero counts as zero here. Example: 45 real
        // against 120 daowei gives "37.5%".
        if (Float.parseFloat(totalmondey) == 0){
            holder.setText(R.id.tv_allproject_moneypencent,"0%");
        }else {
            String result1 = numberFormat.format(Float.parseFloat(donemoney) / Float.parseFloat(totalmondey) * 100);
            holder.setText(R.id.tv_allproject_moneypencent, result1 + "%");
        }

        // The money bar takes the whole-unit daowei amount as its maximum and the whole-unit real
        // amount as its progress.
        progressBar_money.setMax(Integer.parseInt(totalmondey));
        progressBar_money.setProgress(Integer.parseInt(donemoney));
    }
}
