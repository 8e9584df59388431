/*
 * Switches the tab on DeviceShareActivity. It first returns both tabs to the unselected look, then
 * highlights the clicked one, sets tabType to 5 or 6 and reloads from page 1 through onRefresh.
 */
package com.zalvara.tgj.machineowner.sharedevice;

import android.view.View;

import com.zalvara.tgj.R;

class TabClickListener implements View.OnClickListener {

    final DeviceShareActivity activity;

    TabClickListener(DeviceShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // Both indicators and labels are reset first, so only the clicked tab ends up highlighted.
        activity.view1.setVisibility(View.GONE);
        activity.view2.setVisibility(View.GONE);

        activity.setTextFontWeightRegular(activity.textLabel1);
        activity.setTextFontWeightRegular(activity.textLabel2);

        activity.textLabel1.setTextColor(activity.getResources().getColor(R.color.FF8B8B8B));
        activity.textLabel2.setTextColor(activity.getResources().getColor(R.color.FF8B8B8B));
        switch (id) {
            case R.id.layout_1:
                activity.view1.setVisibility(View.VISIBLE);
                activity.setTextFontWeightMedium(activity.textLabel1);
                activity.textLabel1.setTextColor(activity.getResources().getColor(R.color.black_3));
                activity.tabType = 5; // 我新发布的
                break;
            case R.id.layout_2:
                activity.view2.setVisibility(View.VISIBLE);
                activity.setTextFontWeightMedium(activity.textLabel2);
                activity.textLabel2.setTextColor(activity.getResources().getColor(R.color.black_3));
                activity.tabType = 6; // 授权我的设备
                break;
            // Any other id leaves both tabs unselected and tabType unchanged, but the refresh
            // below still runs.
            default:
                break;
        }

        // onRefresh resets pageIndex and the lists, so the new tab starts at page 1.
        activity.onRefresh();
    }
}
