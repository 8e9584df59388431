/*
 * Fetches the account record, and validates and saves edits, for the attached view. Each request
 * is registered through addSubscription. Success goes to the view, and the retry callback re-runs
 * the same request with the same arguments.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import android.text.TextUtils;

import com.zalvara.api.bean.FinanceInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class FinanceInfoPresenter extends BasePresenter<FinanceInfoView> {

    /**
     * Called from the fragment when it opens read-only, after a successful save, and from the
     * error layout's retry.
     */
    public void loadFinanceInfo() {
        addSubscription(apiService.getFinanceInfo()
                .subscribe(subscribe(new Action1<FinanceInfo>() {
                    @Override
                    public void call(FinanceInfo info) {
                        getAttachedView().showFinanceInfo(info);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadFinanceInfo();
                    }
                }))
        );

    }

    /**
     * The checks run in a fixed order and stop at the first failure, so only one toast appears;
     * for example, an empty account name with an empty address reports only the name.
     */
    public void submitFinanceInfo(final String infoId, final String account,
                                  final String accountName, final String subAccountName,
                                  final String subAccountAddress,
                                  final String subAccountNumber) {

        if (TextUtils.isEmpty(account)) {
            getAttachedView().showAccountEmpty();
            return;
        }

        // Length is counted in chars, so 50 passes and 51 shows the length error.
        if (account.length() < 1 || account.length() > 50) {
            getAttachedView().showAccountLengthError();
            return;
        }

        if (TextUtils.isEmpty(accountName)) {
            getAttachedView().showAccountNameError();
            return;
        }

        if (TextUtils.isEmpty(subAccountName)) {
            getAttachedView().showSubAccountNameError();
            return;
        }

        if (TextUtils.isEmpty(subAccountAddress)) {
            getAttachedView().showSubAccountAddressError();
            return;
        }

        if (TextUtils.isEmpty(subAccountNumber)) {
            getAttachedView().showSubAccountNumberError();
            return;
        }

        // infoId may be null when no record was loaded, and it is passed through unchanged.
        addSubscription(apiService.saveFinanceInfo(infoId, account, accountName, subAccountName, subAccountAddress, subAccountNumber)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().showSubmitSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // A retry goes through validation again with the captured final values,
                        // not the current field contents.
                        submitFinanceInfo(infoId, account, accountName, subAccountName, subAccountAddress, subAccountNumber);
                    }
                }))
        );
    }
}
