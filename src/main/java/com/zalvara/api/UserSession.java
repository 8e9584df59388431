/*
 * The signed-in user's session: token, uid and udid, the UserInfo of the last getUserInfo, the
 * last located point and city, and a few start-up flags. Strings and flags live in the
 * "user_session" preferences and the UserInfo and location in files written by ObjectFileStore,
 * so a session survives a restart (TGJApplication clears only the shared "share_data" store).
 * Every getInstance, from and getLocationStore call hands out the one instance.
 */
package com.zalvara.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.api.bean.UserInfo;

import java.io.File;

public class UserSession {

    private static UserSession instance;

    private final SharedPreferences preferences;
    private final String userInfoPath;
    private final String locationPath;
    private UserInfo userInfo;
    private TGJLocation location;

    private UserSession(Context context) {
        preferences = context.getSharedPreferences("user_session", Context.MODE_PRIVATE);
        userInfoPath = new File(context.getFilesDir(), "user_info").getPath();
        locationPath = new File(context.getFilesDir(), "user_location").getPath();
        userInfo = (UserInfo) ObjectFileStore.readObject(userInfoPath);
        location = (TGJLocation) ObjectFileStore.readObject(locationPath);
    }

    public static synchronized UserSession getInstance(Context context) {
        if (instance == null) {
            instance = new UserSession(context.getApplicationContext());
        }
        return instance;
    }

    public static UserSession from(Context context) {
        return getInstance(context);
    }

    public static UserSession getLocationStore(Context context) {
        return getInstance(context);
    }

    private String getString(String key) {
        return preferences.getString(key, "");
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getToken() {
        return getString("token");
    }

    public void setToken(String token) {
        putString("token", token);
    }

    public String getUid() {
        return getString("uid");
    }

    public void setUid(String uid) {
        putString("uid", uid);
    }

    public String getUdid() {
        return getString("udid");
    }

    public void setUdid(String udid) {
        putString("udid", udid);
    }

    public String getUserToken() {
        return getToken();
    }

    public String getAccessToken() {
        return getToken();
    }

    public void setUserToken(String token) {
        setToken(token);
    }

    public void saveToken(String token) {
        setToken(token);
    }

    public String getUserId() {
        return getUid();
    }

    public String getAccessKeyId() {
        return getUid();
    }

    public void setUserId(String uid) {
        setUid(uid);
    }

    public void saveUid(String uid) {
        setUid(uid);
    }

    /**
     * MvpFragment hands this to UrlBuilder in the udid slot of an H5 address.
     */
    public String getUserName() {
        return getUdid();
    }

    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(getToken()) && !TextUtils.isEmpty(getUid());
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserInfo getUser() {
        return userInfo;
    }

    public UserInfo getCurrentUser() {
        // Login sets the uid on the current user before its profile is saved, so there is one.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    public synchronized void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo == null) {
            new File(userInfoPath).delete();
        } else {
            ObjectFileStore.writeObject(userInfoPath, userInfo);
        }
    }

    public void saveUserInfo(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    /**
     * The last located point; a point at 0,0 until the first fix is saved.
     */
    public TGJLocation getLocation() {
        return location == null ? new TGJLocation() : location;
    }

    public TGJLocation getLastLocation() {
        return getLocation();
    }

    public synchronized void setLocation(TGJLocation location) {
        this.location = location;
        if (location != null) {
            ObjectFileStore.writeObject(locationPath, location);
        }
    }

    public void saveLocation(TGJLocation location) {
        setLocation(location);
    }

    public String getCity() {
        return getString("city");
    }

    public String getLocationCity() {
        return getCity();
    }

    public String getCurrentCity() {
        return getCity();
    }

    public void setLocateCity(String city) {
        putString("city", city);
    }

    public void setNeedUpdateStatic(boolean needUpdateStatic) {
        preferences.edit().putBoolean("needUpdateStatic", needUpdateStatic).apply();
    }

    public void setStaticNeedUpdate(boolean needUpdateStatic) {
        setNeedUpdateStatic(needUpdateStatic);
    }

    public void setStaticInfoError(boolean error) {
        preferences.edit().putBoolean("staticInfoError", error).apply();
    }

    public void setUserInfoError(boolean error) {
        preferences.edit().putBoolean("userInfoError", error).apply();
    }

    /**
     * Signs out: token, uid and the UserInfo go; udid, location and city stay with the device.
     */
    public void clear() {
        setToken("");
        setUid("");
        setUserInfo(null);
    }
}
