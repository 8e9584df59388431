/*
 * Binds the machine assets list screen layout: an app bar with a back button and a title, filter
 * texts for search, status and type, an Excel text, a pop-up container, and a refreshable asset
 * RecyclerView. inflate creates the layout and bind resolves each view by id in a fixed order. The
 * empty or error area is an included layout wrapped in its own EmptyOrErrorBinding. Any missing
 * view makes bind throw with that view's resource name instead of returning a partly filled
 * binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

public final class ActivityMachineAssetsListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backButton;

    /**
     * A nested binding, not a view: callers reach the included empty or error layout's children
     * through this object.
     */
    @NonNull
    public final EmptyOrErrorBinding emptyOrErrorLayout;

    @NonNull
    public final RelativeLayout assetPopLayout;

    @NonNull
    public final RecyclerView machineAssetList;

    /**
     * SmartRefreshLayout comes from a third-party refresh library; bind requires the layout
     * element with id smart_refresh to be that class or a subclass.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView assetSearch;

    @NonNull
    public final TextView assetStatus;

    @NonNull
    public final TextView assetType;

    /**
     * Typed as AppCompatTextView, unlike the plain TextView fields above, so the tv_Excel element
     * must be that class.
     */
    @NonNull
    public final AppCompatTextView excel;

    private ActivityMachineAssetsListBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
            @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
            @NonNull RelativeLayout assetPopLayout, @NonNull RecyclerView machineAssetList,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView title,
            @NonNull Toolbar toolbar, @NonNull TextView assetSearch, @NonNull TextView assetStatus,
            @NonNull TextView assetType, @NonNull AppCompatTextView excel) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.emptyOrErrorLayout = emptyOrErrorLayout;
        this.assetPopLayout = assetPopLayout;
        this.machineAssetList = machineAssetList;
        this.smartRefresh = smartRefresh;
        this.title = title;
        this.assetSearch = assetSearch;
        this.assetStatus = assetStatus;
        this.assetType = assetType;
        this.excel = excel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMachineAssetsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMachineAssetsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout's own root while parent, if given, still
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_machine_assets_list, parent, false);
        // Attaching by hand only on request keeps bind working on the inflated root either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMachineAssetsListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            AppBarLayout appBarLayout;
            id = R.id.app_bar_layout;
            appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            ImageView backButton;
            // The backButton field is found through the id back_btn.
            id = R.id.back_btn;
            backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            EmptyOrErrorBinding emptyOrErrorLayout;
            id = R.id.empty_or_error_layout;
            // Looked up as a plain View first so that its absence is reported with this id before
            // any nested binding is built.
            View emptyOrErrorLayoutView = rootView.findViewById(id);
            if (emptyOrErrorLayoutView == null) {
                break missingId;
            }
            // Inner views of the included layout are resolved by EmptyOrErrorBinding.bind, not
            // here.
            emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayoutView);

            RelativeLayout assetPopLayout;
            id = R.id.rl_asset_pop_layout;
            assetPopLayout = rootView.findViewById(id);
            if (assetPopLayout == null) {
                break missingId;
            }

            RecyclerView machineAssetList;
            id = R.id.rv_machine_asset_list;
            machineAssetList = rootView.findViewById(id);
            if (machineAssetList == null) {
                break missingId;
            }

            SmartRefreshLayout smartRefresh;
            id = R.id.smart_refresh;
            smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            TextView title;
            id = R.id.title;
            title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            Toolbar toolbar;
            id = R.id.toolbar;
            toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            TextView assetSearch;
            id = R.id.tv_asset_search;
            assetSearch = rootView.findViewById(id);
            if (assetSearch == null) {
                break missingId;
            }

            TextView assetStatus;
            id = R.id.tv_asset_status;
            assetStatus = rootView.findViewById(id);
            if (assetStatus == null) {
                break missingId;
            }

            TextView assetType;
            id = R.id.tv_asset_type;
            assetType = rootView.findViewById(id);
            if (assetType == null) {
                break missingId;
            }

            AppCompatTextView excel;
            // Resource ids are case-sensitive, so the layout must declare exactly tv_Excel.
            id = R.id.tv_Excel;
            excel = rootView.findViewById(id);
            if (excel == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a ConstraintLayout.
            return new ActivityMachineAssetsListBinding((ConstraintLayout) rootView, appBarLayout,
                    backButton, emptyOrErrorLayout, assetPopLayout, machineAssetList, smartRefresh,
                    title, toolbar, assetSearch, assetStatus, assetType, excel);
        }
        // id holds the id whose lookup failed, since each check breaks out right after assigning
        // it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
