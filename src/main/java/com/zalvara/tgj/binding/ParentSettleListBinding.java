/*
 * Gives typed access to a settlement list screen with three tab-like rows, each holding a
 * RelativeLayout, a TextView label and a View separator. inflate builds
 * R.layout.activity_parent_settle_list and passes its root to bind. bind first finds the appbar
 * view and hands it to AppBarToolbarBinding.bind, then finds the remaining ten children in order.
 * It builds the binding only when all are present. A missing ID ends in a NullPointerException
 * naming the first one not found.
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

public final class ParentSettleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout firstLayout;

  @NonNull
  public final RelativeLayout secondLayout;

  @NonNull
  public final RelativeLayout thirdLayout;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /**
   * Receives the nested AppBarToolbarBinding plus every located view. Arguments must stay in the
   * same order as bind's call; the separator and label parameters share types, so a swap still
   * compiles.
   */
  private ParentSettleListBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarToolbarBinding appBar,
      @NonNull RelativeLayout firstLayout, @NonNull RelativeLayout secondLayout,
      @NonNull RelativeLayout thirdLayout, @NonNull LinearLayout projectDetailIndocator,
      @NonNull FrameLayout detailsLayout, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull View separator1, @NonNull View separator2,
      @NonNull View separator3) {
    this.rootLayout = rootLayout;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Null parent, not attached, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ParentSettleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParentSettleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind needs. A true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_parent_settle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentSettleListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it naming the first absent view; for
    // example, with view_2 missing, id is R.id.view_2.
    missingId: {
      id = R.id.appbar;
      // Taken as a plain View because its children are resolved by AppBarToolbarBinding instead of
      // here.
      View appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        // The null check comes before the nested bind so an absent appbar reports R.id.appbar in
        // this method's message.
        break missingId;
      }
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appbar);

      id = R.id.layout_1;
      RelativeLayout firstLayout = rootView.findViewById(R.id.layout_1);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout secondLayout = rootView.findViewById(R.id.layout_2);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout thirdLayout = rootView.findViewById(R.id.layout_3);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.project_detail_indocator;
      LinearLayout projectDetailIndocator = rootView.findViewById(R.id.project_detail_indocator);
      if (projectDetailIndocator == null) {
        break missingId;
      }

      id = R.id.rl_settle_details;
      // A FrameLayout is required at this ID; the cast on assignment throws ClassCastException for
      // any other type.
      FrameLayout detailsLayout = rootView.findViewById(R.id.rl_settle_details);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.text_label1;
      TextView label1 = rootView.findViewById(R.id.text_label1);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.text_label2;
      TextView label2 = rootView.findViewById(R.id.text_label2);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.text_label3;
      TextView label3 = rootView.findViewById(R.id.text_label3);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.view_1;
      // The separators are typed View, so any view type at view_1 to view_3 satisfies the lookup;
      // only absence fails.
      View separator1 = rootView.findViewById(R.id.view_1);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View separator2 = rootView.findViewById(R.id.view_2);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View separator3 = rootView.findViewById(R.id.view_3);
      if (separator3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ParentSettleListBinding((ConstraintLayout) rootView, appBar, firstLayout, secondLayout,
          thirdLayout, projectDetailIndocator, detailsLayout, label1, label2, label3, separator1,
          separator2, separator3);
    }
    // Converts the recorded id into "package:id/name" text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
