// Stand-in for hongyang's baseAdapter (base-adapter), obfuscated name of abslistview.CommonAdapter:
// one row layout for a ListView or GridView, bound by a(holder, item, position).
package com.zhy.a.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class a_2<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    private final int layoutId;

    public a_2(Context context, int layoutId, List<T> datas) {
        mContext = context;
        this.layoutId = layoutId;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        c holder = convertView == null
                ? new c(LayoutInflater.from(mContext).inflate(layoutId, parent, false)) : (c) convertView.getTag();
        a(holder, getItem(position), position);
        return holder.convertView;
    }

    protected abstract void a(c holder, T t, int position);
}
