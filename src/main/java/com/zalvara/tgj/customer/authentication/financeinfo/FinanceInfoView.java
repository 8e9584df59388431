/*
 * Callbacks from FinanceInfoPresenter to the fragment: one for a loaded record, one for a finished
 * save, and one for each validation failure.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import com.zalvara.api.bean.FinanceInfo;

interface FinanceInfoView {
    void showSubmitSuccess();

    void showFinanceInfo(FinanceInfo info);

    void showAccountEmpty();

    void showAccountLengthError();

    void showAccountNameError();

    void showSubAccountNameError();

    void showSubAccountAddressError();

    void showSubAccountNumberError();
}
