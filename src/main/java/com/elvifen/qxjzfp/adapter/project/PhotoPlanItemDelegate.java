/*
 * Renders project-execution entries whose file_type is "1" as a dated card with a review badge, an
 * optional description and a grid of images. The multi-type recycler adapter calls isForViewType
 * to choose this delegate, then calls convert, which casts the item and passes it to bindDetail.
 * The grid gets a new ProjectImageAdapter, built from the entry's file list, on every bind.
 */
package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.view.CustomGridView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 项目执行情况----图片显示
 */

public class PhotoPlanItemDelegate implements ItemViewDelegate {
    /**
     * Used as the context for the image grid adapter that each bind creates.
     */
    private Context mContext;

    public PhotoPlanItemDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_poorproject_basic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isImageType((ProjectBean_Plan.DataBean.DetailBean) item, position);
    }

    /**
     * Only the exact string "1" selects this delegate. The cast in isForViewType expects every
     * item in the list to be a DetailBean.
     */
    public boolean isImageType(ProjectBean_Plan.DataBean.DetailBean item, int position){
        String file_type = item.getFile_type();
        return file_type.equals("1");
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindDetail(holder, (ProjectBean_Plan.DataBean.DetailBean) item, position);
    }

    public void bindDetail(ViewHolder holder, ProjectBean_Plan.DataBean.DetailBean item, int position){
        List<ProjectBean_Plan.DataBean.DetailBean.FileBean> files = item.getFile();
        // created_time holds seconds, and appending "000" turns it into milliseconds for Date. For
        // example, "1234" becomes 1234000.
        holder.setText(R.id.tv_project_name, new SimpleDateFormat("yyyy年MM月dd日").
                format(new Date(Long.parseLong(item.getCreated_time() + "000"))));
        //--------------------是否审核--------------------
        if (!EmptyUtils.isEmpty(item.getStatus())) {
            // There is no audit flag here: statuses "0" and "1" always show. Other values clear
            // the image and label.
            if ("0".equals(item.getStatus())) {
                holder.setImageResource(R.id.img_background, R.mipmap.status_s_wait);
                holder.setText(R.id.tv_project_status, "待审核");
            } else if ("1".equals(item.getStatus())) {
                holder.setText(R.id.tv_project_status, "已通过");
                holder.setImageResource(R.id.img_background, R.mipmap.status_s_done);
            } else {
                holder.setText(R.id.tv_project_status, "");
                holder.setImageResource(R.id.img_background, 0);
            }
        }
        //--------------------描述--------------------
        if (!EmptyUtils.isEmpty(item.getProgress())){
            // The view is shown or hidden on every bind, so a recycled holder never keeps an
            // earlier entry's description on screen.
            holder.setText(R.id.tv_project_describe, item.getProgress());
            holder.setVisible(R.id.tv_project_describe, true);
        }else{
            holder.setVisible(R.id.tv_project_describe, false);
        }
        //-------------------图片---------------------
        CustomGridView mpho = holder.getView(R.id.gridview_imgs);
        // With no files the grid is hidden, so it does not keep showing a previous entry's images.
        if(files.size()>0) {
            mpho.setAdapter(new ProjectImageAdapter(mContext,R.layout.imgs_item,item.getFile()));
            mpho.setVisibility(View.VISIBLE);
        }else {
            mpho.setVisibility(View.GONE);
        }
    }


}
