/*
 * Supplies MessageFragment's presenter. It adds nothing to BasePresenter and uses Object as its
 * view type.
 */
package com.zalvara.tgj.home.message;

import com.zalvara.tgj.common.base.BasePresenter;

public class MessagePresenter extends BasePresenter<Object> {
}
