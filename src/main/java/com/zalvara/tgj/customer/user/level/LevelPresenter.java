/*
 * Adds nothing to BasePresenter and takes any Object as its view type.
 */
package com.zalvara.tgj.customer.user.level;

import com.zalvara.tgj.common.base.BasePresenter;

public class LevelPresenter extends BasePresenter<Object> {
}
