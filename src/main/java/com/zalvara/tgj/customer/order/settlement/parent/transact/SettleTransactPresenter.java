/*
 * Drives the settlement transaction screen. It checks that the selected rent and other-billing
 * entries are filled in, sums their totals, uploads a photo to object storage and submits the
 * settlement. Each step reports back through the attached SettleTransactView. validateSettle,
 * calculateTotal and uploadPhoto show the loading indicator on entry, and every outcome except a
 * passed validation hides it again. Upload results travel from the OssUtils callback in
 * uploadImage, through an emitter, to the subscriber in uploadPhoto. submitSettle sends both
 * selections as JSON strings and maps the response status to success or failure.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.DecimalCalculator;
import com.zalvara.tgj.common.utils.OssUtils;
import com.zalvara.tgj.customer.order.settlement.parent.transact.json.JsonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettleTransactPresenter extends BasePresenter<SettleTransactView> {

    /**
     * 上传图片
     * @param path
     * @param subscriber
     */
    private void uploadImage(String path, Subscriber subscriber) {
        // Bridges the OssUtils callback to the subscriber. Failure signals onError with an
        // exception; success emits the stored path and then completes; progress is ignored. The
        // object gets a random name, a UUID with its hyphens stripped plus ".jpg", under "tenant"
        // with private access.
        OssUtils.getInstance().uploadImage(TGJApplication.getInstance(),
                new OssUtils.ProgressUploadCallback() {
                    @Override
                    public void onFailure() {
                        subscriber.onError(new Exception("image upload failed"));
                    }

                    @Override
                    public void onSuccess(String bucket, String key) {
                        StringBuilder sb = new StringBuilder();
                        // The result joins "tenant", the platform separator ("/" on Android) and
                        // the returned key, so a key of k1 gives "tenant/k1".
                        sb.append("tenant").append(File.separator).append(key);
                        subscriber.onNext(sb.toString());
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }
                }, "tenant", UUID.randomUUID().toString()
                        .replace("-","") + ".jpg", path,
                CannedAccessControlList.Private);
    }

    /**
     * Re-sends with the same arguments, so the lists are serialized again from their current
     * contents.
     */
    private void retrySubmit(String orderId, Double totalAmount, String csnUrl,
    String csnName, List<SettleRentList> rent, List<SettleOtherList> other) {
        submitSettle(orderId, totalAmount, csnUrl, csnName, rent, other);
    }

    /**
     * Checks entries in order and stops at the first problem. A rent entry needs a total, and a
     * rent entry with a deduction also needs a reason that is not blank; an other entry needs a
     * total. A null list is skipped.
     */
    public void validateSettle(List<SettleRentList> introduceRecycle,
                               List<SettleOtherList> other) {
        getView().showLoading();
        if (introduceRecycle != null) {
            for (int i = 0; i < introduceRecycle.size(); i++) {
                if (introduceRecycle.get(i).getTotal() == null) {
                    getAttachedView().showError("请填写相关机械的数量");
                    getView().hideLoading();
                    return;
                }
                if (introduceRecycle.get(i).getDeduct() != null) {
                    // Rejects both empty and whitespace-only reasons; for example, "  " trims to
                    // empty.
                    if (TextUtils.isEmpty(introduceRecycle.get(i).getDeductReason()) ||
                            TextUtils.isEmpty(introduceRecycle.get(i).getDeductReason().trim())) {
                        getAttachedView().showError("请填写相关机械的罚款说明");
                        getView().hideLoading();
                        return;
                    }
                }
            }
        }
        if (other != null) {
            for (int i = 0; i < other.size(); i++) {
                if (other.get(i).getTotal() == null) {
                    getAttachedView().showError("请填写相关机械的其他费用");
                    getView().hideLoading();
                    return;
                }
            }
        }
        // Loading is left showing here for whatever the screen does next.
        getAttachedView().onValidationPassed();
    }

    /**
     * Adds every non-null total from both lists through DecimalCalculator.add, starting at 0.0.
     * Null lists, empty lists and null totals add nothing, so an empty selection reports 0.0.
     */
    public void calculateTotal(List<SettleRentList> introduceRecycle, List<SettleOtherList> other) {
        getView().showLoading();
        Double totalAmount = 0.0;
        if (introduceRecycle != null && introduceRecycle.size() > 0) {
            for (int i = 0; i < introduceRecycle.size(); i++) {
                if (introduceRecycle.get(i).getTotal() != null) {
                    // For example, rent totals 100.5 and null plus one other total of 20 make two
                    // add calls: add(0.0, 100.5), then add of that result and 20.
                    totalAmount = DecimalCalculator.add(
                            totalAmount, introduceRecycle.get(i).getTotal());
                }
            }
        }
        if (other != null && other.size() > 0) {
            for (int i = 0; i < other.size(); i++) {
                if (other.get(i).getTotal() != null) {
                    totalAmount = DecimalCalculator.add(totalAmount, other.get(i).getTotal());
                }
            }
        }
        getAttachedView().showTotal(totalAmount);
        getView().hideLoading();
    }

    public void uploadPhoto(String path) {
        getView().showLoading();
        // The emitter given to this lambda is what uploadImage signals, so the OssUtils callbacks
        // land in the subscriber below.
        Observable observable = Observable.create(emitter -> uploadImage(path, emitter));
        Subscriber<String> subscriber = new Subscriber<String>() {
            @Override
            public void onNext(String key) {
                SettleTransactView view = SettleTransactPresenter.this.getAttachedView();
                // The file name is the text after the last "/", so "/sdcard/a.jpg" gives "a.jpg".
                // With no "/", lastIndexOf returns -1 and the whole path is used.
                view.showUploadedImage(key, path.substring(path.lastIndexOf("/") + 1));
            }

            @Override
            public void onCompleted() {

                // On the success path, loading is hidden here, after onNext.
                SettleTransactPresenter.this.getView().hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // The throwable is the exception raised when the upload callback reported failure.
                CrashHandler.getInstance().handleThrowable(e);

                SettleTransactPresenter.this.getView().hideLoading();
                ToastUtils.getInstance()
                        .showToast(SettleTransactPresenter.this.getContext(), "图片上传失败", false);
            }
        };
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Does not show loading itself; the response handler hides it. It needs non-null rent and
     * other lists, since both are iterated directly.
     */
    public void submitSettle(String waitOrderId, Double totalAmount, String csnUrl,
                             String csnName, List<SettleRentList> rent, List<SettleOtherList> other) {
        Gson jsonDecoder = new Gson();

        List rentMap = new ArrayList<>();
        List otherMap = new ArrayList<>();
        TypeToken<SettleRentList> rentToken = new TypeToken<SettleRentList>(){};
        TypeToken<SettleOtherList> otherToken = new TypeToken<SettleOtherList>(){};

        for (int i = 0; i < rent.size(); i++) {
            String rentJson = jsonDecoder.toJson(rent.get(i), rentToken.getType());
            rentMap.add(JsonUtils.parseToMap(rentJson));
        }
        for (int i = 0; i < other.size(); i++) {
            String otherJson = jsonDecoder.toJson(other.get(i), otherToken.getType());
            otherMap.add(JsonUtils.parseToMap(otherJson));
        }
        TypeToken<List<SettleRentList>> rentListToken = new TypeToken<List<SettleRentList>>(){};
        TypeToken<List<SettleOtherList>> otherListToken = new TypeToken<List<SettleOtherList>>() {};
        // The TypeTokens keep the element type, so Gson writes each list as a JSON array of the
        // entry objects, sent as strings alongside the other fields.
        String rentListJson = jsonDecoder.toJson(rent, rentListToken.getType());
        String otherListJson = jsonDecoder.toJson(other, otherListToken.getType());
        // The second callback given to subscribe calls retrySubmit with the same arguments.
        addSubscription(apiService.settleTransact(
                waitOrderId, totalAmount, csnUrl, csnName, rentListJson, otherListJson)
                .subscribe(subscribe(new Action1<BaseStatusBean>() {
                    @Override
                    public void call(BaseStatusBean baseStatusBean) {
                        SettleTransactPresenter.this.getView().hideLoading();
                        // Anything other than a non-null response with status 200 counts as a
                        // failure.
                        if (baseStatusBean == null
                                || baseStatusBean.getStatus() != 200) {
                            SettleTransactPresenter.this.getAttachedView().onSubmitFailed();
                            return;
                        }
                        SettleTransactPresenter.this.getAttachedView().onSubmitSuccess();
                    }
                }, () -> retrySubmit(waitOrderId, totalAmount,
                        csnUrl, csnName, rent, other))));
    }

}
