/*
 * ColorParser under the name the asset list uses: toArgbArray is parseRgba.
 */
package com.zalvara.tgj.common.utils;

public class ColorUtils extends ColorParser {
    private static ColorUtils instance;

    public static ColorUtils getInstance() {
        if (instance == null) {
            instance = new ColorUtils();
        }
        return instance;
    }

    public Number[] toArgbArray(String rgba) {
        return parseRgba(rgba);
    }
}
