/*
 * Keeps one per-install AES keyword in shared preferences and applies AesCipherUtil with it,
 * turning exceptions into fixed return values. getInstance refreshes the static application
 * context on every call, and getAesKey reads that context, so getInstance must run before any use.
 */
package com.zalvara.api.util;

import android.content.Context;
import android.text.TextUtils;

import com.zalvara.common.util.PreferenceUtils;

import support.lib.util.RandomUtils;

public class AesKeyHelper {

    private static Context appContext;
    private static AesKeyHelper instance;

    private AesKeyHelper() {
    }

    public synchronized static AesKeyHelper getInstance(Context context) {
        appContext = context.getApplicationContext();
        if (instance == null) {
            instance = new AesKeyHelper();
        }
        return instance;
    }

    public String decrypt(String text){
        try {
            // Returns null when decryption fails, for instance for text not encrypted with this
            // install's key.
            return AesCipherUtil.decrypt(text, this.getAesKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public byte[] encrypt(String cleartext) {
        try {
            return AesCipherUtil.encrypt(cleartext, this.getAesKey());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failure yields an empty array, not null.
        return new byte[]{};
    }

    public String getAesKey(){
        String aesKey = (String) PreferenceUtils.getSharedValue(appContext, "AES_key", "");
        if(TextUtils.isEmpty(aesKey)){
            // The first call that finds no stored key creates one with RandomUtils and saves it,
            // so later calls and later launches reuse the same key.
            aesKey = RandomUtils.randomString(16, 16);
            PreferenceUtils.putSharedValue(appContext, "AES_key", aesKey);
        }
        return aesKey;
    }

}
