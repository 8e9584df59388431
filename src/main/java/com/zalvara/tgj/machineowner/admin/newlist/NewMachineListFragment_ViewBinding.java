/*
 * Butter Knife binding for NewMachineListFragment. The constructor looks up each required view in
 * the inflated source layout by id and assigns it to the matching fragment field, and unbind()
 * later sets every one of those fields back to null. The binding keeps its own reference to the
 * fragment only between these two calls. Construction therefore has to happen once the layout
 * exists, and unbind can succeed only once.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class NewMachineListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled here; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private NewMachineListFragment target;

  /**
   * Each lookup goes through Utils.findRequiredView, which throws an IllegalStateException naming
   * the field if the id is missing from source. Every id listed here must therefore exist in the
   * fragment's layout.
   */
  @UiThread
  public NewMachineListFragment_ViewBinding(NewMachineListFragment target, View source) {
    this.target = target;

    target.xListView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'xListView'", XListView.class);
    // empty and view1 to view4 are kept as plain View, so no cast to a widget type is applied to
    // them.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout2'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout_3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout_4, "field 'layout4'", RelativeLayout.class);
    target.labelNum = Utils.findRequiredViewAsType(source, R.id.label_num, "field 'labelNum'", TextView.class);
    target.labelNum2 = Utils.findRequiredViewAsType(source, R.id.label_num2, "field 'labelNum2'", TextView.class);
    target.labelNum3 = Utils.findRequiredViewAsType(source, R.id.label_num3, "field 'labelNum3'", TextView.class);
    target.labelNum4 = Utils.findRequiredViewAsType(source, R.id.label_num4, "field 'labelNum4'", TextView.class);
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view_3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view_4, "field 'view4'");
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.advImage = Utils.findRequiredViewAsType(source, R.id.adv, "field 'advImage'", ImageView.class);
  }

  /**
   * The target is cleared before the fields are nulled, so a repeated call throws instead of
   * running twice. Because of CallSuper, subclasses that override this must still call it.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMachineListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xListView = null;
    target.empty = null;
    target.errorLayout = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.labelNum = null;
    target.labelNum2 = null;
    target.labelNum3 = null;
    target.labelNum4 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.rightImage = null;
    target.advImage = null;
  }
}
