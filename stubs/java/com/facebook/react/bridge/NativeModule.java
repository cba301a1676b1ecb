// Plain stand-in for the React Native runtime: a native module exposed to JavaScript by name.
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
