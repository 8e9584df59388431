/*
 * Loads a finished price-consulting order and runs the per-truck unload and send actions for a
 * ConsultingPriceDoneView, using apiService and the subscribe helper from BasePresenter.
 * loadDetail fans one detail response out to four view calls. unloadCar and sendCar each post one
 * request for the truck order at position and report success with the caller's holder, list and
 * position. uploadImageAndSend first uploads a local image through OssUtils on an io thread, then
 * hands the returned string to sendCar as the single entry of ids. Requests made through subscribe
 * get a RetryCallback that repeats the same call with the same arguments.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import android.text.TextUtils;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.HaveCarAdapter.HaveCarViewHolder;

import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ConsultingPriceDonePresenter extends BasePresenter<ConsultingPriceDoneView> {

    /**
     * The result goes through the subscribe wrapper together with a RetryCallback. A retry calls
     * loadDetail again with the same id, so all four view updates repeat on each attempt.
     */
    public void loadDetail(final String id) {
        addSubscription(apiService.getPriceOrderDetail(id).subscribe(subscribe(new Action1<PriceOrderDetailBean>() {
            @Override
            public void call(PriceOrderDetailBean priceOrderDetailBean) {
                // Order of updates: the remark first, then truck orders, the detail itself and
                // finally offers, each read from the same bean.
                handleRemark(priceOrderDetailBean);
                getAttachedView().showTruckOrders(priceOrderDetailBean.getTruckOrderList());
                getAttachedView().showDetail(priceOrderDetailBean);
                getAttachedView().showOffers(priceOrderDetailBean.getOfferList());
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadDetail(id);
            }
        })));
    }

    /**
     * TextUtils.isEmpty is true for both null and zero length, so only a remark of at least one
     * character reaches showRemark.
     */
    public void handleRemark(PriceOrderDetailBean orderDetail) {
        if (TextUtils.isEmpty(orderDetail.getRemark())) {
            getAttachedView().showNoRemark();
        } else {
            getAttachedView().showRemark(orderDetail.getRemark());
        }
    }

    /**
     * position must be a valid index into truckOrderListBeans, otherwise get throws
     * IndexOutOfBoundsException. The loading indicator is shown before that lookup happens.
     */
    public void unloadCar(final HaveCarViewHolder holder, final List<PriceOrderDetailBean.TruckOrderList> truckOrderListBeans, final int position) {
        getView().showLoading();
        addSubscription(apiService.unloadTruckOrder(truckOrderListBeans.get(position).getId())
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // On success the view is told first, with the original holder, list and
                        // position. Then the loading indicator is hidden and a fixed toast is
                        // shown.
                        getAttachedView().onUnloadSuccess(holder, truckOrderListBeans, position);
                        getView().hideLoading();
                        ToastUtils.getInstance().showToast(getContext(), "\u5378\u8f66\u5b8c\u6210......", false);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // A retry repeats the whole method, so the loading indicator is shown
                        // again and the list entry is looked up again by position. If the list
                        // changed in between, that position may point to another truck order.
                        unloadCar(holder, truckOrderListBeans, position);
                    }
                })));
    }

    /**
     * Uploads the image file, then sends the car with the uploaded image's URL.
     */
    public void uploadImageAndSend(final HaveCarViewHolder holder, final List<PriceOrderDetailBean.TruckOrderList> truckOrderListBeans, final int position, String fileName) {
        getView().showLoading();
        // Observable.create wraps the callback-based upload so its single result can move between
        // threads. Nothing runs until the subscribe call at the end of this method.
        Observable<String> observable = Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                // The upload gets a fresh object name. A 36-character random UUID loses its four
                // hyphens, leaving 32 hex characters, and ".jpg" is appended. This name is passed
                // just before fileName.
                OssUtils.getInstance().uploadFile(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
                    @Override
                    public void onProgress(long l, long l1) {

                    }

                    @Override
                    public void onUrl(String object) {

                    }

                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("OSS upload failed"));
                    }

                    // The only path that reaches onNext and onCompleted: the returned string is
                    // emitted once, then the stream completes.
                    @Override
                    public void onSuccess(String str) {
                        subscriber.onNext(str);
                        subscriber.onCompleted();
                    }
                }, UUID.randomUUID().toString().replace("-", "") + ".jpg", fileName);
            }
        });

        // This subscriber is built directly rather than through the subscribe helper, so an upload
        // error has no retry. It is handled here instead: the throwable goes to CrashHandler, the
        // loading indicator is hidden and a fixed toast is shown.
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                CrashHandler.getInstance().handleThrowable(e);
                getView().hideLoading();
                ToastUtils.getInstance().showToast(getContext(), "\u56fe\u7247\u4e0a\u4f20\u5931\u8d25", false);
            }

            @Override
            public void onNext(String url) {
                // The uploaded string becomes the only element of a one-slot array, e.g. [url],
                // which sendCar sends as ids.
                String[] ids = new String[1];
                ids[0] = url;
                sendCar(holder, truckOrderListBeans, position, ids);
            }
        };

        // The upload starts on the io scheduler, and every subscriber callback, including the view
        // and toast calls, is delivered on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * ids is sent together with the truck order's id. Because the anonymous RetryCallback captures
     * it, it must be effectively final, and a retry resends the same array instance.
     */
    public void sendCar(final HaveCarViewHolder holder, final List<PriceOrderDetailBean.TruckOrderList> truckOrderListBeans, final int position, String[] ids) {
        getView().showLoading();
        addSubscription(apiService.sendTruckOrder(truckOrderListBeans.get(position).getId(), ids)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Same success order as in unloadCar: view callback, then hide loading,
                        // then a fixed toast.
                        getAttachedView().onSendCarSuccess(holder, truckOrderListBeans, position);
                        getView().hideLoading();
                        ToastUtils.getInstance().showToast(getContext(), "\u53d1\u8f66\u6210\u529f", false);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        sendCar(holder, truckOrderListBeans, position, ids);
                    }
                })));
    }

}
