/*
 * Wraps the activity_middle_wait_transfer layout in a ViewBinding: inflate builds the view tree,
 * and bind resolves every required child by id, failing with the name of the first id it cannot
 * find. A binding is only ever created by bind after every lookup has succeeded, so each public
 * field holds a non-null view from that one tree. Callers either use an inflate overload or call
 * bind on a root they inflated themselves. getRoot then returns that root ConstraintLayout, and
 * the public fields give direct access to the inputs, lists, images and labels without further
 * lookups.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MiddleWaitTransferBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to ConstraintLayout; getRoot returns it so the caller
   * can attach the whole screen wherever it needs.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText edRemarkDetail;

  @NonNull
  public final ImageView imgDriverSignature;

  @NonNull
  public final AppCompatImageView imgDriverSignatureDelete;

  @NonNull
  public final ImageView imgLoadingCar;

  @NonNull
  public final AppCompatImageView imgLoadingCarDelete;

  /**
   * The nine line views are looked up in bind in the order 1 to 9, so when several are absent the
   * error names the lowest-numbered one.
   */
  @NonNull
  public final View middleTransferLine1;

  @NonNull
  public final View middleTransferLine2;

  @NonNull
  public final View middleTransferLine3;

  @NonNull
  public final View middleTransferLine4;

  @NonNull
  public final View middleTransferLine5;

  @NonNull
  public final View middleTransferLine6;

  @NonNull
  public final View middleTransferLine7;

  @NonNull
  public final View middleTransferLine8;

  @NonNull
  public final View middleTransferLine9;

  /**
   * Only the RecyclerView widgets are bound here; this class sets no adapter or layout manager, so
   * the caller must attach both before any items appear.
   */
  @NonNull
  public final RecyclerView rvCreateTransferAssetList;

  @NonNull
  public final RecyclerView rvLoadingPictures;

  @NonNull
  public final TextView tvAddLoadingMachineAsset;

  /**
   * The *Info text views are the value cells; bind also resolves their caption views
   * (tvCarEndPlate, tvDriverName and so on) and passes them to the constructor, but no field keeps
   * them.
   */
  @NonNull
  public final AppCompatTextView tvCarEndPlateInfo;

  @NonNull
  public final AppCompatTextView tvCarFontPlateInfo;

  @NonNull
  public final AppCompatTextView tvDriverNameInfo;

  @NonNull
  public final AppCompatTextView tvDriverPhoneInfo;

  @NonNull
  public final TextView tvDriverSignatureDetail;

  @NonNull
  public final AppCompatTextView tvEndAddressInfo;

  @NonNull
  public final TextView tvLoadingCarDetail;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final AppCompatTextView tvSelectedAssets;

  @NonNull
  public final AppCompatTextView tvStartAddressInfo;

  /**
   * uploadLine3 and uploadLine4 are the last two ids checked in bind, so a layout missing either
   * one is only reported after every earlier id has been found.
   */
  @NonNull
  public final View uploadLine3;

  @NonNull
  public final View uploadLine4;

  /**
   * Private, so a binding can only come from bind after every lookup has succeeded. Many
   * parameters share a type (View, AppCompatTextView, TextView), so the compiler cannot catch a
   * swapped argument; the argument order in bind must match this list exactly or fields end up
   * pointing at the wrong views.
   */
  private MiddleWaitTransferBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull View bottomLine,
      @NonNull EditText edRemarkDetail, @NonNull ImageView imgDriverSignature,
      @NonNull AppCompatImageView imgDriverSignatureDelete,
      @NonNull AppCompatImageView imgEndAddressRight, @NonNull ImageView imgLoadingCar,
      @NonNull AppCompatImageView imgLoadingCarDelete,
      @NonNull AppCompatImageView imgStartAddressRight, @NonNull TextView inputChartCount,
      @NonNull LinearLayout llAddAssets, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llRemarkLayout, @NonNull View middleTransferLine1,
      @NonNull View middleTransferLine2, @NonNull View middleTransferLine3,
      @NonNull View middleTransferLine4, @NonNull View middleTransferLine5,
      @NonNull View middleTransferLine6, @NonNull View middleTransferLine7,
      @NonNull View middleTransferLine8, @NonNull View middleTransferLine9,
      @NonNull RelativeLayout rlDriverSignatureLayout, @NonNull RelativeLayout rlLoadingCarLayout,
      @NonNull RecyclerView rvCreateTransferAssetList, @NonNull RecyclerView rvLoadingPictures,
      @NonNull TextView tvAddLoadingMachineAsset, @NonNull AppCompatTextView tvCarEndPlate,
      @NonNull AppCompatTextView tvCarEndPlateInfo, @NonNull AppCompatTextView tvCarFontPlate,
      @NonNull AppCompatTextView tvCarFontPlateInfo, @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvDriverNameInfo, @NonNull AppCompatTextView tvDriverPhone,
      @NonNull AppCompatTextView tvDriverPhoneInfo, @NonNull TextView tvDriverSignature,
      @NonNull TextView tvDriverSignatureDetail, @NonNull AppCompatTextView tvEndAddress,
      @NonNull AppCompatTextView tvEndAddressInfo, @NonNull TextView tvLoadingCar,
      @NonNull TextView tvLoadingCarDetail, @NonNull AppCompatTextView tvLoadingPictures,
      @NonNull TextView tvRemark, @NonNull TextView tvSave,
      @NonNull AppCompatTextView tvSelectedAssets, @NonNull AppCompatTextView tvSign,
      @NonNull AppCompatTextView tvStartAddress, @NonNull AppCompatTextView tvStartAddressInfo,
      @NonNull AppCompatTextView tvTransferCarInfo, @NonNull View uploadLine3,
      @NonNull View uploadLine4) {
    // Only the views that have public fields are stored; the other arguments end here, so reaching
    // them again means calling findViewById on the root.
    this.rootLayout = rootLayout;
    this.bottomLine = bottomLine;
    this.edRemarkDetail = edRemarkDetail;
    this.imgDriverSignature = imgDriverSignature;
    this.imgDriverSignatureDelete = imgDriverSignatureDelete;
    this.imgLoadingCar = imgLoadingCar;
    this.imgLoadingCarDelete = imgLoadingCarDelete;
    this.middleTransferLine1 = middleTransferLine1;
    this.middleTransferLine2 = middleTransferLine2;
    this.middleTransferLine3 = middleTransferLine3;
    this.middleTransferLine4 = middleTransferLine4;
    this.middleTransferLine5 = middleTransferLine5;
    this.middleTransferLine6 = middleTransferLine6;
    this.middleTransferLine7 = middleTransferLine7;
    this.middleTransferLine8 = middleTransferLine8;
    this.middleTransferLine9 = middleTransferLine9;
    this.rvCreateTransferAssetList = rvCreateTransferAssetList;
    this.rvLoadingPictures = rvLoadingPictures;
    this.tvAddLoadingMachineAsset = tvAddLoadingMachineAsset;
    this.tvCarEndPlateInfo = tvCarEndPlateInfo;
    this.tvCarFontPlateInfo = tvCarFontPlateInfo;
    this.tvDriverNameInfo = tvDriverNameInfo;
    this.tvDriverPhoneInfo = tvDriverPhoneInfo;
    this.tvDriverSignatureDetail = tvDriverSignatureDetail;
    this.tvEndAddressInfo = tvEndAddressInfo;
    this.tvLoadingCarDetail = tvLoadingCarDetail;
    this.tvSave = tvSave;
    this.tvSelectedAssets = tvSelectedAssets;
    this.tvStartAddressInfo = tvStartAddressInfo;
    this.uploadLine3 = uploadLine3;
    this.uploadLine4 = uploadLine4;
  }

  /**
   * Returns the same root that bind received; when inflate attached it to a parent, this is the
   * view that was added.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params for the root from, and
   * the result is not attached anywhere.
   */
  @NonNull
  public static MiddleWaitTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleWaitTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can create matching layout params for the
    // root; attachToRoot is false, so adding the root is left to the step below.
    View root = inflater.inflate(R.layout.activity_middle_wait_transfer, parent, false);
    // Precondition: when attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required view is missing the exception is
    // thrown while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order, stopping at the first that
   * findViewById cannot find. A layout with an extra view still binds; a layout lacking any listed
   * id, even one no field exposes, always throws.
   */
  @NonNull
  public static MiddleWaitTransferBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Every lookup sets id before calling findViewById, so a break leaves id naming the missing
    // view; the block ends with a return, so the code after it runs only on failure.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The app bar is wrapped in its own binding before the next lookup, so anything
      // AppBarToolbarBinding.bind throws surfaces before bottom_line is even checked.
      AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
      // findViewById returns a generic type inferred from the variable, so if the layout holds a
      // different widget class under this id the cast fails with ClassCastException here, not with
      // the missing-view error.
      EditText edRemarkDetail = rootView.findViewById(id);
      if (edRemarkDetail == null) {
        break missingId;
      }

      id = R.id.img_driver_signature;
      ImageView imgDriverSignature = rootView.findViewById(id);
      if (imgDriverSignature == null) {
        break missingId;
      }

      id = R.id.img_driver_signature_delete;
      AppCompatImageView imgDriverSignatureDelete = rootView.findViewById(id);
      if (imgDriverSignatureDelete == null) {
        break missingId;
      }

      // From here on, several ids (this one, img_start_address_right, input_chart_count, the ll_
      // and rl_ layouts and the caption text views) are still required: deleting any of them from
      // the layout makes bind throw.
      id = R.id.img_end_address_right;
      AppCompatImageView imgEndAddressRight = rootView.findViewById(id);
      if (imgEndAddressRight == null) {
        break missingId;
      }

      id = R.id.img_loading_car;
      ImageView imgLoadingCar = rootView.findViewById(id);
      if (imgLoadingCar == null) {
        break missingId;
      }

      id = R.id.img_loading_car_delete;
      AppCompatImageView imgLoadingCarDelete = rootView.findViewById(id);
      if (imgLoadingCarDelete == null) {
        break missingId;
      }

      id = R.id.img_start_address_right;
      AppCompatImageView imgStartAddressRight = rootView.findViewById(id);
      if (imgStartAddressRight == null) {
        break missingId;
      }

      id = R.id.input_chart_count;
      TextView inputChartCount = rootView.findViewById(id);
      if (inputChartCount == null) {
        break missingId;
      }

      id = R.id.ll_add_assets;
      LinearLayout llAddAssets = rootView.findViewById(id);
      if (llAddAssets == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_remark_layout;
      LinearLayout llRemarkLayout = rootView.findViewById(id);
      if (llRemarkLayout == null) {
        break missingId;
      }

      // The nine line ids are checked back to back; a layout renumbering or dropping one fails at
      // that number, with all earlier ones already found.
      id = R.id.middle_transfer_line_1;
      View middleTransferLine1 = rootView.findViewById(id);
      if (middleTransferLine1 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_2;
      View middleTransferLine2 = rootView.findViewById(id);
      if (middleTransferLine2 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_3;
      View middleTransferLine3 = rootView.findViewById(id);
      if (middleTransferLine3 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_4;
      View middleTransferLine4 = rootView.findViewById(id);
      if (middleTransferLine4 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_5;
      View middleTransferLine5 = rootView.findViewById(id);
      if (middleTransferLine5 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_6;
      View middleTransferLine6 = rootView.findViewById(id);
      if (middleTransferLine6 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_7;
      View middleTransferLine7 = rootView.findViewById(id);
      if (middleTransferLine7 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_8;
      View middleTransferLine8 = rootView.findViewById(id);
      if (middleTransferLine8 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_9;
      View middleTransferLine9 = rootView.findViewById(id);
      if (middleTransferLine9 == null) {
        break missingId;
      }

      id = R.id.rl_driver_signature_layout;
      RelativeLayout rlDriverSignatureLayout = rootView.findViewById(id);
      if (rlDriverSignatureLayout == null) {
        break missingId;
      }

      id = R.id.rl_loading_car_layout;
      RelativeLayout rlLoadingCarLayout = rootView.findViewById(id);
      if (rlLoadingCarLayout == null) {
        break missingId;
      }

      // Both RecyclerView lookups need the layout to declare androidx RecyclerView for these ids,
      // or the assignment cast fails.
      id = R.id.rv_create_transfer_asset_list;
      RecyclerView rvCreateTransferAssetList = rootView.findViewById(id);
      if (rvCreateTransferAssetList == null) {
        break missingId;
      }

      id = R.id.rv_loading_pictures;
      RecyclerView rvLoadingPictures = rootView.findViewById(id);
      if (rvLoadingPictures == null) {
        break missingId;
      }

      id = R.id.tv_add_loading_machine_asset;
      TextView tvAddLoadingMachineAsset = rootView.findViewById(id);
      if (tvAddLoadingMachineAsset == null) {
        break missingId;
      }

      id = R.id.tv_car_end_plate;
      AppCompatTextView tvCarEndPlate = rootView.findViewById(id);
      if (tvCarEndPlate == null) {
        break missingId;
      }

      id = R.id.tv_car_end_plate_info;
      AppCompatTextView tvCarEndPlateInfo = rootView.findViewById(id);
      if (tvCarEndPlateInfo == null) {
        break missingId;
      }

      id = R.id.tv_car_font_plate;
      AppCompatTextView tvCarFontPlate = rootView.findViewById(id);
      if (tvCarFontPlate == null) {
        break missingId;
      }

      id = R.id.tv_car_font_plate_info;
      AppCompatTextView tvCarFontPlateInfo = rootView.findViewById(id);
      if (tvCarFontPlateInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      AppCompatTextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_info;
      AppCompatTextView tvDriverNameInfo = rootView.findViewById(id);
      if (tvDriverNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      AppCompatTextView tvDriverPhone = rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone_info;
      AppCompatTextView tvDriverPhoneInfo = rootView.findViewById(id);
      if (tvDriverPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_driver_signature;
      TextView tvDriverSignature = rootView.findViewById(id);
      if (tvDriverSignature == null) {
        break missingId;
      }

      id = R.id.tv_driver_signature_detail;
      TextView tvDriverSignatureDetail = rootView.findViewById(id);
      if (tvDriverSignatureDetail == null) {
        break missingId;
      }

      id = R.id.tv_end_address;
      AppCompatTextView tvEndAddress = rootView.findViewById(id);
      if (tvEndAddress == null) {
        break missingId;
      }

      id = R.id.tv_end_address_info;
      AppCompatTextView tvEndAddressInfo = rootView.findViewById(id);
      if (tvEndAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_loading_car;
      TextView tvLoadingCar = rootView.findViewById(id);
      if (tvLoadingCar == null) {
        break missingId;
      }

      id = R.id.tv_loading_car_detail;
      TextView tvLoadingCarDetail = rootView.findViewById(id);
      if (tvLoadingCarDetail == null) {
        break missingId;
      }

      id = R.id.tv_loading_pictures;
      AppCompatTextView tvLoadingPictures = rootView.findViewById(id);
      if (tvLoadingPictures == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      // tvSave is one of the stored fields; as an example, if only tv_save were absent, every
      // check up to tv_remark would pass, id would be set to R.id.tv_save, and the block
      // would break here.
      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_selected_assets;
      AppCompatTextView tvSelectedAssets = rootView.findViewById(id);
      if (tvSelectedAssets == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_start_address;
      AppCompatTextView tvStartAddress = rootView.findViewById(id);
      if (tvStartAddress == null) {
        break missingId;
      }

      id = R.id.tv_start_address_info;
      AppCompatTextView tvStartAddressInfo = rootView.findViewById(id);
      if (tvStartAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_transfer_car_info;
      AppCompatTextView tvTransferCarInfo = rootView.findViewById(id);
      if (tvTransferCarInfo == null) {
        break missingId;
      }

      // The last two lookups; if both succeed, every required id has been found and control falls
      // through to construction.
      id = R.id.upload_line_3;
      View uploadLine3 = rootView.findViewById(id);
      if (uploadLine3 == null) {
        break missingId;
      }

      id = R.id.upload_line_4;
      View uploadLine4 = rootView.findViewById(id);
      if (uploadLine4 == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a layout whose root is not a
      // ConstraintLayout passes every check and then throws ClassCastException here.
      return new MiddleWaitTransferBinding((ConstraintLayout) rootView, binding_appBarLayout,
          bottomLine, edRemarkDetail, imgDriverSignature, imgDriverSignatureDelete,
          imgEndAddressRight, imgLoadingCar, imgLoadingCarDelete, imgStartAddressRight,
          inputChartCount, llAddAssets, llBottomLayout, llRemarkLayout, middleTransferLine1,
          middleTransferLine2, middleTransferLine3, middleTransferLine4, middleTransferLine5,
          middleTransferLine6, middleTransferLine7, middleTransferLine8, middleTransferLine9,
          rlDriverSignatureLayout, rlLoadingCarLayout, rvCreateTransferAssetList,
          rvLoadingPictures, tvAddLoadingMachineAsset, tvCarEndPlate, tvCarEndPlateInfo,
          tvCarFontPlate, tvCarFontPlateInfo, tvDriverName, tvDriverNameInfo, tvDriverPhone,
          tvDriverPhoneInfo, tvDriverSignature, tvDriverSignatureDetail, tvEndAddress,
          tvEndAddressInfo, tvLoadingCar, tvLoadingCarDetail, tvLoadingPictures, tvRemark, tvSave,
          tvSelectedAssets, tvSign, tvStartAddress, tvStartAddressInfo, tvTransferCarInfo,
          uploadLine3, uploadLine4);
    }
    // getResourceName gives the full package:type/entry name of the id left over from the break,
    // so for the tv_save example the message ends in the id/tv_save entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
