/*
 * Builds typed references to the views of the activity_project_add_machine layout in one pass.
 * Either inflate creates the view tree and hands it to bind. bind looks up every required id in a
 * fixed order and fails on the first one that is absent. Only the app bar, back button, included
 * empty-or-error binding, machine list and two text views become fields; the pop layout, title and
 * toolbar are checked for presence but not stored. An instance never changes after it is built.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class ProjectAddMachineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backBtn;

  /**
   * The backBtn view under the name some callers read it by.
   */
  @NonNull
  public final ImageView backButton;

  /**
   * Holds a binding for the included empty_or_error_layout, not the raw view, so callers reach its
   * children through that binding.
   */
  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvMachineList;

  /**
   * The rvMachineList view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView machineList;

  @NonNull
  public final TextView tvMachineAllSource;

  /**
   * The tvMachineAllSource view under the name some callers read it by.
   */
  @NonNull
  public final TextView allSourceText;

  @NonNull
  public final TextView tvMachineSearch;

  /**
   * The tvMachineSearch view under the name some callers read it by.
   */
  @NonNull
  public final TextView searchText;

  /**
   * Receives rlMachinePopLayout, title and toolbar along with the rest but keeps none of them;
   * they are passed only because bind requires them to exist.
   */
  private ProjectAddMachineBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backBtn,
      @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
      @NonNull RelativeLayout rlMachinePopLayout, @NonNull RecyclerView rvMachineList,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvMachineAllSource,
      @NonNull TextView tvMachineSearch) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backBtn;
    this.backButton = backBtn;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvMachineList = rvMachineList;
    this.machineList = rvMachineList;
    this.tvMachineAllSource = tvMachineAllSource;
    this.allSourceText = tvMachineAllSource;
    this.tvMachineSearch = tvMachineSearch;
    this.searchText = tvMachineSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectAddMachineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from XML produce no layout params, and the
    // view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectAddMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off and then adds the root itself, so parent still supplies
    // layout params either way. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_project_add_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectAddMachineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_or_error_layout;
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, so any exception from
      // EmptyOrErrorBinding.bind surfaces before the later ids are checked.
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

      id = R.id.rl_machine_pop_layout;
      RelativeLayout rlMachinePopLayout = rootView.findViewById(id);
      if (rlMachinePopLayout == null) {
        break missingId;
      }

      id = R.id.rv_machine_list;
      RecyclerView rvMachineList = rootView.findViewById(id);
      if (rvMachineList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_machine_all_source;
      TextView tvMachineAllSource = rootView.findViewById(id);
      if (tvMachineAllSource == null) {
        break missingId;
      }

      id = R.id.tv_machine_search;
      TextView tvMachineSearch = rootView.findViewById(id);
      if (tvMachineSearch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a RelativeLayout fails with
      // ClassCastException instead of the missing-view message.
      return new ProjectAddMachineBinding((RelativeLayout) rootView, appBarLayout, backBtn,
          binding_emptyOrErrorLayout, rlMachinePopLayout, rvMachineList, title, toolbar,
          tvMachineAllSource, tvMachineSearch);
    }
    // Reached only through a break, with id still set to the first absent view. If back_btn is
    // missing, the app bar lookup has already passed, the message carries back_btn's full resource
    // name, and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
