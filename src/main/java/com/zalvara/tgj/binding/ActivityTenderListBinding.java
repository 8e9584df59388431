/*
 * Binds the activity_tender_list layout to typed view references. inflate expands the layout and
 * passes its root to bind. bind looks up nine required children by ID and then builds the binding,
 * or it throws an exception naming the first child it cannot find. The appbar child is wrapped in
 * its own AppBarTitleBinding during the same pass. Every reference is captured once in the private
 * constructor and is final, so a binding stays tied to the view tree it was built from.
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

public final class ActivityTenderListBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the appbar view as soon as that view is found in bind.
   */
  @NonNull
  public final AppBarTitleBinding appbar;

  @NonNull
  public final View imageStatus1;

  @NonNull
  public final View imageStatus2;

  @NonNull
  public final RelativeLayout layoutStatus1;

  @NonNull
  public final RelativeLayout layoutStatus2;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  /**
   * Private, so instances come only from bind after every argument has been found; several
   * arguments share the type View or RelativeLayout, so the order here must match the call in
   * bind, because a swapped pair still compiles.
   */
  private ActivityTenderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarTitleBinding appbar, @NonNull View imageStatus1, @NonNull View imageStatus2,
      @NonNull FrameLayout layoutContent, @NonNull RelativeLayout layoutStatus1,
      @NonNull RelativeLayout layoutStatus2, @NonNull LinearLayout llTab, @NonNull TextView status1,
      @NonNull TextView status2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.imageStatus1 = imageStatus1;
    this.imageStatus2 = imageStatus2;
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

  @NonNull
  public static ActivityTenderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs; the
    // parent, if given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tender_list, parent, false);
    // A true flag with a null parent throws a NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTenderListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Lookups run in alphabetical ID order, and any null breaks out of this block with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarTitleBinding binding_appbar = AppBarTitleBinding.bind(appbar);

      id = R.id.image_status_1;
      View imageStatus1 = rootView.findViewById(id);
      if (imageStatus1 == null) {
        break missingId;
      }

      id = R.id.image_status_2;
      View imageStatus2 = rootView.findViewById(id);
      if (imageStatus2 == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_status_1;
      RelativeLayout layoutStatus1 = rootView.findViewById(id);
      if (layoutStatus1 == null) {
        break missingId;
      }

      id = R.id.layout_status_2;
      RelativeLayout layoutStatus2 = rootView.findViewById(id);
      if (layoutStatus2 == null) {
        break missingId;
      }

      id = R.id.ll_tab;
      LinearLayout llTab = rootView.findViewById(id);
      if (llTab == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup passes, so a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new ActivityTenderListBinding((ConstraintLayout) rootView, binding_appbar,
          imageStatus1, imageStatus2, layoutContent, layoutStatus1, layoutStatus2, llTab, status1,
          status2);
    }
    // Example: with image_status_2 absent, id is R.id.image_status_2, and the message ends with a
    // resource name of the form package:id/image_status_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
