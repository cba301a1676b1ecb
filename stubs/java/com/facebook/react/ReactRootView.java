// Plain stand-in for the React Native runtime (an engine not rebuilt here): the root view, an empty
// frame, since no JavaScript bundle is run.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager manager, String moduleName, Bundle initialProperties) {
        manager.createModules();
    }
}
