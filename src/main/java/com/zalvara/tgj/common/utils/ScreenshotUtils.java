/*
 * Writes a bitmap into the app's external "screenshot" folder under a random name and returns its
 * absolute path, or an empty string if anything fails.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class ScreenshotUtils {
    public static String saveScreenshot(Bitmap bitmap, Activity context) {
        try {
            File dic = new File(context.getExternalFilesDir("screenshot").getAbsolutePath());
            if (!dic.exists()) {
                dic.mkdirs();
            }

            String name = "";
            // The name is 15 random decimal digits, each Math.random() * 10 truncated to 0–9,
            // followed by ".jpg".
            for (int i = 0; i < 15; i++) {
                int a = (int) (Math.random() * 10);
                name += String.valueOf(a);
            }
            name = name + ".jpg";

            File file = new File(dic, name);
            FileOutputStream fOut = null;
            fOut = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // Any exception, including a null external files directory, ends here and makes the
            // method return "".
            e.printStackTrace();
        }
        return "";
    }
}
