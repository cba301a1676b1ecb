/*
 * Binds ranking rows that show pending-review (待审核) and approved (已通过) counts with a position
 * label. rankType, fixed at construction, decides whether the township name is shown beside the
 * entry name.
 */
package com.elvifen.qxjzfp.adapter.rank;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.RankBean;
import com.elvifen.qxjzfp.supportpoor.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class RankAdapter extends CommonAdapter<RankBean.DataBean.ListBean> {
    /**
     * Only "2" and "3" are handled. Any other value leaves both name views as the layout or a
     * recycled row left them.
     */
    private String rankType;

    public RankAdapter(Context context, int layoutId, List<RankBean.DataBean.ListBean> datas, String rankType) {
        super(context, layoutId, datas);
        this.rankType = rankType;
    }


    @Override
    protected void convert(ViewHolder holder, RankBean.DataBean.ListBean t, int position) {
        if("2".equals(rankType)){
            holder.setText(R.id.rank_name,t.getName());
        }else if("3".equals(rankType)){
            holder.setVisible(R.id.rank_townname,true);
            holder.setText(R.id.rank_townname,t.getTown_name());
            holder.setText(R.id.rank_name,t.getName());
        }
        holder.setText(R.id.rank_status_doing, "待审核：" + t.getNot_reviewed());
        holder.setText(R.id.rank_status_done, "已通过：" + t.getNormal());
        // The label uses the adapter position unchanged, so position 4 shows "4.".
        holder.setText(R.id.rank_sort, position + ".");
    }
}
