package com.elvifen.qxjzfp;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elvifen.qxjzfp.base.BaseApplication;
import com.elvifen.qxjzfp.supportpoor.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

import qxjzfp.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tests' one shared helper: the back-end stand-in on a free port with qxjzfp.server and the JVM's HTTP proxy
 * (for what the app loads with Glide and other HttpURLConnection clients) pointing at it,
 * the app's, Glide's and EventBus's singletons reset for the new application (no screen of an earlier test hears its
 * events), and a seeded user logged in from the launcher.
 */
public class Backend extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start();
        System.setProperty("qxjzfp.server", server.baseUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.baseUrl().substring(server.baseUrl().lastIndexOf(':') + 1));
        for (String name : new String[]{"utils.LoginSession", "dao.FavoriteManager", "dao.SearchHistoryManager", "utils.ACache"}) {
            Field f = Class.forName("com.elvifen.qxjzfp." + name).getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        Field glide = Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field list = BaseApplication.class.getDeclaredField("activities");
        list.setAccessible(true);
        ((List<?>) list.get(null)).clear();
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("qxjzfp.server");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Runs the main looper, where the server's replies are delivered, until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Waits for the next activity that the app starts, then creates and shows it as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null;
            }
        });
        Class<T> type = (Class<T>) Class.forName(started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** The launcher's activity and what it starts, up to the login screen. */
    public static Activity launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launcher);
        Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName()), launcher).setup();
        next();
        return next();
    }

    /** Logs the seeded user in through the login screen (all seeded passwords are 123456) and returns the home screen. */
    public static Activity login(String username) throws Exception {
        Activity login = launch();
        ((EditText) login.findViewById(R.id.login_et_username)).setText(username);
        ((EditText) login.findViewById(R.id.login_et_password)).setText("123456");
        login.findViewById(R.id.login_bt_submit).performClick();
        Activity main = next();
        assertEquals("MainActivity", main.getClass().getSimpleName());
        return main;
    }

    /** Taps the row, cell or button that shows this text (the nearest clickable view around it). */
    public static void click(final Activity activity, final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text(activity.getWindow().getDecorView(), text) != null;
            }
        });
        View v = text(activity.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view under root showing exactly this text. */
    public static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
