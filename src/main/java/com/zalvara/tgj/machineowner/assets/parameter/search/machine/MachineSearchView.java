/*
 * Callback through which the presenter hands a page of machine results to the screen.
 */
package com.zalvara.tgj.machineowner.assets.parameter.search.machine;

import com.zalvara.api.bean.ParamMachineOutBaseBean;

public interface MachineSearchView {

	void showSearchResult(ParamMachineOutBaseBean paramMachineOutBaseBean);
}
