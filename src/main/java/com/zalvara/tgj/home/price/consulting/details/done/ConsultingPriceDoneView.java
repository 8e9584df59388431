/*
 * Declares the callbacks through which ConsultingPriceDonePresenter passes results to the
 * finished-order screen: the loaded detail, its offers, truck orders and remark, and completion of
 * unload and send on one truck order.
 */
package com.zalvara.tgj.home.price.consulting.details.done;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.HaveCarAdapter.HaveCarViewHolder;

import java.util.List;

public interface ConsultingPriceDoneView {
    /**
     * The unload and send callbacks get back the same holder, list and position the presenter was
     * called with.
     */
    void onUnloadSuccess(HaveCarViewHolder haveCarViewHolder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position);

    void onSendCarSuccess(HaveCarViewHolder haveCarViewHolder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position);

    void showDetail(PriceOrderDetailBean orderDetail);

    void showOffers(List<PriceOrderDetailBean.OfferList> offerLists);

    void showRemark(String remark);

    void showNoRemark();

    void showTruckOrders(List<PriceOrderDetailBean.TruckOrderList> truckOrderListBeans);
}
