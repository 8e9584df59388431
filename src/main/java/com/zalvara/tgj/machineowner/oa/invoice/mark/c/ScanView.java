/*
 * Callbacks from the scan presenter: a code accepted for lookup, a rejected code, and the loaded
 * recognition records.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.c;

import com.zalvara.api.bean.RecognitionCodeSuccessBean;

import java.util.List;

public interface ScanView {
    void onFullCodeScanned(String code);
    void onInvalidCodeScanned(String code);
    void onRecognitionCodesLoaded(List<RecognitionCodeSuccessBean> list);
}
