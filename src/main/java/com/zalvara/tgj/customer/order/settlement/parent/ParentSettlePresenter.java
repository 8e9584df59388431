/*
 * Empty presenter that only satisfies the MVP base class for the tab activity.
 */
package com.zalvara.tgj.customer.order.settlement.parent;

import com.zalvara.tgj.common.base.BasePresenter;

public class ParentSettlePresenter extends BasePresenter<Object> {

}
