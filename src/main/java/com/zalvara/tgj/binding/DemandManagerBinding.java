/*
 * Binds the activity_demand_manager layout: an app bar, two status entries each made of a
 * container, an indicator view and a label, plus a content frame and a tab row. inflate creates
 * the tree and passes its root to bind. bind then checks every required id in declaration order
 * and builds the binding only when all of them exist. The app bar is wrapped in its own
 * AppBarTitleBinding as soon as it is found, so its children are bound before the status views are
 * checked.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class DemandManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than the raw app bar view; callers reach the app bar root and
   * its children through this object.
   */
  @NonNull
  public final AppBarTitleBinding appbar;

  /**
   * The two indicator views are typed as plain View, so any subclass is accepted at these ids.
   */
  @NonNull
  public final View imageStatus1;

  @NonNull
  public final View imageStatus2;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final RelativeLayout layoutStatus1;

  @NonNull
  public final RelativeLayout layoutStatus2;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  private DemandManagerBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarTitleBinding appbar,
      @NonNull View imageStatus1, @NonNull View imageStatus2, @NonNull FrameLayout layoutContent,
      @NonNull RelativeLayout layoutStatus1, @NonNull RelativeLayout layoutStatus2,
      @NonNull LinearLayout llTab, @NonNull TextView status1, @NonNull TextView status2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageStatus1 = imageStatus1;
    this.imageStatus2 = imageStatus2;
    this.layoutContent = layoutContent;
    this.llTab = llTab;
    this.layoutStatus1 = layoutStatus1;
    this.layoutStatus2 = layoutStatus2;
    this.status1 = status1;
    this.status2 = status2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent-derived layout params and stays
   * detached; the caller is responsible for attaching it.
   */
  @NonNull
  public static DemandManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_demand_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order appbar, image_status_1, image_status_2, layout_content,
    // layout_status_1, layout_status_2, ll_tab, status_1, status_2. For example, if only status_2
    // is missing, all the other lookups and the nested app bar binding run first.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any work AppBarTitleBinding.bind does on the app bar
      // happens even if a later status view turns out to be missing.
      AppBarTitleBinding binding_appbar = AppBarTitleBinding.bind(appbar);

      id = R.id.image_status_1;
      View imageStatus1 = rootView.findViewById(R.id.image_status_1);
      if (imageStatus1 == null) {
        break missingId;
      }

      id = R.id.image_status_2;
      View imageStatus2 = rootView.findViewById(R.id.image_status_2);
      if (imageStatus2 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(R.id.layout_content);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_status_1;
      RelativeLayout layoutStatus1 = rootView.findViewById(R.id.layout_status_1);
      if (layoutStatus1 == null) {
        break missingId;
      }

      id = R.id.layout_status_2;
      RelativeLayout layoutStatus2 = rootView.findViewById(R.id.layout_status_2);
      if (layoutStatus2 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(R.id.ll_tab);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = rootView.findViewById(R.id.status_1);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = rootView.findViewById(R.id.status_2);
      if (status2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and the nested binding is
      // passed instead of the raw app bar view.
      return new DemandManagerBinding((ConstraintLayout) rootView, binding_appbar, imageStatus1,
          imageStatus2, layoutContent, layoutStatus1, layoutStatus2, llTab, status1, status2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
