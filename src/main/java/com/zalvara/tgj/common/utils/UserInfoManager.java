/*
 * Gives app-wide access to the current UserInfo through a synchronized lazy singleton. It keeps
 * only the application context, so the first caller's Activity is not retained and later Context
 * arguments are ignored.
 */
package com.zalvara.tgj.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.UserInfo;

public class UserInfoManager {
    @SuppressLint("StaticFieldLeak")
    private static UserInfoManager mInstance;
    private Context appContext;

    private UserInfoManager(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    public static synchronized UserInfoManager getInstance(Context ctx){
        if(mInstance==null){
            mInstance = new UserInfoManager(ctx);
        }
        return mInstance;
    }

    public UserInfo getUserInfo() {
        // Reads from UserSession on every call; nothing is cached here.
        return UserSession.getInstance(appContext).getUserInfo();
    }
}
