/*
 * Presenter for RewardView; its attachView override only passes the view to BasePresenter and adds
 * no behaviour.
 */
package com.zalvara.tgj.customer.reward;

import com.zalvara.tgj.common.base.BasePresenter;

public class RewardPresenter extends BasePresenter<RewardView> {

    @Override
    protected void attachView(RewardView mvpView) {
        super.attachView(mvpView);
    }

}
