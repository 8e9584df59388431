/*
 * Callback the presenter uses to hand the loaded related-contract list to the screen.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.j

import com.zalvara.api.bean.RelatedContractBean

interface RelatedContractView {

    fun showRelatedContracts(list: ArrayList<RelatedContractBean>?)
}
