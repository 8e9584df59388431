/*
 * Callback through which the presenter hands a loaded order to the screen.
 */
package com.zalvara.tgj.home.price.consulting.details;

import com.zalvara.api.bean.PriceOrderDetailBean;

public interface ConsultingPriceDetailsView {
    void showOrderDetail(PriceOrderDetailBean bean);
}
