/*
 * Binds the fragment_settlement_submitted layout, whose root must be a FrameLayout. The binding
 * exposes the empty or error include, the list and its SmartRefreshLayout container. inflate
 * builds the layout and calls bind, which checks three ids in order and throws, naming the first
 * one that is missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

public final class SettlementSubmittedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View emptyState;

    /**
     * Built from the view with id empty_layout, so the field name differs from the id.
     */
    @NonNull
    public final EmptyOrErrorBinding empty;

    @NonNull
    public final RecyclerView rvSettleSubmitted;

    /**
     * The view under settle_submitted_smart_refresh must be a SmartRefreshLayout or a subclass;
     * any other class fails the cast in bind.
     */
    @NonNull
    public final SmartRefreshLayout settleSubmittedSmartRefresh;

    private SettlementSubmittedBinding(@NonNull FrameLayout rootView,
                                       @NonNull EmptyOrErrorBinding empty, @NonNull RecyclerView rvSettleSubmitted,
                                       @NonNull SmartRefreshLayout settleSubmittedSmartRefresh) {
        this.rootView = rootView;
        this.emptyState = rootView.findViewById(R.id.empty_state);
        this.empty = empty;
        this.rvSettleSubmitted = rvSettleSubmitted;
        this.settleSubmittedSmartRefresh = settleSubmittedSmartRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettlementSubmittedBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind, while a non-null parent still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.fragment_settlement_submitted, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettlementSubmittedBinding bind(@NonNull View rootView) {
        // A missing view leaves the block with its id, which names it in the error below.
        int id;
        missingId:
        {
            id = R.id.empty_layout;
            View empty = rootView.findViewById(id);
            // empty_layout is checked first, and the found view goes to EmptyOrErrorBinding.bind
            // only after this null check.
            if (empty == null) {
                break missingId;
            }
            EmptyOrErrorBinding binding_empty = EmptyOrErrorBinding.bind(empty);

            id = R.id.rv_settle_submitted;
            RecyclerView rvSettleSubmitted = (RecyclerView) rootView.findViewById(id);
            if (rvSettleSubmitted == null) {
                break missingId;
            }

            id = R.id.settle_submitted_smart_refresh;
            SmartRefreshLayout settleSubmittedSmartRefresh = (SmartRefreshLayout) rootView.findViewById(id);
            if (settleSubmittedSmartRefresh == null) {
                break missingId;
            }

            // Reached only when all three ids were found; the FrameLayout cast throws
            // ClassCastException if the root is of another class.
            return new SettlementSubmittedBinding((FrameLayout) rootView, binding_empty, rvSettleSubmitted,
                    settleSubmittedSmartRefresh);
        }
        // The id of the first missing view becomes its resource name in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
