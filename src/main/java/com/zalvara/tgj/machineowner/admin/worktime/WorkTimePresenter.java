/*
 * Presenter used by WorkTimeFragment, which calls requestWorkTime with its id: it loads the
 * machine's work times of the last seven days and hands them to the fragment.
 */
package com.zalvara.tgj.machineowner.admin.worktime;

import com.zalvara.api.bean.WorkTimeStatistics;
import com.zalvara.tgj.common.base.BasePresenter;

import rx.functions.Action1;

public class WorkTimePresenter extends BasePresenter<WorkTimeFragment> {
    public void requestWorkTime(String workTimeId){
        long weekAgo = System.currentTimeMillis() - 7 * 86400000L;
        addSubscription(apiService.getWorkTimeStatistics(weekAgo, workTimeId).subscribe(subscribe(new Action1<WorkTimeStatistics>() {
            @Override
            public void call(WorkTimeStatistics statistics) {
                getAttachedView().showWorkTime(statistics);
            }
        }, () -> requestWorkTime(workTimeId))));
    }
}
