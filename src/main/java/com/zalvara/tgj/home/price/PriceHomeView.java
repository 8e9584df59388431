/*
 * Callbacks the presenter uses to show a non-empty inquiry page or the empty guide.
 */
package com.zalvara.tgj.home.price;

import com.zalvara.api.bean.ConsultingPriceListBean;

public interface PriceHomeView {
    void showConsultingList(ConsultingPriceListBean listBean);

    void showEmptyList();
}
