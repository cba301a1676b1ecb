// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the gallery and the camera are the
// device's, reached through Android's pick and capture intents from PickerHostActivity; the files
// that come back are handed to the callback as PhotoInfo paths.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryFinal {
    static final int SINGLE = 0, MULTI = 1, CAMERA = 2;
    static CoreConfig coreConfig;
    static FunctionConfig functionConfig;
    private static int requestCode;
    private static Object callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    /** Opens the gallery for one photo. */
    public static void a(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(SINGLE, requestCode, config, callback);
    }

    static void open(int mode, int requestCode, FunctionConfig config, Object callback) {
        GalleryFinal.requestCode = requestCode;
        GalleryFinal.functionConfig = config;
        GalleryFinal.callback = callback;
        coreConfig.context.startActivity(new Intent(coreConfig.context, PickerHostActivity.class)
                .putExtra(PickerHostActivity.MODE, mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    static File cacheDir() {
        File dir = new File(coreConfig.context.getCacheDir(), "galleryfinal");
        dir.mkdirs();
        return dir;
    }

    /** Hands the picked photos, or an error message, to the waiting callback. */
    static void deliver(List<cn.finalteam.galleryfinal.b.b_2> photos, String error) {
        Object target = callback;
        callback = null;
        if (target instanceof OnHanlderResultCallback) {
            if (error != null) {
                ((OnHanlderResultCallback) target).onHanlderFailure(requestCode, error);
            } else {
                ((OnHanlderResultCallback) target).onHanlderSuccess(requestCode, new ArrayList<PhotoInfo>(photos));
            }
        } else if (target instanceof c_2.a_2) {
            if (error != null) {
                ((c_2.a_2) target).c(requestCode, error);
            } else {
                ((c_2.a_2) target).b(requestCode, photos);
            }
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
