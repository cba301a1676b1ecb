// Stand-in for SmartTable: obfuscated name of data.table.TableData.
package com.bin.david.form.b.d;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.table.TableData;

import java.util.List;

public class b_2<T> extends TableData<T> {

    @SuppressWarnings("unchecked")
    public b_2(String tableName, List<T> t, List columns) {
        super(tableName, t, (List<Column>) columns);
    }
}
