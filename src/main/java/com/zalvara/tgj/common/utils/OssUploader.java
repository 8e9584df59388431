/*
 * Uploads a local file to an OSS bucket and reports the resulting key or URL to an UploadCallback.
 * Each method wraps an OssUtils upload call in Observable.create, which turns its success and
 * failure callbacks into onNext/onCompleted and onError calls on the given Subscriber. The chain
 * then runs with Schedulers.io() and AndroidSchedulers.mainThread() into a local Subscriber. That
 * Subscriber forwards the value to
 * the caller, or on error reports it to CrashHandler and CrashReport, calls onUploadFailed and
 * shows a toast. The two private-ACL methods differ only in showing the loading indicator.
 */
package com.zalvara.tgj.common.utils;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 上传文件到oss
 */

public class OssUploader {

    /**
     * onUploaded receives the object key or URL. onUploadFailed is called after an error, before
     * the toast.
     */
    public interface UploadCallback {
        void onUploaded(String objectKey);

        void onUploadFailed();
    }

    public static void uploadPrivateWithLoading(final BaseMvpActivity mContext, final String bucketName,
                                                final String directory, final String pathStr, final UploadCallback callback) {
        // Hidden in onCompleted after success or in onError. onNext runs before onCompleted, so
        // onUploaded runs while the indicator is still showing.
        mContext.showLoading();
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                OssUtils.getInstance().uploadImage(TGJApplication.getInstance(), new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String imgPath, String mstoredUrl) {
                        // Joins the directory and the stored name returned by OssUtils: directory
                        // "contract" and name "a1.png" give "contract/a1.png".
                        String objectPath = directory + File.separator + mstoredUrl;
                        subscriber.onNext(objectPath);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("OSS upload failed"));
                    }
                }, directory, pathStr, bucketName, CannedAccessControlList.Private);
            }
        });

        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                mContext.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is hidden before onUploadFailed runs.
                CrashHandler.getInstance().handleThrowable(e);
                CrashReport.postCatchedException(e);
                mContext.hideLoading();
                callback.onUploadFailed();
                ToastUtils.getInstance().showToast(mContext, "上传失败，请重新上传", false);
            }

            @Override
            public void onNext(String s) {
                callback.onUploaded(s);
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Same as uploadPrivateWithLoading without the loading indicator, so onCompleted has nothing
     * to do.
     */
    public static void uploadPrivate(final BaseMvpActivity mContext, final String bucketName,
                                     final String directory, final String pathStr, final UploadCallback callback) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                OssUtils.getInstance().uploadImage(TGJApplication.getInstance(), new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String imgPath, String mstoredUrl) {
                        String objectPath = directory + File.separator + mstoredUrl;
                        subscriber.onNext(objectPath);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("OSS upload failed"));
                    }
                }, directory, pathStr, bucketName, CannedAccessControlList.Private);
            }
        });

        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CrashHandler.getInstance().handleThrowable(e);
                CrashReport.postCatchedException(e);
                callback.onUploadFailed();
                ToastUtils.getInstance().showToast(mContext, "上传失败，请重新上传", false);
            }

            @Override
            public void onNext(String s) {
                callback.onUploaded(s);
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Calls OssUtils.uploadPdf with a public-read ACL. onUploaded receives the URL from onSuccess
     * as-is, with no directory prefix.
     */
    public static void uploadPublicRead(final BaseMvpActivity mContext, final String bucketName,
                                        final String directory, final String pathStr, final UploadCallback callback) {
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {

                OssUtils.getInstance().uploadPdf(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
                    @Override
                    public void onUrl(String url) {

                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String pdfUrl) {
                        subscriber.onNext(pdfUrl);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("OSS upload failed"));
                    }
                }, directory, pathStr, bucketName, CannedAccessControlList.PublicRead);
            }
        });

        Subscriber<String> uploadSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                CrashHandler.getInstance().handleThrowable(e);
                CrashReport.postCatchedException(e);
                callback.onUploadFailed();
                ToastUtils.getInstance().showToast(mContext, "上传失败，请重新上传", false);

            }

            @Override
            public void onNext(String s) {
                callback.onUploaded(s);
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(uploadSubscriber);

    }
}
