/*
 * Appends udid, version, token or custom values to a URL as query parameters by plain string
 * concatenation. Nothing is encoded and no existing query is checked for, and an empty url gives
 * "".
 */
package com.zalvara.tgj.common.utils;

import android.text.TextUtils;

public class UrlBuilder {
    public static String buildUrlWithUdidVersion(String url, String udid, String version) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!TextUtils.isEmpty(udid)) {
            // Only the udid step adds "?", so "/p" with udid u1 and version 2 becomes
            // "/p?udid=u1&version=2".
            url = url + "?udid=" + udid;
        }
        if (!TextUtils.isEmpty(version)) {
            url = url + "&version=" + version;
        }
        return url;
    }
    public static String appendQueryParam(String url, String key, String value ) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Always joins with "&", so the url should already carry a query; an empty key or value
        // leaves the url unchanged.
        if (!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)) {
            url = url + "&" + key + "=" + value;
        }
        return url;
    }

    public static String buildUrlWithTokenUdidVersion(String url,String token, String udid, String version) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (!TextUtils.isEmpty(token)) {
            url = url + "?token=" +token;
        }
        if (!TextUtils.isEmpty(udid)) {
            url = url + (TextUtils.isEmpty(token) ? "?" : "&") + "udid=" + udid;
        }
        if (!TextUtils.isEmpty(version)) {
            url = url + (TextUtils.isEmpty(token) && TextUtils.isEmpty(udid) ? "?" : "&") + "version=" + version;
        }
        return url;
    }
}
