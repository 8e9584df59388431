/*
 * Returns the primary external storage root as an absolute path ending in the file separator,
 * ready for a file name to be appended.
 */
package com.zalvara.common.util;

import android.os.Environment;

import java.io.File;

public class StorageUtils {

    /**
     * 获取外置存储路径
     *
     * @return 路径字符串
     */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }
}
