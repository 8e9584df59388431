/*
 * Binds the views of the activity_select_machine_model layout to typed fields. inflate builds the
 * view tree and hands its root to bind. bind finds each required child by id in a fixed order and
 * builds the binding only when all twelve are present. The root must be a RelativeLayout, because
 * bind casts it without a check and getRoot returns it. Only back, bottomLine, rvMachineBrandList
 * and tvConfirm are kept as fields, but the other six views are still required, so removing any of
 * them from the layout makes binding fail.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SelectMachineModelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View confirmButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView rvMachineBrandList;

  /**
   * The rvMachineBrandList view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView brandList;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Called only from bind, after every lookup has succeeded, so no argument reaching it is null.
   */
  private SelectMachineModelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bottomBtnLayout, @NonNull View bottomLine,
      @NonNull LinearLayout editLayout, @NonNull RecyclerView rvMachineBrandList,
      @NonNull ImageView searchClose, @NonNull EditText searchEt, @NonNull ImageView searchLabel,
      @NonNull TextView tvConfirm, @NonNull TextView tvNoBrand) {
    this.rootView = rootView;
    this.confirmButton = rootView.findViewById(R.id.confirm_button);
    this.backButton = rootView.findViewById(R.id.back_button);
    this.back = back;
    this.bottomLine = bottomLine;
    this.rvMachineBrandList = rvMachineBrandList;
    this.brandList = rvMachineBrandList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMachineModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMachineModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout params for
    // the root, and attaching is done below only on request.
    View root = inflater.inflate(R.layout.activity_select_machine_model, parent, false);
    // With attachToParent true a non-null parent is required, since addView is called on it. The
    // one-argument inflate passes null and false, so it never reaches that call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMachineModelBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = rootView.findViewById(id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.rv_machine_brand_list;
      RecyclerView rvMachineBrandList = rootView.findViewById(id);
      if (rvMachineBrandList == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_label;
      ImageView searchLabel = rootView.findViewById(id);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_no_brand;
      TextView tvNoBrand = rootView.findViewById(id);
      if (tvNoBrand == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      View confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.back_button;
      View backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      return new SelectMachineModelBinding((RelativeLayout) rootView, back, bottomBtnLayout,
          bottomLine, editLayout, rvMachineBrandList, searchClose, searchEt, searchLabel, tvConfirm,
          tvNoBrand);
    }
    // Reached only through a break, with id holding the first lookup that failed. For example, a
    // layout that has the six views before search_et but lacks search_et stops at that id, and
    // getResourceName turns it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
