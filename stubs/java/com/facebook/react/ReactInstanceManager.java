// Plain stand-in for the React Native runtime (an engine not rebuilt here): builds the packages'
// native modules, follows the host lifecycle and, with no JavaScript to handle Back, hands it
// straight back to the activity.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    final List<ReactPackage> packages = new ArrayList<ReactPackage>();
    Application application;
    private final List<NativeModule> modules = new ArrayList<NativeModule>();
    private DefaultHardwareBackBtnHandler backHandler;

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    void createModules() {
        if (modules.isEmpty()) {
            ReactApplicationContext context = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                modules.addAll(reactPackage.createNativeModules(context));
            }
        }
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        backHandler = handler;
    }

    public void onHostPause(Activity activity) {
    }

    public void onHostDestroy(Activity activity) {
        backHandler = null;
    }

    public void onBackPressed() {
        if (backHandler != null) {
            backHandler.invokeDefaultOnBackPressed();
        }
    }

    public void showDevOptionsDialog() {
    }
}
