/*
 * Constructing an ImManager sets up the shared ApiClient, passing the application context rather
 * than the caller's context.
 */
package com.zalvara.tgj.im;

import android.content.Context;

import com.zalvara.api.ApiClient;
import com.zalvara.api.bean.UserInfo;

import org.apache.log4j.Logger;

public class ImManager {
    private static Logger logger = Logger.getLogger(ImManager.class);

    public ImManager(Context context){
        ApiClient.getInstance(context.getApplicationContext());
    }
    public void setUserInfo(Context context, UserInfo userInfo){

    }

    public void connect(Context context, String userId){
        logger.info("IM connect, user " + userId);
    }

}
