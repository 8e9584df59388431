/*
 * Shows a paged, keyword-searchable list of machines for the machine source id handed to start.
 * Typing, the search key and the refresh callback all reset pageNo to 1, clear the adapter and ask
 * the presenter for page 1. The callback passed to smartRefresh.C asks for the next page instead.
 * Results return through showSearchResult and are appended to the MachineAdapter, so every page-1
 * request must clear it first. The fields keyword and pageNo are the shared state that every
 * request reads.
 */
package com.zalvara.tgj.machineowner.assets.parameter.search.machine;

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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalvara.api.bean.ParamMachineOutBaseBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.binding.ActivityMachineParameterSearchBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.parameter.adapter.MachineAdapter;

public class MachineParameterSearchActivity extends BaseMvpActivity<MachineParameterSearchPresenter> implements MachineSearchView {

	private ActivityMachineParameterSearchBinding binding;
	MachineAdapter adapter;

	/**
	 * Pages are 1-based: search and onRefresh reset this to 1, the next-page callback raises it,
	 * and showSearchResult compares it with the server's page total.
	 */
	private int pageNo = 1;
	private int pageSize = 20;

	private String machineSourceId = null;
	/**
	 * Holds the last searched text; it starts empty, so a reload before any typing requests with
	 * "".
	 */
	private String keyword = "";

	/**
	 * The id travels under the "machineSourceId" extra, which initViews reads back; a null id
	 * stays null and is sent with every request.
	 */
	public static void start(Context context,String machineSourceId){
		Intent intent = new Intent(context, MachineParameterSearchActivity.class);
		intent.putExtra("machineSourceId",machineSourceId);
		context.startActivity(intent);
	}

	@Override
	protected void initViews() {
		if (getIntent() != null){
			 String machineId = getIntent().getStringExtra("machineId");
			 machineSourceId = getIntent().getStringExtra("machineSourceId");

		}


	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		binding = ActivityMachineParameterSearchBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.toolbarSearch.searchEt.setHint("搜索机械编号或铭牌号");


		LinearLayoutManager manager = new LinearLayoutManager(this);
		binding.rvMachineSearch.setLayoutManager(manager);
		// The adapter is created here, before any request can answer; showSearchResult still
		// checks it for null.
		adapter = new MachineAdapter(this);
		binding.rvMachineSearch.setAdapter(adapter);
		binding.toolbarSearch.back.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				super.onSafeClick(v);
				finish();
			}
		});
		binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Every keystroke starts a fresh page-1 search, so typing "A12" sends three
				// requests: "A", "A1", then "A12".
				search(s.toString());
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear icon is visible only while the box holds text.
				if (!TextUtils.isEmpty(s.toString())) {
					binding.toolbarSearch.searchClose.setVisibility(View.VISIBLE);
				}else {
					binding.toolbarSearch.searchClose.setVisibility(View.GONE);
				}

			}
		});
		binding.toolbarSearch.searchEt.setOnEditorActionListener(this::onEditorAction);
		binding.toolbarSearch.searchClose.setOnClickListener(this::onClearClick);

		binding.smartRefresh.setEnableLoadMore(false);
		binding.smartRefresh.setEnableRefresh(true);
		binding.smartRefresh.setOnRefreshListener(this::onRefresh);
		binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// The page number rises before the request, so after page 1 the next call asks for
				// page 2 with the same keyword.
				pageNo++;
				mPresenter.loadList(machineSourceId,keyword,pageNo,pageSize);
				refreshLayout.finishLoadMore();
			}
		});

	}

	private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			hideSoftInput(v.getWindowToken());
			// The search key re-runs the current text even when it has not changed since the last
			// keystroke.
			if (binding.toolbarSearch.searchEt.getText() != null){
				search(binding.toolbarSearch.searchEt.getText().toString());
			}
			return true;
		}
		return false;
	}

	private void onClearClick(View v) {
		keyword = "";
		// setText fires the TextWatcher, which runs search(""), so clearing also reloads the
		// unfiltered list from page 1.
		binding.toolbarSearch.searchEt.setText("");
	}

	private void onRefresh(RefreshLayout refreshLayout) {
		pageNo = 1;
		// Results are appended, so the adapter is emptied before asking for page 1 again.
		adapter.clear();
		mPresenter.loadList(machineSourceId,keyword,pageNo,pageSize);
		refreshLayout.finishRefresh();
	}

	@Override
	protected boolean shouldReload() {
		// This re-requests the current page and keyword through loadList, which shows the loading
		// view.
		mPresenter.loadList(machineSourceId,keyword,pageNo,pageSize);
		return false;
	}

	private void search(String keyword){
		this.keyword = keyword;
		pageNo = 1;
		adapter.clear();
		// search goes through the presenter's search, which shows no loading view, unlike
		// loadList.
		mPresenter.search(machineSourceId,keyword,pageNo,pageSize);
	}

	@Override
	public void showSearchResult(ParamMachineOutBaseBean paramMachineBeans) {
		// The value passed is true while the server reports more pages than pageNo; with pages 3
		// it is true at page 1 and false at page 3.
		binding.smartRefresh.setEnableLoadMore(paramMachineBeans.getPages() > pageNo);
		if (adapter != null){
			adapter.addMachines(paramMachineBeans.getRecords());
		}

	}
	@Override
	public MachineParameterSearchPresenter createPresenter() {
		return new MachineParameterSearchPresenter();
	}
}
