/*
 * Callback the detail presenter uses to hand a loaded tender to its screen.
 */
package com.zalvara.tgj.home.homepage.tender.detail;

import com.zalvara.api.bean.TenderDetailBean;

public interface TenderDetailView {
    void showTenderDetail(TenderDetailBean tenderDetail);
}
