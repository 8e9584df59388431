/*
 * Sets ConsultingPriceActivity's oneTypeDevice field to its layout view and clears it again on
 * unbind; construction fails if the id is missing or is not a LinearLayout.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ConsultingPriceActivity_ViewBinding implements Unbinder {
  private ConsultingPriceActivity target;

  @UiThread
  public ConsultingPriceActivity_ViewBinding(ConsultingPriceActivity target, View source) {
    this.target = target;

    target.oneTypeDevice = Utils.findRequiredViewAsType(source, R.id.one_type_device, "field 'oneTypeDevice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingPriceActivity target = this.target;
    // Clearing target before nulling fields makes a second unbind throw instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oneTypeDevice = null;
  }
}
