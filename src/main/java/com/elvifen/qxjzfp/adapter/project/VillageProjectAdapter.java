/*
 * Binds each village project record to a list row showing its name, total and spent amounts,
 * location, two progress bars and a status label. convert drives the money bar with the integer
 * parts of the two amount strings, and the work bar with the integer part of the progress
 * percentage out of 100. The status text and color follow the exact progress string.
 */
package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvifen.qxjzfp.javabean.Project_Supervision.VillageProjectBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class VillageProjectAdapter extends CommonAdapter<VillageProjectBean.DataBean.VillageProject> {
    Context mContext;
    /**
     * Captured from the first bound status view and reapplied to "not started" rows, because
     * recycled views may still carry a green or highlight color from an earlier row.
     */
    private ColorStateList mStatusDefaultColor;

    public VillageProjectAdapter(Context context, int layoutId, List<VillageProjectBean.DataBean.VillageProject> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }


    @Override
    protected void convert(ViewHolder holder, VillageProjectBean.DataBean.VillageProject villageProject, final int position) {
        holder.setText(R.id.tv_threeproject_name, villageProject.getName());
        holder.setText(R.id.tv_threelproject_allmoney, villageProject.getMoney());
        holder.setText(R.id.tv_threelproject_hasmoney, villageProject.getMoney_real());
        holder.setText(R.id.tv_threeproject_postion, villageProject.getTown_name() + villageProject.getVillage_name());
        holder.setText(R.id.tv_threeproject_numpencent,villageProject.getJindu() + "%");
        ProgressBar moneyProgressBar = holder.getView(R.id.tv_threeproject_moneyprogress);

        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);

        // keep only the integer part of the amounts
        String allprogress = villageProject.getMoney();
        String hasprogress = villageProject.getMoney_real();
        // Both amounts must contain a decimal point; "1500.75" becomes "1500".
        String trueAll = allprogress.substring(0, allprogress.indexOf("."));
        String trueHas = hasprogress.substring(0, hasprogress.indexOf("."));
        // A zero total would divide by zero, so the row shows 0% and an empty bar out of 100.
        if (trueAll.equals("0")) {
            holder.setText(R.id.tv_threelproject_moneypencent, 0 + "%");
            moneyProgressBar.setMax(Integer.parseInt("100"));
            moneyProgressBar.setProgress(Integer.parseInt("0"));
        } else {
            // Spent "750" of total "1500" shows "50%"; at most two fraction digits remain, so 1 of
            // 3 shows "33.33%".
            String result = numberFormat.format(Float.parseFloat(trueHas) / Float.parseFloat(trueAll) * 100) + "%";
            holder.setText(R.id.tv_threelproject_moneypencent, result);
            // The bar's scale is the total itself, so its fill matches the shown percentage.
            moneyProgressBar.setMax(Integer.parseInt(trueAll));
            moneyProgressBar.setProgress(Integer.parseInt(trueHas));
        }

        ProgressBar numprogressBar = holder.getView(R.id.tv_threeproject_numprogress);
        String projectNumBf = villageProject.getJindu();
        // The progress value must also contain a decimal point; "45.50" yields 45 for the bar.
        String projectNumAf = projectNumBf.substring(0,villageProject.getJindu().indexOf("."));

        numprogressBar.setProgress(Integer.parseInt(projectNumAf));
        numprogressBar.setMax(100);

        TextView statusView = holder.getView(R.id.tv_threelproject_status);
        if (mStatusDefaultColor == null) {
            mStatusDefaultColor = statusView.getTextColors();
        }
        // Exact string match: only "0.00" is not started (未开始) and only "100.00" is finished
        // (已结束). Any other value, including "0" or "100", falls to in progress (进行中).
        if(projectNumBf.equals("0.00")){
            holder.setText(R.id.tv_threelproject_status,"未开始");
            statusView.setTextColor(mStatusDefaultColor);
        } else if(projectNumBf.equals("100.00")){
            holder.setText(R.id.tv_threelproject_status,"已结束");
            holder.setTextColorRes(R.id.tv_threelproject_status,R.color.cycle_green);
        }else{
            holder.setText(R.id.tv_threelproject_status,"进行中");
            holder.setTextColorRes(R.id.tv_threelproject_status,R.color.allup);
        }

    }
}
