/*
 * Binds the activity_tender_search layout and exposes a RecyclerView, its SmartRefreshLayout
 * container, a RelativeLayout, a TextView and two included sub-layouts, each wrapped in its own
 * binding. inflate always ends in bind, which looks up each child by ID in a fixed order and stops
 * at the first one missing. Included layouts are found as plain views and handed to
 * EmptyOrErrorBinding.bind and SearchToolbarBinding.bind, so their own required children are
 * checked as well and can cause a throw from inside this bind.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

/**
 * @Description 招标搜索
 */
public final class TenderSearchBinding implements ViewBinding {
    /**
     * The tree root that bind received, cast to ConstraintLayout and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View emptyOrError;

    /**
     * A nested binding for the view under empty_or_error_layout; its children are reached through
     * this object, not through fields here.
     */
    @NonNull
    public final EmptyOrErrorBinding emptyOrErrorLayout;

    @NonNull
    public final RelativeLayout rlSearchTypeLayout;

    /**
     * The rlSearchTypeLayout view under the name some callers read it by.
     */
    @NonNull
    public final RelativeLayout searchTypeLayout;

    @NonNull
    public final RecyclerView rvSearchAsset;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * A nested binding for the view under toolbar_search_tender, giving access to its back and
     * clear icons and its EditText.
     */
    @NonNull
    public final SearchToolbarBinding toolbarSearchTender;

    @NonNull
    public final TextView tvSearchModel;

    /**
     * The tvSearchModel view under the name some callers read it by.
     */
    @NonNull
    public final TextView searchModel;

    private TenderSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
            @NonNull RelativeLayout rlSearchTypeLayout, @NonNull RecyclerView rvSearchAsset,
            @NonNull SmartRefreshLayout smartRefresh,
            @NonNull SearchToolbarBinding toolbarSearchTender, @NonNull TextView tvSearchModel) {
        this.rootView = rootView;
        this.emptyOrError = rootView.findViewById(R.id.empty_or_error);
        this.emptyOrErrorLayout = emptyOrErrorLayout;
        this.rlSearchTypeLayout = rlSearchTypeLayout;
        this.searchTypeLayout = rlSearchTypeLayout;
        this.rvSearchAsset = rvSearchAsset;
        this.smartRefresh = smartRefresh;
        this.toolbarSearchTender = toolbarSearchTender;
        this.tvSearchModel = tvSearchModel;
        this.searchModel = tvSearchModel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TenderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TenderSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned root is the layout itself;
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_tender_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TenderSearchBinding bind(@NonNull View rootView) {
        // Holds the last ID tried, which the error path below turns into a name.
        int id;
        missingId: {
            id = R.id.empty_or_error_layout;
            // Typed as a plain View because only the nested bind needs its concrete children.
            View emptyOrErrorLayout = rootView.findViewById(id);
            if (emptyOrErrorLayout == null) {
                break missingId;
            }
            // The nested bind throws its own NullPointerException, naming an ID inside the
            // included layout, before any later lookup here runs.
            EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

            id = R.id.rl_search_type_layout;
            RelativeLayout rlSearchTypeLayout = rootView.findViewById(id);
            if (rlSearchTypeLayout == null) {
                break missingId;
            }

            id = R.id.rv_search_asset;
            RecyclerView rvSearchAsset = rootView.findViewById(id);
            if (rvSearchAsset == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.toolbar_search_tender;
            View toolbarSearchTender = rootView.findViewById(id);
            if (toolbarSearchTender == null) {
                break missingId;
            }
            // Any ID missing inside the toolbar is reported by SearchToolbarBinding.bind, so
            // tv_search_model is never checked in that case.
            SearchToolbarBinding binding_toolbarSearchTender = SearchToolbarBinding.bind(toolbarSearchTender);

            id = R.id.tv_search_model;
            TextView tvSearchModel = rootView.findViewById(id);
            if (tvSearchModel == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new TenderSearchBinding((ConstraintLayout) rootView,
                    binding_emptyOrErrorLayout, rlSearchTypeLayout, rvSearchAsset, smartRefresh,
                    binding_toolbarSearchTender, tvSearchModel);
        }
        // Only the first missing top-level ID reaches this message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
