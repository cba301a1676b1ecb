/*
 * Binds relocation household records into list rows: the name, a status label mapped from
 * banqian_status, the placement type, the town and village, banqian_year and the mobile number.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.PoorMoveEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PoorMoveAdapter extends CommonAdapter<PoorMoveEntity.DataBean.HouseBean> {
    Context mContext;

    public PoorMoveAdapter(Context context, int layoutId, List<PoorMoveEntity.DataBean.HouseBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, PoorMoveEntity.DataBean.HouseBean bean, int position) {
        holder.setText(R.id.poormove_tv_name, bean.getName());
        String s = bean.getBanqian_status();
        // The status must be non-null. Only "1", "2" and "3" have labels; any other value clears
        // the type field.
        if (s.equals("1")) {
            // For example, status "2" shows "搬迁中", while status "4" falls through to the empty
            // text.
            holder.setText(R.id.poormove_tv_type, "未搬迁");
        } else if (s.equals("2")) {
            holder.setText(R.id.poormove_tv_type, "搬迁中");
        } else if (s.equals("3")) {
            holder.setText(R.id.poormove_tv_type, "已搬迁");
        } else {
            // Setting the empty text keeps a recycled row from showing the label of a record it
            // displayed earlier.
            holder.setText(R.id.poormove_tv_type, "");
        }
        holder.setText(R.id.poormove_tv_anzhi, bean.getBanqian_anzhi_type());
        // The town and village names are joined with no separator between them.
        holder.setText(R.id.poormove_tv_postin, bean.getTown_name() + bean.getVillage_name());
        holder.setText(R.id.poormove_tv_money, bean.getBanqian_year());
        holder.setText(R.id.poormove_tv_phone, bean.getMobile());

    }

}
