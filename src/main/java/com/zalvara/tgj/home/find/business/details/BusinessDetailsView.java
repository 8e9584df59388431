/*
 * Screen callbacks for order details: an empty state, the visible content, two lists and the order
 * header fields.
 */
package com.zalvara.tgj.home.find.business.details;

import com.zalvara.api.bean.BusinessProjectInfo;
import com.zalvara.api.bean.BusinessTimelineBean;

import java.util.List;

public interface BusinessDetailsView {

    void showEmpty();

    void showTimeline(List<BusinessTimelineBean> businessTimelineBeanList);

    void showProjectInfo(List<BusinessProjectInfo> businessProjectInfoList);

    /**
     * state is the current status label, which may be empty.
     */
    void showOrderInfo(String state, String orderNumber, String createTime, String contact, String phone);

    void showContent();
}
