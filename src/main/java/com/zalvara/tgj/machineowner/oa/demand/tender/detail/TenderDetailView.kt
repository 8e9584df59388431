/*
 * Receives a loaded MyTenderDetailBean for display; TenderDetailPresenter calls showTenderDetail.
 */
package com.zalvara.tgj.machineowner.oa.demand.tender.detail

import com.zalvara.api.bean.MyTenderDetailBean

interface TenderDetailView {
    fun showTenderDetail(detailBean: MyTenderDetailBean)
}
