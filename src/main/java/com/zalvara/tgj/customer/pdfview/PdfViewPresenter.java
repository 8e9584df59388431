/*
 * A presenter with an Object view type that adds nothing to BasePresenter.
 */
package com.zalvara.tgj.customer.pdfview;

import com.zalvara.tgj.common.base.BasePresenter;

public class PdfViewPresenter extends BasePresenter<Object> {

    public PdfViewPresenter() {

    }
}
