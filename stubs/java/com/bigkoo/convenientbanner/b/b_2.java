// Stand-in for ConvenientBanner: obfuscated name of holder.Holder (ad = createView, a = UpdateUI).
package com.bigkoo.convenientbanner.b;

import android.content.Context;
import android.view.View;

public interface b_2<T> {
    View ad(Context context);

    void a(Context context, int position, T data);
}
