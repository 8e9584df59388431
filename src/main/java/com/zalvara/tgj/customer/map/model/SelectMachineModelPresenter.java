/*
 * Presenter with no behaviour of its own, typed on Object, so the activity has something to
 * create.
 */
package com.zalvara.tgj.customer.map.model;

import com.zalvara.tgj.common.base.BasePresenter;

public class SelectMachineModelPresenter extends BasePresenter<Object> {
}
