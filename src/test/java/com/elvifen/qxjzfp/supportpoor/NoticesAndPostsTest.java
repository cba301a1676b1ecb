/*
 * Covers the notice list and the user's own posts, two tabbed screens reached from 个人中心, plus an
 * expired session on the notice list. Each tab is a fragment taken from the screen's
 * FragmentPagerAdapter by page. waitFor polls until that fragment's view exists and shows a text,
 * and rows counts its list items. Counts are written as data rows plus 2. Server-side effects are
 * then checked through the store: notice_reads rows after a notice is opened, and the status of a
 * deleted record.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.supportpoor.project_news.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoticesAndPostsTest {
    @Rule
    public Backend backend = new Backend();

    /** 通知公告: all and unread notices; a tapped notice opens its page, which marks it read, and the 已读 tab then lists it. */
    @Test
    public void noticesReadOneMovesToRead() throws Exception {
        NoticeActivity notices = open("admin", "通知公告");
        Fragment all = page(notices, 0), unread = page(notices, 1);
        waitFor(all, "平台维护通知");
        waitFor(unread, "端午节放假安排");
        // 3 notices in all and 2 unread, each count with the 2 extra rows.
        assertEquals(3 + 2, rows(all));
        assertEquals(2 + 2, rows(unread));
        assertNotNull(Backend.text(all.getView(), "扶贫局通知"));
        // This notice is listed under all but not under unread.
        assertNull(Backend.text(unread.getView(), "关于开展脱贫攻坚督查的通知"));

        Backend.click(notices, "平台维护通知");
        WebViewActivity web = Backend.next();
        // The WebView's last URL carries the notice id and type as query parameters.
        Uri url = Uri.parse(shadowOf((WebView) web.findViewById(R.id.webview_dynamic)).getLastLoadedUrl());
        assertEquals("2", url.getQueryParameter("id"));
        assertEquals("2", url.getQueryParameter("type"));
        // The shadow WebView fetches nothing, so the test requests the same path and query from
        // the server itself. That request is what records the read.
        new URL(backend.server.baseUrl() + url.getEncodedPath() + "?" + url.getEncodedQuery()).openStream().close();
        // admin now has 2 notice_reads rows: the one seeded before plus this notice.
        assertEquals(2, backend.server.store().where("notice_reads", "user_id", "1").size());

        ((TabLayout) notices.findViewById(R.id.project_tab)).getTabAt(2).select();
        // Tab 2's fragment loads once the tab is selected.
        Fragment read = page(notices, 2);
        waitFor(read, "平台维护通知");
        assertEquals(2 + 2, rows(read));
    }

    /** A rejected session ("203") on the notice list clears the login and goes back to the login screen. */
    @Test
    public void noticesWithExpiredSessionGoToLogin() throws Exception {
        Activity main = Backend.login("admin");
        backend.server.store().revokeUser("1");
        Backend.click(main, "个人中心");
        Activity center = Backend.next();
        Backend.click(center, "通知公告");
        Activity notices = Backend.next();
        // The notice screen opens first, then itself starts the login screen and finishes.
        assertTrue(Backend.next() instanceof LoginActivity);
        assertTrue(notices.isFinishing());
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("sp_login", 0).getString("access_token", ""));
    }

    /** 我发布的: the user's records by status; long-press, confirm, and the record is removed and listed under 已删除. */
    @Test
    public void myPostsDeleteByLongPress() throws Exception {
        MinePublishActivity posts = open("village", "我发布的");
        // Tab 0 holds all 6 of the village user's records, and tab 1 holds the one that is
        // waiting.
        Fragment all = page(posts, 0), waiting = page(posts, 1);
        waitFor(all, "走访记录");
        waitFor(waiting, "走访记录");
        assertEquals(6 + 2, rows(all));
        assertEquals(1 + 2, rows(waiting));

        // Climbs from the text to the row that is a direct child of the RecyclerView, since the
        // long press is handled on the row.
        View row = Backend.text(all.getView(), "家庭收入");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("您确定要删除此项目？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Fragment list = all;
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the toast and the shorter list, 5 records plus 2.
                return "删除成功".equals(ShadowToast.getTextOfLatestToast()) && rows(list) == 5 + 2;
            }
        });
        assertNull(Backend.text(all.getView(), "家庭收入"));
        // Deleting changes the record's status instead of removing it: record 10 is still in the
        // store with status 127.
        Map<String, Object> record = backend.server.store().find("detailed", "id", "10");
        assertEquals("127", record.get("status"));

        ((TabLayout) posts.findViewById(R.id.project_tab)).getTabAt(4).select();
        waitFor(page(posts, 4), "家庭收入");
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(String user, String row) throws Exception {
        Activity main = Backend.login(user);
        Backend.click(main, "个人中心");
        Activity center = Backend.next();
        Backend.click(center, row);
        return Backend.next();
    }

    private static Fragment page(Activity activity, int position) {
        // Casts the pager's adapter and asks it for the fragment at this position.
        return ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter())
                .getItem(position);
    }

    private static void waitFor(final Fragment page, final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The view is null until the fragment is created, so it is checked before
                // searching.
                return page.getView() != null && Backend.text(page.getView(), text) != null;
            }
        });
    }

    /** The list's rows, with its refresh header and load-more footer. */
    private static int rows(Fragment page) {
        // Throws NullPointerException if the fragment's view does not exist yet. Callers wait with
        // waitFor first.
        return ((RecyclerView) page.getView().findViewById(R.id.recycle_layout)).getAdapter().getItemCount();
    }
}
