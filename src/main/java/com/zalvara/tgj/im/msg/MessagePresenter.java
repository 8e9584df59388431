/*
 * Presenter for MessageActivity, with no state or behaviour of its own.
 */
package com.zalvara.tgj.im.msg;

import com.zalvara.tgj.common.base.BasePresenter;

public class MessagePresenter extends BasePresenter<Object> {
    public MessagePresenter() {
    }
}
