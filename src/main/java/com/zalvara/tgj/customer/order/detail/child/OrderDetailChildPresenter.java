/*
 * Backs an order detail child screen: it loads an order and the cancel reasons, submits a
 * cancellation, submits order and refund file lists, asks for storage permission, and uploads
 * picked or captured images to OSS. Each network call first shows loading through getView() and is
 * registered with addSubscription. On a retry callback, each call runs the same public method
 * again with the same arguments, so loading is shown again. Results go to the OrderDetailChildView
 * from getAttachedView(). handleActivityResult stores pickType, and uploadImage reads it when an
 * upload starts, so each upload keeps the value that was current at that time.
 */
package com.zalvara.tgj.customer.order.detail.child;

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
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.tencent.bugly.crashreport.CrashReport;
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

public class OrderDetailChildPresenter extends BasePresenter<OrderDetailChildView> {

  /**
   * Set on every handleActivityResult call and read when uploadImage starts. A value of 1
   * sends the URL to showCoverImage, and any other value, including the default 0, sends it to
   * showUploadedImage. Because the read happens when the upload starts, a newer activity result
   * does not change how uploads still in progress are shown.
   */
  private int pickType;

  /**
   * Loading is hidden for every result, but only a non-null order reaches the view.
   */
  private void onOrderLoaded(final OrderInfo info) {
    getView().hideLoading();

    if (info != null) {
      getAttachedView().showOrderDetail(info);
    }
  }

  /**
   * Goes through the public loadOrder, so a retry shows loading again and registers a fresh
   * subscription.
   */
  private void retryLoadOrder(String orderNo) {
    this.loadOrder(orderNo);
  }

  /**
   * The Void argument is unused. It exists so this method can serve as submitCancel's success
   * callback through a method reference.
   */
  private void onSubmitSuccess(Void aVoid) {

    getView().hideLoading();
    getAttachedView().finishCancel();
  }

  /**
   * Passes the four arguments on to submitCancel unchanged and in the same order.
   */
  private void retrySubmitCancel(String orderNo,String reason,long files,List<String> urls) {
    this.submitCancel(orderNo,reason,files,urls);
  }

  /**
   * Loading is hidden and the view is notified only in the success callback. A retry sends the
   * same profectId, applicationFormId and accessoryUrls again.
   */
  public void submitOrderFiles(final String profectId, final long applicationFormId, final List<String> accessoryUrls) {

    getView().showLoading();
    addSubscription(
        apiService.submitOrderRecord(profectId, applicationFormId, accessoryUrls)
            .subscribe(subscribe(new Action1<Void>() {
              @Override public void call(Void aVoid) {
                getView().hideLoading();
                getAttachedView().onOrderFilesSubmitted();
              }
            }, new RetryCallback() {
              @Override public void onRetry() {
                submitOrderFiles(profectId, applicationFormId, accessoryUrls);
              }
            })));
  }

  /**
   * Same flow as submitOrderFiles, but through the refund request, and it ends in
   * onRefundFilesSubmitted.
   */
  public void submitRefundFiles(final String profectId, final long applicationFormId, final List<String> accessoryUrls) {

    getView().showLoading();
    addSubscription(
        apiService.submitOrderSchedule(profectId, applicationFormId, accessoryUrls)
            .subscribe(subscribe(new Action1<Void>() {
              @Override public void call(Void aVoid) {
                getView().hideLoading();
                getAttachedView().onRefundFilesSubmitted();
              }
            }, new RetryCallback() {
              @Override public void onRetry() {
                submitRefundFiles(profectId, applicationFormId, accessoryUrls);
              }
            })));
  }

  public void requestStoragePermission() {

    List<String> permissions = new ArrayList<>();
    permissions.add(android.Manifest.permission.READ_EXTERNAL_STORAGE);
    permissions.add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // getContext() must be a FragmentActivity, or the cast throws ClassCastException. Read and
    // write storage permissions are requested together, and only the granted callback reaches the
    // view.
    PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), permissions, new PermissionRequester.PermissionCallback() {
      @Override public void onGranted(List<String> grantedPermissions, List<String> notGrantedPermissions) {
        getAttachedView().onStoragePermissionGranted();
      }

      @Override public void onDenied(List<String> grantedPermissions, List<String> notGrantedPermissions) {

      }
    });
  }

  public void onInputChanged(String text) {

  }

  /**
   * pickType is stored before any check, so it changes even for a cancelled result or an unknown
   * request code. Request code 1 handles picker results and 2 handles capture results; any other
   * code is ignored.
   */
  public void handleActivityResult(int requestCode, int resultCode, Intent data, int pickType) {
    this.pickType = pickType;

    // A cancelled pick or capture uploads nothing.
    if (resultCode == Activity.RESULT_CANCELED) {
      return;
    }
    switch (requestCode) {
      // 图片选择结果
      case 1:
        if (resultCode == Activity.RESULT_OK) {
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

          if (selectList != null) {
            // Each selected item starts its own upload, and each one shows loading. The compressed
            // file is sent when it exists; otherwise the original path is used.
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
      // 拍摄结果：视频带 url 和首帧，图片带 bitmap
      case 2:
        if (resultCode == Activity.RESULT_OK) {
          if (data != null) {
            // A non-empty url extra is treated as a video with a first frame; otherwise the bitmap
            // extra is taken as the path. In both branches an upload starts only if the MediaItem
            // returns a non-null image path, and a null data intent uploads nothing.
            if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
              MediaItem item = new MediaItem();
              item.setPath(data.getStringExtra("url"));
              item.setFirstFrame(data.getStringExtra("firstFrame"));
              item.setDuration(500L);
              if (item.getImagePath() != null) {
                uploadImage(item.getImagePath());
              }
            } else {
              MediaItem item = new MediaItem();
              item.setDuration(0L);
              item.setPath(data.getStringExtra("bitmap"));
              if (item.getImagePath() != null) {
                uploadImage(item.getImagePath());
              }
            }
          }

          return;
        }

        break;
    }
  }

  /**
   * 上传图片
   *
   * @param filePath String
   */

  public void uploadImage(final String filePath) {
    // Loading stays visible until the subscriber below sees completion or an error.
    getView().showLoading();
    final int uploadPickType = pickType;
    Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
      @Override public void call(final Subscriber<? super String> subscriber) {
        OssUtils.ProgressUploadCallback mCallback = new OssUtils.ProgressUploadCallback() {
          @Override public void onSuccess(String requestId, String objectKey) {

            // The emitted URL is the object key under the tenant folder. For example, objectKey
            // abc.jpg gives tenant/abc.jpg, because File.separator is a slash on Android.
            String url = "tenant" + File.separator + objectKey;
            subscriber.onNext(url);
            subscriber.onCompleted();
          }

          @Override public void onProgress(long currentSize, long totalSize) {
          }

          @Override public void onFailure() {
            subscriber.onError(new Exception("OSS image upload failed"));
          }
        };
        // A random UUID with its four hyphens removed leaves 32 hex characters, so each upload
        // gets a fresh 32-character name plus .jpg. The file is stored with private access.
        String filename = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        OssUtils.getInstance()
            .uploadImage(TGJApplication.getInstance(), mCallback, "tenant", filename, filePath, CannedAccessControlList.Private);
      }
    });

    Subscriber<String> resultSubscriber = new Subscriber<String>() {
      @Override public void onNext(String url) {
        if (uploadPickType == 1) {
          getAttachedView().showCoverImage(url);
        } else {
          // The display name is the part after the last slash: /sdcard/DCIM/a.jpg gives a.jpg. A
          // path with no slash makes lastIndexOf return -1, so the whole path is kept.
          getAttachedView().showUploadedImage(url, filePath.substring(filePath.lastIndexOf("/") + 1));
        }
      }

      @Override public void onCompleted() {
        getView().hideLoading();
      }

      // An upload failure is reported to both crash reporters, then loading is hidden and a toast
      // is shown. Nothing is retried.
      @Override public void onError(Throwable e) {
        CrashHandler.getInstance().handleThrowable(e);
        CrashReport.postCatchedException(e);

        getView().hideLoading();
        ToastUtils.getInstance().showToast(getContext(), "图片上传失败", false);
      }
    };

    // Like the other requests, this chain is passed to addSubscription.
    addSubscription(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultSubscriber));
  }

  public void loadOrder(final String orderNo) {
    getView().showLoading();
    addSubscription(
        apiService.getOrderInfo(orderNo)
            .subscribe(subscribe(this::onOrderLoaded, () -> retryLoadOrder(orderNo))));
  }

  /**
   * A null wrapper, a null list and an empty list all lead to showEmptyReasons.
   */
  public void loadCancelReasons() {
    getView().showLoading();
    addSubscription(
        apiService.getCancelReasons()
            .subscribe(subscribe(new Action1<BaseList<ReasonBean>>() {
              @Override public void call(BaseList<ReasonBean> reasonBeanBaseList) {
                getView().hideLoading();
                if (reasonBeanBaseList == null || reasonBeanBaseList.getList() == null || reasonBeanBaseList.getList().isEmpty()) {
                  getAttachedView().showEmptyReasons();
                } else {
                  getAttachedView().showCancelReasons(reasonBeanBaseList.getList());
                }
              }
            }, new RetryCallback() {
              @Override public void onRetry() {
                loadCancelReasons();
              }
            })));
  }

  /**
   * Returns true for the first of six data-file URLs that is non-null but empty. Null URLs are
   * skipped, so an order with every URL null gives false.
   */
  public boolean hasEmptyDataFile(OrderInfo order) {
    if (order.getDataFile().getTestReportUrl() != null && order.getDataFile().getTestReportUrl().isEmpty()) {
      return true;
    }
    if (order.getDataFile().getAcceptanceReportUrl() != null && order.getDataFile().getAcceptanceReportUrl().isEmpty()) {
      return true;
    }
    if (order.getDataFile().getUsePermitUrl() != null && order.getDataFile().getUsePermitUrl().isEmpty()) {
      return true;
    }
    if (order.getDataFile().getAdditionalUrl() != null && order.getDataFile().getAdditionalUrl().isEmpty()) {
      return true;
    }
    if (order.getDataFile().getMachineEnableUrl() != null && order.getDataFile().getMachineEnableUrl().isEmpty()) {
      return true;
    }
    if (order.getDataFile().getMachineExitUrl() != null && order.getDataFile().getMachineExitUrl().isEmpty()) {
      return true;
    }
    return false;
  }

  /**
   * The two strings come first and the long comes third. A retry sends all four values again
   * unchanged.
   */
  public void submitCancel(final String applicationFormId, final String applicationFormReason, final long profectId, final List<String> accessoryUrls) {

    getView().showLoading();
    addSubscription(apiService.submitCancel(applicationFormId, applicationFormReason, profectId, accessoryUrls).subscribe(subscribe(this::onSubmitSuccess, () -> retrySubmitCancel(applicationFormId, applicationFormReason, profectId, accessoryUrls))));
  }

}
