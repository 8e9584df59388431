/*
 * Binds an editing screen with a ConstraintLayout root containing an EditText, a submit Button, a
 * divider, a tip LinearLayout, a title TextView and a toolbar wrapped by AppBarToolbarBinding.
 * inflate builds R.layout.activity_real_name_edit and defers to bind, which resolves the six ids
 * in order and constructs the binding only when all are present, throwing otherwise.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivityRealNameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRealNameSubmit;

  @NonNull
  public final EditText editRealNameInput;

  @NonNull
  public final View realNameSegmentationLine;

  /**
   * Only bind calls this private constructor, after each view has been checked for null.
   */
  private ActivityRealNameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRealNameSubmit, @NonNull EditText editRealNameInput,
      @NonNull View realNameSegmentationLine, @NonNull LinearLayout realNameTipLayout,
      @NonNull AppBarToolbarBinding realNameToolbarBinding, @NonNull TextView tvRealNameTitle) {
    this.rootView = rootView;
    this.btnRealNameSubmit = btnRealNameSubmit;
    this.editRealNameInput = editRealNameInput;
    this.realNameSegmentationLine = realNameSegmentationLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with a null parent and false, so the root is neither attached nor given parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the value returned is the layout root that bind
    // and its cast expect.
    View root = inflater.inflate(R.layout.activity_real_name_edit, parent, false);
    // A null parent together with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Six lookups in a fixed order; when real_name_tip_layout is absent, id holds
    // R.id.real_name_tip_layout at the break and the toolbar and title are never searched.
    missingId: {
      id = R.id.btn_real_name_submit;
      Button btnRealNameSubmit = rootView.findViewById(id);
      if (btnRealNameSubmit == null) {
        break missingId;
      }

      id = R.id.edit_real_name_input;
      EditText editRealNameInput = rootView.findViewById(id);
      if (editRealNameInput == null) {
        break missingId;
      }

      id = R.id.real_name_segmentation_line;
      View realNameSegmentationLine = rootView.findViewById(id);
      if (realNameSegmentationLine == null) {
        break missingId;
      }

      id = R.id.real_name_tip_layout;
      LinearLayout realNameTipLayout = rootView.findViewById(id);
      if (realNameTipLayout == null) {
        break missingId;
      }

      id = R.id.real_name_toolbar;
      View realNameToolbar = rootView.findViewById(id);
      if (realNameToolbar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and turned into its typed binding here; exceptions
      // from AppBarToolbarBinding.bind propagate unchanged.
      AppBarToolbarBinding realNameToolbarBinding = AppBarToolbarBinding.bind(realNameToolbar);

      id = R.id.tv_real_name_title;
      TextView tvRealNameTitle = rootView.findViewById(id);
      if (tvRealNameTitle == null) {
        break missingId;
      }

      return new ActivityRealNameEditBinding((ConstraintLayout) rootView, btnRealNameSubmit,
          editRealNameInput, realNameSegmentationLine, realNameTipLayout, realNameToolbarBinding,
          tvRealNameTitle);
    }
    // Only reached through a break; the stored id becomes a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
