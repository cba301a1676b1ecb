// Stand-in for SmartTable (com.bin.david.form): the default text size of the table's cells, in px.
package com.bin.david.form.data.style;

public class FontStyle {
    public static int defaultTextSize = 36;

    public static void setDefaultTextSize(int px) {
        defaultTextSize = px;
    }
}
