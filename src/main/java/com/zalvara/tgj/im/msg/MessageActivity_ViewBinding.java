/*
 * Assigns MessageActivity's seven bound view fields from a root view and clears them again on
 * unbind. ButterKnife.bind on the activity locates this class by its name and constructs it.
 */
package com.zalvara.tgj.im.msg;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so activity_message
    // must contain all seven ids with matching view classes.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.bg1 = Utils.findRequiredViewAsType(source, R.id.bg_1, "field 'bg1'", ImageView.class);
    target.bg2 = Utils.findRequiredViewAsType(source, R.id.bg_2, "field 'bg2'", ImageView.class);
    target.personLayout = Utils.findRequiredViewAsType(source, R.id.person_layout, "field 'personLayout'", FrameLayout.class);
    target.sysLayout = Utils.findRequiredViewAsType(source, R.id.sys_layout, "field 'sysLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // target is cleared before the fields are, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.rb1 = null;
    target.rb2 = null;
    target.bg1 = null;
    target.bg2 = null;
    target.personLayout = null;
    target.sysLayout = null;
  }
}
