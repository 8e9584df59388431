/*
 * Supplies an empty presenter, typed on Object, for the settlement detail activity.
 */
package com.zalvara.tgj.customer.order.settlement.child.submit;

import com.zalvara.tgj.common.base.BasePresenter;

public class SettlementPresenter extends BasePresenter<Object> {


}
