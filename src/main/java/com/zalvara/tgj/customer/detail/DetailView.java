/*
 * Callbacks through which DetailPresenter pushes request results to the detail screen.
 */
package com.zalvara.tgj.customer.detail;

import com.zalvara.api.bean.MachineInfo;

interface DetailView {
	void setCollected(boolean collect);
	void showMachineInfo(MachineInfo info);
	void onCollectSuccess();
	void onUncollectSuccess();
	void showRelationNum(String relationNum);
	void onDeleteSuccess();
}
