/*
 * Presenter for the information detail screen, adding nothing to its base.
 */
package com.zalvara.tgj.home.homepage.information.detail;

import com.zalvara.tgj.common.base.BasePresenter;

public class InformationDetailPresenter extends BasePresenter<Object> {
}
