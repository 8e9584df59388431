/*
 * Binds the activity_inventory_asset_search layout into typed fields. inflate builds the tree and
 * passes its root to bind. bind checks five ids in order and wraps the two included layouts in
 * their own bindings as soon as they are found. It builds the instance only when every id
 * resolves, and otherwise throws a NullPointerException naming the first id that failed.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the activity_inventory_asset_search layout.
 */
public final class InventoryAssetSearchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout rlSearchTypeLayout;

    @NonNull
    public final RecyclerView rvSearchAsset;

    /**
     * The toolbar is held as a nested binding rather than as the raw included view.
     */
    @NonNull
    public final SearchToolbarBinding toolbarSearch;

    @NonNull
    public final TextView tvSearchModel;

    private InventoryAssetSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
            @NonNull RelativeLayout rlSearchTypeLayout, @NonNull RecyclerView rvSearchAsset,
            @NonNull SearchToolbarBinding toolbarSearch, @NonNull TextView tvSearchModel) {
        this.rootView = rootView;
        this.rlSearchTypeLayout = rlSearchTypeLayout;
        this.rvSearchAsset = rvSearchAsset;
        this.toolbarSearch = toolbarSearch;
        this.tvSearchModel = tvSearchModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InventoryAssetSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InventoryAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and adding the view manually keeps the parent's
        // layout params while attaching exactly once. A true flag with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.activity_inventory_asset_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InventoryAssetSearchBinding bind(@NonNull View rootView) {
        // id holds the view last looked up; a missing view breaks out to the throw below.
        int id;
        // Lookups run in the order empty_or_error_layout, rl_search_type_layout, rv_search_asset,
        // toolbar_search, tv_search_model. When several ids are absent, only the first one in this
        // order is named.
        missingId: {
            id = R.id.empty_or_error_layout;
            View emptyOrErrorLayout = rootView.findViewById(R.id.empty_or_error_layout);
            if (emptyOrErrorLayout == null) {
                break missingId;
            }
            // The included view is wrapped right after its lookup succeeds, before any later id of
            // this layout is checked.
            EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

            id = R.id.rl_search_type_layout;
            RelativeLayout rlSearchTypeLayout = rootView.findViewById(R.id.rl_search_type_layout);
            if (rlSearchTypeLayout == null) {
                break missingId;
            }

            id = R.id.rv_search_asset;
            RecyclerView rvSearchAsset = rootView.findViewById(R.id.rv_search_asset);
            if (rvSearchAsset == null) {
                break missingId;
            }

            id = R.id.toolbar_search;
            View toolbarSearch = rootView.findViewById(R.id.toolbar_search);
            if (toolbarSearch == null) {
                break missingId;
            }
            SearchToolbarBinding binding_toolbarSearch = SearchToolbarBinding.bind(toolbarSearch);

            id = R.id.tv_search_model;
            TextView tvSearchModel = rootView.findViewById(R.id.tv_search_model);
            if (tvSearchModel == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a ConstraintLayout,
            // even after every lookup has succeeded.
            return new InventoryAssetSearchBinding((ConstraintLayout) rootView, binding_emptyOrErrorLayout,
                    rlSearchTypeLayout, rvSearchAsset, binding_toolbarSearch, tvSearchModel);
        }
        // getResourceName turns the stored int id into its full resource name, so the message
        // names the failing view rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
