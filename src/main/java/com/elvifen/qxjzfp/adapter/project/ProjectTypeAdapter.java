package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.ProjectTypeBean;
import com.elvifen.qxjzfp.supportpoor.R;

import java.util.List;

public class ProjectTypeAdapter extends com.zhy.a.b.a_2<ProjectTypeBean.TypeBean>{

    public ProjectTypeAdapter(Context context, int layoutId, List<ProjectTypeBean.TypeBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(com.zhy.a.b.a.c holder, final ProjectTypeBean.TypeBean projectTypeBean, final int position) {
        // Only the type name is bound. position is unused and no click handling is set here.
        holder.r(R.id.item_projecttype_tvname, projectTypeBean.getName());
    }
}
