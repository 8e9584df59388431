/*
 * Connects the views of the activity_sign_take_delivery layout to typed, non-null fields. inflate
 * builds the tree from that layout and can attach it to a parent; it then ends in bind, just as a
 * direct call to bind does. bind finds each required view under the root and passes them to the
 * private constructor. The object keeps only final references, and getRoot gives back the
 * ConstraintLayout root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Created only through bind; once an instance exists, every public field is final and non-null.
 */
public final class SignTakeDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText edRemarkDetail;

  @NonNull
  public final ImageView imgDriverSignature;

  /**
   * Typed AppCompatImageView, unlike the plain ImageView fields, because bind assigns its lookup
   * to that type; a view of a different class under this ID throws ClassCastException during bind.
   */
  @NonNull
  public final AppCompatImageView imgDriverSignatureDelete;

  @NonNull
  public final ImageView imgLoadingCar;

  @NonNull
  public final AppCompatImageView imgLoadingCarDelete;

  @NonNull
  public final TextView inputChartCount;

  @NonNull
  public final RecyclerView rvVehiclesImg;

  @NonNull
  public final TextView tvDriverSignatureDetail;

  @NonNull
  public final TextView tvDriverSignature;

  @NonNull
  public final TextView tvLoadingCarDetail;

  @NonNull
  public final TextView tvLoadingCar;

  @NonNull
  public final TextView tvLoadingDown;

  @NonNull
  public final View uploadLine1;

  @NonNull
  public final View uploadLine3;

  @NonNull
  public final View uploadLine4;

  /**
   * Parameters follow bind's lookup order, ending with the toolbar binding. Since many parameters
   * share the TextView or View type, an argument out of place still compiles and wires a field to
   * the wrong view.
   */
  private SignTakeDeliveryBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull EditText edRemarkDetail, @NonNull ImageView imgDriverSignature,
      @NonNull AppCompatImageView imgDriverSignatureDelete, @NonNull ImageView imgLoadingCar,
      @NonNull AppCompatImageView imgLoadingCarDelete, @NonNull TextView inputChartCount,
      @NonNull LinearLayout llBottomLayout, @NonNull RelativeLayout rlDriverSignatureLayout,
      @NonNull RelativeLayout rlImageModel, @NonNull RelativeLayout rlLoadingCarLayout,
      @NonNull RecyclerView rvVehiclesImg, @NonNull TextView tvDriverSignature,
      @NonNull TextView tvDriverSignatureDetail, @NonNull TextView tvLoadingCar,
      @NonNull TextView tvLoadingCarDetail, @NonNull TextView tvLoadingDown,
      @NonNull TextView tvRemark, @NonNull TextView tvSignatureModelTitle,
      @NonNull TextView tvTitle, @NonNull View uploadLine1, @NonNull View uploadLine3,
      @NonNull View uploadLine4, @NonNull AppBarToolbarBinding uploadToolbar) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.edRemarkDetail = edRemarkDetail;
    this.imgDriverSignature = imgDriverSignature;
    this.imgDriverSignatureDelete = imgDriverSignatureDelete;
    this.imgLoadingCar = imgLoadingCar;
    this.imgLoadingCarDelete = imgLoadingCarDelete;
    this.inputChartCount = inputChartCount;
    this.rvVehiclesImg = rvVehiclesImg;
    this.tvDriverSignatureDetail = tvDriverSignatureDetail;
    this.tvDriverSignature = tvDriverSignature;
    this.tvLoadingCarDetail = tvLoadingCarDetail;
    this.tvLoadingCar = tvLoadingCar;
    this.tvLoadingDown = tvLoadingDown;
    this.uploadLine1 = uploadLine1;
    this.uploadLine3 = uploadLine3;
    this.uploadLine4 = uploadLine4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout to satisfy the ViewBinding
    // contract with a narrower type.
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout parameters and is left unattached for
   * the caller to place.
   */
  @NonNull
  public static SignTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the root's layout parameters during inflation; attachToRoot stays
   * false, and any attach is a separate addView, which needs a non-null parent when attachToParent
   * is true.
   */
  @NonNull
  public static SignTakeDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sign_take_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required ID under rootView in a fixed order and stops at the first one that is
   * missing. A view of the wrong class under an ID fails with ClassCastException at its typed
   * assignment instead.
   */
  @NonNull
  public static SignTakeDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by its resource name.
    int id;
    // Any break leaves this block with id set to the missing ID, skipping the return and reaching
    // the error path. If upload_line_3 is absent, the lookups through upload_line_1 succeed, id
    // becomes R.id.upload_line_3, and the message names that resource.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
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

      id = R.id.input_chart_count;
      TextView inputChartCount = rootView.findViewById(id);
      if (inputChartCount == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rl_driver_signature_layout;
      RelativeLayout rlDriverSignatureLayout = rootView.findViewById(id);
      if (rlDriverSignatureLayout == null) {
        break missingId;
      }

      id = R.id.rl_image_model;
      RelativeLayout rlImageModel = rootView.findViewById(id);
      if (rlImageModel == null) {
        break missingId;
      }

      id = R.id.rl_loading_car_layout;
      RelativeLayout rlLoadingCarLayout = rootView.findViewById(id);
      if (rlLoadingCarLayout == null) {
        break missingId;
      }

      id = R.id.rv_vehicles_img;
      RecyclerView rvVehiclesImg = rootView.findViewById(id);
      if (rvVehiclesImg == null) {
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

      id = R.id.tv_loading_down;
      TextView tvLoadingDown = rootView.findViewById(id);
      if (tvLoadingDown == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_signature_model_title;
      TextView tvSignatureModelTitle = rootView.findViewById(id);
      if (tvSignatureModelTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.upload_line_1;
      View uploadLine1 = rootView.findViewById(id);
      if (uploadLine1 == null) {
        break missingId;
      }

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

      id = R.id.upload_toolbar;
      // Fetched as a plain View and wrapped in AppBarToolbarBinding, so the constructor receives a
      // binding object rather than the toolbar view itself.
      View uploadToolbar = rootView.findViewById(id);
      if (uploadToolbar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_uploadToolbar = AppBarToolbarBinding.bind(uploadToolbar);

      // The root is cast to ConstraintLayout only after every lookup passes, so a root of another
      // class raises ClassCastException rather than the missing-view error.
      return new SignTakeDeliveryBinding((ConstraintLayout) rootView, bottomLine, edRemarkDetail,
          imgDriverSignature, imgDriverSignatureDelete, imgLoadingCar, imgLoadingCarDelete,
          inputChartCount, llBottomLayout, rlDriverSignatureLayout, rlImageModel,
          rlLoadingCarLayout, rvVehiclesImg, tvDriverSignature, tvDriverSignatureDetail,
          tvLoadingCar, tvLoadingCarDetail, tvLoadingDown, tvRemark, tvSignatureModelTitle,
          tvTitle, uploadLine1, uploadLine3, uploadLine4, binding_uploadToolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // throws Resources.NotFoundException instead if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID is reported; IDs later in the order are never checked on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
