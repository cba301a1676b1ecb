/*
 * Binds a charity project row: logo, name, totals and counts, a completion badge, a percentage
 * text and a progress bar. Each row is built from the bean's string fields.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvifen.qxjzfp.javabean.HeartPoorEntity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.NumberFormat;
import java.util.List;

public class HeartAdapter extends CommonAdapter<HeartPoorEntity.HeartBean> {
    private Context mContext;

    public HeartAdapter(Context context, int layoutId, List<HeartPoorEntity.HeartBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, HeartPoorEntity.HeartBean bean, int position) {
        // Glide caches both the original and the transformed image on disk and fades the logo in.
        Glide.with(mContext).load(bean.getLogo())
                .diskCacheStrategy(DiskCacheStrategy.ALL).crossFade().into((ImageView) holder.getView(R.id.item_heart_icon));
        holder.setText(R.id.item_heart_name, bean.getName());
        holder.setText(R.id.item_heart_allmoney, bean.getTotal_money()+"元");
        holder.setText(R.id.item_heart_time,bean.getCreated_time());
        // Completion is decided by exact string equality of total and paid amounts. For example,
        // "100" and "100.00" count as not finished, and the row shows the waiting badge.
        if (bean.getTotal_money().equals(bean.getHas_payed())) {
            holder.setImageResource(R.id.item_heart_statusback,R.mipmap.status_s_done);
            holder.setText(R.id.item_heart_status_tv,"已完成");
        } else {
            holder.setImageResource(R.id.item_heart_statusback,R.mipmap.status_s_wait);
            holder.setText(R.id.item_heart_status_tv,"进行中");
        }
        holder.setText(R.id.item_heart_havemoney, bean.getHas_payed()+"元");
        holder.setText(R.id.item_heart_jilunum, bean.getImage_nums()+"条");
        holder.setText(R.id.item_heart_guanzhunum, bean.getFocus_nums()+"个");

        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        // The rate is a fraction that gets scaled to a percentage with at most two decimal digits
        // in the default locale. For example, "0.256" becomes 25.6 and shows as "25.6%". A
        // non-numeric rate throws NumberFormatException.
        String percent = numberFormat.format(Float.parseFloat(bean.getRate()) * 100);
        holder.setText(R.id.item_heart_percent, percent + "%");
        ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_heart_progressbar);
        // Amounts are cut at the first dot rather than rounded. For example, "1234.56" becomes
        // "1234", which Integer.parseInt can read. An empty amount or a value above the int range
        // would throw.
        String alls = bean.getTotal_money().contains(".") ? bean.getTotal_money().substring(0,bean.getTotal_money().indexOf(".")) : bean.getTotal_money();
        String have = bean.getHas_payed().contains(".") ? bean.getHas_payed().substring(0,bean.getHas_payed().indexOf(".")) : bean.getHas_payed();
        // The maximum is set before the progress, because ProgressBar clamps progress to the
        // current max. A recycled row with a smaller old max would otherwise cut off the new
        // value.
        progressBar.setMax(Integer.parseInt(alls));
        progressBar.setProgress(Integer.parseInt(have));
    }
}
