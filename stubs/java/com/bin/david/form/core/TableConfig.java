// Stand-in for SmartTable (com.bin.david.form): the table's settings (setShowXSequence/setShowYSequence
// = show the column letters and row numbers, which this plain rendering never draws).
package com.bin.david.form.core;

public class TableConfig {

    public TableConfig setShowXSequence(boolean showXSequence) {
        return this;
    }

    public TableConfig setShowYSequence(boolean showYSequence) {
        return this;
    }
}
