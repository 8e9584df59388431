/*
 * Checks the selected range before searching and refuses an end earlier than the start, then any
 * span that fails isWithinSevenDays. Only a range that passes both checks refreshes the map and
 * reloads history for machineId.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.view.View;

import com.zalvara.common.util.ToastUtils;

class SearchClickListener implements View.OnClickListener {
    final MachineHistoryFragment fragment;

    SearchClickListener(MachineHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Equal start and end times pass this check.
        if (fragment.endTime < fragment.startTime) {
            ToastUtils.getInstance().showToast(fragment.getContext(), "结束时间必须大于开始时间", false);
            return;
        }
        // Runs second, so an inverted range always gets the first message.
        if (!fragment.isWithinSevenDays(fragment.startTime, fragment.endTime)) {
            ToastUtils.getInstance().showToast(fragment.getContext(), "请选择7天之内时间", false);
            return;
        }

        fragment.mapHelper.refreshMap();
        fragment.presenter.loadHistory(fragment.machineId, fragment.startTime, fragment.endTime);
    }
}
