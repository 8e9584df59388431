package com.zalvara.api.bean

/**
 * Description：招投标相关接口参数data
 */
data class TenderListBean(var id: String, var type: Int,
                          var tenderName: String, var updateTime: String) : BaseBean()
