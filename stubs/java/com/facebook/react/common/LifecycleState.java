// Plain stand-in for the React Native runtime: the host lifecycle state.
package com.facebook.react.common;

public enum LifecycleState {
    RESUMED
}
