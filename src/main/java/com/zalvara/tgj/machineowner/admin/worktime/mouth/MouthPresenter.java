/*
 * Presenter created by MouthActivity; it receives a start time in epoch milliseconds and the item
 * id.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import com.zalvara.tgj.common.base.BasePresenter;

public class MouthPresenter extends BasePresenter<Object> {


  public void requestStatistics(String workTime, String itemId){
  }
}
