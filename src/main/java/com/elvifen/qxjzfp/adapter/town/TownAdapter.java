package com.elvifen.qxjzfp.adapter.town;

import android.content.Context;

import com.elvifen.qxjzfp.javabean.TowngetOneBean;
import com.zhy.a.b.a.c;

import java.util.List;

public class TownAdapter extends com.zhy.a.b.a_2<TowngetOneBean> {

    public TownAdapter(Context context, int layoutId, List<TowngetOneBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void a(c holder, TowngetOneBean towngetOneBean, int position) {

    }
}
