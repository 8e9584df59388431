/*
 * Presenter for contract selection, adding nothing to BasePresenter with view type Any.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.select

import com.zalvara.tgj.common.base.BasePresenter

class SelectContractPresenter : BasePresenter<Any>() {
}
