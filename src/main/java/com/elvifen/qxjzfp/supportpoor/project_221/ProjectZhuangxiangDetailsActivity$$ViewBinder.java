/*
 * Binds the nine TextView fields of ProjectZhuangxiangDetailsActivity to their views by id and
 * clears them again on unbind. bind finds each required view in source, casts it and assigns it to
 * the matching field on target. unbind nulls the same nine fields. The details screen's initView
 * writes to all of them, so binding must happen before it runs.
 */
package com.elvifen.qxjzfp.supportpoor.project_221;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

public class ProjectZhuangxiangDetailsActivity$$ViewBinder<T extends ProjectZhuangxiangDetailsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A missing id makes findRequiredView fail with a message naming the quoted field, so the
        // layout must hold all nine ids. castView must also succeed for each id, so each view must
        // be a TextView.
        View view;
        view = finder.findRequiredView(source, R.id.tv_zxname, "field 'mTvZxname'");
        target.mTvZxname = finder.castView(view, R.id.tv_zxname, "field 'mTvZxname'");
        view = finder.findRequiredView(source, R.id.tv_zxallmoney, "field 'mTvZxallmoney'");
        target.mTvZxallmoney = finder.castView(view, R.id.tv_zxallmoney, "field 'mTvZxallmoney'");
        view = finder.findRequiredView(source, R.id.tv_zxcontent, "field 'mTvZxcontent'");
        target.mTvZxcontent = finder.castView(view, R.id.tv_zxcontent, "field 'mTvZxcontent'");
        view = finder.findRequiredView(source, R.id.tv_timeshow, "field 'mTvTimeshow'");
        target.mTvTimeshow = finder.castView(view, R.id.tv_timeshow, "field 'mTvTimeshow'");
        view = finder.findRequiredView(source, R.id.tv_zxrask, "field 'mTvZxrask'");
        target.mTvZxrask = finder.castView(view, R.id.tv_zxrask, "field 'mTvZxrask'");
        view = finder.findRequiredView(source, R.id.tv_zxmonthmoney, "field 'mTvZxmonthmoney'");
        target.mTvZxmonthmoney = finder.castView(view, R.id.tv_zxmonthmoney, "field 'mTvZxmonthmoney'");
        view = finder.findRequiredView(source, R.id.tv_zxbofumoney, "field 'mTvZxbofumoney'");
        target.mTvZxbofumoney = finder.castView(view, R.id.tv_zxbofumoney, "field 'mTvZxbofumoney'");
        view = finder.findRequiredView(source, R.id.tv_zxrate, "field 'mTvZxrate'");
        target.mTvZxrate = finder.castView(view, R.id.tv_zxrate, "field 'mTvZxrate'");
        view = finder.findRequiredView(source, R.id.tv_zxbeizhu, "field 'mTvZxbeizhu'");
        target.mTvZxbeizhu = finder.castView(view, R.id.tv_zxbeizhu, "field 'mTvZxbeizhu'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, any access to these fields sees null.
        target.mTvZxname = null;
        target.mTvZxallmoney = null;
        target.mTvZxcontent = null;
        target.mTvTimeshow = null;
        target.mTvZxrask = null;
        target.mTvZxmonthmoney = null;
        target.mTvZxbofumoney = null;
        target.mTvZxrate = null;
        target.mTvZxbeizhu = null;
    }
}
