/*
 * Validates a typed code and, if it passes, fetches its recognition data from ApiService.
 * Validation results go to the view, which calls requestRecognition back for a valid code, and the
 * response list arrives through onRecognitionSuccess.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.recognition;

import android.text.TextUtils;

import com.zalvara.api.ApiService;
import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;

public class RecognitionPresenter extends BasePresenter<RecognitionView> {
    private void handleResult(BaseList recognitionResponse) {
        // A null response skips the view callback, but hideLoading runs either way.
        if (recognitionResponse != null) {
            getAttachedView().onRecognitionSuccess(recognitionResponse.getList());
        }
        getView().hideLoading();
    }

    private void handleError(String requestCode) {
        requestRecognition(requestCode);
    }

    public void submitCode(String code) {
        if (TextUtils.isEmpty(code)) {
            getAttachedView().onInvalidCode(code);
            return;
        }
        // A code shorter than 12 characters is invalid. For example, an 11-character code reaches
        // onInvalidCode and a 12-character one reaches onValidCode. Nothing is trimmed, so spaces
        // count.
        if (code.length() < 12) {
            getAttachedView().onInvalidCode(code);
        }else{
            getAttachedView().onValidCode(code);

        }

    }

    public void requestRecognition(String requestCode) {
        addSubscription(apiService.getRecognitionCodeInfo(requestCode)
                .subscribe(subscribe(this::handleResult, () -> handleError(requestCode))));
    }
}
