/*
 * Holds typed references into one item_transfers_second_unit_layout tree, which has a
 * ConstraintLayout root, a set of AppCompatTextView children and one plain divider View. inflate
 * creates the tree from the layout and passes it to bind, and bind may also be used directly on a
 * tree inflated elsewhere. bind resolves eighteen child ids in a fixed order and builds the object
 * only when every one is found; otherwise it throws a NullPointerException naming the first id
 * that was absent. Every public field is final and non-null for the life of the instance, and
 * getRoot returns the same root view bind received.
 */
package com.zalvara.tgj.binding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemTransfersSecondUnitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View createTransferViewLine1;

  /**
   * The AppCompatTextView fields are cast exactly, so a view under one of these ids that is not an
   * AppCompatTextView makes bind throw ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView tvCarHeaderDetail;

  /**
   * The tvCarHeaderDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView carHeaderDetail;

  @NonNull
  public final AppCompatTextView tvCarTailDetail;

  /**
   * The tvCarTailDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView carTailDetail;

  @NonNull
  public final AppCompatTextView tvDriverNameDetail;

  /**
   * The tvDriverNameDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView driverNameDetail;

  @NonNull
  public final AppCompatTextView tvDriverPhoneDetail;

  /**
   * The tvDriverPhoneDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView driverPhoneDetail;

  @NonNull
  public final AppCompatTextView tvLoadingCarTimeDetail;

  /**
   * The tvLoadingCarTimeDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView loadingCarTimeDetail;

  @NonNull
  public final AppCompatTextView tvMiddleIdentifying;

  /**
   * The tvMiddleIdentifying view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView middleIdentifying;

  @NonNull
  public final AppCompatTextView tvReceiverTime;

  @NonNull
  public final AppCompatTextView tvReceiverTimeDetail;

  /**
   * The tvReceiverTimeDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView receiverTimeDetail;

  @NonNull
  public final AppCompatTextView tvTrainNumber;

  /**
   * The tvTrainNumber view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView trainNumber;

  @NonNull
  public final AppCompatTextView tvTrainStatus;

  /**
   * The tvTrainStatus view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView trainStatus;

  @NonNull
  public final AppCompatTextView tvTransfersAssetNumberDetail;

  /**
   * The tvTransfersAssetNumberDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView transfersAssetNumberDetail;

  /**
   * Private, so that bind is the only way in. All but two parameters are AppCompatTextView, so a
   * reordering here would still compile and silently wire texts to the wrong fields; the order
   * must match the call in bind.
   */
  private ItemTransfersSecondUnitBinding(@NonNull ConstraintLayout rootView,
      @NonNull View createTransferViewLine1, @NonNull AppCompatTextView tvCarHeader,
      @NonNull AppCompatTextView tvCarHeaderDetail, @NonNull AppCompatTextView tvCarTail,
      @NonNull AppCompatTextView tvCarTailDetail, @NonNull AppCompatTextView tvDriverName,
      @NonNull AppCompatTextView tvDriverNameDetail, @NonNull AppCompatTextView tvDriverPhone,
      @NonNull AppCompatTextView tvDriverPhoneDetail,
      @NonNull AppCompatTextView tvLoadingCarTime,
      @NonNull AppCompatTextView tvLoadingCarTimeDetail,
      @NonNull AppCompatTextView tvMiddleIdentifying,
      @NonNull AppCompatTextView tvReceiverTime, @NonNull AppCompatTextView tvReceiverTimeDetail,
      @NonNull AppCompatTextView tvTrainNumber, @NonNull AppCompatTextView tvTrainStatus,
      @NonNull AppCompatTextView tvTransfersAssetNumber,
      @NonNull AppCompatTextView tvTransfersAssetNumberDetail) {
    this.rootView = rootView;
    this.createTransferViewLine1 = createTransferViewLine1;
    this.tvCarHeaderDetail = tvCarHeaderDetail;
    this.carHeaderDetail = tvCarHeaderDetail;
    this.tvCarTailDetail = tvCarTailDetail;
    this.carTailDetail = tvCarTailDetail;
    this.tvDriverNameDetail = tvDriverNameDetail;
    this.driverNameDetail = tvDriverNameDetail;
    this.tvDriverPhoneDetail = tvDriverPhoneDetail;
    this.driverPhoneDetail = tvDriverPhoneDetail;
    this.tvLoadingCarTimeDetail = tvLoadingCarTimeDetail;
    this.loadingCarTimeDetail = tvLoadingCarTimeDetail;
    this.tvMiddleIdentifying = tvMiddleIdentifying;
    this.middleIdentifying = tvMiddleIdentifying;
    this.tvReceiverTime = tvReceiverTime;
    this.tvReceiverTimeDetail = tvReceiverTimeDetail;
    this.receiverTimeDetail = tvReceiverTimeDetail;
    this.tvTrainNumber = tvTrainNumber;
    this.trainNumber = tvTrainNumber;
    this.tvTrainStatus = tvTrainStatus;
    this.trainStatus = tvTrainStatus;
    this.tvTransfersAssetNumberDetail = tvTransfersAssetNumberDetail;
    this.transfersAssetNumberDetail = tvTransfersAssetNumberDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransfersSecondUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can derive matching layout params, while attach stays
    // false so that adding the tree is controlled by the flag below.
    View root = inflater.inflate(R.layout.item_transfers_second_unit_layout, parent, false);
    // Attaching is done by hand after inflating. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails here, at inflation,
    // rather than later when a field is read.
    return bind(root);
  }

  @NonNull
  public static ItemTransfersSecondUnitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of name, starting with create_transfer_view_line_1 and
      // ending with tv_transfers_asset_number_detail. This order decides which id is named when
      // several are missing.
      id = R.id.create_transfer_view_line_1;
      View createTransferViewLine1 = rootView.findViewById(id);
      if (createTransferViewLine1 == null) {
        break missingId;
      }

      id = R.id.tv_car_header;
      AppCompatTextView tvCarHeader = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarHeader == null) {
        break missingId;
      }

      id = R.id.tv_car_header_detail;
      AppCompatTextView tvCarHeaderDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarHeaderDetail == null) {
        break missingId;
      }

      id = R.id.tv_car_tail;
      AppCompatTextView tvCarTail = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarTail == null) {
        break missingId;
      }

      id = R.id.tv_car_tail_detail;
      AppCompatTextView tvCarTailDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvCarTailDetail == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      AppCompatTextView tvDriverName = (AppCompatTextView) rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_name_detail;
      AppCompatTextView tvDriverNameDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvDriverNameDetail == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      AppCompatTextView tvDriverPhone = (AppCompatTextView) rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone_detail;
      AppCompatTextView tvDriverPhoneDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvDriverPhoneDetail == null) {
        break missingId;
      }

      id = R.id.tv_loading_car_time;
      AppCompatTextView tvLoadingCarTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvLoadingCarTime == null) {
        break missingId;
      }

      id = R.id.tv_loading_car_time_detail;
      AppCompatTextView tvLoadingCarTimeDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvLoadingCarTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_middle_identifying;
      AppCompatTextView tvMiddleIdentifying = (AppCompatTextView) rootView.findViewById(id);
      if (tvMiddleIdentifying == null) {
        break missingId;
      }

      id = R.id.tv_receiver_time;
      AppCompatTextView tvReceiverTime = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceiverTime == null) {
        break missingId;
      }

      id = R.id.tv_receiver_time_detail;
      AppCompatTextView tvReceiverTimeDetail = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceiverTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_train_number;
      AppCompatTextView tvTrainNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvTrainNumber == null) {
        break missingId;
      }

      id = R.id.tv_train_status;
      AppCompatTextView tvTrainStatus = (AppCompatTextView) rootView.findViewById(id);
      if (tvTrainStatus == null) {
        break missingId;
      }

      id = R.id.tv_transfers_asset_number;
      AppCompatTextView tvTransfersAssetNumber = (AppCompatTextView) rootView.findViewById(id);
      if (tvTransfersAssetNumber == null) {
        break missingId;
      }

      id = R.id.tv_transfers_asset_number_detail;
      AppCompatTextView tvTransfersAssetNumberDetail =
          (AppCompatTextView) rootView.findViewById(id);
      if (tvTransfersAssetNumberDetail == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root cast to
      // ConstraintLayout comes last, so a wrongly typed root fails with ClassCastException only
      // after its children were found.
      return new ItemTransfersSecondUnitBinding((ConstraintLayout) rootView,
          createTransferViewLine1, tvCarHeader, tvCarHeaderDetail, tvCarTail, tvCarTailDetail,
          tvDriverName, tvDriverNameDetail, tvDriverPhone, tvDriverPhoneDetail, tvLoadingCarTime,
          tvLoadingCarTimeDetail, tvMiddleIdentifying, tvReceiverTime, tvReceiverTimeDetail,
          tvTrainNumber, tvTrainStatus, tvTransfersAssetNumber, tvTransfersAssetNumberDetail);
    }
    // id is the value from the lookup that broke out: with tv_driver_phone and tv_train_status
    // both absent, it is tv_driver_phone. getResourceName then gives its package:id/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix. The exception leaves bind, and so
    // inflate too, without returning any partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
