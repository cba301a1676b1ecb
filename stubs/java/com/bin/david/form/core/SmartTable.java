// Stand-in for SmartTable (com.bin.david.form): a View drawing the table's title, its multi-level
// column headers and one line per row object, each cell read from the row's field named by its
// column. Drag scrolls; fixed columns stay at the left.
package com.bin.david.form.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bin.david.form.data.column.Column;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.table.TableData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SmartTable<T> extends View {
    /**
     * Nothing in this stub reads this config when measuring or drawing, so settings made through
     * getConfig have no effect here, unlike SmartTable, which draws by its TableConfig.
     */
    private final TableConfig config = new TableConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Column> leaves = new ArrayList<Column>();
    private TableData<T> data;
    private int[] widths = new int[0];
    private int depth, rowHeight, pad, contentWidth, contentHeight, shift;
    private float lastX, lastY;

    public SmartTable(Context context) {
        this(context, null);
    }

    public SmartTable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TableConfig getConfig() {
        return config;
    }

    public void setTableData(TableData<T> data) {
        this.data = data;
        paint.setTextSize(FontStyle.defaultTextSize);
        pad = (int) paint.getTextSize() / 2;
        rowHeight = (int) paint.getFontSpacing() + 2 * pad;
        leaves.clear();
        depth = 0;
        for (Column column : data.getColumns()) {
            depth = Math.max(depth, collect(column));
        }
        widths = new int[leaves.size()];
        contentWidth = 0;
        for (int i = 0; i < widths.length; i++) {
            float width = paint.measureText(String.valueOf(leaves.get(i).getColumnName()));
            for (T row : data.getT()) {
                width = Math.max(width, paint.measureText(value(row, leaves.get(i).getFieldName())));
            }
            widths[i] = (int) width + 2 * pad;
        }
        int first = 0;
        for (Column column : data.getColumns()) {
            first += header(null, column, 0, first);
        }
        for (int width : widths) {
            contentWidth += width;
        }
        contentHeight = rowHeight * (1 + depth + data.getT().size());
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    private int collect(Column column) {
        List<Column> children = column.getChildren();
        if (children.isEmpty()) {
            leaves.add(column);
            return 1;
        }
        int deepest = 0;
        for (Column child : children) {
            deepest = Math.max(deepest, collect(child));
        }
        return deepest + 1;
    }

    private static String value(Object row, String fieldName) {
        for (Class<?> type = row.getClass(); fieldName != null && type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                Object value = field.get(row);
                return value == null ? "" : value.toString();
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                return "";
            }
        }
        return "";
    }

    private int left(int leaf) {
        int x = 0;
        for (int i = 0; i < leaf; i++) {
            x += widths[i];
        }
        return x;
    }

    /** Draws a column's header cells (or, with no canvas, widens its last leaf to fit its title); returns its leaf count. */
    private int header(Canvas canvas, Column column, int level, int first) {
        List<Column> children = column.getChildren();
        int count = children.isEmpty() ? 1 : 0;
        for (Column child : children) {
            count += header(canvas, child, level + 1, first + count);
        }
        int width = left(first + count) - left(first);
        String title = String.valueOf(column.getColumnName());
        if (canvas == null) {
            int need = (int) paint.measureText(title) + 2 * pad;
            if (need > width) {
                widths[first + count - 1] += need - width;
            }
        } else {
            int top = rowHeight * (1 + level);
            cell(canvas, title, left(first), top, left(first) + width, children.isEmpty() ? rowHeight * (1 + depth) : top + rowHeight, 0xFFEEEEEE);
        }
        return count;
    }

    private void cell(Canvas canvas, String text, int left, int top, int right, int bottom, int fill) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fill);
        canvas.drawRect(left + shift, top, right + shift, bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFCCCCCC);
        canvas.drawRect(left + shift, top, right + shift, bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        canvas.drawText(text, (left + right - paint.measureText(text)) / 2 + shift,
                (top + bottom) / 2 - (paint.descent() + paint.ascent()) / 2, paint);
    }

    private void columns(Canvas canvas, boolean fixedOnly) {
        int first = 0;
        for (Column column : data.getColumns()) {
            int count = header(fixedOnly && !column.isFixed() ? null : canvas, column, 0, first);
            if (fixedOnly && !column.isFixed()) {
                first += count;
                continue;
            }
            for (int r = 0; r < data.getT().size(); r++) {
                int top = rowHeight * (1 + depth + r);
                for (int i = first; i < first + count; i++) {
                    cell(canvas, value(data.getT().get(r), leaves.get(i).getFieldName()), left(i), top, left(i + 1), top + rowHeight, Color.WHITE);
                }
            }
            first += count;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        shift = 0;
        String name = String.valueOf(data.getTableName());
        cell(canvas, name, 0, 0, Math.max(contentWidth, getWidth()), rowHeight, Color.WHITE);
        columns(canvas, false);
        shift = getScrollX();
        columns(canvas, true);
        shift = 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int x = Math.max(0, Math.min(getScrollX() + (int) (lastX - event.getX()), contentWidth - getWidth()));
            int y = Math.max(0, Math.min(getScrollY() + (int) (lastY - event.getY()), contentHeight - getHeight()));
            scrollTo(x, y);
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
