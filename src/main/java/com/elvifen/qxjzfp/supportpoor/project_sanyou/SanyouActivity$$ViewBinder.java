/*
 * Looks up five views of a SanyouActivity by resource id and stores them in its fields, then
 * clears those fields again. bind asks the finder for each view as a required view and casts it to
 * the field's type, passing the field name so that a lookup or cast failure names the field.
 * unbind sets the same five fields to null, so it pairs with an earlier bind call on the same
 * target.
 */
package com.elvifen.qxjzfp.supportpoor.project_sanyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.weavey.loading.lib.LoadingLayout;
import com.elvifen.qxjzfp.supportpoor.R;

public class SanyouActivity$$ViewBinder<T extends SanyouActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTvDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'"), R.id.tv_date, "field 'mTvDate'");
        target.mImgClear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_clear, "field 'mImgClear'"), R.id.img_clear, "field 'mImgClear'");
        target.mDynamiacRecycle = (XRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.dynamiac_recycle, "field 'mDynamiacRecycle'"), R.id.dynamiac_recycle, "field 'mDynamiacRecycle'");
        target.mLayoutLoadinglayout = (LoadingLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'"), R.id.layout_loadinglayout, "field 'mLayoutLoadinglayout'");
        target.mLlShowHead = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_showHead, "field 'mLlShowHead'"), R.id.ll_showHead, "field 'mLlShowHead'");
    }

    /**
     * Drops every reference that bind set, so the target stops holding views once its layout is
     * gone.
     */
    public void unbind(T target) {
        target.mTvDate = null;
        target.mImgClear = null;
        target.mDynamiacRecycle = null;
        target.mLayoutLoadinglayout = null;
        target.mLlShowHead = null;
    }
}
