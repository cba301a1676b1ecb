// Stand-in for SmartTable (com.bin.david.form): a column, either a leaf showing the row objects'
// field of that name or a group header over child columns.
package com.bin.david.form.data.column;

import java.util.ArrayList;
import java.util.List;

public class Column<T> {
    private final String title;
    private final String fieldName;
    private final List<Column> children;
    private boolean fixed;

    public Column(String title, String fieldName) {
        this.title = title;
        this.fieldName = fieldName;
        this.children = new ArrayList<Column>();
    }

    public Column(String title, List<Column> children) {
        this.title = title;
        this.fieldName = null;
        this.children = children;
    }

    /** Keeps the column in place when the table scrolls sideways. */
    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public String getColumnName() {
        return title;
    }

    public String getFieldName() {
        return fieldName;
    }

    public List<Column> getChildren() {
        return children;
    }

    public boolean isFixed() {
        return fixed;
    }
}
