/*
 * Binds the contract approval search screen layout: an empty or error view, a RecyclerView for the
 * contract list and an included search toolbar. inflate creates the layout and passes its root to
 * bind. bind checks each view in a fixed order, delegates the toolbar's inner views to
 * SearchToolbarBinding, and throws naming the first id it cannot find.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class ActivityContractApprovalSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EmptyOrErrorLayout emptyOrErrorLayout;

    @NonNull
    public final RecyclerView contractList;

    /**
     * A nested binding rather than a view, so the toolbar's own children are reached through this
     * object.
     */
    @NonNull
    public final SearchToolbarBinding toolbarSearch;

    private ActivityContractApprovalSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull RecyclerView contractList,
            @NonNull SearchToolbarBinding toolbarSearch) {
        this.rootView = rootView;
        this.emptyOrErrorLayout = emptyOrErrorLayout;
        this.contractList = contractList;
        this.toolbarSearch = toolbarSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractApprovalSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractApprovalSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the value returned is this layout's root, which
        // bind then searches.
        View root = inflater.inflate(R.layout.activity_contract_approval_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContractApprovalSearchBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            EmptyOrErrorLayout emptyOrErrorLayout;
            id = R.id.empty_or_error_layout;
            emptyOrErrorLayout = rootView.findViewById(id);
            if (emptyOrErrorLayout == null) {
                break missingId;
            }

            RecyclerView contractList;
            // The field contractList is looked up by the id rv_contract_list.
            id = R.id.rv_contract_list;
            contractList = rootView.findViewById(id);
            if (contractList == null) {
                break missingId;
            }

            View toolbarSearch;
            id = R.id.toolbar_search;
            toolbarSearch = rootView.findViewById(id);
            if (toolbarSearch == null) {
                break missingId;
            }
            // Only the presence of the toolbar_search view is checked here; resolving its inner
            // views is left to SearchToolbarBinding.bind.
            SearchToolbarBinding binding_toolbarSearch = SearchToolbarBinding.bind(toolbarSearch);

            return new ActivityContractApprovalSearchBinding((ConstraintLayout) rootView,
                    emptyOrErrorLayout, contractList, binding_toolbarSearch);
        }
        // id still holds the id that failed, which is turned into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
