/*
 * Binds the views of AddCircleFragment from its inflated layout and releases them again,
 * following the ButterKnife Unbinder contract, as the annotation processor would generate it.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import com.zalvara.tgj.common.view.StopAutoScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class AddCircleFragment_ViewBinding implements Unbinder {
  private AddCircleFragment target;

  @UiThread
  public AddCircleFragment_ViewBinding(AddCircleFragment target, View source) {
    this.target = target;

    target.photoRecycleView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'photoRecycleView'", RecyclerView.class);
    target.circleType = Utils.findRequiredViewAsType(source, R.id.circle_type, "field 'circleType'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.input, "field 'input'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selectMachineLayout = Utils.findRequiredViewAsType(source, R.id.select_machine_layout, "field 'selectMachineLayout'", RelativeLayout.class);
    target.machineLayout = Utils.findRequiredViewAsType(source, R.id.machine_layout, "field 'machineLayout'", LinearLayout.class);
    target.selectLocationLayout = Utils.findRequiredViewAsType(source, R.id.select_location_layout, "field 'selectLocationLayout'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.publish_circle, "field 'submit'", Button.class);
    target.locationResult = Utils.findRequiredViewAsType(source, R.id.location_result, "field 'locationResult'", TextView.class);
    target.machineResult = Utils.findRequiredViewAsType(source, R.id.machine_result, "field 'machineResult'", TextView.class);
    target.machineIconView = Utils.findRequiredViewAsType(source, R.id.machine_icon_view, "field 'machineIconView'", ImageView.class);
    target.machineNameTv = Utils.findRequiredViewAsType(source, R.id.machine_name_tv, "field 'machineNameTv'", TextView.class);
    target.honorDescribeTv = Utils.findRequiredViewAsType(source, R.id.honor_describe_tv, "field 'honorDescribeTv'", TextView.class);
    target.impower = Utils.findRequiredViewAsType(source, R.id.impower, "field 'impower'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.homeScrollview = Utils.findRequiredViewAsType(source, R.id.home_scrollview, "field 'homeScrollview'", StopAutoScrollView.class);
    target.view_lines = Utils.findRequiredViewAsType(source, R.id.view_lines, "field 'view_lines'", View.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRecycleView = null;
    target.circleType = null;
    target.input = null;
    target.title = null;
    target.selectMachineLayout = null;
    target.machineLayout = null;
    target.selectLocationLayout = null;
    target.submit = null;
    target.locationResult = null;
    target.machineResult = null;
    target.machineIconView = null;
    target.machineNameTv = null;
    target.honorDescribeTv = null;
    target.impower = null;
    target.delete = null;
    target.homeScrollview = null;
    target.view_lines = null;
  }
}
