/*
 * Boots the app separately in each process. onCreate finds the current process name by pid, and
 * only the main process (exactly "com.zalvara.tgj") runs initMainProcess, so other processes get
 * no database, caches or SDKs, and getInstance returns null there. initMainProcess sets the
 * singleton, opens the database session, prepares the circle cache, image loaders and MMKV, and
 * starts the third-party SDKs only if a stored "isAgree" value is true. agreePrivacy is the later
 * path that stores consent and starts those SDKs. initBaiduMap and getBaiduKey let other code set
 * up the map and location SDKs with a key read from the cached "staticRes" object.
 */
package com.zalvara.tgj;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jiguang.api.utils.JCollectionAuth;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.ezvizuikit.open.EZUIKit;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;
import com.jhon.cameralibrary.util.LogUtils;
import com.mob.MobSDK;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.api.bean.StaticInfo;
import com.zalvara.api.bean.UrlConf;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.NetworkUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.push.PushConfig;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.view.RvRefreshHeader;
import com.zalvara.tgj.db.DaoMaster;
import com.zalvara.tgj.db.DaoSession;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.videogo.openapi.EZOpenSDK;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * Implements CameraXConfig.Provider so CameraX takes its configuration from getCameraXConfig.
 */
public class TGJApplication extends Application implements CameraXConfig.Provider {

    public static boolean startupReady = true;
    private DaoSession database;
    /**
     * Push client id shared statically. initPush sets it, and loadClientId refills it only while
     * it is still empty.
     */
    public static String clientId;
    /**
     * Assigned only in initMainProcess, so it stays null in non-main processes and before the main
     * process reaches that call.
     */
    private static TGJApplication sInstance;
    public static boolean pushEnabled = false;
    public static boolean analyticsEnabled = false;

    static {
        // Every pull-to-refresh list shows the app's own header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new RvRefreshHeader(context));
    }

    /**
     * Follows CacheStore, then the cached "staticRes" StaticInfo, then its UrlConf, and returns ""
     * at the first null link. Callers therefore get an empty string rather than null until static
     * resources are cached. The log line masks the key as "***", or prints "" when it is empty.
     */
    public static String getBaiduKey() {
        CacheStore aCache = CacheStore.get(TGJApplication.getInstance());
        if (aCache == null) {
            return "";
        }
        com.blankj.molihuan.utilcode.util.LogUtils.i("aCache : ");
        StaticInfo staticInfo = (StaticInfo) aCache.getAsObject("staticRes");
        if (staticInfo == null) {
            return "";
        }
        com.blankj.molihuan.utilcode.util.LogUtils.i("staticInfo : ");
        UrlConf urlConf = staticInfo.getUrlConf();
        if (urlConf == null) {
            return "";
        }
        com.blankj.molihuan.utilcode.util.LogUtils.i("getBaiduKey : " + (TextUtils.isEmpty(urlConf.getAndroidBaiduKey()) ? "" : "***"));
        return urlConf.getAndroidBaiduKey();
    }

    private void loadClientId() {
        if (TextUtils.isEmpty(clientId)) {
            clientId = PushManager.getInstance().getClientid(this);
        }
    }

    /**
     * Scans the running processes for a matching pid. Returns null if the list is unavailable or
     * nothing matches, and onCreate then initializes nothing.
     */
    public static String getProcessName(Context context, int pid) {
        ActivityManager am = ((ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> runningApps = am
                .getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return null;
    }

    public static TGJApplication getInstance() {
        return sInstance;
    }

    /**
     * Reached only after consent, from initMainProcess or agreePrivacy. It passes getInstance() to
     * SDKInitializer.initialize, so sInstance must already be set.
     */
    private void initThirdPartySdks() {
        NetworkUtils.init(this);
        //萤石
        EZOpenSDK.showSDKLog(false);
        EZUIKit.initWithAppKey(this, "YOUR_EZVIZ_APP_KEY");
        SDKInitializer.setAgreePrivacy(this, true);
        LocationClient.setAgreePrivacy(true);
        SDKInitializer.initialize(TGJApplication.getInstance());
        SDKInitializer.setCoordType(CoordType.BD09LL);
        EZOpenSDK.showSDKLog(false);
        EZUIKit.initWithAppKey(this, "YOUR_EZVIZ_APP_KEY");
        // initPush already assigns clientId, so the loadClientId call below queries again only if
        // that value came back empty.
        initPush();
        MobSDK.init(this);

        loadClientId();

        JCollectionAuth.setAuth(this, true);
        JAnalyticsInterface.setDebugMode(true);
        JAnalyticsInterface.init(this);
        JAnalyticsInterface.initCrashHandler(this);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    private void initMainProcess() {
        // Set first because later steps, including initThirdPartySdks, reach the application
        // through getInstance().
        sInstance = this;
        initDatabase();
        PushConfig.init(this);
        // 捕获异常日志
        CrashHandler.getInstance().init(this);

        // One-time reset for version code 8. With code 8 and "clearCircleData8" at 0, the circles
        // are cleared and the flag becomes 1, so later launches of that version skip it. Any other
        // version code never clears.
        if (AppUtils.getVersionCode(this) == 8) {
            int isclear = (int) PreferenceUtils.getSharedValue(this, "clearCircleData8", 0);
            if (isclear == 0) {
                CircleCache.getInstance().clearCircles();
                PreferenceUtils.putSharedValue(this, "clearCircleData8", 1);
            }
        }
        // Runs on every main-process start, after the optional reset, so the loaded set excludes
        // whatever deleteOldCircles removed.
        CircleCache.getInstance().deleteOldCircles();
        CircleCache.getInstance().loadRecentCircles();
        Fresco.initialize(this);
        initImageLoader();
        // 需在使用之前调用初始化
        MMKV.initialize(this);
        // The utilities (LogUtils) set up here, on the main thread: first loaded on a worker
        // thread their lifecycle helper cannot make its Handler.
        com.blankj.molihuan.utilcode.util.Utils.init(this);
        ClickAspect.init();

        PreferenceUtils.clearAll(this);
        // "circleLogin" is reset to false on every main-process start.
        PreferenceUtils.putSharedValue(this, "circleLogin", false);
        // SDKs start here only when consent was stored earlier; otherwise they wait for
        // agreePrivacy(true).
        Boolean isAgree = (Boolean) PreferenceUtils.getSharedValue(this, "isAgree", false);
        if (isAgree) {
            initThirdPartySdks();
        }
    }

    /**
     * An empty argument falls back to getBaiduKey(). The same key goes to both the map SDK and
     * LocationClient before initialize, and coordinates are set to BD09LL. Any exception is
     * rethrown unchecked, so a failure reaches the caller.
     */
    public static void initBaiduMap(String abc) {
        try {
            if (TextUtils.isEmpty(abc)) {
                abc = getBaiduKey();
            }
            com.blankj.molihuan.utilcode.util.LogUtils.i("initBaidu key : " + (TextUtils.isEmpty(abc) ? "" : "***"));
            SDKInitializer.setAgreePrivacy(TGJApplication.getInstance(), true);
            LocationClient.setAgreePrivacy(true);
            SDKInitializer.setApiKey(abc);
            LocationClient.setKey(abc);
            SDKInitializer.initialize(TGJApplication.getInstance());
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Opens "tgj_master.db" for writing on the calling thread and keeps one DaoSession for
     * getDatabase. getDatabase returns null in processes where this never ran.
     */
    private void initDatabase() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "tgj_master.db");
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster master = new DaoMaster(db);
        database = master.newSession();
    }

    private void initImageLoader() {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
        ImageLoader.getInstance().init(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed right after the base context is attached and before onCreate, so classes in
        // secondary dex files can load during initialization.
        MultiDex.install(this);
    }

    public DaoSession getDatabase() {
        return database;
    }

    private void initPush() {
        String TAG = "TGJApplication";
        Log.d(TAG, "initializing sdk...");
        PushManager.getInstance().initialize(this);
        clientId = PushManager.getInstance().getClientid(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        String processName = getProcessName(this, android.os.Process.myPid());
        LogUtils.log(" Process Name : " + processName);

        if (processName != null) {
            if (processName.equals("com.zalvara.tgj")) {
                initMainProcess();
            } else if (processName.contains(":pushservice")) {
                // push service process: nothing to initialize
            } else if (processName.contains(":remote")) {
                // remote process: nothing to initialize
            }
        }

    }

    @NonNull
    @Override
    public CameraXConfig getCameraXConfig() {
        // Starts from the Camera2 defaults and only raises CameraX's minimum log level to ERROR.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
                .setMinimumLoggingLevel(Log.ERROR).build();
    }

    /**
     * Consent is stored before the SDKs start, so later launches start them from initMainProcess.
     * Passing false does nothing and leaves any stored consent unchanged.
     */
    public void agreePrivacy(boolean isAgree) {
        if (isAgree) {
            PreferenceUtils.putSharedValue(this, "isAgree", true);
            initThirdPartySdks();
        }
    }
}
