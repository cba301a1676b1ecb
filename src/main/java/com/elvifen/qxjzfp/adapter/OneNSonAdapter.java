/*
 * Lists SonBean entries by son_title. A tap on a title opens OneNDetailsActivity with that whole
 * entry and its one-based position.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.javabean.OneNBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.projectonen.OneNDetailsActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class OneNSonAdapter extends CommonAdapter<OneNBean.DataBean.FuBean.SonBean> {
    private Context mContext;

    public OneNSonAdapter(Context context, int layoutId, List<OneNBean.DataBean.FuBean.SonBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final OneNBean.DataBean.FuBean.SonBean son, final int position) {

        holder.setText(R.id.tv_name, son.getSon_title());

        holder.setOnClickListener(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, OneNDetailsActivity.class);
                // putExtra accepts the bean itself, so SonBean is Serializable or Parcelable. The
                // detail screen receives the full entry, not just an id.
                intent.putExtra("data", son);
                // The position is sent one-based as a string: the first row, at position 0, sends
                // "1".
                intent.putExtra("position", (position + 1) + "");
                mContext.startActivity(intent);
            }
        });
    }
}
