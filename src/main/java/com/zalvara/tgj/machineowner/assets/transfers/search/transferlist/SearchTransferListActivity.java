/*
 * Runs a search screen for transfer orders. When the keyboard's search action fires, the toolbar's
 * text field sends a search to the presenter. Results come back through showTransferList, which
 * shows either the list or the empty layout. The clear icon follows whether the field holds text,
 * and network or server failures use the same empty layout with the list hidden. Every view method
 * reads through the binding, so initData must inflate it before any callback can run.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.transferlist;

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

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SearchTransferListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.machineowner.assets.transfers.search.transferlist.adapter.TransferListAdapter;

import java.util.List;

public class SearchTransferListActivity extends BaseMvpActivity<SearchTransferListPresenter> implements SearchTransferListView {
    /**
     * Created once in initData and reused for every search; each new result replaces the list it
     * holds.
     */
    TransferListAdapter adapter;
    SearchTransferListBinding binding;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // All later view access goes through this binding, so it has to be assigned before the
        // listeners below are attached.
        binding = SearchTransferListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbarSearch.searchEt.setHint("请输入调拨单名称");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSearchAsset.setLayoutManager(linearLayoutManager);
        adapter = new TransferListAdapter(this);
        binding.rvSearchAsset.setAdapter(adapter);

        binding.toolbarSearch.back.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSingleClick(View v) {
                super.onSingleClick(v);
                finish();
            }
        });

        // Only afterTextChanged does work. It shows the clear icon while the field holds text and
        // hides it when the field is empty, which includes the empty text that clearSearchText
        // sets.
        binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.toolbarSearch.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarSearch.searchClose.setVisibility(View.GONE);
                }

            }
        });

        // The lambda forwards to handleEditorAction, whose return value tells the text view
        // whether the action was consumed.
        binding.toolbarSearch.searchEt.setOnEditorActionListener((view, actionId, event) -> handleEditorAction(view, actionId, event));

        binding.toolbarSearch.searchClose.setOnClickListener(view -> clearSearchText(view));
    }

    /**
     * Starts the screen with no extras; the search term is typed on screen rather than passed in.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SearchTransferListActivity.class);
        context.startActivity(intent);
    }


    /**
     * Only the IME search action is consumed: it hides the keyboard, searches the current text and
     * returns true. Other actions return false so default handling still runs. An empty field is
     * still searched, because only null text is skipped.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());

            if (binding.toolbarSearch.searchEt.getText() != null) {
                search(binding.toolbarSearch.searchEt.getText().toString());
            }

            return true;
        }
        return false;
    }

    /**
     * Setting empty text fires the watcher above, which hides the clear icon. It does not run a
     * new search or clear the results already shown.
     */
    private void clearSearchText(View view) {
        binding.toolbarSearch.searchEt.setText("");
    }

    private void search(String name) {
        this.presenter.loadTransfers(name);
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public SearchTransferListPresenter createPresenter() {
        return new SearchTransferListPresenter();
    }

    /**
     * Used by both the no-results path and the failure paths. It only shows the empty layout, so
     * each caller hides the list itself.
     */
    public void showEmptyView() {
        binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data);
        binding.emptyOrErrorLayout.tipView.setText("暂无数据");
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }



    @Override
    public void hideEmptyLayout(EmptyOrErrorLayout emptyLayout) {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the adapter first, then shows the list only for a non-empty result. For example,
     * three transfers make the list visible with three rows, while a null or empty result shows
     * the empty layout and hides the list.
     */
    @Override
    public void showTransferList(List<AssetTransferListBean> transfers) {
        if (adapter != null) {
            adapter.clear();
        }

        if (transfers != null && transfers.size() > 0) {
            binding.rvSearchAsset.setVisibility(View.VISIBLE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);

            if (adapter != null) adapter.setTransfers(transfers);
        } else {

            showEmptyView();
            binding.rvSearchAsset.setVisibility(View.GONE);
        }
    }

    /**
     * Runs the base handler first, then hides earlier results behind the empty layout, so rows
     * from an older search are not left on screen after a failed one.
     */
    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showEmptyView();
        binding.rvSearchAsset.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmptyView();
        binding.rvSearchAsset.setVisibility(View.GONE);
    }
}
