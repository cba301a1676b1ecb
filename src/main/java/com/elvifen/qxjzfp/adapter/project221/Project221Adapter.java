/*
 * Binds each list entry to a row with a title, expandable description text, a hyphenated date, a
 * planned amount and a completion rate. The rate is formatted inside a try block, so a bad value
 * only blanks that row's rate and doesn't stop the binding.
 */
package com.elvifen.qxjzfp.adapter.project221;

import android.content.Context;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.elvifen.qxjzfp.javabean.Project221Entity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class Project221Adapter extends CommonAdapter<Project221Entity.DataBean.ListBean> {

    public Project221Adapter(Context context, int layoutId, List<Project221Entity.DataBean.ListBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(ViewHolder holder, Project221Entity.DataBean.ListBean listBean, int position) {
        holder.setText(R.id.tv_project22_title, listBean.getZxmc());
        ExpandableTextView expandableTextView = holder.getView(R.id.expand_text_view);
        expandableTextView.setText(listBean.getZxjhnr());
        // The date string needs at least four characters, or insert throws; "201806" becomes
        // "2018-06".
        StringBuilder stringBuilder = new StringBuilder(listBean.getDate());
        String date = stringBuilder.insert(4, "-").toString();
        holder.setText(R.id.tv_project22_year, date);
        // The amount is shown exactly as received, with no formatting.
        holder.setText(R.id.tv_project22_money, listBean.getJhztrzj());
        try {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // The rate arrives as a fraction, so 0.856 shows as "85.6%". A value that does not
            // parse is caught here, and the rate text is cleared for this row.
            String result = numberFormat.format(Float.parseFloat(listBean.getWanchenglv()) * 100) + "%";
            holder.setText(R.id.tv_project22_lv, result);
        } catch (Exception e) {
            holder.setText(R.id.tv_project22_lv, "");
        }
    }
}
