/*
 * Shows the detail screen for one order. It reads an OrderInfo from the intent's "bundle" extra
 * and places one of four fragments in R.id.ui_container according to the numeric orderStatus.
 * initViews takes the order id, and initData sets the layout and creates listController.
 * shouldReload then either asks the presenter for the detail, when orderStatus is 0, or shows the
 * matching fragment. Each fragment is created the first time its status needs it and is only
 * hidden or shown after that. setupOrderList notifies the order list fragment through
 * listController with a listener that is registered only briefly.
 */
package com.zalvara.tgj.customer.order.detail.act;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.OrderInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.AppStackManager;
import com.zalvara.tgj.customer.order.OrderListFragment;
import com.zalvara.tgj.customer.order.detail.cancel.LeaseOrderDetailCancelFragment;
import com.zalvara.tgj.customer.order.detail.done.LeaseOrderDetailDoneFragment;
import com.zalvara.tgj.customer.order.detail.inservice.LeaseOrderDetailInServiceFragment;
import com.zalvara.tgj.customer.order.detail.wait.LeaseOrderDetailWaitFragment;
import com.zalvara.tgj.customer.order.u.ObservableValue;

/**
 * 租赁订单详情，按订单状态显示对应页面
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements OrderDetailView {


    /**
     * Each of the four fragment fields stays null until its status first needs it. Only the null
     * branch in showStatusFragment assigns it, so the same instance is reused afterwards.
     */
    private LeaseOrderDetailWaitFragment waitFragment;

    private LeaseOrderDetailInServiceFragment inServiceFragment;
    private LeaseOrderDetailDoneFragment doneFragment;
    private LeaseOrderDetailCancelFragment cancelFragment;

    /**
     * This is the intent's "bundle" extra. The same instance is handed to whichever fragment is
     * shown, and the cancel fragment reads its "info" entry in onCreate.
     */
    Bundle arguments;
    String orderId;
    /**
     * shouldReload and the switch in showStatusFragment both read this. A value of 0 sends
     * shouldReload to the presenter instead of to a fragment.
     */
    int orderStatus;

    /**
     * initData creates this, and setupOrderList uses it to push a single value to the order list
     * fragment.
     */
    public ObservableValue listController;


    /**
     * Builds one transaction that hides every fragment created so far and then adds or shows only
     * the one for orderStatus, so at most one status page is visible. For example, with
     * orderStatus 21 and inServiceFragment already created, all four are hidden and then
     * inServiceFragment is shown again.
     */
    private void showStatusFragment() {

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // Hiding everything before the switch keeps the previously visible status page from
        // staying on screen under the new one.
        if (waitFragment != null) {
            transaction.hide(waitFragment);
        }

        if (inServiceFragment != null) {
            transaction.hide(inServiceFragment);
        }

        if (doneFragment != null) {
            transaction.hide(doneFragment);
        }

        if (cancelFragment != null) {
            transaction.hide(cancelFragment);
        }


        switch (orderStatus) {

            case 10:

                // On the first visit for this status the fragment is created and added to
                // ui_container. Later visits only show the kept instance.
                if (waitFragment == null) {
                    waitFragment = new LeaseOrderDetailWaitFragment();
                    transaction.add(R.id.ui_container, waitFragment);
                } else {
                    transaction.show(waitFragment);
                }
                // Arguments are set on every call, before commit, so the fragment is given the
                // activity's current bundle.
                waitFragment.setArguments(arguments);
                transaction.commitAllowingStateLoss();
                break;

            // Five status codes share the in-service page.
            case 11:
            case 20:
            case 21:
            case 30:
            case 31:
                if (inServiceFragment == null) {
                    inServiceFragment = new LeaseOrderDetailInServiceFragment();
                    transaction.add(R.id.ui_container, inServiceFragment);
                } else {
                    transaction.show(inServiceFragment);
                }
                inServiceFragment.setArguments(arguments);
                transaction.commitAllowingStateLoss();
                break;

            // Only 32 maps to the done page.
            case 32:
                if (doneFragment == null) {
                    doneFragment = new LeaseOrderDetailDoneFragment();
                    transaction.add(R.id.ui_container, doneFragment);
                } else {
                    transaction.show(doneFragment);
                }
                doneFragment.setArguments(arguments);
                transaction.commitAllowingStateLoss();
                break;

            // Only 12 maps to the cancel page.
            case 12:
                if (cancelFragment == null) {
                    cancelFragment = new LeaseOrderDetailCancelFragment();
                    transaction.add(R.id.ui_container, cancelFragment);
                } else {
                    transaction.show(cancelFragment);
                }
                cancelFragment.setArguments(arguments);
                transaction.commitAllowingStateLoss();
                break;
            // Any other value, including 0, logs an error and still commits. This leaves every
            // existing fragment hidden and nothing shown.
            default:

                LogUtils.error("startConsultingPriceDetailActivity type error");
                transaction.commitAllowingStateLoss();
        }

    }

    @Override
    protected void initViews() {

        // The "bundle" extra and its "info" entry are required. If either is missing, the lookup
        // yields null and the next dereference throws NullPointerException.
        arguments = getIntent().getBundleExtra("bundle");
        OrderInfo info = (OrderInfo)arguments.getSerializable("info");
        orderId = info.getId();

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Sets the layout whose ui_container receives the fragments. It also creates
        // listController, which setupOrderList dereferences.
        setContentView(R.layout.activity_common);
        listController = new ObservableValue();
    }

    @Override
    protected boolean shouldReload() {

        // A zero status means the detail is requested from the presenter. Any other value shows
        // the status page directly. The method returns false on both paths.
        if (orderStatus == 0) {
            presenter.loadOrderDetail(orderId);
        } else {
            showStatusFragment();
        }
        return false;
    }



    @Override
    public OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * The presenter calls this with the loaded order detail.
     */
    @Override
    public void showOrderInfo(OrderInfo info) {
        orderStatus = info.getChildStatus();
        arguments.putSerializable("info", info);
        showStatusFragment();
    }

    /**
     * Notifies the main order list page.
     */
    public void setupOrderList() {
        // Looks up the live list fragment from AppStackManager. If none is found, a new unattached
        // instance is used, so the listener calls below never receive null.
        OrderListFragment orderListFragment = (OrderListFragment) AppStackManager.getInstance().getFragment(OrderListFragment.class);

        //maybe home fragment is not create  to list orderListFragment is null
        if (orderListFragment == null) {
            orderListFragment = new OrderListFragment();
            LogUtils.error("ListFragment is null ");
        }
        // The fragment is registered, one empty-string value is set, and the fragment is
        // unregistered at once. This means listController keeps no listener after this method
        // returns.
        listController.addListener(orderListFragment);
        listController.setValue("");
        listController.removeListener(orderListFragment);
    }
}
