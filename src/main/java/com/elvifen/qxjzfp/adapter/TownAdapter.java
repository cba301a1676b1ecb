/*
 * Lists towns by name. Tapping a row opens TownDetailActivity with the town's code and name as
 * extras.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.javabean.TownListBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.TownDetailActivity;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

public class TownAdapter extends CommonAdapter<TownListBean.DataBean.TownBean> {
    private Context mContext;

    public TownAdapter(Context context, int layoutId, List<TownListBean.DataBean.TownBean> datas) {
        super(context, layoutId, datas);
        mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final TownListBean.DataBean.TownBean town, int position) {
        holder.setText(R.id.tv_townname, town.getName());
        // The listener is attached again on every bind and captures the current town, so a
        // recycled row opens the town it shows. The code and the name are the only data handed to
        // the detail screen.
        holder.setOnClickListener(R.id.ll_town, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TownDetailActivity.class);
                intent.putExtra("towncode",town.getCode());
                intent.putExtra("townname",town.getName());
                mContext.startActivity(intent);
            }
        });

    }
}
