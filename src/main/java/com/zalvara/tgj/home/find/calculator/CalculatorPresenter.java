/*
 * Sends the five calculator inputs to the API and hands the resulting CalculatorData to the
 * attached CalculatorView's showResult. When the base presenter asks for a retry, the same request
 * is issued again with the same five strings.
 */
package com.zalvara.tgj.home.find.calculator;

import com.zalvara.api.bean.CalculatorData;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class CalculatorPresenter extends BasePresenter<CalculatorView> {
    public void calculate(String h1, String h2, String l1, String l2, String l3) {
        addSubscription(apiService.getCalculatorData(h1, h2, l1, l2, l3).subscribe(subscribe(new Action1<CalculatorData>() {
            @Override
            public void call(CalculatorData data) {
                getAttachedView().showResult(data);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                calculate(h1, h2, l1, l2, l3);
            }
        })));
    }
}
