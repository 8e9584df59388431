/*
 * Presents an order's detail screen and collects a driver's licence and ID card photos, uploading
 * each to private object storage before the details are submitted. pickSlot is set by the preview
 * methods and picks which of four slots (1 driver front, 2 driver back, 3 ID front, 4 ID back)
 * receives the next upload. uploadedUrls keeps the URL each upload returns for display and
 * preview, and uploadedPaths keeps its storage key for submission. submitInfo sends the keys and
 * clears both maps on success, while deleteImage and removeUnsyncedFiles remove stored objects and
 * their map entries.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.NewOrderDetailBean;
import com.zalvara.api.bean.StsModelView;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.xzh.me.bean.MediaItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class OrderDetailPresenter extends BasePresenter<NewOrderDetailView> {
    /**
     * Slot key (DriverPositive, DriverNegative, IDCardPositive, IDCardNegative) to the URL an
     * upload returned; written on the main thread in uploadImage's onNext and read by the
     * completeness check and the previews.
     */
    Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Same slot keys mapped to the "privacy/"-prefixed storage key from the upload callback;
     * submitInfo sends these values rather than the URLs.
     */
    Map<String, String> uploadedPaths = new HashMap<>();

    /**
     * Current target slot, 1 to 4; 0 means no preview method has run yet, and then uploads store
     * nothing in either map.
     */
    private int pickSlot = 0;
    private String stsUrl = "http://203.0.113.10:8000/v5/sts";

    /**
     * Holds only the STS credential requests, separate from the subscriptions added through
     * addSubscription.
     */
    private CompositeSubscription stsSubscriptions = new CompositeSubscription();

    /**
     * Returns the session token only when the session also holds a non-empty access key id,
     * otherwise an empty string, so a half-filled session produces no token.
     */
    private String getSecurityToken() {
        String secret = getAccessKeyId();
        String token = UserSession.getInstance(getContext()).getToken();
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secret)) {
            return "";
        }
        return token;
    }


    private String getAccessKeyId() {
        return UserSession.getInstance(getContext()).getAccessKeyId();
    }

    /**
     * 判断信息是否未填写完整（含四张证件照片）
     */
    public boolean isInfoIncomplete(String carId, String lastName) {
        // Both strings must be non-null because trim is called on them; whitespace-only input
        // counts as missing, and any of the four photo slots without an uploaded URL makes the
        // info incomplete.
        return TextUtils.isEmpty(carId.trim()) || TextUtils.isEmpty(lastName.trim())
                || (TextUtils.isEmpty(uploadedUrls.get("DriverPositive"))
                || TextUtils.isEmpty(uploadedUrls.get("DriverNegative"))
                || TextUtils.isEmpty(uploadedUrls.get("IDCardPositive"))
                || TextUtils.isEmpty(uploadedUrls.get("IDCardNegative")));
    }

    /**
     * Deletes, one request per slot, every object uploaded so far, for example when the entered
     * info is abandoned before submitting.
     */
    public void removeUnsyncedFiles() {
        if (!uploadedUrls.isEmpty()) {
            // The removals happen later, in each onCompleted on the main thread, so the key set is
            // not changed while this loop runs.
            for (final String key : uploadedUrls.keySet()) {
                // The key set comes from uploadedUrls, but the value passed to deleteObject is the
                // storage key from uploadedPaths for the same slot.
                final String url = uploadedPaths.get(key);
                Observable observable = Observable.create(new Observable.OnSubscribe<String>() {

                    @Override
                    public void call(final Subscriber<? super String> subscriber) {
                        OssUtils.getInstance().deleteObject(TGJApplication.getInstance(), new OssUtils.DeleteCallback() {
                            @Override
                            public void onSuccess() {
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onFailure() {
                                subscriber.onError(new Exception("deleteObject failed"));
                            }
                        }, url);
                    }
                });
                // A slot's entries leave both maps only after its delete succeeds; a failed delete
                // keeps the entries and only reports the error.
                Subscriber<String> resultSubscriber = new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        uploadedUrls.remove(key);
                        uploadedPaths.remove(key);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CrashHandler.getInstance().handleThrowable(throwable);
                    }

                    @Override
                    public void onNext(String str) {
                    }
                };
                // Storage calls run on the io scheduler and results are delivered on the main
                // thread, so the map updates and view calls happen there.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultSubscriber);

            }
        }
    }

    /**
     * 处理图片选择与拍摄的返回结果
     *
     * @param requestCode 请求码
     * @param data        数据
     */
    public void onPickResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result ends here for both request codes, so later code sees only RESULT_OK
        // or custom result codes.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // Each selected item is uploaded separately into the same pickSlot, so when several
            // are chosen, the last upload to finish is the one the slot keeps.
            case 1:   // 图片/视频选择结果回调
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> images;
                    images = PictureSelector.obtainMultipleResult(data);

                    if (images != null) {
                        for (int index = 0; index < images.size(); index++) {
                            LocalMedia image = images.get(index);
                            // Uses the compressed copy when the picker made one, otherwise the
                            // original file path.
                            if (image.isCompressed()) {
                                final String imageFile = image.getCompressPath();
                                uploadImage(imageFile);
                            } else {
                                final String imageFile = image.getPath();
                                uploadImage(imageFile);

                            }
                        }
                    }
                }
                break;

            // The recorder returns either a video under "url" or, when that extra is empty, an
            // image path under "bitmap"; only the path is uploaded, and the MediaItem's duration
            // and first frame are not used further.
            case 120: // 视频录制结果回调
                if (resultCode == Activity.RESULT_OK && data != null) {
                    final String videoUrl = data.getStringExtra("url");

                    if (!TextUtils.isEmpty(videoUrl)) {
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
                break;

        }
    }

    /**
     * Each preview method first makes its slot the upload target; if that slot has no uploaded URL
     * yet it calls showProgressDialog and stops, otherwise it opens a signed-URL preview of the
     * stored image.
     */
    public void previewDriverBack(int code) {
        pickSlot = code;

        // Treats a missing or empty URL the same way, as "nothing uploaded for this slot".
        if (uploadedUrls == null || uploadedUrls.get("DriverNegative") == null
                || uploadedUrls.get("DriverNegative").isEmpty()) {
            getAttachedView().showProgressDialog();
            return;
        }
        // Loading is hidden in both callbacks, so a failed signing still clears the indicator,
        // only without a preview.
        getView().showLoading();
        // 图片或视频预览
        OssUtils.getInstance().getSignedUrl(getContext(), uploadedUrls.get("DriverNegative"), new OssUtils.UploadCallback() {
            @Override
            public void onUrlsReady(String url, List<String> path) {
                ImageLoader.previewImage(getContext(), url);
                getView().hideLoading();
            }

            @Override
            public void onFailure() {
                getView().hideLoading();
            }
        });
    }


    /**
     * 行驶证正面
     */
    public void previewDriverFront(int code) {
        pickSlot = code;

        // Same flow as previewDriverBack, for slot 1.
        if (uploadedUrls == null || uploadedUrls.get("DriverPositive") == null
                || uploadedUrls.get("DriverPositive").isEmpty()) {
            getAttachedView().showProgressDialog();
            return;
        }

        getView().showLoading();
        // 图片或视频预览
        OssUtils.getInstance().getSignedUrl(getContext(), uploadedUrls.get("DriverPositive"), new OssUtils.UploadCallback() {
            @Override
            public void onUrlsReady(String url, List<String> path) {
                ImageLoader.previewImage(getContext(), url);
                getView().hideLoading();
            }

            @Override
            public void onFailure() {
                getView().hideLoading();
            }
        });
    }

    /**
     * 背面
     */
    public void previewIdCardBack(int code) {
        // Same flow for slot 4.
        pickSlot = code;
        if (uploadedUrls == null || uploadedUrls.get("IDCardNegative") == null
                || uploadedUrls.get("IDCardNegative").isEmpty()) {
            getAttachedView().showProgressDialog();
            return;
        }

        getView().showLoading();
        // 图片或视频预览
        OssUtils.getInstance().getSignedUrl(getContext(), uploadedUrls.get("IDCardNegative"), new OssUtils.UploadCallback() {
            @Override
            public void onUrlsReady(String url, List<String> path) {
                ImageLoader.previewImage(getContext(), url);
                getView().hideLoading();
            }

            @Override
            public void onFailure() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Same flow for slot 3.
     */
    public void previewIdCardFront(int code) {
        pickSlot = code;

        if (uploadedUrls == null || uploadedUrls.get("IDCardPositive") == null
                || uploadedUrls.get("IDCardPositive").isEmpty()) {
            getAttachedView().showProgressDialog();
            return;
        }

        getView().showLoading();
        // 图片或视频预览
        OssUtils.getInstance().getSignedUrl(getContext(), uploadedUrls.get("IDCardPositive"), new OssUtils.UploadCallback() {
            @Override
            public void onUrlsReady(String url, List<String> path) {
                ImageLoader.previewImage(getContext(), url);
                getView().hideLoading();
            }

            @Override
            public void onFailure() {
                getView().hideLoading();
            }
        });
    }

    /**
     * Loads the order and chooses the status view: 1 waiting for driver, 2 waiting for platform, 3
     * in service, 4 done, -1 cancelled; any other status falls back to the waiting-for-driver
     * view. The remark is then shown, or hidden when null or empty. The retry callback repeats the
     * request with the same orderId.
     */
    public void loadOrderDetail(final String orderId) {
        addSubscription(apiService.getOrderDetail(orderId)
                .subscribe(
                        subscribe(new Action1<NewOrderDetailBean>() {
                            @Override
                            public void call(NewOrderDetailBean bean) {

                                //界面显示
                                switch (bean.getStatus()) {
                                    case 1:
                                        getAttachedView().showWaitDriverConfirm(bean);
                                        break;

                                    case 2:
                                        getAttachedView().showWaitPlatformConfirm(bean);
                                        break;

                                    case 3:
                                        getAttachedView().showOrderInService(bean);
                                        break;

                                    case 4:
                                        getAttachedView().showOrderDone(bean);
                                        break;

                                    case -1:
                                        getAttachedView().showOrderCancelled(bean);
                                        break;
                                    default:
                                        getAttachedView().showWaitDriverConfirm(bean);
                                        break;
                                }

                                //状态界面
                                if (TextUtils.isEmpty(bean.getRemark())) {
                                    getAttachedView().hideOrderRemark();
                                } else {
                                    getAttachedView().showOrderRemark(bean.getRemark());
                                }


                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loadOrderDetail(orderId);
                            }
                        })
                )
        );
    }

    /**
     * 是否sts过期（剩余有效期不足30分钟也视为过期）
     *
     * @return 是否失效
     */
    public boolean isStsExpired(StsModelView service) {
        // No cached credentials counts as expired, which makes refreshStsCredentials request new
        // ones.
        if (service == null) {
            return true;
        }
        // A 30-minute margin (1,800,000 ms) is added to the current time; for example, credentials
        // expiring 20 minutes from now give diff = 20 min − 30 min = −10 min < 0, so they count as
        // expired.
        long diff = DateUtils.parseIsoMillis(service.getExpiration()) - (System.currentTimeMillis() + 30 * 60 * 1000);
        return diff < 0;
    }

    /**
     * type uses the same 1 to 4 slot codes as pickSlot; any other value, or a slot with nothing
     * uploaded, leaves path null and returns without a request.
     */
    public void deleteImage(int type) {
        String path = null;
        switch (type) {
            case 1:
                path = uploadedUrls.get("DriverPositive");
                break;
            case 2:
                path = uploadedUrls.get("DriverNegative");
                break;
            case 3:
                path = uploadedUrls.get("IDCardPositive");
                break;
            case 4:
                path = uploadedUrls.get("IDCardNegative");
                break;
        }

        if (path == null) {
            return;
        }
        getView().showLoading();
        // Copied into a final local so the anonymous OnSubscribe can capture it; the value passed
        // to deleteObject is the slot's entry from uploadedUrls.
        final String url = path;
        Observable observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                OssUtils.getInstance().deleteObject(TGJApplication.getInstance(), new OssUtils.DeleteCallback() {
                    @Override
                    public void onSuccess() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("deleteObject failed"));
                    }
                }, url);
            }
        });
        // The slot's view is reset and its entries in both maps are removed only after the delete
        // completes; on failure the maps stay unchanged and the user sees a failure toast.
        Subscriber<String> resultSubscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(), "删除成功", false);

                //删除成功回调
                switch (type) {
                    case 1:
                        getAttachedView().resetDriverPhotoPositive();
                        uploadedUrls.remove("DriverPositive");
                        uploadedPaths.remove("DriverPositive");
                        break;

                    case 2:
                        getAttachedView().resetDriverPhotoNegative();
                        uploadedUrls.remove("DriverNegative");
                        uploadedPaths.remove("DriverNegative");
                        break;

                    case 3:
                        getAttachedView().resetDriverIDCardPositive();
                        uploadedUrls.remove("IDCardPositive");
                        uploadedPaths.remove("IDCardPositive");
                        break;

                    case 4:
                        getAttachedView().resetDriverIDCardNegative();
                        uploadedUrls.remove("IDCardNegative");
                        uploadedPaths.remove("IDCardNegative");
                        break;
                }

            }

            @Override
            public void onError(Throwable throwable) {
                CrashHandler.getInstance().handleThrowable(throwable);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(), "删除失败", false);
            }

            @Override
            public void onNext(String str) {
                ToastUtils.getInstance().showToast(getContext(), "删除成功", false);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultSubscriber);
    }

    /**
     * 上传图片
     *
     * @param imagePath 文件路径
     */
    public void uploadImage(final String imagePath) {
        // Uploads one local file, then shows it in the slot that pickSlot names when the storage
        // callback fires, not when the call is made.
        getView().showLoading();
        Observable observable = Observable.create(new Observable.OnSubscribe<String>() {

            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // Object name is a random UUID with its hyphens removed (32 hex characters) plus
                // ".jpg", under the "privacy" prefix with private access, so viewing needs a
                // signed URL as in the previews.
                OssUtils.getInstance().uploadImage(TGJApplication.getInstance(), new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onSuccess(String url, String path) {
                        // This key is what submitInfo sends, e.g. a returned path "a.jpg" is
                        // stored as "privacy/a.jpg".
                        final String HOST_PATH = "privacy/" + path;
                        subscriber.onNext(url);

                        // Runs on the storage callback's thread, while the URL emitted above
                        // reaches onNext on the main thread; onCompleted is signalled only after
                        // this write.
                        switch (pickSlot) {
                            case 1:
                                uploadedPaths.put("DriverPositive", HOST_PATH);
                                break;
                            case 2:
                                uploadedPaths.put("DriverNegative", HOST_PATH);
                                break;
                            case 3:
                                uploadedPaths.put("IDCardPositive", HOST_PATH);
                                break;
                            case 4:
                                uploadedPaths.put("IDCardNegative", HOST_PATH);
                                break;
                        }

                        subscriber.onCompleted();
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {
                    }

                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("OSS upload failed"));
                    }
                }, "privacy", UUID.randomUUID().toString().replace("-", "") + ".jpg", imagePath, CannedAccessControlList.Private);
            }
        });

        // onNext shows the image and its close button and records the URL; pickSlot 0 records
        // nothing, and an upload into a filled slot overwrites that slot's entries.
        Subscriber<String> resultSubscriber = new Subscriber<String>() {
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

            @Override
            public void onNext(String url) {
                //上传成功啦

                switch (pickSlot) {
                    case 1:
                        getAttachedView().showDriverPhotoPositive(url);
                        getAttachedView().showDriverPhotoClosePositive();
                        uploadedUrls.put("DriverPositive", url);
                        break;
                    case 2:
                        getAttachedView().showDriverPhotoNegative(url);
                        getAttachedView().showDriverPhotoNegativeClose();
                        uploadedUrls.put("DriverNegative", url);
                        break;
                    case 3:
                        getAttachedView().showDriverIDCardPositive(url);
                        getAttachedView().showDriverIDCardClosePositive();
                        uploadedUrls.put("IDCardPositive", url);
                        break;
                    case 4:
                        getAttachedView().showDriverIDCardNegative(url);
                        getAttachedView().showDriverIDCardCloseNegative();
                        uploadedUrls.put("IDCardNegative", url);
                        break;
                }
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultSubscriber);
    }

    public void submitInfo(final String phoneNumber, final String carId, final String lastName) {
        // Slots never uploaded give null here, and the nulls go into the arrays as they are.
        final String driverFront = uploadedPaths.get("DriverPositive");
        final String driverBack = uploadedPaths.get("DriverNegative");
        final String idFront = uploadedPaths.get("IDCardPositive");
        final String idBack = uploadedPaths.get("IDCardNegative");
        // Licence photos go as the first array and ID photos as the second, each ordered front
        // then back.
        final String[] album = {driverFront, driverBack};
        final String[] hostList = {idFront, idBack};

        addSubscription(apiService.submitDriverInfo(phoneNumber, carId, lastName, album, hostList)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void bean) {
                        ToastUtils.getInstance().showToast(getContext(), "提交成功", false);
                        getAttachedView().reload();
                        // Both maps are emptied only after a successful submit, so
                        // removeUnsyncedFiles afterwards has nothing to delete.
                        uploadedUrls.clear();
                        uploadedPaths.clear();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitInfo(phoneNumber, carId, lastName);
                    }
                }))
        );
    }

    /**
     * Handles the photo source dialog: choice 2 asks for storage permissions and then opens the
     * image picker, choice 1 asks for the camera permission and then opens the camera; denial and
     * other choices do nothing.
     */
    class PickerOptionListener implements ThreeChoiceDialog.ChoiceListener {

        @Override
        public void onChoice(int type) {

            switch (type) {
                case 2:   // 相册
                    List<String> libs = new ArrayList<>();
                    libs.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    libs.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                    // getContext must be a FragmentActivity here, or the cast throws.
                    PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), libs, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, List<String> all) {
                            getAttachedView().openImagePicker();  // 相册选图
                        }

                        @Override
                        public void onDenied(List<String> denied, List<String> all) {
                        }
                    });

                    break;
                case 1:  // 相机
                    PermissionRequester.requestActivityPermission((FragmentActivity) getContext(), Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, List<String> all) {
                            getAttachedView().openCamera();
                        }

                        @Override
                        public void onDenied(List<String> denied, List<String> all) {
                        }
                    });

                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A new listener is made on each call; it has no state of its own and reaches the view through
     * the presenter.
     */
    public ThreeChoiceDialog.ChoiceListener createPickerListener() {
        return new PickerOptionListener();
    }

    /**
     * Reuses the cached STS credentials unless they are missing or within 30 minutes of expiry,
     * and then fetches new ones into the cache under "StsModelView".
     */
    public void refreshStsCredentials() {
        final CacheStore cacheUtils = CacheStore.getInstance(TGJApplication.getInstance());
        //先获取存储的Service
        StsModelView service = (StsModelView) cacheUtils.getObject("StsModelView");
        if (isStsExpired(service)) {
            //获取Token
            stsUrl = "http://api.shipping.example:5566/" + "v5/sts";
            stsUrl += "?token=" + getSecurityToken();
            // The response is written to the cache in onNext and errors go to handleError; nothing
            // here waits for the request, so the cache updates later.
            stsSubscriptions.add(apiService.getStsCredentials().subscribe(new Observer<StsModelView>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable throwable) {
                    handleError(throwable);
                }

                @Override
                public void onNext(StsModelView credentials) {
                    cacheUtils.put("StsModelView", credentials);
                }
            }));
        }
    }
}
