/*
 * Binds a machine-selection screen whose root is a RelativeLayout: a back button, a search field
 * with a clear icon, and a RecyclerView of machines. bind looks up seven ids in a fixed order,
 * including an edit container, a search label and a no-data text, and throws at the first one
 * absent. inflate builds the layout, then binds it. A returned instance means every required id
 * was present.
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

public final class ActivitySelectAdmissionMachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView machineList;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final EditText searchInput;

  private ActivitySelectAdmissionMachineBinding(@NonNull RelativeLayout root,
      @NonNull ImageView backButton, @NonNull LinearLayout editLayout,
      @NonNull RecyclerView machineList, @NonNull ImageView searchClose,
      @NonNull EditText searchInput, @NonNull ImageView searchLabel,
      @NonNull TextView tvNoData) {
    this.root = root;
    this.backButton = backButton;
    this.machineList = machineList;
    this.searchClose = searchClose;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectAdmissionMachineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order of checks: back, edit_layout, rv_admission_machine_list, search_close, search_et,
      // search_label, tv_no_data. If only tv_no_data is missing, the first six lookups succeed and
      // the exception names tv_no_data.
      id = R.id.back;
      ImageView backButton = rootView.findViewById(R.id.back);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(R.id.edit_layout);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.rv_admission_machine_list;
      RecyclerView machineList = rootView.findViewById(R.id.rv_admission_machine_list);
      if (machineList == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(R.id.search_close);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_et;
      // The view with this id must be an EditText. A plain TextView under this id would fail the
      // inferred cast rather than return null.
      EditText searchInput = rootView.findViewById(R.id.search_et);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_label;
      ImageView searchLabel = rootView.findViewById(R.id.search_label);
      if (searchLabel == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(R.id.tv_no_data);
      if (tvNoData == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivitySelectAdmissionMachineBinding((RelativeLayout) rootView, backButton,
          editLayout, machineList, searchClose, searchInput, searchLabel, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySelectAdmissionMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAdmissionMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is this layout's root. Attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_select_admission_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
