/*
 * Binds per-town poverty-reduction rows showing the town name, the planned count, the household
 * and person counts, and the finish rate followed by a percent sign.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.javabean.ReduceEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ReduceAdapter extends CommonAdapter<ReduceEntity.DataBean.ListBean> {
    public ReduceAdapter(Context context, int layoutId, List<ReduceEntity.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, ReduceEntity.DataBean.ListBean bean, int position) {
        // A null or empty town name shows a fixed placeholder label instead of the name.
        if (EmptyUtils.isEmpty(bean.getTown_name())) {
            holder.setText(R.id.tv_reduce_town, "乡镇名");
        } else {
            holder.setText(R.id.tv_reduce_town, bean.getTown_name());
        }

        holder.setText(R.id.tv_reduce_plannum, "计划减贫人口:" + (bean.getJhjp_person_num()));
        holder.setText(R.id.tv_reduce_housenum, (bean.getDb_hu_num()));
        holder.setText(R.id.tv_reduce_perosnnum, (bean.getDb_person_num()));
        // The rate is shown as given with "%" appended, so 85.5 shows as "85.5%". No rounding is
        // applied.
        holder.setText(R.id.tv_reduce_rate, (bean.getFinish_rate() + "%"));

    }
}
