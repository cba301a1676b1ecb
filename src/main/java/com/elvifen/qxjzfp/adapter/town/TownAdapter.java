/*
 * Ties a list of TowngetOneBean items to a layout through CommonAdapter; convert sets nothing, so
 * every row shows the layout exactly as inflated.
 */
package com.elvifen.qxjzfp.adapter.town;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.TowngetOneBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class TownAdapter extends CommonAdapter<TowngetOneBean> {

    public TownAdapter(Context context, int layoutId, List<TowngetOneBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, TowngetOneBean towngetOneBean, int position) {

    }
}
