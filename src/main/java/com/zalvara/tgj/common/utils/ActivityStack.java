/*
 * Keeps a process-wide list of open activities in a static field. Every instance, and any direct
 * use of the public list, therefore shares the same set.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    public static ActivityStack instance;  //单例
    public static List<Activity> activities = new ArrayList<Activity>();//打开的Activity集合

    public static synchronized ActivityStack getInstance(){
        if (instance == null){
            instance = new ActivityStack();
        }
        return instance;
    }

    /*********Activity操作相关方法*******/
    /**
     * 添加Activity
     */
    public void addActivity(Activity ac){
        // The contains check keeps out duplicates, so adding an activity twice leaves one entry.
        if (!activities.contains(ac)){
            activities.add(ac);
        }
    }
    /**
     * 关闭所有Activity
     */
    public void finishAll(){
        // Activities are asked to finish but stay in the list; they leave it only through
        // removeActivity.
        for(Activity activity: activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 移除Activity
     */
    public void removeActivity(Activity ac){
        if (activities.contains(ac)){

            activities.remove(ac);
        }
    }
}
