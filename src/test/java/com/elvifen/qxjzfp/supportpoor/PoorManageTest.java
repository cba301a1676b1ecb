/*
 * Drives the 脱贫管理 screens under Robolectric against the store behind the Backend rule's server.
 * Each test logs in as a given user and walks from the home grid into the county, object-type,
 * list, search or detail activities, taking the activity each click started from Backend.next().
 * Data arrives asynchronously, so the tests poll with waitText, waitRows or waitIn before
 * asserting. Rows are read back through texts(), which walks the decor view for shown TextViews
 * with one id, so assertions see layout order. Lists are scrolled by synthetic touch sequences
 * from drag(): pull() triggers refresh and dragUp() triggers load-more, while the search test
 * reaches its result popup through popup(), pickIn() and pick().
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.dao.SearchHistoryManager;

import lecho.lib.hellocharts.view.PieChartView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 脱贫管理: the county, the object types, the town, village and household lists, search and the detail screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class PoorManageTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets a fresh rule and edits
     * its server's store before opening any screen.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void countyShowsItsRecordsAndItsTownsSorted() throws Exception {
        // The viewer user's 脱贫管理 entry lands on the county screen rather than the type screen.
        Activity county = open("viewer");
        assertTrue(county instanceof CountyActivity);
        waitText(county, "县情概况");
        waitText(county, "脱贫攻坚部署");
        // Tab 1 holds the towns, and the next assertion fixes the order in which this screen must
        // present them.
        tab(county, 1);
        waitText(county, "西河乡");
        assertEquals(Arrays.asList("东山镇", "南坪镇", "西河乡"), texts(county, R.id.tv_villagename));
        // This user sees no add button on the towns tab.
        assertEquals(View.GONE, county.findViewById(R.id.content_add).getVisibility());
        Backend.click(county, "西河乡");
        Activity town = Backend.next();
        assertTrue(town instanceof TownDetailActivity);
        // The town screen receives only the code, through the towncode extra; this test expects
        // 990101002 to belong to 西河乡.
        assertEquals("990101002", town.getIntent().getStringExtra("towncode"));
    }

    @Test
    public void objectTypesOfAVillageUserOpenVillagesAndHouseholds() throws Exception {
        Activity type = open("village");
        assertTrue(type instanceof TypeActivity);
        // A village user's type screen has no 乡镇 entry at all, so Backend.text finds nothing under
        // that label.
        assertNull(Backend.text(type.getWindow().getDecorView(), "乡镇"));
        Backend.click(type, "村");
        assertTrue(Backend.next() instanceof VillageListActivity);
        Backend.click(type, "户");
        assertTrue(Backend.next() instanceof PoorListActivity);
    }

    @Test
    public void objectTypesWithoutDataSayNoneAndOpenNothing() throws Exception {
        // Emptying the town user's area list leaves all three object types without data, so each
        // click below must toast instead of starting an activity.
        backend.server.store().user("town").put("area", new ArrayList<String>());
        Activity type = open("town");
        String[][] rows = {{"乡镇", "无关联乡镇数据"}, {"村", "无关联村数据"}, {"户", "无关联户数据"}};
        for (final String[] row : rows) {
            Backend.click(type, row[0]);
            // Each new toast replaces the latest one, so the rows are checked one at a time, in
            // order.
            Backend.waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return row[1].equals(ShadowToast.getTextOfLatestToast());
                }
            });
        }
        // No click in the loop may have queued an activity start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void townListShowsMyTownsOnceThroughRefreshAndLoadMoreAndOpensATown() throws Exception {
        Activity type = open("townview");
        Backend.click(type, "乡镇");
        final Activity list = Backend.next();
        waitText(list, "南坪镇");
        // Expected row order, and each row's badge, which holds the first character of the town's
        // name.
        assertEquals(Arrays.asList("东山镇", "西河乡", "南坪镇"), texts(list, R.id.tv_villagename));
        assertEquals(Arrays.asList("东", "西", "南"), texts(list, R.id.tv_townname_one));
        // A refresh must replace the rows rather than append them, so the count has to stay at
        // exactly 3.
        pull(list.findViewById(R.id.recycle_acitity));
        waitRows(list, R.id.tv_villagename, 3);
        // Dragging up triggers load-more. The footer text must appear and then go, and the count
        // stays 3, so no town is listed twice.
        dragUp(list.findViewById(R.id.recycle_acitity));
        waitText(list, "正在加载...");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Advancing the main looper on every poll lets delayed posts, such as hiding the
                // footer, actually run.
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
                return Backend.text(list.getWindow().getDecorView(), "正在加载...") == null;
            }
        });
        // One more 400 ms lets any late rows arrive before they are counted.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(3, texts(list, R.id.tv_villagename).size());
        Backend.click(list, "南坪镇");
        Activity town = Backend.next();
        assertEquals("990101003", town.getIntent().getStringExtra("towncode"));
        assertEquals("南坪镇", town.getIntent().getStringExtra("townname"));
    }

    @Test
    public void villageListShowsPoorSharesPagesAndOpensAVillage() throws Exception {
        // Adds ten villages, 新村10 to 新村19, to town 990101001 so that its list needs two pages. For
        // example, i = 10 gives code "9901010010" + "10" = 990101001010.
        for (int i = 10; i < 20; i++) {
            backend.server.store().insert("villages", row("code", "9901010010" + i, "town_code", "990101001", "name", "新村" + i, "type", "非贫困村"));
        }
        Activity type = open("town");
        Backend.click(type, "村");
        final Activity list = Backend.next();
        // Waits for per-row figures: a household count with its share, and a year.
        waitText(list, "3户(75%)");
        waitText(list, "2018年脱贫");
        // Ten rows on the first page. After one load-more the test expects 12, the ten inserted
        // villages plus the two seeded ones in this town.
        assertEquals(10, texts(list, R.id.tv_villagename).size());
        dragUp(list.findViewById(R.id.recycle_acitity));
        waitRows(list, R.id.tv_villagename, 12);
        Backend.click(list, "东山村");
        Activity village = Backend.next();
        assertTrue(village instanceof VillgeDetailActivity);
        assertEquals("990101001001", village.getIntent().getStringExtra("code"));
        assertEquals("东山村", village.getIntent().getStringExtra("name"));
    }

    @Test
    public void householdListPagesRefreshesFromTheFirstPageAndOpensAHousehold() throws Exception {
        // Nine households are added to village 990101001001. For example, i = 10 gives code
        // 990101001001010.
        for (int i = 10; i < 19; i++) {
            backend.server.store().insert("houses", row("code", "9901010010010" + i, "village_code", "990101001001", "name", "新户" + i,
                    "type", "一般贫困户"));
        }
        Activity type = open("village");
        Backend.click(type, "户");
        Activity list = Backend.next();
        waitText(list, "张大山");
        // Ten rows come on the first page. One load-more reaches 12: the three seeded households
        // plus the nine inserted.
        assertEquals(10, texts(list, R.id.poorlist_tv_name).size());
        // Each row shows the town and village names joined without a separator.
        assertTrue(texts(list, R.id.poorlist_tv_postin).contains("东山镇东山村"));
        View recycler = list.findViewById(R.id.recycleview);
        dragUp(recycler);
        waitRows(list, R.id.poorlist_tv_name, 12);
        // A refresh must reload from the first page, dropping back to 10 rows instead of keeping
        // 12. The second load-more then proves the page counter was reset.
        pull(recycler);
        waitRows(list, R.id.poorlist_tv_name, 10);
        dragUp(recycler);
        waitRows(list, R.id.poorlist_tv_name, 12);
        Backend.click(list, "李秀英");
        Activity house = Backend.next();
        assertTrue(house instanceof PoorListDetailActivity);
        assertEquals("990101001001002", house.getIntent().getStringExtra("housecode"));
        assertEquals("李秀英", house.getIntent().getStringExtra("poorname"));
    }

    @Test
    public void searchFindsTownsVillagesAndHouseholdsAndKeepsHistoryPerType() throws Exception {
        // Opened from the county's towns tab, the search screen starts with type 乡镇.
        Activity county = open("county");
        tab(county, 1);
        waitText(county, "东山镇");
        Backend.click(county, "搜索");
        Activity search = Backend.next();
        assertEquals("乡镇", ((TextView) search.findViewById(R.id.activity_search_type)).getText().toString());
        EditText edit = (EditText) search.findViewById(R.id.activity_search_edit);
        // A single character must not query: no result popup appears, even though 东山镇 would match.
        edit.setText("东");
        ShadowLooper.idleMainLooper();
        assertNull(popup());
        edit.setText("东山");
        Activity town = pick(0);
        assertEquals("990101001", town.getIntent().getStringExtra("towncode"));
        // Pausing and resuming the screen reloads its history rows, which now hold the town just
        // opened.
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(search);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(search);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("东山镇"), texts(search, R.id.item_popwintext));
        // Tapping a history row opens that town again.
        Backend.click(search, "东山镇");
        assertEquals("990101001", Backend.next().getIntent().getStringExtra("towncode"));

        // The type selector pops a list in which position 1 is 村 and position 2 is 户. Switching
        // type shows an empty history, because history is kept per type.
        search.findViewById(R.id.activity_search_ll).performClick();
        ShadowLooper.idleMainLooper();
        pickIn(popup(), 1);
        assertEquals("村", ((TextView) search.findViewById(R.id.activity_search_type)).getText().toString());
        assertTrue(texts(search, R.id.item_popwintext).isEmpty());
        // A village query with no match toasts instead of showing a popup.
        edit.setText("不存在");
        waitToast("请正确输入查询条件");
        edit.setText("桃园");
        Activity village = pick(0);
        assertEquals("990101003002", village.getIntent().getStringExtra("code"));

        search.findViewById(R.id.activity_search_ll).performClick();
        ShadowLooper.idleMainLooper();
        pickIn(popup(), 2);
        edit.setText("张大");
        Activity house = pick(0);
        assertEquals("990101001001001", house.getIntent().getStringExtra("housecode"));
        // The title fills in once the household record has loaded, so the card field can be read
        // right after.
        final TextView title = (TextView) house.findViewById(R.id.mytitle);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "张大山".equals(title.getText().toString());
            }
        });
        assertEquals("520101196503120011", ((TextView) house.findViewById(R.id.poor_card)).getText().toString());
        // One history entry for each type searched: town, village and household.
        assertEquals(3, SearchHistoryManager.getInstance(search).getAll().size());

        // Clearing empties both the stored history and the rows on screen.
        Backend.click(search, "清空搜索记录");
        assertEquals("历史记录已清空", ShadowToast.getTextOfLatestToast());
        assertTrue(SearchHistoryManager.getInstance(search).getAll().isEmpty());
        assertTrue(texts(search, R.id.item_popwintext).isEmpty());
    }

    @Test
    public void townDetailShowsItsRecordsVillagesAndPovertyRecords() throws Exception {
        Activity county = open("admin");
        tab(county, 1);
        waitText(county, "东山镇");
        Backend.click(county, "东山镇");
        Activity town = Backend.next();
        // Both name fields are read without waiting, so they must already be filled from what the
        // click passed.
        assertEquals("东山镇", ((TextView) town.findViewById(R.id.tv_namesetting)).getText().toString());
        assertEquals("东山镇", ((TextView) town.findViewById(R.id.mytitle)).getText().toString());
        // Tab 0 holds the town's own records.
        waitIn(town, R.id.tv_project_name, "乡镇概况");
        tab(town, 1);
        waitText(town, "柳树村");
        assertEquals(Arrays.asList("东山村", "柳树村"), texts(town, R.id.tv_villagename));
        // The villages tab hides the add button, while the records on tab 2 show it for admin.
        assertEquals(View.GONE, town.findViewById(R.id.content_add).getVisibility());
        tab(town, 2);
        waitIn(town, R.id.tv_project_name, "产业发展");
        assertEquals(View.VISIBLE, town.findViewById(R.id.content_add).getVisibility());
    }

    @Test
    public void detailScreensOpenedByCodeAloneLoadTheirNames() throws Exception {
        // Started with only a code and scanTag, each detail screen has to fetch its own name
        // before showing it.
        Backend.login("admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TownDetailActivity.class);
        // setup() runs create, start and resume, so the screen's loading has begun when it is
        // returned.
        Activity town = Robolectric.buildActivity(TownDetailActivity.class, intent.putExtra("towncode", "990101002").putExtra("scanTag", "yes")).setup().get();
        waitText(town, "西河乡");
        intent = new Intent(RuntimeEnvironment.getApplication(), VillgeDetailActivity.class);
        Activity village = Robolectric.buildActivity(VillgeDetailActivity.class, intent.putExtra("code", "990101002001").putExtra("scanTag", "yes")).setup().get();
        waitText(village, "河口村");
    }

    @Test
    public void villageDetailShowsItsTabsAndThePieOfPoorTypes() throws Exception {
        Activity type = open("village");
        Backend.click(type, "村");
        Activity list = Backend.next();
        waitText(list, "东山村");
        Backend.click(list, "东山村");
        Activity village = Backend.next();
        waitIn(village, R.id.tv_project_name, "村情介绍");
        tab(village, 1);
        // Tab 1 lists the village's households under a pie chart header.
        waitText(village, "王德福");
        assertEquals(Arrays.asList("张大山", "李秀英", "王德福"), texts(village, R.id.poorlist_tv_name));
        final Activity shown = village;
        // Waits for the pie to be shown with two slices, one for each poor type among the three
        // households.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                PieChartView pie = (PieChartView) shown.findViewById(R.id.poorlist_headview);
                return pie != null && pie.isShown() && pie.getPieChartData().getValues().size() == 2;
            }
        });
        PieChartView pie = (PieChartView) village.findViewById(R.id.poorlist_headview);
        // One of the three households is 一般贫困, giving the label 1/3 = 33.33%.
        assertEquals("一般贫困\n33.33%", new String(pie.getPieChartData().getValues().get(0).getLabelAsChars()));
        ViewGroup recycler = (ViewGroup) village.findViewById(R.id.fragment_townlist);
        // Two refreshes in a row must neither duplicate the rows nor add a second header.
        for (int i = 0; i < 2; i++) {
            pull(recycler);
            waitRows(village, R.id.poorlist_tv_name, 3);
        }
        // Counts the recycler children that are the pie's parent. A refresh that re-added the
        // header would make this 2.
        int headers = 0;
        for (int i = 0; i < recycler.getChildCount(); i++) {
            headers += recycler.getChildAt(i) == pie.getParent() ? 1 : 0;
        }
        assertEquals(1, headers);
        tab(village, 2);
        waitIn(village, R.id.tv_project_name, "精准脱贫");
        tab(village, 3);
        waitIn(village, R.id.tv_project_name, "四好村建设");
    }

    /** A village user's household list (脱贫管理 → 户), then the household's detail. */
    private Activity household(String name) throws Exception {
        Backend.click(open("village"), "户");
        Activity list = Backend.next();
        waitText(list, name);
        Backend.click(list, name);
        return Backend.next();
    }

    @Test
    public void householdDetailShowsHeaderFamilyDialogsAndTabs() throws Exception {
        Activity house = household("张大山");
        // The phone number shows that the record has loaded. The loop then waits for type, place,
        // masked ID, year, relocation status, a family member with her status, and a record title.
        waitText(house, "13800000001");
        for (String s : new String[]{"一般贫困户", "东山镇东山村", "52010119650312****", "2018年脱贫", "非易地搬迁", "陈兰", "已迁出", "家庭基本情况"}) {
            waitText(house, s);
        }
        // After two taps the dialog must still be showing with the right icons, so a second tap
        // does not close or break it.
        for (int i = 0; i < 2; i++) {
            house.findViewById(R.id.poor_shibao).performClick();
            ShadowLooper.idleMainLooper();
        }
        Dialog shibao = ShadowDialog.getLatestDialog();
        assertTrue(shibao.isShowing());
        // Each flag's icon shows its state: ic_tagnochose means unset and ic_tagchoose means set,
        // as stored for this household.
        assertEquals(R.mipmap.ic_tagnochose, resId(shibao, R.id.img_moqi));
        assertEquals(R.mipmap.ic_tagchoose, resId(shibao, R.id.img_zengce));
        house.findViewById(R.id.poor_baiyou).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.mipmap.ic_tagnochose, resId(ShadowDialog.getLatestDialog(), R.id.img_jihsu));
        // The helpers dialog lists each helper's name together with their title.
        house.findViewById(R.id.poor_help).performClick();
        ShadowLooper.idleMainLooper();
        View help = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Backend.text(help, "刘建国") != null && Backend.text(help, "帮扶干部小刘") != null);
        tab(house, 1);
        waitIn(house, R.id.tv_project_name, "已脱贫");
        tab(house, 2);
        waitIn(house, R.id.tv_project_name, "帮扶措施");
    }

    @Test
    public void householdWithoutHelpersSaysSo() throws Exception {
        Activity house = household("王德福");
        waitText(house, "52010119581102****");
        house.findViewById(R.id.poor_help).performClick();
        // The toast is read without idling, so it must be raised during the click itself instead
        // of opening a dialog.
        assertEquals("暂无帮扶人", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listWithARevokedLoginGoesBackToLogin() throws Exception {
        Activity type = open("townview");
        Backend.click(type, "乡镇");
        Activity list = Backend.next();
        waitText(list, "东山镇");
        // After the user is revoked, the answer to the next refresh must start LoginActivity and
        // finish the list.
        backend.server.store().revokeUser(backend.server.store().user("townview").get("id").toString());
        pull(list.findViewById(R.id.recycle_acitity));
        assertTrue(Backend.next() instanceof LoginActivity);
        assertTrue(list.isFinishing());
    }

    // ---- helpers

    /** Logs the user in and taps 脱贫管理 on the home grid. */
    private static Activity open(String user) throws Exception {
        // Backend.login returns the home screen that the grid click is made on.
        Activity main = Backend.login(user);
        Backend.click(main, "脱贫管理");
        return Backend.next();
    }

    /**
     * Builds a row from alternating key and value strings, keeping insertion order. An odd count
     * throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> row(String... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * Selecting the tab queues its page switch on the main looper, which is idled so the switch is
     * applied before returning.
     */
    private static void tab(Activity a, int i) {
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(i).select();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Polls until Backend.text finds this text anywhere in the window.
     */
    private static void waitText(final Activity a, final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(a.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /**
     * Idles 400 ms on every poll so delayed posts run. The exact count match catches rows that are
     * missing as well as rows that are duplicated.
     */
    private static void waitRows(final Activity a, final int id, final int n) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
                return texts(a, id).size() == n;
            }
        });
    }

    /**
     * Polls until some shown view with this id holds the text.
     */
    private static void waitIn(final Activity a, final int id, final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return texts(a, id).contains(text);
            }
        });
    }

    /**
     * Only the latest toast is compared, so a later toast hides an earlier match.
     */
    private static void waitToast(final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The shown texts of the views with this id, in layout order. */
    private static List<String> texts(Activity a, int id) {
        // Returns an empty list when no shown view has the id.
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        return out;
    }

    /**
     * Walks the tree depth-first in pre-order, so rows come in child order. isShown also excludes
     * views with a hidden ancestor, such as the pages of unselected tabs.
     */
    private static void collect(View v, int id, List<String> out) {
        // The TextView check lets ids shared by non-text views pass silently.
        if (v.getId() == id && v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /**
     * Robolectric records which resource a drawable was created from. This reads that record for
     * the ImageView in the dialog, so the icon shown can be compared with R.mipmap ids.
     */
    private static int resId(Dialog d, int id) {
        return shadowOf(((ImageView) d.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A finger drawn over the view from one height to another, slowly enough not to fling. */
    private static void drag(View v, float fromY, float toY) {
        // All events share one down time t. Ten moves come 100 ms apart, at x = 100, for a total
        // of one second.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Step i places the finger at fromY + (toY - fromY) * i / 10. For pull, that is 10 +
            // 59 * i, reaching 600 at i = 10.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        // The up event comes a full second after the last move and at the same y, so almost no
        // velocity is left for a fling.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 100, toY, 0));
        // Idling lets the list act on the gesture, starting a refresh or a load-more.
        ShadowLooper.idleMainLooper();
    }

    private static void pull(View list) {
        // Moving downward from the top edge pulls to refresh.
        drag(list, 10, 600);
    }

    private static void dragUp(View list) {
        // Moving upward over most of the height scrolls to the end, where load-more starts.
        drag(list, 1000, 10);
    }

    private static PopupWindow popup() {
        // Dismissed popups still count as latest, hence the isShowing check that turns them into
        // null.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    private static void pickIn(PopupWindow p, int position) {
        ListView l = (ListView) p.getContentView();
        // The row view is built through the adapter and clicked as a tap would be, with its id
        // equal to its position.
        l.performItemClick(l.getAdapter().getView(position, null, l), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** Waits for the result popup and taps its row, returning the screen it opens. */
    private static Activity pick(final int position) throws Exception {
        // Waits until a popup is showing whose content is a ListView, which is how the results are
        // told apart from other popups.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return popup() != null && popup().getContentView() instanceof ListView;
            }
        });
        pickIn(popup(), position);
        return Backend.next();
    }
}
