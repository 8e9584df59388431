/*
 * Base presenter that keeps its view through a weak reference and runs requests as Subscribers
 * that report back to that view. Subclasses call attachView first, since it creates the
 * subscription set and the shared ApiClient and UserInfoManager, and then build Subscribers with
 * subscribe or subscribeLoading and register them with addSubscription. Each Subscriber hides the
 * view's loading on a result or an ordinary error and sends that error to handleError, which picks
 * a message from the exception type and code. UdidMissingException, ParamException and
 * LoginExpiredException instead start a re-authentication chain that ends by calling the caller's
 * RetryCallback. unsubscribe cancels all requests, and detachView only drops the view.
 */
package com.zalvara.tgj.common.base;

import android.content.Context;

import com.zalvara.api.ApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.exception.ApiException;
import com.zalvara.api.exception.LoginExpiredException;
import com.zalvara.api.exception.NetworkUnavailableException;
import com.zalvara.api.exception.ParamException;
import com.zalvara.api.exception.UdidMissingException;
import com.zalvara.api.util.AesKeyHelper;
import com.zalvara.common.error.ErrorReporter;
import com.zalvara.tgj.common.utils.UserInfoManager;

import java.lang.ref.WeakReference;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import org.apache.log4j.Logger;

/**
 * 相当于MVP中的广义P
 */
public abstract class BasePresenter<T> {
    private static final Logger logger = Logger.getLogger(BasePresenter.class);

    /**
     * Set in attachView only while still null, so a client assigned earlier is kept across
     * re-attaches.
     */
    protected ApiClient apiService;
    protected UserInfoManager utils;

    /**
     * Weak, so the presenter does not keep a finished screen alive; getView and getAttachedView
     * return null once it is cleared or collected.
     */
    private WeakReference<T> viewRef;

    /**
     * Created anew by every attachView, so addSubscription, isUnsubscribed and unsubscribe must
     * not be called before attachView.
     */
    private CompositeSubscription subscriptions;

    /** The last request that replaceListRequest registered. */
    private Subscription listRequest;

    /**
     * Fetches device info and, on status 200, stores its udid in UserSession, then continues with
     * retryWithInfo. Any other status is shown as an ApiException with code -1 through
     * handleError.
     */
    private void reLogin(RetryCallback retry) {
        // A detached screen has no context and no view to report to, so the chain stops.
        if (getAttachedView() == null) {
            return;
        }
        addSubscription(apiService.getDeviceInfo().subscribe(subscribe(new Action1<HttpResponse>() {
            @Override
            public void call(HttpResponse httpResponse) {
                if (httpResponse.getStatus() == 200) {
                    UserSession.getInstance(getContext()).setUdid(httpResponse.getRes().getUdid());
                    retryWithInfo(retry);
                } else {
                    handleError(new ApiException(-1, httpResponse.getMsg()));
                }
            }
        }, null)));
    }

    /**
     * Sends the AES key from AesKeyHelper; only a status of 200 runs retry.onRetry, and any other
     * status ends the chain with nothing shown.
     */
    private void retryWithInfo(final RetryCallback retry) {
        if (getAttachedView() == null) {
            return;
        }
        addSubscription(apiService.getHttpResponseAlt(
                AesKeyHelper.getInstance(getContext()).getAesKey())
                .subscribe(subscribe(new Action1<HttpResponse>() {
                    @Override
                    public void call(HttpResponse httpResponse) {
                        if (httpResponse.getStatus() == 200) {
                            if (retry != null) {
                                retry.onRetry();
                            }
                        }
                    }
                }, null)));
    }

    protected void addSubscription(Subscription s) {
        this.subscriptions.add(s);
    }

    /**
     * Cancels the list request still running and registers this one in its place, so an answer for
     * an earlier keyword or page is not added to the list cleared for the new one.
     */
    protected void replaceListRequest(Subscription request) {
        if (listRequest != null) {
            listRequest.unsubscribe();
        }
        listRequest = request;
        addSubscription(request);
    }


    /**
     * 把view和presenter绑定起来
     *
     * @param view the view to attach to
     */
    protected void attachView(T view) {
        // viewRef must be set before the getContext calls below, because getContext reads it.
        this.viewRef = new WeakReference<T>(view);
        this.subscriptions = new CompositeSubscription();
        if (apiService == null) {
            apiService = ApiClient.getInstance(getContext());
        }
        if (utils == null) {
            utils = UserInfoManager.getInstance(getContext());
        }
        UserSession.getInstance(getContext());
    }

    /**
     * 取消绑定view和presenter
     */
    protected void detachView() {
        // Clears only the referent; requests already added keep running until unsubscribe is
        // called.
        if (this.viewRef != null) {
            this.viewRef.clear();
        }
    }

    /**
     * 获得view引用
     *
     * @return BaseView基类的View
     */
    protected BaseView getView() {
        // The attached view must implement BaseView, or this cast fails.
        if (viewRef != null) {
            return (BaseView) viewRef.get();
        }
        return null;
    }

    public Context getContext() {
        // A fragment view gives its host activity, and any other view must itself be a Context;
        // viewRef must already be set.
        if (viewRef.get() instanceof MvpFragment) {
            MvpFragment fragment = (MvpFragment) viewRef.get();
            return fragment.getActivity();
        }
        return (Context) viewRef.get();
    }

    /**
     * 获得viewRef的引用
     *
     * @return viewRef中的View引用
     */
    protected T getAttachedView() {
        return this.viewRef != null ? this.viewRef.get() : null;
    }

    protected boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    /**
     * The method's own T hides the class's view type and is the item type action1 receives; the
     * Subscriber always reports errors to the view.
     */
    protected <T> Subscriber subscribe(Action1<T> action1, RetryCallback retry) {
        return createSubscriber((BaseView) getAttachedView(), true, true, action1, retry);
    }

    protected <T> Subscriber subscribeLoading(boolean load, Action1<T> action1, RetryCallback retry) {
        return createSubscriber((BaseView) getAttachedView(), load, true, action1, retry);
    }

    /**
     * 隐藏最近一次创建订阅时所用视图的loading
     */

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    /**
     * 处理错误
     *
     * @param e 异常信息
     */
    protected void handleError(Throwable e) {
        // Logs first, so errors are recorded even with no view. Example: an ApiException with code
        // 306 shows the login prompt, 206 or 500 shows nothing, any other code shows its message,
        // NetworkUnavailableException shows the not-connected message, and anything else shows the
        // generic error.
        logger.error(ErrorReporter.format(e));
        if (getAttachedView() == null) return;
        BaseView view = (BaseView) getAttachedView();
        if (e instanceof com.zalvara.api.exception.ApiException) {
            int code = ((com.zalvara.api.exception.ApiException) e).getCode();
            if (code == 306) {
                view.showTipLogin();
            } else if (code != 206 && code != 500) {
                view.showApiError(((com.zalvara.api.exception.ApiException) e).getMsg());
            }
        } else if (e instanceof NetworkUnavailableException) {
            view.showNetworkNotConnected();
        } else {
            view.showServerOrNetworkError();
        }
    }

    /**
     * 解除所有订阅
     */
    protected void unsubscribe() {
        // After this the set stays unsubscribed until attachView replaces it.
        subscriptions.unsubscribe();
    }

    /**
     * The view is captured now, so the Subscriber reports to this view even if another view is
     * attached later.
     */
    private <T> Subscriber createSubscriber(final BaseView view, final boolean showLoading, final boolean showError, final Action1<T> action1, final RetryCallback retry) {
        loadingView = view;
        return new Subscriber<T>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                logger.fatal(ErrorReporter.format(e));
                // These three cases leave loading showing and display no error, because the
                // request is expected to run again through retry; LoginExpiredException skips the
                // device-info step.
                if (e instanceof UdidMissingException) {
                    reLogin(retry);
                } else if (e instanceof LoginExpiredException) {
                    retryWithInfo(retry);
                } else if (e instanceof ParamException) {
                    reLogin(retry);
                } else {
                    view.hideLoading();
                    if (showError) {
                        handleError(e);
                    }
                }
            }

            @Override
            public void onNext(T t) {
                // Loading is hidden before the unsubscribed check, so the indicator goes away even
                // when the result is dropped.
                view.hideLoading();
                if (!isUnsubscribed()) {
                    action1.call(t);
                }
            }
        };
    }

    private BaseView loadingView;

}
