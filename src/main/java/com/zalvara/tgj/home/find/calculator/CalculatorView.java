/*
 * Contract a calculator screen implements to receive a computed result.
 */
package com.zalvara.tgj.home.find.calculator;

import com.zalvara.api.bean.CalculatorData;

public interface CalculatorView {
    void showResult(CalculatorData data);
}
