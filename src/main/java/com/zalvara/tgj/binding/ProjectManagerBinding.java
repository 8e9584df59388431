/*
 * Collects the views of the activity_project_manager layout: a title bar wrapped in its own
 * binding, an empty-or-error view, a SmartRefreshLayout, the project RecyclerView, and a search
 * row with an input and a close icon. inflate builds the tree and hands the root to bind. bind
 * checks each required ID in order and either constructs the instance or throws, naming the first
 * missing ID.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class ProjectManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Exposed as a nested binding rather than a raw view, so callers reach the title bar's children
   * through TitleBarBinding's own fields.
   */
  @NonNull
  public final TitleBarBinding appBar;

  @NonNull
  public final EmptyOrErrorLayout emptyErrorLayout;

  /**
   * The refresh layout and the list are each looked up from the root on their own; this class does
   * not check how they are nested.
   */
  @NonNull
  public final SmartRefreshLayout projectListRefresh;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final EditText searchInput;

  /**
   * Private, so every instance comes from bind with all eight looked-up views found.
   */
  private ProjectManagerBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding appBar,
      @NonNull EmptyOrErrorLayout emptyErrorLayout,
      @NonNull SmartRefreshLayout projectListRefresh, @NonNull RelativeLayout searchLayout,
      @NonNull RecyclerView projectList, @NonNull ImageView searchClose,
      @NonNull EditText searchInput, @NonNull ImageView searchLabel) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyErrorLayout = emptyErrorLayout;
    this.projectListRefresh = projectListRefresh;
    this.projectList = projectList;
    this.searchClose = searchClose;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; attachToParent true needs a non-null
    // parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_project_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectManagerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the first missing ID in it; the lookup order
    // therefore decides which ID is reported when several are absent.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view is wrapped through TitleBarBinding.bind right after it is found, before
      // any other lookup.
      TitleBarBinding binding_appbar = TitleBarBinding.bind(appbar);
      id = R.id.empty_error_layout;
      // The result is cast to the local's type, so a different view class under this ID throws
      // ClassCastException rather than reaching the missing-ID message below.
      EmptyOrErrorLayout emptyErrorLayout = rootView.findViewById(id);
      if (emptyErrorLayout == null) {
        break missingId;
      }
      id = R.id.project_manager_smart_refresh;
      SmartRefreshLayout projectListRefresh = rootView.findViewById(id);
      if (projectListRefresh == null) {
        break missingId;
      }
      id = R.id.rl_search_layout;
      RelativeLayout searchLayout = rootView.findViewById(id);
      if (searchLayout == null) {
        break missingId;
      }
      id = R.id.rv_project_list;
      RecyclerView projectList = rootView.findViewById(id);
      if (projectList == null) {
        break missingId;
      }
      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(id);
      if (searchClose == null) {
        break missingId;
      }
      id = R.id.search_et;
      EditText searchInput = rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }
      id = R.id.search_label;
      ImageView searchLabel = rootView.findViewById(id);
      if (searchLabel == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a ConstraintLayout, even after every lookup
      // has succeeded.
      return new ProjectManagerBinding((ConstraintLayout) rootView, binding_appbar,
          emptyErrorLayout, projectListRefresh, searchLayout, projectList, searchClose, searchInput,
          searchLabel);
    }
    // Runs only after a break; getResourceName turns the int ID into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
