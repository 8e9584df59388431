/*
 * Wraps item_address_layout, a ConstraintLayout row with an address name, an edit icon and two
 * divider views, in typed references. inflate builds the row and passes its root to bind. bind
 * looks up four IDs in order and throws an exception naming the first one absent. Only a complete
 * set of views reaches the private constructor.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the item_address_layout layout.
 */
public final class AddressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as a plain View, like viewLine, so only View methods such as setVisibility are
   * available without a cast.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView imgEdit;

  @NonNull
  public final AppCompatTextView tvAddressName;

  /**
   * The tvAddressName view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView addressName;

  @NonNull
  public final View viewLine;

  private AddressItemBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull AppCompatImageView imgEdit, @NonNull AppCompatTextView tvAddressName,
      @NonNull View viewLine) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.imgEdit = imgEdit;
    this.tvAddressName = tvAddressName;
    this.addressName = tvAddressName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params while the inflater is told not to attach, so bind receives
    // the row itself. Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressItemBinding bind(@NonNull View rootView) {
    // Always holds the latest ID tried, so the message after the block names the view that failed.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; a new view in the layout needs a lookup,
      // a field and a constructor argument kept in step.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.img_edit;
      AppCompatImageView imgEdit = rootView.findViewById(id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      AppCompatTextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the row's root element is a ConstraintLayout; any other type throws a
      // ClassCastException.
      return new AddressItemBinding((ConstraintLayout) rootView, bottomLine, imgEdit,
          tvAddressName, viewLine);
    }
    // getResourceName gives a package:type/entry string, for example package:id/img_edit if the
    // edit icon was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
