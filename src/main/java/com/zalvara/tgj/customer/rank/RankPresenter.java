/*
 * A presenter with an Object view type that adds nothing to BasePresenter; RankFragment creates it
 * through createPresenter.
 */
package com.zalvara.tgj.customer.rank;

import com.zalvara.tgj.common.base.BasePresenter;

public class RankPresenter extends BasePresenter<Object> {

    public RankPresenter() {

    }
}
