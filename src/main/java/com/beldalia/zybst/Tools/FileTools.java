/*
 * Copies the bundled database out of raw resources into the app's database folder on first run,
 * using a plain buffered stream copy. It also names the fixed file where camera photos are saved.
 */
package com.beldalia.zybst.Tools;

import android.content.Context;

import com.beldalia.zybst.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileTools {
    /**
     * The database name of assets/litepal.xml.
     */
    private static final String DB_NAME = "zybst.db";

    //首次运行时从raw拷贝成语数据库
    public static void copyDBFromRaw(Context context) {
        File db = context.getDatabasePath(DB_NAME);
        // An existing file is left alone, so the copy happens once and data written to the
        // database later survives restarts.
        if (db.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist yet, and FileOutputStream cannot
        // create a file inside a missing folder.
        db.getParentFile().mkdirs();
        try {
            copy(context.getResources().openRawResource(R.raw.zybst), db);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void copy(InputStream in, File to) throws IOException {
        OutputStream out = new FileOutputStream(to);
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of stream, and the loop also stops on a zero-length read.
        while ((len = in.read(buffer)) > 0) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();
    }

    //拍照图片的保存位置
    public static File getSaveFile(Context context) {
        // The name is fixed, so each new photo overwrites the previous one.
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
