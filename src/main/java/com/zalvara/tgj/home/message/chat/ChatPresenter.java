/*
 * Presenter for ChatFragment that adds nothing to BasePresenter.
 */
package com.zalvara.tgj.home.message.chat;

import com.zalvara.tgj.common.base.BasePresenter;

public class ChatPresenter extends BasePresenter<Object> {

}
