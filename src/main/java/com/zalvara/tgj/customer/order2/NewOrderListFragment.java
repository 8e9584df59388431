/*
 * Shows a paged, pull-to-refresh list of orders filtered by a tab-selected order type, and opens
 * an order's detail screen on tap. The starting type comes from the "type" argument, defaulting to
 * 2, and taps handled by TabClickListener change it and reload. Requests go through the presenter
 * with pageIndex, pageSize and orderType. The presenter answers through showOrderList or one of
 * the error and empty callbacks. Those callbacks toggle which of four views is visible: the list,
 * the network error layout, the retryable empty view or the empty-list view. The local orders list
 * and the adapter are cleared together on every reload and grow one page at a time.
 */
package com.zalvara.tgj.customer.order2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.NewMyOrderList;
import com.zalvara.api.bean.NewOrderInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.OrderStatusHelper;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.order2.detail.act.NewOrderDetailActivity;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NewOrderListFragment extends MvpFragment<OrderListPresenter>
                implements OrderListView, XListView.XListViewListener {

    @BindView(R.id.error_layout) RelativeLayout errorLayout;

	@BindView(R.id.empty) View empty;

    @BindView(R.id.empty_list) View emptyList;

    @BindView(R.id.booking_recycler_view) XListView xListView;

    @BindView(R.id.text_label) TextView text_label;
    @BindView(R.id.text_label2) TextView text_label2;
    @BindView(R.id.text_label3) TextView text_label3;
    @BindView(R.id.text_label4) TextView text_label4;

    @BindView(R.id.view_1) View view1;
    @BindView(R.id.view_2) View view2;
    @BindView(R.id.view_3) View view3;
    @BindView(R.id.view_4) View view4;

    @BindView(R.id.layout_1) RelativeLayout layout1;
    @BindView(R.id.layout_2) RelativeLayout layout2;
    @BindView(R.id.layout_3) RelativeLayout layout3;
    @BindView(R.id.layout_4) RelativeLayout layout4;

    @BindView(R.id.img) ImageView noListData;

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    Unbinder unbinder;

    /**
     * Holds every order loaded so far across pages, and is the list the adapter is first built
     * with.
     */
    private List<NewOrderInfo> orders = new ArrayList<NewOrderInfo>();
    private OrderListAdapter adapter;
    /**
     * One-based page counter, reset to 1 on every reload and increased by one on each load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * Must hold one of 2, 3, 4 or -1 for a tab to be highlighted, since selectTab has cases only
     * for those.
     */
    int orderType = 2;

    Typeface regularTypeface;
    Typeface boldTypeface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "type" key falls back to 2, which is the first tab.
            orderType = arguments.getInt("type", 2);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Both typefaces must exist before resetTabs or selectTab run, because those methods apply
        // them to the tab labels.
        regularTypeface = Typeface.create("sans-serif", Typeface.NORMAL);
        boldTypeface = Typeface.create("sans-serif-medium", Typeface.NORMAL);
        xListView.setPullRefreshEnable(true);
        // Load-more starts off and is switched on by showOrderList only when the server reports
        // more pages.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());

        layout1.setOnClickListener(tabClickListener);
        layout2.setOnClickListener(tabClickListener);
        layout3.setOnClickListener(tabClickListener);
        layout4.setOnClickListener(tabClickListener);

        xListView.setOnItemClickListener((parent, itemView, position, id) -> onOrderItemClick(parent, itemView, position, id));

        errorLayout.setOnClickListener((v) -> onErrorRetry(v));

        empty.setOnClickListener((v) -> onEmptyRetry(v));

        // Only highlights the starting tab, and loading is started by loadsDataOnResume.
        selectTab(orderType);

        return view;
    }

    private void onOrderItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getActivity(), NewOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The click position is one ahead of the orders index, so position 1 opens orders.get(0).
        bundle.putSerializable("info", orders.get(position - 1));
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    private void onErrorRetry(View view) {
        onRefresh();
    }

    private void onEmptyRetry(View view) {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references ButterKnife bound in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadOrders(pageIndex, pageSize, orderType);
        // The pull indicators are stopped right after the request is issued, not when the page
        // arrives.
        stopRefreshing();
    }

    @Override
    public void onRefresh() {
        reloadOrders();
        stopRefreshing();
    }

    private void stopRefreshing() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }
    
    /**
     * Package-private so TabClickListener can call it after changing orderType. The adapter is
     * null until the first non-empty page has arrived.
     */
    final void reloadOrders() {
        pageIndex = 1;
        orders.clear();
        if(adapter != null){
            adapter.clear();
        }

        presenter.loadOrders(pageIndex, pageSize, orderType);
    }
    
    private void selectTab(int type) {
        resetTabs();

        switch (type) {
            case -1:
                view4.setVisibility(View.VISIBLE);
                text_label4.setTextColor(getResources().getColor(R.color.black_3));
                text_label4.setTypeface(boldTypeface);
                break;
            case 2:
                view1.setVisibility(View.VISIBLE);
                text_label.setTextColor(getResources().getColor(R.color.black_3));
                text_label.setTypeface(boldTypeface);
                break;
            case 3:
                view2.setVisibility(View.VISIBLE);
                text_label2.setTextColor(getResources().getColor(R.color.black_3));
                text_label2.setTypeface(boldTypeface);
                break;
            case 4:
                view3.setVisibility(View.VISIBLE);
                text_label3.setTextColor(getResources().getColor(R.color.black_3));
                text_label3.setTypeface(boldTypeface);
                break;
        }
    }

    /**
     * Returns all four tabs to their unselected look: indicator hidden, grey color and regular
     * typeface.
     */
    final void resetTabs() {
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);

        text_label.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        text_label2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        text_label3.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        text_label4.setTextColor(getResources().getColor(R.color.FF8B8B8B));

        text_label.setTypeface(regularTypeface);
        text_label2.setTypeface(regularTypeface);
        text_label3.setTypeface(regularTypeface);
        text_label4.setTypeface(regularTypeface);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Reloads from page 1 each time it is called.
        reloadOrders();
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.new_order_list));
    }

    /**
     * Field initializers run when the fragment is constructed, so this listener exists before
     * onCreateView attaches it to the tabs.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    @Override
    public void showNetworkNotConnected() {

        // Shows the error layout, whose tap retries through onRefresh.
        errorLayout.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        emptyList.setVisibility(View.GONE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.GONE);
        // Server, network and API errors all show the retryable empty view and hide the list.
        empty.setVisibility(View.VISIBLE);
        emptyList.setVisibility(View.GONE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showApiError(String errorMessage) {
        errorLayout.setVisibility(View.GONE);
        empty.setVisibility(View.VISIBLE);
        emptyList.setVisibility(View.GONE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void showOrderList(List<NewOrderInfo> newOrders, NewMyOrderList pageInfo) {
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
        empty.setVisibility(View.GONE);
        emptyList.setVisibility(View.GONE);

        // An empty result on page 1 means no orders at all and shows the empty-list view. On a
        // later page it only means the end of the list, so load-more is turned off.
        if (null == newOrders || newOrders.size() == 0) {

            if (pageIndex == 1) {
                emptyList.setVisibility(View.VISIBLE);
                xListView.setVisibility(View.GONE);
            } else {
                emptyList.setVisibility(View.GONE);
                xListView.setVisibility(View.VISIBLE);
                xListView.setPullLoadEnable(false);
            }
        } else {

            // Offers load-more only while more pages remain: with 3 pages it is on after pages 1
            // and 2 and off after page 3.
            xListView.setPullLoadEnable(pageInfo.getPages() > pageIndex);

            orders.addAll(newOrders);
            if(null != adapter){
                adapter.addAll(newOrders);
            } else {
                // The first non-empty page builds the adapter over the orders list, and later
                // pages go through adapter.addAll.
                adapter = new OrderListAdapter(getActivity(), orders, R.layout.new_order_list_item);
                xListView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void showEmpty() {
        errorLayout.setVisibility(View.GONE);
        xListView.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);
        emptyList.setVisibility(View.VISIBLE);
    }
    
    /**
     * Non-static so convert can reach the fragment's resources for the state color.
     */
    class OrderListAdapter extends MultiTypeAdapter<NewOrderInfo> {
        public OrderListAdapter(Context context, List<NewOrderInfo> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, NewOrderInfo info, int position) {

            holder.setText(
                    R.id.order_number_info,
                    info.getNo());

            holder.setText(
                    R.id.order_state,
                    OrderStatusHelper.getInstance().getOrderStatusName(info.getStatus()));

            holder.setText(
                    R.id.order_car_num,
                    info.getPlate());

            // The state text gets the same ff9c00 color whatever the order status is.
            holder.setTextColor(
                    R.id.order_state,
                    NewOrderListFragment.this.getResources().getColor(R.color.ff9c00));

            holder.setText(
                    R.id.order_up_location_info,
                    info.getOrigin());

            holder.setText(
                    R.id.order_down_location_info,
                    info.getDestination());

            // The start time is formatted down to the minute by DateUtils.
            holder.setText(
                    R.id.order_time_info,
                    DateUtils.formatDateMinute(info.getStartAt()));
        }
    }
}
