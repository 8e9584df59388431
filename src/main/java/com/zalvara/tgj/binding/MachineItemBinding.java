/*
 * Binds R.layout.machine_item, a machine row of the distribution list: a checkbox and a quantity with minus and plus buttons.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zalvara.tgj.R;

public final class MachineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final CheckBox selectCheckBox;

  @NonNull
  public final ImageView decreaseButton;

  @NonNull
  public final EditText quantityEdit;

  @NonNull
  public final ImageView increaseButton;

  private MachineItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout selectLayout,
      @NonNull CheckBox selectCheckBox,
      @NonNull ImageView decreaseButton,
      @NonNull EditText quantityEdit,
      @NonNull ImageView increaseButton) {
    this.rootView = rootView;
    this.selectLayout = selectLayout;
    this.selectCheckBox = selectCheckBox;
    this.decreaseButton = decreaseButton;
    this.quantityEdit = quantityEdit;
    this.increaseButton = increaseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.machine_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.select_layout;
      LinearLayout selectLayout = rootView.findViewById(id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.select_check_box;
      CheckBox selectCheckBox = rootView.findViewById(id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.decrease_button;
      ImageView decreaseButton = rootView.findViewById(id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.quantity_edit;
      EditText quantityEdit = rootView.findViewById(id);
      if (quantityEdit == null) {
        break missingId;
      }

      id = R.id.increase_button;
      ImageView increaseButton = rootView.findViewById(id);
      if (increaseButton == null) {
        break missingId;
      }

      return new MachineItemBinding((LinearLayout) rootView, selectLayout, selectCheckBox, decreaseButton, quantityEdit, increaseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
