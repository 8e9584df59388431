/*
 * Keeps a cached OSS STS credential current. refreshSts reads the StsModelView stored in
 * CacheStore under "StsModelView" and asks isStsExpired whether it is missing or near expiry. Only
 * then does it fetch a new one through ApiClient.getStsModel, store it under the same key and
 * signal onStsReady. A fetch error signals onStsFailed. One instance per process holds the Context
 * passed on first use.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalvara.api.ApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.StsModelView;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.TGJApplication;

import rx.Observer;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * oss sts token管理
 */

public class StsTokenManager {

    public interface StsCallback {
        void onStsFailed();

        void onStsReady();
    }

    Context context;

    private String stsUrl = "http://192.168.66.64:8000/v5/sts";
    protected ApiClient apiService;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    private StsTokenManager(Context context) {
        this.context = context;
        if (apiService == null) {
            apiService = ApiClient.getInstance(context);
        }
    }

    private static StsTokenManager instance = null;

    /**
     * Only the Context from the first call is kept; later arguments are ignored.
     */
    public static StsTokenManager getInstance(Context context) {
        if (instance == null){
            synchronized (StsTokenManager.class){
                if (instance == null){
                    instance = new StsTokenManager(context);
                }
            }
        }
        return instance;
    }


    /**
     * The callback can run before this method returns, when the cached credential is still valid,
     * or later after the fetch. Callers must handle both.
     */
    public void refreshSts(final StsCallback callback) {
        final CacheStore cache = CacheStore.getInstance(TGJApplication.getInstance());
        StsModelView stsModelView = (StsModelView) cache.getObject("StsModelView");
        if (isStsExpired(stsModelView)) {
            stsUrl = "http://api.example:5566/" + "v5/sts";
            stsUrl = stsUrl + "?token=" + getToken();
            subscriptions.add(apiService.getStsModel()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<StsModelView>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            callback.onStsFailed();
                        }

                        @Override
                        public void onNext(StsModelView stsModelView) {
                            cache.putObject("StsModelView", stsModelView);
                            callback.onStsReady();
                        }
                    }));
        } else {
            callback.onStsReady();
        }
    }

    /**
     * A null model counts as expired, and a valid one counts as expired 30 minutes (1,800,000 ms)
     * early. Expiry 20 minutes away gives -10 and returns true. Expiry 45 minutes away gives 15
     * and returns false. Exactly 30 minutes away gives 0 and counts as valid.
     */
    public boolean isStsExpired(StsModelView stsModelView) {
        if (stsModelView == null) {
            return true;
        }
        long buff = 30 * 60 * 1000;
        long now = System.currentTimeMillis() + buff;
        long expir = DateUtils.parseIsoMillis(stsModelView.getExpiration()) - now;
        if (expir < 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns an empty string unless both the access token and the user id are non-empty.
     */
    private String getToken() {
        String userId = getUserId();
        String token = UserSession.getInstance(context).getAccessToken();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
            token = "";
        }
        return token;
    }

    private String getUserId() {
        return UserSession.getInstance(context).getUserId();
    }
}
