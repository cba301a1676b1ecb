/*
 * Drives screens that no other screen starts: each is built with Robolectric from an explicit
 * intent, with string extras where the screen reads them. The test then follows the screen's
 * tiles, rows, dialogs and searches into the screens they open. It checks both the text shown and
 * the rows in the test server's store. The Backend rule supplies that server, and logIn runs
 * before every test so each screen's requests carry an admin session. Waiting is done by polling
 * through await and shown, because the screens' replies are not there at once; settle covers
 * replies that change nothing visible.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.service.LocationService;
import com.elvifen.qxjzfp.supportpoor.project_221.ProjectListActivity;
import com.elvifen.qxjzfp.supportpoor.project_cunwuyou.VillageWuyouActivity;
import com.elvifen.qxjzfp.supportpoor.project_sanyou.SanyouActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import qxjzfp.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens that nothing in the app starts, each started with an intent as Android would, then through its own links. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrphanScreensTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Taken from the rule's server so tests can count and look up the rows that the screens'
     * requests added or removed.
     */
    private Store store;

    @Before
    public void logIn() throws Exception {
        store = backend.server.store();
        // Every screen here is started directly, skipping the login screen, so the session has to
        // exist before any start call.
        Backend.login("admin");
    }

    /**
     * Walks the old home screen: it waits for the banner's two pages, checks the title of the
     * second, opens the drawer and taps three tiles. It then logs out through the drawer's exit
     * item and its confirm dialog.
     */
    @Test
    public void oldHomeShowsBannerDrawerAndOpensItsTiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = start(HomeActivity.class);
        // The banner widget wraps a ViewPager as its first child; the test pages that inner pager
        // directly.
        final ViewPager banner = (ViewPager) ((ViewGroup) home.findViewById(R.id.convenientBanner)).getChildAt(0);
        // The banner's adapter may be missing until its data arrives, so the poll checks for a
        // non-null adapter as well as a count of 2 before paging.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == 2;
            }
        });
        banner.setCurrentItem(1);
        assertEquals("产业扶贫 带富一方", ((TextView) home.findViewById(R.id.home_title)).getText().toString());
        home.findViewById(R.id.iv_home_back).performClick();
        assertEquals("县管理员", ((TextView) home.findViewById(R.id.nav_name)).getText().toString());

        home.findViewById(R.id.ll_poor_object).performClick();
        // getNextStartedActivity pops each intent it returns, so each tile's check sees only the
        // screen that tile started.
        assertEquals(CountyActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The camera permission is granted first; after that, the scan tile is expected to start
        // ScanActivity.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.img_homescanview).performClick();
        assertEquals(ScanActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The rank tile opens a project list; tapping one project must open details that show its
        // amount.
        home.findViewById(R.id.ll_rank).performClick();
        Activity industry = Backend.next();
        shown(industry, "河口村桥梁加固");
        Backend.click(industry, "东山村通组路硬化");
        Activity details = Backend.next();
        shown(details, "45.6万");

        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_exit, 0);
        // After confirming exit, 500 ms of main-looper time runs the delayed work. Only then must
        // the login screen have started and the stored access token be empty.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(Backend.next() instanceof LoginActivity);
        assertEquals("", app.getSharedPreferences("sp_login", Context.MODE_PRIVATE).getString("access_token", ""));
    }

    /**
     * Follows special funds from the type list through a fund list and a project list into one
     * project's details. It then adds a progress entry and deletes it, checking the store after
     * each step.
     */
    @Test
    public void specialFundsFromTypeToProjectProgress() throws Exception {
        Activity types = start(ProjectTypeListActivity.class);
        shown(types, "行业扶贫资金");
        Backend.click(types, "行业扶贫资金");
        Activity funds = Backend.next();
        shown(funds, "2018年交通行业扶贫资金");
        // Only funds of the tapped type are listed, so a fund title from another type must be
        // absent.
        assertNull(Backend.text(funds.getWindow().getDecorView(), "2018年镇级专项扶贫资金工程"));
        Backend.click(funds, "2018年交通行业扶贫资金");
        Activity projects = Backend.next();
        shown(projects, "石桥村公路养护");
        assertNull(Backend.text(projects.getWindow().getDecorView(), "东山村通组路硬化"));
        // The search must drop rows that lack the query: the road-maintenance row has to go before
        // the bridge project is tapped.
        search(projects, "桥梁");
        await(projects, "石桥村公路养护", false);
        Backend.click(projects, "河口村桥梁加固");

        ProjectDetailsActivity details = Backend.next();
        shown(details, "桥墩加固");
        ((TabLayout) details.findViewById(R.id.project_tab)).getTabAt(1).select();
        details.findViewById(R.id.content_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Activity upload = Backend.next();
        ((EditText) upload.findViewById(R.id.edt_decires_update)).setText("桥墩钢筋绑扎完成");
        upload.findViewById(R.id.right_update).performClick();
        shown(details, "桥墩钢筋绑扎完成");
        // Progress rows are keyed by detailed_project_id, and the opened project's rows are
        // counted under "5"; one row shows the upload reached the server.
        assertEquals(1, store.where("progress", "detailed_project_id", "5").size());

        // A long press on the entry plus the positive button deletes it on the server too, leaving
        // no progress rows for the project.
        longClick(details, "桥墩钢筋绑扎完成");
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(details, "桥墩钢筋绑扎完成", false);
        assertEquals(0, store.where("progress", "detailed_project_id", "5").size());
    }

    /**
     * Village allocations are started for project_id 1 with is_house 0. Rows outside that fund are
     * absent, the search narrows the list, and a village's row opens only its own sub-projects.
     */
    @Test
    public void villageAllocationsOpenTheFundsSubProjects() throws Exception {
        Activity items = start(ProjectItemActivity.class, "project_id", "1", "is_house", "0");
        shown(items, "西河乡河口村");
        assertNull(Backend.text(items.getWindow().getDecorView(), "南坪镇桃园村"));
        search(items, "东山");
        await(items, "西河乡河口村", false);
        Backend.click(items, "东山镇东山村");
        Activity projects = Backend.next();
        shown(projects, "河口村人饮工程");
        assertNull(Backend.text(projects.getWindow().getDecorView(), "桃园村茶叶基地"));
    }

    /**
     * The old household detail rejects an empty income dialog, adds one income, then deletes
     * another by long press.
     */
    @Test
    public void oldHouseholdDetailAddsListsAndDeletesIncome() throws Exception {
        Activity detail = start(PoordetailsActivity.class, "housecode", "990101001001001");
        shown(detail, "张大山");
        shown(detail, "2016");
        detail.findViewById(R.id.layout_ll_addmoney).performClick();
        // The dialog caught here is filled in after the second tap, so the screen must show the
        // same dialog object each time.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The looper is idled so the toast posted by the empty submit is recorded before it is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.layout_ll_addmoney).performClick();
        ((EditText) dialog.findViewById(R.id.dailog_edt_money)).setText("4000");
        ((EditText) dialog.findViewById(R.id.dailog_edt_year)).setText("2018");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(detail, "2018");
        // Three incomes for the house after one add means the household already had two, the shown
        // 2016 one among them.
        assertEquals(3, store.where("incomes", "house_code", "990101001001001").size());

        longClick(detail, "2016");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(detail, "2016", false);
        // The 2016 income is stored under id 1, so its row must be gone from the store.
        assertNull(store.find("incomes", "id", "1"));
    }

    /**
     * Help types open their pairs list, which asks for further pages on an idle scroll. Searches
     * by name either narrow the list or raise a no-data toast.
     */
    @Test
    public void helpTypesOpenPairsWithSearch() throws Exception {
        Activity types = start(PoorHelpActivity.class);
        shown(types, "部门帮扶");
        Backend.click(types, "部门帮扶");
        Activity pairs = Backend.next();
        shown(pairs, "部门帮扶");
        shown(pairs, "杨帆");
        XRecyclerView list = (XRecyclerView) pairs.findViewById(R.id.recycleview);
        // An idle scroll state makes the list ask for its next page; settle lets that reply land,
        // since an empty page changes nothing to wait for.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        settle();
        // refresh header + the 3 pairs + footer: the next page adds none
        assertEquals(5, list.getAdapter().getItemCount());
        search(pairs, "刘建国");
        await(pairs, "杨帆", false);
        shown(pairs, "东山镇-东山村");
        // A name with no pair must raise the no-data toast and also clear the earlier result from
        // the list.
        search(pairs, "黄志远");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "未查询到数据!".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        await(pairs, "刘建国", false);
    }

    /**
     * The towns page loads three towns, and a pull-to-refresh must replace them rather than add
     * them again.
     */
    @Test
    public void rankingsOfTownsAndVillagesRefreshWithoutRepeats() throws Exception {
        Activity rank = start(RankActivity.class);
        shown(rank, "石桥村");
        // The pager adapter's first item is the towns fragment; its view holds the list that the
        // poll and the drag act on.
        final XRecyclerView towns = (XRecyclerView) ((FragmentPagerAdapter) ((ViewPager) rank.findViewById(R.id.viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recycle_layout);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // refresh header + 3 towns + footer
                return towns.getAdapter().getItemCount() == 5;
            }
        });
        // Down at y 0, a move to y 1000 and up at y 1000 drag the refresh header open, which
        // starts a refresh.
        towns.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        towns.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 1000, 0));
        towns.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 1000, 0));
        settle();
        // Still 5 items after the refresh has settled, so the three towns were replaced rather
        // than appended.
        assertEquals(5, towns.getAdapter().getItemCount());
        shown(rank, "南坪镇");
    }

    /**
     * SanyouActivity's list and details, VillageWuyouActivity, ProjectListActivity,
     * ReducePoorActivity and BankPoorActivity are each started directly. Each is checked for a
     * figure or title its data should produce.
     */
    @Test
    public void oldTablesListAndOpenTheirDetails() throws Exception {
        Activity sanyou = start(SanyouActivity.class);
        View town = Backend.text(shown(sanyou, "东山镇").getWindow().getDecorView(), "东山镇");
        // Climbs from the town's name label to the row that holds the flag images, since the label
        // itself has no such child.
        while (town.findViewById(R.id.img_sanyou_fuwu) == null) {
            town = (View) town.getParent();
        }
        // 东山镇: school 红旗, service centre 绿旗
        assertEquals(R.mipmap.ic_greenflag, flag(town, R.id.img_sanyou_fuwu));
        Backend.click(sanyou, "东山镇");
        Activity details = shown(Backend.next(), "已脱贫户数:40");
        // The details screen must show the same two flags as the list row.
        assertEquals(R.mipmap.ic_redflag, flag(details.getWindow().getDecorView(), R.id.img_sanyou_school));
        assertEquals(R.mipmap.ic_greenflag, flag(details.getWindow().getDecorView(), R.id.img_sanyou_fuwu));
        Activity wuyou = start(VillageWuyouActivity.class);
        Backend.click(shown(wuyou, "柳树村"), "柳树村");
        shown(Backend.next(), "村五有详情");
        Activity p221 = start(ProjectListActivity.class);
        Backend.click(shown(p221, "交通扶贫"), "交通扶贫");
        shown(Backend.next(), "专项计划内容:通组路12公里");
        shown(start(ReducePoorActivity.class), "计划减贫人口:85");
        shown(start(BankPoorActivity.class), "发放金额(万元):125.00");
    }

    /**
     * Registration: the avatar tap, the gallery choice, a picked image and then a cropped bitmap
     * must set that bitmap on the avatar view. Submitting then shows the expected toast.
     */
    @Test
    public void oldRegisterTakesAvatarFromGallery() throws Exception {
        RegistActivity regist = start(RegistActivity.class);
        regist.findViewById(R.id.regist_imghead).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img).performClick();
        Intent pick = shadowOf(regist).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(regist).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // The picked image's uri must be passed on unchanged in the crop request.
        Intent crop = shadowOf(regist).getNextStartedActivityForResult().intent;
        assertEquals("content://media/external/images/media/7", crop.getDataString());
        Bitmap avatar = Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888);
        shadowOf(regist).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", avatar));
        // assertSame: the view must hold the very bitmap from the crop result's data extra.
        assertSame(avatar, ((BitmapDrawable) ((ImageView) regist.findViewById(R.id.regist_imghead)).getDrawable()).getBitmap());

        regist.findViewById(R.id.login_bt_submit).performClick();
        assertEquals("注册待审核", ShadowToast.getTextOfLatestToast());
    }

    /**
     * TestActivity binds to LocationService and prints the latest fix. Here the binding is routed
     * to the service built in this test, so simulated GPS updates reach it.
     */
    @Test
    public void locationTestShowsTheServicesFix() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationService service = Robolectric.buildService(LocationService.class).create().get();
        // Registers this service's own binder for its component name, so the screen's bindService
        // connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class), service.onBind(null));
        final TestActivity test = start(TestActivity.class);
        final Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.5);
        fix.setLongitude(106.75);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated inside the poll, again on each round, so an update still arrives if
        // the service starts listening late. The text must then contain both coordinates.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
                return ((TextView) test.findViewById(R.id.testview)).getText().toString().contains("latitude: 30.5\nlongitude: 106.75");
            }
        });
    }

    /**
     * Gives the resource id the flag's drawable was created from, so flag colours are compared as
     * mipmap ids.
     */
    private static int flag(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Extras come as name, value pairs: start(X, "project_id", "1") puts project_id = "1". An odd
     * count fails at extras[i + 1] on the last name.
     */
    private static <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // and its first requests are sent when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the text is shown (or gone), then returns the activity. */
    private static Activity await(final Activity activity, final String text, final boolean shown) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Comparing presence with shown lets one poll wait for the text to appear (true)
                // or to disappear (false).
                return (Backend.text(activity.getWindow().getDecorView(), text) != null) == shown;
            }
        });
        return activity;
    }

    private static Activity shown(Activity activity, String text) throws Exception {
        return await(activity, text, true);
    }

    /** Runs the main looper for a second, for replies that change nothing a test could wait for. */
    private static void settle() throws Exception {
        // 50 rounds of idling with a 20 ms sleep give about a second for replies to arrive and be
        // run.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private static void search(Activity activity, String query) {
        // The search box's first child is the text field and its third child is the search button.
        ViewGroup box = (ViewGroup) activity.findViewById(R.id.customSearchView);
        ((EditText) box.getChildAt(0)).setText(query);
        box.getChildAt(2).performClick();
    }

    private static void longClick(Activity activity, String text) {
        View v = Backend.text(activity.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        // Climbs from the text view to its first long-clickable ancestor, so the text must sit
        // inside a long-clickable view.
        while (!v.isLongClickable()) {
            v = (View) v.getParent();
        }
        v.performLongClick();
        // Idled so the confirm dialog opened by the long press exists before the test reads it.
        ShadowLooper.idleMainLooper();
    }
}
