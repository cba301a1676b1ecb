/*
 * Binds one detail record to the basic project item layout in a multi-type RecyclerView adapter.
 * isForViewType claims only records whose file type is "1", and convert passes them on to
 * bindItem. bindItem fills in the title, a review-status badge, a rich-text description and an
 * image grid. How the title and badge look depends on the tag and review flag fixed at
 * construction.
 */
package com.elvifen.qxjzfp.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.javabean.poormanage.BasicBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.view.CustomGridView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class PoorProjectBasicDelegate implements ItemViewDelegate {
private Context mContext;
    /**
     * Compared against "41" in bindItem to decide whether a year suffix may be added to the title.
     */
    private String tag;
    /**
     * When true, the status badge is filled from the status code; when false, the badge views are
     * hidden for records that have a status.
     */
    private boolean isReviewMode;
    public PoorProjectBasicDelegate(Context context, String tag, boolean isReviewMode){
        this.mContext=context;
        this.tag=tag;
        this.isReviewMode=isReviewMode;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_poorproject_basic;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        return isImageType((BasicBean.DataBean.DetailBean) item,position);
    }



    /**
     * Position is ignored; only the file type string decides, so every record with file type "1"
     * goes to this delegate.
     */
    public boolean isImageType(BasicBean.DataBean.DetailBean bean, int position) {
        return bean.getFile_type().equals("1");
    }

    @Override
    public void convert(ViewHolder holder, Object item, int position) {
        bindItem(holder, (BasicBean.DataBean.DetailBean) item, position);
    }

    public void bindItem(ViewHolder holder, BasicBean.DataBean.DetailBean item, final int position) {
        List<BasicBean.DataBean.DetailBean.FileBean> file = item.getFile();
        // A non-empty year is appended only when the tag is "41" and the title matches the fixed
        // household text, so a year Y shows as title(Y年); every other case shows the bare title.
        if (tag.equals("41")){
            if (item.getTitle().equals("家庭收入")){
                if (EmptyUtils.isNotEmpty(item.getYear())){
                    holder.setText(R.id.tv_project_name,  item.getTitle()+"("+item.getYear()+"年)");
                }else {
                    holder.setText(R.id.tv_project_name,  item.getTitle());
                }

            }else {
                holder.setText(R.id.tv_project_name,  item.getTitle());
            }
        }else {
            holder.setText(R.id.tv_project_name,  item.getTitle());
        }
        // With an empty status the badge views are not touched at all. In review mode only codes
        // "0" and "1" set a text and background, and any other code leaves both unchanged.
        if (!EmptyUtils.isEmpty(item.getStatus())) {
            if (isReviewMode) {

            if ("0".equals(item.getStatus())) {
                holder.setImageResource(R.id.img_background, R.mipmap.status_s_wait);
                holder.setText(R.id.tv_project_status, "待审核");
            } else if ("1".equals(item.getStatus())) {
                holder.setText(R.id.tv_project_status, "已通过");
                holder.setImageResource(R.id.img_background, R.mipmap.status_s_done);
            }
        }else {
                holder.setVisible(R.id.img_background,false);
                holder.setVisible(R.id.tv_project_status,false);
            }
        }
        if (!EmptyUtils.isEmpty(item.getDescribe())) {
            // RichText renders the description markup into the TextView, and the view is then made
            // visible.
            RichText.from(item.getDescribe()).into((TextView) holder.getView(R.id.tv_project_describe));
            holder.setVisible(R.id.tv_project_describe, true);
        } else {
            holder.setVisible(R.id.tv_project_describe, false);
        }
        CustomGridView gridView=(CustomGridView) holder.getView(R.id.gridview_imgs);

        // A fresh ImageGridAdapter is built on every bind, so the grid shows only this record's
        // files; an empty list hides the grid with GONE.
        if (file.size()>0){
            gridView.setAdapter(new ImageGridAdapter(mContext, R.layout.imgs_item, item.getFile()));
            gridView.setVisibility(View.VISIBLE);
        }else{
            gridView.setVisibility(View.GONE);
        }



    }
}
