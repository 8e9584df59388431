/*
 * Presenter for JoinSettledEnterpriseActivity, which adds nothing to BasePresenter.
 */
package com.zalvara.tgj.machineowner.lease.join;

import com.zalvara.tgj.common.base.BasePresenter;

public class JoinSettledPresenter extends BasePresenter<Object> {
}
