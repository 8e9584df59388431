/*
 * Binds the views of the activity_settle_accounts_list layout to final fields, so callers can use
 * them without looking them up. inflate builds that layout, adds it to a parent if asked, and
 * passes the root to bind. bind looks up every required id against the root in a fixed order,
 * wraps the two included views in their own binding types, and either builds the object or throws.
 * The fields are set once in the private constructor and never change afterwards.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Instances come only from bind, so every field refers to a view that was found under the given
 * root.
 */
public final class SettleAccountsListBinding implements ViewBinding {
  /**
   * Root of the hierarchy and the value getRoot returns; bind casts the view it is given to
   * RelativeLayout, so a root of any other class fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View errorState;

  @NonNull
  public final View emptyState;

  /**
   * Binding built from the view with id empty, the first id bind checks.
   */
  @NonNull
  public final EmptyOrErrorBinding empty;

  /**
   * Binding built from the view with id error_layout, which bind checks second.
   */
  @NonNull
  public final EmptyStateBinding errorLayout;

  @NonNull
  public final AppCompatImageView imgGotoTop;

  @NonNull
  public final RecyclerView rvSettleList;

  @NonNull
  public final RecyclerView rvSettleRentList;

  @NonNull
  public final RelativeLayout settleLayout1;

  @NonNull
  public final RelativeLayout settleLayout2;

  @NonNull
  public final AppCompatTextView settleOrderSum;

  @NonNull
  public final TextView settleTextLabel1;

  @NonNull
  public final TextView settleTextLabel2;

  @NonNull
  public final AppCompatTextView settleTotalAmount;

  @NonNull
  public final View settleView1;

  @NonNull
  public final View settleView2;

  /**
   * Parameters follow bind's lookup order one for one, so a new view has to be added at the same
   * position in bind's lookups and in this list.
   */
  private SettleAccountsListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrErrorBinding empty, @NonNull EmptyStateBinding errorLayout,
      @NonNull AppCompatImageView imgGotoTop, @NonNull LinearLayout llSettleTotal,
      @NonNull RecyclerView rvSettleList, @NonNull RecyclerView rvSettleRentList,
      @NonNull LinearLayout settleDetailIndocator, @NonNull RelativeLayout settleLayout1,
      @NonNull RelativeLayout settleLayout2, @NonNull AppCompatTextView settleOrderSum,
      @NonNull TextView settleTextLabel1, @NonNull TextView settleTextLabel2,
      @NonNull AppBarToolbarBinding settleToolbar, @NonNull AppCompatTextView settleTotalAmount,
      @NonNull View settleView1, @NonNull View settleView2) {
    this.rootView = rootView;
    this.errorState = rootView.findViewById(R.id.error_state);
    this.emptyState = rootView.findViewById(R.id.empty_state);
    this.empty = empty;
    this.errorLayout = errorLayout;
    this.imgGotoTop = imgGotoTop;
    this.rvSettleList = rvSettleList;
    this.rvSettleRentList = rvSettleRentList;
    this.settleLayout1 = settleLayout1;
    this.settleLayout2 = settleLayout2;
    this.settleOrderSum = settleOrderSum;
    this.settleTextLabel1 = settleTextLabel1;
    this.settleTextLabel2 = settleTextLabel2;
    this.settleTotalAmount = settleTotalAmount;
    this.settleView1 = settleView1;
    this.settleView2 = settleView2;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is attached nowhere and no parent supplies layout
   * params for it.
   */
  @NonNull
  public static SettleAccountsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleAccountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, which is the view bind needs; a non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_settle_accounts_list, parent, false);
    // The view is attached by hand after inflating; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold every id below and must itself be a RelativeLayout, or bind throws.
   */
  @NonNull
  public static SettleAccountsListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      // These first two checks are nested ifs instead of breaks, but the effect is the same: a
      // null skips the whole body and reaches the throw with id still set to the view that is
      // missing.
      if (empty != null) {
        // The included view goes to EmptyOrErrorBinding.bind as soon as it is found, so anything
        // that call throws surfaces before the later ids are checked.
        EmptyOrErrorBinding binding_empty = EmptyOrErrorBinding.bind(empty);
        id = R.id.error_layout;
        View errorLayout = rootView.findViewById(id);
        if (errorLayout != null) {
          EmptyStateBinding binding_errorLayout = EmptyStateBinding.bind(errorLayout);
          id = R.id.img_goto_top;
          // Casting before the null check is legal because null casts to any type; a view of a
          // different class under this id throws ClassCastException instead of the missing-view
          // error.
          AppCompatImageView imgGotoTop = (AppCompatImageView) rootView.findViewById(id);
          if (imgGotoTop == null) {
            break missingId;
          }

          id = R.id.ll_settle_total;
          LinearLayout llSettleTotal = (LinearLayout) rootView.findViewById(id);
          if (llSettleTotal == null) {
            break missingId;
          }

          id = R.id.rv_settle_list;
          RecyclerView rvSettleList = (RecyclerView) rootView.findViewById(id);
          if (rvSettleList == null) {
            break missingId;
          }

          id = R.id.rv_settle_rent_list;
          RecyclerView rvSettleRentList = (RecyclerView) rootView.findViewById(id);
          if (rvSettleRentList == null) {
            break missingId;
          }

          id = R.id.settle_detail_indocator;
          LinearLayout settleDetailIndocator = (LinearLayout) rootView.findViewById(id);
          if (settleDetailIndocator == null) {
            break missingId;
          }

          id = R.id.settle_layout_1;
          RelativeLayout settleLayout1 = (RelativeLayout) rootView.findViewById(id);
          if (settleLayout1 == null) {
            break missingId;
          }

          id = R.id.settle_layout_2;
          RelativeLayout settleLayout2 = (RelativeLayout) rootView.findViewById(id);
          if (settleLayout2 == null) {
            break missingId;
          }

          id = R.id.settle_order_sum;
          AppCompatTextView settleOrderSum = (AppCompatTextView) rootView.findViewById(id);
          if (settleOrderSum == null) {
            break missingId;
          }

          id = R.id.settle_text_label1;
          TextView settleTextLabel1 = (TextView) rootView.findViewById(id);
          if (settleTextLabel1 == null) {
            break missingId;
          }

          id = R.id.settle_text_label2;
          TextView settleTextLabel2 = (TextView) rootView.findViewById(id);
          if (settleTextLabel2 == null) {
            break missingId;
          }

          id = R.id.settle_toolbar;
          View settleToolbar = rootView.findViewById(id);
          if (settleToolbar == null) {
            break missingId;
          }
          // AppBarToolbarBinding.bind runs only after the null check, so a missing toolbar is
          // reported by its id and is never passed on as null.
          AppBarToolbarBinding binding_settleToolbar = AppBarToolbarBinding.bind(settleToolbar);

          id = R.id.settle_total_amount;
          AppCompatTextView settleTotalAmount = (AppCompatTextView) rootView.findViewById(id);
          if (settleTotalAmount == null) {
            break missingId;
          }

          id = R.id.settle_view_1;
          View settleView1 = rootView.findViewById(id);
          if (settleView1 == null) {
            break missingId;
          }

          id = R.id.settle_view_2;
          View settleView2 = rootView.findViewById(id);
          if (settleView2 == null) {
            break missingId;
          }

          // Reached only when all sixteen lookups succeed; the root is cast to RelativeLayout only
          // here, so a wrong root class is detected after every id has been found.
          return new SettleAccountsListBinding((RelativeLayout) rootView, binding_empty,
              binding_errorLayout, imgGotoTop, llSettleTotal, rvSettleList, rvSettleRentList,
              settleDetailIndocator, settleLayout1, settleLayout2, settleOrderSum, settleTextLabel1,
              settleTextLabel2, binding_settleToolbar, settleTotalAmount, settleView1, settleView2);
        }
      }
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException if rootView's resources have no name for that id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException, which surfaces at the bind
    // or inflate call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
