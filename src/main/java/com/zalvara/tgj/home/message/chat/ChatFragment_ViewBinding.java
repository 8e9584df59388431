/*
 * Fills ChatFragment's four tab fields from the inflated layout by id and clears them on unbind.
 * After unbind those fields are null, and a second unbind throws IllegalStateException.
 */
package com.zalvara.tgj.home.message.chat;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view is not of the named type, so no
    // field is left null.
    target.sponsor = Utils.findRequiredViewAsType(source, R.id.sponsor, "field 'sponsor'", TextView.class);
    target.receive = Utils.findRequiredViewAsType(source, R.id.receive, "field 'receive'", TextView.class);
    target.sponsorLayout = Utils.findRequiredViewAsType(source, R.id.sponsor_layout, "field 'sponsorLayout'", RelativeLayout.class);
    target.receiveLayout = Utils.findRequiredViewAsType(source, R.id.receive_layout, "field 'receiveLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Clearing target before the fields makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sponsor = null;
    target.receive = null;
    target.sponsorLayout = null;
    target.receiveLayout = null;
  }
}
