/*
 * Lists asset parameter records, either for one machine or for all, with keyword search and paged
 * pull-to-refresh. launch packs a machine id and type and status filter lists into the intent;
 * initViews reads them back and initData builds the views and wires the listeners. Every query
 * picks the per-machine or the all-assets presenter call by whether machineId is empty, and sends
 * the current keyword, pageNum and pageSize fields. Pages come back through onAssetsLoaded and are
 * appended to the adapter. Search and refresh reset to page 1 and clear the list first, while
 * load-more moves to the next page.
 */
package com.zalvara.tgj.machineowner.assets.parameter.search.asset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.tgj.binding.AssetParameterBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.parameter.adapter.AssetAdapter;

import java.util.ArrayList;

public class AssetParameterSearchActivity extends BaseMvpActivity<AssetSearchPresenter> implements AssetSearchView {

    private AssetParameterBinding binding;
    private AssetAdapter adapter;

    /**
     * Null or empty selects the all-assets queries.
     */
    private String machineId = null;
    /**
     * The current search text, shared by search, refresh, load-more and reload so that paging
     * keeps the same query.
     */
    private String keyword = "";
    /**
     * A 1-based page index: search and refresh set it to 1 and load-more adds 1 before asking.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Passed unchanged to every query. Null when the intent carries no such list.
     */
    private ArrayList<String> assetTypeIds;
    private ArrayList<String> assetStatusIds;

    @Override
    protected void initViews() {
        // Without extras, machineId and both filter lists stay null, so queries cover all assets
        // with no type or status filter.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                machineId = bundle.getString("machineId");
                assetTypeIds = bundle.getStringArrayList("assetTypeIds");
                assetStatusIds = bundle.getStringArrayList("assetStatusIds");
            }
        }
    }

    @Override
    public void onAssetsLoaded(ParamAssetOutBaseBean bean) {
        // The flag is true only while more pages remain: with 3 pages it is true at pageNum 2 and
        // false at pageNum 3.
        binding.smartRefresh.setEnableLoadMore(bean.getPages() > pageNum);
        if (adapter != null) {
            adapter.addItems(bean.getRecords());
        }
    }

    /**
     * Only the IME search action is consumed. The keyboard is hidden and the edit text is assigned
     * to keyword in the same call, so later paging uses the new text.
     */
    private boolean onEditorActionSearch(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());
            if (binding.toolbarSearch.searchEt.getText() != null) {
                searchAssets(keyword = binding.toolbarSearch.searchEt.getText().toString());
            }
            return true;
        }
        return false;
    }

    /**
     * Setting empty text also fires the TextWatcher, which runs a search with an empty keyword
     * when there was text before.
     */
    private void onClearClicked(View v) {
        binding.toolbarSearch.searchEt.setText("");
        keyword = "";
    }

    /**
     * Starts again from page 1 and clears the list so the fresh page is not appended after old
     * rows. refreshLayout.a is called right after the request is sent, before any result comes
     * back.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        pageNum = 1;
        adapter.clear();
        if (TextUtils.isEmpty(machineId)) {
            presenter.loadAll(assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        } else {
            presenter.loadByMachine(machineId, assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        }
        refreshLayout.finishRefresh();
    }

    /**
     * The page number is raised before the request, so after page 1 the first load-more asks for
     * page 2 with the same keyword and filters.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        if (TextUtils.isEmpty(machineId)) {
            presenter.loadAll(assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        } else {
            presenter.loadByMachine(machineId, assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        }
        refreshLayout.finishLoadMore();
    }

    /**
     * The parameter hides the keyword field; the value passed is what gets sent, while later
     * paging reads the field, so callers assign the field first. These go through the presenter's
     * search methods, which do not show the loading indicator.
     */
    private void searchAssets(String keyword) {
        pageNum = 1;
        adapter.clear();
        if (TextUtils.isEmpty(machineId)) {
            presenter.searchAll(assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        } else {
            presenter.searchByMachine(machineId, assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Binding and adapter exist only from here on, and every handler below depends on them.
        binding = AssetParameterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbarSearch.back.setOnClickListener(new ClickListener() {
            @Override
            protected void onViewClick(View v) {
                super.onViewClick(v);
                finish();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvAssetSearch.setLayoutManager(layoutManager);
        adapter = new AssetAdapter(this);
        binding.rvAssetSearch.setAdapter(adapter);

        // Every text change, typing or clearing, starts a new search from page 1 with the whole
        // current text.
        binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
                searchAssets(keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field holds text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.toolbarSearch.searchClose.setVisibility(View.VISIBLE);
                } else binding.toolbarSearch.searchClose.setVisibility(View.GONE);
            }
        });

        binding.toolbarSearch.searchEt.setOnEditorActionListener((TextView v, int actionId, KeyEvent event)
                -> onEditorActionSearch(v, actionId, event));
        binding.toolbarSearch.searchClose.setOnClickListener((View v) -> onClearClicked(v));
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener((@NonNull RefreshLayout refreshLayout)
                -> onRefresh(refreshLayout));
        binding.smartRefresh.setOnLoadMoreListener((@NonNull RefreshLayout refreshLayout)
                -> onLoadMore(refreshLayout));
    }

    // 有机械ID时按机械加载资产，否则加载全部资产
    @Override
    protected boolean shouldReload() {
        // Uses the current pageNum and keyword and does not clear the adapter, so the returned
        // page is appended to the rows already shown. It always returns false.
        if (TextUtils.isEmpty(machineId)) {
            presenter.loadAll(assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        } else {
            presenter.loadByMachine(machineId, assetTypeIds, assetStatusIds, keyword, pageNum, pageSize);
        }
        return false;
    }

    @Override
    public AssetSearchPresenter createPresenter() {
        return new AssetSearchPresenter();
    }

    /**
     * The extra keys must match those read in initViews. A null or empty machineId opens the
     * all-assets listing.
     */
    public static void launch(Context context, String machineId, ArrayList<String> assetTypeIds, ArrayList<String> assetStatusIds) {
        Intent intent = new Intent(context, AssetParameterSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("machineId", machineId);
        bundle.putStringArrayList("assetTypeIds", assetTypeIds);
        bundle.putStringArrayList("assetStatusIds", assetStatusIds);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
