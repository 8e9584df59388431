/*
 * Empties the fragment's search field, so its TextWatcher refilters with an empty query and hides
 * the clear button.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.receive;

import android.view.View;

class ClearSearchClickListener implements View.OnClickListener {

    final SelectReceiverPersonFragment fragment;

    ClearSearchClickListener(SelectReceiverPersonFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.binding.editSearchReceiverPerson.setText("");
    }
}
