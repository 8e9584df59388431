/*
 * Fills MessageFragment's five view fields from the inflated layout and clears them again on
 * unbind. ButterKnife.bind returns an instance of this class as the fragment's Unbinder.
 */
package com.zalvara.tgj.home.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or, for the typed fields, if the view has
    // a different type.
    target.chat = Utils.findRequiredViewAsType(source, R.id.chat, "field 'chat'", TextView.class);
    target.notice = Utils.findRequiredViewAsType(source, R.id.notice, "field 'notice'", TextView.class);
    target.chatBottom = Utils.findRequiredView(source, R.id.chat_bottom, "field 'chatBottom'");
    target.noticeBottom = Utils.findRequiredView(source, R.id.notice_bottom, "field 'noticeBottom'");
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chat = null;
    target.notice = null;
    target.chatBottom = null;
    target.noticeBottom = null;
    target.imgBack = null;
  }
}
