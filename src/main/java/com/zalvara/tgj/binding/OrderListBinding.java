/*
 * Gives typed access to the views of R.layout.fragment_order_list. inflate creates the tree, and
 * bind resolves each required child in a fixed order. Three of the found views are wrapped in
 * their own binding classes before being stored. If every view is found, bind returns a new
 * immutable binding whose root is a RelativeLayout; otherwise it throws naming the first id it
 * could not find. Callers reach the nested views through emptyLayout, errorLayout and searchTable
 * rather than searching the tree themselves.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public final class OrderListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View downIcon;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as a binding, not a View. bind found the view with id empty and wrapped it with
   * EmptyOrErrorBinding, so its inner views are reached through this object.
   */
  @NonNull
  public final EmptyOrErrorBinding emptyLayout;

  /**
   * Holds the view with id error_layout, wrapped with EmptyStateBinding, the other binding class
   * from the one used for emptyLayout.
   */
  @NonNull
  public final EmptyStateBinding errorLayout;

  @NonNull
  public final ImageView icDown;

  @NonNull
  public final AppCompatImageView imgGotoTop;

  /**
   * The imgGotoTop view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatImageView gotoTopButton;

  @NonNull
  public final XListView orderList;

  /**
   * Holds the view with id search_table, wrapped with LabelGridItemBinding; its children are
   * accessed through that binding.
   */
  @NonNull
  public final LabelGridItemBinding searchTable;

  @NonNull
  public final TextView title;

  private OrderListBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView backButton, @NonNull EmptyOrErrorBinding emptyLayout,
      @NonNull EmptyStateBinding errorLayout, @NonNull ImageView icDown,
      @NonNull AppCompatImageView imgGotoTop, @NonNull XListView orderList,
      @NonNull LabelGridItemBinding searchTable, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.downIcon = rootView.findViewById(R.id.down_icon);
    this.appBar = appBar;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.icDown = icDown;
    this.imgGotoTop = imgGotoTop;
    this.gotoTopButton = imgGotoTop;
    this.orderList = orderList;
    this.searchTable = searchTable;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflated root itself is returned and can be passed to bind. The
    // parent, when present, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches stop at the first null result: the break leaves the block with id holding that view's
   * id. For example, a tree missing ic_down reports ic_down, even though later views such as title
   * were never searched.
   */
  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty;
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check. A missing container is therefore reported
      // by this method, under its own id.
      EmptyOrErrorBinding binding_emptyLayout = EmptyOrErrorBinding.bind(emptyLayout);

      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }
      EmptyStateBinding binding_errorLayout = EmptyStateBinding.bind(errorLayout);

      id = R.id.ic_down;
      ImageView icDown = rootView.findViewById(id);
      if (icDown == null) {
        break missingId;
      }

      id = R.id.img_goto_top;
      AppCompatImageView imgGotoTop = rootView.findViewById(id);
      if (imgGotoTop == null) {
        break missingId;
      }

      id = R.id.rv_order_recycler_view;
      XListView orderList = rootView.findViewById(id);
      if (orderList == null) {
        break missingId;
      }

      id = R.id.search_table;
      View searchTable = rootView.findViewById(id);
      if (searchTable == null) {
        break missingId;
      }
      LabelGridItemBinding binding_searchTable = LabelGridItemBinding.bind(searchTable);

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.down_icon;
      View downIcon = rootView.findViewById(id);
      if (downIcon == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new OrderListBinding((RelativeLayout) rootView, appBar, backButton,
          binding_emptyLayout, binding_errorLayout, icDown, imgGotoTop, orderList,
          binding_searchTable, title, toolbar);
    }
    // Reached only through a break. The last stored id is resolved to a resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
