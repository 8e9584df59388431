/*
 * Callbacks the presenter uses to deliver a list page, request a full reload, or pass a message to
 * the view.
 */
package com.zalvara.tgj.home.message.chat.MeReceive;

import com.zalvara.api.bean.ResultReceiver;

public interface MeReceiveContract {

    /**
     * 发起人列表
     */
    void showReceiveList(ResultReceiver data);

    /**
     * 重新刷新列表请求
     */
    void onReload();

    void showError(String error);


}
