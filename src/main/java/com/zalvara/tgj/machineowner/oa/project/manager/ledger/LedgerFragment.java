/*
 * Declares an empty BasePresenter subclass typed to Object that adds no behavior.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.ledger;

import com.zalvara.tgj.common.base.BasePresenter;

public class LedgerFragment extends BasePresenter<Object> {
}
