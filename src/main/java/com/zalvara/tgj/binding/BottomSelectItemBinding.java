/*
 * Binds item_bottom_select_lyaout, a ConstraintLayout holding a text view and an included line
 * layout. bind finds bottom_select_type, then the view with id select_file_type_line_1, and binds
 * that subtree through SelectFileTypeLineBinding.bind. The nested binding is passed to the
 * constructor, but only the text view becomes a field. The included line must still exist, or
 * binding fails.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class BottomSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomSelectType;

  private BottomSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomSelectType,
      @NonNull SelectFileTypeLineBinding selectFileTypeLine1) {
    this.rootView = rootView;
    this.bottomSelectType = bottomSelectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_bottom_select_lyaout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.bottom_select_type;
      AppCompatTextView bottomSelectType = rootView.findViewById(id);
      if (bottomSelectType == null) {
        break missingId;
      }

      id = R.id.select_file_type_line_1;
      View selectFileTypeLine1 = rootView.findViewById(id);
      if (selectFileTypeLine1 == null) {
        break missingId;
      }
      // The included view's own children are checked by SelectFileTypeLineBinding.bind, not here.
      // Any exception it throws passes straight out of this method instead of going through the
      // id-naming path below.
      SelectFileTypeLineBinding selectFileTypeLineBinding =
          SelectFileTypeLineBinding.bind(selectFileTypeLine1);

      return new BottomSelectItemBinding((ConstraintLayout) rootView, bottomSelectType,
          selectFileTypeLineBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
