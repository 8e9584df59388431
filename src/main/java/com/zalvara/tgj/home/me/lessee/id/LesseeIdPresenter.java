/*
 * Sends a lessee's name and code to the API and looks up lessee records by id, reporting the
 * outcomes to the attached LesseeIdView. Each request is added as a subscription on the base
 * presenter. Its retry callback re-runs the same method with the same arguments.
 */
package com.zalvara.tgj.home.me.lessee.id;

import android.text.TextUtils;

import com.zalvara.api.bean.LesseeInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class LesseeIdPresenter extends BasePresenter<LesseeIdView> {

    public void submit(final String name, final String code) {
        getView().showLoading();
        // Only a non-empty name and code are sent; the two middle submitLesseeInfo arguments
        // always go as empty strings.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(code)) {
            addSubscription(apiService.submitLesseeInfo(name, "", "", code)
                    .subscribe(subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void empty) {
                            getView().hideLoading();
                            getAttachedView().onSubmitSuccess();
                        }
                    }, new RetryCallback() {
                        @Override
                        public void onRetry() {
                            submit(name, code);
                        }
                    })));
        }
    }

    public void queryLessee(final String id) {
        addSubscription(apiService.queryLesseeInfo(id)
                .subscribe(subscribe(new Action1<LesseeInfo>() {
                    @Override
                    public void call(LesseeInfo info) {
                        // A null body counts as no match and goes to showLesseeNotFound; otherwise
                        // the record's name and code are passed on.
                        if (info != null) {
                            getAttachedView().showLesseeInfo(info.getName(), info.getCode());
                        } else {
                            getAttachedView().showLesseeNotFound();
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        queryLessee(id);
                    }
                })));
    }
}
