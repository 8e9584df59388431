/*
 * Supplies DemandManagerActivity's presenter, adding nothing to BasePresenter.
 */
package com.zalvara.tgj.machineowner.oa.demand

import com.zalvara.tgj.common.base.BasePresenter

class DemandManagerPresenter : BasePresenter<Any>()
