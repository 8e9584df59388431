/*
 * Callbacks that the presenter invokes on its attached view after a submit attempt.
 */
package com.zalvara.tgj.customer.opinion;

interface OpinionView {
    void onSubmitSuccess();
    void onEmptyInput();
}
