/*
 * Runs the app's launch screen. Once the privacy agreement is accepted, either from a stored value
 * or through a dialog, it fetches static configuration and user info, then checks for an app
 * update and finally opens the home screen. The update check drives the control flow: certain API
 * errors send it through device registration or re-authentication, whose success calls it again
 * through a RetryCallback. Other failures, a declined or optional update, or no update all end in
 * goHomeDelayed. All requests share one subscription set, and delayed navigation runs on handler,
 * so onDestroy can cancel both.
 */
package com.zalvara.tgj.splash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.igexin.sdk.PushManager;
import com.jhon.cameralibrary.util.LogUtils;
import com.mob.MobSDK;
import com.zalvara.api.ApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AppUpdateInfo;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.StaticInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.api.exception.LoginExpiredException;
import com.zalvara.api.exception.ParamException;
import com.zalvara.api.exception.UdidMissingException;
import com.zalvara.api.util.AesKeyHelper;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.ErrorReporter;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.dialog.AppUpdateDialog;
import com.zalvara.tgj.common.dialog.PrivacyDialog;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.circlemodel.StoragePaths;
import com.zalvara.tgj.customer.guide.GuideViewActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.splash.download.DownloadLauncher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;

import org.apache.log4j.Logger;

//闪屏页
public class SplashActivity extends BaseActivity {

    /**
     * 强制更新时显示的下载进度框
     */
    public static ProgressDialog progressDialog;

    private static final Logger log = Logger.getLogger(SplashActivity.class);
    /**
     * Static, so it outlives this activity instance. Progress messages set it true and the 8/16
     * messages set it false; while it is true, checkUpdate does not show the update dialog again.
     */
    private static boolean downloadInProgress;

    UserSession accountManager;

    /**
     * Posts the delayed goHome runnables. onDestroy clears it, so a pending navigation is dropped
     * when the activity goes away.
     */
    private final Handler handler = new Handler();
    private ApiClient apiClient;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    Thread downloadThread;
    private Handler progressHandler;
    private AppUpdateDialog updateDialog;
    private PrivacyDialog privacyDialog;
    private boolean flowStarted;

    public SplashActivity() {
        System.currentTimeMillis();
        // Handles messages by their what code. Code 2 carries an int progress in obj, updates the
        // static dialog and dismisses it at 99 or above. Codes 8 and 16 both mark the download as
        // finished, dismiss the dialog and run checkUpdate again. Returning false lets the
        // Handler's own handleMessage run as well.
        progressHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 2:
                        downloadInProgress = true;
                        if (progressDialog != null) {
                            progressDialog.setProgress((int) msg.obj);
                            if ((int) msg.obj >= 99) {
                                progressDialog.dismiss();
                            }
                        }
                        break;
                    case 8:
                    case 16:
                        downloadInProgress = false;
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        checkUpdate();
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Runs from the first onStart only, so the privacy check and everything after it run once per
     * activity instance.
     */
    private void startFlow() {
        checkPrivacyAgreement();
    }

    private void checkPrivacyAgreement() {
        // Only the stored value 1 counts as accepted; the default -1 and any other value show the
        // dialog.
        boolean isNewPrivacy = (int) PreferenceUtils.getSharedValue(this, "privacy_new_state", -1) == 1;
        if (!isNewPrivacy) {
            showPrivacyDialog();
        } else {
            MobSDK.submitPolicyGrantResult(true);
            PreferenceUtils.putSharedValue(this,"isAgree",true);
            initAll();
        }
    }

    @Override
    protected void initListeners() {
        // Every request method dereferences apiClient, which is only assigned here.
        apiClient = ApiClient.getInstance(this);
    }

    private void logAppStart() {
        log.info("app start, version code:[37], version name:[2.6.2], build time:[202504261612])");
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
    }

    protected boolean isLoggedIn() {
        // Both uid and token must be non-empty; otherwise loadUserInfo skips its request.
        return !TextUtils.isEmpty(accountManager.getUid()) &&
                !TextUtils.isEmpty(accountManager.getToken());
    }

    private void loadStaticInfo() {
        CacheStore cacheStore = CacheStore.getInstance(this);
        StaticInfo cacheStaticInfo = (StaticInfo) cacheStore.getObject("staticRes");

        // The version code is sent as a string together with the cached updateAt value. When
        // nothing is cached, a fixed default timestamp string is sent instead.
        final String clientSettingVersion = "" + AppUtils.getVersionCode(this);
        final String clientUpdateTime;
        if (null != cacheStaticInfo) {
            clientUpdateTime = cacheStaticInfo.getUpdateAt();
        } else {
            clientUpdateTime = "1577808000000";
        }
        subscriptions.add(apiClient.getStaticInfo(1, clientSettingVersion, clientUpdateTime).subscribe(
                new Observer<StaticInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Failure only records a flag on the session; the startup flow does not
                        // wait for this request.
                        accountManager.setStaticInfoError(true);
                    }

                    @Override
                    public void onNext(final StaticInfo static_info) {
                        // Caching and map setup run on MachineVideoConfig.executor rather than the callback
                        // thread. The response replaces the cached copy only when isUpdate is 1.
                        // The map is initialised either way, with null when no URL config arrived.
                        MachineVideoConfig.executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (static_info.getIsUpdate() == 1) {
                                    cacheStore.putObject("staticRes", static_info);
                                }
                                LogUtils.log("getStaticRes onNext  MachineVideoConfig.executor:" + static_info.toString());
                                if (static_info != null && static_info.getUrlConf() != null) {
                                    TGJApplication.initBaiduMap(static_info.getUrlConf().getAndroidBaiduKey());
                                } else {
                                    TGJApplication.initBaiduMap(null);
                                }
                            }
                        });

                        LogUtils.log("getStaticRes onNext:" + static_info.toString());
                    }
                }));
    }

    /**
     * Registers the device. On status 200 the returned udid is stored and authenticate runs with
     * the caller's retry callback, so the original request is repeated after both steps succeed.
     * Any other status shows the server message and leaves the screen where it is; a request error
     * goes straight home.
     */
    private void initDevice(final RetryCallback retryCallback) {
        subscriptions.add(apiClient.getDeviceInfo().subscribe(new Observer<HttpResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                goHomeDelayed(0);
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getStatus() == 200) {
                    UserSession.getInstance(SplashActivity.this).setUdid(httpResponse.getRes().getUdid());
                    authenticate(retryCallback);
                } else {
                    ToastUtils.getInstance().showToast(SplashActivity.this, httpResponse.getMsg(),false);
                }
            }
        }));
    }

    private void checkUpdate() {
        // Requests update info with fixed arguments. The outcome decides whether the screen moves
        // on, offers an update or repairs the session first.
        subscriptions.add(apiClient.getAppUpdate(37, 1).subscribe(
                new Observer<AppUpdateInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        log.fatal(ErrorReporter.getStackTrace(e));
                        // UdidMissingException and ParamException both re-register the device, and
                        // LoginExpiredException re-authenticates. Each passes a callback that
                        // calls checkUpdate again once the repair succeeds; without a udid the
                        // static info sent beside it failed too and goes again.
                        if (e instanceof UdidMissingException) {
                            initDevice(new RetryCallback() {
                                @Override
                                public void onRetry() {
                                    checkUpdate();
                                    loadStaticInfo();
                                }
                            });
                        } else if (e instanceof LoginExpiredException) {
                            authenticate(new RetryCallback() {
                                @Override
                                public void onRetry() {
                                    checkUpdate();
                                }
                            });
                        } else if (e instanceof ParamException) {
                            initDevice(new RetryCallback() {
                                @Override
                                public void onRetry() {
                                    checkUpdate();
                                }
                            });
                        } else {
                            //其他异常
                            goHomeDelayed(0);
                        }
                    }

                    private void showProgressDialog() {
                        // The dialog is held in the static field so the progress handler can
                        // update and dismiss it. It cannot be cancelled, so a forced update keeps
                        // the user on this screen.
                        progressDialog = new ProgressDialog(SplashActivity.this);
                        progressDialog.setTitle("重机汇更新");
                        progressDialog.setIcon(R.mipmap.ic_launcher);
                        progressDialog.setMessage("正在更新，请稍后....");
                        progressDialog.setMax(100);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setCancelable(false);
                        progressDialog.show();
                    }

                    private void onUpdateChoice(final AppUpdateInfo updateInfo, boolean yes) {
                        if (yes) {
                            updateDialog.dismiss();
                            // The download starts with progressHandler, the URL and the force
                            // flag. A forced update (isForce 1) shows the progress dialog and does
                            // not navigate. Any other value, and declining, open home after 500
                            // ms.
                            DownloadLauncher.getInstance().start(SplashActivity.this, progressHandler, updateInfo.getDownloadUrl(),updateInfo.getIsForce());
                            if (updateInfo.getIsForce() == 1) {
                                runOnUiThread(()->showProgressDialog());
                            } else {
                                goHomeDelayed(500);
                            }
                        } else {
                            goHomeDelayed(500);
                        }
                    }

                    @Override
                    public void onNext(final AppUpdateInfo appUpdateInfo) {
                        if (appUpdateInfo != null
                                && appUpdateInfo.getIsUpdate() == 1
                                && !TextUtils.isEmpty(appUpdateInfo.getDownloadUrl())) {
                            // If an update is available and no download is running, the dialog is
                            // shown and the method returns here; the user's choice then drives
                            // navigation. If a download is already running, it falls through to
                            // the log check without navigating or showing anything.
                            if(!downloadInProgress) {
                                updateDialog = new AppUpdateDialog();
                                Bundle args = new Bundle();
                                args.putSerializable("update_info", appUpdateInfo);
                                updateDialog.setArguments(args);
                                updateDialog.setListener(updateChoice -> onUpdateChoice(appUpdateInfo, updateChoice));
                                if (!updateDialog.isAdded()) {
                                    updateDialog.show(getSupportFragmentManager(), null);
                                }
                                return;
                            }
                        } else {
                            // Missing update info (null, isUpdate other than 1, or an empty URL)
                            // opens home after 500 ms, and the log check below still runs.
                            goHomeDelayed(500);
                        }
                        // A log flag of 1 in the response asks CrashHandler to upload its logs.
                        if (appUpdateInfo != null && appUpdateInfo.getLog() == 1) {
                            CrashHandler.getInstance().uploadLogs();
                        }
                    }
                }));
    }

    private void loadUserInfo() {
        if (!isLoggedIn()) return;
        subscriptions.add(apiClient.getUserInfo().subscribe(new Observer<UserInfo>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                accountManager.setUserInfoError(true);
            }

            @Override
            public void onNext(UserInfo user) {
                accountManager.setUserInfo(user);
            }
        }));
    }

    /**
     * 进入首页，首次启动时同时打开引导页
     */
    private void goHome() {
        // Home is started with FLAG_ACTIVITY_NEW_TASK. When no version name is stored, the guide
        // screen is appended, and since startActivities puts the last intent on top, the guide
        // appears over home.
        List<Intent> inteList = new ArrayList<>();
        Intent homeIntent = new Intent(this, HomeActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        inteList.add(homeIntent);
        String v = (String) PreferenceUtils.getSharedValue(this, "app_version_name", "");
        if (TextUtils.isEmpty(v)) {
            inteList.add(new Intent(this, GuideViewActivity.class));
            // Storing the version name means the guide shows only on a launch where this
            // preference is still empty.
            PreferenceUtils.putSharedValue(this, "app_version_name", "2.6.2");
        }
        startActivities(inteList.toArray(new Intent[inteList.size()]));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling subscriptions and handler callbacks keeps late responses and delayed
        // navigation from touching a destroyed activity. progressHandler is nulled after its
        // messages are removed.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (downloadThread != null) {
            downloadThread.interrupt();
        }

        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!flowStarted) {
            flowStarted = true;
            startFlow();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A splash started on top of an existing task finishes at once. Because finishing in
        // onCreate skips onStart, the startup flow never runs for it.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        accountManager = UserSession.getInstance(this);

        // A previously downloaded TGJ.apk in the app's external downloads directory is deleted on
        // each fresh launch.
        String path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "TGJ.apk";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Acceptance is stored as 1 so later launches skip the dialog; then startup proceeds and the
     * application is told. Refusal closes the splash.
     */
    private void onPrivacyResult(boolean agree) {
        if (agree) {
            PreferenceUtils.putSharedValue(this, "privacy_new_state", 1);
            MobSDK.submitPolicyGrantResult(true);
            initAll();
            TGJApplication.getInstance().agreePrivacy(true);
        } else {
            finish();
        }
    }

    private void bootstrap() {
        // The error reporter is initialised with the log directory before the start message is
        // logged and the update check begins.
        ErrorReporter.init(StoragePaths.logDir);
        logAppStart();
        checkUpdate();
    }

    /**
     * The three steps start without waiting on each other. Static info and user info are not
     * awaited, and only the checkUpdate chain leads to navigation.
     */
    private void initAll() {
        loadStaticInfo();

        loadUserInfo();

        bootstrap();
    }

    private void showPrivacyDialog() {
        // An earlier visible dialog is dismissed first, so dialogs do not stack.
        if (privacyDialog != null && !privacyDialog.isHidden()) {
            privacyDialog.dismiss();
        }
        privacyDialog = new PrivacyDialog();
        privacyDialog.setChoiceListener(result -> onPrivacyResult(result));
        privacyDialog.show(getSupportFragmentManager(), null);
    }

    private void goHomeDelayed(int delayMillis) {
        // goHome and finish run together, so the splash leaves the back stack. A delay of 0 still
        // posts to a later loop pass rather than navigating inline.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                goHome();
                finish();
            }
        }, delayMillis);
    }

    /**
     * 上传个推cid
     */
    private void uploadPushClientId() {
        // The cached client id is filled from PushManager when empty. If it is still empty,
        // nothing is sent.
        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid是null");
            String clientid = PushManager.getInstance().getClientid(this);
            TGJApplication.clientId = clientid;
        }
        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid 第二次是null");
            return;
        }

        // The response and any error are ignored.
        subscriptions.add(apiClient.getHttpResponse(TGJApplication.clientId).subscribe(new Observer<HttpResponse>() {

            @Override
            public void onNext(HttpResponse result) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }
        }));

    }

    /**
     * Sends the AES key from AesKeyHelper. On status 200 the callback's onRetry runs, followed by
     * a push client id upload if none is cached. Other statuses do nothing, and a request error
     * goes home.
     */
    private void authenticate(final RetryCallback callback) {
        String aesKey = AesKeyHelper.getInstance(this).getAesKey();

        subscriptions.add(apiClient.getHttpResponseAlt(aesKey).subscribe(new Observer<HttpResponse>() {

            @Override
            public void onNext(HttpResponse result) {
                if (result.getStatus() == 200) {
                    if (callback != null) {
                        callback.onRetry();

                        //个推CID
                        if (TextUtils.isEmpty(TGJApplication.clientId)) {
                            Log.i("个推cid", "密钥个推cid是null");
                            uploadPushClientId();
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                goHomeDelayed(0);
            }
        }));
    }
}
