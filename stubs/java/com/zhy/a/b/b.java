// Stand-in for hongyang's baseAdapter, second obfuscated name of recyclerview.MultiItemTypeAdapter.
package com.zhy.a.b;

import android.content.Context;

import java.util.List;

public class b<T> extends b_2<T> {

    public b(Context context, List<T> datas) {
        super(context, datas);
    }

    public static abstract class a extends b_2.a_2 {
    }
}
