/*
 * Binds the activity_select_address layout. inflate builds the tree, and bind resolves the app bar
 * include, bottom line, bottom container, address list and add-address text, in that order. The
 * app bar include is wrapped in an AppBarToolbarBinding before the remaining lookups run, and any
 * absent id ends binding with an exception that names it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SelectAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RecyclerView addressList;

  @NonNull
  public final TextView addAddressText;

  /**
   * Called only from bind, once every lookup has succeeded.
   */
  private SelectAddressBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull View bottomLine,
      @NonNull LinearLayout bottomLayout, @NonNull RecyclerView addressList,
      @NonNull TextView addAddressText) {
    this.rootLayout = rootLayout;
    this.bottomLine = bottomLine;
    this.addressList = addressList;
    this.addAddressText = addAddressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. With attachToParent true, the parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_select_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Unlike the other checks, the app bar is tested with != null. When it is missing, control
    // skips the nested block and leaves the labeled block normally, so the throw below reports
    // app_bar_layout, the id stored last.
    missingId: {
      View appBarLayout;
      id = R.id.app_bar_layout;
      appBarLayout = rootView.findViewById(id);
      if (appBarLayout != null) {
        AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

        id = R.id.bottom_line;
        View bottomLine = rootView.findViewById(id);
        if (bottomLine == null) {
          break missingId;
        }

        id = R.id.ll_bottom_layout;
        LinearLayout bottomLayout = rootView.findViewById(id);
        if (bottomLayout == null) {
          break missingId;
        }

        id = R.id.rv_address_list;
        RecyclerView addressList = rootView.findViewById(id);
        if (addressList == null) {
          break missingId;
        }

        id = R.id.tv_new_add_address;
        TextView addAddressText = rootView.findViewById(id);
        if (addAddressText == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new SelectAddressBinding((ConstraintLayout) rootView, binding_appBarLayout,
            bottomLine, bottomLayout, addressList, addAddressText);
      }
    }
    // Reached only when some lookup returned null; id holds the first missing id in lookup order,
    // and getResourceName gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
