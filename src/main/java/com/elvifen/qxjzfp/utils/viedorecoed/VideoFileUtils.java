/*
 * Builds the directory path for recorded video on external storage and deletes single files.
 */
package com.elvifen.qxjzfp.utils.viedorecoed;

import android.os.Environment;

import java.io.File;

public class VideoFileUtils {

    /**
     * 录像文件保存目录
     */
    public static String getVideoDir() {
        return new File(Environment.getExternalStorageDirectory(), "qxjzfp/video").getPath();
    }

    public static boolean deleteFile(String path) {
        File file = new File(path);
        // This returns false without deleting anything when the path is missing or is a directory.
        return file.isFile() && file.delete();
    }
}
