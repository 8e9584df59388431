/*
 * Presenter for the submit status page; it adds nothing to its base class.
 */
package com.zalvara.tgj.home.find.business.status;

import com.zalvara.tgj.common.base.BasePresenter;

public class SubmitStatusPresenter extends BasePresenter<Object> {
}
