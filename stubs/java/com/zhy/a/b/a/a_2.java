// Stand-in for hongyang's baseAdapter, obfuscated name of recyclerview.base.ItemViewDelegate.
package com.zhy.a.b.a;

public interface a_2 {
    int Uh();

    boolean d(Object item, int position);

    void a(c holder, Object item, int position);
}
