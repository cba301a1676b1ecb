/*
 * Checks the 个人中心 screens under Robolectric against the rule's back end: the profile shown after
 * login, the screen each row starts, profile edits made through input dialogs and their effect on
 * the stored user, and the rows of 关于软件. Each test logs in through Backend and reaches screens by
 * clicking visible texts. Edits go through edit or type, which fill the dialog's first EditText
 * and press 确定, and the results are read back from the store's user and versions data.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvifen.qxjzfp.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 个人中心: the profile, its edits and 关于软件. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {
    /**
     * Rule whose server store seeds the users and is read back after edits.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void userCenterShowsProfileAndOpensEachScreen() throws Exception {
        Activity main = Backend.login("admin");
        Backend.click(main, "个人中心");
        Activity center = Backend.next();
        assertTrue(center instanceof UserCenterActivity);
        // Name, position and phone come from the seeded admin user.
        assertEquals("县管理员", text(center, R.id.usercenter_tv_name));
        assertEquals("县扶贫办", text(center, R.id.usercenter_tv_postion));
        assertEquals("13900000001", text(center, R.id.usercenter_tv_phone));

        // Each pair is a row label and the short class name of the activity that row should start.
        String[][] rows = {{"我发布的", "MinePublishActivity"}, {"我的关注", "AttentionActivity"}, {"通知公告", "NoticeActivity"},
                {"修改用户信息", "ModifyUserMesaageActivity"}, {"关于软件", "AboutSoftActivity"}};
        for (String[] row : rows) {
            Backend.click(center, row[0]);
            // started takes the intent off the application's queue, so each row's check sees only
            // its own start.
            assertEquals(row[1], started());
        }
        Backend.click(center, "扫一扫");
        // 扫一扫 first asks for the camera permission; answering it as granted with the screen's
        // request code starts ScanActivity.
        assertEquals(Manifest.permission.CAMERA, shadowOf(center).getLastRequestedPermission().requestedPermissions[0]);
        center.onRequestPermissionsResult(9527, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("ScanActivity", started());

        center.findViewById(R.id.image_back).performClick();
        assertTrue(center.isFinishing());
    }

    @Test
    public void editedFieldsShowAndAreStored() throws Exception {
        Activity modify = modifyScreen();
        // Each edit waits for its dialog to close before the next one opens.
        edit(modify, "昵称", "王县长");
        edit(modify, "电话", "13812345678");
        edit(modify, "职务", "副主任");
        edit(modify, "工作单位", "县乡村振兴局");

        assertEquals("王县长", text(modify, R.id.tv_modifynickname));
        assertEquals("13812345678", text(modify, R.id.tv_modifyphone));
        assertEquals("副主任", text(modify, R.id.tv_modifyremark));
        assertEquals("县乡村振兴局", text(modify, R.id.tv_modifypostion));
        Map<String, Object> user = backend.server.store().user("admin");
        assertEquals("王县长", user.get("name"));
        assertEquals("13812345678", user.get("mobile"));
        assertEquals("副主任", user.get("remark"));
        assertEquals("县乡村振兴局", user.get("position"));
        Backend.click(modify, "昵称");
        // Reopening the 昵称 dialog prefills it with the saved value.
        assertEquals("王县长", find(ShadowDialog.getLatestDialog().getWindow().getDecorView()).getText().toString());

        // A freshly built UserCenterActivity shows the edited values too.
        Activity center = Robolectric.setupActivity(UserCenterActivity.class);
        assertEquals("王县长", text(center, R.id.usercenter_tv_name));
        assertEquals("县乡村振兴局", text(center, R.id.usercenter_tv_postion));
        assertEquals("13812345678", text(center, R.id.usercenter_tv_phone));
    }

    @Test
    public void badPhoneIsRefusedAndServerRefusalIsShown() throws Exception {
        Activity modify = modifyScreen();
        Backend.click(modify, "电话");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A five-digit number fails the format check: a toast appears, the dialog stays open and
        // the store keeps the old number.
        type(dialog, "12345");
        assertEquals("电话号码格式不对", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("13900000001", backend.server.store().user("admin").get("mobile"));

        // With the session revoked, a well-formed number is refused by the server, and neither the
        // label nor the store changes.
        backend.server.store().revokeUser("1");
        type(dialog, "13812345678");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals("13900000001", text(modify, R.id.tv_modifyphone));
        assertEquals("13900000001", backend.server.store().user("admin").get("mobile"));
    }

    @Test
    public void aboutRowsAnswerAsTheCodeHasThem() throws Exception {
        Activity main = Backend.login("village");
        Backend.click(main, "个人中心");
        Activity center = Backend.next();
        Backend.click(center, "关于软件");
        Activity about = Backend.next();
        // Raising row 0's versionCode to 2 makes 检查更新 report a newer version.
        backend.server.store().rows("versions").get(0).put("versionCode", "2");
        // Clears earlier dialogs so the wait below only sees one raised by 检查更新.
        ShadowAlertDialog.reset();
        Backend.click(about, "检查更新");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        assertEquals("检测到新版本，需要更新吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Backend.click(about, "版本信息");
        assertEquals("版本2.8\n专项资金类型调整\n", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Backend.click(about, "意见反馈");
        assertEquals("暂时不支持", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Logs in as admin, walks 个人中心 then 修改用户信息, and returns that screen.
     */
    private Activity modifyScreen() throws Exception {
        Activity main = Backend.login("admin");
        Backend.click(main, "个人中心");
        Backend.click(Backend.next(), "修改用户信息");
        return Backend.next();
    }

    /** Opens the row's input dialog, types the value and confirms; waits until the reply closes the dialog. */
    private static void edit(Activity modify, String row, String value) throws Exception {
        Backend.click(modify, row);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's heading is 修改 followed by the row's label.
        assertNotNull(Backend.text(dialog.getWindow().getDecorView(), "修改" + row));
        type(dialog, value);
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !dialog.isShowing();
            }
        });
    }

    private static void type(Dialog dialog, String value) {
        // Fills the first EditText found in the dialog and presses its 确定 text.
        EditText input = find(dialog.getWindow().getDecorView());
        input.setText(value);
        Backend.text(dialog.getWindow().getDecorView(), "确定").performClick();
    }

    /**
     * Depth-first search in child order; returns the root itself if it is an EditText, else the
     * first one below it, or null when there is none.
     */
    private static EditText find(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = find(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Takes the next started activity and strips its short class name up to the last dot, so
     * a.b.Foo and .Foo both give Foo.
     */
    private static String started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getShortClassName()
                .replaceFirst(".*\\.", "");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
