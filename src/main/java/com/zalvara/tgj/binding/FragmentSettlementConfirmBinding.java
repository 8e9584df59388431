/*
 * Binds the settlement confirmation layout, whose root is a FrameLayout, to three typed members: a
 * nested empty/error binding, a RecyclerView and a SmartRefreshLayout. inflate builds the layout
 * and delegates to bind. bind checks the ids in order and throws a NullPointerException naming the
 * first one that is absent.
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

/**
 * A view binding class for the layout: {@code fragment_settlement_confirm}
 */
public final class FragmentSettlementConfirmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Wraps the included view at R.id.empty_layout; EmptyOrErrorBinding.bind is given that view
     * when this binding is built.
     */
    @NonNull
    public final EmptyOrErrorBinding emptyLayout;

    @NonNull
    public final RecyclerView rvSettleConfirm;

    @NonNull
    public final SmartRefreshLayout settleConfirmSmartRefresh;

    /**
     * The settleConfirmSmartRefresh view under the name some callers read it by.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private FragmentSettlementConfirmBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyOrErrorBinding emptyLayout, @NonNull RecyclerView rvSettleConfirm,
            @NonNull SmartRefreshLayout settleConfirmSmartRefresh) {
        this.rootView = rootView;
        this.emptyLayout = emptyLayout;
        this.rvSettleConfirm = rvSettleConfirm;
        this.recyclerView = rvSettleConfirm;
        this.settleConfirmSmartRefresh = settleConfirmSmartRefresh;
        this.smartRefreshLayout = settleConfirmSmartRefresh;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Passing the parent with attachToRoot false lets it supply layout params without attaching
     * the root. attachToParent true then adds the root explicitly and needs a non-null parent.
     */
    @NonNull
    public static FragmentSettlementConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settlement_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettlementConfirmBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.empty_layout;
            View emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The nested bind runs before rv_settle_confirm and settle_confirm_smart_refresh are
            // looked up, so the included layout is resolved first.
            EmptyOrErrorBinding binding_emptyLayout = EmptyOrErrorBinding.bind(emptyLayout);

            id = R.id.rv_settle_confirm;
            RecyclerView rvSettleConfirm = rootView.findViewById(id);
            if (rvSettleConfirm == null) {
                break missingId;
            }

            id = R.id.settle_confirm_smart_refresh;
            SmartRefreshLayout settleConfirmSmartRefresh = rootView.findViewById(id);
            if (settleConfirmSmartRefresh == null) {
                break missingId;
            }

            // Casts the root to FrameLayout, so binding a tree whose root is another class throws
            // ClassCastException instead of returning.
            return new FragmentSettlementConfirmBinding((FrameLayout) rootView,
                    binding_emptyLayout, rvSettleConfirm, settleConfirmSmartRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
