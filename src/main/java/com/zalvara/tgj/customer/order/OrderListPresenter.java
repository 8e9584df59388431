/*
 * Fetches order pages, per-status order counts and the order project list for the attached
 * OrderListView; each request is its own subscription registered with addSubscription. Success
 * handlers forward the results to the view, and each request has a retry callback that sends the
 * same call again with the same arguments. Only the orders request toggles the loading indicator:
 * loadOrders shows it and handleOrderList hides it.
 */
package com.zalvara.tgj.customer.order;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MyOrderList;
import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.api.bean.OrderNumber;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OrderListPresenter extends BasePresenter<OrderListView> {
    /**
     * Holds only the latest page: it is cleared and refilled on each response before being handed
     * to the view, which appends the rows to its own list.
     */
    private List<OrderListInfo> orderList = new ArrayList<>();
    private int pageNo;

    private void retryLoadOrders(String projectId, int orderType,int pageNo, int pageSize) {
       loadOrders(projectId,orderType,pageNo,pageSize);
    }

    /**
     * A non-empty project list goes to showProjectList; a null or empty one calls onLoadError
     * instead.
     */
    private void handleProjects(BaseList list) {

        if(list!=null&&!list.getList().isEmpty()){
            getAttachedView().showProjectList(list.getList());
        }else {
            getAttachedView().onLoadError();
        }
    }

    private void retryLoadProjects() {
        loadProjects();
    }

    /**
     * The response's MyOrderList is passed along with the page, so the view can compare its page
     * count with its own pageNo.
     */
    private void handleOrderList(MyOrderList data) {
        getView().hideLoading();
        orderList.clear();
        orderList.addAll(data.getList());
        getAttachedView().showOrderList(orderList, data);
    }

    public void loadOrders(String projectId, int orderType,int pageNo, int pageSize) {
        getView().showLoading();
        this.pageNo=pageNo;
        // The retry lambda captures the original project, type, page and size, so a retry asks for
        // that same page again.
        addSubscription(apiService.getOrderList(projectId, orderType, pageNo, pageSize).subscribe(subscribe(this::handleOrderList, ()->{
            retryLoadOrders(projectId, orderType, pageNo, pageSize);
        })));
    }

    public void loadOrderNumber(String projectId) {
        addSubscription(apiService.getOrderNumber(projectId).subscribe(
                subscribe(new Action1<OrderNumber>() {
                    @Override
                    public void call(OrderNumber data) {
                        getAttachedView().showOrderNumber(data);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // A retry runs the whole count request again for the same project.
                        loadOrderNumber(projectId);
                    }
                })));
    }

    public void loadProjects() {
        addSubscription(apiService.getOrderProjects().subscribe(subscribe(this::handleProjects, this::retryLoadProjects)));
    }
}
