/*
 * The collection tab's callback, through which CollectionPresenter hands over a loaded page of
 * received payments.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails.fragments.collection;

import com.zalvara.api.bean.ReceivePaymentDataBean;

public interface CollectionListView {
    void showPaymentList(ReceivePaymentDataBean receivePaymentDataBean);
}
