/*
 * Drives the in-service price order screen. loadOrderDetail fetches one order and pushes its
 * remark, its truck orders or contact panel, its basic fields, its offers and its totals to the
 * attached view. Dispatching a truck takes two stages: uploadPhotoAndDispatch stores a photo under
 * a private key, then passes that key to dispatchTruck, which sends it with the truck order id
 * chosen by list position. finishUnload reports unloading for a truck order the same way. Each
 * server call's retry callback re-invokes the same method with the same arguments.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.HaveCarAdapter;

import java.util.List;
import java.util.UUID;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PriceOrderInServicePresenter extends BasePresenter<ConsultingPriceInServiceView> {


    /**
     * 加载订单详情
     */
    public void loadOrderDetail(final String orderId){
        // The retry callback below reloads with the same orderId, so a failed load can be repeated
        // without the view supplying the id again.
        addSubscription(apiService.getPriceOrderDetail(orderId).subscribe(subscribe(new Action1<PriceOrderDetailBean>() {
            @Override
            public void call(PriceOrderDetailBean dto) {
                /**
                 * 备注
                 */
                showRemark(dto);
                /**
                 * 设置上传面板
                 */
                if(dto.getTruckOrderList() != null && dto.getTruckOrderList().size() > 0){
                    // A non-empty truck order list switches the view to the finished-upload state
                    // and lists the trucks; a null or empty list shows the contact info panel
                    // instead.
                    getAttachedView().showUploadDone();
                    getAttachedView().showTruckOrders(dto.getTruckOrderList());
                }else {
                    getAttachedView().showContactInfo();
                }

                /**
                 * 展示基本信息
                 */
                getAttachedView().showDetailInfo(
                        dto.getTitle(),
                        dto.getOrigin(),
                        dto.getDestination(),
                        DateUtils.formatDateMinute(dto.getStartAt()),
                        dto.getModel(),
                        dto.getWeight()+"",
                        dto.getWorking(),
                        dto.getContact(),
                        dto.getPhone(),
                        dto.getNo(),
                        DateUtils.formatDateTime(dto.getCreateAt()),
                        DateUtils.formatDateTime(dto.getOfferAt()),
                        dto
                );

                /**
                 * 展示报价
                 */
                getAttachedView().showOffers(dto.getOfferList());

                // The order count becomes a string by concatenation, e.g. 3 becomes "3", while the
                // total is passed on exactly as the bean returns it.
                getAttachedView().showPrice(dto.getOrderCount()+"",dto.getTotal());
            }
        },new RetryCallback() {
            @Override
            public void onRetry() {
                loadOrderDetail(orderId);
            }
        })));
    }

    /**
     * TextUtils.isEmpty treats both null and zero-length remarks as empty, so either case goes to
     * showNoRemark; dto itself must not be null.
     */
    public void showRemark(PriceOrderDetailBean dto) {
        if (TextUtils.isEmpty(dto.getRemark())){
            getAttachedView().showNoRemark();
        }else {
            getAttachedView().showRemark(dto.getRemark());
        }
    }

    /**
     * 上传照片后发车
     */

    public void uploadPhotoAndDispatch(final HaveCarAdapter.HaveCarViewHolder holder, final List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, final int itemPosition, final String filePath) {
        // The loading indicator raised here stays up through the upload and the following
        // dispatchTruck call, whose success callback hides it; the upload error handler hides it
        // on failure.
        getView().showLoading();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The photo goes into the privacy folder with private access under a random name:
                // a UUID with its hyphens removed (32 hex characters) plus ".jpg".
                OssUtils.getInstance().uploadImage(TGJApplication.getInstance(), new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onSuccess(String targetUrl, String objectKey) {
                        // The emitted key gets a "privacy/" prefix in front of objectKey, and this
                        // prefixed key is what dispatchTruck sends to the server.
                        String objectValueKey = "privacy/" + objectKey;
                        subscriber.onNext(objectValueKey);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure() {
                        // Failure reaches onError below, which reports it, hides loading and shows
                        // an upload-failed toast, so no dispatch is attempted.
                        subscriber.onError(new Exception("OSS upload failed"));
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                }, "privacy", UUID.randomUUID().toString().replace("-", "") + ".jpg", filePath, CannedAccessControlList.Private);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                CrashHandler.getInstance().handleThrowable(e);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(), "图片上传失败", false);
            }

            // One successful upload yields one key, so dispatchTruck receives a one-element array.
            @Override
            public void onNext(String photoUrl) {
                // 开始发车
                dispatchTruck(holder, truckOrderLists, itemPosition, new String[]{photoUrl});
            }
        });
    }

    /**
     * 发车
     */
    public void dispatchTruck(final HaveCarAdapter.HaveCarViewHolder holder, final List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, final int itemPosition, final String[] mPhotoKeys){
        // itemPosition must be a valid index into truckOrderLists, because that entry's id selects
        // the truck order. This method raises no loading indicator itself and relies on its caller
        // having done so.
        addSubscription(apiService.dispatchCar(truckOrderLists.get(itemPosition).getId(),mPhotoKeys).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                getAttachedView().onSendCarSuccess(holder,truckOrderLists,itemPosition);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(),"发车成功",false);
            }
        },new RetryCallback() {
            @Override
            public void onRetry() {
                // A retry resends the same photo keys rather than uploading the photo again.
                dispatchTruck(holder,truckOrderLists,itemPosition,mPhotoKeys);
            }
        })));
    }


    public void finishUnload(final HaveCarAdapter.HaveCarViewHolder holder, final List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, final int itemPosition){
        // Unlike dispatchTruck, this raises its own loading indicator; the success callback hides
        // it after the view updates the row at itemPosition.
        getView().showLoading();
        addSubscription(apiService.finishUnload(truckOrderLists.get(itemPosition).getId()).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void v) {
                getAttachedView().onUnloadSuccess(holder,truckOrderLists,itemPosition);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(),"卸车完成......",false);

            }
        },new RetryCallback() {
            @Override
            public void onRetry() {
                finishUnload(holder,truckOrderLists,itemPosition);
            }
        })));
    }



}
