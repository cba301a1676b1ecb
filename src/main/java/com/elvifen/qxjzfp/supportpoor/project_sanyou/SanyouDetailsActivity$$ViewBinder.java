/*
 * Connects the fifteen view fields of a SanyouDetailsActivity to the views in its layout, and
 * releases them again. bind looks up each id in the source with findRequiredView, then casts the
 * found view to the type of the field it fills with castView, so twelve text views and three image
 * views are assigned in one pass. unbind sets the same fifteen fields back to null, so afterwards
 * the activity holds no references to its views and any use of them fails with a null pointer.
 */
package com.elvifen.qxjzfp.supportpoor.project_sanyou;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvifen.qxjzfp.supportpoor.R;

/**
 * The type parameter lets the same binder fill a SanyouDetailsActivity or any subclass of it,
 * since only fields declared in that class are touched.
 */
public class SanyouDetailsActivity$$ViewBinder<T extends SanyouDetailsActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every field takes the same two steps: the lookup throws if the id is absent from the source,
     * and the cast throws if the view is not of the field's type. The quoted field text only names
     * the field in that exception.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored in its field before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.tv_sanyou_town, "field 'mTvSanyouTown'");
        target.mTvSanyouTown = finder.castView(view, R.id.tv_sanyou_town, "field 'mTvSanyouTown'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_nongye, "field 'mTvSanyouNongye'");
        target.mTvSanyouNongye = finder.castView(view, R.id.tv_sanyou_nongye, "field 'mTvSanyouNongye'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_jiankahu, "field 'mTvSanyouJiankahu'");
        target.mTvSanyouJiankahu = finder.castView(view, R.id.tv_sanyou_jiankahu, "field 'mTvSanyouJiankahu'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_jiankanum, "field 'mTvSanyouJiankanum'");
        target.mTvSanyouJiankanum = finder.castView(view, R.id.tv_sanyou_jiankanum, "field 'mTvSanyouJiankanum'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_tuopinghu, "field 'mTvSanyouTuopinghu'");
        target.mTvSanyouTuopinghu = finder.castView(view, R.id.tv_sanyou_tuopinghu, "field 'mTvSanyouTuopinghu'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_tuopingnum, "field 'mTvSanyouTuopingnum'");
        target.mTvSanyouTuopingnum = finder.castView(view, R.id.tv_sanyou_tuopingnum, "field 'mTvSanyouTuopingnum'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_hashouse, "field 'mTvSanyouHashouse'");
        target.mTvSanyouHashouse = finder.castView(view, R.id.tv_sanyou_hashouse, "field 'mTvSanyouHashouse'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_hasnum, "field 'mTvSanyouHasnum'");
        target.mTvSanyouHasnum = finder.castView(view, R.id.tv_sanyou_hasnum, "field 'mTvSanyouHasnum'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_planhouse, "field 'mTvSanyouPlanhouse'");
        target.mTvSanyouPlanhouse = finder.castView(view, R.id.tv_sanyou_planhouse, "field 'mTvSanyouPlanhouse'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_plannum, "field 'mTvSanyouPlannum'");
        target.mTvSanyouPlannum = finder.castView(view, R.id.tv_sanyou_plannum, "field 'mTvSanyouPlannum'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_hashouse2018, "field 'mTvSanyouHashouse2018'");
        target.mTvSanyouHashouse2018 = finder.castView(view, R.id.tv_sanyou_hashouse2018, "field 'mTvSanyouHashouse2018'");
        view = finder.findRequiredView(source, R.id.tv_sanyou_hasnum2018, "field 'mTvSanyouHasnum2018'");
        target.mTvSanyouHasnum2018 = finder.castView(view, R.id.tv_sanyou_hasnum2018, "field 'mTvSanyouHasnum2018'");
        // The last three ids are cast to ImageView rather than TextView, matching the declared
        // types of those fields.
        view = finder.findRequiredView(source, R.id.img_sanyou_yiyuuan, "field 'mImgSanyouYiyuuan'");
        target.mImgSanyouYiyuuan = finder.castView(view, R.id.img_sanyou_yiyuuan, "field 'mImgSanyouYiyuuan'");
        view = finder.findRequiredView(source, R.id.img_sanyou_school, "field 'mImgSanyouSchool'");
        target.mImgSanyouSchool = finder.castView(view, R.id.img_sanyou_school, "field 'mImgSanyouSchool'");
        view = finder.findRequiredView(source, R.id.img_sanyou_fuwu, "field 'mImgSanyouFuwu'");
        target.mImgSanyouFuwu = finder.castView(view, R.id.img_sanyou_fuwu, "field 'mImgSanyouFuwu'");
    }

    /**
     * Nulls exactly the fields that bind assigned; a field left out here would keep its view after
     * unbinding.
     */
    @Override
    public void unbind(T target) {
        target.mTvSanyouTown = null;
        target.mTvSanyouNongye = null;
        target.mTvSanyouJiankahu = null;
        target.mTvSanyouJiankanum = null;
        target.mTvSanyouTuopinghu = null;
        target.mTvSanyouTuopingnum = null;
        target.mTvSanyouHashouse = null;
        target.mTvSanyouHasnum = null;
        target.mTvSanyouPlanhouse = null;
        target.mTvSanyouPlannum = null;
        target.mTvSanyouHashouse2018 = null;
        target.mTvSanyouHasnum2018 = null;
        target.mImgSanyouYiyuuan = null;
        target.mImgSanyouSchool = null;
        target.mImgSanyouFuwu = null;
    }
}
