/*
 * Binds a parent_order_wait_list_item, a LinearLayout that nests other layouts. The
 * machine_info_layout, detail_info, order_other_module and top_horizontal subtrees are handed to
 * OrderWaitOrCancelItemBinding, OrderWaitDetailInfoBinding, CostDetailBinding and
 * LinearRootBinding, and a plain TextView holds the expand or collapse text. bind resolves each id in order and wraps each nested subtree
 * in its own binding before moving on. Only after every lookup succeeds does it build this object,
 * so the nested bindings can be used through the public fields.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ParentOrderWaitListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToggle;

  /**
   * A nested binding over the machine_info_layout subtree rather than a single view; its own
   * fields reach the views inside that subtree.
   */
  @NonNull
  public final OrderWaitOrCancelItemBinding machineInfo;

  /**
   * The machine's details below its card (detail_info), which the row's fold toggle hides.
   */
  @NonNull
  public final OrderWaitDetailInfoBinding detailInfo;

  @NonNull
  public final CostDetailBinding orderOtherModule;

  @NonNull
  public final TextView expandCollapseText;

  @NonNull
  public final LinearRootBinding topHorizontal;

  private ParentOrderWaitListItemBinding(@NonNull LinearLayout rootView,
      @NonNull OrderWaitOrCancelItemBinding machineInfo, @NonNull CostDetailBinding orderOtherModule,
      @NonNull LinearRootBinding topHorizontal, @NonNull TextView expandCollapseText) {
    this.rootView = rootView;
    this.tvToggle = rootView.findViewById(R.id.tv_toggle);
    this.machineInfo = machineInfo;
    this.detailInfo = OrderWaitDetailInfoBinding.bind(rootView.findViewById(R.id.detail_info));
    this.orderOtherModule = orderOtherModule;
    this.expandCollapseText = expandCollapseText;
    this.topHorizontal = topHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParentOrderWaitListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching waits for attachToParent,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.parent_order_wait_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParentOrderWaitListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.machine_info_layout;
      View machineInfoLayout = rootView.findViewById(id);
      if (machineInfoLayout == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, so any exception it throws for its own
      // content leaves this method before order_other_module or the later views are looked up.
      OrderWaitOrCancelItemBinding machineInfo = OrderWaitOrCancelItemBinding.bind(machineInfoLayout);

      id = R.id.order_other_module;
      View orderOtherModule = rootView.findViewById(id);
      if (orderOtherModule == null) {
        break missingId;
      }
      CostDetailBinding binding_orderOtherModule = CostDetailBinding.bind(orderOtherModule);

      // top_horizontal must exist like the others, and if it is absent, bind throws with that id.
      id = R.id.top_horizontal;
      View topHorizontal = rootView.findViewById(id);
      if (topHorizontal == null) {
        break missingId;
      }
      LinearRootBinding binding_topHorizontal = LinearRootBinding.bind(topHorizontal);

      id = R.id.tv_expand_collapse;
      TextView expandCollapseText = rootView.findViewById(id);
      if (expandCollapseText == null) {
        break missingId;
      }

      // The nested bindings are passed in place of the raw subtree views, in constructor order:
      // machine info, cost detail, top row, then the text view.
      return new ParentOrderWaitListItemBinding((LinearLayout) rootView, machineInfo,
          binding_orderOtherModule, binding_topHorizontal, expandCollapseText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
