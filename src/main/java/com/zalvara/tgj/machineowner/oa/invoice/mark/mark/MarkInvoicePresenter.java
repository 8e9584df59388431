/*
 * Turns the current invoice list into the ids to mark, then submits them with a remark to the API
 * service. markSelected runs first and, if any item is selected, asks the view for a remark. The
 * view then calls submitMarkRequest, whose result reaches onMarkResult.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.mark;

import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MarkInvoicePresenter extends BasePresenter<MarkInvoiceView> {
    public void markSelected(List<RecognitionCodeSuccessBean> recognitionCodes, String remark) {
        // A null or empty list is reported as nothing selected, the same as a list in which no
        // item is selected.
        if (recognitionCodes != null && recognitionCodes.size() != 0) {
            List<String> selectedIds = new ArrayList<>();
            for (int i = 0; i < recognitionCodes.size(); i++) {
                // Only the select flag decides; status is not checked here, and a null flag counts
                // as unselected. Flags [TRUE, null, FALSE] on ids a, b, c yield [a].
                if (Boolean.TRUE.equals(recognitionCodes.get(i).isSelect())) {
                    selectedIds.add(recognitionCodes.get(i).getId());
                }
            }
            if (selectedIds.size() == 0) {
                getAttachedView().onNoInvoiceSelected();
            } else {
                getAttachedView().openRemarkDialog(selectedIds, remark);
            }
        } else {
            getAttachedView().onNoInvoiceSelected();
        }
    }

    public void submitMarkRequest(List<String> selectedIds, String inputRemark) {
        // Loading is shown here and hidden in onMarkResult.
        getView().showLoading();

        // The second callback resubmits the same ids and remark, which calls showLoading again;
        // this class puts no limit on attempts.
        addSubscription(apiService.markInvoices(selectedIds, inputRemark)
                .subscribe(
                        subscribe(
                                this::onMarkResult,
                                () -> retryMark(selectedIds, inputRemark)
                        )
                ));
    }

    private void onMarkResult(TrackLoadingBean trackLoadingBean) {
        // Only status 200 counts as success; any other status or a null bean just hides the
        // loading indicator and leaves the screen open.
        if (trackLoadingBean != null && trackLoadingBean.getStatus() == 200) {
            getAttachedView().onMarkSuccess();
        }

        getView().hideLoading();
    }

    private void retryMark(List<String> selectedIds, String inputRemark) {
        submitMarkRequest(selectedIds, inputRemark);
    }
}
