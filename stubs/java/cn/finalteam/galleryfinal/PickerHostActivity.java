// Stand-in for GalleryFinal (cn.finalteam.galleryfinal): a screen without a view that starts the
// device's gallery (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE, whose picture comes back in
// the "data" extra), turns what comes back into files and hands them to GalleryFinal's waiting
// callback.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PickerHostActivity extends Activity {
    static final String MODE = "mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        int mode = getIntent().getIntExtra(MODE, GalleryFinal.SINGLE);
        Intent intent;
        if (mode == GalleryFinal.CAMERA) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mode == GalleryFinal.MULTI);
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            finish();
            GalleryFinal.deliver(null, "无法打开相册或相机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
        if (resultCode != RESULT_OK) {
            return;
        }
        List<PhotoInfo> photos = new ArrayList<PhotoInfo>();
        int mode = getIntent().getIntExtra(MODE, GalleryFinal.SINGLE);
        try {
            if (mode == GalleryFinal.CAMERA) {
                // No EXTRA_OUTPUT is passed, so under Android's capture contract only a small
                // thumbnail Bitmap comes back in this extra, and that thumbnail is what gets
                // saved.
                Bitmap picture = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                if (picture != null) {
                    File file = new File(GalleryFinal.cacheDir(), "IMG_" + System.nanoTime() + ".jpg");
                    OutputStream out = new FileOutputStream(file);
                    picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    out.close();
                    photos.add(photo(file));
                }
            } else {
                FunctionConfig config = GalleryFinal.functionConfig;
                if (mode == GalleryFinal.MULTI) {
                    photos.addAll(config.selected);
                }
                List<Uri> uris = new ArrayList<Uri>();
                ClipData clip = data == null ? null : data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                if (uris.isEmpty() && data != null && data.getData() != null) {
                    uris.add(data.getData());
                }
                int max = mode == GalleryFinal.MULTI ? config.maxSize : 1;
                for (int i = 0; i < uris.size() && photos.size() < max; i++) {
                    photos.add(photo(file(uris.get(i))));
                }
            }
        } catch (Exception e) {
            GalleryFinal.deliver(null, "图片读取失败");
            return;
        }
        if (photos.isEmpty()) {
            GalleryFinal.deliver(null, "没有选择图片");
        } else {
            GalleryFinal.deliver(photos, null);
        }
    }

    private static PhotoInfo photo(File file) {
        PhotoInfo photo = new PhotoInfo();
        photo.setPhotoPath(file.getAbsolutePath());
        return photo;
    }

    /** A file: URI names the file itself; other content is copied into the cache. */
    private File file(Uri uri) throws Exception {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(GalleryFinal.cacheDir(), "IMG_" + System.nanoTime() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            in.close();
            out.close();
        }
        return file;
    }
}
