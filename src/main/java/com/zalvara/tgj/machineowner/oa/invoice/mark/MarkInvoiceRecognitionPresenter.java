/*
 * Adds nothing beyond BasePresenter and uses Object as its view type.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark;

import com.zalvara.tgj.common.base.BasePresenter;

public class MarkInvoiceRecognitionPresenter extends BasePresenter<Object> {

}
