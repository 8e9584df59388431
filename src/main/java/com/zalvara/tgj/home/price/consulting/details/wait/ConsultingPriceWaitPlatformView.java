/*
 * What ConsultingPriceWaitPresenter reports back to the inquiry screen that waits for the
 * platform's quote.
 */
package com.zalvara.tgj.home.price.consulting.details.wait;

public interface ConsultingPriceWaitPlatformView {
    void showRemark(String remark);

    void showNoRemark();

    void showOrderDetail(String priceType, String outsetLocation, String destination, String transitionsTime,
                         String deviceType, String hostWeight, String curconditionDec, String contactPerson,
                         String contactPhone, String orderId, String submitTime);
}
