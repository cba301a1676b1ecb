// Stand-in for hongyang's baseAdapter, obfuscated name of recyclerview.MultiItemTypeAdapter.
package com.zhy.a.b;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class b_2<T> extends MultiItemTypeAdapter<T> {

    public b_2(Context context, List<T> datas) {
        super(context, datas);
    }

    public static abstract class a_2 extends MultiItemTypeAdapter.OnItemClickListener {
    }
}
