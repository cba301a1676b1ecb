package com.elvifen.qxjzfp.adapter2;

import android.content.Context;

import com.blankj.utilcode.utils.EmptyUtils;
import com.elvifen.qxjzfp.javabean.poormanage.FiveBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.a.b.a.c;

import java.util.List;

public class FivePoorAdapter extends com.zhy.a.b.a_2<FiveBean.DataBean.FivePoorPerson> {
    public FivePoorAdapter(Context context, int layoutId, List<FiveBean.DataBean.FivePoorPerson> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(c holder, FiveBean.DataBean.FivePoorPerson item, int position) {
        holder.r(R.id.fiveone_poorname, item.getName());
        if (EmptyUtils.isNotEmpty(item.getType_name())){
            holder.v(R.id.fiveone_position, true);
            holder.r(R.id.fiveone_position, item.getType_name());
        }else {
            holder.v(R.id.fiveone_position,false);
        }
        holder.r(R.id.fiveone_address, item.getCompany());
        holder.r(R.id.fiveone_zhiwu, item.getPosition());
        holder.r(R.id.fiveone_phone, item.getMobile());

    }
}
