/*
 * Presenter for LeaseSettledActivity, which adds nothing to BasePresenter.
 */
package com.zalvara.tgj.machineowner.lease;

import com.zalvara.tgj.common.base.BasePresenter;

public class LeaseSettledPresenter extends BasePresenter<Object> {
}
