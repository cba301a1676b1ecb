/*
 * Drives the account screens under Robolectric, then checks both what the user sees (toasts,
 * finishing screens, grid sizes) and the rows in the store held by the Backend rule's server. Each
 * test starts from Backend.launch or Backend.login and moves from screen to screen by tapping
 * labelled views and taking the next started activity from Backend.next. The helpers follow one
 * pattern: fill types values into whichever known form the activity is, then a submit click is
 * performed. After that, toast or Backend.waitUntil polls for results that do not appear in the
 * same step as the click. prefs reads the sp_login preferences where the access_token is checked,
 * so tests can prove a session was cleared.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.GridView;

import com.elvifen.qxjzfp.Backend;
import com.elvifen.qxjzfp.dao.FavoriteManager;
import com.elvifen.qxjzfp.dao.SearchHistoryManager;
import com.elvifen.qxjzfp.entity.SearchHistoryBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The account: registering a helper, changing the password, logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * JUnit creates a new instance of the class for each test, so each test gets its own Backend
     * rule and its own store.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void registeredHelperCanLogIn() throws Exception {
        Activity login = Backend.launch();
        Backend.click(login, "帮扶人注册");
        // Declared final so the anonymous Callable below can read it.
        final Activity regist = Backend.next();
        fill(regist, "xiaowang", "abc123", "abc123", "张大山", "520101196503120011");
        regist.findViewById(R.id.login_bt_submit).performClick();
        // The registration screen finishes only after the reply, so the test polls for that before
        // reading the toast.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return regist.isFinishing();
            }
        });
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        Map<String, Object> user = backend.server.store().user("xiaowang");
        // role_id is kept as a string in the store, and a helper registration gets role 6.
        assertEquals("6", user.get("role_id"));
        assertEquals("990101001001001", backend.server.store().where("pairs", "account_id", (String) user.get("id")).get(0).get("house_code"));

        Activity main = logIn(login, "xiaowang", "abc123");
        // A helper's home grid has 11 entries, against 18 for admin in AppStartTest.
        assertEquals(11, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void registrationChecksItsFields() throws Exception {
        Activity login = Backend.launch();
        Backend.click(login, "帮扶人注册");
        Activity regist = Backend.next();
        // Row count before any attempt, used at the end to prove the refused duplicate added no
        // user.
        int users = backend.server.store().rows("users").size();

        // The empty name is caught on the device, so the toast is there right after the click with
        // no wait.
        fill(regist, "xiaowang", "abc123", "abc123", "", "520101196503120011");
        regist.findViewById(R.id.login_bt_submit).performClick();
        assertEquals("内容未填写完整", ShadowToast.getTextOfLatestToast());
        fill(regist, "xiaowang", "abc123", "abc124", "张大山", "520101196503120011");
        regist.findViewById(R.id.login_bt_submit).performClick();
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) regist.findViewById(R.id.regist_et_pwd)).setText("ab#");
        // The password field filters as it is typed: setting ab# keeps ab and shows the toast at
        // once, with no submit.
        assertEquals("请输入数字或字母", ShadowToast.getTextOfLatestToast());
        assertEquals("ab", ((EditText) regist.findViewById(R.id.regist_et_pwd)).getText().toString());

        // admin already exists in the store, so this check depends on the server reply and is
        // awaited with toast.
        fill(regist, "admin", "abc123", "abc123", "张大山", "520101196503120011");
        regist.findViewById(R.id.login_bt_submit).performClick();
        toast("该用户名已存在");
        // The refused screen stays open and the users table is unchanged.
        assertFalse(regist.isFinishing());
        assertEquals(users, backend.server.store().rows("users").size());
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        Activity pass = passwordScreen();
        // Old, new and confirm. The seeded admin password is 123456.
        fill(pass, "123456", "newpass88", "newpass88");
        pass.findViewById(R.id.modifi_tijiao).performClick();
        // A successful change opens the login screen and clears the stored token, as the next
        // lines check.
        Activity login = Backend.next();
        assertTrue(login instanceof LoginActivity);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(pass.isFinishing());
        assertEquals("newpass88", backend.server.store().user("admin").get("password"));
        assertNull(prefs().getString("access_token", null));

        // The old password must now be refused by the server, which is why the toast is awaited.
        fill(login, "admin", "123456");
        login.findViewById(R.id.login_bt_submit).performClick();
        toast("账号或密码错误！");
        // logIn returns the next started activity, and its class name proves the new password
        // reaches the home screen.
        assertEquals("MainActivity", logIn(login, "admin", "newpass88").getClass().getSimpleName());
    }

    @Test
    public void passwordChecksRunInOrderAndWrongOldIsRefused() throws Exception {
        Activity pass = passwordScreen();
        // Each case is old, new, confirm and the expected toast. The cases are ordered so each one
        // passes the earlier checks and fails only the next: an empty new password, a mismatch,
        // then five characters against the 6 to 30 range.
        String[][] cases = {{"123456", "", "abcdefg", "新，旧密码不能为空"}, {"123456", "abcdefg", "abcdefh", "密码不与新密码一致"},
                {"123456", "abc12", "abc12", "密码长度应在6—30位之间"}};
        // These checks run on the device, so each toast is read straight after its click.
        for (String[] c : cases) {
            fill(pass, c[0], c[1], c[2]);
            pass.findViewById(R.id.modifi_tijiao).performClick();
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The new password is valid but the old one is wrong, which only the server can tell. The
        // test waits for the toast, and the stored password must still be 123456.
        fill(pass, "654321", "abcdefg", "abcdefg");
        pass.findViewById(R.id.modifi_tijiao).performClick();
        toast("原密码错误");
        assertFalse(pass.isFinishing());
        assertEquals("123456", backend.server.store().user("admin").get("password"));
    }

    @Test
    public void logoutClearsSessionAndClosesScreens() throws Exception {
        Activity main = Backend.login("admin");
        Context app = RuntimeEnvironment.getApplication();
        // Seeds local data that logout must wipe: one search history entry here, and the
        // favourites store, awaited until it holds 3 entries after login.
        SearchHistoryManager.getInstance(app).add(new SearchHistoryBean(990101001L, "2", "990101001", "东山镇", "", "", "", ""));
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return FavoriteManager.getInstance(RuntimeEnvironment.getApplication()).getAll().size() == 3;
            }
        });
        Backend.click(main, "个人中心");
        Activity center = Backend.next();
        Backend.click(center, "修改用户信息");
        Activity modify = Backend.next();
        Backend.click(modify, "退出登录");
        // Confirms the logout dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper 400 ms ahead so that work posted with a delay after logout runs
        // before the checks.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);

        assertTrue(Backend.next() instanceof LoginActivity);
        // Every screen on the path must be finishing, not just the last one.
        assertTrue(main.isFinishing() && center.isFinishing() && modify.isFinishing());
        assertNull(prefs().getString("access_token", null));
        assertTrue(FavoriteManager.getInstance(app).getAll().isEmpty());
        assertTrue(SearchHistoryManager.getInstance(app).getAll().isEmpty());
    }

    /**
     * Logs in as admin and walks through 个人中心, 修改用户信息 and 修改密码, returning the password screen.
     */
    private Activity passwordScreen() throws Exception {
        Activity main = Backend.login("admin");
        Backend.click(main, "个人中心");
        Backend.click(Backend.next(), "修改用户信息");
        Backend.click(Backend.next(), "修改密码");
        return Backend.next();
    }

    /**
     * Fills username and password on the login screen, submits, and returns whatever activity
     * starts next.
     */
    private static Activity logIn(Activity login, String username, String password) throws Exception {
        fill(login, username, password);
        login.findViewById(R.id.login_bt_submit).performClick();
        return Backend.next();
    }

    /** Types the values into the screen's EditTexts in layout order. */
    private static void fill(Activity activity, String... values) {
        // Field ids are chosen by the activity's type, and any other activity is treated as the
        // password screen. values needs at least as many entries as ids, or the loop throws
        // ArrayIndexOutOfBoundsException. For example, fill(login, "admin", "123456") sets two
        // fields.
        int[] ids = activity instanceof LoginActivity ? new int[]{R.id.login_et_username, R.id.login_et_password}
                : activity instanceof RegistHelpActivity ? new int[]{R.id.regist_et_username, R.id.regist_et_pwd, R.id.regist_et_surepwd,
                R.id.regist_et_poorname, R.id.regist_et_idcard} : new int[]{R.id.modifi_old, R.id.modifi_new, R.id.modifi_surenew};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) activity.findViewById(ids[i])).setText(values[i]);
        }
    }

    /**
     * Unlike a plain assertEquals on the latest toast, this polls until a toast with exactly this
     * text appears, for messages that follow a server reply.
     */
    private static void toast(final String text) throws Exception {
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /**
     * The same file the tests read access_token from to check whether a session is stored.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_login", Context.MODE_PRIVATE);
    }
}
