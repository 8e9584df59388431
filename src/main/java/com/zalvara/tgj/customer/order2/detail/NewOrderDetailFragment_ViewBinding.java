/*
 * Connects a NewOrderDetailFragment to the views inside an inflated layout and later disconnects
 * it. The constructor looks up each view by its R.ViewIds id inside source, casts it to the
 * declared type and stores it directly in a field of the fragment, so those fields must be
 * reachable from this package. unbind then nulls every one of those fields and drops the reference
 * to the fragment. The two methods run in that order, once each: construct after the layout
 * exists, and unbind when the views go away.
 */
package com.zalvara.tgj.customer.order2.detail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

/**
 * Holds the link between one fragment instance and one view tree; a new instance is needed for
 * every new layout, since unbind leaves this one unusable.
 */
public class NewOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled; it stays non-null from construction until unbind, and
   * unbind treats a null value here as the sign that it has already run.
   */
  private NewOrderDetailFragment target;

  /**
   * Must run on the main thread, after the layout holding every listed id has been inflated;
   * lookups search source, not target, so source has to be the root that contains these views.
   */
  @UiThread
  public NewOrderDetailFragment_ViewBinding(NewOrderDetailFragment target, View source) {
    // Kept so that unbind can reach the same fragment later without the caller passing it again.
    this.target = target;

    // findRequiredViewAsType finds the view with this id under source and casts it to the given
    // class; if no view has the id, or the view is of another type, it throws
    // IllegalStateException with a message that includes the quoted field text, which is how a
    // missing or renamed id surfaces. Every later line follows the same rule, so one absent id
    // stops the binding of every field after it.
    target.waitDriverConfirm = Utils.findRequiredViewAsType(source, R.id.wait_driver_confirm, "field 'waitDriverConfirm'", RelativeLayout.class);
    target.waitPlatformConfirm = Utils.findRequiredViewAsType(source, R.id.wait_platform_confirm, "field 'waitPlatformConfirm'", RelativeLayout.class);
    target.cancelOrderCancel = Utils.findRequiredViewAsType(source, R.id.rl_order_cancel_layout, "field 'cancelOrderCancel'", RelativeLayout.class);
    target.driverPhotoPositive = Utils.findRequiredViewAsType(source, R.id.rv_driver_photo_positive, "field 'driverPhotoPositive'", RelativeLayout.class);
    target.driverPhotoNegative = Utils.findRequiredViewAsType(source, R.id.rv_driver_photo_negative, "field 'driverPhotoNegative'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emptyLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    // Unlike the RelativeLayout containers above, this one is read as a ScrollView, so the layout
    // element with this id must be a ScrollView or a subclass of it.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.new_order_detail_content_view, "field 'contentView'", ScrollView.class);
    target.driverIDCardPositive = Utils.findRequiredViewAsType(source, R.id.rv_driver_id_card_photo_positive, "field 'driverIDCardPositive'", RelativeLayout.class);
    target.driverIDCardNegative = Utils.findRequiredViewAsType(source, R.id.rv_driver_id_card_photo_negative, "field 'driverIDCardNegative'", RelativeLayout.class);
    // The two driver fields are bound as EditText, not TextView; if either were changed in the
    // layout to a plain TextView, the cast would fail at bind time.
    target.driverName = Utils.findRequiredViewAsType(source, R.id.var_driver_name_info, "field 'driverName'", EditText.class);
    target.driverPhone = Utils.findRequiredViewAsType(source, R.id.var_driver_phone_info, "field 'driverPhone'", EditText.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.no_confirm_icon, "field 'statusIcon'", ImageView.class);
    target.carAvatar = Utils.findRequiredViewAsType(source, R.id.car_avatar, "field 'carAvatar'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.no_confirm_title, "field 'tvStatus'", TextView.class);
    target.tvStatusInfo = Utils.findRequiredViewAsType(source, R.id.no_confirm_tip, "field 'tvStatusInfo'", TextView.class);
    target.tvLoadingLocationInfo = Utils.findRequiredViewAsType(source, R.id.order_loading_location_info, "field 'tvLoadingLocationInfo'", TextView.class);
    target.tvDischargeLocationInfo = Utils.findRequiredViewAsType(source, R.id.order_discharge_location_info, "field 'tvDischargeLocationInfo'", TextView.class);
    target.tvUploadingTimeInfo = Utils.findRequiredViewAsType(source, R.id.order_uploading_time_info, "field 'tvUploadingTimeInfo'", TextView.class);
    // tvNoOrderRemarkInfo and tvOrderRemarkInfo come from two different ids, order_remark_info and
    // order_detail_remark_info, so both must exist in the layout even though their names are
    // close.
    target.tvNoOrderRemarkInfo = Utils.findRequiredViewAsType(source, R.id.order_remark_info, "field 'tvNoOrderRemarkInfo'", TextView.class);
    target.tvOrderRemarkInfo = Utils.findRequiredViewAsType(source, R.id.order_detail_remark_info, "field 'tvOrderRemarkInfo'", TextView.class);
    target.tvContactPersonInfo = Utils.findRequiredViewAsType(source, R.id.order_contact_person_info, "field 'tvContactPersonInfo'", TextView.class);
    target.tvContactPhoneNumber = Utils.findRequiredViewAsType(source, R.id.order_contact_phone_number, "field 'tvContactPhoneNumber'", TextView.class);
    target.tvCarInfo = Utils.findRequiredViewAsType(source, R.id.car_info, "field 'tvCarInfo'", TextView.class);
    target.tvcarNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'tvcarNumber'", TextView.class);
    target.tvCarLocation = Utils.findRequiredViewAsType(source, R.id.tv_car_location, "field 'tvCarLocation'", TextView.class);
    target.imgDriverPhotoPositive = Utils.findRequiredViewAsType(source, R.id.driver_photo_img_positive, "field 'imgDriverPhotoPositive'", ImageView.class);
    // Each image slot pairs an ImageView with an ImageButton under its own id; the button is read
    // as ImageButton, so its layout element must be one.
    target.imgDriverPhotoClosePositive = Utils.findRequiredViewAsType(source, R.id.driver_photo_close_btn_positive, "field 'imgDriverPhotoClosePositive'", ImageButton.class);
    target.imgDriverPhotoNegative = Utils.findRequiredViewAsType(source, R.id.driver_photo_img_negative, "field 'imgDriverPhotoNegative'", ImageView.class);
    target.imgDriverPhotoCloseNegative = Utils.findRequiredViewAsType(source, R.id.driver_photo_close_btn_negative, "field 'imgDriverPhotoCloseNegative'", ImageButton.class);
    target.imgDriverIDCardPositive = Utils.findRequiredViewAsType(source, R.id.driver_id_card_photo_img_positive, "field 'imgDriverIDCardPositive'", ImageView.class);
    target.imgDriverIDCardClosePositive = Utils.findRequiredViewAsType(source, R.id.driver_id_card_photo_close_btn_positive, "field 'imgDriverIDCardClosePositive'", ImageButton.class);
    target.imgDriverIDCardNegative = Utils.findRequiredViewAsType(source, R.id.driver_id_card_photo_img_negative, "field 'imgDriverIDCardNegative'", ImageView.class);
    target.imgDriverIDCardCloseNegative = Utils.findRequiredViewAsType(source, R.id.driver_id_card_photo_close_btn_negative, "field 'imgDriverIDCardCloseNegative'", ImageButton.class);
    // Time fields come in pairs such as confirmTime and confirmDetail, each from its own id, so
    // removing one of a pair from the layout breaks binding even if the other remains.
    target.orderNumberDetail = Utils.findRequiredViewAsType(source, R.id.car_order_number_detail, "field 'orderNumberDetail'", TextView.class);
    target.orderCreateTimeDetail = Utils.findRequiredViewAsType(source, R.id.car_create_time_detail, "field 'orderCreateTimeDetail'", TextView.class);
    target.confirmTime = Utils.findRequiredViewAsType(source, R.id.car_confirm_time, "field 'confirmTime'", TextView.class);
    target.confirmDetail = Utils.findRequiredViewAsType(source, R.id.car_confirm_time_detail, "field 'confirmDetail'", TextView.class);
    target.passedTime = Utils.findRequiredViewAsType(source, R.id.car_passed_time, "field 'passedTime'", TextView.class);
    target.passedTimeDetail = Utils.findRequiredViewAsType(source, R.id.car_passed_time_detail, "field 'passedTimeDetail'", TextView.class);
    target.completionTime = Utils.findRequiredViewAsType(source, R.id.car_completion_time, "field 'completionTime'", TextView.class);
    target.completionTimeDetail = Utils.findRequiredViewAsType(source, R.id.car_completion_time_detail, "field 'completionTimeDetail'", TextView.class);
    target.transportCostDetail = Utils.findRequiredViewAsType(source, R.id.transport_cost_detail, "field 'transportCostDetail'", TextView.class);
    target.otherCostDetail = Utils.findRequiredViewAsType(source, R.id.other_cost_detail, "field 'otherCostDetail'", TextView.class);
    target.totalCostDetail = Utils.findRequiredViewAsType(source, R.id.total_cost_detail, "field 'totalCostDetail'", TextView.class);
    target.tvPlatformDriverLicense = Utils.findRequiredViewAsType(source, R.id.platform_driver_license, "field 'tvPlatformDriverLicense'", TextView.class);
    target.tvPlatformDriverIDCard = Utils.findRequiredViewAsType(source, R.id.platform_driver_id_card, "field 'tvPlatformDriverIDCard'", TextView.class);
    target.tvPlatformCarNameDetail = Utils.findRequiredViewAsType(source, R.id.platform_car_name_detail, "field 'tvPlatformCarNameDetail'", TextView.class);
    target.tvPlatformCarPhoneDetail = Utils.findRequiredViewAsType(source, R.id.platform_car_phone_detail, "field 'tvPlatformCarPhoneDetail'", TextView.class);
    target.imgPlatformDriverPhotoPositive = Utils.findRequiredViewAsType(source, R.id.platform_license_positive, "field 'imgPlatformDriverPhotoPositive'", ImageView.class);
    target.imgPlatformDriverPhotoNegative = Utils.findRequiredViewAsType(source, R.id.platform_license_negative, "field 'imgPlatformDriverPhotoNegative'", ImageView.class);
    target.imgPlatformDriverIDCardPositive = Utils.findRequiredViewAsType(source, R.id.platform_id_card_positive, "field 'imgPlatformDriverIDCardPositive'", ImageView.class);
    target.imgPlatformDriverIDCardNegative = Utils.findRequiredViewAsType(source, R.id.platform_id_card_negative, "field 'imgPlatformDriverIDCardNegative'", ImageView.class);
    target.bottomButtonLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_button_layout, "field 'bottomButtonLayout'", RelativeLayout.class);
    target.carInfoTitle = Utils.findRequiredViewAsType(source, R.id.car_info_title, "field 'carInfoTitle'", RelativeLayout.class);
    // The two buttons are bound as Button; this binding attaches no click listeners and only
    // assigns the fields.
    target.btnSubmitInfo = Utils.findRequiredViewAsType(source, R.id.btn_submit_info, "field 'btnSubmitInfo'", Button.class);
    target.btnPreviewContract = Utils.findRequiredViewAsType(source, R.id.btn_preview_contract, "field 'btnPreviewContract'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the fields below can still be cleared after this.target is set to null.
    NewOrderDetailFragment target = this.target;
    // A second call, or a call after the reference was otherwise cleared, fails here instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding stops referring to the fragment and any later
    // unbind hits the check above.
    this.target = null;

    // Every field assigned in the constructor is set back to null here; a field added to the
    // constructor but left out of this list would keep its view after unbind.
    target.waitDriverConfirm = null;
    target.waitPlatformConfirm = null;
    target.cancelOrderCancel = null;
    target.driverPhotoPositive = null;
    target.driverPhotoNegative = null;
    target.emptyLayout = null;
    target.errorLayout = null;
    target.contentView = null;
    target.driverIDCardPositive = null;
    target.driverIDCardNegative = null;
    target.driverName = null;
    target.driverPhone = null;
    target.statusIcon = null;
    target.carAvatar = null;
    target.tvStatus = null;
    target.tvStatusInfo = null;
    target.tvLoadingLocationInfo = null;
    target.tvDischargeLocationInfo = null;
    target.tvUploadingTimeInfo = null;
    target.tvNoOrderRemarkInfo = null;
    target.tvOrderRemarkInfo = null;
    target.tvContactPersonInfo = null;
    target.tvContactPhoneNumber = null;
    target.tvCarInfo = null;
    target.tvcarNumber = null;
    target.tvCarLocation = null;
    target.imgDriverPhotoPositive = null;
    target.imgDriverPhotoClosePositive = null;
    target.imgDriverPhotoNegative = null;
    target.imgDriverPhotoCloseNegative = null;
    target.imgDriverIDCardPositive = null;
    target.imgDriverIDCardClosePositive = null;
    target.imgDriverIDCardNegative = null;
    target.imgDriverIDCardCloseNegative = null;
    target.orderNumberDetail = null;
    target.orderCreateTimeDetail = null;
    target.confirmTime = null;
    target.confirmDetail = null;
    target.passedTime = null;
    target.passedTimeDetail = null;
    target.completionTime = null;
    target.completionTimeDetail = null;
    target.transportCostDetail = null;
    target.otherCostDetail = null;
    target.totalCostDetail = null;
    target.tvPlatformDriverLicense = null;
    target.tvPlatformDriverIDCard = null;
    target.tvPlatformCarNameDetail = null;
    target.tvPlatformCarPhoneDetail = null;
    target.imgPlatformDriverPhotoPositive = null;
    target.imgPlatformDriverPhotoNegative = null;
    target.imgPlatformDriverIDCardPositive = null;
    target.imgPlatformDriverIDCardNegative = null;
    target.bottomButtonLayout = null;
    target.carInfoTitle = null;
    target.btnSubmitInfo = null;
    // After this point, reading any of these fields on the fragment gives null until a new binding
    // is made.
    target.btnPreviewContract = null;
  }
}
