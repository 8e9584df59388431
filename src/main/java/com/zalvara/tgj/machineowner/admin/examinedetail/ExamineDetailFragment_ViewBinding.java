/*
 * Assigns every view field of ExamineDetailFragment from the inflated layout and later clears them
 * again. ButterKnife.bind in the fragment's onCreateView creates this binding and the fragment's
 * onDestroyView calls unbind, so the fields are non-null only between those two points.
 */
package com.zalvara.tgj.machineowner.admin.examinedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ExamineDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which marks the binding as already cleared.
   */
  private ExamineDetailFragment target;

  @UiThread
  public ExamineDetailFragment_ViewBinding(ExamineDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name when the id is missing from the layout or the
    // view has another type, so a layout that loses any of these ids fails at binding time instead
    // of later on first use.
    target.imageStatus = Utils.findRequiredViewAsType(source, R.id.image_status, "field 'imageStatus'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.statusDetail = Utils.findRequiredViewAsType(source, R.id.status_detail, "field 'statusDetail'", TextView.class);
    target.TypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'TypeTv'", TextView.class);
    target.machineNameTv = Utils.findRequiredViewAsType(source, R.id.machine_name_tv, "field 'machineNameTv'", TextView.class);
    target.productYearText = Utils.findRequiredViewAsType(source, R.id.product_year_text, "field 'productYearText'", TextView.class);
    target.locationText = Utils.findRequiredViewAsType(source, R.id.location_text, "field 'locationText'", TextView.class);
    target.companyText = Utils.findRequiredViewAsType(source, R.id.company_text, "field 'companyText'", TextView.class);
    target.contractNameText = Utils.findRequiredViewAsType(source, R.id.contract_name_text, "field 'contractNameText'", TextView.class);
    target.contractPhoneText = Utils.findRequiredViewAsType(source, R.id.contract_phone_text, "field 'contractPhoneText'", TextView.class);
    target.submitTimeText = Utils.findRequiredViewAsType(source, R.id.submit_time_text, "field 'submitTimeText'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", Button.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", Button.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineDetailFragment target = this.target;
    // A second unbind throws here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed view hierarchy; fragment
    // code touching these views after onDestroyView would then meet null.
    target.imageStatus = null;
    target.statusText = null;
    target.statusDetail = null;
    target.TypeTv = null;
    target.machineNameTv = null;
    target.productYearText = null;
    target.locationText = null;
    target.companyText = null;
    target.contractNameText = null;
    target.contractPhoneText = null;
    target.submitTimeText = null;
    target.edit = null;
    target.cancel = null;
    target.backBtn = null;
  }
}
