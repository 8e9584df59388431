/*
 * Display callbacks for an order list screen: a project list, an OrderNumber, the order list
 * together with its MyOrderList, and a load failure.
 */
package com.zalvara.tgj.customer.order;

import com.zalvara.api.bean.MyOrderList;
import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.api.bean.OrderNumber;
import com.zalvara.api.bean.OrderProjectInfoBean;

import java.util.List;

interface OrderListView {
    void onLoadError();

    void showProjectList(List<OrderProjectInfoBean> beanList);

    void showOrderNumber(OrderNumber number);

    void showOrderList(List<OrderListInfo> orderList, MyOrderList orderListMsgList);
}
