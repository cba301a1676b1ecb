/*
 * Logs in as a town or helper account and drives the poverty-management screens: a household's
 * members, pairs, records and photo. Each change is checked both on screen and in the rule's
 * server store. Screens are reached through open, which waits for a label, taps it and takes the
 * screen that starts; household chains three opens from the home screen. Waiting is done by
 * polling through toast, shows and rows, since replies come after the tap. Lists carry a refresh
 * header and a load-more footer, so item counts are rows plus 2.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.elvifen.qxjzfp.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** On a taller screen than Robolectric's default, so that the household's header leaves room for its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class PoorManageEditTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Polls until the latest toast has exactly this text; a toast left from an earlier step with
     * the same text would pass at once.
     */
    private static void toast(final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * root may be a whole window or a single list, so the search can be limited to one tab's rows.
     */
    private static void shows(final View root, final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(root, text) != null;
            }
        });
    }

    /** Waits until the screen shows the text, then taps it and returns the screen that opens. */
    private static Activity open(Activity from, String text) throws Exception {
        shows(from.getWindow().getDecorView(), text);
        Backend.click(from, text);
        return Backend.next();
    }

    /** The list row (the recycler's child) that shows this text. */
    private static View row(View root, String text) {
        // Climbs to the RecyclerView's direct child, the row that takes long clicks, so the text
        // must sit inside a list.
        View v = Backend.text(root, text);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the choice with this text in a list dialog. */
    private static void choose(Dialog dialog, String text) throws Exception {
        shows(dialog.getWindow().getDecorView(), text);
        View choice = Backend.text(dialog.getWindow().getDecorView(), text);
        // Text in a dialog list sits inside the clickable item, so the climb stops at the first
        // ancestor with a click listener.
        while (!choice.hasOnClickListeners()) {
            choice = (View) choice.getParent();
        }
        choice.performClick();
    }

    private static Activity household(String user) throws Exception {
        return open(open(open(Backend.login(user), "脱贫管理"), "户"), "张大山");
    }

    /**
     * A member's status is changed through the status label's choice dialog. There must be a
     * success toast, the new label must stay, and person 2's stored status must become "2".
     */
    @Test
    public void memberStatusIsChangedAndKept() throws Exception {
        Activity house = household("town");
        View root = house.getWindow().getDecorView();
        shows(root, "陈兰");
        // The name's parent is the member row that holds that member's status label.
        View member = (View) Backend.text(root, "陈兰").getParent();
        final TextView status = (TextView) member.findViewById(R.id.poordetails_savestatus);
        assertEquals("正常", status.getText().toString());
        status.performClick();
        choose(ShadowDialog.getLatestDialog(), "已死亡");
        toast("修改成功");
        assertEquals("已死亡", status.getText().toString());
        assertEquals("2", backend.server.store().find("persons", "id", "2").get("status"));
    }

    @Test
    public void memberStatusRefusedKeepsOldLabel() throws Exception {
        Activity house = household("town");
        View root = house.getWindow().getDecorView();
        shows(root, "陈兰");
        final TextView status = (TextView) ((View) Backend.text(root, "陈兰").getParent()).findViewById(R.id.poordetails_savestatus);
        // User 3 is revoked before the change. The label shows the choice at once, then must
        // return to 正常, and the stored status must remain "0".
        backend.server.store().revokeUser("3");
        status.performClick();
        choose(ShadowDialog.getLatestDialog(), "已迁出");
        assertEquals("已迁出", status.getText().toString());
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "正常".equals(status.getText().toString());
            }
        });
        assertEquals("0", backend.server.store().find("persons", "id", "2").get("status"));
    }

    /**
     * On a helper's pairs screen, a pair is added by name and id card and one is removed by long
     * press. A household is then opened, and the screen is left through its back image.
     */
    @Test
    public void myPairsAddRemoveAndOpen() throws Exception {
        final Activity pairs = open(Backend.login("helper"), "脱贫管理");
        assertEquals(PrincipalActivity.class, pairs.getClass());
        final View root = pairs.getWindow().getDecorView();
        shows(root, "陈小明");
        pairs.findViewById(R.id.content_add).performClick();
        MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_name)).setText("王德福");
        ((EditText) add.findViewById(R.id.et_idcard)).setText("520101195811020033");
        add.getActionButton(DialogAction.POSITIVE).performClick();
        toast("结对添加成功");
        shows(root, "王德福");
        // Pairs are counted under account_id 6, which must hold three after the add.
        assertEquals(3, backend.server.store().where("pairs", "account_id", "6").size());

        row(root, "陈小明").performLongClick();
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定要删除当前结对？", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        toast("结对解绑成功");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(root, "陈小明") == null;
            }
        });
        // The removed pair was the one for household 990101002001002, so no pair with that house
        // code may remain.
        assertNull(backend.server.store().find("pairs", "house_code", "990101002001002"));

        Activity house = open(pairs, "张大山");
        assertEquals(PoorListDetailActivity.class, house.getClass());
        assertEquals("990101001001001", house.getIntent().getStringExtra("housecode"));
        pairs.findViewById(R.id.image_back).performClick();
        assertTrue(pairs.isFinishing());
    }

    /** A helper's records of his household (16 of his, one of the village's newer): page by page, and after a delete, his alone. */
    @Test
    public void helperRecordsStayHisOwnWhenPagedAndAfterADelete() throws Exception {
        // created_time rises with i, so the user-4 record (i = 17) is the newest; file is an empty
        // list, so the records carry no attachments.
        for (int i = 1; i <= 17; i++) {
            Map<String, Object> r = new HashMap<String, Object>();
            r.put("code_type", "4");
            r.put("code", "990101001001001");
            r.put("group", "2");
            r.put("title", "走访");
            r.put("describe", i == 17 ? "村干部的记录" : "走访记录" + i);
            r.put("file_type", "1");
            r.put("status", "1");
            r.put("user_id", i == 17 ? "4" : "6");
            r.put("created_time", String.valueOf(1600000000 + i));
            r.put("file", new ArrayList<String>());
            backend.server.store().insert("detailed", r);
        }
        Activity house = open(open(Backend.login("helper"), "脱贫管理"), "张大山");
        ((ViewPager) house.findViewById(R.id.viewPager)).setCurrentItem(2);
        final RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) ((ViewPager) house.findViewById(R.id.viewPager)).getAdapter())
                .getItem(2).getView().findViewById(R.id.recycle_layout);
        // The first page shows 15 rows, and the next page brings the count to 17.
        rows(list, 15);
        more(list);
        rows(list, 17);
        // Scrolled back to the top so the row of the record to delete is bound and can be found.
        list.scrollToPosition(0);
        shows(list, "走访记录16");
        row(list, "走访记录16").performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        // After the delete, the list reloads from its first page: 15 rows, without the deleted
        // record or the user-4 record, and the next page adds one.
        rows(list, 15);
        assertNull(Backend.text(list, "走访记录16"));
        assertNull(Backend.text(list, "村干部的记录"));
        more(list);
        rows(list, 16);
    }

    /** Waits until the list (between its refresh header and load-more footer) has this many rows. */
    private static void rows(final RecyclerView list, final int n) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == 2 + n;
            }
        });
    }

    /** Scrolls to the last row and lets the list ask for its next page. */
    private static void more(RecyclerView list) {
        // Scrolling to the last position binds the footer. The idle scroll state then asks for the
        // next page, and 400 ms of looper time lets delayed loading run.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
    }

    /**
     * Pairing a household the server cannot find, twice in a row, must show the server's message
     * each time and add no pair.
     */
    @Test
    public void pairingUnknownHouseholdShowsServerMessage() throws Exception {
        Activity pairs = open(Backend.login("helper"), "脱贫管理");
        shows(pairs.getWindow().getDecorView(), "陈小明");
        for (int i = 0; i < 2; i++) {
            pairs.findViewById(R.id.content_add).performClick();
            MaterialDialog add = (MaterialDialog) ShadowDialog.getLatestDialog();
            ((EditText) add.findViewById(R.id.et_name)).setText("王德福");
            ((EditText) add.findViewById(R.id.et_idcard)).setText("520101000000000000");
            add.getActionButton(DialogAction.POSITIVE).performClick();
            toast("未找到该贫困户，请核对姓名和身份证号");
            // Reset so the second round waits for a new toast, not the one left from the first.
            ShadowToast.reset();
        }
        assertEquals(2, backend.server.store().where("pairs", "account_id", "6").size());
    }

    @Test
    public void recordIsDeletedAndListReloads() throws Exception {
        Activity town = open(open(open(Backend.login("town"), "脱贫管理"), "乡镇"), "东山镇");
        // The first tab's fragment holds the town's records list.
        final RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) ((ViewPager) town.findViewById(R.id.viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recycle_layout);
        shows(list, "东山镇位于县城东部，辖2个行政村。");
        row(list, "东山镇位于县城东部，辖2个行政村。").performLongClick();
        assertEquals("您确定要删除此项目？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(list, "东山镇位于县城东部，辖2个行政村。") == null;
            }
        });
        // The deleted record stays in the store, with its status set to "127".
        assertEquals("127", backend.server.store().find("detailed", "id", "3").get("status"));
    }

    /**
     * Deleting the record below the family members must change record 9 only, while record 10
     * keeps status "1".
     */
    @Test
    public void householdRecordBelowFamilyIsTheOneDeleted() throws Exception {
        Activity house = household("town");
        final RecyclerView list = (RecyclerView) ((FragmentPagerAdapter) ((ViewPager) house.findViewById(R.id.viewPager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.recycle_layout);
        shows(list, "陈兰");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Scrolled to the end on every poll, since the record sits below the family rows
                // and is bound only once it is on screen.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return Backend.text(list, "全家3口人，主要劳动力2人。") != null;
            }
        });
        row(list, "全家3口人，主要劳动力2人。").performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        toast("删除成功");
        assertEquals("127", backend.server.store().find("detailed", "id", "9").get("status"));
        assertEquals("1", backend.server.store().find("detailed", "id", "10").get("status"));
    }

    /**
     * A town account's long press on an industry record is refused: no dialog opens and record 17
     * keeps status "1".
     */
    @Test
    public void townRoleCannotDeleteActivityRecords() throws Exception {
        Activity industry = open(Backend.login("town"), "产业扶贫");
        View root = industry.getWindow().getDecorView();
        ((View) Backend.text(root, "扶贫车间").getParent()).performClick();
        shows(root, "扶贫车间投产");
        Dialog before = ShadowDialog.getLatestDialog();
        // performLongClick returns false when nothing handles the press, and assertSame shows no
        // new dialog appeared.
        assertEquals(false, row(root, "扶贫车间投产").performLongClick());
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals("1", backend.server.store().find("detailed", "id", "17").get("status"));
    }

    /**
     * A household photo is picked through a chooser screen and uploaded. It must be added to the
     * household's file list and served back byte for byte.
     */
    @Test
    public void householdPhotoIsUploadedAndKept() throws Exception {
        Activity house = household("town");
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        // Any bytes serve, since only the stored and served content is compared, not the image.
        byte[] bytes = "not really a jpeg, but the picked file".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(picked);
        out.write(bytes);
        out.close();
        house.findViewById(R.id.poor_iv_head).performClick();
        // Tapping the head image starts a picker screen, which asks for content; the result it
        // receives carries the file's uri.
        Activity picker = Backend.next();
        ShadowActivity.IntentForResult pick = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(picker).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        toast("上传成功");
        List<?> files = (List<?>) backend.server.store().house("990101001001001").get("file");
        assertEquals(1, files.size());
        // The stored file name is fetched under the server's FileManager path; a single read must
        // return every byte.
        InputStream in = new URL(backend.server.baseUrl() + "/FileManager/" + files.get(0)).openStream();
        byte[] served = new byte[bytes.length];
        assertEquals(bytes.length, in.read(served));
        in.close();
        assertArrayEquals(bytes, served);
    }
}
