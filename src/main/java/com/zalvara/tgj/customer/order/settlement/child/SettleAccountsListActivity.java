/*
 * Shows the settlement statement of one order: the order id from the launching intent goes to
 * SettleAccountsPresenter, and its result, delivered through onSettleOrderLoaded, fills the order
 * count, the total amount and one of two lists. The value of type picks the list: 1 is the rent
 * rows, 2 is the single other-cost bill. The two tab headers switch type and redraw from the
 * cached order without reloading. The empty view, the error view and the two RecyclerViews are
 * toggled so that only one shows at a time. A go-to-top button is shown or hidden from the rent
 * list's scroll state, the last touch action and the first visible row.
 */
package com.zalvara.tgj.customer.order.settlement.child;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.andview.refreshview.utils.LogUtils;
import com.zalvara.api.bean.SettleOrderBean;
import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SettleAccountsListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.clicks.SingleClick;
import com.zalvara.tgj.customer.order.settlement.child.adapter.OtherSettleAdapter;
import com.zalvara.tgj.customer.order.settlement.child.adapter.RentSettleAdapter;
import com.zalvara.tgj.customer.order.settlement.child.submit.SubmitOrModifySettlementActivity;

import java.util.ArrayList;
import java.util.List;

public class SettleAccountsListActivity extends BaseMvpActivity<SettleAccountsPresenter> implements SettleAccountsView, View.OnClickListener {

    SettleAccountsListBinding mViews;
    RentSettleAdapter rentSettleAdapter;
    LinearLayoutManager settleLayoutManager;

    /**
     * Order id sent to every load and retry, and forwarded when an other-cost submit is opened.
     */
    private String orderCode = "";
    /**
     * Current tab. start never puts a "type" extra, so it stays 1 unless another caller supplies
     * one.
     */
    private int type = 1;
    /**
     * Last loaded statement, kept so that tab switches can redraw without a new request; null
     * until the first load succeeds.
     */
    private SettleOrderBean order;

    /**
     * Row index handed to the rent adapter on each refresh. Both tabs write it when a settlement
     * screen is opened.
     */
    private int selectedPosition = -1;

    /**
     * Always puts a bundle with "orderId", so initViews can read getExtras without it being empty.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, SettleAccountsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    LinearLayoutManager settleOtherLayoutManager;
    /**
     * Latest RecyclerView scroll state of the rent list: 0 idle, 1 dragging, 2 settling; -1 until
     * the first change.
     */
    int scrollState = -1;
    /**
     * Latest MotionEvent action on the rent list: 0 down, 1 up, 2 move; -1 before any touch.
     */
    int lastTouchAction = -1;

    /**
     * Remembers whether the go-to-top button was showing, so that returning to the rent tab
     * restores it.
     */
    boolean flagVisible;

    /**
     * First visible rent-row position from the last scroll. A value of 0 forces the go-to-top
     * button hidden.
     */
    int x = 0;

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        orderCode = bundle.getString("orderId");
        type = bundle.getInt("type", 1);
    }

    @Override
    protected boolean shouldReload() {
        // Every call to this method requests the statement again, so the loading indicator and the
        // view callbacks run once more.
        initToolbarWithTitle("结算单");
        presenter.loadSettleOrder(orderCode);
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mViews = SettleAccountsListBinding.inflate(getLayoutInflater());
        setContentView(mViews.getRoot());
        mViews.settleLayout1.setOnClickListener(this);
        mViews.settleLayout2.setOnClickListener(this);
        mViews.emptyState.setOnClickListener(v -> {
            onRentRetryClick(v);
        });
        mViews.errorState.setOnClickListener(v -> {
            onOtherRetryClick(v);
        });

        // Both tab underline views get the same 54dp width, converted to pixels for the current
        // screen density.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViews.settleView1.getLayoutParams();
        params.width = DensityUtils.dip2px(this, 54);
        mViews.settleView1.setLayoutParams(params);

        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) mViews.settleView2.getLayoutParams();
        params2.width = DensityUtils.dip2px(this, 54);
        mViews.settleView2.setLayoutParams(params2);

        mViews.imgGotoTop.setOnClickListener(v -> {
            onScrollTopClick(v);
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onResume() {
        super.onResume();

        mViews.rvSettleRentList.clearOnScrollListeners();
        mViews.rvSettleRentList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
                updatePanelVisibility(newState, lastTouchAction);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The layout manager exists only after showRentList has run with a non-empty list,
                // so scrolls before that are ignored.
                if (settleLayoutManager != null) {
                    int pos = settleLayoutManager.findFirstVisibleItemPosition();
                    View firstVisiableChildView = settleLayoutManager.findViewByPosition(pos);
                    int itemHeight = firstVisiableChildView.getHeight();
                    // Estimates the pixels scrolled, assuming all rows share the first row's
                    // height. For example, rows 100px tall, pos 3 and top -40 give 300 + 40 = 340.
                    // The value feeds only the string built below.
                    int flag = itemHeight * pos - firstVisiableChildView.getTop();

                    // Recording the first visible position lets updatePanelVisibility hide the
                    // button once the list is back at row 0.
                    x = pos;
                    LogUtils.d("scroll " + dx + "  " + dy + " flag " + flag);
                    LogUtils.i("position " + pos);
                }
            }
        });
        mViews.rvSettleRentList.setOnTouchListener((v, event) -> {
            return onListTouch(v, event);
        });
    }


    @Override
    public SettleAccountsPresenter createPresenter() {
        return new SettleAccountsPresenter();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onSettleOrderLoaded(SettleOrderBean order) {
        this.order = order;

        mViews.settleOrderSum.setText(order.getCount() + "");
        mViews.settleTotalAmount.setText(NumberFormatUtils.formatCurrency(order.getAmount()));
        // The statement always loads whole, but only the list for the current tab is drawn. The
        // other list is drawn later from the order field when the user switches tabs.
        if (type == 1) {
            showRentList(order.getRentList());
        } else {
            showOtherCosts(order.getOtherCostBill());
        }
    }

    @Override
    @SingleClick()
    public void onClick(View v) {
        int viewId = v.getId();

        // Both tabs are first reset to the unselected look (no underline, regular weight, grey
        // text), and then only the tapped tab is highlighted.
        mViews.settleView1.setVisibility(View.GONE);
        mViews.settleView2.setVisibility(View.GONE);
        setTextFontWeightRegular(mViews.settleTextLabel1);
        setTextFontWeightRegular(mViews.settleTextLabel2);
        mViews.settleTextLabel1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        mViews.settleTextLabel2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        switch (viewId) {
            case R.id.settle_layout_1:
                type = 1;
                mViews.settleView1.setVisibility(View.VISIBLE);
                setTextFontWeightMedium(mViews.settleTextLabel1);
                mViews.settleTextLabel1.setTextColor(getResources().getColor(R.color.black_3));
                if (order != null) {
                    showRentList(order.getRentList());
                }
                // The go-to-top button reappears only if it was showing when the user left the
                // rent tab.
                if (flagVisible) {
                    mViews.imgGotoTop.setVisibility(View.VISIBLE);
                } else {
                    mViews.imgGotoTop.setVisibility(View.GONE);
                }
                break;
            case R.id.settle_layout_2:
                type = 2;
                mViews.settleView2.setVisibility(View.VISIBLE);
                setTextFontWeightMedium(mViews.settleTextLabel2);
                mViews.settleTextLabel2.setTextColor(getResources().getColor(R.color.black_3));
                if (order != null) {
                    showOtherCosts(order.getOtherCostBill());
                }
                // The scroll listener sits only on the rent list, so the other-cost list never
                // drives the button and it is always hidden here.
                mViews.imgGotoTop.setVisibility(View.GONE);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void showRentList(List<SettleRentList> settleRentLists) {
        // A null or empty list shows only the empty view, and clicking that view reloads the
        // statement.
        if (settleRentLists == null || settleRentLists.isEmpty()) {
            mViews.errorState.setVisibility(View.GONE);
            mViews.emptyState.setVisibility(View.VISIBLE);
            mViews.rvSettleRentList.setVisibility(View.GONE);
            mViews.rvSettleList.setVisibility(View.GONE);
            return;
        }

        mViews.errorState.setVisibility(View.GONE);
        mViews.emptyState.setVisibility(View.GONE);
        mViews.rvSettleList.setVisibility(View.GONE);
        mViews.rvSettleRentList.setVisibility(View.VISIBLE);
        // The layout manager and adapter are created once and reused, so later calls only refresh
        // the items and keep the list's scroll position.
        if (rentSettleAdapter == null) {
            settleLayoutManager = new LinearLayoutManager(this);
            mViews.rvSettleRentList.setLayoutManager(settleLayoutManager);
            rentSettleAdapter = new RentSettleAdapter(this, R.layout.item_settle_rent);
            mViews.rvSettleRentList.setAdapter(rentSettleAdapter);
        }
        // Passes the row last opened for settlement along with the new data.
        rentSettleAdapter.refreshItems(settleRentLists, selectedPosition);
        // The click listener is set again after every refresh. It opens the rent settlement screen
        // for the tapped entry.
        rentSettleAdapter.setOnItemClickListener((position, settleRentList, rentSettleInfoPosition) -> {
            openRentSettlement(position, settleRentList, rentSettleInfoPosition);
        });
    }

    private void openRentSettlement(int position, SettleRentList settleRentList, int rentSettleInfoPosition) {
        SubmitOrModifySettlementActivity.startForRent(this, 1, settleRentList);
        // The position is stored after the launch, so the next refreshItems call receives the row
        // that was opened.
        selectedPosition = rentSettleInfoPosition;
    }

    public void showOtherCosts(SettleOtherList list) {

        // A null bill and a bill whose six cost groups are all null both fall back to the empty
        // view.
        if (list == null) {
            mViews.errorState.setVisibility(View.GONE);
            mViews.emptyState.setVisibility(View.VISIBLE);
            mViews.rvSettleRentList.setVisibility(View.GONE);
            mViews.rvSettleList.setVisibility(View.GONE);
            return;
        }
        if (list.getInOutCost() == null
                && list.getInstallCost() == null
                && list.getEnergyCost() == null
                && list.getSpecialWorkCost() == null
                && list.getRoomBoardCost() == null
                && list.getOtherCost() == null) {
            mViews.errorState.setVisibility(View.GONE);
            mViews.emptyState.setVisibility(View.VISIBLE);
            mViews.rvSettleRentList.setVisibility(View.GONE);
            mViews.rvSettleList.setVisibility(View.GONE);
            return;
        }
        mViews.errorState.setVisibility(View.GONE);
        mViews.emptyState.setVisibility(View.GONE);
        mViews.rvSettleRentList.setVisibility(View.GONE);
        mViews.rvSettleList.setVisibility(View.VISIBLE);
        // The single bill is wrapped in a one-element list because the adapter takes a list.
        List<SettleOtherList> lists = new ArrayList<>();
        lists.add(list);
        // Unlike the rent list, a new layout manager and adapter are built on every call, so
        // redrawing starts this list from the top.
        settleOtherLayoutManager = new LinearLayoutManager(this);
        mViews.rvSettleList.setLayoutManager(settleOtherLayoutManager);

        OtherSettleAdapter otherSettleAdapter = new OtherSettleAdapter(this, lists, R.layout.item_settle_other);
        mViews.rvSettleList.setAdapter(otherSettleAdapter);
        otherSettleAdapter.setOnSubmitListener(new OtherSettleAdapter.OnSubmitListener() {
            @Override
            public void onSubmit(int i, SettleOtherList settleOtherList) {
                // Opens the other-cost settlement with the bill and the order id, then clears
                // selectedPosition so that no rent row is marked.
                SubmitOrModifySettlementActivity.startForOther(SettleAccountsListActivity.this, 2, settleOtherList, orderCode);
                selectedPosition = -1;
            }
        });
    }


    /**
     * All three error callbacks run the base handling first and then show only the error view.
     * Clicking that view reloads through onOtherRetryClick.
     */
    @Override
    public void showApiError(String message) {
        super.showApiError(message);
        mViews.errorState.setVisibility(View.VISIBLE);
        mViews.emptyState.setVisibility(View.GONE);
        mViews.rvSettleRentList.setVisibility(View.GONE);
        mViews.rvSettleList.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        mViews.errorState.setVisibility(View.VISIBLE);
        mViews.emptyState.setVisibility(View.GONE);
        mViews.rvSettleRentList.setVisibility(View.GONE);
        mViews.rvSettleList.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        mViews.errorState.setVisibility(View.VISIBLE);
        mViews.emptyState.setVisibility(View.GONE);
        mViews.rvSettleRentList.setVisibility(View.GONE);
        mViews.rvSettleList.setVisibility(View.GONE);
    }

    private void onRentRetryClick(View v) {
        presenter.loadSettleOrder(orderCode);
    }

    private void onOtherRetryClick(View view) {
        presenter.loadSettleOrder(orderCode);
    }

    private void onScrollTopClick(View v) {
        scrollCurrentListToTop();
    }

    private boolean onListTouch(View view, MotionEvent motionEvent) {
        lastTouchAction = motionEvent.getAction(); // 0是按下 1松开
        // Each touch updates the button using the last known scroll state, while each scroll-state
        // change uses the last touch action. Together these two paths cover a finger lifting after
        // a fling settles.
        updatePanelVisibility(scrollState, lastTouchAction);

        return super.onTouchEvent(motionEvent);
    }

    /**
     * Jumps straight to row 0 with no smooth scroll, then hides the button whichever tab is
     * active.
     */
    private void scrollCurrentListToTop() {
        switch (type) {
            case 1: {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mViews.rvSettleRentList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
                // Only the rent tab clears flagVisible. Tab 2 leaves it unchanged, so the rent
                // tab's last state survives.
                flagVisible = false;
            }
            break;
            case 2: {
                LinearLayoutManager layoutManager = (LinearLayoutManager) mViews.rvSettleList.getLayoutManager();
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            }
            break;
        }
        mViews.imgGotoTop.setVisibility(View.GONE);
    }

    /**
     * The arguments come from the two fields, but whichever event triggered the call passes its
     * newest value.
     */
    private void updatePanelVisibility(int scrollState, int lastTouchAction) {
        if (x > 0) {
            // Dragging (state 1) while the finger moves (action 2) fades the button out if it is
            // showing.
            if (scrollState == 1 && lastTouchAction == 2) { //滑动时触摸
                if (mViews.imgGotoTop.getVisibility() == View.VISIBLE) {
                    Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.public_out_anim);
                    mViews.imgGotoTop.startAnimation(outAnimation);
                    mViews.imgGotoTop.setVisibility(View.GONE);
                    flagVisible = false;
                }
            }

            // Idle (state 0) after the finger lifts (action 1) fades the button in. For example, x
            // = 3 and a release once scrolling stops makes it appear.
            if (scrollState == 0 && lastTouchAction == 1) {
                if (mViews.imgGotoTop.getVisibility() == View.GONE) {
                    Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.public_in_anim);
                    mViews.imgGotoTop.setVisibility(View.VISIBLE);
                    mViews.imgGotoTop.startAnimation(inAnimation);
                    flagVisible = true;
                }
            }
        } else {
            // At row 0 the button is always hidden, with no animation.
            mViews.imgGotoTop.setVisibility(View.GONE);
            flagVisible = false;
        }
    }
}
