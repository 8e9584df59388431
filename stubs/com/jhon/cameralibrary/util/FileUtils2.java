// Stand-in for the "cameralibrary" FileUtils2 (com.jhon.cameralibrary, no public artifact):
// deletes a file the app wrote (a photo, signature or shared picture) by its path.
package com.jhon.cameralibrary.util;

import java.io.File;

public final class FileUtils2 {
    private FileUtils2() {
    }

    /** Deletes the file at path; false if the path is empty, absent or not deleted. */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }
}
