// Plain stand-in for the React Native runtime: a native view manager (none exist here).
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
