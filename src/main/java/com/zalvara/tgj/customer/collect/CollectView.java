/*
 * Callbacks that CollectPresenter uses to hand a result page or a cancel success to the fragment.
 */
package com.zalvara.tgj.customer.collect;

import com.zalvara.api.bean.SearchListResult;

interface CollectView {
    void showCollectList(SearchListResult result);

    void onCancelCollectSuccess();
}
