/*
 * Binds notice rows: the title with a read/unread badge, a yyyy-MM-dd creation date, and a source
 * label chosen from type_id. Clicking the row opens WebViewActivity with datatype "2". Each field
 * is guarded with String.isEmpty, so a null status, created_time or type_id throws rather than
 * being skipped.
 */
package com.elvifen.qxjzfp.adapter.notice;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.javabean.NoticeListBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.project_news.WebViewActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NoticeAdapter extends CommonAdapter<NoticeListBean.DataBean.NoticeBean> {

    private Context mContext;

    public NoticeAdapter(Context context, int layoutId, List<NoticeListBean.DataBean.NoticeBean> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final NoticeListBean.DataBean.NoticeBean s, int position) {
        // Title and badge are set only when status is non-empty. Status "0" shows 未读 (unread), and
        // any other value shows 已读 (read).
        if (!s.getStatus().isEmpty()) {
            holder.setText(R.id.tv_noticetitle, s.getTitle());
            if (s.getStatus().equals("0")) {
                holder.setText(R.id.tv_noticestatus, "未读");
                holder.setVisible(R.id.tv_noticestatus, true);
            } else {
                holder.setVisible(R.id.tv_noticestatus, true);
                holder.setText(R.id.tv_noticestatus, "已读");

            }
        }
        if (!s.getCreated_time().isEmpty()) {
            // Seconds are converted to milliseconds by string concatenation, e.g. "1600000000" +
            // "000" is parsed as 1600000000000.
            holder.setText(R.id.tv_noticetime, new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(s.getCreated_time() + "000")))

            );
        }
        if (!s.getType_id().isEmpty()) {
            // Ids "8", "9" and "10" select the poverty-bureau, platform and other-notice labels.
            // Any other id leaves the label holding whatever the reused holder last showed.
            if (s.getType_id().equals("8")) {
                holder.setText(R.id.tv_noticepingtai, "扶贫局通知");
            } else if (s.getType_id().equals("9")) {
                holder.setText(R.id.tv_noticepingtai, "平台通知");
            } else if (s.getType_id().equals("10")) {
                holder.setText(R.id.tv_noticepingtai, "其他通知");
            }


        }

        // Here the whole itemView takes the click, not an inner layout. The notice id goes under
        // "newdata".
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("newdata", s.getId());
                        intent.putExtra("datatype", "2");
                        mContext.startActivity(intent);
                    }
                }
        );

    }
}
