/*
 * Shows a paged, pull-to-refresh list of the customer's parent orders, filtered by one of four
 * status tabs and by a project picked from a dropdown popup. Every reload goes through
 * reloadOrders, which resets the page and the local list and then asks OrderListPresenter for
 * three things: the order page, the per-status counts and the project list. The presenter answers
 * through the OrderListView callbacks. The fields orderType, projectId and pageNo hold the shared
 * query state; TabClickListener, the project popup and load-more change them, and each request
 * reads them when it is built. binding is only non-null between onCreateView and onDestroyView.
 */
package com.zalvara.tgj.customer.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.MyOrderList;
import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.api.bean.OrderNumber;
import com.zalvara.api.bean.OrderProjectInfoBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.binding.OrderListBinding;
import com.zalvara.tgj.binding.OrderListPopupBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.AppStackManager;
import com.zalvara.tgj.common.view.xlistview.XListView;
import com.zalvara.tgj.customer.order.t.ChildOrderAdapter;
import com.zalvara.tgj.customer.order.t.ProjectPopupAdapter;
import com.zalvara.tgj.customer.order.detail.parent.ParentOrderDetailActivity;
import com.zalvara.tgj.customer.order.detail.parent.material.ContractAndProtocolActivity;
import com.zalvara.tgj.customer.order.u.ValueListener;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends MvpFragment<OrderListPresenter> implements OrderListView, XListView.XListViewListener,
        ValueListener {

    /**
     * Rows from every loaded page. The adapter is built on this same list; reloadOrders empties it
     * and showOrderList appends each new page to it.
     */
    private List<OrderListInfo> orderList = new ArrayList<>();
    private OrderListAdapter orderAdapter;
    private ProjectPopupAdapter projectAdapter;
    OrderListBinding binding;
    PopupWindow popupWindow;
    /**
     * Last project list received from the presenter. showProjectPopup reads it when it builds a
     * new popup adapter, so projects that arrive later only reach an open popup through
     * showProjectList.
     */
    private List<OrderProjectInfoBean> projectList=new ArrayList<>();
    /**
     * 显示的类别
     */
    int orderType = 1;

    /**
     * Page index starting at 1. reloadOrders resets it to 1, onLoadMore pre-increments it, and
     * showOrderList compares it with the server's page count.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * 列表滚动状态
     */
    int scrollState = -1;
    /**
     * Touch state from the XListView touch callback. Together with scrollState it decides whether
     * the go-to-top button animates in or out; -1 means no event has been seen since the last tab
     * switch.
     */
    int listTouchState = -1;
    /**
     * First visible row reported by the last onScroll call; the go-to-top button is only
     * considered once this exceeds 1.
     */
    int firstVisibleItem = 0;
    /**
     * Project filter sent with every request; "-1" is the value in use until a project is picked
     * from the popup.
     */
    private String projectId = "-1";
    private Animation expandAnimation;
    /**
     * Title restored in onResume. It starts as the all-projects string set in onCreateView and is
     * replaced by the name of the chosen project.
     */
    private String projectName;
    private Animation collapseAnimation;
    private void initAdapter() {
        orderAdapter = new OrderListAdapter(getActivity(), orderList, R.layout.order_list_item);
        binding.orderList.setAdapter(orderAdapter);
    }
    /**
     * Shows or hides the go-to-top button from the scroll and touch states. Example: past row 1,
     * an idle scroll (0) with touch state 1 fades a hidden button in, and a touch scroll (1) with
     * touch state 2 fades a shown button out; any other pair leaves it as it is. Near the top
     * (first visible row 0 or 1) the button is hidden without animation.
     */
    private void updateBottomBar(int scrollState,int listTouchState) {
        if (firstVisibleItem > 1) {//列表离开顶部后才显示
            boolean animationIn = scrollState == 0 && listTouchState == 1;
            boolean animationOut = scrollState == 1 && listTouchState == 2;

            Animation animation;
            if (animationOut && binding.gotoTopButton.getVisibility() == View.VISIBLE) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.public_out_anim);
                binding.gotoTopButton.startAnimation(animation);
                binding.gotoTopButton.setVisibility(View.GONE);
            } else if (animationIn && binding.gotoTopButton.getVisibility() == View.GONE) {
                animation = AnimationUtils.loadAnimation(getActivity(), R.anim.public_in_anim);
                binding.gotoTopButton.setVisibility(View.VISIBLE);
                binding.gotoTopButton.startAnimation(animation);
            }
        } else {
            binding.gotoTopButton.setVisibility(View.GONE);
        }
    }

    private void dismissPopup(View view) {
        popupWindow.dismiss();
    }

    /**
     * Applies a popup pick: puts the project name in the title, and stores its id and name for
     * later requests and for onResume. It then reloads from page 1 and closes the popup, whose
     * dismiss listener turns the arrow back.
     */
    private void onProjectSelected(OrderProjectInfoBean data) {
        binding.title.setText(data.getName());;
        projectId = data.getId();
        projectName=data.getName();
        reloadOrders();
        popupWindow.dismiss();
    }

    private void rotateArrowBack() {
        // 视图销毁后关闭弹窗时不再执行动画
        if (binding != null) {
            binding.downIcon.startAnimation(collapseAnimation);
        }
    }

    /**
     * Stores the touch state first, so that both updateBottomBar and the scroll-state callback see
     * the newest value.
     */
    private void onListTouch(int state) {
        listTouchState = state;
        updateBottomBar(scrollState, listTouchState);
    }

    private void onRefreshClick(View view) {
        onRefresh();
    }

    private void onBackClick(View view) {
        requireActivity().finish();
    }

    private void onFilterClick(View view) {
        togglePopup();
    }

    private void onPopupFilterClick(View view) {
        togglePopup();
    }

    private void onScrollTopClick(View view) {
        scrollToTop();
    }

    private void scrollToTop() {
        // Jumps to the top without smooth scrolling and hides the button at once, because
        // updateBottomBar only runs on the next scroll or touch change.
        binding.orderList.setSelectionFromTop(0, 0);
        binding.gotoTopButton.setVisibility(View.GONE);
    }

    /**
     * Ends both the pull-to-refresh header and the load-more footer, whichever of them is active.
     */
    private void stopRefresh() {
        binding.orderList.stopRefresh();
        binding.orderList.stopLoadMore();
    }
    /**
     * Restarts the current tab and project query from page 1. The local list and the adapter are
     * cleared before the request, so the first page replaces old rows instead of being appended to
     * them. Three independent requests follow: the first page of orders, the per-status counts for
     * the tab badges, and the project list for the popup. orderAdapter is null-checked because it
     * is only created in onCreateView.
     */
    final void reloadOrders() {
        pageNo = 1;
        orderList.clear();
        if (orderAdapter != null) {
            orderAdapter.clear();
        }
        presenter.loadOrders(projectId, orderType, pageNo,pageSize);
        presenter.loadOrderNumber(projectId);
        presenter.loadProjects();
    }
    /**
     * Binds one parent order per row: a nested child-order list, the order number, the formatted
     * predicted settlement fee, a machine-count summary, and the detail and contract entries.
     */
    class OrderListAdapter extends MultiTypeAdapter<OrderListInfo> {

        public OrderListAdapter(Context context, List<OrderListInfo> items, int layoutResId) {
            super(context, items, layoutResId);
        }

        /**
         * Both the detail button and the whole row open ParentOrderDetailActivity. The order goes
         * in a nested bundle stored under "bundle", keyed "info" and "type"; the type is the
         * fragment's orderType at the moment of the click.
         */
        private void onDetailClick(OrderListInfo info, View v) {
            Intent intent = new Intent(getActivity(), ParentOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            bundle.putInt("type", orderType);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }

        private void onItemClick(OrderListInfo info, View v) {
            Intent intent = new Intent(getActivity(), ParentOrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("info", info);
            bundle.putInt("type", orderType);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }

        private void openContract(OrderListInfo info, View v) {
            ContractAndProtocolActivity.start(requireContext(), info.getId());
        }

        @Override
        protected void convert(CommonViewHolder holder, final OrderListInfo item, int position) {
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_order_list);
            // Vertical scrolling is switched off for the nested child list, so drags on it are not
            // taken by the inner list and the outer order list scrolls instead.
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Writes the item's main status into the fragment-wide orderType field, which the
            // detail intents and later load requests also read.
            orderType = item.getMainStatus();
            ChildOrderAdapter titleAdapter;
            // Main status 1 or 4 builds the child adapter with false as its third argument; every
            // other status passes true.
            if (orderType == 1 || orderType == 4) {
                titleAdapter = new ChildOrderAdapter(requireContext(), item.getChildOrderList(), false);
            } else {
                titleAdapter = new ChildOrderAdapter(requireContext(), item.getChildOrderList(), true);
            }
            // The more indicator appears only when this row's order has more than two child
            // orders: 3 children show it, while 2 children or a null child list hide it.
            if (orderList != null && orderList.get(position).getChildOrderList() != null && orderList.get(position).getChildOrderList().size() > 2) {
                holder.setVisibility(R.id.img_more, View.VISIBLE);
            } else {
                holder.setVisibility(R.id.img_more, View.GONE);
            }
            recyclerView.setAdapter(titleAdapter);
            holder.setText(R.id.order_num, item.getMainOrderNumber());
            holder.setText(R.id.tv_order_total_price, NumberFormatUtils.formatCurrency(item.getPredictSettleFee()));
            // Builds the summary "共N台", then appends the entrance and exit parts only when those
            // counts are non-null and non-zero. Example: 5 machines, 2 entering and 0 exiting
            // gives "共5台，进2台".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("共" + item.getMachineCount() + "台");
            if (item.getEntranceCount() != null && item.getEntranceCount() != 0) {
                stringBuilder.append("，进");
                stringBuilder.append(item.getEntranceCount());
                stringBuilder.append("台");
            }
            if (item.getExitCount() != null && item.getExitCount() != 0) {
                stringBuilder.append("，退");
                stringBuilder.append(item.getExitCount());
                stringBuilder.append("台");
            }
            holder.setText(R.id.tv_description, stringBuilder);
            if (TextUtils.isEmpty(item.getContract())) {
                holder.setVisibility(R.id.contract, View.GONE);
            } else {
                holder.setVisibility(R.id.contract, View.VISIBLE);
            }
            // This second check decides the final visibility: the contract entry is shown when
            // there is a contract string or a non-empty additional URL, and hidden only when both
            // are missing.
            if (TextUtils.isEmpty(item.getContract()) && (item.getAdditionalUrl() == null || item.getAdditionalUrl().isEmpty())) {
                holder.setVisibility(R.id.contract, View.GONE);
            } else {
                holder.setVisibility(R.id.contract, View.VISIBLE);
            }
            // Listeners are bound again on every bind, so a recycled row always opens the order it
            // currently shows.
            holder.setChildClickListener(R.id.order_detail, v -> onDetailClick(item, v));
            holder.itemView.setOnClickListener(v -> onItemClick(item, v));
            holder.setChildClickListener(R.id.contract, v -> openContract(item, v));
        }
    }

    /**
     * Reads the starting tab from the "type" argument (default 1) before the view is built, so
     * that showTabContent in onCreateView can highlight it. The fragment registers with
     * AppStackManager here and unregisters in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderType = bundle.getInt("type", 1);
        }
        AppStackManager.getInstance().addFragment(this);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The order of setup matters: list settings, tab listeners, arrow animations and header
        // clicks are wired first, then showTabContent highlights orderType, and the adapter is
        // attached last over the shared orderList.
        binding = OrderListBinding.inflate(inflater, container, false);
        projectName=getString(R.string.all_project_order);
        initListView();
        binding.searchTable.layout1.setOnClickListener(tabClickListener);
        binding.searchTable.layout2.setOnClickListener(tabClickListener);
        binding.searchTable.layout3.setOnClickListener(tabClickListener);
        binding.searchTable.layout4.setOnClickListener(tabClickListener);
        //箭头动画
        expandAnimation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.6f);
        expandAnimation.setDuration(180);
        expandAnimation.setFillAfter(true);
        // The collapse rotation pivots at half the arrow's height and the expand rotation at 0.6
        // of it. fillAfter keeps each rotation's end angle after the 180 ms run.
        collapseAnimation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        collapseAnimation.setDuration(180);
        collapseAnimation.setFillAfter(true);
        bindClickListeners();
        showTabContent(orderType);
        initAdapter();
        return binding.getRoot();
    }
    /**
     * One listener serves all four tab layouts; it is created when the fields are initialised and
     * tells the tabs apart by view id.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    //标签切换
    final void selectTab(TextView tab) {
        tab.setTextColor(getResources().getColor(R.color.black_3));
        setMediumFont(tab);
    }

    /**
     * Puts all four tab labels back to grey and regular weight before one of them is selected.
     */
    final void resetTabColors() {
        binding.searchTable.tabText1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.searchTable.tabText2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.searchTable.tabText3.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.searchTable.tabText4.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        setRegularFont(binding.searchTable.tabText1);
        setRegularFont(binding.searchTable.tabText2);
        setRegularFont(binding.searchTable.tabText3);
        setRegularFont(binding.searchTable.tabText4);
    }

    /**
     * Highlights the tab for orderType 1 to 4: it hides every indicator and greys every label,
     * then shows the one that matches. Any other value leaves every tab unselected.
     */
    private void showTabContent(int orderType) {
        binding.searchTable.tabIndicator1.setVisibility(View.GONE);
        binding.searchTable.tabIndicator2.setVisibility(View.GONE);
        binding.searchTable.tabIndicator3.setVisibility(View.GONE);
        binding.searchTable.tabIndicator4.setVisibility(View.GONE);
        resetTabColors();
        switch (orderType) {
            case 1:
                selectTab(binding.searchTable.tabText1);
                binding.searchTable.tabIndicator1.setVisibility(View.VISIBLE);
                break;
            case 2:
                selectTab(binding.searchTable.tabText2);
                binding.searchTable.tabIndicator2.setVisibility(View.VISIBLE);
                break;
            case 3:
                selectTab(binding.searchTable.tabText3);
                binding.searchTable.tabIndicator3.setVisibility(View.VISIBLE);
                break;
            case 4:
                selectTab(binding.searchTable.tabText4);
                binding.searchTable.tabIndicator4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Closes the popup if it is showing, otherwise builds a new one. The down arrow turns to -180°
     * when the popup opens and back to 0° when it closes.
     */
    private void togglePopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            binding.downIcon.startAnimation(collapseAnimation);
        } else {
            showProjectPopup();
            binding.downIcon.startAnimation(expandAnimation);
        }
    }
    private void bindClickListeners() {
        binding.errorLayout.getRoot().setOnClickListener(this::onRefreshClick);
        binding.backButton.setOnClickListener(this::onBackClick);
        binding.title.setOnClickListener(this::onFilterClick);
        binding.downIcon.setOnClickListener(this::onPopupFilterClick);
        binding.gotoTopButton.setOnClickListener(this::onScrollTopClick);
    }
    /**
     * Builds a new popup on every open: a dimmed, full-width window under the app bar. Tapping its
     * empty area closes it, and its list picks a project through onProjectSelected.
     */
    private void showProjectPopup() {
        popupWindow = new PopupWindow();
        OrderListPopupBinding popupBinding = OrderListPopupBinding.inflate(getLayoutInflater());
        View contentView = popupBinding.getRoot();
        popupBinding.content.setOnClickListener(this::dismissPopup);
        popupBinding.orderList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Uses the cached project list when it is non-empty; otherwise the adapter starts with no
        // projects and showProjectList fills it later.
        if (projectList != null && !projectList.isEmpty()) {
            projectAdapter = new ProjectPopupAdapter(getContext(), projectList);
        } else {
            projectAdapter = new ProjectPopupAdapter(getContext());
        }
        projectAdapter.setListener(this::onProjectSelected);
        popupBinding.orderList.setAdapter(projectAdapter);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height fills the visible window below the app bar; for example, a 1920 px visible
        // frame with a 168 px app bar gives a 1752 px popup.
        popupWindow.setHeight(getVisibleFrameHeight(requireContext())-binding.appBar.getHeight());
        popupWindow.setContentView(contentView);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#50000000"));
        popupWindow.setBackgroundDrawable(colorDrawable);
        // The window is only shown while the fragment is resumed; otherwise it stays built but
        // unshown, and popupWindow still refers to it.
        if (isResumed()) {
            popupWindow.showAsDropDown(binding.appBar);
        }
        // Any dismissal turns the arrow back through rotateArrowBack: a tap on the empty area, a
        // project pick, or togglePopup.
        popupWindow.setOnDismissListener(this::rotateArrowBack);
    }
    public int getVisibleFrameHeight(Context context) {
        Rect r = new Rect();
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        return r.height();
    }
    @Override
    public void onRefresh() {
        // Sends the page-1 requests and stops the refresh indicator straight away, without waiting
        // for the responses.
        reloadOrders();
        stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page by pre-incrementing pageNo, so pageNo already holds the requested
        // page when showOrderList compares it with the total. The status counts are refreshed too.
        presenter.loadOrders(projectId, orderType, ++pageNo,pageSize);
        presenter.loadOrderNumber(projectId);
        stopRefresh();
    }

    @Override
    public void onLoadError() {

    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        super.onResume();
        // Puts the selected project name back into the title each time the fragment resumes.
        setToolbarTitle(projectName);
        setupScrollListener();
        // TGJApplication.analyticsEnabled works as a one-shot flag here: when it is set, the list
        // reloads and the flag is cleared, so later resumes do not reload again.
        if (TGJApplication.analyticsEnabled) {
            reloadOrders();
            TGJApplication.analyticsEnabled = false;
        }
    }

    private void setupScrollListener() {
        // Tracks the first visible row and the scroll state for the go-to-top button; onScroll
        // only records the row and does not update the button.
        binding.orderList.setOnScrollListener(new XListView.OnScrollStateListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisiableItem,
                                 int visibleItemCount, int totalItemCount) {
                firstVisibleItem = firstVisiableItem;

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The qualified assignment is needed because the parameter shadows the field. The
                // new state is stored before updateBottomBar reads it.
                OrderListFragment.this.scrollState = scrollState;
                updateBottomBar(OrderListFragment.this.scrollState, listTouchState);
            }

            @Override
            public void onScrollView(View v) {

            }

        });
        binding.orderList.setXListViewListenerTouch(this::onListTouch);
    }

    private void initListView() {
        binding.orderList.setPullRefreshEnable(true);
        // Load-more starts disabled; showOrderList enables it only when the server reports more
        // pages than pageNo.
        binding.orderList.setPullLoadEnable(false);
        binding.orderList.setXListViewListener(this);
        binding.orderList.setAutoLoadEnable(true);
        binding.orderList.setRefreshTime(DateUtils.nowMonthDayTime());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The popup can outlive the view, so it is dismissed here. Its dismiss listener copes with
        // the null binding that onDestroyView leaves behind.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        AppStackManager.getInstance().removeFragment(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so no views are held once the view is destroyed; any code that runs after this
        // must check binding, as rotateArrowBack does.
        binding = null;
    }

    @Override
    public void showProjectList(List<OrderProjectInfoBean> list) {
        // Caches the list for the next popup and refreshes the open popup's adapter if one exists.
        this.projectList=list;
        if(projectAdapter!=null) {
            projectAdapter.setProjects(list);
            projectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showNetworkNotConnected() {
        // Both error callbacks zero and hide the four tab badges, show the error layout (tapping
        // it calls onRefresh) and hide the list.
        binding.searchTable.createCount.setText("0");
        binding.searchTable.performanceCount.setText("0");
        binding.searchTable.finishedCount.setText("0");
        binding.searchTable.cancelCount.setText("0");
        binding.searchTable.createCount.setVisibility(View.GONE);
        binding.searchTable.performanceCount.setVisibility(View.GONE);
        binding.searchTable.finishedCount.setVisibility(View.GONE);
        binding.searchTable.cancelCount.setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        binding.orderList.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        binding.searchTable.createCount.setText("0");
        binding.searchTable.performanceCount.setText("0");
        binding.searchTable.finishedCount.setText("0");
        binding.searchTable.cancelCount.setText("0");
        binding.searchTable.createCount.setVisibility(View.GONE);
        binding.searchTable.performanceCount.setVisibility(View.GONE);
        binding.searchTable.finishedCount.setVisibility(View.GONE);
        binding.searchTable.cancelCount.setVisibility(View.GONE);
        binding.errorLayout.getRoot().setVisibility(View.VISIBLE);
        binding.orderList.setVisibility(View.GONE);
    }

    @Override
    public void showOrderNumber(OrderNumber orderNumber) {
        // A badge is hidden when its count is empty or exactly "0". Its text falls back to "0"
        // when empty, so a badge never holds an empty string.
        if (TextUtils.isEmpty(orderNumber.getCreate()) || orderNumber.getCreate().equals("0")) {
            binding.searchTable.createCount.setVisibility(View.GONE);
        } else {
            binding.searchTable.createCount.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderNumber.getPerformance()) || orderNumber.getPerformance().equals("0")) {
            binding.searchTable.performanceCount.setVisibility(View.GONE);
        } else {
            binding.searchTable.performanceCount.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderNumber.getFinished()) || orderNumber.getFinished().equals("0")) {
            binding.searchTable.finishedCount.setVisibility(View.GONE);
        } else {
            binding.searchTable.finishedCount.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(orderNumber.getCancel()) || orderNumber.getCancel().equals("0")) {
            binding.searchTable.cancelCount.setVisibility(View.GONE);
        } else {
            binding.searchTable.cancelCount.setVisibility(View.VISIBLE);
        }
        binding.searchTable.createCount.setText(TextUtils.isEmpty(orderNumber.getCreate()) ? "0" : orderNumber.getCreate());
        binding.searchTable.performanceCount.setText(TextUtils.isEmpty(orderNumber.getPerformance()) ? "0" : orderNumber.getPerformance());
        binding.searchTable.finishedCount.setText(TextUtils.isEmpty(orderNumber.getFinished()) ? "0" : orderNumber.getFinished());
        binding.searchTable.cancelCount.setText(TextUtils.isEmpty(orderNumber.getCancel()) ? "0" : orderNumber.getCancel());
    }

    @Override
    public void showOrderList(List<OrderListInfo> list, MyOrderList myOrderList) {
        binding.errorLayout.getRoot().setVisibility(View.GONE);
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        binding.orderList.setVisibility(View.VISIBLE);
        // A non-empty page is appended to the accumulated list, and the adapter is pointed at the
        // whole list. Load-more stays on while pages > pageNo: with 3 pages, pageNo 2 keeps it on
        // and pageNo 3 turns it off.
        if (list != null && list.size() != 0) {
            binding.orderList.setPullLoadEnable(myOrderList.getPages() > pageNo);
            this.orderList.addAll(list);
            if (orderAdapter != null) {
                orderAdapter.setItems(this.orderList);
                orderAdapter.notifyItemRangeChanged(0, this.orderList.size());
            }
        } else {
            // An empty first page shows the empty layout instead of the list. An empty later page
            // keeps the existing rows and turns load-more off.
            if (pageNo==1) {
                binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                binding.orderList.setVisibility(View.GONE);
            } else {
                binding.emptyLayout.getRoot().setVisibility(View.GONE);
                binding.orderList.setVisibility(View.VISIBLE);
                binding.orderList.setPullLoadEnable(false);
            }
        }
    }

    @Override
    public OrderListPresenter createPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        // Starts the full reload itself, then returns false to the base class.
        reloadOrders();
        return false;
    }

    @Override
    public void onValueChanged(String value) {

    }
}
