/*
 * Hosts a React Native screen inside an activity. onCreate may first open the overlay permission
 * settings, then calls initReactSetup, builds a ReactInstanceManager from the bundled JavaScript
 * plus the subclass's packages, starts the "quxian" component with getBundle() as initial props
 * and shows it. Pause, resume and destroy are forwarded to the manager. Back goes to JavaScript
 * first, which calls invokeDefaultOnBackPressed when it does not handle it.
 */
package com.elvifen.qxjzfp.base;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.shell.MainReactPackage;

public abstract class BaseReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler {
    private ReactRootView reactRootView;
    private ReactInstanceManager reactInstanceManager;
    /**
     * Request code that onActivityResult matches against the overlay settings screen.
     */
    public static int overlayRequestCode = 300;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23 drawing over other apps is a setting the user grants, so the settings screen
        // for this package is opened when it is missing.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, overlayRequestCode);
            }
        }
        // Called before the manager is built, so subclasses can prepare what getPackages and
        // getBundle return.
        initReactSetup();
        reactRootView = new ReactRootView(this);
        reactInstanceManager = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setBundleAssetName("index.android.bundle")
                .setJSMainModuleName("index.android")
                .addPackage(new MainReactPackage())
                .addPackage(getPackages())
                .setUseDeveloperSupport((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                .setInitialLifecycleState(LifecycleState.RESUMED)
                .build();
        reactRootView.startReactApplication(reactInstanceManager, "quxian", getBundle());
        setContentView(reactRootView);

    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Calls the superclass directly; calling this class's onBackPressed would send the event
        // back to JavaScript again.
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reactInstanceManager != null) {
            reactInstanceManager.onHostDestroy(this);
        }
    }

    @Override
    public void onBackPressed() {
        if (reactInstanceManager != null) {
            // Lets JavaScript handle back first; if it does not, React calls
            // invokeDefaultOnBackPressed.
            reactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            // Consumes the menu key to open the React dev options dialog instead of the normal
            // menu.
            reactInstanceManager.showDevOptionsDialog();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }


    public abstract Bundle getBundle();

    public abstract ReactPackage getPackages();

    public abstract void initReactSetup();

    /**
     * 当系统版本为6.0或以上时，需要去判断用户是否开启悬浮窗口权限
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == overlayRequestCode) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (!Settings.canDrawOverlays(BaseReactActivity.this)) {
                } else {

                }
            }
        }
    }
}
