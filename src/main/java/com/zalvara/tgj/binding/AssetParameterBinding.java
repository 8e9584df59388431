/*
 * Binds the views of the activity_asset_parameter layout into typed fields so callers skip
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child by id in a fixed order and builds the instance only when all are
 * present. The first absent id stops the lookup and is reported by resource name in a
 * NullPointerException.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

/**
 * View binding for the activity_asset_parameter layout.
 */
public final class AssetParameterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvAssetSearch;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * The included toolbar is exposed as its own binding rather than as a raw view, so its
     * children are reached through that binding.
     */
    @NonNull
    public final SearchToolbarBinding toolbarSearch;

    private AssetParameterBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvAssetSearch, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull SearchToolbarBinding toolbarSearch) {
        this.rootView = rootView;
        this.rvAssetSearch = rvAssetSearch;
        this.smartRefresh = smartRefresh;
        this.toolbarSearch = toolbarSearch;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssetParameterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssetParameterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToParent false, so the inflater uses it only for layout
        // params. Attaching is done separately below, which adds the root exactly once. A true
        // flag needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_asset_parameter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssetParameterBinding bind(@NonNull View rootView) {
        // id holds the view last looked up; a missing view breaks out to the throw below.
        int id;
        missingId: {
            id = R.id.rv_asset_search;
            RecyclerView rvAssetSearch = rootView.findViewById(R.id.rv_asset_search);
            if (rvAssetSearch == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar_search;
            View toolbarSearch = rootView.findViewById(R.id.toolbar_search);
            if (toolbarSearch == null) {
                break missingId;
            }
            SearchToolbarBinding binding_toolbarSearch = SearchToolbarBinding.bind(toolbarSearch);

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new AssetParameterBinding((ConstraintLayout) rootView, rvAssetSearch,
                    smartRefresh, binding_toolbarSearch);
        }
        // Example: if rv_asset_search is found but smart_refresh is not, id still holds
        // R.id.smart_refresh here. The message then ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
