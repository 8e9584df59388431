/*
 * Fetches one page of inquiries and tells the attached view whether to show the list or the empty
 * guide; it also supplies the guide steps.
 */
package com.zalvara.tgj.home.price;

import com.zalvara.api.bean.ConsultingPriceListBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.home.price.model.PriceStep;

import java.util.List;
import rx.functions.Action1;

public class PriceHomePresenter extends BasePresenter<PriceHomeView> {

    PriceHomePresenter() {
    }

    /**
     * One provider per presenter; getSteps simply forwards to it.
     */
    PriceStepsProvider stepsProvider = new PriceStepsProvider();

    public void loadConsultingList(int pageNo, int pageSize) {
        addSubscription(apiService.getConsultingPriceList(pageNo, pageSize).subscribe(subscribe(new Action1<ConsultingPriceListBean>() {
            @Override
            public void call(ConsultingPriceListBean listBean) {
                // A null list and an empty list both lead to showEmptyList; only one or more rows
                // shows the list.
                if (listBean.getList() != null && listBean.getList().size() > 0) {
                    getAttachedView().showConsultingList(listBean);
                } else {
                    getAttachedView().showEmptyList();
                }
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                // A retry reissues the same page number and size that the original call captured.
                loadConsultingList(pageNo, pageSize);
            }
        })));
    }

    public List<PriceStep> getSteps() {
        return stepsProvider.getSteps();
    }
}
