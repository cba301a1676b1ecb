// Plain stand-in for the React Native runtime: the activity's default Back handling.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {
    void invokeDefaultOnBackPressed();
}
