/*
 * Callbacks through which the presenter reports code requests, application results and validation
 * messages to the screen.
 */
package com.zalvara.tgj.home.find.business.become;

import com.zalvara.api.bean.BecomeBusinessBean;

public interface BecomeBusinessView {
    void showBusinessDetail(BecomeBusinessBean businessBean);

    void showNotBusiness();

    void onVerificationCodeRequested();

    void showToast(String s);
}
