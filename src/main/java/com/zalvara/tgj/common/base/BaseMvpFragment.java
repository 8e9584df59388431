/*
 * MvpFragment under the name the circle list uses.
 */
package com.zalvara.tgj.common.base;

public abstract class BaseMvpFragment<T extends BasePresenter> extends MvpFragment<T> {
}
