/*
 * Binds one aid project row: its title, construction content, location name, and funding shown in
 * 10,000 yuan.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.HeartHelpBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HeartHelpAdapter extends CommonAdapter<HeartHelpBean.DataBean.HeartBean> {

    public HeartHelpAdapter(Context context, int layoutId, List<HeartHelpBean.DataBean.HeartBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, HeartHelpBean.DataBean.HeartBean bean, int position) {
        holder.setText(R.id.heart_tv_title,bean.getProject());
        holder.setText(R.id.heart_tv_content,bean.getJiansheneirong());
        holder.setText(R.id.heart_tv_postion,bean.getVname());
        // The money value is shown unconverted and labelled in units of 10,000 yuan.
        holder.setText(R.id.heart_tv_money,bean.getMoney()+"万元");

    }
}
