/*
 * Callbacks from NewCircleMessagePresenter: the loaded message list, notice that a message's
 * circle was deleted, and the go-ahead to open a row's detail by its raw list position.
 */
package com.zalvara.tgj.home.circle.newcirclemessage;

import com.zalvara.api.bean.MyCircleMessageList;

public interface NewCircleMessageView {

    /**
     * 显示获取的消息列表
     */
    void showMessages(MyCircleMessageList messageList);

    /**
     * 显示评论或者回复的内容已经删除
     */
    void showContentDeleted(String circleId);

    /**
     * 打开评论详情界面
     */
    void openCommentDetail(int position);

}
