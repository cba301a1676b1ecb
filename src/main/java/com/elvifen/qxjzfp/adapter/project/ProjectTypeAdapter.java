/*
 * Binds each project type entry in a recycler list to a row that shows only its name, using the
 * layout passed to the constructor.
 */
package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.ProjectTypeBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class ProjectTypeAdapter extends CommonAdapter<ProjectTypeBean.TypeBean>{

    /**
     * The layout id comes from the caller and has to contain item_projecttype_tvname.
     */
    public ProjectTypeAdapter(Context context, int layoutId, List<ProjectTypeBean.TypeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, final ProjectTypeBean.TypeBean projectTypeBean, final int position) {
        holder.setText(R.id.item_projecttype_tvname, projectTypeBean.getName());
    }
}
