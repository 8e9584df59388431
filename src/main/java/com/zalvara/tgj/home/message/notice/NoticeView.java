/*
 * Callbacks the presenter uses to hand notices and action outcomes to the screen.
 */
package com.zalvara.tgj.home.message.notice;

import com.zalvara.api.bean.NoticeResult;

public interface NoticeView {

    void showNotices(NoticeResult result);

    void onStaffJoinResult(boolean refreshStaffList);

    void openTransferPage(int isSp);
}
