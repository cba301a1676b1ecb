// Stand-in for SmartTable: obfuscated name of TableConfig (aT/aU = show the column letters and row
// numbers, which this plain rendering never draws).
package com.bin.david.form.core;

public class b {

    public b aT(boolean show) {
        return this;
    }

    public b aU(boolean show) {
        return this;
    }
}
