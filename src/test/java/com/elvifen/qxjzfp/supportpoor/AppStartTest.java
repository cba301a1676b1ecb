package com.elvifen.qxjzfp.supportpoor;

import android.app.Activity;
import android.widget.EditText;
import android.widget.GridView;

import com.elvifen.qxjzfp.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void launcherShowsLoginWithoutSession() throws Exception {
        Activity login = Backend.launch();
        assertTrue(login instanceof LoginActivity);
        assertTrue(login.findViewById(R.id.login_bt_submit).isShown());
    }

    @Test
    public void loginOpensHomeWithGridOfRole() throws Exception {
        Activity main = Backend.login("admin");
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        assertEquals(18, grid.getAdapter().getCount());
    }
}
