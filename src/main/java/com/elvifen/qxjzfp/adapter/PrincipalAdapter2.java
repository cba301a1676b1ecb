/*
 * Binds each DataBean to a row that shows the household name in one field and the town and village
 * names, joined with no separator, in a second field.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.JieduiEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class PrincipalAdapter2 extends CommonAdapter<JieduiEntity.DataBean> {
    public PrincipalAdapter2(Context context, int layoutId, List<JieduiEntity.DataBean> datas) {
        super(context, layoutId, datas);

    }

    @Override
    protected void convert(ViewHolder holder, JieduiEntity.DataBean bean, int position) {
        holder.setText(R.id.tv_principal_name, bean.getHouse_name());
        holder.setText(R.id.tv_principal_twoname, bean.getTown_name() + bean.getVillage_name());
    }
}
