/*
 * Callback the list presenter uses to hand one page of tender results to its view.
 */
package com.zalvara.tgj.home.homepage.tender.list2;

import com.zalvara.api.bean.TenderBaseListBean;

public interface TenderListView {
    void showList(TenderBaseListBean data);
}
