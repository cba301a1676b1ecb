/*
 * Renders the same file_type "2" household records as PoorVideoItemDelegate, but uses the
 * item_projectplan_basic layout and renders the description through RichText into its TextView.
 * Binding fills the title, review status and description, then sets up the video player for the
 * first file. tag "41" adds a year to "家庭收入" titles, and auditMode controls the badge. In audit
 * mode the badge views are never made visible again, so their visibility is whatever the holder
 * last had.
 */
package com.elvifen.qxjzfp.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zzhoujay.richtext.RichText;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class RichBasicItemDelegate implements ItemViewDelegate {
    private Context mContext;
    /**
     * Only the value "41" changes behaviour, by turning on the year suffix.
     */
    private String tag;
    /**
     * False hides the badge and label for entries that have a status. True fills them for "0" and
     * "1" without changing their visibility.
     */
    private boolean auditMode;

    public RichBasicItemDelegate(Context mContext, String tag, boolean auditMode) {
        this.mContext = mContext;
        this.tag = tag;
        this.auditMode = auditMode;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_projectplan_basic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isVideoType((BasicBean.DataBean.DetailBean) item, position);
    }

    /**
     * Matches the same "2" value as PoorVideoItemDelegate does on the same bean type.
     */
    public boolean isVideoType(BasicBean.DataBean.DetailBean item, int position){
        String file_type = item.getFile_type();
        return file_type.equals("2");
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindDetail(holder, (BasicBean.DataBean.DetailBean) item, position);
    }

    public void bindDetail(ViewHolder holder, BasicBean.DataBean.DetailBean item, int position) {
        List<BasicBean.DataBean.DetailBean.FileBean> file = item.getFile();

        //标题名称
        if (tag.equals("41")) {
            if (item.getTitle().equals("家庭收入")) {
                if (EmptyUtils.isNotEmpty(item.getYear())) {
                    //显示年份
                    holder.setText(R.id.tv_project_name, item.getTitle()
                            + "(" + item.getYear() + "年)");
                }else {
                    holder.setText(R.id.tv_project_name, item.getTitle());
                }
            } else {
                holder.setText(R.id.tv_project_name, item.getTitle());
            }
        } else {
            holder.setText(R.id.tv_project_name, item.getTitle());
        }
        //是否审核
        if (!EmptyUtils.isEmpty(item.getStatus())) {
            // An empty status skips this block, leaving the badge and label as the holder last
            // showed them.
            if (auditMode) {
                if ("0".equals(item.getStatus())) {

                    holder.setImageResource(R.id.img_background, R.mipmap.status_s_wait);
                    holder.setText(R.id.tv_project_status, "待审核");
                } else if ("1".equals(item.getStatus())) {
                    holder.setText(R.id.tv_project_status, "已通过");
                    holder.setImageResource(R.id.img_background, R.mipmap.status_s_done);
                }
            } else {
                //不需要显示状态
                holder.setVisible(R.id.img_background, false);
                holder.setVisible(R.id.tv_project_status, false);
            }
        }
        //--------------------描述--------------------
        if (!EmptyUtils.isEmpty(item.getDescribe())) {
            // RichText parses the description as rich text and sets it into the TextView, unlike
            // the plain setText in PoorVideoItemDelegate.
            RichText.from(item.getDescribe()).into((TextView) holder.getView(R.id.tv_project_describe));
            holder.setVisible(R.id.tv_project_describe, true);
        } else {
            holder.setVisible(R.id.tv_project_describe, false);
        }

        //视频
        JCVideoPlayerStandard mJCVideoPlayerStandard = holder.getView(R.id.bacic_JCVideo);
        // Only the first file drives the player and its thumbnail.
        if (file.size() > 0) {
            mJCVideoPlayerStandard.setVisibility(View.VISIBLE);
            String urlvideo = item.getFile().get(0).getUrl();
            String finalpathvedio;
            String finalpathimg;
            // For example, "v/1.mp4" plays from the media host's FileManager path, and its
            // thumbnail is that path plus ".jpg". A full URL plays unchanged, and its thumbnail
            // gets the vframe query appended.
            if (!urlvideo.substring(0, 7).equals("http://") && !urlvideo.startsWith("https://")) {
                mJCVideoPlayerStandard.setUp("http://media.example/FileManager/" + urlvideo, 0, "");
                finalpathvedio = "http://media.example/FileManager/" + urlvideo;
                finalpathimg = finalpathvedio + ".jpg";
            }else{
                mJCVideoPlayerStandard.setUp(urlvideo, 0, "");
                finalpathvedio = urlvideo;
                finalpathimg = finalpathvedio + "?vframe/jpg/offset/0/w/400/h/400";
            }
            // The thumbnail is fully disk-cached, so rebinding the same row loads it from the
            // cache.
            Glide.with(mContext)
                    .load(finalpathimg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(mJCVideoPlayerStandard.thumbImageView);

        } else {
            mJCVideoPlayerStandard.setVisibility(View.GONE);
        }
    }
}
