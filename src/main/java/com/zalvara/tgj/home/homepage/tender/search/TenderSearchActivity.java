/*
 * Runs the tender search screen, holding the current keyword, selected area id and page number.
 * Typing, the search key, area selection, pull-to-refresh, load more and retry all feed those
 * values into TenderSearchPresenter. The presenter answers through showFirstPage, showMorePage and
 * showPopupSelectInfo, which fill TenderListAdapter or open the area popup. Tapping the area
 * button first fetches the area list and only then opens the popup, so popupItems is filled before
 * showAreaPopup runs. First-page results replace the adapter contents, while later pages are
 * appended.
 */
package com.zalvara.tgj.home.homepage.tender.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.TenderBaseListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.TenderSearchBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.home.homepage.tender.adapter.TenderListAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;

import java.util.List;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 招投标搜索
 */
public class TenderSearchActivity extends BaseMvpActivity<TenderSearchPresenter> implements TenderSearchView {
    private TenderSearchBinding binding;
    private TenderListAdapter adapter;
    private String keyword;
    /**
     * selectedAreaId starts at "3" and goes back to "3" whenever no area is chosen;
     * selectedAreaName stays null until a choice has been made.
     */
    private String selectedAreaName, selectedAreaId = "3";
    private PopupWindow popupWindow;
    private List<PopupSelectInfoBean> popupItems;

    /**
     * pageNum is 1-based: load more advances it before requesting, while refresh, retry, a new
     * keyword and a new area choice reset it to 1.
     */
    private int pageNum = 1;
    private int pageSize = 20;

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = TenderSearchBinding.inflate(getLayoutInflater());
        View root = binding.getRoot();

        setContentView(root);
        // The click only requests the area list; the popup opens once the presenter delivers it
        // through showPopupSelectInfo.
        binding.tvSearchModel.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                presenter.loadPopupList();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSearchAsset.setLayoutManager(linearLayoutManager);
        adapter = new TenderListAdapter(this);
        binding.rvSearchAsset.setAdapter(adapter);
        //下拉刷新
        binding.smartRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        //上拉加载更多
        binding.smartRefresh.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        //重试
        binding.emptyOrErrorLayout.getRoot().setOnClickListener(v -> onRetryClick(v));
        bindListeners();
    }

    /**
     * 弹出选区选择
     */
    private void showAreaPopup() {
        // Re-marks the previously chosen item by matching its id against selectedAreaId, but only
        // once a name has been chosen; the only caller invokes this for a non-empty list.
        if (!TextUtils.isEmpty(selectedAreaName)) {
            for (int i = 0; i < popupItems.size(); i++) {
                if (selectedAreaId.equals(this.popupItems.get(i).getId())) {
                    popupItems.get(i).setState(true);
                }
            }
        }
        // Acts as a toggle: a second request while the popup is showing just closes it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
        binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_up_12);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, drawable, null);
        // The area bar and toolbar heights are summed, for example 44 + 56 = 100, and handed to
        // PopupUtils together with the area bar as anchor.
        int height = binding.rlSearchTypeLayout.getHeight() + binding.toolbarSearchTender.getRoot().getHeight();

        popupWindow = PopupUtils.getInstance().showTypePopup(this, binding.rlSearchTypeLayout, height, isFinishing(),
                popupItems, list -> onAreaSelected(list));
    }

    /**
     * Receives the popup's items after a choice and rebuilds the selection from scratch; if
     * several items are marked, the last marked one wins. A missing or "全部" choice restores the
     * neutral style and label, and any other choice shows the highlighted style with its name. In
     * every branch a search is then issued with the resulting area id.
     */
    private void onAreaSelected(List<PopupSelectInfoBean> items) {
        selectedAreaName = null;
        selectedAreaId = "3";
        if (popupItems != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isState()) {
                    selectedAreaName = items.get(i).getName();
                    selectedAreaId = items.get(i).getId();
                }
            }
            if (TextUtils.isEmpty(selectedAreaName) || "全部".equals(selectedAreaName)) {
                selectedAreaName = "全部";
                binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
                binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvSearchModel.setCompoundDrawables(null, null, drawable, null);
            } else {
                binding.tvSearchModel.setTextColor(getResources().getColor(R.color.FFFFAE05));
                binding.tvSearchModel.setBackgroundResource(R.drawable.bg_selected_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvSearchModel.setCompoundDrawables(null, null, drawable, null);
            }
            binding.tvSearchModel.setText(selectedAreaName);
            //页码重置为1，清空列表
            pageNum = 1;
            if (adapter != null) {
                adapter.clear();
            }
        } else {
            binding.tvSearchModel.setText("全部");
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvSearchModel.setCompoundDrawables(null, null, drawable, null);
        }
        presenter.search(selectedAreaId, keyword, pageNum, pageSize);
    }

    private void bindListeners() {
        binding.toolbarSearchTender.back.setOnClickListener(v -> onBackClick(v));
        binding.toolbarSearchTender.searchEt.setHint("搜索招标名称");
        binding.toolbarSearchTender.searchEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, including the one caused by the clear button, starts a search
                // with the current area from page 1.
                keyword = s + "";
                pageNum = 1;
                presenter.search(selectedAreaId, keyword, pageNum, pageSize);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text to clear.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.toolbarSearchTender.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarSearchTender.searchClose.setVisibility(View.GONE);
                }
            }
        });
        binding.toolbarSearchTender.searchEt.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        binding.toolbarSearchTender.searchClose.setOnClickListener(v -> onClearClick(v));
    }

    private void onBackClick(View view) {
        finish();
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search key so the editor does not handle it further; other
        // actions return false and keep their default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());
            if (binding.toolbarSearchTender.searchEt.getText() != null) {
                keyword = binding.toolbarSearchTender.searchEt.getText().toString();
                pageNum = 1;
                presenter.search(selectedAreaId, keyword, pageNum, pageSize);
            }
            return true;
        }
        return false;
    }

    private void onClearClick(View view) {
        binding.toolbarSearchTender.searchEt.setText("");
    }


    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Refresh restarts from page 1 with an emptied list, and refreshLayout.finishRefresh() is called right
        // after the request is issued, not when its result arrives.
        pageNum = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.search(selectedAreaId, keyword, pageNum, pageSize);
        refreshLayout.finishRefresh();
    }

    /**
     * 上拉加载更多
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        // The page number is advanced before the request, so page 2 is asked for after the first
        // page, and the result arrives through showMorePage.
        pageNum++;
        presenter.loadMore(selectedAreaId, keyword, pageNum, pageSize);
        refreshLayout.finishLoadMore();
    }


    /**
     * 点击重试
     */
    private void onRetryClick(View view) {
        // Retry is reached by tapping the empty or error view and starts over from page 1 with an
        // emptied list.
        pageNum = 1;
        if (adapter != null) {
            adapter.clear();
        }
        presenter.search(selectedAreaId, keyword, pageNum, pageSize);
    }


    @Override
    protected boolean shouldReload() {
        presenter.search(selectedAreaId, keyword, pageNum, pageSize);
        return false;
    }

    @Override
    public TenderSearchPresenter createPresenter() {
        return new TenderSearchPresenter();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, TenderSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showPopupSelectInfo(List<PopupSelectInfoBean> infoBeans) {
        // The list is stored even when empty, but the popup opens automatically only for a
        // non-empty list, which showAreaPopup relies on.
        popupItems = infoBeans;
        if (popupItems != null && popupItems.size() > 0) {
            //自动弹出
            showAreaPopup();
        }
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is torn down so its window does not outlive
        // the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public void showFirstPage(TenderBaseListBean tenderBaseListBean) {
        // A null result or an empty first page hides the list and shows the empty or error view,
        // whose click retries.
        if (tenderBaseListBean == null || tenderBaseListBean.getList().isEmpty()) {
            binding.smartRefresh.setVisibility(View.GONE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            // The adapter is cleared again so a first page always replaces earlier rows, even when
            // the search came from typing, which does not clear the list itself.
            if (adapter != null) {
                adapter.clear();
            }
            binding.smartRefresh.setVisibility(View.VISIBLE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);

            //有下一分页
            binding.smartRefresh.setEnableLoadMore(tenderBaseListBean.getPages() > pageNum);
            if (adapter != null) {
                adapter.addItems(tenderBaseListBean.getList());
            }
        }
    }

    @Override
    public void showMorePage(TenderBaseListBean tenderBaseListBean) {
        // An empty later page also switches to the empty view, hiding the rows already loaded.
        if (tenderBaseListBean == null || tenderBaseListBean.getList().isEmpty()) {
            binding.smartRefresh.setVisibility(View.GONE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            // Otherwise the list stays visible and the more-pages flag is pages > pageNum: with 3
            // pages it is true after page 2 and false once page 3 has been appended.
            binding.smartRefresh.setVisibility(View.VISIBLE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
            //有下一分页
            binding.smartRefresh.setEnableLoadMore(tenderBaseListBean.getPages() > pageNum);
            if (adapter != null) {
                adapter.addItems(tenderBaseListBean.getList());
            }
        }
    }
}
