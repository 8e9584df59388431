/*
 * Fills ChooseDialog's four view fields from the layout inflated in onCreateView, and nulls them
 * on unbind. ChooseDialog keeps the returned Unbinder and calls it from onDestroyView.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ChooseDialog_ViewBinding implements Unbinder {
  private ChooseDialog target;

  @UiThread
  public ChooseDialog_ViewBinding(ChooseDialog target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, so dialog_fragment_choose must hold all four
    // views.
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.chooseRoot = Utils.findRequiredViewAsType(source, R.id.choose_dialog_root, "field 'chooseRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDialog target = this.target;
    // Nulling target first makes any later unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelBtn = null;
    target.listRecyclerView = null;
    target.titleTv = null;
    target.chooseRoot = null;
  }
}
