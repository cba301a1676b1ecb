// Stand-in for GalleryFinal: obfuscated name of GalleryFinal (a = one photo from the gallery,
// b = several, c = the camera, qZ = clear the cached copies) and of its callback (a_2: b = success,
// c = failure).
package cn.finalteam.galleryfinal;

import java.io.File;
import java.util.List;

public class c_2 extends GalleryFinal {

    public static void a(int requestCode, b_2 config, a_2 callback) {
        open(SINGLE, requestCode, config, callback);
    }

    public static void b(int requestCode, b_2 config, a_2 callback) {
        open(MULTI, requestCode, config, callback);
    }

    public static void c(int requestCode, b_2 config, a_2 callback) {
        open(CAMERA, requestCode, config, callback);
    }

    public static void qZ() {
        File[] files = cacheDir().listFiles();
        for (int i = 0; files != null && i < files.length; i++) {
            files[i].delete();
        }
    }

    public interface a_2 {
        void b(int requestCode, List<cn.finalteam.galleryfinal.b.b_2> resultList);

        void c(int requestCode, String errorMsg);
    }
}
