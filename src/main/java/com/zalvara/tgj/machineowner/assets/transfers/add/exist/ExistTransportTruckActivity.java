/*
 * Shows a paged, searchable list of existing trucks and returns the one the user picks to the
 * screen that opened it. initData wires up the refresh layout, the search box and the adapter. The
 * presenter fetches pages and calls showTruckList, which appends the records to the adapter.
 * searchKeyword, pageNo and pageSize are shared by every request, so refresh, load-more and search
 * all read the same state. A picked truck is sent back as the "truckInfo" extra with RESULT_OK,
 * and the screen closes.
 */
package com.zalvara.tgj.machineowner.assets.transfers.add.exist;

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

import com.zalvara.api.bean.TruckBaseBean;
import com.zalvara.api.bean.TruckInfoBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ExistTransportTruckBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.add.exist.k.ExistTruckAdapter;

public class ExistTransportTruckActivity extends BaseMvpActivity<ExistTruckPresenter> implements ExistTruckView {

    /**
     * Starts as null, so any load made before the user types sends a null keyword.
     */
    private String searchKeyword;
    /**
     * Page index starting at 1; refresh sets it back to 1 and load-more increments it before
     * requesting.
     */
    private int pageNo = 1;
    /**
     * Fixed page size sent with every request.
     */
    private int pageSize = 20;


    ExistTransportTruckBinding truckBinding;


    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        truckBinding = ExistTransportTruckBinding.inflate(getLayoutInflater());
        setContentView(truckBinding.getRoot());
        initToolbarWithTitle(getResources().getString(R.string.add_trasfer_info));
        truckBinding.settleConfirmRefresh.setEnableLoadMore(false);
        truckBinding.settleConfirmRefresh.setEnableRefresh(true);

        //监听刷新回调
        truckBinding.settleConfirmRefresh.setOnRefreshListener(refreshLayout -> {
            // Refresh starts over at page 1 with an emptied list, so the reply fills the list
            // instead of adding to old rows.
            pageNo = 1;
            // The null check covers a callback that runs before the adapter is created further
            // down in initData.
            if (truckAdapter != null) {
                truckAdapter.clear();
            }
            presenter.loadFirstPage(searchKeyword,pageNo,pageSize);
            refreshLayout.finishRefresh();
        });

        //监听加载更多回调
        truckBinding.settleConfirmRefresh.setOnLoadMoreListener(refreshLayout -> {
            // Load-more asks for the next page, and showTruckList appends its records: after page
            // 1 gives 20 rows, page 2 lands at rows 21 to 40.
            pageNo++;
            presenter.loadFirstPage(searchKeyword,pageNo,pageSize);
            refreshLayout.finishLoadMore();
        });
        truckBinding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke stores the new text, empties the list and sends a fresh search
                // from page 1 with the current pageSize.
                searchKeyword = String.valueOf(s);
                pageNo = 1;
                if (truckAdapter != null){
                    truckAdapter.clear();
                }
                presenter.search(searchKeyword,pageNo,pageSize);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (!TextUtils.isEmpty(s.toString())){
                    truckBinding.searchClose.setVisibility(View.VISIBLE);
                }else {
                    truckBinding.searchClose.setVisibility(View.GONE);
                }
            }
        });
        truckBinding.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, while
                // false leaves other actions to the system's default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    //关闭软键盘
                    hideSoftInput(v.getWindowToken());
                    if (truckBinding.searchEt.getText() != null) {
                        // Re-reads the field, so pressing search runs a search even when the text
                        // has not changed since the last keystroke.
                        searchKeyword = String.valueOf(truckBinding.searchEt.getText());
                        pageNo = 1;
                        if (truckAdapter != null) {
                            truckAdapter.clear();
                        }
                        presenter.search(searchKeyword,pageNo,pageSize);
                    }
                    return true;
                }
                return false;
            }
        });
        // Setting empty text fires the TextWatcher above, which clears the list, searches with an
        // empty keyword and hides this icon.
        truckBinding.searchClose.setOnClickListener(v -> {
            //添加点击清除搜索关键字
            truckBinding.searchEt.setText("");

        });


        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        truckBinding.truckList.setLayoutManager(mLayoutManager);

        // Created after the callbacks above are registered, which is why those callbacks check
        // truckAdapter for null.
        truckAdapter = new ExistTruckAdapter();
        truckAdapter.setOnTruckSelectListener(new ExistTruckAdapter.OnTruckSelectListener() {
            @Override
            public void onTruckSelected(TruckInfoBean truck) {
                // Hands the picked truck back under the "truckInfo" key; because putExtra accepts
                // it, TruckInfoBean is Serializable or Parcelable.
                Intent returnData = new Intent();
                returnData.putExtra("truckInfo",truck);
                setResult(RESULT_OK,returnData);
                finish();
            }
        });

        truckBinding.truckList.setAdapter(truckAdapter);
    }


    @Override
    protected boolean shouldReload() {
        // Each reload sends a new request with the current keyword and page, and the method always
        // returns false.
        presenter.loadFirstPage(searchKeyword,pageNo,pageSize);
        return false;
    }

    @Override
    public ExistTruckPresenter createPresenter() {
        return new ExistTruckPresenter();
    }
    ExistTruckAdapter truckAdapter;
    @Override
    public void showTruckList(TruckBaseBean bean) {
        // Non-empty records are appended and the empty view is hidden; null or empty records only
        // show the empty view and leave the rows already in the adapter in place.
        if (bean.getRecords() != null && bean.getRecords().size() != 0){
            // Passes whether more pages remain past the current one: getPages() of 3 with pageNo 2
            // gives true, and with pageNo 3 gives false.
            truckBinding.settleConfirmRefresh.setEnableLoadMore(bean.getPages() > pageNo);
            truckBinding.emptyLayout.getRoot().setVisibility(View.GONE);

            if (truckAdapter != null){
                truckAdapter.addTrucks(bean.getRecords());
            }
        }else {
            truckBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        // After the base class handles the error, the empty view is also shown.
        truckBinding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
    }
}
