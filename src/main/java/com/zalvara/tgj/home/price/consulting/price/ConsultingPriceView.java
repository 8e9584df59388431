/*
 * Callbacks the presenter uses to report a missing field or the submit outcome.
 */
package com.zalvara.tgj.home.price.consulting.price;

public interface ConsultingPriceView {
    /**
     * 输入错误
     * */
    void showInputError(String err);

    /**
     * 提交成功
     * */
    void onSubmitSuccess(String orderId);

    /**
     * 提交失败
     * */
    void onSubmitFailure();


}
