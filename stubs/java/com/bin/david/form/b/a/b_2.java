// Stand-in for SmartTable: obfuscated name of data.column.Column.
package com.bin.david.form.b.a;

import com.bin.david.form.data.column.Column;

import java.util.List;

public class b_2<T> extends Column<T> {

    public b_2(String title, String fieldName) {
        super(title, fieldName);
    }

    @SuppressWarnings("unchecked")
    public b_2(String title, List children) {
        super(title, (List<Column>) children);
    }
}
