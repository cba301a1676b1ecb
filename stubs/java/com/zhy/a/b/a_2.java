// Stand-in for hongyang's baseAdapter, obfuscated name of recyclerview.CommonAdapter.
package com.zhy.a.b;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class a_2<T> extends CommonAdapter<T> {

    public a_2(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {
        a((com.zhy.a.b.a.c) holder, t, position);
    }

    protected abstract void a(com.zhy.a.b.a.c holder, T t, int position);
}
