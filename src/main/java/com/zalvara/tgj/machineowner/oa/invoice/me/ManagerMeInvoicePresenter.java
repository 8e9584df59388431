/*
 * Empty presenter that only fills the activity's BaseMvpActivity type parameter.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me;

import com.zalvara.tgj.common.base.BasePresenter;

public class ManagerMeInvoicePresenter extends BasePresenter<Object> {

}
