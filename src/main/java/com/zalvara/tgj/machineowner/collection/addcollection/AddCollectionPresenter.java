/*
 * Presenter behind AddCollectionActivity: it submits a new collection record to apiService and
 * turns picked or captured images into uploaded object paths. handleActivityResult reads the
 * chosen files from the returned Intent and calls uploadImage for each. uploadImage uploads the
 * file through OssUtils and reports the prefixed object path to the view's onImageUploaded. Every
 * call to uploadImage or submitCollection shows the loading indicator first, and the callbacks
 * below hide it again.
 */
package com.zalvara.tgj.machineowner.collection.addcollection;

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

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AddCollectionPresenter extends BasePresenter<AddCollectionView> {

    /**
     * On success the view is told first, which finishes the activity, and then loading is hidden.
     */
    public void submitCollection(String projectId, long payDate, double amount, String paymentType, String voucher, String remark) {
        getView().showLoading();
        addSubscription(apiService.addCollection(projectId, payDate, amount, paymentType, voucher, remark)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        getAttachedView().onAddSuccess();
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {

                    }
                }))
        );
    }

    /**
     * Request code 2 takes one path from the Intent: the "url" extra when it is non-empty,
     * otherwise the "bitmap" extra. Request code 1 takes every item from PictureSelector and
     * uploads its compressed file when compression was done, otherwise the original file.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 2:
                if(resultCode == Activity.RESULT_OK && data != null) {
                    if(!TextUtils.isEmpty(data.getStringExtra("url"))) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setPath(data.getStringExtra("url"));
                        mediaItem.setFirstFrame(data.getStringExtra("firstFrame"));
                        // Only the path is used afterwards; the duration and first frame are set
                        // on the item but never read here.
                        mediaItem.setDuration(500L);

                        if(mediaItem.getPath() != null) {
                            uploadImage(mediaItem.getPath());
                        }
                    } else {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setDuration(0L);
                        mediaItem.setPath(data.getStringExtra("bitmap"));
                        if(mediaItem.getPath() != null) {
                            uploadImage(mediaItem.getPath());
                        }
                    }
                }
                break;
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if(selectList != null) {
                        // Each item starts its own upload, and each success calls onImageUploaded,
                        // so with several items the last upload to report decides imageUrl.
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia media = selectList.get(i);
                            if (media.isCompressed()) {
                                uploadImage(media.getCompressPath());
                            } else {
                                uploadImage(media.getPath());
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * The object is stored as private in the "tenant" folder under a random name: a UUID without
     * dashes, which is 32 hex characters, plus ".jpg".
     */
    public void uploadImage(String filePath) {
        getView().showLoading();
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                OssUtils.getInstance().uploadImage(TGJApplication.getInstance(), new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onFailure() {
                        // An upload failure is passed on as an error and reaches onError in
                        // resultSubscriber below.
                        subscriber.onError(new Exception("OSS upload failed"));
                    }

                    @Override
                    public void onSuccess(String ossType, String objectPath) {
                        // Example: an objectPath of "a/b.jpg" is reported as "tenant/a/b.jpg" on
                        // Android, where File.separator is "/".
                        String newObjectPath = "tenant" + File.separator + objectPath;
                        subscriber.onNext(newObjectPath);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                }, "tenant", UUID.randomUUID().toString().replace("-", "") + ".jpg", filePath, CannedAccessControlList.Private);
            }
        });
        // Each upload ends in either onCompleted or onError, and both hide the loading indicator
        // shown at the start of uploadImage. onSuccess sends the path before completing, so the
        // view receives it before loading is hidden.
        Subscriber<String> resultSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                CrashHandler.getInstance().handleThrowable(e);
                getView().hideLoading();
                // On failure, onImageUploaded is not called, so imageUrl and the photo view keep
                // their previous state.
                ToastUtils.getInstance().showToast(getContext(), "图片上传失败", false);
            }

            @Override
            public void onNext(String picId) {
                getAttachedView().onImageUploaded(picId);
            }
        };
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultSubscriber));
    }
}
