/*
 * Decides whether a scanned code is long enough and, if so, fetches its recognition records from
 * the API service, reporting each outcome to the attached ScanView. The view drives
 * handleScanResult and then queryRecognitionCode, and the loaded list goes back through
 * onRecognitionCodesLoaded.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.c;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class ScanPresenter extends BasePresenter<ScanView> {
    public void handleScanResult(String code) {
        // Codes shorter than 12 characters are rejected: an 11-character code goes to
        // onInvalidCodeScanned, a 12-character one to onFullCodeScanned. The code must be
        // non-null.
        if (code.length() < 12) {
            getAttachedView().onInvalidCodeScanned(code);
        } else {
            getAttachedView().onFullCodeScanned(code);
        }
    }

    public void queryRecognitionCode(String code) {
        // The second callback given to subscribe reissues the same query with the same code, and
        // this class puts no limit on attempts.
        addSubscription(apiService.getRecognitionCodeList(code)
                .subscribe(
                        subscribe(
                                this::onListLoaded,
                                () -> retryQuery(code)
                        )
                ));
    }

    private void onListLoaded(BaseList baseList) {
        // A null result skips the view update, but hideLoading still runs.
        if (baseList != null) {
            getAttachedView().onRecognitionCodesLoaded(baseList.getList());
        }
        getView().hideLoading();
    }

    private void retryQuery(String code) {
        queryRecognitionCode(code);
    }
}
