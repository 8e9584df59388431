/*
 * Callbacks the settlement presenter makes on success: the summary first, then the detail from the
 * same response.
 */
package com.zalvara.tgj.machineowner.collection;

import com.zalvara.api.bean.CollectionDetailsBean;
import com.zalvara.api.bean.CollectionSettlementBean;

public interface CollectionSettlementView {
    void showSettlement(CollectionSettlementBean settlement);
    void showDetail(CollectionDetailsBean detail);
}
