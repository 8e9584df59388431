/*
 * Fills MouthActivity's view fields from a source view and clears them again on unbind. Each field
 * is looked up by id and cast to its declared type. ButterKnife's findRequiredViewAsType throws an
 * exception naming the field when a view is absent or of another type, so the layout must hold
 * every one of these ids.
 */
package com.zalvara.tgj.machineowner.admin.worktime.mouth;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class MouthActivity_ViewBinding implements Unbinder {
  private MouthActivity target;

  @UiThread
  public MouthActivity_ViewBinding(MouthActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mouthTitle = Utils.findRequiredViewAsType(source, R.id.mouth_title, "field 'mouthTitle'", TextView.class);
    target.mouthTv = Utils.findRequiredViewAsType(source, R.id.mouth_tv, "field 'mouthTv'", TextView.class);
    target.workDayTv = Utils.findRequiredViewAsType(source, R.id.work_day_tv, "field 'workDayTv'", TextView.class);
    target.allTimeTv = Utils.findRequiredViewAsType(source, R.id.all_time_tv, "field 'allTimeTv'", TextView.class);
    target.averageTv = Utils.findRequiredViewAsType(source, R.id.average_tv, "field 'averageTv'", TextView.class);
    target.operatrateTv = Utils.findRequiredViewAsType(source, R.id.operatrate_tv, "field 'operatrateTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    target.chooseLayout = Utils.findRequiredViewAsType(source, R.id.choose_layout, "field 'chooseLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MouthActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after unbind.
    target.title = null;
    target.toolbar = null;
    target.mouthTitle = null;
    target.mouthTv = null;
    target.workDayTv = null;
    target.allTimeTv = null;
    target.averageTv = null;
    target.operatrateTv = null;
    target.rootView = null;
    target.chooseLayout = null;
  }
}
