/*
 * Binds the fragment_project_machine layout, giving typed access to the select-machine button, the
 * EmptyOrErrorLayout, the machine RecyclerView and the submit container. inflate hands the
 * inflated root to bind. bind resolves the four ids in order and builds the binding only if all
 * are present; otherwise it throws with the name of the first missing one.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class ProjectMachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatButton selectMachineButton;

  /**
   * A custom view type. The assignment in bind throws ClassCastException if empty_error_layout is
   * some other kind of view.
   */
  @NonNull
  public final EmptyOrErrorLayout emptyErrorLayout;

  @NonNull
  public final RecyclerView machineList;

  @NonNull
  public final LinearLayout submitLayout;

  private ProjectMachineBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatButton selectMachineButton,
      @NonNull EmptyOrErrorLayout emptyErrorLayout, @NonNull RecyclerView machineList,
      @NonNull LinearLayout submitLayout) {
    this.rootLayout = rootLayout;
    this.selectMachineButton = selectMachineButton;
    this.emptyErrorLayout = emptyErrorLayout;
    this.machineList = machineList;
    this.submitLayout = submitLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * This is the only inflate overload. With attachToParent true, parent must be non-null; in every
   * case parent supplies layout params to the inflater.
   */
  @NonNull
  public static ProjectMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectMachineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // For example, if btn_select_machine and empty_error_layout resolve but rv_machine_list does
    // not, the break leaves id at rv_machine_list and submit_layout is never looked up.
    missingId: {
      id = R.id.btn_select_machine;
      AppCompatButton selectMachineButton = rootView.findViewById(id);
      if (selectMachineButton == null) {
        break missingId;
      }

      id = R.id.empty_error_layout;
      EmptyOrErrorLayout emptyErrorLayout = rootView.findViewById(id);
      if (emptyErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_machine_list;
      RecyclerView machineList = rootView.findViewById(id);
      if (machineList == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ProjectMachineBinding((RelativeLayout) rootView, selectMachineButton,
          emptyErrorLayout, machineList, submitLayout);
    }
    // Turns the failed id into its resource name so the exception states which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
