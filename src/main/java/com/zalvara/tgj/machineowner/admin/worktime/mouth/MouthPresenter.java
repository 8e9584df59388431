/*
 * Presenter created by MouthActivity; it receives a start time in epoch milliseconds and the item
 * id, loads that month's work statistics of the machine and hands them to the activity.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import com.zalvara.api.bean.MouthStatistics;
import com.zalvara.tgj.common.base.BasePresenter;

import rx.functions.Action1;

public class MouthPresenter extends BasePresenter<MouthActivity> {


  public void requestStatistics(String workTime, String itemId){
    addSubscription(apiService.getMouthStatistics(Long.parseLong(workTime), itemId).subscribe(subscribe(new Action1<MouthStatistics>() {
      @Override
      public void call(MouthStatistics statistics) {
        getAttachedView().showStatistics(statistics);
      }
    }, () -> requestStatistics(workTime, itemId))));
  }
}
