/*
 * Fetches one report's detail from the API and spreads it over the view. loadDetail shows loading,
 * subscribes through the base presenter's subscribe helper, and passes a non-null result to
 * renderDetail. A null result goes to showEmptyState instead. renderDetail fills the text fields,
 * then shows or hides the image grid, then sets the recipients.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.detail;

import com.zalvara.api.bean.DailyReportDetailBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

public class DailyReportDetailPresenter extends BasePresenter<DailyReportDetailView> {


    public void loadDetail(String reportId) {
        getView().showLoading();
        addSubscription(
                apiService.getDailyReportDetail(reportId).subscribe(subscribe(new rx.functions.Action1<DailyReportDetailBean>() {
                    @Override
                    public void call(DailyReportDetailBean dailyReportDetailBean) {
                        // A null body takes the empty-state path below.
                        if(dailyReportDetailBean != null) {
                            renderDetail(dailyReportDetailBean);
                            getView().hideLoading();
                            return;
                        }
                        getAttachedView().showEmptyState();
                        getView().hideLoading();

                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadDetail(reportId);
                    }
                }))
        );
    }

    public void renderDetail(DailyReportDetailBean detail) {

        getAttachedView().showDetail(detail);

        // A null or empty image list hides the image section instead of showing an empty grid.
        if(detail.getImages() != null && detail.getImages().size() > 0) {
            getAttachedView().showImages(detail.getImages());
        } else {
            getAttachedView().hideImageList();
        }

        // Null recipients leave the recipient grid unchanged.
        if(detail.getRecipients() != null) {
            getAttachedView().showRecipients(detail.getRecipients());
        }
    }

}
