/*
 * Presenter for the preview screen, adding nothing to BasePresenter<Any>.
 */
package com.zalvara.tgj.customer.office

import com.zalvara.tgj.common.base.BasePresenter

class OfficePreViewPresenter : BasePresenter<Any>() {

}
