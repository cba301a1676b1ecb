// Stand-in for hongyang's baseAdapter (base-rvadapter): one row layout bound by convert().
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        addItemViewDelegate(new com.zhy.a.b.a.a_2() {
            @Override
            public int Uh() {
                return layoutId;
            }

            @Override
            public boolean d(Object item, int position) {
                return true;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void a(com.zhy.a.b.a.c holder, Object item, int position) {
                convert(holder, (T) item, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
