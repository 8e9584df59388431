/*
 * Checks the feedback text and sends it through the API client, reporting the outcome to the attached
 * OpinionView.
 */
package com.zalvara.tgj.customer.opinion;

import android.text.TextUtils;

import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class OpinionPresenter extends BasePresenter<OpinionView> {

    public void submitOpinion(String opinion) {
        // Null or zero-length text reports onEmptyInput and makes no request. Whitespace-only text
        // still passes this check.
        if(TextUtils.isEmpty(opinion)){
            getAttachedView().onEmptyInput();
            return;
        }

        // The request is registered through addSubscription. Its retry callback calls
        // submitOpinion again with the same text, so each retry goes through the empty check once
        // more.
        addSubscription(
                apiService.submit(opinion).subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onSubmitSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitOpinion(opinion);
                    }
                }))
        );
    }

}
