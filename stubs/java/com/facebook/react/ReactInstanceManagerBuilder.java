// Plain stand-in for the React Native runtime: the instance manager's builder (the JS main module
// name and bundle are unused without an engine).
package com.facebook.react;

import android.app.Application;

import com.facebook.react.common.LifecycleState;

public class ReactInstanceManagerBuilder {
    private final ReactInstanceManager manager = new ReactInstanceManager();

    public ReactInstanceManagerBuilder setApplication(Application application) {
        manager.application = application;
        return this;
    }

    public ReactInstanceManagerBuilder setBundleAssetName(String name) {
        return this;
    }

    public ReactInstanceManagerBuilder setJSMainModuleName(String moduleName) {
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        manager.packages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean enabled) {
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState state) {
        return this;
    }

    public ReactInstanceManager build() {
        return manager;
    }
}
