/*
 * Screen contract through which the presenter delivers loaded contract details, which may be null.
 */
package com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.contractcontent

import com.zalvara.api.bean.ContractContentBean

/**
 *
 * @Description：合同内容
 *
 */
interface ContractContentView {
    fun showContractContent(bean: ContractContentBean?)
}
