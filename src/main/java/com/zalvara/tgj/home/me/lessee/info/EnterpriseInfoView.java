/*
 * Callbacks the enterprise info presenter uses to fill, update and close the enterprise
 * certification screen.
 */
package com.zalvara.tgj.home.me.lessee.info;

import com.zalvara.api.bean.LesseeInfo;

public interface EnterpriseInfoView {

    void onSubmitSuccess();

    void onLesseeInfoLoaded(LesseeInfo lesseeInfo);

    void showLicense(String licenseUrl);

    void showCompleteInfoTip();
}
