/*
 * Callbacks RecognitionPresenter makes on its view: whether a code passed validation, and the list
 * returned for it.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.recognition;

import com.zalvara.api.bean.RecognitionCodeSuccessBean;

import java.util.List;

public interface RecognitionView {

    void onValidCode(String code);

    void onInvalidCode(String code);

    void onRecognitionSuccess(List<RecognitionCodeSuccessBean> list);

}
