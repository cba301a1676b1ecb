/*
 * Starts the app from its launcher under Robolectric, against the back-end server that Backend
 * starts, and prints what the first screen shows. print walks the view tree depth-first and writes
 * each visible TextView's text, or its hint in brackets. For list and grid adapters it builds
 * every row through the adapter, so rows that are not on screen are printed too.
 */
package com.elvifen.qxjzfp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app in its host, Robolectric, against the back-end stand-in, from the launcher.
 * Prints what each screen shows; with -Dqxjzfp.user=<seeded user> it logs in and prints the home screen too.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The Backend rule starts the server and resets the app's singletons before start runs.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        System.out.println("back-end stand-in: " + backend.server.baseUrl());
        // With no user property given, the default "" makes the test stop at the login screen.
        String user = System.getProperty("qxjzfp.user", "");
        Activity screen = user.isEmpty() ? Backend.launch() : Backend.login(user);
        // The short pause and the main looper run let pending server replies reach the screen
        // before it is printed.
        Thread.sleep(500);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), true);
    }

    private static void print(View view, boolean attached) {
        // Rows built from an adapter are never attached, so isShown would be false for them. For
        // those rows, only the view's own visibility is checked.
        if (attached ? !view.isShown() : view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty fields print their hint in brackets, so inputs still show up in the output.
            if (text.length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                // Passing null as convertView makes the adapter build a new row for each position.
                print(list.getAdapter().getView(i, null, list), false);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), attached);
            }
        }
    }
}
