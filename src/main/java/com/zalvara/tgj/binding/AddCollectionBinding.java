/*
 * Binds the views of R.layout.activity_add_collection to typed final fields so callers can use
 * them without repeated lookups. The inflate overloads build the view tree and hand its root to
 * bind. bind looks up each required id in a fixed order and then calls the private constructor, or
 * throws a NullPointerException naming the first id it could not find. Fields are set once, so a
 * binding always reflects the tree it was made from, and getRoot returns the same view that was
 * passed to bind.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class AddCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The submit button under the name the screen reads it by.
   */
  @NonNull
  public final AppCompatButton submitButton;

  /**
   * The upload hint, shown until a voucher is attached.
   */
  @NonNull
  public final AppCompatTextView timeView;

  /**
   * The collection date picker, tv_select_collection_time.
   */
  @NonNull
  public final AppCompatTextView typeView;

  /**
   * The payment method picker, tv_collection_currency_type.
   */
  @NonNull
  public final AppCompatTextView currencyTypeView;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final ImageView photoView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final TextView inputChartCount;

  /**
   * The inputChartCount view under the name some callers read it by.
   */
  @NonNull
  public final TextView chartCountView;

  @NonNull
  public final EditText descriptionEdit;

  /**
   * rlDriverPhoto is the container found under rl_driver_photo_positive. It is separate from
   * photoView, which is looked up under img_collection_photo.
   */
  @NonNull
  public final RelativeLayout rlDriverPhoto;

  /**
   * The rlDriverPhoto view under the name some callers read it by.
   */
  @NonNull
  public final RelativeLayout driverPhotoLayout;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView tvCollectionType;

  @NonNull
  public final AppCompatTextView tvSelectCollectionTime;

  @NonNull
  public final AppCompatTextView tvUploadPic;

  /**
   * Private and called only from the end of bind, after every lookup has passed its null check, so
   * no argument can be null. Arguments are positional, so two of the same type, such as the two
   * EditText or the AppCompatTextView views, would compile in swapped order and wire the wrong
   * fields.
   */
  private AddCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarToolbarBinding toolbar, @NonNull EditText amountEdit,
      @NonNull ImageView photoView, @NonNull AppCompatImageButton closeButton,
      @NonNull LinearLayout infoLayout, @NonNull TextView inputChartCount,
      @NonNull EditText descriptionEdit, @NonNull RelativeLayout rlDriverPhoto,
      @NonNull AppCompatButton submit, @NonNull LinearLayout submitLayout,
      @NonNull LinearLayout tipLayout, @NonNull AppCompatTextView tvCollectionCurrencyType,
      @NonNull AppCompatTextView tvCollectionType,
      @NonNull AppCompatTextView tvSelectCollectionTime,
      @NonNull AppCompatTextView tvUploadPic) {
    this.rootView = rootView;
    this.submitButton = submit;
    this.timeView = tvUploadPic;
    this.typeView = tvSelectCollectionTime;
    this.currencyTypeView = tvCollectionCurrencyType;
    this.amountEdit = amountEdit;
    this.photoView = photoView;
    this.closeButton = closeButton;
    this.inputChartCount = inputChartCount;
    this.chartCountView = inputChartCount;
    this.descriptionEdit = descriptionEdit;
    this.rlDriverPhoto = rlDriverPhoto;
    this.driverPhotoLayout = rlDriverPhoto;
    this.submit = submit;
    this.tvCollectionType = tvCollectionType;
    this.tvSelectCollectionTime = tvSelectCollectionTime;
    this.tvUploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container and is not attached; the
    // caller adds getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a given parent supply layout params while the returned view stays
    // the inflated root rather than the parent. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static AddCollectionBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named.
    int id;
    // Each failed lookup breaks out of this block, and only the return at its end leaves it
    // normally. Reaching the code after the block therefore means id holds the view that was not
    // found.
    missingId: {
      id = R.id.add_collection_toolbar;
      // findViewById searches rootView and all its descendants, so the required views can sit at
      // any depth of the layout.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its nested binding as soon as it is found. Anything thrown from
      // that bind propagates before the remaining ids are checked.
      AppBarToolbarBinding binding_toolbar = AppBarToolbarBinding.bind(toolbar);

      // Lookups stop at the first miss. For example, if both the amount field and the photo view
      // are absent, the exception names ed_collection_amount and img_collection_photo is never
      // checked.
      id = R.id.ed_collection_amount;
      EditText amountEdit = rootView.findViewById(id);
      if (amountEdit == null) {
        break missingId;
      }

      id = R.id.img_collection_photo;
      ImageView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.imgbtn_close_btn_positive;
      AppCompatImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.input_chart_count;
      TextView inputChartCount = rootView.findViewById(id);
      if (inputChartCount == null) {
        break missingId;
      }

      id = R.id.input_other_description;
      EditText descriptionEdit = rootView.findViewById(id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.rl_driver_photo_positive;
      RelativeLayout rlDriverPhoto = rootView.findViewById(id);
      if (rlDriverPhoto == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

      id = R.id.tv_collection_currency_type;
      AppCompatTextView tvCollectionCurrencyType = rootView.findViewById(id);
      if (tvCollectionCurrencyType == null) {
        break missingId;
      }

      id = R.id.tv_collection_type;
      AppCompatTextView tvCollectionType = rootView.findViewById(id);
      if (tvCollectionType == null) {
        break missingId;
      }

      id = R.id.tv_select_collection_time;
      AppCompatTextView tvSelectCollectionTime = rootView.findViewById(id);
      if (tvSelectCollectionTime == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      AppCompatTextView tvUploadPic = rootView.findViewById(id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here even though every lookup succeeded.
      return new AddCollectionBinding((RelativeLayout) rootView, binding_toolbar, amountEdit,
          photoView, closeButton, infoLayout, inputChartCount, descriptionEdit, rlDriverPhoto,
          submit, submitLayout, tipLayout, tvCollectionCurrencyType, tvCollectionType,
          tvSelectCollectionTime, tvUploadPic);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // identifies the view. The exception is unchecked, so it crashes the caller unless caught.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
