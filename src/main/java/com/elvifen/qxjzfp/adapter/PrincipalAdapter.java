/*
 * Binds one helper row of a household's detail: name, phone number and remark.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PrincipalAdapter extends CommonAdapter<PoorDetailBean.DataBean.PrincipalBean> {
    public PrincipalAdapter(Context context, int layoutId, List<PoorDetailBean.DataBean.PrincipalBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, PoorDetailBean.DataBean.PrincipalBean bean, int position) {
        holder.setText(R.id.tv_helpname,bean.getName());
        holder.setText(R.id.tv_helptel,bean.getMobile());
        // The remark is shown in the position field.
        holder.setText(R.id.tv_postion,bean.getRemark());
    }
}
