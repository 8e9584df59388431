/*
 * Presenter used by WorkTimeFragment, which calls requestWorkTime with its id.
 */
package com.zalvara.tgj.machineowner.admin.worktime;

import com.zalvara.tgj.common.base.BasePresenter;

public class WorkTimePresenter extends BasePresenter<Object> {
    public void requestWorkTime(String workTimeId){

    }
}
