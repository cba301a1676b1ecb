package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.InComeEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.a.b.a.c;

import java.util.List;

/**
 * One row per year, showing the year and its income.
 */
public class IncomeAdapter extends com.zhy.a.b.a_2<InComeEntity.IncomeBean> {
    public IncomeAdapter(Context context, int layoutId, List<InComeEntity.IncomeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(c holder, InComeEntity.IncomeBean bean, int position) {
        holder.r(R.id.item_yearmoney_money, bean.getIncome());
        holder.r(R.id.item_yearmoney_year, bean.getYear());

    }
}
