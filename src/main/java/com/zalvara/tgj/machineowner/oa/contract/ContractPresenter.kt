/*
 * Presenter with an Any view type that adds nothing to BasePresenter.
 */
package com.zalvara.tgj.machineowner.oa.contract

import com.zalvara.tgj.common.base.BasePresenter

class ContractPresenter : BasePresenter<Any>() {
}
