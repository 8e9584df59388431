/*
 * Presenter with no behaviour of its own beyond what BasePresenter provides.
 */
package com.zalvara.tgj.home.find.calculator.calculatorexplain;

import com.zalvara.tgj.common.base.BasePresenter;

public class CalculatorExplainPresenter extends BasePresenter<Object> {
}
