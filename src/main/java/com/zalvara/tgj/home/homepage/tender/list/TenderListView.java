/*
 * Callback through which the tender list presenter hands a loaded page to its screen.
 */
package com.zalvara.tgj.home.homepage.tender.list;

import com.zalvara.api.bean.TenderBaseListBean;

public interface TenderListView {
    void showTenderList(TenderBaseListBean details);
}
