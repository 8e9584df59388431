/*
 * Presenter for the distribution screen, adding nothing to BasePresenter with view type Any.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute

import com.zalvara.tgj.common.base.BasePresenter

class DistributePresenter : BasePresenter<Any>() {
}
