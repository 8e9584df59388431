/*
 * What the cancel presenter drives: remark text or its placeholder, then the loaded order's
 * fields.
 */
package com.zalvara.tgj.home.price.consulting.details.cancel;

import com.zalvara.api.bean.PriceOrderDetailBean;

public interface ConsultingPriceCancelView {
    void showRemark(String remark);

    void showNoRemark();

    void showOrderDetail(PriceOrderDetailBean bean);

}
