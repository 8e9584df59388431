/*
 * Callbacks that receive a loaded page of news or an empty result.
 */
package com.zalvara.tgj.home.homepage.information.all;

import com.zalvara.api.bean.AllNewListBean;

public interface AllInformationView {
    void showList(AllNewListBean bean);

    void showEmpty();
}
