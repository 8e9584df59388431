/*
 * Callbacks that SponsorPresenter calls on its attached view when a request succeeds.
 */
package com.zalvara.tgj.home.message.chat.MeSponsor;

import com.zalvara.api.bean.ResultSponsor;

public interface SponsorView {
    void showSponsors(ResultSponsor result);
    void onReload();
    void onCallPhone(String sponsorPhoneNumber);
}
