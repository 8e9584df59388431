/*
 * Binds a layout rooted at a ConstraintLayout that holds a KeyboardView, four EditText inputs,
 * separator views, a confirm TextView and an included title section. inflate turns the layout
 * resource into a view tree and passes its root to bind; callers that already own such a tree can
 * call bind directly. bind checks every listed id in a fixed order and throws, naming the first
 * one that is missing. The included section is wrapped in its own TitleBarBinding during bind, so
 * its views are reached through includeTitle rather than through fields here.
 */
package com.zalvara.tgj.binding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class AddTransportVehiclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * An android.inputmethodservice.KeyboardView looked up by id like the other views. This class
   * only stores it and does nothing to set it up.
   */
  @NonNull
  public final KeyboardView addKeyboardView;

  @NonNull
  public final View addLine1;

  @NonNull
  public final View addLine2;

  @NonNull
  public final View addLine3;

  @NonNull
  public final View addLine4;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final EditText edDriversNameDetail;

  @NonNull
  public final EditText edDriversPhoneDetail;

  @NonNull
  public final EditText edVehiclesHeaderDetail;

  @NonNull
  public final EditText edVehiclesTailDetail;

  /**
   * A nested binding object, not a View. It wraps whatever bind found under inc_title.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Receives every view bind found, in lookup order. Only the views with a matching field are
   * stored.
   */
  private AddTransportVehiclesBinding(@NonNull ConstraintLayout root,
      @NonNull KeyboardView addKeyboardView, @NonNull View addLine1, @NonNull View addLine2,
      @NonNull View addLine3, @NonNull View addLine4, @NonNull View bottomLine,
      @NonNull EditText edDriversNameDetail, @NonNull EditText edDriversPhoneDetail,
      @NonNull EditText edVehiclesHeaderDetail, @NonNull EditText edVehiclesTailDetail,
      @NonNull TitleBarBinding includeTitle, @NonNull LinearLayout llBottomLayout,
      @NonNull LinearLayout llDriversNameLayout, @NonNull LinearLayout llDriversPhoneLayout,
      @NonNull LinearLayout llVehiclesHeaderLayout, @NonNull LinearLayout llVehiclesTailLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvDriversName,
      @NonNull TextView tvDriversPhone, @NonNull TextView tvVehiclesHeader,
      @NonNull TextView tvVehiclesTail) {
    this.root = root;
    this.addKeyboardView = addKeyboardView;
    this.addLine1 = addLine1;
    this.addLine2 = addLine2;
    this.addLine3 = addLine3;
    this.addLine4 = addLine4;
    this.bottomLine = bottomLine;
    this.edDriversNameDetail = edDriversNameDetail;
    this.edDriversPhoneDetail = edDriversPhoneDetail;
    this.edVehiclesHeaderDetail = edVehiclesHeaderDetail;
    this.edVehiclesTailDetail = edVehiclesTailDetail;
    this.includeTitle = includeTitle;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddTransportVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTransportVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the inflated root itself, which bind
    // needs. If attaching inflated straight into the parent, the call would return the parent
    // instead. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_add_transport_vehicles, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTransportVehiclesBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing the error names the earliest
      // one. For example, with both bottom_line and tv_confirm absent, it reports bottom_line.
      id = R.id.add_keyboard_view;
      KeyboardView addKeyboardView = rootView.findViewById(id);
      if (addKeyboardView == null) {
        break missingId;
      }

      id = R.id.add_line_1;
      View addLine1 = rootView.findViewById(id);
      if (addLine1 == null) {
        break missingId;
      }

      id = R.id.add_line_2;
      View addLine2 = rootView.findViewById(id);
      if (addLine2 == null) {
        break missingId;
      }

      id = R.id.add_line_3;
      View addLine3 = rootView.findViewById(id);
      if (addLine3 == null) {
        break missingId;
      }

      id = R.id.add_line_4;
      View addLine4 = rootView.findViewById(id);
      if (addLine4 == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ed_drivers_name_detail;
      EditText edDriversNameDetail = rootView.findViewById(id);
      if (edDriversNameDetail == null) {
        break missingId;
      }

      id = R.id.ed_drivers_phone_detail;
      EditText edDriversPhoneDetail = rootView.findViewById(id);
      if (edDriversPhoneDetail == null) {
        break missingId;
      }

      id = R.id.ed_vehicles_header_detail;
      EditText edVehiclesHeaderDetail = rootView.findViewById(id);
      if (edVehiclesHeaderDetail == null) {
        break missingId;
      }

      id = R.id.ed_vehicles_tail_detail;
      EditText edVehiclesTailDetail = rootView.findViewById(id);
      if (edVehiclesTailDetail == null) {
        break missingId;
      }

      id = R.id.inc_title;
      // Fetched as a plain View because it is the root of an included layout. Its typed children
      // are resolved by the nested binding below.
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The wrapper is built right after the include is found, before the remaining ids are
      // checked. The wrapper, not the raw view, is what reaches the constructor.
      TitleBarBinding binding_includeTitle = TitleBarBinding.bind(includeTitle);

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.ll_drivers_name_layout;
      LinearLayout llDriversNameLayout = rootView.findViewById(id);
      if (llDriversNameLayout == null) {
        break missingId;
      }

      id = R.id.ll_drivers_phone_layout;
      LinearLayout llDriversPhoneLayout = rootView.findViewById(id);
      if (llDriversPhoneLayout == null) {
        break missingId;
      }

      id = R.id.ll_vehicles_header_layout;
      LinearLayout llVehiclesHeaderLayout = rootView.findViewById(id);
      if (llVehiclesHeaderLayout == null) {
        break missingId;
      }

      id = R.id.ll_vehicles_tail_layout;
      LinearLayout llVehiclesTailLayout = rootView.findViewById(id);
      if (llVehiclesTailLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_drivers_name;
      TextView tvDriversName = rootView.findViewById(id);
      if (tvDriversName == null) {
        break missingId;
      }

      id = R.id.tv_drivers_phone;
      TextView tvDriversPhone = rootView.findViewById(id);
      if (tvDriversPhone == null) {
        break missingId;
      }

      id = R.id.tv_vehicles_header;
      TextView tvVehiclesHeader = rootView.findViewById(id);
      if (tvVehiclesHeader == null) {
        break missingId;
      }

      id = R.id.tv_vehicles_tail;
      TextView tvVehiclesTail = rootView.findViewById(id);
      if (tvVehiclesTail == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout. The argument order must
      // follow the constructor's parameters, since several share a type and a swap would still
      // compile.
      return new AddTransportVehiclesBinding((ConstraintLayout) rootView, addKeyboardView, addLine1,
          addLine2, addLine3, addLine4, bottomLine, edDriversNameDetail, edDriversPhoneDetail,
          edVehiclesHeaderDetail, edVehiclesTailDetail, binding_includeTitle, llBottomLayout,
          llDriversNameLayout, llDriversPhoneLayout, llVehiclesHeaderLayout, llVehiclesTailLayout,
          tvConfirm, tvDriversName, tvDriversPhone, tvVehiclesHeader, tvVehiclesTail);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the message says
    // which view is missing. getResourceName itself throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
