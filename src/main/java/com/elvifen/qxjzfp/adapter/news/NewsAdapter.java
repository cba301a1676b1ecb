/*
 * Binds one news entry per RecyclerView row through the CommonAdapter base. convert fills in the
 * title, an optional town name, a formatted creation date and a cover image, then makes the row
 * open WebViewActivity. The stored Context serves both the Glide loads and the activity start, so
 * it must be able to start activities.
 */
package com.elvifen.qxjzfp.adapter.news;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.EmptyUtils;
import com.bumptech.glide.Glide;
import com.elvifen.qxjzfp.javabean.NewsBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.project_news.WebViewActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NewsAdapter extends CommonAdapter<NewsBean.DataBean.NewBean> {


    private Context mContext;

    public NewsAdapter(Context context, int layoutId, List<NewsBean.DataBean.NewBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final NewsBean.DataBean.NewBean s, int position) {

        holder.setText(R.id.tv_newstitle, s.getTitle());
        TextView tv = (TextView) holder.getView(R.id.tv_newstownname);
        // The town label uses GONE so that an empty name takes no space. VISIBLE is set again in
        // the other branch because a reused holder keeps the previous row's visibility.
        if (EmptyUtils.isEmpty(s.getTown_name())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            tv.setText(s.getTown_name());
        }
        // created_time holds seconds as a string, and appending "000" turns it into milliseconds
        // for Date, e.g. "1500000000" becomes 1500000000000. A non-numeric value makes
        // Long.parseLong throw.
        holder.setText(R.id.tv_newstime, new SimpleDateFormat("yyyy年MM月dd日").format(new Date(Long.parseLong(s.getCreated_time() + "000")))
        );
        if (EmptyUtils.isNotEmpty(s.getCover())) {
            if (s.getCover().isEmpty() || s.getCover().length() == 0) {

            } else {
                String url = s.getCover();
                // Absolute URLs get the image-resize query appended. Any other value is treated as
                // a server-relative path and prefixed with the server base.
                if (url.startsWith("http")) {
                    url = url + "?imageView2/0/w/800/h/800";

                } else {
                    url = "http://app-server.example/Server/Api/../../../" + url;
                }
                // thumbnail(0.1f) shows a tenth-size version first. The icondefault resource
                // serves both as placeholder and as the image on a failed load.
                Glide.with(mContext).load(url).thumbnail(0.1f)
                        .placeholder(R.mipmap.icondefault).error(R.mipmap.icondefault).into((ImageView) holder.getView(R.id.iv_newspic));
            }
        }
        // Always sends "1" as datatype with the news id. NoticeAdapter starts the same
        // WebViewActivity with "2".
        holder.setOnClickListener(R.id.ll_newesitem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("newdata", s.getId());
                intent.putExtra("datatype", "1");
                mContext.startActivity(intent);
            }
        });
    }
}
