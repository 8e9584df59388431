/*
 * Wires the views of a LevelActivity layout into that activity's fields and releases them again.
 * The constructor looks up each view by id under the given root view and casts it to the field's
 * type. unbind() nulls the same fields. The constructor must run on the UI thread once the layout
 * is in place, and unbind() may be called only once per binding.
 */
package com.zalvara.tgj.customer.user.level;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.tgj.R;

public class LevelActivity_ViewBinding implements Unbinder {
  private LevelActivity target;

  @UiThread
  public LevelActivity_ViewBinding(LevelActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if an id is absent from source or the view has another type, so
    // the layout must hold all eight ids; the quoted field name goes into that error.
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backImg'", ImageView.class);
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.rankTv = Utils.findRequiredViewAsType(source, R.id.rank_tv, "field 'rankTv'", TextView.class);
    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
    target.berthTv = Utils.findRequiredViewAsType(source, R.id.berth_tv, "field 'berthTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LevelActivity target = this.target;
    // A second unbind() throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the activity
    // afterwards.
    this.target = null;

    target.vp = null;
    target.backBtn = null;
    target.backImg = null;
    target.avatarView = null;
    target.levelTv = null;
    target.rankTv = null;
    target.serviceTv = null;
    target.berthTv = null;
  }
}
