/*
 * Loads an image file from a path as a Bitmap, and returns null for a null path or a file that
 * does not exist.
 */
package com.beldalia.zybst.Tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public class BitmapTools {
    //读取本地图片，不存在时返回null
    public static Bitmap getDiskBitmap(String path) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
