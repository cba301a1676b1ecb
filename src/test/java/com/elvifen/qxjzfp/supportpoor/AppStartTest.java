/*
 * Covers app start under Robolectric: which screen the launcher opens, and what a login stores in
 * the sp_login preferences. It also checks how the home grid and banner follow the user's role,
 * and how the home screen reacts to a revoked user or a newer version row. Tests change the
 * Backend rule's store directly (roles, revocations, version codes) and then drive the screens.
 * Anything that depends on a server reply is polled for with Backend.waitUntil. session reads the
 * preferences the app keeps its token and role in.
 */
package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.TransitionDrawable;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.blankj.utilcode.utils.SPUtils;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.elvifen.qxjzfp.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: launcher, login, home grid, session check and version check. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public Backend backend = new Backend();

    private SharedPreferences session() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("sp_login", Context.MODE_PRIVATE);
    }

    @Test
    public void launcherShowsLoginWithoutSession() throws Exception {
        // With no stored token, launch lands on the login form.
        Activity login = Backend.launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.login_bt_submit).isShown());
    }

    @Test
    public void storedSessionGoesStraightToHome() throws Exception {
        // login leaves a token in sp_login, so a fresh launch skips the form and the next screen
        // is home.
        Backend.login("admin");
        Backend.launch();
        assertTrue(Backend.next() instanceof MainActivity);
    }

    @Test
    public void loginStoresTheSessionAndShowsTheRolesGrid() throws Exception {
        Activity main = Backend.login("admin");
        String token = session().getString("access_token", "");
        // The stored token maps back to user id 1 in the store. role_id is read from preferences
        // as an int.
        assertEquals("1", backend.server.store().tokenUser(token));
        assertEquals(1, session().getInt("role_id", 0));
        // Admin sees 18 grid entries, compared with 5 for village and 0 for guest below.
        assertEquals(18, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
    }

    @Test
    public void loginRefusesEmptyFieldsAndWrongPasswords() throws Exception {
        Activity login = Backend.launch();
        // Both fields are empty, so the login is refused on the device and the toast is there at
        // once.
        login.findViewById(R.id.login_bt_submit).performClick();
        assertEquals("用户名或者密码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.login_et_username)).setText("admin");
        ((EditText) login.findViewById(R.id.login_et_password)).setText("654321");
        login.findViewById(R.id.login_bt_submit).performClick();
        // A wrong password needs the server, so the test polls for the toast.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "账号或密码错误！".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // After the refusal no token is stored and no activity is started.
        assertEquals("", session().getString("access_token", ""));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void homeShowsBannerAndOpensUserCentre() throws Exception {
        final Activity main = Backend.login("village");
        assertEquals(5, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
        // The banner caption appearing shows the banner data has loaded.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(main.getWindow().getDecorView(), "脱贫攻坚 决战决胜") != null;
            }
        });
        // The first child of the banner's first child holds the first slide's image.
        final ImageView first = (ImageView) ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0)).getChildAt(0);
        // Glide shows a TransitionDrawable for its crossfade. Advancing the looper 100 ms on each
        // poll lets the load finish.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return first.getDrawable() instanceof TransitionDrawable;
            }
        });
        // Layer 1 of the transition is the loaded bitmap, and layer 0 is what it fades from.
        Bitmap shown = ((GlideBitmapDrawable) ((TransitionDrawable) first.getDrawable()).getDrawable(1)).getBitmap();
        byte[] served = backend.server.store().file("seed/slider-01.jpg");
        // One pixel of the served file, decoded directly, is compared with the same pixel on
        // screen.
        int want = BitmapFactory.decodeByteArray(served, 0, served.length).getPixel(40, 30), got = shown.getPixel(40, 30);
        // Glide decodes to RGB_565, so each channel may be off by its rounding.
        assertEquals(Color.red(want), Color.red(got), 8);
        assertEquals(Color.green(want), Color.green(got), 8);
        assertEquals(Color.blue(want), Color.blue(got), 8);
        Backend.click(main, "个人中心");
        assertTrue(Backend.next() instanceof UserCenterActivity);

        // The first back press only shows a warning toast. An immediate second press starts an
        // intent with CATEGORY_HOME.
        main.onBackPressed();
        assertEquals("再按一次退出应用程序", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void gridFollowsTheRole() throws Exception {
        // guest starts with no grid entries.
        assertEquals(0, ((GridView) Backend.login("guest").findViewById(R.id.gridview)).getAdapter().getCount());

        // Clears the session left by the first login before logging in again.
        session().edit().clear().commit();
        Map<String, Object> user = backend.server.store().user("guest");
        // The role is changed in the store directly. Role 15 yields 6 entries, yet tapping 脱贫管理 is
        // refused with 权限不足.
        user.put("role_id", "15");
        Activity main = Backend.login("guest");
        assertEquals(6, ((GridView) main.findViewById(R.id.gridview)).getAdapter().getCount());
        Backend.click(main, "脱贫管理");
        assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void revokedSessionIsClearedOnResume() throws Exception {
        Backend.login("admin");
        backend.server.store().revokeUser("1");
        // A new MainActivity is started after the revocation. The stored token is cleared only
        // after its check gets a reply, hence the poll.
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return "".equals(session().getString("access_token", ""));
            }
        });
    }

    @Test
    public void newerVersionAsksToUpdateUntilPutOff() throws Exception {
        // Raises the first version row's code to 2 so the app finds a newer version than its own.
        backend.server.store().rows("versions").get(0).put("versionCode", "2");
        Backend.login("admin");
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // the login screen's progress dialog, shut by now, is an AlertDialog too
                return ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing();
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("检测到新版本，需要更新吗？", shadowOf(dialog).getMessage().toString());
        // Putting the update off stores a time under cachetime, and the second home screen below
        // must then not ask again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(new SPUtils("cachetime").getString("time"));

        // Forgets earlier dialogs so the null check below can only see a dialog from the new
        // screen.
        ShadowAlertDialog.reset();
        final Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting for the banner gives the new screen time to load before the test asserts that no
        // dialog appeared.
        Backend.waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return Backend.text(again.getWindow().getDecorView(), "脱贫攻坚 决战决胜") != null;
            }
        });
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
