/*
 * Lists villages with their name, the first character of the name as a badge, and the number of
 * poor households with their share of all households. For poor villages it also shows the exit
 * year and a status image. Tapping a row opens VillgeDetailActivity with the village code and
 * name.
 */
package com.elvifen.qxjzfp.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.javabean.poormanage.VillageListbean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.VillgeDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class VillageListAdapter extends CommonAdapter<VillageListbean.Village.VillagesBean> {
    private Context mContext;

    public VillageListAdapter(Context context, int layoutId, List<VillageListbean.Village.VillagesBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final VillageListbean.Village.VillagesBean villagesBean, int position) {
        holder.setText(R.id.tv_villagename, villagesBean.getName());
        // The first character of the name fills a one-character badge view.
        holder.setText(R.id.tv_villagename_one, villagesBean.getName().substring(0,1));
        // Only the exact type "贫困村" shows the exit year and the status image. Any other type hides
        // both, so recycled rows do not keep them.
        if ("贫困村".equals(villagesBean.getType())) {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            // The share is poor households divided by all households, times 100, with at most two
            // decimals. For example, 12 of 80 gives "12户(15%)".
            String result = numberFormat.format(Float.parseFloat(villagesBean.getPoor_house_num())/Float.parseFloat(villagesBean.getHouse_num())*100);
            holder.setText(R.id.tv_village_percent,villagesBean.getPoor_house_num() + "户(" + result + "%)");
            // Shows the tuopin year followed by "年脱贫".
            holder.setText(R.id.tv_village_tuopinyear,villagesBean.getTuopin_year() + "年脱贫");
            holder.setVisible(R.id.tv_village_tuopinyear,true);
            holder.setVisible(R.id.img_poorstasus,true);
        }else {
            NumberFormat numberFormat = NumberFormat.getNumberInstance();
            numberFormat.setMaximumFractionDigits(2);
            String result = numberFormat.format(Float.parseFloat(villagesBean.getPoor_house_num())/Float.parseFloat(villagesBean.getHouse_num())*100);
            holder.setText(R.id.tv_village_percent,villagesBean.getPoor_house_num() + "户(" + result + "%)");
            holder.setVisible(R.id.tv_village_tuopinyear,false);
            holder.setVisible(R.id.img_poorstasus,false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives only the village code and name, sent as the "code"
                // and "name" extras.
                Intent intent = new Intent(mContext, VillgeDetailActivity.class);
                intent.putExtra("code",villagesBean.getCode());
                intent.putExtra("name",villagesBean.getName());
                mContext.startActivity(intent);
            }
        });
    }
};
