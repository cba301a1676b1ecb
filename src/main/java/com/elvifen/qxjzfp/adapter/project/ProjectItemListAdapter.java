/*
 * Binds each project row to its town and village name, amount, percentage and creation date, and
 * opens VillageProjectActivity for the tapped row. Every click sends the constructor's houseFlag
 * unchanged as "is_house", together with the project id and the row bean itself.
 */
package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectItemBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.VillageProjectActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ProjectItemListAdapter extends CommonAdapter<ProjectItemBean.DataBean.ListProjectBean> {
    Context mContext;
    /**
     * Holds the same value for every row and is forwarded as the "is_house" extra.
     */
    private String houseFlag;

    public ProjectItemListAdapter(Context context, int layoutId, List<ProjectItemBean.DataBean.ListProjectBean> datas,String houseFlag) {
        super(context, layoutId, datas);
        mContext = context;
        this.houseFlag = houseFlag;
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectItemBean.DataBean.ListProjectBean listProjectBean, int position) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
        // created_time is in seconds, so "000" is appended to get milliseconds for Date.
        Date resultdata= new Date(Long.parseLong(listProjectBean.getCreated_time()+"000"));
        String result = sdf.format(resultdata);
        holder.setText(R.id.projectitemlist_villagename, listProjectBean.getTown_name() + listProjectBean.getVillage_name());
        // Only the digits before the decimal point are kept. For example, "12.50" is shown as
        // "12万".
        String money = listProjectBean.getMoney().substring(0,listProjectBean.getMoney().indexOf("."));
        holder.setText(R.id.projectitemlist_money, money + "万");
        NumberFormat ratioformat = NumberFormat.getInstance();
        ratioformat.setMaximumFractionDigits(3);
        // scale is a fraction turned into a percent with at most three decimals. For example,
        // "0.1234" gives "12.34%".
        holder.setText(R.id.projectitemlist_ratio, ratioformat.format(Float.parseFloat(listProjectBean.getScale()) * 100) + "%");
        holder.setText(R.id.projectitemlist_time, result);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The outer Intent copies the inner one, so the result targets
                // VillageProjectActivity.
                Intent intent = new Intent(new Intent(mContext, VillageProjectActivity.class));
                Bundle bundle = new Bundle();
                bundle.putString("is_house",houseFlag);
                bundle.putString("project_id", listProjectBean.getSpecial_funds_id());
                // The whole row bean is passed as a Serializable extra, so ListProjectBean has to
                // remain Serializable for this call to compile.
                bundle.putSerializable("villagedata", listProjectBean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }
}
