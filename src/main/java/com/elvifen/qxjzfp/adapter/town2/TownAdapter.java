/*
 * Binds each township or town to a row with its full name and a one-character badge, and opens the
 * detail screen when the row is tapped. The badge shows the name's first character, with a
 * different circle background for names containing 乡 and for those containing 镇. A click passes
 * the entry's code and name as the "towncode" and "townname" extras.
 */
package com.elvifen.qxjzfp.adapter.town2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.javabean.TownListBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.TownDetailActivity;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TownAdapter extends CommonAdapter<TownListBean.DataBean.TownBean> {

    private Context mContext;

    public TownAdapter(Context context, int layoutId, List<TownListBean.DataBean.TownBean> datas) {
        super(context, layoutId, datas);
        mContext = context;

    }


    @Override
    protected void convert(ViewHolder holder, final TownListBean.DataBean.TownBean townBean, final int position) {
        holder.setText(R.id.tv_villagename, townBean.getName());

        // The 乡 check runs first, so a name with both characters gets the village-style
        // background. A name with neither keeps the badge text and background that the recycled
        // view last had.
        if (townBean.getName().contains("乡")) {
            holder.setText(R.id.tv_townname_one, townBean.getName().substring(0, 1));
            holder.setBackgroundRes(R.id.tv_townname_one,R.drawable.villagecircleview);

        } else if (townBean.getName().contains("镇")) {
            holder.setText(R.id.tv_townname_one, townBean.getName().substring(0, 1));
            holder.setBackgroundRes(R.id.tv_townname_one,R.drawable.towncircleview);
        }
        // A new listener is set on every bind and captures this row's bean. Taps on a recycled
        // view therefore open the entry it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TownDetailActivity.class);
                intent.putExtra("towncode", townBean.getCode());
                intent.putExtra("townname", townBean.getName());
                mContext.startActivity(intent);
            }
        });


    }
}
