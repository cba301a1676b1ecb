/*
 * Drives the thematic modules reached from the home grid under Robolectric against the Backend
 * rule's store: 社会扶贫, 易地扶贫搬迁, 农民夜校, 活动平台, 产业扶贫, 1+N战役 and 扫一扫. Each test logs in as a user, clicks
 * a grid label, takes the started activity from Backend.next() and polls with see(), which waits
 * for a shown TextView whose trimmed text matches. Differences between roles are checked through
 * whether content_add is shown, which categories appear, or which scanned codes are accepted.
 * Upload choices are checked on the Intent that the chooser dialog's item starts.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.supportpoor.project_active.ActiveDetailsActivity;
import com.elvifen.qxjzfp.supportpoor.project_move.PoorMoveDetailsActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThematicModulesTest {
    /**
     * Each test gets a fresh rule, so store edits such as revoking a user or clearing rows stay
     * inside one test.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void socialHelpListsProjectsByTypeAndOpensTheirRecords() throws Exception {
        Backend.click(Backend.login("admin"), "社会扶贫");
        Activity heart = Backend.next();
        see(heart, "东山村通组路");
        // The project's amount appears as its own text in the row.
        see(heart, "12万元");
        ((TabLayout) heart.findViewById(R.id.project_tab)).getTabAt(1).select();
        see(heart, "柳树村便民桥");
        ((TabLayout) heart.findViewById(R.id.project_tab)).getTabAt(0).select();
        Backend.click(heart, "东山村通组路");
        Activity content = Backend.next();
        assertTrue(content instanceof HeartContentActivity);
        see(content, "通村路开工");
        // Admin sees the upload button on a project's record screen, whereas the helper test below
        // sees it hidden.
        assertTrue(content.findViewById(R.id.content_add).isShown());
    }

    @Test
    public void socialHelpOffersNoUploadToAHelper() throws Exception {
        Backend.click(Backend.login("helper"), "社会扶贫");
        Activity heart = Backend.next();
        see(heart, "东山村通组路");
        Backend.click(heart, "东山村通组路");
        assertFalse(Backend.next().findViewById(R.id.content_add).isShown());
    }

    @Test
    public void relocationShowsMapsAndHouseholdsWithTheirRecords() throws Exception {
        Backend.click(Backend.login("admin"), "易地扶贫搬迁");
        Activity move = Backend.next();
        Backend.click(move, "安置分布图");
        Activity maps = Backend.next();
        // The library reports a source width of 0 until the image is decoded, so this waits for
        // the map to load.
        final SubsamplingScaleImageView image = (SubsamplingScaleImageView) maps.findViewById(R.id.big_image);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return image.getSWidth() > 0;
            }
        });
        ((TabLayout) maps.findViewById(R.id.project_tab)).getTabAt(1).select();
        // Selecting tab 1 moves the pager with it.
        assertEquals(1, ((ViewPager) maps.findViewById(R.id.viewPager)).getCurrentItem());

        Backend.click(move, "贫困户");
        final Activity list = Backend.next();
        see(list, "李秀英");
        see(list, "赵春生");
        ((EditText) ((ViewGroup) list.findViewById(R.id.customSearchView)).getChildAt(0)).setText("李");
        ((ViewGroup) list.findViewById(R.id.customSearchView)).getChildAt(2).performClick();
        // The filter applies asynchronously, so the test waits until the row that does not match
        // is gone.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return find(list.getWindow().getDecorView(), "赵春生") == null;
            }
        });
        Backend.click(list, "李秀英");
        Activity detail = Backend.next();
        see(detail, "搬迁中");
        see(detail, "实施年度:2018年");
        see(detail, "原住房为危房。");
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        see(detail, "安置房主体完工。");
        detail.findViewById(R.id.activity_pordetail_add).performClick();
        // Item 1 of the chooser picks video. The upload intent must carry group 2 and codetypeTag
        // 15 for this household's records.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadVideoActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("2", upload.getStringExtra("group"));
        assertEquals("15", upload.getStringExtra("codetypeTag"));
    }

    @Test
    public void relocationHouseholdOfAnExpiredSessionGoesToLogin() throws Exception {
        Backend.click(Backend.login("admin"), "易地扶贫搬迁");
        Activity move = Backend.next();
        Backend.click(move, "贫困户");
        Activity list = Backend.next();
        see(list, "李秀英");
        // This test relies on id "1" being admin's id in the store.
        backend.server.store().revokeUser("1");
        Backend.click(list, "李秀英");
        // The detail screen starts first, and the answer to its request then starts the login
        // screen.
        assertTrue(Backend.next() instanceof PoorMoveDetailsActivity);
        assertTrue(Backend.next() instanceof LoginActivity);
        // the household's own answer too has come and gone by then
        final long until = System.currentTimeMillis() + 1000;
        // The wait is polled on wall-clock time rather than looper time, so it lasts a real
        // second.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() > until;
            }
        });
    }

    @Test
    public void activityPlatformsListCategoriesAndOpenACard() throws Exception {
        Activity main = Backend.login("admin");
        Backend.click(main, "农民夜校");
        Activity school = Backend.next();
        // The night-school screen shows no category tabs.
        assertFalse(school.findViewById(R.id.project_tab).isShown());
        see(school, "夜校开课");
        Backend.click(main, "活动平台");
        Activity active = Backend.next();
        TabLayout tabs = (TabLayout) active.findViewById(R.id.project_tab);
        // Admin sees all six categories, whereas poster2 below sees only two.
        assertEquals(6, tabs.getTabCount());
        see(active, "干部进村入户开展干群一家亲活动。");
        see(active, "开展廉洁教育专题讲座。");
        assertTrue(active.findViewById(R.id.content_add).isShown());
        // Tab 4 holds the lecture, and its details page names 廉洁大教育 as the category.
        tabs.getTabAt(4).select();
        Backend.click(active, "开展廉洁教育专题讲座。");
        Activity details = Backend.next();
        assertTrue(details instanceof ActiveDetailsActivity);
        see(details, "廉洁大教育");
        see(details, "开展廉洁教育专题讲座。");
    }

    @Test
    public void activityPosterSeesOnlyTheCategoriesOfItsRole() throws Exception {
        Backend.click(Backend.login("poster2"), "活动平台");
        Activity active = Backend.next();
        TabLayout tabs = (TabLayout) active.findViewById(R.id.project_tab);
        // poster2 sees only 廉洁大教育 and 作风大整顿, in that order.
        assertEquals(2, tabs.getTabCount());
        assertEquals("廉洁大教育", tabs.getTabAt(0).getText().toString());
        assertEquals("作风大整顿", tabs.getTabAt(1).getText().toString());
        see(active, "开展廉洁教育专题讲座。");
        // An item from a category outside this role must not appear.
        assertNull(find(active.getWindow().getDecorView(), "干部进村入户开展干群一家亲活动。"));
    }

    @Test
    public void industryShowsPlansAndTheWorkshopRecords() throws Exception {
        Backend.click(Backend.login("admin"), "产业扶贫");
        Activity industry = Backend.next();
        final SubsamplingScaleImageView image = (SubsamplingScaleImageView) industry.findViewById(R.id.big_image);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return image.getSWidth() > 0;
            }
        });
        // The upload button is hidden on the map tab. Tab 2 holds the workshop records, where
        // admin gets it.
        assertFalse(industry.findViewById(R.id.content_add).isShown());
        ((TabLayout) industry.findViewById(R.id.project_tab)).getTabAt(2).select();
        see(industry, "扶贫车间投产");
        industry.findViewById(R.id.content_add).performClick();
        // Item 0 picks pictures, which opens UploadPicActivity with codetypeTag 10.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UploadPicActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals("10", upload.getStringExtra("codetypeTag"));
    }

    @Test
    public void industryOffersNoUploadToACountyViewer() throws Exception {
        Backend.click(Backend.login("viewer"), "产业扶贫");
        Activity industry = Backend.next();
        assertFalse(industry.findViewById(R.id.content_add).isShown());
        ((TabLayout) industry.findViewById(R.id.project_tab)).getTabAt(2).select();
        see(industry, "扶贫车间投产");
        // For the county viewer the button stays hidden even on the records tab.
        assertFalse(industry.findViewById(R.id.content_add).isShown());
    }

    @Test
    public void onePlusNWithoutAPlanSaysSo() throws Exception {
        // With no 1+N rows in the store, the screen shows a placeholder instead of a plan.
        backend.server.store().rows("onen").clear();
        Backend.click(Backend.login("admin"), "1+N战役");
        see(Backend.next(), "暂未设置");
    }

    @Test
    public void onePlusNShowsThePlanAndEachCampaignsWork() throws Exception {
        Backend.click(Backend.login("admin"), "1+N战役");
        Activity onen = Backend.next();
        see(onen, "东山片区1+N战役");
        // The plan header gives the campaign count as text.
        see(onen, "3大战役");
        Backend.click(onen, "产业配套");
        Activity details = Backend.next();
        see(details, "配套茶园500亩。");
        ((TabLayout) details.findViewById(R.id.project_tab)).getTabAt(1).select();
        see(details, "第二子战役产业配套建设启动。");
        // Tab 1 lists only the second sub-campaign's work, so the first one's record must be
        // absent.
        assertNull(find(details.getWindow().getDecorView(), "第一子战役建设进度过半。"));
        details.findViewById(R.id.content_add).performClick();
        // From this details screen, item 0 starts an upload with group 2 and codetypeTag 16.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("2", upload.getStringExtra("group"));
        assertEquals("16", upload.getStringExtra("codetypeTag"));
    }

    @Test
    public void scanOpensTheHouseholdOfItsCodeAndRefusesOtherCodes() throws Exception {
        Backend.click(Backend.login("admin"), "扫一扫");
        ScanActivity scan = Backend.next();
        // A URL that is not one of the app's QR paths is refused with a toast asking for the
        // proper code, and nothing opens.
        scan.handleResult(new Result("http://other.example/qrcode?id=1", null, null, BarcodeFormat.QR_CODE));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请扫描"));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("专属二维码"));
        // A house URL carrying a household code opens that household's detail screen.
        scan.handleResult(new Result("http://app.example/qrcode/house?id=990101001001001", null, null, BarcodeFormat.QR_CODE));
        Activity house = Backend.next();
        assertTrue(house instanceof PoorListDetailActivity);
        see(house, "13800000001");
        see(house, "东山镇东山村");
    }

    @Test
    public void scanRefusesATownCodeToAVillageUser() throws Exception {
        Backend.click(Backend.login("village"), "扫一扫");
        ScanActivity scan = Backend.next();
        // A town code is refused to a village user and starts nothing, while a village code in the
        // same scanner is accepted.
        scan.handleResult(new Result("http://app.example/qrcode/town?id=990101001", null, null, BarcodeFormat.QR_CODE));
        assertEquals("权限不够，无法查看", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        scan.handleResult(new Result("http://app.example/qrcode/village?id=990101001001", null, null, BarcodeFormat.QR_CODE));
        see(Backend.next(), "东山村");
    }

    /** Waits until a view showing this text is on the screen. */
    private static void see(final Activity activity, final String text) throws Exception {
        // Polls until find() locates the text in the current window.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** The shown text view whose text, trimmed (rich text ends in line breaks), is this text. */
    private static View find(View root, String text) {
        // The text must equal the whole trimmed text, not part of it, and hidden views do not
        // count.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim()) && root.isShown()) {
            return root;
        }
        // Non-group views fail the loop condition at once. Groups are searched depth-first, and
        // the first match in pre-order is returned.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
