/*
 * Measures and empties the internal and external cache folders by recursive walks.
 * getExternalCacheDir may return null, and both walks treat that as an empty folder.
 */
package nl.dalranor.app.mall.utils;

import android.content.Context;

import java.io.File;

/**
 * Size and clearing of the app's internal and external cache folders.
 */
public class DataCleanManager {

    /**
     * Size of both cache folders in MB, as a plain number such as "2.125".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // No rounding is applied: 2228224 bytes gives "2.125", zero bytes gives "0.0", and below
        // 0.001 MB Double.toString uses exponent form.
        return String.valueOf(size / 1024.0 / 1024.0);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first so each folder is empty when it is deleted. The two
                // cache roots themselves stay, and failed deletes pass silently.
                deleteContents(f);
                f.delete();
            }
        }
    }
}
