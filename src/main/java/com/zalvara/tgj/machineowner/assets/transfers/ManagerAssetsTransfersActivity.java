/*
 * Shows a list of asset transfers split into three status tabs, filtered by an optional origin and
 * destination chosen from popups. The current tab is held in settleStatus and the filters in the
 * start/end address fields. Every load goes through presenter.loadTransferList with those three
 * values, and the presenter answers through showTransferList, showPopupOptions, showSelectionList
 * or the error callbacks. Each tab switch builds a fresh adapter for translateProjectList, so
 * showTransferList must see the same settleStatus that picked that adapter. A tab requested
 * elsewhere arrives through the static MachineVideoConfig.StatusCodes.codeZero, which onResume and
 * shouldReload consume once.
 */
package com.zalvara.tgj.machineowner.assets.transfers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.binding.ManagerAssetsTransfersBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.AppBarScrollUtils;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.customer.dynamicwebview.transfer.CreateTransferWebActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.machineowner.assets.transfers.list.OwnerTransferAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.list.TransferAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;
import com.zalvara.tgj.machineowner.assets.transfers.search.transferlist.SearchTransferListActivity;

import java.util.List;

/**
 * The activity is its own OnClickListener only for the two address labels; the tab layouts use
 * statusClickListener and the other buttons use method references.
 */
public class ManagerAssetsTransfersActivity extends BaseMvpActivity<TransferListPresenter> implements TransferListView, View.OnClickListener {

    /**
     * Built in initData, so every method that touches views assumes initData has already run.
     */
    ManagerAssetsTransfersBinding binding;
    private UserInfo userInfo;
    OwnerTransferAdapter ownerAdapter;
    TransferAdapter transferAdapter;
    TransferAdapter unitsAdapter;
    /**
     * Selected tab, 1 to 3, default 1. It decides which adapter switchStatusTab and the click
     * listener create, and which adapter showTransferList feeds.
     */
    int settleStatus=1;

    /**
     * Last non-empty list shown; stays null until a list arrives, which updateAppBarScrollOnResume
     * checks.
     */
    private List<AssetTransferListBean> transferList;
    /**
     * Origin options from the last showPopupOptions call, kept so resetFilters can clear their
     * selected state; the default item sits at index 0.
     */
    private List<PopupSelectInfoBean> assetOptions;
    /**
     * Destination options from the last showSelectionList call, cleared the same way by
     * resetFilters.
     */
    private List<PopupSelectInfoBean> destinationOptions;
    /**
     * Only one popup is tracked at a time; several handlers dismiss it and stop instead of doing
     * their usual work when it is showing.
     */
    private PopupWindow popupWindow;
    private LinearLayoutManager layoutManager;
    private String startAddressName=null;
    private String endAddressName=null;
    /**
     * Null means no origin filter; passed as is to every loadTransferList call.
     */
    private String startAddressId=null;
    /**
     * Null means no destination filter; passed as is to every loadTransferList call.
     */
    private String endAddressId=null;

    public static void start(Context context) {
        Intent intent = new Intent(context, ManagerAssetsTransfersActivity.class);
        context.startActivity(intent);
    }

    /**
     * The status extra is read back in initViews or onNewIntent, with 1 as the fallback when it is
     * absent.
     */
    public static void start(Context context, int status) {
        Intent intent = new Intent(context, ManagerAssetsTransfersActivity.class);
        intent.putExtra("settleStatus", status);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // getIntExtra falls back to 1, so a plain start(Context) opens the first tab.
            settleStatus=getIntent().getIntExtra("settleStatus",1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ManagerAssetsTransfersBinding.inflate(getLayoutInflater());
        // Views exist only after this call, so initRecycler and setClickListeners must come after
        // it.
        setContentView(binding.getRoot());
        userInfo = UserSession.getInstance(this).getUserInfo();
        binding.layoutStatus1.setOnClickListener(statusClickListener);
        binding.layoutStatus2.setOnClickListener(statusClickListener);
        binding.layoutStatus3.setOnClickListener(statusClickListener);
        // The create button is shown only when the user's getAddAllotOrder equals 1; any other
        // value leaves it at its layout visibility.
        if(userInfo.getAddAllotOrder()==1){
            binding.createImage.setVisibility(View.VISIBLE);
        }

        initRecycler();
        setClickListeners();
    }

    @Override
    protected boolean shouldReload() {
        // A status tab requested from elsewhere is applied once and then cleared
        if (MachineVideoConfig.StatusCodes.codeZero!=0){
            settleStatus=MachineVideoConfig.StatusCodes.codeZero;
            MachineVideoConfig.StatusCodes.codeZero=0;
            resetFilters();
        }
        // The tab is rebuilt and reloaded on every call, even with no pending status, because
        // switchStatusTab always creates a new adapter.
        switchStatusTab();
        loadCurrentTab();
        return false;
    }

    /**
     * Handles the three tab headers: it clears every indicator and style, marks the tapped tab,
     * attaches a new adapter, drops both filters and loads. The adapter must be attached before
     * loadCurrentTab so showTransferList finds the matching adapter for the new settleStatus.
     */
    final View.OnClickListener statusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            binding.imageStatus1.setVisibility(View.GONE);
            binding.imageStatus2.setVisibility(View.GONE);
            binding.imageStatus3.setVisibility(View.GONE);
            resetStatusTextColors();
            switch (v.getId()) {
                case R.id.layout_status_1:
                    settleStatus = 1;
                    setSelectedStatusStyle(binding.status1Text);
                    binding.imageStatus1.setVisibility(View.VISIBLE);
                    ownerAdapter = new OwnerTransferAdapter(ManagerAssetsTransfersActivity.this);
                    binding.translateProjectList.setAdapter(ownerAdapter);
                    resetFilters();
                    loadCurrentTab();
                    break;
                case R.id.layout_status_2:
                    setSelectedStatusStyle(binding.status2Text);
                    settleStatus = 2;
                    binding.imageStatus2.setVisibility(View.VISIBLE);
                    unitsAdapter = new TransferAdapter(ManagerAssetsTransfersActivity.this, true);
                    binding.translateProjectList.setAdapter(unitsAdapter);
                    resetFilters();
                    loadCurrentTab();
                    break;
                case R.id.layout_status_3:
                    setSelectedStatusStyle(binding.status3Text);
                    settleStatus = 3;
                    binding.imageStatus3.setVisibility(View.VISIBLE);
                    transferAdapter = new TransferAdapter(ManagerAssetsTransfersActivity.this, false);
                    binding.translateProjectList.setAdapter(transferAdapter);
                    resetFilters();
                    loadCurrentTab();
                    break;
            }
        }
    };

    /**
     * Styles the selected tab label; resetStatusTextColors undoes it for all three labels.
     */
    void setSelectedStatusStyle(@NonNull TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.black_3));
        setTextFontWeightMedium(textView);
    }

    void resetStatusTextColors() {
        binding.status1Text.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.status2Text.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.status3Text.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        setTextFontWeightRegular(binding.status1Text);
        setTextFontWeightRegular(binding.status2Text);
        setTextFontWeightRegular(binding.status3Text);
    }

    /**
     * Attaches the tab 1 adapter first, matching the default settleStatus of 1.
     */
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(this);
        binding.translateProjectList.setLayoutManager(layoutManager);
        ownerAdapter = new OwnerTransferAdapter(this);
        binding.translateProjectList.setAdapter(ownerAdapter);
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        // Refreshing reloads the list with the current tab and filters through refreshTransfers.
        binding.smartRefresh.setOnRefreshListener(this::refreshTransfers);
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * endAddressText and titleText both go to onClick, which dispatches on view id.
     */
    private void setClickListeners() {
        binding.endAddressText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.backButton.setOnClickListener(this::onBackClick);
        // Tapping the empty or error view clears both filters and reloads the current tab.
        binding.emptyOrErrorLayout.getRoot().setOnClickListener(this::onResetClick);
        // ClickListener splits taps into effective and ignored ones; the ignored ones do nothing
        // here.
        binding.searchImage.setOnClickListener(new ClickListener() {
            @Override
            protected void onEffectiveClick(View view) {
                SearchTransferListActivity.start(ManagerAssetsTransfersActivity.this);
            }

            @Override
            protected void onIgnoredClick(View view) {

            }
        });

        binding.createImage.setOnClickListener(this::openCreateTransfer);

    }

    /**
     * Called from the destination popup. It takes the name and id of the marked item, restyles
     * titleText and reloads with the new destination filter and the current origin filter.
     */
    private void onEndAddressSelected(List<PopupSelectInfoBean> originalData, List<PopupSelectInfoBean> selectedData) {
        endAddressName = "";
        endAddressId = null;
        // The check is on originalData, but the loop reads selectedData. If no item is marked,
        // endAddressName stays "" and endAddressId stays null, which falls into the placeholder
        // branch below.
        if (originalData != null && selectedData.size() > 0) {
            // The last marked item wins. With items 1 and 3 both marked, item 3 supplies the name
            // and id.
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).isState()) {
                    endAddressName = selectedData.get(i).getName();
                    endAddressId = selectedData.get(i).getId();
                }
            }
            // Choosing the default item, named 全部目的地, restores the neutral style; any other name
            // gets the highlighted background and the yellow arrow.
            if (TextUtils.isEmpty(endAddressName) || "全部目的地".equals(endAddressName) ) {
                endAddressName = "全部目的地";
                binding.titleText.setTextColor(getResources().getColor(R.color.black_3));
                binding.titleText.setBackgroundResource(R.drawable.bg_select_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.titleText.setCompoundDrawables(null, null, drawable, null);
            } else {
                binding.titleText.setTextColor(getResources().getColor(R.color.FFFFAE05));
                binding.titleText.setBackgroundResource(R.drawable.bg_selected_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.titleText.setCompoundDrawables(null, null, drawable, null);
            }
            binding.titleText.setText(endAddressName);
        } else {
            binding.titleText.setText("全部目的地");
            binding.titleText.setTextColor(getResources().getColor(R.color.black_3));
            binding.titleText.setBackgroundResource(R.drawable.bg_select_address);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.titleText.setCompoundDrawables(null, null, drawable, null);
        }
        // Reloads even if the selection did not change.
        presenter.loadTransferList(startAddressId,endAddressId,settleStatus);
    }

    /**
     * Mirrors onEndAddressSelected for the origin filter, but its label is endAddressText, which
     * resetFilters and showPopupOptions also use for the origin.
     */
    private void onStartAddressSelected(List<PopupSelectInfoBean> originalData, List<PopupSelectInfoBean> selectedData) {
        startAddressName = "";
        startAddressId = null;
        if (originalData != null && selectedData.size() > 0) {
            // As with the destination, the last item whose state is true decides startAddressName
            // and startAddressId.
            for (int i = 0; i < selectedData.size(); i++) {
                if (selectedData.get(i).isState()) {
                    startAddressName = selectedData.get(i).getName();
                    startAddressId = selectedData.get(i).getId();
                }
            }
            // An empty name or the default item 全部起运地 shows the neutral style; a real origin is
            // highlighted in yellow.
            if (TextUtils.isEmpty(startAddressName) ||"全部起运地".equals(startAddressName) ) {
                startAddressName = "全部起运地";
                binding.endAddressText.setTextColor(getResources().getColor(R.color.black_3));
                binding.endAddressText.setBackgroundResource(R.drawable.bg_select_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.endAddressText.setCompoundDrawables(null, null, drawable, null);
            } else {
                binding.endAddressText.setTextColor(getResources().getColor(R.color.FFFFAE05));
                binding.endAddressText.setBackgroundResource(R.drawable.bg_selected_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.endAddressText.setCompoundDrawables(null, null, drawable, null);
            }
            binding.endAddressText.setText(startAddressName);
        } else {
            binding.endAddressText.setText("全部起运地");
            binding.endAddressText.setTextColor(getResources().getColor(R.color.black_3));
            binding.endAddressText.setBackgroundResource(R.drawable.bg_select_address);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.endAddressText.setCompoundDrawables(null, null, drawable, null);
        }

        // The destination filter is kept, so both filters apply together.
        presenter.loadTransferList(startAddressId,endAddressId,settleStatus);
    }

    /**
     * Only shows the placeholder; each caller hides translateProjectList itself.
     */
    public void showEmptyView() {
        binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data);
        binding.emptyOrErrorLayout.tipView.setText("暂无数据");
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }


    /**
     * Restores both labels to their default text and style, sets both ids to null and unmarks
     * every stored option. The next popup therefore opens with nothing selected, and the next load
     * is unfiltered. It does not load; callers follow it with loadCurrentTab or switchStatusTab.
     */
    private void resetFilters() {
        binding.endAddressText.setText("全部起运地");
        binding.endAddressText.setTextColor(getResources().getColor(R.color.black_3));
        binding.endAddressText.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.endAddressText.setCompoundDrawables(null, null, drawable, null);

        binding.titleText.setText("全部目的地");
        binding.titleText.setTextColor(getResources().getColor(R.color.black_3));
        binding.titleText.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_down_12);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        binding.titleText.setCompoundDrawables(null, null, drawable2, null);


        // The name fields are not cleared here, only the ids used in requests.
        startAddressId=null;
        if(assetOptions!=null){
            for (int i = 0; i < assetOptions.size(); i++) {
                assetOptions.get(i).setState(false);
            }
        }

        endAddressId=null;
        if(destinationOptions!=null){
            for (int i = 0; i < destinationOptions.size(); i++) {
                destinationOptions.get(i).setState(false);
            }
        }

    }

    /**
     * Opens the create-transfer web page. The base URL comes from UrlProvider, and the session's
     * udid, uid and token are appended as query parameters.
     */
    private void openCreateTransfer(View view) {

        String url = UrlProvider.getInstance().getUrl(27) + "?udid=" + UserSession.getInstance(this).getUdid();
        CreateTransferWebActivity.start(this, url + "&uid=" + UserSession.getInstance(this).getUid() + "&token=" + UserSession.getInstance(this).getToken());
    }


    /**
     * Pull-to-refresh handler. It reloads with the current tab and filters.
     */
    private void refreshTransfers(@NonNull RefreshLayout refreshLayout) {
        presenter.loadTransferList(startAddressId,endAddressId,settleStatus);
        // a() is called right after the request is sent, not when the list arrives.
        refreshLayout.finishRefresh();
    }

    /**
     * Lets the collapsing toolbar scroll only when the list does not fit on screen.
     */
    private void updateAppBarScroll(@NonNull List<AssetTransferListBean> list) {
        // Example with 5 items: if items 0 to 4 are all fully visible, first is 0 and last is 4,
        // so the result is false. If only 0 to 2 fit, 2 < 4 makes it true. With no fully visible
        // item, LinearLayoutManager returns -1, which makes the second test true.
        boolean scrollable = layoutManager.findFirstCompletelyVisibleItemPosition() > 0 || layoutManager.findLastCompletelyVisibleItemPosition() < list.size() - 1;
        AppBarScrollUtils.toggleScrollFlags(binding.collapsingToolbar, scrollable);
    }

    /**
     * If a popup is open, this call only closes it and skips the load. A tab change or reset made
     * while a popup is showing therefore reloads nothing.
     */
    public void loadCurrentTab() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Values other than 1 to 3 send no request.
        switch (settleStatus) {
            case 1:
                presenter.loadTransferList(startAddressId,endAddressId,1);
                break;
            case 2:
                presenter.loadTransferList(startAddressId,endAddressId,2);
                break;
            case 3:
                presenter.loadTransferList(startAddressId,endAddressId,3);
                break;
        }

    }

    /**
     * Rebuilds the tab headers and attaches a fresh adapter from settleStatus. It does not load
     * data; shouldReload and onResume call loadCurrentTab after it.
     */
    public void switchStatusTab() {
        binding.imageStatus1.setVisibility(View.GONE);
        binding.imageStatus2.setVisibility(View.GONE);
        binding.imageStatus3.setVisibility(View.GONE);
        resetStatusTextColors();
        switch (settleStatus) {
            case 1:
            // Values outside 1 to 3 fall here and style tab 1, but settleStatus keeps its value,
            // so showTransferList then feeds no adapter.
            default:
                setSelectedStatusStyle(binding.status1Text);
                binding.imageStatus1.setVisibility(View.VISIBLE);
                ownerAdapter = new OwnerTransferAdapter(this);
                binding.translateProjectList.setAdapter(ownerAdapter);
                break;
            case 2:
                setSelectedStatusStyle(binding.status2Text);
                binding.imageStatus2.setVisibility(View.VISIBLE);
                unitsAdapter = new TransferAdapter(this, true);
                binding.translateProjectList.setAdapter(unitsAdapter);
                break;
            case 3:
                setSelectedStatusStyle(binding.status3Text);
                binding.imageStatus3.setVisibility(View.VISIBLE);
                transferAdapter = new TransferAdapter(this, false);
                binding.translateProjectList.setAdapter(transferAdapter);
                break;
        }
    }

    /**
     * Connection failures replace the list with the no-data view; the base class handles its own
     * part first.
     */
    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showEmptyView();
        binding.translateProjectList.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmptyView();
        binding.translateProjectList.setVisibility(View.GONE);
    }

    /**
     * A null or empty result shows the empty view and keeps the previous transferList. Otherwise
     * it hides the empty view and hands the list to the adapter picked by settleStatus. That
     * adapter must already exist; only ownerAdapter is created in initRecycler.
     */
    @Override
    public void showTransferList(List<AssetTransferListBean> list) {
        if (list == null || list.size() <= 0) {
            showEmptyView();
            binding.translateProjectList.setVisibility(View.GONE);
        } else {
            binding.translateProjectList.setVisibility(View.VISIBLE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
            // Stored so updateAppBarScrollOnResume can measure against the last list size.
            this.transferList = list;
            switch (settleStatus) {
                case 1:
                    ownerAdapter.setTransfers(list);
                    break;
                case 2:
                    unitsAdapter.setTransfers(list);
                    break;
                case 3:
                    transferAdapter.setTransfers(list);
                    break;
            }
            // Posted so the measurement runs after the new items are laid out; measuring right
            // away would use the old positions.
            binding.translateProjectList.post(() -> updateAppBarScroll(list));
        }
    }

    /**
     * Receives origin options from presenter.loadPopupList. It puts a default 全部起运地 item with an
     * empty id at index 0 of the given list, changing the caller's list. It re-marks the current
     * origin, then opens the popup under the app bar.
     */
    @Override
    public void showPopupOptions(List<PopupSelectInfoBean> list) {
        PopupSelectInfoBean defaultItem = new PopupSelectInfoBean();
        defaultItem.setName("全部起运地");
        defaultItem.setId("");
        // Inserted on every call, so the presenter must supply a new list each time or the default
        // item would repeat.
        list.add(0,defaultItem);
        assetOptions = list;
       // The default item's empty id is never re-marked, because an empty startAddressId skips the
       // loop.
       if(!TextUtils.isEmpty(startAddressId)){
           for (int i = 0; i < list.size(); i++) {
               if (startAddressId.equals(list.get(i).getId())) {
                   list.get(i).setState(true);
               }
           }
       }

        // The options are stored and marked before this check, so a close-only call still replaces
        // assetOptions.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // The up arrow marks the label as open; onStartAddressSelected sets the down arrow back
        // when a choice is made.
        binding.endAddressText.setTextColor(getResources().getColor(R.color.black_3));
        binding.endAddressText.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_up_12);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.endAddressText.setCompoundDrawables(null, null, drawable, null);
        int offsetY;
        // The popup's vertical offset is the full app bar height when statusRoot still shows
        // on screen; otherwise it is only the address row height.
        if (binding.statusRoot.getLocalVisibleRect(new android.graphics.Rect())) {
            int height = binding.appBarLayout.getHeight();
            offsetY = height;
        } else {
            offsetY = binding.addressLayout.getHeight();
        }
        // The callback gets the popup's selection list and passes it to onStartAddressSelected
        // along with the options list.
        popupWindow = PopupUtils.getInstance().showTypePopup(this, binding.appBarLayout, offsetY, isFinishing(), list, mOriginalData -> {
            onStartAddressSelected(list, mOriginalData);
        });

    }

    /**
     * Destination counterpart of showPopupOptions. It inserts a default 全部目的地 item, re-marks
     * endAddressId, restyles titleText and opens the destination popup.
     */
    @Override
    public void showSelectionList(List<PopupSelectInfoBean> list) {
        PopupSelectInfoBean defaultItem = new PopupSelectInfoBean();
        defaultItem.setName("全部目的地");
        defaultItem.setId("");
        list.add(0,defaultItem);

        destinationOptions = list;
        if(!TextUtils.isEmpty(endAddressId)){
            for (int i = 0; i < list.size(); i++) {
                if (endAddressId.equals(list.get(i).getId())) {
                    list.get(i).setState(true);
                }
            }
        }
        // As with origins, an open popup is only closed, after destinationOptions has already been
        // replaced.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        binding.titleText.setTextColor(getResources().getColor(R.color.black_3));
        binding.titleText.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_up_12);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.titleText.setCompoundDrawables(null, null, drawable, null);
        int offsetY;
        if (binding.statusRoot.getLocalVisibleRect(new android.graphics.Rect())) {
            int height = binding.appBarLayout.getHeight();
            offsetY = height;
        } else {
            offsetY = binding.addressLayout.getHeight();
        }
        // The returned window replaces popupWindow, so a later tap or a loadCurrentTab call closes
        // this popup first.
        popupWindow = PopupUtils.getInstance().showStatePopup(this, binding.appBarLayout, offsetY, isFinishing(), list, mOriginalData -> {
            onEndAddressSelected(list, mOriginalData);
        });
    }

    @Override
    public TransferListPresenter createPresenter() {
        return new TransferListPresenter();
    }

    /**
     * Hides whichever empty layout the caller passes, not only this screen's emptyOrErrorLayout.
     */
    @Override
    public void hideEmptyLayout(@NonNull EmptyOrErrorLayout emptyOrErrorLayout) {
        emptyOrErrorLayout.setVisibility(View.GONE);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onClick(View v) {

        // Each address tap either closes the open popup or asks the presenter for options. The
        // options arrive through showSelectionList or showPopupOptions, which open the popup.
        switch (v.getId()) {
            case R.id.tv_end_address:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // The destination options request passes the tab and the second argument 2.
                    presenter.loadSelectionList(settleStatus, 2);
                }
                break;
            case R.id.tv_start_address:
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // The origin options request passes the tab and the second argument 1.
                    presenter.loadPopupList(settleStatus, 1);
                }
                break;
        }

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onResetClick(View v) {
        resetFilters();
        loadCurrentTab();

    }

    /**
     * Dismisses the popup before the window goes away, and drops the reference.
     */
    @Override
    protected void onDestroy() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }

    /**
     * Only updates settleStatus; the tab is rebuilt and loaded when shouldReload or onResume next
     * runs switchStatusTab and loadCurrentTab.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            settleStatus = intent.getIntExtra("settleStatus", 1);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Posted so the layout manager reports positions for the list as it is now laid out.
        binding.translateProjectList.post(() -> updateAppBarScrollOnResume());
        // Same one-time consume as in shouldReload. Whichever runs first resets codeZero to 0, so
        // the other sees no pending tab.
        if (MachineVideoConfig.StatusCodes.codeZero != 0) {
            settleStatus = MachineVideoConfig.StatusCodes.codeZero;
            MachineVideoConfig.StatusCodes.codeZero = 0;
            resetFilters();
            switchStatusTab();
            loadCurrentTab();
        }
    }

    /**
     * Uses the stored transferList instead of a fresh argument.
     */
    private void updateAppBarScrollOnResume() {
        // Before any list has arrived, the toolbar is kept from scrolling.
        if (transferList == null) {
            AppBarScrollUtils.toggleScrollFlags(binding.collapsingToolbar, false);
        } else {
            boolean scrollable = layoutManager.findFirstCompletelyVisibleItemPosition() > 0 || layoutManager.findLastCompletelyVisibleItemPosition() < transferList.size() - 1;
            AppBarScrollUtils.toggleScrollFlags(binding.collapsingToolbar, scrollable);
        }
    }

}
