/*
 * Binds a parent-order list item whose top-level views are an included order-info block, a bottom
 * divider and the child count and child status texts. bind finds the included block first and
 * wraps it in its own InMachineOrderInfoBinding. It then checks the remaining ids in order and
 * throws naming the first that is missing. Both inflate overloads end in bind; the single-argument
 * form inflates without a parent.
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

/**
 * 父订单列表item
 * this is generated from res/layout/parent_order_inserver_list_item_2.xml
 */
public final class ParentOrderInserverListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested binding built from the included block's root, so that block's children are reached
     * through this field rather than through this class.
     */
    @NonNull
    public final InMachineOrderInfoBinding orderOtherModule;

    @NonNull
    public final View parentOrderBottomLine;

    @NonNull
    public final TextView tvChildNumber;

    @NonNull
    public final TextView tvChildStatus;

    private ParentOrderInserverListItemBinding(@NonNull LinearLayout rootView,
        @NonNull InMachineOrderInfoBinding orderOtherModule, @NonNull View parentOrderBottomLine,
        @NonNull TextView tvChildNumber, @NonNull TextView tvChildStatus) {
        this.rootView = rootView;
        this.orderOtherModule = orderOtherModule;
        this.parentOrderBottomLine = parentOrderBottomLine;
        this.tvChildNumber = tvChildNumber;
        this.tvChildStatus = tvChildStatus;
    }

    @NonNull
    public static ParentOrderInserverListItemBinding bind(@NonNull View rootView) {
        // Follows each lookup so the message can name the missing id. For example, if
        // tv_child_status is missing, viewId equals it when the chain breaks.
        int viewId;
        viewId = R.id.order_other_module;
        // Looks up the include by the id given on the include itself, which is how the included
        // block's root is found within this item.
        View orderOtherModuleView = rootView.findViewById(R.id.order_other_module);
        if (orderOtherModuleView != null) {
            // The nested binding is created before any later lookup runs. Any failure it raises
            // therefore surfaces before the divider and text views are checked.
            InMachineOrderInfoBinding orderOtherModule = InMachineOrderInfoBinding.bind(orderOtherModuleView);
            viewId = R.id.parent_order_inserver_list_bottom_line;
            View parentOrderBottomLine = rootView.findViewById(R.id.parent_order_inserver_list_bottom_line);
            if (parentOrderBottomLine != null) {
                viewId = R.id.tv_child_number;
                TextView tvChildNumber = rootView.findViewById(R.id.tv_child_number);
                if (tvChildNumber != null) {
                    viewId = R.id.tv_child_status;
                    TextView tvChildStatus = rootView.findViewById(R.id.tv_child_status);
                    if (tvChildStatus != null) {
                        // The item's outermost element must be a LinearLayout. Otherwise this cast
                        // fails with ClassCastException.
                        return new ParentOrderInserverListItemBinding((LinearLayout) rootView, orderOtherModule, parentOrderBottomLine, tvChildNumber, tvChildStatus);
                    }
                }
            }
        }
        // Only reached after a null lookup. The message carries the id's full resource name.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ParentOrderInserverListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater gets root for layout parameters but is told not to attach. Attaching then
        // happens only when attachToRoot is true, so that case needs a non-null root.
        View rootView = inflater.inflate(R.layout.parent_order_inserver_list_item_2, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ParentOrderInserverListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
