/*
 * Connects BusiHonorActivity's view fields to the views in its layout. The constructor looks up
 * each view by id under the source view, checks its type and assigns it to the matching field on
 * the target. unbind reverses this by setting every field to null and dropping the target
 * reference. The object is therefore single-use: after one unbind it holds no target, and a second
 * call fails.
 */
package com.zalvara.tgj.customer.busihonor;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.CircleProgressView;

public class BusiHonorActivity_ViewBinding implements Unbinder {
  private BusiHonorActivity target;

  @UiThread
  public BusiHonorActivity_ViewBinding(BusiHonorActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error message.
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_tv, "field 'levelTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", CircleProgressView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.emptyTipTv = Utils.findRequiredViewAsType(source, R.id.empty_tip_tv, "field 'emptyTipTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusiHonorActivity target = this.target;
    // A second unbind finds no target and throws instead of clearing the fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so the object no longer holds the activity even while
    // the fields are being reset.
    this.target = null;

    target.levelTv = null;
    target.scoreTv = null;
    target.dateTv = null;
    target.title = null;
    target.toolbar = null;
    target.circle = null;
    target.img = null;
    target.emptyTipTv = null;
    target.rootView = null;
    target.errorLayout = null;
  }
}
