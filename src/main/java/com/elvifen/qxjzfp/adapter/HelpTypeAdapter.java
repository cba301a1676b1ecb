/*
 * Lists help categories. A tap on a row opens HelpDetalisActivity for that category.
 */
package com.elvifen.qxjzfp.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elvifen.qxjzfp.javabean.HelpTypeEntity;
import com.elvifen.qxjzfp.supportpoor.HelpDetalisActivity;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class HelpTypeAdapter extends CommonAdapter<HelpTypeEntity.HelpType> {
    private Context mContext;

    public HelpTypeAdapter(Context context, int layoutId, List<HelpTypeEntity.HelpType> datas) {
        super(context, layoutId, datas);
        this.mContext = context;
    }

    @Override
    protected void convert(ViewHolder holder, final HelpTypeEntity.HelpType helpType, int position) {
        holder.setText(R.id.tv_poorhelp_nanme, helpType.getName());
        // Unlike HelpDetailsAdapter, there is no empty check here, so a category with an empty
        // name throws StringIndexOutOfBoundsException during binding.
        holder.setText(R.id.tv_poorhelp_tag, helpType.getName().substring(0, 1));

        // The listener sits on ll_item, so only taps inside that view open the details.
        holder.setOnClickListener(R.id.ll_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The category id is passed as "type" and the name as "title", so the detail
                // screen gets both without another lookup.
                Intent i = new Intent(mContext, HelpDetalisActivity.class);
                i.putExtra("type", helpType.getId());
                i.putExtra("title", helpType.getName());
                mContext.startActivity(i);
            }
        });
    }
}
