/*
 * Binds an activity layout with a LinearLayout root, an included app bar, a FrameLayout content
 * area and an included two-label tab layout. bind requires all three ids and wraps each include in
 * its own binding type. The tab binding is exposed to callers. inflate creates the tree and then
 * binds it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivityManagerMeInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TwoLabelBinding tabLayout;

  private ActivityManagerMeInvoiceBinding(@NonNull LinearLayout root,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull FrameLayout approveContent,
      @NonNull TwoLabelBinding tabLayout) {
    this.root = root;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityManagerMeInvoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The app bar include is bound as soon as it is found. Its nested bind therefore runs before
      // approve_content and tab_layout are checked, and a later missing id still ends in the throw
      // below.
      id = R.id.appbar_layout;
      View appbarLayout = rootView.findViewById(R.id.appbar_layout);
      if (appbarLayout == null) {
        break missingId;
      }
      AppBarToolbarBinding appBarLayout = AppBarToolbarBinding.bind(appbarLayout);

      id = R.id.approve_content;
      FrameLayout approveContent = rootView.findViewById(R.id.approve_content);
      if (approveContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      View tabLayout = rootView.findViewById(R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }
      // The trailing underscore separates the nested binding from the local that already holds the
      // raw include view.
      TwoLabelBinding tabLayout_ = TwoLabelBinding.bind(tabLayout);

      return new ActivityManagerMeInvoiceBinding((LinearLayout) rootView, appBarLayout,
          approveContent, tabLayout_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityManagerMeInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment; the result's root is then ready to be set as the
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerMeInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, and only when
    // requested.
    View root = inflater.inflate(R.layout.activity_manager_me_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
