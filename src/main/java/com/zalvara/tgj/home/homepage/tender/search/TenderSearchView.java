/*
 * Callbacks the search presenter uses to hand back results: the area list for the popup, a first
 * page that replaces the list, and later pages to append.
 */
package com.zalvara.tgj.home.homepage.tender.search;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.TenderBaseListBean;

import java.util.List;

public interface TenderSearchView {
    void showPopupSelectInfo(List<PopupSelectInfoBean> infoBeans);

    void showFirstPage(TenderBaseListBean tenderBaseListBean);

    void showMorePage(TenderBaseListBean tenderBaseListBean);
}
