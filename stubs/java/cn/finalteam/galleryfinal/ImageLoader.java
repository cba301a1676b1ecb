// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): the image loader the app hands to the core
// config. The device's gallery draws its own thumbnails, so nothing calls it here.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.widget.GFImageView;

public interface ImageLoader {
    void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
