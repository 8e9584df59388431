/*
 * Explains the five inputs of the lift calculator and what it works out from them.
 */
package com.zalvara.tgj.home.find.calculator.calculatorexplain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;

public class CalculatorExplainFragment extends MvpFragment<CalculatorExplainPresenter> {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calculator_explain, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.calculator_explain_title));
    }

    @Override
    public CalculatorExplainPresenter createPresenter() {
        return new CalculatorExplainPresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }
}
