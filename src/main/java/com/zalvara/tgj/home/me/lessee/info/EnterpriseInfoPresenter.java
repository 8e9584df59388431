/*
 * Drives the enterprise certification screen: it loads any existing lessee record, uploads a
 * license photo to OSS storage, and submits the enterprise name with the license key. The API
 * calls go through the base presenter's subscribe helper with a retry callback that re-invokes the
 * same method with the same arguments. The upload builds its own Observable instead. The upload's
 * resulting key is handed to the view, which passes it back into submitAuth, so an upload or a
 * loaded record must supply the key before a submission can go through.
 */
package com.zalvara.tgj.home.me.lessee.info;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.bean.LesseeInfo;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EnterpriseInfoPresenter extends BasePresenter<EnterpriseInfoView> {

    public void loadLesseeInfo() {
        getView().showLoading();
        addSubscription(apiService.getLesseeInfo()
                .subscribe(subscribe(new Action1<LesseeInfo>() {
                    @Override
                    public void call(LesseeInfo lesseeInfo) {
                        getView().hideLoading();
                        // A null record leaves the view untouched, so the form keeps its current
                        // contents.
                        if (lesseeInfo != null) {
                            getAttachedView().onLesseeInfoLoaded(lesseeInfo);
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadLesseeInfo();
                    }
                })));
    }

    public void submitAuth(final String name, final String licenseUrl, final String id) {
        getView().showLoading();
        // Name and license key are both required. The id is not checked and is passed through as
        // given, and the code argument is always sent as an empty string.
        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(licenseUrl)) {
            getView().hideLoading();
            getAttachedView().showCompleteInfoTip();
            return;
        }
        addSubscription(apiService.submitLesseeInfo(name, licenseUrl, id, "")
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void empty) {
                        getView().hideLoading();
                        getAttachedView().onSubmitSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitAuth(name, licenseUrl, id);
                    }
                })));
    }

    public void uploadPrivacyImage(String path) {
        getView().showLoading();
        Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                OssUtils ossUtils = OssUtils.getInstance();
                // Each upload gets a fresh file name, a random UUID with its hyphens removed plus
                // .jpg. It is stored in the privacy folder with private access.
                ossUtils.uploadImage(TGJApplication.getInstance(), new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onProgress(long uploadSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String url, String object) {
                        // The emitted value is "privacy/" plus the object string the upload
                        // reports; for example, abc.jpg becomes privacy/abc.jpg.
                        subscriber.onNext("privacy/" + object);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("OSS upload failed"));
                    }
                }, "privacy", UUID.randomUUID().toString().replace("-", "") + ".jpg", path, CannedAccessControlList.Private);
            }
        });

        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onNext(String hash) {
                // The key goes to showLicense, which both stores it for submission and fetches a
                // signed URL to display it.
                getAttachedView().showLicense(hash);
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                CrashHandler.getInstance().handleThrowable(throwable);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(), "图片上传失败", false);
            }
        };
        // Observing on the Android main thread keeps the view and toast calls in the subscriber on
        // the UI thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
