/*
 * Fetches pages of machines from MachineParamApi and forwards usable results to the attached
 * view's showSearchResult. search sends the request quietly, while loadList wraps it in the view's
 * showLoading and hideLoading. Both pass subscribe a second callback that re-sends the same
 * request through loadList with unchanged arguments.
 */
package com.zalvara.tgj.machineowner.assets.parameter.search.machine;

import com.zalvara.api.bean.ParamMachineOutBaseBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class MachineParameterSearchPresenter extends BasePresenter<MachineSearchView> {

	public void search(String machineSourceId,String keyword,int pageNo,int pageSize) {
		addSubscription(apiService.getParamMachineList(machineSourceId,keyword,pageNo, pageSize)
				.subscribe(subscribe(this::onSearchSuccess, () -> {
					retrySearch(machineSourceId,keyword,pageNo,pageSize);
				})));
	}

	private void onSearchSuccess(ParamMachineOutBaseBean data) {
		// A null response or null record list is dropped, so the view gets no call and its list
		// stays as it was.
		if (data == null || data.getRecords() == null){
			return;
		}
		else {
			getAttachedView().showSearchResult(data);
		}

	}

	private void retrySearch(String machineSourceId,String keyword,int pageNo,int pageSize) {
		loadList(machineSourceId, keyword,pageNo, pageSize);
	}

	/**
	 * Also used for retries from search, so a retried search shows the loading view.
	 */
	public void loadList(String machineSourceId,String keyword,int pageNo,int pageSize) {
		getView().showLoading();
		addSubscription(apiService.getParamMachineList(machineSourceId, keyword,pageNo, pageSize)
				.subscribe(subscribe(this::onLoadSuccess, () -> {
					retryLoad(machineSourceId,keyword,pageNo,pageSize);
				})));
	}

	private void onLoadSuccess(ParamMachineOutBaseBean data) {
		if (data != null && data.getRecords() != null){
			getAttachedView().showSearchResult(data);
		}
		// hideLoading runs even when the data is dropped, so it always follows the showLoading of
		// the same request.
		getView().hideLoading();

	}

	private void retryLoad(String machineSourceId,String keyword,int pageNo, int pageSize) {
		loadList(machineSourceId, keyword,pageNo, pageSize);
	}


}
