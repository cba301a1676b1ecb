/*
 * Tests the fragments that no screen hosts, each placed in a plain FragmentActivity with the
 * string arguments it reads. Before each test, the seeded admin user logs in through the real
 * login screen, so a session exists when the fragment asks the server. Tests find rows by their
 * exact text and wait through Backend.waitUntil until they appear or disappear. They then check
 * the server's Store directly for what was written or deleted. The 2000dp-tall screen qualifier
 * leaves room for long lists to lay out their rows, so those rows can be found by text.
 */
package com.elvifen.qxjzfp.fragment;

import android.app.Application;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.fragment.detailperson.FrgmentTest;
import com.elvifen.qxjzfp.fragment.detailperson.PoorHelpFragment;
import com.elvifen.qxjzfp.fragment.poormanage.FiveFragment;
import com.elvifen.qxjzfp.fragment.usercenter.AttentionFragment;
import com.elvifen.qxjzfp.supportpoor.R;
import com.elvifen.qxjzfp.supportpoor.SearchViewActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;
import qxjzfp.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The fragments that no screen hosts, each in a plain FragmentActivity with the arguments its code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UnusedFragmentsTest {
    /**
     * The rule starts the server and resets the app before each test, so no test sees another
     * test's changes.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * This is the server's data, read and changed directly to check what a fragment saved or to
     * alter what it will load.
     */
    private Store store;

    /**
     * Logging in goes through the launcher and login screens before each test, so every fragment
     * runs with a session.
     */
    @Before
    public void logIn() throws Exception {
        store = backend.server.store();
        Backend.login("admin");
    }

    @Test
    public void yearMoneyAddsListsAndDeletesIncome() throws Exception {
        // The fragment reads the house code from the "housecode" argument.
        FragmentActivity host = host(new YearMoneyFragment(), "housecode", "990101001001001");
        // The seeded 2016 row shows that the list loaded before the test adds anything.
        shown(host, "2016");
        host.findViewById(R.id.layout_ll_addmoney).performClick();
        // Adding an income opens an AlertDialog, which is taken as the latest dialog shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dailog_edt_money)).setText("4000");
        ((EditText) dialog.findViewById(R.id.dailog_edt_year)).setText("2018");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(host, "2018");
        // Index 2 expects the new income to be the third row stored for this house.
        assertEquals("4000", store.where("incomes", "house_code", "990101001001001").get(2).get("income"));

        // The found view is the text itself. The loop climbs to the ancestor that handles long
        // clicks, which is the row.
        View row = Backend.text(host.getWindow().getDecorView(), "2017");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        // A long click asks for confirmation, and the positive button deletes the row.
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits until the row is gone from the screen, because the deletion goes through
        // the server first.
        await(host, "2017", false);
        // The seeded 2017 income has id 2, so its absence proves the server deleted it.
        assertNull(store.find("incomes", "id", "2"));

        // The income just added is deleted the same way, checking that new rows can be deleted
        // too.
        row = Backend.text(host.getWindow().getDecorView(), "2018");
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(host, "2018", false);
        assertNull(store.find("incomes", "year", "2018"));

        // offline, the income isn't kept, and the screen says so
        System.setProperty("qxjzfp.server", "http://127.0.0.1:1");
        // The earlier dialog reference is filled in again, which relies on the fragment showing
        // the same dialog instance.
        host.findViewById(R.id.layout_ll_addmoney).performClick();
        ((EditText) dialog.findViewById(R.id.dailog_edt_money)).setText("5000");
        ((EditText) dialog.findViewById(R.id.dailog_edt_year)).setText("2019");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Any toast counts as the failure message, because the failed request produces no other
        // visible change.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.getLatestToast() != null;
            }
        });
        // The year is looked up because no id was ever assigned to it.
        assertNull(store.find("incomes", "year", "2019"));
    }

    @Test
    public void bigDataChartsTheTownsHouseholds() throws Exception {
        // BigDataFragment takes a town code in its "code" argument.
        final FragmentActivity host = host(new BigDataFragment(), "code", "990101001");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The test waits until the column chart has six columns, which means the data has
                // arrived.
                return ((ColumnChartView) host.findViewById(R.id.bigdata_columnChart)).getColumnChartData().getColumns().size() == 6;
            }
        });
        ColumnChartView columns = (ColumnChartView) host.findViewById(R.id.bigdata_columnChart);
        // Each column holds one value. The checks compare the first and third columns' counts with
        // a delta of 0, because whole numbers are exact as floats.
        assertEquals(2f, columns.getColumnChartData().getColumns().get(0).getValues().get(0).getValue(), 0);
        assertEquals(1f, columns.getColumnChartData().getColumns().get(2).getValues().get(0).getValue(), 0);
        PieChartView pie = (PieChartView) host.findViewById(R.id.bigdata_piechart);
        // The third pie slice label must show the category name and its share, separated by a line
        // break.
        assertEquals("一般贫困\n50%", new String(pie.getPieChartData().getValues().get(2).getLabelAsChars()));
    }

    @Test
    public void heartListsTheHouseholdsBenefits() throws Exception {
        // HeartFragment reads "house_code", not "housecode" as YearMoneyFragment does.
        FragmentActivity host = host(new HeartFragment(), "house_code", "990101001001001");
        shown(host, "茶苗认购");
        shown(host, "1500.00元");
        shown(host, "助学金");
    }

    @Test
    public void heartShowsWholeAmounts() throws Exception {
        // The seeded amounts are changed to whole numbers before the fragment loads, to check how
        // amounts without decimals are shown.
        store.find("benefits", "total_money", "2000.00").put("total_money", "2000");
        store.find("benefits", "has_payed", "1500.00").put("has_payed", "1500");
        FragmentActivity host = host(new HeartFragment(), "house_code", "990101001001001");
        // With the store value "1500", the label shows no decimals instead of "1500.00元".
        shown(host, "1500元");
    }

    @Test
    public void fiveAndPoorHelpListTheVillagesAndTheHouseholdsHelpers() throws Exception {
        // Both fragments read "code". The village code lists the village's people, and the house
        // code lists the household's helpers.
        FragmentActivity village = host(new FiveFragment(), "code", "990101001001");
        shown(village, "黄志远");
        shown(village, "驻村第一书记");
        FragmentActivity house = host(new PoorHelpFragment(), "code", "990101001001001");
        shown(house, "刘建国");
        shown(house, "县交通局");
    }

    @Test
    public void townGridOpensTownsAndSearch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This fragment needs no arguments and loads the town list itself.
        FragmentActivity host = host(new TownListNewFragment());
        shown(host, "西河乡");
        Backend.click(host, "南坪镇");
        // Tapping a town starts an activity carrying that town's code in the "towncode" extra.
        assertEquals("990101003", shadowOf(app).getNextStartedActivity().getStringExtra("towncode"));
        host.findViewById(R.id.searchview_btn).performClick();
        // The search button opens SearchViewActivity, checked by the started intent's class name.
        assertEquals(SearchViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyFragmentsShowTheirLayouts() throws Exception {
        Fragment attention = new AttentionFragment();
        host(attention);
        // Showing the layout without crashing is all these fragments are checked for.
        assertTrue(attention.getView().isShown());
        Fragment test = new FrgmentTest();
        host(test);
        assertNotNull(test.getView().findViewById(R.id.tv_title));
    }

    /**
     * The arguments are key and value pairs in order, so an odd count throws when the last key has
     * no value.
     */
    private static FragmentActivity host(Fragment fragment, String... args) {
        Bundle arguments = new Bundle();
        for (int i = 0; i < args.length; i += 2) {
            arguments.putString(args[i], args[i + 1]);
        }
        fragment.setArguments(arguments);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, and running the main looper then handles work
        // it posted, such as its first request.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return host;
    }

    /**
     * The condition compares "found" with shown, so the same helper waits for a text either to
     * appear or to disappear, for at most 10 seconds.
     */
    private static void await(final FragmentActivity host, final String text, final boolean shown) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (Backend.text(host.getWindow().getDecorView(), text) != null) == shown;
            }
        });
    }

    /**
     * This waits until a visible view shows exactly this text.
     */
    private static void shown(FragmentActivity host, String text) throws Exception {
        await(host, text, true);
    }
}
