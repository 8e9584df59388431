// Stand-in for MobSDK's FileUtils (not served): empties a folder, keeping the folder itself.
package com.mob.tools.utils;

import java.io.File;

public final class FileUtils {
    private FileUtils() {
    }

    /** Deletes everything below dir; true when all of it went. */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return dir != null && !dir.exists();
        }
        boolean all = true;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    all &= deleteAllInDir(child);
                }
                all &= child.delete();
            }
        }
        return all;
    }
}
