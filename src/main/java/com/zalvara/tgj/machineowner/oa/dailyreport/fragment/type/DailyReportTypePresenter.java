/*
 * Empty presenter typed on Object; the type screen loads no data.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.type;

import com.zalvara.tgj.common.base.BasePresenter;

public class DailyReportTypePresenter extends BasePresenter<Object> {
}
