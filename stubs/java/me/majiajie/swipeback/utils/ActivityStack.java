// Stand-in for SwipeBack (me.majiajie.swipeback): the activity stack the library keeps through the
// lifecycle callbacks it registers; with the gesture left out they do nothing.
package me.majiajie.swipeback.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityStack implements Application.ActivityLifecycleCallbacks {

    public static ActivityStack getInstance() {
        return new ActivityStack();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
