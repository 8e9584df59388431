/*
 * Reads, writes, removes and clears simple typed values in one MMKV store named by
 * SHARE_DATA_FILENAME, which each method opens again through the same call. The value type is
 * chosen at run time from the Java class of the default or the stored value. Only clearAll uses
 * the Context, which it needs to reach the SharedPreferences file of the same name.
 */
package com.zalvara.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import org.apache.log4j.Logger;

public class PreferenceUtils {
    private static final Logger logger = Logger.getLogger(PreferenceUtils.class);

    public static final String SHARE_DATA_FILENAME = "share_data";

    /**
     * 获取内置key-value数据库中的值<br>
     *
     */
    public static Object getSharedValue(Context ctx, String key, Object defaultValue) {
        MMKV mmkv = MMKV.mmkvWithID(SHARE_DATA_FILENAME);

        // The branch follows the default's class, so the default decides which type is read. A
        // null default, or a default of any other class, returns null.
        if (defaultValue instanceof String) {
            return mmkv.decodeString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return mmkv.decodeInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mmkv.decodeBool(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mmkv.decodeFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mmkv.decodeLong(key, (Long) defaultValue);
        }
        return null;
    }

    /**
     * 清空文件中的值<br>
     *
     */
    public static void clearAll(Context ctx) {
        MMKV mmkv = MMKV.mmkvWithID(SHARE_DATA_FILENAME);

        // The SharedPreferences file has the same name as the store. Its values are imported
        // into the store, and the file is then cleared with a synchronous commit.
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(SHARE_DATA_FILENAME, Context.MODE_PRIVATE);
        mmkv.importFromSharedPreferences(sharedPreferences);

        sharedPreferences.edit().clear().commit();
    }

    /**
     * 保存内置key-value数据库中的值<br>
     *
     */
    public static void putSharedValue(Context ctx, String key, Object values) {
        MMKV mmkv = MMKV.mmkvWithID(SHARE_DATA_FILENAME);

        if (values instanceof String) {
            mmkv.putString(key, (String) values);
        } else if (values instanceof Integer) {
            mmkv.putInt(key, (Integer) values);
        } else if (values instanceof Boolean) {
            mmkv.putBoolean(key, (Boolean) values);
        } else if (values instanceof Float) {
            mmkv.putFloat(key, (Float) values);
        } else if (values instanceof Long) {
            mmkv.putLong(key, (Long) values);
        } else {
            // Any other type is saved as its toString text and reads back only through a String
            // default. A null value throws NullPointerException here.
            mmkv.putString(key, values.toString());
        }
    }

    /**
     * 根据Key移除对应的键值
     */
    public static void removeSharedValue(Context ctx, String key) {
        MMKV mmkv = MMKV.mmkvWithID(SHARE_DATA_FILENAME);

        mmkv.removeValueForKey(key);
    }
}
