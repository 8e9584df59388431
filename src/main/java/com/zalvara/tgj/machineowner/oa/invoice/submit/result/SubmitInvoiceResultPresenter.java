/*
 * Presenter with no behaviour of its own, since the result screen loads nothing.
 */
package com.zalvara.tgj.machineowner.oa.invoice.submit.result;

import com.zalvara.tgj.common.base.BasePresenter;

public class SubmitInvoiceResultPresenter extends BasePresenter<Object> {
}
