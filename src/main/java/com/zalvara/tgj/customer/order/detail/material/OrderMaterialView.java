/*
 * Callbacks the material presenter uses to deliver an order's files or report failure.
 */
package com.zalvara.tgj.customer.order.detail.material;

import com.zalvara.api.bean.OrderInfo;

public interface OrderMaterialView {
    void showDataFile(OrderInfo.DataFile dataFiles);

    void showLoadError();
}
