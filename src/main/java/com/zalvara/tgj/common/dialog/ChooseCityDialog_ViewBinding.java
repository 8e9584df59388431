/*
 * Wires ChooseCityDialog's ten view fields to the views found in an inflated layout, and clears
 * them again on unbind. The constructor writes straight into the dialog's fields, so those fields
 * cannot be private. Every lookup is required, so the layout must contain all ten ids. The
 * constructor must come before unbind, and unbind may run only once.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ChooseCityDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks this binding as already released.
   */
  private ChooseCityDialog target;

  @UiThread
  public ChooseCityDialog_ViewBinding(ChooseCityDialog target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class; a missing id or a view of
    // another class throws, with the quoted field name in the message.
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'closeBtn'", ImageButton.class);
    target.provinceTv = Utils.findRequiredViewAsType(source, R.id.province_tv, "field 'provinceTv'", TextView.class);
    // line1 and line2 are fetched without a type check and kept as plain View.
    target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line_2, "field 'line2'");
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.provinceListRecyclerView = Utils.findRequiredViewAsType(source, R.id.province_list_recycler_view, "field 'provinceListRecyclerView'", RecyclerView.class);
    target.cityListRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_list_recycler_view, "field 'cityListRecyclerView'", RecyclerView.class);
    target.areaListRecyclerView = Utils.findRequiredViewAsType(source, R.id.area_list_recycler_view, "field 'areaListRecyclerView'", RecyclerView.class);
    target.chooseCityRoot = Utils.findRequiredViewAsType(source, R.id.choose_city_dialog_root, "field 'chooseCityRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseCityDialog target = this.target;
    // The local copy is taken before the field is nulled, so a second call finds null and throws
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the dialog's references to the views once they are destroyed.
    target.closeBtn = null;
    target.provinceTv = null;
    target.line1 = null;
    target.cityTv = null;
    target.line2 = null;
    target.areaTv = null;
    target.provinceListRecyclerView = null;
    target.cityListRecyclerView = null;
    target.areaListRecyclerView = null;
    target.chooseCityRoot = null;
  }
}
