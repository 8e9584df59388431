/*
 * Runs the three sponsor requests and hands their results to the attached SponsorView. List pages
 * go to showSponsors, a successful delete triggers onReload, and a relation number goes to
 * onCallPhone. Each request is registered through addSubscription and paired with a RetryCallback
 * that repeats the same call with the same arguments.
 */
package com.zalvara.tgj.home.message.chat.MeSponsor;

import com.zalvara.api.bean.PrivacyInfo;
import com.zalvara.api.bean.ResultSponsor;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class SponsorPresenter extends BasePresenter<com.zalvara.tgj.home.message.chat.MeSponsor.SponsorView> {

    public void fetchRelation(final String sponsorId){
        addSubscription(apiService.getPrivacyNumber(sponsorId, 1)
                .subscribe(subscribe(new Action1<PrivacyInfo>() {
                    @Override
                    public void call(PrivacyInfo info) {
                        // Only the relation number is passed on, and the fragment dials it.
                        getAttachedView().onCallPhone(info.getRelationNum());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        fetchRelation(sponsorId);
                    }
                })));
    }

    public void deleteSponsor(final String id) {
        addSubscription(apiService.deleteSponsor(id).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void Void) {
                // The response body is unused. Success alone triggers a full reload from page one.
                getAttachedView().onReload();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                deleteSponsor(id);
            }
        })));
    }

    public void fetchSponsors(final int page, final int pageSize){
        addSubscription(apiService.getSponsorList(page, pageSize)
                .subscribe(subscribe(new Action1<ResultSponsor>() {
                    @Override
                    public void call(ResultSponsor resultSponsor) {
                        getAttachedView().showSponsors(resultSponsor);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry repeats the page and size captured when the request was made, not
                        // the fragment's current page.
                        fetchSponsors(page, pageSize);
                    }
                })));
    }
}
