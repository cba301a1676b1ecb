package com.elvifen.qxjzfp.adapter.rank;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.RankBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.a.b.a.c;

import java.util.List;

public class RankAdapter extends com.zhy.a.b.a_2<RankBean.DataBean.ListBean> {
    private String rankType;

    public RankAdapter(Context context, int layoutId, List<RankBean.DataBean.ListBean> datas, String rankType) {
        super(context, layoutId, datas);
        this.rankType = rankType;
    }


    @Override
    protected void a(c holder, RankBean.DataBean.ListBean t, int position) {
        // Type "2" shows only the name. Type "3" also turns on the town name. Any other type sets
        // no name at all.
        if("2".equals(rankType)){
            holder.r(R.id.rank_name,t.getName());
        }else if("3".equals(rankType)){
            holder.v(R.id.rank_townname,true);
            holder.r(R.id.rank_townname,t.getTown_name());
            holder.r(R.id.rank_name,t.getName());
        }
        holder.r(R.id.rank_status_doing, "待审核：" + t.getNot_reviewed());
        holder.r(R.id.rank_status_done, "已通过：" + t.getNormal());
        // The rank shown is the position plus a dot, so position 0 shows "0.".
        holder.r(R.id.rank_sort, position + ".");
    }
}
