// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the gallery and the camera are the
// device's, reached through Android's pick and capture intents from PickerHostActivity; the files
// that come back are handed to the callback as PhotoInfo paths.
package cn.finalteam.galleryfinal;

import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.List;

public class GalleryFinal {
    static final int SINGLE = 0, MULTI = 1, CAMERA = 2;
    static CoreConfig coreConfig;
    static FunctionConfig functionConfig;
    private static int requestCode;
    private static OnHanlderResultCallback callback;

    public static void init(CoreConfig config) {
        coreConfig = config;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(SINGLE, requestCode, config, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MULTI, requestCode, config, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(CAMERA, requestCode, config, callback);
    }

    /** Deletes the copies of picked and taken photos kept in the cache. */
    public static void cleanCacheFile() {
        File[] files = cacheDir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    static void open(int mode, int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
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
    static void deliver(List<PhotoInfo> photos, String error) {
        OnHanlderResultCallback target = callback;
        callback = null;
        if (target != null) {
            if (error != null) {
                target.onHanlderFailure(requestCode, error);
            } else {
                target.onHanlderSuccess(requestCode, photos);
            }
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
