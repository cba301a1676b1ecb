/*
 * Renders project-execution entries whose file_type is "2" as a dated card with a review badge, a
 * description and a video player for the first attached file. isForViewType routes these items
 * here, and convert casts each one and passes it to bindDetail. bindDetail resets the status views
 * and fills them from the status. It then builds the playable URL and a thumbnail URL, and Glide
 * loads the thumbnail into the player's thumbnail view. Relative file paths are resolved against a
 * fixed media host, and absolute http or https addresses are used as given.
 */
package com.elvifen.qxjzfp.adapter.project;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.javabean.Project_Supervision.ProjectBean_Plan;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 项目执行情况----video显示
 */

public class PlanVideoItemDelegate implements ItemViewDelegate {
    /**
     * Serves only as the Glide context for the video thumbnail.
     */
    private Context mContext;

    public PlanVideoItemDelegate(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_projectplan_basic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isVideoType((ProjectBean_Plan.DataBean.DetailBean) item, position);
    }

    /**
     * Matches "2" on the same bean type for which PhotoPlanItemDelegate matches "1".
     */
    public boolean isVideoType(ProjectBean_Plan.DataBean.DetailBean item, int position){
        String file_type = item.getFile_type();
        return file_type.equals("2");
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindDetail(holder, (ProjectBean_Plan.DataBean.DetailBean) item, position);
    }

    public void bindDetail(ViewHolder holder, ProjectBean_Plan.DataBean.DetailBean item, int position) {
        List<ProjectBean_Plan.DataBean.DetailBean.FileBean> file = item.getFile();
        // Seconds from created_time become milliseconds by appending "000", and the result is
        // formatted as year, month and day.
        holder.setText(R.id.tv_project_name, new SimpleDateFormat("yyyy年MM月dd日").
                format(new Date(Long.parseLong(item.getCreated_time() + "000"))));
        //--------------------是否审核--------------------
        holder.setImageResource(R.id.img_background, 0);
        // The badge and label are cleared before the status check. An empty or unknown status
        // therefore shows nothing rather than a recycled holder's earlier badge.
        holder.setText(R.id.tv_project_status, "");
        if (!EmptyUtils.isEmpty(item.getStatus())) {
            // Statuses "0" and "1" always show. Other values leave the image and label cleared.
            if ("0".equals(item.getStatus())) {
                holder.setImageResource(R.id.img_background, R.mipmap.status_s_wait);
                holder.setText(R.id.tv_project_status, "待审核");
            } else if ("1".equals(item.getStatus())) {
                holder.setText(R.id.tv_project_status, "已通过");
                holder.setImageResource(R.id.img_background, R.mipmap.status_s_done);
            }
        }
        //--------------------描述--------------------
        if (!EmptyUtils.isEmpty(item.getProgress())){
            holder.setText(R.id.tv_project_describe, item.getProgress());
            holder.setVisible(R.id.tv_project_describe, true);
        }else{
            holder.setVisible(R.id.tv_project_describe, false);
        }

        //--------------------视频--------------------
        JCVideoPlayerStandard mJCVideoPlayerStandard = holder.getView(R.id.bacic_JCVideo);
        // Only the first file is played and used for the thumbnail.
        if (file.size() > 0) {
            mJCVideoPlayerStandard.setVisibility(View.VISIBLE);
            String urlvideo = item.getFile().get(0).getUrl();
            // finalpathvedio is used only to derive finalpathimg. setUp receives the same address
            // directly.
            String finalpathvedio;
            String finalpathimg;
            // A path starting with neither scheme is treated as relative. For example, "clip.mp4"
            // plays from the media host's FileManager path, and its thumbnail is that address plus
            // ".jpg". A full URL plays unchanged, and its thumbnail adds the vframe query to the
            // same URL.
            if (!urlvideo.substring(0, 7).equals("http://") && !urlvideo.startsWith("https://")) {
                mJCVideoPlayerStandard.setUp("http://media.example/FileManager/" + urlvideo, 0, "");
                finalpathvedio = "http://media.example/FileManager/" + urlvideo;
                finalpathimg = finalpathvedio + ".jpg";
            }else{
                mJCVideoPlayerStandard.setUp(urlvideo, 0, "");
                finalpathvedio = urlvideo;
                finalpathimg = finalpathvedio + "?vframe/jpg/offset/0/w/400/h/400";
            }
            // DiskCacheStrategy.ALL keeps both source and transformed images in Glide's disk
            // cache, so rebinding the row reads the thumbnail from disk.
            Glide.with(mContext)
                    .load(finalpathimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(mJCVideoPlayerStandard.thumbImageView);

        } else {
            // Hiding the player stops a recycled holder from showing a previous entry's video.
            mJCVideoPlayerStandard.setVisibility(View.GONE);
        }
    }
}
