/*
 * Lets the user submit a new invoice and upload the images they pick, sending each result back to
 * an AddInvoiceView. submitInvoice shows loading and then sends the fields through apiService. A
 * retry callback in that call runs the whole request again. onActivityResult turns picker results
 * into file paths and hands each path to uploadImage. uploadImage wraps the OSS upload callback in
 * an Observable whose work runs on the IO scheduler and whose results arrive on the main thread.
 * The view is told the uploaded object's path.
 */
package com.zalvara.tgj.machineowner.collection.addinvoice;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;
import com.xzh.me.bean.MediaItem;

import java.io.File;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddInvoicePresenter extends BasePresenter<AddInvoiceView> {

    /**
     * The retry callback captures these final parameters, so a retry sends exactly the same
     * request.
     */
    public void submitInvoice(final String number, final int type, final float rate,
                              final double amount, final long date, final String remark) {
        getView().showLoading();
        addSubscription(apiService.addInvoice(number, type, rate, amount, date, remark)
                .subscribe(subscribeLoading(false, new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The view gets onSubmitSuccess before the loading indicator is hidden.
                        getAttachedView().onSubmitSuccess();
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Calling submitInvoice again shows loading again before the request is
                        // resent.
                        submitInvoice(number, type, rate, amount, date, remark);
                    }
                })));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result is ignored whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // 1: PictureSelector result; 2: result carrying url or bitmap extras
        switch (requestCode) {
            // Each selected item gets its own uploadImage call, so picking three images starts
            // three separate uploads, each with its own loading show and hide.
            case 1: {
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            // The compressed path is used when one exists, so the smaller file is
                            // uploaded.
                            if (media.isCompressed()) {
                                uploadImage(media.getCompressPath());
                            } else {
                                uploadImage(media.getPath());
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // This branch requires both RESULT_OK and non-null data. An empty or missing "url"
                // extra falls through to the "bitmap" branch.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if(!TextUtils.isEmpty(data.getStringExtra("url"))){
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setUrl(data.getStringExtra("url"));
                        mediaItem.setFirstFrame(data.getStringExtra("firstFrame"));
                        mediaItem.setDuration(500L);
                        // Only a non-null path from the MediaItem is uploaded; otherwise this
                        // result does nothing.
                        if (mediaItem.getPath() != null) {
                            uploadImage(mediaItem.getPath());
                        }
                    } else {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setDuration(0L);
                        mediaItem.setUrl(data.getStringExtra("bitmap"));
                        if (mediaItem.getPath() != null) {
                            uploadImage(mediaItem.getPath());
                        }
                    }
                }
                break;
            }
        }
    }



    /**
     * Shows loading, then uploads filePath under the "tenant" folder with a private ACL. The
     * object name is a fresh UUID with its dashes removed plus ".jpg", for example 32 hex
     * characters followed by ".jpg", so names do not collide.
     */
    public void uploadImage(final String filePath) {
        getView().showLoading();
        // The upload starts only when the Observable is subscribed at the end of this method, and
        // not when it is created.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                OssUtils.getInstance().uploadImage(TGJApplication.getInstance(), new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onFailure() {
                        // On failure the chain ends in onError, which hides loading and shows a
                        // toast instead of calling the view.
                        subscriber.onError(new Exception("OSS upload failed"));
                    }

                    @Override
                    public void onSuccess(String s, String objectKey) {
                        // The emitted value is a relative key, not a full URL. On Android, where
                        // the separator is "/", an objectKey "k.jpg" gives "tenant/k.jpg".
                        String downUrl = "tenant" + File.separator + objectKey;
                        subscriber.onNext(downUrl);
                        subscriber.onCompleted();
                    }
                }, "tenant", UUID.randomUUID().toString().replace("-", "") + ".jpg",
                        filePath, CannedAccessControlList.Private);
            }
        });
        Subscriber<String> resultSubscriber = new Subscriber<String>() {
            @Override
            public void onNext(String fileBean) {
                // This runs on the main thread because of observeOn below, so the view can be
                // updated directly.
                getAttachedView().showUploadedImage(fileBean);
            }

            @Override
            public void onCompleted() {
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                CrashHandler.getInstance().handleThrowable(e);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(), "图片上传失败", false);
            }
        };
        addSubscription(observable
                //指定 subscribe() 发生在 IO 线程
                .subscribeOn(Schedulers.io())
                //指定 Subscriber 的回调发生在主线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultSubscriber));
    }


}
