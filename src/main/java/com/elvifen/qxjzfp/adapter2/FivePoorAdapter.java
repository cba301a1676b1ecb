/*
 * Fills one row per FivePoorPerson with name, type label, company, position and mobile number,
 * hiding the type label when it is empty.
 */
package com.elvifen.qxjzfp.adapter2;

import android.content.Context;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.javabean.poormanage.FiveBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class FivePoorAdapter extends CommonAdapter<FiveBean.DataBean.FivePoorPerson> {
    public FivePoorAdapter(Context context, int layoutId, List<FiveBean.DataBean.FivePoorPerson> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, FiveBean.DataBean.FivePoorPerson item, int position) {
        holder.setText(R.id.fiveone_poorname, item.getName());
        // The type label is toggled in both directions because holders are reused. Without the
        // explicit hide, a row with no type would keep the previous row's label text visible.
        if (EmptyUtils.isNotEmpty(item.getType_name())){
            holder.setVisible(R.id.fiveone_position, true);
            holder.setText(R.id.fiveone_position, item.getType_name());
        }else {
            holder.setVisible(R.id.fiveone_position,false);
        }
        // Company, position and mobile are set unconditionally, so null or empty values simply
        // show as blank text.
        holder.setText(R.id.fiveone_address, item.getCompany());
        holder.setText(R.id.fiveone_zhiwu, item.getPosition());
        holder.setText(R.id.fiveone_phone, item.getMobile());

    }
}
