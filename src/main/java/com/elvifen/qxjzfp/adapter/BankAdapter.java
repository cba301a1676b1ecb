/*
 * Shows each town's loan figures, with the number of households and the amount in 10,000 yuan for
 * each of three years, in one list row.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.javabean.BankEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class BankAdapter extends CommonAdapter<BankEntity.DataBean.ListBean> {

    public BankAdapter(Context context, int layoutId, List<BankEntity.DataBean.ListBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, BankEntity.DataBean.ListBean bean, int position) {
        // A town name that is empty or missing shows the placeholder label "乡镇名" instead of blank
        // text.
        if (EmptyUtils.isEmpty(bean.getTown_name())){
            holder.setText(R.id.tv_banktown,"乡镇名");
        }else {
            holder.setText(R.id.tv_banktown,bean.getTown_name());
        }
        // Values are joined onto the labels as-is, so a null getter result is shown as the text
        // "null".
        holder.setText(R.id.tv_banknum16,"发放户数(户):"+bean.getLoan_hu_num_2016());
        holder.setText(R.id.tv_bankmoney16,"发放金额(万元):"+bean.getLoan_money_2016());
        holder.setText(R.id.tv_banknum17,"发放户数(户):"+bean.getLoan_hu_num_2017());
        holder.setText(R.id.tv_bankmoney17,"发放金额(万元):"+bean.getLoan_money_2017());
        holder.setText(R.id.tv_banknum18,"发放户数(户):"+bean.getLoan_hu_num_2018());
        holder.setText(R.id.tv_bankmoney18,"发放金额(万元):"+bean.getLoan_money_2018());
    }

}
