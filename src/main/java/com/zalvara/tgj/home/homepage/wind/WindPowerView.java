/*
 * Single callback through which WindPowerPresenter hands each fetched page to the screen.
 */
package com.zalvara.tgj.home.homepage.wind;

import com.zalvara.api.bean.WindPowerListBean;

public interface WindPowerView {
    void showMachines(WindPowerListBean machines);
}
