/*
 * Defines a React Native native module that keeps the React application context and registers
 * under the JavaScript name returned by getName.
 */
package com.elvifen.qxjzfp.Reactnative.modules;

import android.content.Context;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class FinishActivityModule extends ReactContextBaseJavaModule {
    private Context mContext;


    public FinishActivityModule(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;

    }

    @Override
    public String getName() {
        // JavaScript finds this module by this exact string, so renaming it breaks every script
        // that looks it up.
        return "Finish_Activity";
    }
}
