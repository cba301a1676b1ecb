/*
 * Binds each yearly income record into a list row, showing its income and its year in two text
 * fields.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.InComeEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class IncomeAdapter extends CommonAdapter<InComeEntity.IncomeBean> {
    public IncomeAdapter(Context context, int layoutId, List<InComeEntity.IncomeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, InComeEntity.IncomeBean bean, int position) {
        // Both values are shown as the record holds them, with no formatting or unit added.
        holder.setText(R.id.item_yearmoney_money, bean.getIncome());
        holder.setText(R.id.item_yearmoney_year, bean.getYear());

    }
}
