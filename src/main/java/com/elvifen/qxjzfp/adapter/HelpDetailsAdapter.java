/*
 * Binds a helper row with the principal's name, that name's first character as a badge, and a
 * town-village location.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.HelpDetailsEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HelpDetailsAdapter extends CommonAdapter<HelpDetailsEntity.DataBean.HelpBean> {
    public HelpDetailsAdapter(Context context, int layoutId, List<HelpDetailsEntity.DataBean.HelpBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, HelpDetailsEntity.DataBean.HelpBean helpBean, int position) {

        // The badge takes the first character of the name. An empty name gives an empty badge
        // instead of a substring error. A null name would still throw.
        holder.setText(R.id.tv_poordetails_tag,helpBean.getPrincipal_name().isEmpty() ? "" : helpBean.getPrincipal_name().substring(0,1));
        holder.setText(R.id.tv_poordetails_name,helpBean.getPrincipal_name());
        holder.setText(R.id.tv_poordetails_where,helpBean.getTown_name()+"-"+helpBean.getVillage_name());


    }
}
