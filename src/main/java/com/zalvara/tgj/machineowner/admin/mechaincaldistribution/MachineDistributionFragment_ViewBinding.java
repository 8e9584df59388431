/*
 * Binds the distribution fragment's views from an inflated root. These are three numbered status
 * groups (a TextView, a RelativeLayout and a plain view each), a shop LinearLayout, a detail
 * RelativeLayout, and the text and image views for address, status, play and work time. The
 * constructor fills the fragment's fields and unbind nulls them again. The two calls are paired,
 * and unbind runs only once.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class MachineDistributionFragment_ViewBinding implements Unbinder {
  private MachineDistributionFragment target;

  @UiThread
  public MachineDistributionFragment_ViewBinding(MachineDistributionFragment target, View source) {
    this.target = target;

    // Each required lookup throws if source lacks the id or the view is of another class; the
    // quoted string names the field in that message.
    target.status_1 = Utils.findRequiredViewAsType(source, R.id.status_1, "field 'status_1'", TextView.class);
    target.status_2 = Utils.findRequiredViewAsType(source, R.id.status_2, "field 'status_2'", TextView.class);
    target.status_3 = Utils.findRequiredViewAsType(source, R.id.status_3, "field 'status_3'", TextView.class);
    target.layout_status_1 = Utils.findRequiredViewAsType(source, R.id.layout_status_1, "field 'layout_status_1'", RelativeLayout.class);
    target.layout_status_2 = Utils.findRequiredViewAsType(source, R.id.layout_status_2, "field 'layout_status_2'", RelativeLayout.class);
    target.layout_status_3 = Utils.findRequiredViewAsType(source, R.id.layout_status_3, "field 'layout_status_3'", RelativeLayout.class);
    // findRequiredView does no type check and returns a plain View, so these three fields hold a
    // View rather than a specific widget class.
    target.image_status_1 = Utils.findRequiredView(source, R.id.image_status_1, "field 'image_status_1'");
    target.image_status_2 = Utils.findRequiredView(source, R.id.image_status_2, "field 'image_status_2'");
    target.image_status_3 = Utils.findRequiredView(source, R.id.image_status_3, "field 'image_status_3'");
    target.shop_layout = Utils.findRequiredViewAsType(source, R.id.shop_layout, "field 'shop_layout'", LinearLayout.class);
    target.detail_view = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'detail_view'", RelativeLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.play_text = Utils.findRequiredViewAsType(source, R.id.play_text, "field 'play_text'", TextView.class);
    target.work_image = Utils.findRequiredViewAsType(source, R.id.work_image, "field 'work_image'", ImageView.class);
    target.work_label = Utils.findRequiredViewAsType(source, R.id.work_label, "field 'work_label'", TextView.class);
    target.work_time = Utils.findRequiredViewAsType(source, R.id.work_time, "field 'work_time'", TextView.class);
    // The field name differs from its id: workTimeLine is bound to time_line.
    target.workTimeLine = Utils.findRequiredView(source, R.id.time_line, "field 'workTimeLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MachineDistributionFragment target = this.target;
    // Clearing target before the fields means a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the fragment holding no references to views from this source
    // after unbinding.
    target.status_1 = null;
    target.status_2 = null;
    target.status_3 = null;
    target.layout_status_1 = null;
    target.layout_status_2 = null;
    target.layout_status_3 = null;
    target.image_status_1 = null;
    target.image_status_2 = null;
    target.image_status_3 = null;
    target.shop_layout = null;
    target.detail_view = null;
    target.address = null;
    target.status = null;
    target.play = null;
    target.play_text = null;
    target.work_image = null;
    target.work_label = null;
    target.work_time = null;
    target.workTimeLine = null;
  }
}
