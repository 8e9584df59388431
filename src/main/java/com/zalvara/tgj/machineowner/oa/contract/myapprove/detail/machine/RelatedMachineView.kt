/*
 * The presenter uses this callback to hand over one contract's related machines.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.machine

import com.zalvara.api.bean.RelatedMachineBean

interface RelatedMachineView {
    fun showRelatedMachines(relatedMachineList: ArrayList<RelatedMachineBean>)
}
