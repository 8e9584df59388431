/*
 * Loads one business order by id and turns the response into view calls. If there is no body, the
 * view shows its empty state. Otherwise it shows the content, the project list, the timeline and a
 * header line. The header state is the label of the last timeline entry, and the creation time is
 * formatted with DateUtils.
 */
package com.zalvara.tgj.home.find.business.details;

import com.zalvara.api.bean.BusinessDetailsBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class BusinessDetailsPresenter extends BasePresenter<BusinessDetailsView> {


    public void loadBusinessDetails(String rid){
        addSubscription(apiService
                .getBusinessDetails(rid)
                .subscribe(subscribe(new Action1<BusinessDetailsBean>() {
                    @Override
                    public void call(BusinessDetailsBean businessBean) {
                        if (businessBean == null) {
                            getAttachedView().showEmpty();
                            return;
                        }
                        // Content is shown before the parts are filled; a null info or timeline
                        // list leaves that list untouched.
                        getAttachedView().showContent();
                        if (businessBean.getInfo() != null) {
                            getAttachedView().showProjectInfo(businessBean.getInfo());
                        }
                        if (businessBean.getTimeline() != null) {
                            getAttachedView().showTimeline(businessBean.getTimeline());
                        }
                        // the latest timeline entry is the current state
                        String state = "";
                        // With three entries, the label at index 2 is used; a null or empty
                        // timeline leaves the state as "".
                        if (businessBean.getTimeline() != null && !businessBean.getTimeline().isEmpty()) {
                            state = businessBean.getTimeline().get(businessBean.getTimeline().size()-1).getLabel();
                        }
                        getAttachedView().showOrderInfo(
                                state,
                                businessBean.getNo(),
                                DateUtils.formatDateTime(businessBean.getCreateAt()),
                                businessBean.getContact(),
                                businessBean.getPhone());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry repeats the request with the same id.
                        loadBusinessDetails(rid);
                    }
                })));
    }
}
