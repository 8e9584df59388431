/*
 * Fills ConsultingPriceWriteActivity's view fields from a layout root and nulls them on unbind.
 * Every lookup is required, so a missing id or a view of another type stops construction with an
 * exception, and the layout and these declared types must change together. The target reference is
 * the only state, and once unbind clears it the binding cannot be used again.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ConsultingPriceWriteActivity_ViewBinding implements Unbinder {
  private ConsultingPriceWriteActivity target;

  /**
   * source must be the view tree that contains all fifteen ids looked up below.
   */
  @UiThread
  public ConsultingPriceWriteActivity_ViewBinding(ConsultingPriceWriteActivity target,
      View source) {
    this.target = target;

    // Time, chart count, departure and destination are bound as plain TextViews, while the device,
    // weight, condition, contact and description inputs are EditTexts.
    target.tvTransitionsTime = Utils.findRequiredViewAsType(source, R.id.write_transitions_time_info, "field 'tvTransitionsTime'", TextView.class);
    target.imgTransitionsTimeSelect = Utils.findRequiredViewAsType(source, R.id.write_transitions_time_select, "field 'imgTransitionsTimeSelect'", ImageView.class);
    target.inputOtherDescription = Utils.findRequiredViewAsType(source, R.id.input_other_description, "field 'inputOtherDescription'", EditText.class);
    target.inputChartCount = Utils.findRequiredViewAsType(source, R.id.input_chart_count, "field 'inputChartCount'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit_consulting_price_order, "field 'btnSubmit'", Button.class);
    target.inputStartOffLocationInfo = Utils.findRequiredViewAsType(source, R.id.start_off_location_info, "field 'inputStartOffLocationInfo'", TextView.class);
    target.inputDestinationLocationInfo = Utils.findRequiredViewAsType(source, R.id.write_destination_location_info, "field 'inputDestinationLocationInfo'", TextView.class);
    target.inputTransitionsDeviceInfo = Utils.findRequiredViewAsType(source, R.id.transitions_device_info, "field 'inputTransitionsDeviceInfo'", EditText.class);
    target.inputTransitionHostWeightInfo = Utils.findRequiredViewAsType(source, R.id.transition_host_weight_info, "field 'inputTransitionHostWeightInfo'", EditText.class);
    target.inputTransitionDeviceConditionInfo = Utils.findRequiredViewAsType(source, R.id.transition_device_condition_info, "field 'inputTransitionDeviceConditionInfo'", EditText.class);
    target.inputContactNameInfo = Utils.findRequiredViewAsType(source, R.id.contact_person_name_info, "field 'inputContactNameInfo'", EditText.class);
    target.inputContactPhoneNumInfo = Utils.findRequiredViewAsType(source, R.id.contact_person_phone_info, "field 'inputContactPhoneNumInfo'", EditText.class);
    // These field names differ from their ids (stroke_info, price_scroll), so search by id when
    // editing the layout.
    target.titleLineView = Utils.findRequiredViewAsType(source, R.id.stroke_info, "field 'titleLineView'", RelativeLayout.class);
    target.priceScroll = Utils.findRequiredViewAsType(source, R.id.price_scroll, "field 'priceScroll'", ScrollView.class);
    // The layout must include a view with id toolbar of the androidx Toolbar type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultingPriceWriteActivity target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so a new field must be added in both
    // places.
    target.tvTransitionsTime = null;
    target.imgTransitionsTimeSelect = null;
    target.inputOtherDescription = null;
    target.inputChartCount = null;
    target.btnSubmit = null;
    target.inputStartOffLocationInfo = null;
    target.inputDestinationLocationInfo = null;
    target.inputTransitionsDeviceInfo = null;
    target.inputTransitionHostWeightInfo = null;
    target.inputTransitionDeviceConditionInfo = null;
    target.inputContactNameInfo = null;
    target.inputContactPhoneNumInfo = null;
    target.titleLineView = null;
    target.priceScroll = null;
    target.toolbar = null;
  }
}
