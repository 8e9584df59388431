/*
 * Binds a layout rooted at a ConstraintLayout that contains an app bar include, an empty or error
 * include, a search box with a close icon, a SmartRefreshLayout and a RecyclerView. inflate builds
 * the tree from its layout resource and hands the root to bind. bind resolves each id in a fixed
 * order, wraps both includes in their own binding classes, and throws naming the first absent id.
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

public final class ExistTransportTruckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * A nested binding wrapping the include found under empty_layout, not a view.
   */
  @NonNull
  public final EmptyOrErrorBinding emptyLayout;

  /**
   * Bound from rv_exist_truck, and the field name differs from the id, so edit the layout by the
   * id.
   */
  @NonNull
  public final RecyclerView truckList;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final SmartRefreshLayout settleConfirmRefresh;

  private ExistTransportTruckBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull EmptyOrErrorBinding emptyLayout,
      @NonNull RelativeLayout rlSearchLayout, @NonNull RecyclerView truckList,
      @NonNull ImageView searchClose, @NonNull EditText searchEt, @NonNull ImageView searchLabel,
      @NonNull SmartRefreshLayout settleConfirmRefresh) {
    this.root = root;
    this.emptyLayout = emptyLayout;
    this.truckList = truckList;
    this.searchClose = searchClose;
    this.searchEt = searchEt;
    this.settleConfirmRefresh = settleConfirmRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ExistTransportTruckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExistTransportTruckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the inflated root rather than the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_exist_transport_truck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExistTransportTruckBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Both includes are wrapped immediately after their lookup, so the wrapping happens before
      // any later id is checked.
      AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

      id = R.id.empty_layout;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      EmptyOrErrorBinding binding_emptyLayout = EmptyOrErrorBinding.bind(emptyLayout);

      id = R.id.rl_search_layout;
      RelativeLayout rlSearchLayout = rootView.findViewById(id);
      if (rlSearchLayout == null) {
        break missingId;
      }

      id = R.id.rv_exist_truck;
      RecyclerView truckList = rootView.findViewById(id);
      if (truckList == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_label;
      ImageView searchLabel = rootView.findViewById(id);
      if (searchLabel == null) {
        break missingId;
      }

      // The field settleConfirmRefresh is bound from this id; renaming either side alone breaks
      // the link.
      id = R.id.settle_confirm_smart_refresh;
      SmartRefreshLayout settleConfirmRefresh = rootView.findViewById(id);
      if (settleConfirmRefresh == null) {
        break missingId;
      }

      return new ExistTransportTruckBinding((ConstraintLayout) rootView, binding_appBarLayout,
          binding_emptyLayout, rlSearchLayout, truckList, searchClose, searchEt, searchLabel,
          settleConfirmRefresh);
    }
    // Reached only through a break, with id still holding the failed lookup's value. The root must
    // be a ConstraintLayout or the cast in the return above would fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
