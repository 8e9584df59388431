/*
 * Called by BasePresenter once re-authentication succeeds, to run the failed request again.
 */
package com.zalvara.tgj.common.base;

public interface RetryCallback {
    void onRetry();
}
