/*
 * Drives the in-service order detail screen. It posts record, schedule and machine-entry
 * submissions, fetches the order and the reason list, and uploads picked or captured media through
 * OssUtils. Each server call shows the base loading state and passes its callbacks through
 * subscribe with a RetryCallback; the retry reissues the same call with the same captured
 * arguments. handleActivityResult stores the caller's upload type in a shared field and then
 * starts one upload per returned file. Each upload's resulting path is later sent to the view
 * according to that field. Schedule and machine-entry submissions refresh the screen by calling
 * loadOrderInfo once they succeed.
 */
package com.zalvara.tgj.customer.order.detail.inservice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.ReasonBean;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.xzh.me.bean.MediaItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrderInServicePresenter extends BasePresenter<LeaseOrderDetailInServiceView> {
    /**
     * Decides where uploadImage sends a finished path: 1 goes to showErrorMessage, 2 goes to
     * showConfirmDialog, and any other value is not forwarded. A single field serves every upload
     * in flight, so a later handleActivityResult call also changes the routing of earlier uploads
     * that have not finished.
     */
    int uploadType;

    /**
     * 提交记录
     */
    public void submitRecord(final String id, final long startTime, final List<String> remarkUrl) {
        getView().showLoading();
        // On success this hides both the base indicator and the view's own hideLoading3 state. No
        // order reload follows, unlike the schedule and machine-entry submissions.
        addSubscription(apiService.submitOrderRecord(id, startTime, remarkUrl)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void dataFile) {
                        getView().hideLoading();
                        getAttachedView().hideLoading3();

                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitRecord(id, startTime, remarkUrl);
                    }
                })));
    }

    /**
     * 提交排期
     */
    public void submitSchedule(final String id, long time, List<String> remarkUrl) {
        getView().showLoading();
        addSubscription(apiService.submitOrderSchedule(id, time, remarkUrl)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void dataFile) {
                        getView().hideLoading();
                        // The reload lets showOrderInfo redraw with the server's updated state.
                        // loadOrderInfo shows its own loading indicator right after this one is
                        // hidden.
                        loadOrderInfo(id);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitSchedule(id, time, remarkUrl);
                    }
                })));
    }


    public void submitMachineEntry(final String id, List<String> remarkUrl) {
        getView().showLoading();
        addSubscription(apiService.submitMachineEntry(id, remarkUrl)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void dataFile) {
                        getView().hideLoading();
                        // loadOrderInfo only starts the request, and its result arrives through
                        // its own callback. The toast below therefore does not wait for the
                        // refreshed order.
                        loadOrderInfo(id);
                        ToastUtils.getInstance().showToast(getContext(), "机械进场成功", false);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitMachineEntry(id, remarkUrl);
                    }
                })));
    }

    //处理选择或拍摄的图片/视频并上传
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int mUploadType) {
        // The type is stored before the cancel check, so even a cancelled pick changes how uploads
        // still in flight are routed.
        uploadType = mUploadType;
        // Only a cancel returns early. Any other non-OK code falls into the switch, where each
        // case checks RESULT_OK again and otherwise does nothing.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Every selected item becomes its own upload with its own loading show/hide
                    // pair. A compressed item uploads the compressed file instead of its original
                    // path.
                    List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
                    if (select != null) {
                        for (int i = 0; i < select.size(); i++) {
                            LocalMedia media = select.get(i);
                            if (media.isCompressed()) {
                                uploadImage(media.getCompressPath());
                            } else {
                                uploadImage(media.getPath());

                            }
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // A non-empty "url" extra is used as the upload path; otherwise the
                        // "bitmap" extra is used. Only the item's path reaches uploadImage, and a
                        // missing extra gives a null path and no upload.
                        if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.setPath(data.getStringExtra("url"));
                            mediaItem.setFirstFrame(data.getStringExtra("firstFrame"));
                            mediaItem.setDuration(500);
                            if (mediaItem.getPath() != null) {
                                uploadImage(mediaItem.getPath());
                            }
                        } else {
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.setDuration(0);
                            mediaItem.setPath(data.getStringExtra("bitmap"));
                            if (mediaItem.getPath() != null) {
                                uploadImage(mediaItem.getPath());
                            }
                        }
                    }
                }
                break;

        }
    }

    /**
     * 获取订单信息
     */
    public void loadOrderInfo(final String id) {
        getView().showLoading();
        addSubscription(apiService.getOrderInfo(id)
                .subscribe(subscribe(new Action1<OrderInfo>() {
                    @Override
                    public void call(OrderInfo orderInfo) {
                        getView().hideLoading();
                        // The order goes straight to the view. A retry reloads the same id.
                        getAttachedView().showOrderInfo(orderInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadOrderInfo(id);
                    }
                })));
    }

    /**
     * Asks for read and write external storage. The view enters its showLoading2 state only when
     * the requester reports the permissions granted, and a denial does nothing. The outcome
     * arrives only through the callback; the method itself returns null.
     */
    public ThreeChoiceDialog.ChoiceListener requestStoragePermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), permissions,
                new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> hasGranted, List<String> notGranted) {
                        getAttachedView().showLoading2();
                    }

                    @Override
                    public void onDenied(List<String> hasGranted, List<String> notGranted) {
                    }
                });
        return null;
    }

    /**
     * 获取原因列表
     */
    public void loadReasons() {
        getView().showLoading();
        addSubscription(apiService.getReasonList()
                .subscribe(subscribe(new Action1<BaseList<ReasonBean>>() {
                    @Override
                    public void call(BaseList<ReasonBean> reasonBeanBaseList) {
                        getView().hideLoading();
                        // A null wrapper, a null list and an empty list all lead to
                        // showEmptyState, so showReasons always receives at least one reason.
                        if (reasonBeanBaseList == null || reasonBeanBaseList.getList() == null || reasonBeanBaseList.getList().isEmpty()) {
                            getAttachedView().showEmptyState();
                        } else {
                            getAttachedView().showReasons(reasonBeanBaseList.getList());
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadReasons();
                    }
                })));
    }

    //上传图片
    public void uploadImage(final String path) {
        getView().showLoading();
        // The d_2.a block adapts the OssUtils callbacks to the j_2 subscriber it receives. A
        // success emits exactly one path and then completes, and a failure signals an error.
        Observable<String> observable = Observable.create(
                new Observable.OnSubscribe<String>() {

                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        // Each upload gets its own object name: a random UUID with its dashes
                        // removed (32 hex digits) plus ".jpg". This keeps repeated uploads of the
                        // same file from sharing a name. The file is stored under "tenant" with
                        // private access.
                        OssUtils.getInstance().uploadImage(TGJApplication.getInstance(),
                                new OssUtils.ProgressUploadCallback() {
                                    @Override
                                    public void onSuccess(String url, String originUrl) {
                                        // The path is built from originUrl, and the url argument
                                        // is not used. For example, an originUrl of a1.jpg gives
                                        // tenant/a1.jpg on Android, where File.separator is "/".
                                        String ImagePath = "tenant" + File.separator + originUrl;
                                        subscriber.onNext(ImagePath);
                                        subscriber.onCompleted();
                                    }

                                    @Override
                                    public void onProgress(long current, long max) {
                                    }

                                    @Override
                                    public void onFailure() {
                                        subscriber.onError(new Exception("OSS upload failed: " + path));
                                    }
                                }, "tenant", UUID.randomUUID().toString().replace("-", "") + ".jpg", path, CannedAccessControlList.Private);

                    }
                });

        // Every terminal path hides the loading state. Completion follows a success, and an error
        // also hands the throwable to CrashHandler and shows a toast asking the user to upload
        // again.
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                CrashHandler.getInstance().handleThrowable(e);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(),
                        "图片上传失败，请重新上传", false);
            }

            @Override
            public void onNext(String imageUrl) {
                if (uploadType == 1) {
                    getAttachedView().showErrorMessage(imageUrl);
                } else if (uploadType == 2) {
                    // The second argument is the file name after the last "/". For example,
                    // /sdcard/DCIM/a.jpg gives a.jpg. A path with no "/" makes lastIndexOf return
                    // -1, so substring(0) returns the whole path.
                    getAttachedView().showConfirmDialog(imageUrl, path.substring(path.lastIndexOf("/") + 1));
                }
            }
        };

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * A null list means the item is not requested for this order and is skipped. A non-null empty
     * list means the item is requested but nothing is uploaded yet, and that returns true.
     * Example: testReportUrl null and acceptanceReportUrl [] returns true at the second check. The
     * entrance list is not examined. orderInfo and its data file must be non-null.
     */
    public boolean hasEmptyRequiredFile(OrderInfo orderInfo) {
        if (orderInfo.getDataFile().getTestReportUrl() != null && orderInfo.getDataFile().getTestReportUrl().isEmpty()) {
            return true;
        }
        if (orderInfo.getDataFile().getAcceptanceReportUrl() != null && orderInfo.getDataFile().getAcceptanceReportUrl().isEmpty()) {
            return true;
        }
        if (orderInfo.getDataFile().getUsePermitUrl() != null && orderInfo.getDataFile().getUsePermitUrl().isEmpty()) {
            return true;
        }
        if (orderInfo.getDataFile().getAdditionalUrl() != null && orderInfo.getDataFile().getAdditionalUrl().isEmpty()) {
            return true;
        }
        if (orderInfo.getDataFile().getMachineEnableUrl() != null && orderInfo.getDataFile().getMachineEnableUrl().isEmpty()) {
            return true;
        }
        if (orderInfo.getDataFile().getMachineExitUrl() != null && orderInfo.getDataFile().getMachineExitUrl().isEmpty()) {
            return true;
        }
        return false;
    }
}
