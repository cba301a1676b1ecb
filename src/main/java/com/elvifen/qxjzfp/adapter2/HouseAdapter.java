/*
 * Lists poor households by name, type and town plus village. Clicking a row opens
 * PoorListDetailActivity with the household's fields packed into Intent extras.
 */
package com.elvifen.qxjzfp.adapter2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.javabean.poormanage.PoorPerson;
import com.elvifen.qxjzfp.supportpoor.PoorListDetailActivity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HouseAdapter extends CommonAdapter<PoorPerson.DataBean.HousesBean> {

    private Context mContext;
    public HouseAdapter(Context context, int layoutId, List<PoorPerson.DataBean.HousesBean> datas) {
        super(context, layoutId, datas);
        this.mContext=context;
    }

    @Override
    protected void convert(ViewHolder holder, final PoorPerson.DataBean.HousesBean s, int position) {
        holder.setText(R.id.poorlist_tv_name,s.getName());
        holder.setText(R.id.poorlist_tv_type,s.getType());
        // Town and village are joined with no separator, e.g. "A" + "B" gives "AB". The same
        // string is sent as the "where" extra.
        holder.setText(R.id.poorlist_tv_postin,s.getTown_name()+s.getVillage_name());



        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PoorListDetailActivity.class);
                intent.putExtra("housecode",s.getCode());
                intent.putExtra("poorname",s.getName());
                intent.putExtra("total_inconme",s.getIncome());
                intent.putExtra("where",s.getTown_name()+s.getVillage_name());
                intent.putExtra("poorattr",s.getType());
                intent.putExtra("mobile",s.getMobile());
                // scanTag is always "no" from this list.
                intent.putExtra("scanTag","no");
                // Only the first file's URL is sent as fileicon, and an empty list sends ""
                // instead. A null file list throws at size().
                if (s.getFile().size()!=0){
                    intent.putExtra("fileicon",s.getFile().get(0).getUrl());

                }else {
                    intent.putExtra("fileicon","");
                }
                mContext.startActivity(intent);
            }
        });

    }
}
