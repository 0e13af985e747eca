/*
 * Reads whole asset files into memory and picks a cache directory, both through the application
 * object.
 */
package com.hzy.tvmao.utils;

import com.hzy.tvmao.TmApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /**
     * Copies one byte per read call until the end of the stream; any IOException, including a
     * missing asset, is printed and null is returned.
     */
    public static byte[] readAssetBytes(String filename) {
        try {
            InputStream is = TmApp.getApp().getResources()
                    .getAssets().open(filename);
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            int c;
            while ((c = is.read()) != -1) {
                buffer.write(c);
            }
            buffer.close();
            is.close();
            return buffer.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getCacheDirPath() {
        File dir = null;
        //首先判断externalDir是否会创建成功
        dir = TmApp.getApp().getExternalCacheDir();
        // The external cache is null when shared storage is unavailable; in that case the internal
        // cache directory is used.
        if (dir == null) {
            dir = TmApp.getApp().getCacheDir();
        }
        return dir.getAbsolutePath();
    }
}
