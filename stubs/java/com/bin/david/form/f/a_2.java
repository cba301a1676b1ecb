// Stand-in for SmartTable: obfuscated name of DensityUtils (f = sp2px).
package com.bin.david.form.f;

import android.content.Context;

public class a_2 {

    public static int f(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
