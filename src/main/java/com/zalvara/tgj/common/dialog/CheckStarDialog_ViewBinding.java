/*
 * Binds four CheckStarDialog fields to views, looked up by id in the inflated layout, and clears
 * them again on unbind. It is created through ButterKnife.bind in the dialog's onCreateView. Each
 * lookup fails at once if the id is missing or the view has the wrong type.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.RatingBar;

public class CheckStarDialog_ViewBinding implements Unbinder {
  private CheckStarDialog target;

  @UiThread
  public CheckStarDialog_ViewBinding(CheckStarDialog target, View source) {
    this.target = target;

    target.skillsRatingBar = Utils.findRequiredViewAsType(source, R.id.skills_rating_bar, "field 'skillsRatingBar'", RatingBar.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkStarDialogRoot = Utils.findRequiredViewAsType(source, R.id.check_star_dialog_root, "field 'checkStarDialogRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckStarDialog target = this.target;
    // target is nulled before the fields, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skillsRatingBar = null;
    target.closeBtn = null;
    target.titleTv = null;
    target.checkStarDialogRoot = null;
  }
}
