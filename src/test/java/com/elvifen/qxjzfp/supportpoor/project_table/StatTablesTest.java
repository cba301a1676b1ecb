/*
 * Robolectric tests that open statistics table screens from the home grid and check what each
 * table's view actually draws. The drawn texts are found by drawing the view onto a bitmap-backed
 * canvas and reading the text events that Robolectric's ShadowCanvas records. shows polls those
 * texts through Backend.waitUntil until every expected one appears, so a check also covers data
 * that arrives after the screen opens. pickMonth drives the month dialog by finding its
 * NumberPickers, setting them and pressing the positive button. It then idles the main looper so
 * the posted work runs before the next check.
 */
package com.elvifen.qxjzfp.supportpoor.project_table;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.supportpoor.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatTablesTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void homeGridTablesShowTheLatestMonthUnderTheirHeaders() throws Exception {
        Activity main = Backend.login("admin");
        Backend.click(main, "乡三有");
        shows(Backend.next(), "乡三有建设情况统计表", "便民服务中心", "东山镇", "100%");
        Backend.click(main, "村五有");
        shows(Backend.next(), "村集体经济", "东山村", "茶叶合作社");
        Backend.click(main, "22+1专项扶贫");
        shows(Backend.next(), "计划总投入资金", "交通扶贫", "75%");
        Backend.click(main, "减贫成效");
        // the 2018 remaining poor people of 西河乡 and 南坪镇
        shows(Backend.next(), "2018年各月脱贫", "西河乡", "125", "150");
        Backend.click(main, "小额信贷");
        shows(Backend.next(), "贷款金额", "南坪镇", "135.00");
        Backend.click(main, "易地扶贫搬迁");
        // The relocation item opens a screen with two further entries, so that activity is kept in
        // order to click both of them.
        Activity move = Backend.next();
        Backend.click(move, "集中安置点");
        // 河口安置点's 装修 column
        shows(Backend.next(), "配套", "河口安置点", "进行中");
        Backend.click(move, "乡(镇)");
        shows(Backend.next(), "已搬迁入住", "西河乡", "54%");
    }

    @Test
    public void townRelocationShowsAWholeRateAsItIs() throws Exception {
        // Storing a plain 54 in row 18's wcjd before login checks that a whole-number rate is
        // shown as 54% and not rescaled.
        backend.server.store().find("table_rows", "id", "18").put("wcjd", "54");
        Backend.click(Backend.login("admin"), "易地扶贫搬迁");
        Activity move = Backend.next();
        Backend.click(move, "乡(镇)");
        shows(Backend.next(), "西河乡", "54%");
    }

    @Test
    public void monthPickerFiltersAndAnEmptyMonthIsToldAndClearGoesBack() throws Exception {
        Backend.click(Backend.login("admin"), "乡三有");
        Activity table = Backend.next();
        shows(table, "100%");
        // Before any month is picked, 0% is not among the drawn texts; after May 2018 is picked it
        // is, which shows the filter really replaced the rows.
        assertFalse(drawn(table).contains("0%"));
        pickMonth(table, 2018, 5);
        shows(table, "0%");
        assertEquals("2018-05", ((TextView) table.findViewById(R.id.tv_date)).getText().toString());
        // No data is expected for January 2017, so the screen must raise this toast; the check
        // polls because the answer may come back later.
        pickMonth(table, 2017, 1);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "未查询到当月信息".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the empty month, the earlier rows must be gone from the table, not left on screen.
        assertFalse(drawn(table).contains("东山镇"));
        // Clearing must bring back the unfiltered rows and reset the date label to its prompt
        // text.
        table.findViewById(R.id.img_clear).performClick();
        shows(table, "东山镇", "100%");
        assertEquals("请点击选择月份搜索", ((TextView) table.findViewById(R.id.tv_date)).getText().toString());
    }

    private static void pickMonth(Activity table, int year, int month) {
        table.findViewById(R.id.tv_date).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The wheels sit beside the dialog's custom frame under its parent and are gathered in
        // view order, so index 0 must be the year wheel and index 1 the month wheel.
        ViewGroup wheels = (ViewGroup) dialog.findViewById(android.R.id.custom).getParent();
        List<NumberPicker> pickers = new ArrayList<>();
        collect(wheels, pickers);
        pickers.get(0).setValue(year);
        // Month wheel values run from 1 to 12, so 5 is May, which matches the 2018-05 label
        // checked afterwards.
        pickers.get(1).setValue(month);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks the confirm click posted to the main looper before the caller looks at
        // the screen.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Depth-first walk in child order; a NumberPicker's own children are not searched, so each
     * wheel is added once.
     */
    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Waits until the table, drawn, shows all these texts. */
    private static void shows(final Activity activity, final String... texts) throws Exception {
        // The condition redraws the table on every try, so texts that appear only after a load are
        // still seen.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                List<String> shown = drawn(activity);
                for (String t : texts) {
                    if (!shown.contains(t)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** The texts the statistics table draws: caption, headers and cells. */
    private static List<String> drawn(Activity activity) {
        View table = activity.findViewById(R.id.table);
        // UNSPECIFIED specs let the view take its full content size, so every row and column is
        // drawn, not just what would fit a screen.
        table.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Math.max(1, ...) keeps the bitmap at least 1 by 1, because createBitmap rejects a zero
        // width or height, as with an empty table before data arrives.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, table.getMeasuredWidth()), Math.max(1, table.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888));
        table.draw(canvas);
        // A new canvas is made on each call, so its recorded drawText history holds only this
        // draw, in draw order.
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            texts.add(shadow.getDrawnTextEvent(i).text);
        }
        return texts;
    }
}
