/*
 * Presenter with no behavior of its own, typed with an Any? view.
 */
package com.zalvara.tgj.customer.order.detail.parent.distribute.selected

import com.zalvara.tgj.common.base.BasePresenter

class SelectedContractMachinePresenter : BasePresenter<Any?>()
