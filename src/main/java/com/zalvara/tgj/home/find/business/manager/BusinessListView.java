/*
 * Callbacks the presenter uses to hand a loaded page or the empty state to the screen.
 */
package com.zalvara.tgj.home.find.business.manager;

import com.zalvara.api.bean.BusinessListBean;

public interface BusinessListView{
    void showList(BusinessListBean bean);
    void showEmpty();
}
