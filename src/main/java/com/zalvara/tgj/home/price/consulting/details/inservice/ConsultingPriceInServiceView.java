/*
 * Lists what the in-service order screen must show: truck orders, price totals, offers, detail
 * fields, remark state, contact info and upload completion. It also includes the results of
 * per-truck send and unload actions.
 */
package com.zalvara.tgj.home.price.consulting.details.inservice;

import com.zalvara.api.bean.PriceOrderDetailBean;
import com.zalvara.tgj.home.price.consulting.details.inservice.haveCar.HaveCarAdapter.HaveCarViewHolder;

import java.util.List;

public interface ConsultingPriceInServiceView {

    void showTruckOrders(List<PriceOrderDetailBean.TruckOrderList> truckOrderLists);

    /**
     * The car total arrives as a String and the price total as a double, so any formatting of the
     * amount is left to the implementation.
     */
    void showPrice(String carTotal, double priceTotal);

    void showOffers(List<PriceOrderDetailBean.OfferList> offerLists);

    /**
     * Twelve display strings come in a fixed order, followed by the whole bean. All twelve share
     * the String type, so the compiler cannot catch two swapped arguments; callers must match the
     * parameter order.
     */
    void showDetailInfo(String priceType, String outsetLocation, String destination, String transitionsTime, String deviceType, String hostWeight, String currentlyCondition, String contactPerson, String contactPhone, String orderNumber, String submitTime, String quotedPriceTime, PriceOrderDetailBean orderDetail);

    void showNoRemark();

    void showRemark(String remark);

    void showContactInfo();

    void showUploadDone();

    /**
     * The send and unload callbacks receive the holder, list and position the action was started
     * with, the same shape as the finished-order view's callbacks.
     */
    void onSendCarSuccess(HaveCarViewHolder haveCarViewHolder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position);

    void onUnloadSuccess(HaveCarViewHolder haveCarViewHolder, List<PriceOrderDetailBean.TruckOrderList> truckOrderLists, int position);

}
