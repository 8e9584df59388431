/*
 * Fetches one price order's detail and hands its fields, formatted for display, to the attached
 * view. loadOrderDetail registers the request with addSubscription and passes two callbacks to
 * subscribe: one that receives the detail bean, and a RetryCallback whose onRetry requests the
 * same orderId again.
 */
package com.zalvara.tgj.home.price.consulting.details.wait;

import android.text.TextUtils;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class ConsultingPriceWaitPresenter extends BasePresenter<ConsultingPriceWaitPlatformView> {
    public ConsultingPriceWaitPresenter() {
    }

    /**
     * TextUtils.isEmpty treats both null and "" as no remark, so those show the placeholder; a
     * remark of a single space is not empty and is shown as blank text.
     */
    public void bindRemark(PriceOrderDetailBean priceOrderBean) {
        if (TextUtils.isEmpty(priceOrderBean.getRemark())) {
            getAttachedView().showNoRemark();
        } else {
            getAttachedView().showRemark(priceOrderBean.getRemark());
        }

    }

    public void loadOrderDetail(final String orderId) {
        this.addSubscription(
                apiService.getPriceOrderDetail(orderId).subscribe(this.subscribe(
                        new Action1<PriceOrderDetailBean>() {
                    @Override
                    public void call(PriceOrderDetailBean priceOrderDetailBean) {
                        // The remark views are decided before the other fields are filled.
                        ConsultingPriceWaitPresenter.this.bindRemark(priceOrderDetailBean);
                        // Arguments follow showOrderDetail's parameter order; both timestamps go
                        // through DateUtils, and the weight becomes a string with + "" so the
                        // view can append its unit.
                        getAttachedView().showOrderDetail(
                                priceOrderDetailBean.getTitle(),    //询价类型
                                priceOrderDetailBean.getOrigin(),   //起始区域
                                priceOrderDetailBean.getDestination(),  //目的地
                                DateUtils.formatDateMinute(priceOrderDetailBean.getStartAt()),  //调车时间
                                priceOrderDetailBean.getModel(),    //设备型号
                                priceOrderDetailBean.getWeight()+ "",    //主机重量
                                priceOrderDetailBean.getWorking(),  //目前状态
                                priceOrderDetailBean.getContact(),  //联系人
                                priceOrderDetailBean.getPhone(),    //联系电话
                                priceOrderDetailBean.getNo(),   //订单编号
                                DateUtils.formatDateTime(priceOrderDetailBean.getCreateAt())  //提交时间
                        );
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // A retry reuses the captured final orderId and starts a fresh
                        // subscription through this same method.
                        ConsultingPriceWaitPresenter.this.loadOrderDetail(orderId);
                    }
                })));
    }
}
