/*
 * Empty presenter for the tender activity; it adds nothing to BasePresenter.
 */
package com.zalvara.tgj.home.homepage.tender;

import com.zalvara.tgj.common.base.BasePresenter;

public class TenderActivityPresenter extends BasePresenter<Object> {
}
