/*
 * Shows the user's price-inquiry list, a six-step guide when there are none, or an error panel
 * when loading fails, by switching among three sibling layouts. PriceHomePresenter fetches one
 * page from the API and calls back showConsultingList or showEmptyList. This fragment keeps the
 * paging counters and handles the XListView refresh and load-more callbacks that trigger those
 * requests. Loading starts from loadsDataOnResume. The header icons, the submit button, the "more"
 * row and the error panel all go through one onClick switch. View fields are valid only between
 * onCreateView and onDestroyView.
 */
package com.zalvara.tgj.home.price;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.api.bean.ConsultingPriceListBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.home.message.MessageActivity;
import com.zalvara.tgj.home.price.model.PriceStep;
import com.zalvara.tgj.home.price.consulting.details.ConsultingPriceDetailsActivity;
import com.zalvara.tgj.home.price.consulting.price.ConsultingPriceActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 询报价列表
 */
public class PriceHomeFragment extends MvpFragment<PriceHomePresenter> implements PriceHomeView, View.OnClickListener, XListView.XListViewListener {

    /**
     * Returned by ButterKnife.bind in onCreateView; unbinding it in onDestroyView nulls every view
     * field below.
     */
    Unbinder unbinder;

    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.submit)
    Button submit;
    /**
     * RecyclerView inside the empty-state panel; showEmptyList fills it with the guide steps.
     */
    @BindView(R.id.no_consulting_info)
    RecyclerView listView;
    @BindView(R.id.empty_error_layout)
    EmptyOrErrorLayout errorLayout;
    @BindView(R.id.no_consulting)
    LinearLayout noConsultingLayout;
    @BindView(R.id.consulting_price_list)
    LinearLayout consultingPriceListLayout;
    @BindView(R.id.rl_consulting_price_more)
    RelativeLayout consultingBtn;
    /**
     * The inquiry list; it supports pull-to-refresh and auto load-more, and its listener is this
     * fragment.
     */
    @BindView(R.id.rv_consulting_price)
    XListView xListView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    /**
     * 1-based page index sent to the presenter; reloadData resets it to 1 and onLoadMore
     * increments it.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * Both indicators are stopped as soon as a request is issued; neither waits for the response.
     */
    private void stopRefreshAndLoad() {
        xListView.stopRefresh();
        xListView.stopLoadMore();
    }

    /**
     * Restarts paging at page 1 and empties the current adapter before requesting. The adapter is
     * null until the first non-empty response.
     */
    private void reloadData() {
        pageNo = 1;
        if (orderAdapter != null) {
            orderAdapter.clear();
        }
        presenter.loadConsultingList(pageNo, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Increments before requesting, so from pageNo 1 the next request is for page 2.
        ++pageNo;
        presenter.loadConsultingList(pageNo, pageSize);
        stopRefreshAndLoad();
    }

    @Override
    public void showConsultingList(ConsultingPriceListBean listBean) {
        // Exactly one of the three panels is visible after each show method; here it is the list
        // panel.
        errorLayout.setVisibility(View.GONE);
        noConsultingLayout.setVisibility(View.GONE);
        consultingPriceListLayout.setVisibility(View.VISIBLE);
        // Load-more stays on only when the response's page number is greater than the local
        // pageNo. A response for page 3 with pageNo 2 enables it; page 2 with pageNo 2 disables
        // it.
        if (listBean.getPageNo() <= pageNo) {
            xListView.setPullLoadEnable(false);
        } else {
            xListView.setPullLoadEnable(true);
        }
        // A new adapter replaces the previous one on the list. Page 1 builds it from this
        // response's rows alone, and later pages append their rows to those already loaded.
        List<ConsultingPriceListBean.OrderList> rows = listBean.getList();
        if (pageNo > 1 && orderAdapter != null) {
            rows = new ArrayList<>(orderAdapter.getData());
            rows.addAll(listBean.getList());
        }
        orderAdapter = new OrderAdapter(getActivity(), rows, R.layout.consulting_price_order_item);
        xListView.setAdapter(orderAdapter);
    }

    /**
     * Binds each order to a consulting_price_order_item row and opens its details on tap.
     */
    class OrderAdapter extends MultiTypeAdapter<ConsultingPriceListBean.OrderList> {
        public OrderAdapter(Context context, List<ConsultingPriceListBean.OrderList> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        protected void convert(CommonViewHolder holder, ConsultingPriceListBean.OrderList item, int position) {
            // A null entry shows a toast and leaves that row's fields unset.
            if (item == null) {
                ToastUtils.getInstance().showToast(PriceHomeFragment.this.getContext(), "暂无列表", false);
                return;
            }
            View grayView = holder.getView(R.id.bottom_gray_view);
            // The gray spacer shows only under the final row; with 20 rows, that is position 19.
            if (position == getData().size() - 1) {
                grayView.setVisibility(View.VISIBLE);
            } else {
                grayView.setVisibility(View.GONE);
            }
            holder.setText(R.id.price_order_title, item.getTitle());
            // Only status codes -1, 1, 2 and 3 have labels: expired, awaiting platform quote, in
            // service and completed. Any other code writes no status text.
            switch (item.getStatus()) {
                case -1: {
                    holder.setText(R.id.price_order_status, "已失效");
                    break;
                }
                case 1: {
                    holder.setText(R.id.price_order_status, "等待平台报价");
                    break;
                }
                case 2: {
                    holder.setText(R.id.price_order_status, "服务中");
                    break;
                }
                case 3: {
                    holder.setText(R.id.price_order_status, "服务完成");
                    break;
                }
            }
            holder.setText(R.id.consulting_price_order_number_info, item.getNo());
            holder.setText(R.id.outset_location_info, item.getOrigin());
            holder.setText(R.id.destination_location_info, item.getDestination());
            // The start time is formatted to the minute by DateUtils.
            holder.setText(R.id.transition_time_info, DateUtils.formatDateMinute(item.getStartAt()));
            // Each bind sets a new listener holding this row's item, so a tap opens the order
            // currently shown.
            holder.itemView.setOnClickListener(new OrderItemClickListener(item));
        }

        class OrderItemClickListener implements View.OnClickListener {
            final ConsultingPriceListBean.OrderList order;

            OrderItemClickListener(ConsultingPriceListBean.OrderList item) {
                this.order = item;
            }

            @Override
            public void onClick(View v) {
                // The details screen gets both the order id and its status code.
                ConsultingPriceDetailsActivity.launch(PriceHomeFragment.this.getContext(), order.getId(), order.getStatus());
            }

        }
    }

    /**
     * Null until the first showConsultingList; reloadData checks for that before clearing.
     */
    private OrderAdapter orderAdapter;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showEmptyList() {
        errorLayout.setVisibility(View.GONE);
        noConsultingLayout.setVisibility(View.VISIBLE);
        consultingPriceListLayout.setVisibility(View.GONE);
        List<PriceStep> lists = presenter.getSteps();
        com.zalvara.tgj.home.price.adapter.NoConsultingListAdapter adapter = new com.zalvara.tgj.home.price.adapter.NoConsultingListAdapter(getContext(), lists);
        // Vertical scrolling is turned off, so the guide list never scrolls by itself.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
    }

    public PriceHomeFragment() {

    }

    /**
     * Restarts at page 1 each time, so its rows replace those loaded before rather than repeat them.
     */
    @Override
    public boolean loadsDataOnResume() {
        pageNo = 1;
        presenter.loadConsultingList(pageNo, pageSize);
        return true;
    }

    @Override
    public PriceHomePresenter createPresenter() {
        return new PriceHomePresenter();
    }

    /**
     * Message opens MessageActivity, back finishes the host activity, the error panel retries the
     * current page, and both submit and the "more" row open ConsultingPriceActivity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message: {
                startActivity(new Intent(getContext(), MessageActivity.class));
                break;
            }
            case R.id.img_back: {
                requireActivity().finish();
                break;
            }
            case R.id.empty_error_layout: {
                // The retry asks for the same pageNo that was last requested.
                presenter.loadConsultingList(pageNo, pageSize);
                break;
            }
            case R.id.submit:
            case R.id.rl_consulting_price_more: {
                ConsultingPriceActivity.start(getContext());
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_price, container, false);
        // Binding must come before the listener setup below, because the view fields are null
        // until bind fills them.
        unbinder = ButterKnife.bind(this, view);
        message.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        submit.setOnClickListener(this);
        consultingBtn.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        xListView.setPullRefreshEnable(true);
        // Load-more starts off and is enabled only by a response that reports a later page.
        xListView.setPullLoadEnable(false);
        xListView.setXListViewListener(this);
        xListView.setAutoLoadEnable(true);
        // Seeds the refresh-time label with the current month, day and time.
        xListView.setRefreshTime(DateUtils.nowMonthDayTime());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; they stay null until the next onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 rather than reloading the current page.
        reloadData();
        stopRefreshAndLoad();
    }

    @Override
    public void showNetworkNotConnected() {
        // Network loss and server errors give the same display: only the error panel is visible,
        // and tapping it retries.
        errorLayout.setVisibility(View.VISIBLE);
        noConsultingLayout.setVisibility(View.GONE);
        consultingPriceListLayout.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        noConsultingLayout.setVisibility(View.GONE);
        consultingPriceListLayout.setVisibility(View.GONE);
    }
}
