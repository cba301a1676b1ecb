package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.entity.FavoriteBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class FollowsTest {
    @Rule
    public Backend backend = new Backend();

    private static void toast(final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * Polls until some view under the screen's window shows the text. It is used before taps
     * because lists fill in only after a reply.
     */
    private static void shows(final Activity activity, final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** Waits until the screen shows the text, then taps it and returns the screen that opens. */
    private static Activity open(Activity from, String text) throws Exception {
        shows(from, text);
        Backend.click(from, text);
        return Backend.next();
    }

    /**
     * True when any favorites row for this object code belongs to userId. Ids are compared as
     * strings, for example "3" for the town user.
     */
    private boolean followed(String userId, String code) {
        for (Map<String, Object> f : backend.server.store().where("favorites", "object_code", code)) {
            if (userId.equals(f.get("user_id"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for the code in the local FavoriteManager store, independent of the server.
     */
    private static boolean saved(Activity a, String code) {
        for (FavoriteBean b : FavoriteManager.getInstance(a).getAll()) {
            if (code.equals(b.getObject_code())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void heartFollowsAndUnfollowsTown() throws Exception {
        // The town user walks through 脱贫管理, 乡镇 and 东山镇 to reach the town page.
        Activity town = open(open(open(Backend.login("town"), "脱贫管理"), "乡镇"), "东山镇");
        TextView heart = (TextView) town.findViewById(R.id.image_heart);
        assertEquals("+关注", heart.getText().toString());
        // The test waits for the toast before reading the label, since both change only after the
        // reply.
        heart.performClick();
        toast("关注成功");
        assertEquals("已关注", heart.getText().toString());
        // The town login is user 3 in the store, and 990101001 is the town's object code.
        assertEquals(true, followed("3", "990101001"));
        assertEquals(true, saved(town, "990101001"));
        // The second tap unfollows, and must remove the follow both on the server and locally.
        heart.performClick();
        toast("取消了关注");
        assertEquals("+关注", heart.getText().toString());
        assertEquals(false, followed("3", "990101001"));
        assertEquals(false, saved(town, "990101001"));
    }

    @Test
    public void heartWithoutServerTellsToCheckNetwork() throws Exception {
        Activity village = open(open(open(Backend.login("village"), "脱贫管理"), "村"), "东山村");
        // Requests go to the failing address from here on, so the tap shows the network toast at
        // once and the label stays +关注.
        System.setProperty("qxjzfp.server", "http://127.0.0.1:1");
        Backend.click(village, "+关注");
        assertEquals("关注失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals("+关注", ((TextView) village.findViewById(R.id.image_heart)).getText().toString());
    }

    @Test
    public void myFollowsListsUnfollowsAndOpens() throws Exception {
        Activity follows = open(open(Backend.login("admin"), "个人中心"), "我的关注");
        // Waiting for a household row first, then the town and village rows must be present as
        // well.
        shows(follows, "张大山");
        View root = follows.getWindow().getDecorView();
        assertNotNull(Backend.text(root, "东山镇"));
        assertNotNull(Backend.text(root, "东山村"));
        assertNotNull(Backend.text(root, "东山镇-东山村"));
        // Climbs from the label to the view that is a direct child of the RecyclerView, so the
        // findViewById below searches only that row.
        View townRow = Backend.text(root, "东山镇");
        while (!(townRow.getParent() instanceof RecyclerView)) {
            townRow = (View) townRow.getParent();
        }
        TextView label = (TextView) townRow.findViewById(R.id.tv_cancleattention);
        label.performClick();
        // Unfollowing from the list asks for confirmation. Following again does not, as the later
        // click goes straight to the toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("取消关注成功");
        assertEquals("+关注", label.getText().toString());
        assertEquals(false, followed("1", "990101001"));
        label.performClick();
        toast("关注成功");
        assertEquals("已关注", label.getText().toString());
        assertEquals(true, followed("1", "990101001"));
        // Tapping the household row opens its detail screen with housecode in the intent, and that
        // page must also show the household as followed.
        Activity house = open(follows, "张大山");
        assertEquals(PoorListDetailActivity.class, house.getClass());
        assertEquals("990101001001001", house.getIntent().getStringExtra("housecode"));
        shows(house, "520101196503120011");
        assertEquals("张大山", ((TextView) house.findViewById(R.id.mytitle)).getText().toString());
        assertEquals("已关注", ((TextView) house.findViewById(R.id.image_heart)).getText().toString());
    }

    /** Offline, the next page shows the no-network page; its retry, once back online, shows the follows once each. */
    @Test
    public void myFollowsRetryAfterAFailedPageShowsEachOnce() throws Exception {
        final Activity follows = open(open(Backend.login("admin"), "个人中心"), "我的关注");
        shows(follows, "张大山");
        final RecyclerView list = (RecyclerView) follows.findViewById(R.id.dynamiac_recycle);
        // Item count after the first page, kept to compare after the retry.
        final int rows = list.getAdapter().getItemCount();
        String server = System.getProperty("qxjzfp.server");
        System.setProperty("qxjzfp.server", "http://127.0.0.1:1");
        // Reporting an idle scroll state makes the list ask for its next page, which fails while
        // the server address is unreachable.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shows(follows, "点我重试哦");
        // Restores the real server before the retry.
        System.setProperty("qxjzfp.server", server);
        Backend.click(follows, "点我重试哦");
        // Done when the list is visible again and the latest dialog has closed.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.isShown() && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // The count must match the one before the failed page, so the retry did not add the
        // follows a second time.
        assertEquals(rows, list.getAdapter().getItemCount());
    }

    @Test
    public void myFollowsWithoutFollowsShowsEmptyPage() throws Exception {
        // The village user has no follows, so the empty page is shown.
        shows(open(open(Backend.login("village"), "个人中心"), "我的关注"), "抱歉，暂无数据");
    }
}
