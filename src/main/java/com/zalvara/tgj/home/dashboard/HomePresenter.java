/*
 * Runs the home screen's network requests through apiService and hands their results to the
 * attached HomeView. Most requests pass a success callback and a retry callback to
 * subscribeLoading or subscribe from BasePresenter, then register the result with addSubscription.
 * Each retry callback calls the same public method again with the same arguments. Before
 * subscribing, several methods reattach the view when isUnsubscribed returns true. reportClick
 * and reportView send reports and ignore every outcome.
 */
package com.zalvara.tgj.home.dashboard;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.HomePageBean;
import com.zalvara.api.bean.StaticInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.AppUtils;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class HomePresenter extends BasePresenter<HomeView> {

    public void loadHomePage() {
        // Loading is shown here and hidden only in handleHomePage. A retry calls loadHomePage
        // again, which shows loading again.
        getView().showLoading();

        // Reattaches the view first so the callbacks below can reach it through getAttachedView.
        if (isUnsubscribed()) {
            attachView(getAttachedView());
        }

        Observable<HomePageBean> homePage = apiService.getHomePage();
        addSubscription(homePage.subscribe(subscribeLoading(true,
                (Action1<HomePageBean>) result -> handleHomePage(result),
                () -> retryHomePage())));
    }

    private void handleHomePage(HomePageBean result) {
        getView().hideLoading();
        // A null result only hides loading and leaves the screen unchanged.
        if (result != null) {
            getAttachedView().showHomePage(result);
        }
    }

    private void retryHomePage() {
        loadHomePage();
    }

    public void checkStaticResource() {

        CacheStore cacheStore = CacheStore.from(getContext());
        // Cached under "staticRes". When nothing is cached, lastDate falls back to the fixed
        // literal below.
        StaticInfo staticInfo = (StaticInfo) cacheStore.get("staticRes");

        // 应用版本号
        String resName = String.valueOf(AppUtils.getVersionCode(getContext()));
        // 静态资源更新时间
        String lastDate = staticInfo != null ? staticInfo.getUpdateAt() : "1577808000000";

        if (isUnsubscribed()) {
            attachView(getAttachedView());
        }

        addSubscription(apiService.getStaticInfo(1, resName, lastDate).subscribe(subscribe(new Action1<StaticInfo>() {
            @Override
            public void call(StaticInfo result) {
                // Only getIsUpdate() == 1 replaces the cache and asks the view to refresh. The
                // need-update flag is cleared on every successful response either way.
                if (result.getIsUpdate() == 1) {
                    cacheStore.put("staticRes", result);
                    getAttachedView().refreshAfterLogin();
                }
                UserSession.from(getContext()).setStaticNeedUpdate(false);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                checkStaticResource();
            }
        })));
    }

    public void loadUserInfo() {
        // Loading is hidden first, and this request subscribes with the loading flag false.
        getView().hideLoading();
        addSubscription(apiService.getUserInfo().subscribe(subscribeLoading(false,
                new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo result) {
                        getAttachedView().saveUserInfo(result);
                    }
                },
                new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadUserInfo();
                    }
                })));
    }

    public void loadNewInfo() {
        addSubscription(apiService.getNewInfo().subscribe(subscribeLoading(false,
                (HaveNewInfoBean haveNewInfoBean) -> {
                    handleNewInfo(haveNewInfoBean);
                },
                () -> retryNewInfo())));
    }

    private void handleNewInfo(HaveNewInfoBean haveNewInfoBean) {
        // A null response is ignored, so the unread dot keeps its current state.
        if (haveNewInfoBean != null) {
            getAttachedView().showUnreadState(haveNewInfoBean);
        }
    }

    private void retryNewInfo() {
        loadNewInfo();
    }

    public void submitAuthorize(String machineCode, int status) {
        getView().showLoading();

        if (isUnsubscribed()) {
            attachView(getAttachedView());
        }

        Observable<BaseStatusBean> observable = apiService.submitAuthorize(machineCode, status);
        addSubscription(observable.subscribe(subscribeLoading(true, (BaseStatusBean data) -> {
                    handleAuthorizeResult(machineCode, data);
                }
                , () -> retryAuthorize(machineCode, status))));
    }

    private void handleAuthorizeResult(String machineCode, BaseStatusBean data) {
        getView().hideLoading();
        // Status 200 opens the authorize-login screen for the scanned code. Any other status shows
        // the server's message as a toast.
        if (data.getStatus() == 200) {
            getAttachedView().showAuthorizeLogin(machineCode);
        } else {
            getAttachedView().showToast(data.getMsg());
        }
    }

    private void retryAuthorize(String machineCode, int status) {
        submitAuthorize(machineCode, status);
    }

    public void submitForm(String phoneModel, String phoneVersion, String appVersion) {
        getView().showLoading();
        // The response body is not used; handleListResult only hides loading.
        addSubscription(apiService.submitForm(phoneModel, phoneVersion, appVersion).subscribe(subscribeLoading(true, (BaseList baseList) -> {
                    handleListResult(baseList);
                }
                , () -> retrySubmitForm(phoneModel, phoneVersion, appVersion))));
    }

    private void handleListResult(BaseList baseList) {
        getView().hideLoading();
    }

    private void retrySubmitForm(String phoneModel, String phoneVersion, String appVersion) {
        submitForm(phoneModel, phoneVersion, appVersion);
    }

    public void reportClick(String id) {
        Observable<BaseStatusBean> observable = apiService.reportClick(id);
        // All callbacks are empty, so both the result and any error are dropped. This request is
        // not passed to addSubscription and has no retry.
        Subscriber<BaseStatusBean> subscriber = new Subscriber<BaseStatusBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(BaseStatusBean baseStatusBean) {
            }
        };

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void reportView(String moduleName) {
        Observable<BaseStatusBean> observable = apiService.reportView(moduleName);
        // Same pattern as reportClick: every callback is empty, and the call is neither registered
        // nor retried.
        Subscriber<BaseStatusBean> subscriber = new Subscriber<BaseStatusBean>() {

            @Override
            public void onNext(BaseStatusBean t) {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
