// Stand-in for SmartTable: obfuscated name of FontStyle (fw = setDefaultTextSize, in px).
package com.bin.david.form.b.c;

public class a_2 {
    public static int defaultTextSize = 36;

    public static void fw(int px) {
        defaultTextSize = px;
    }
}
