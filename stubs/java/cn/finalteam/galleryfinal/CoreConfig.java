// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the set-up given at start-up. Only the
// context is used: the device's gallery draws its own thumbnails and is not themed.
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    final Context context;

    CoreConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig theme) {
            this.context = context;
        }

        public CoreConfig build() {
            return new CoreConfig(context);
        }
    }
}
