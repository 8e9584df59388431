/*
 * Gives the tender list screen typed references to its empty/error panel, its list and its
 * pull-to-refresh container. inflate builds the view tree from the layout without letting the
 * inflater attach it. It then hands the tree to bind, which finds the three views in a fixed order
 * and throws as soon as one is absent. Callers use the public final fields for the children and
 * getRoot for the outermost view.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

/**
 * 招标列表布局
 * this is generated from res/layout/fragment_tender_list.xml
 */
public final class TenderListBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyOrErrorLayout emptyOrErrorLayout;

    @NonNull
    public final RecyclerView rvTenderList;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    /**
     * Private and called only from bind, so every reference stored here has already passed a null
     * check.
     */
    private TenderListBinding(@NonNull RelativeLayout rootView, @NonNull EmptyOrErrorLayout emptyOrErrorLayout,
        @NonNull RecyclerView rvTenderList, @NonNull SmartRefreshLayout smartRefresh) {
        this.rootView = rootView;
        this.emptyOrErrorLayout = emptyOrErrorLayout;
        this.rvTenderList = rvTenderList;
        this.smartRefresh = smartRefresh;
    }

    @NonNull
    public static TenderListBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress so the failure message names the view that was
        // missing. For example, if the list is absent, viewId still equals rv_tender_list when
        // control falls through to the throw.
        int viewId;
        viewId = R.id.empty_or_error_layout;
        EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(R.id.empty_or_error_layout);
        if (emptyOrErrorLayout != null) {
            viewId = R.id.rv_tender_list;
            RecyclerView rvTenderList = rootView.findViewById(R.id.rv_tender_list);
            if (rvTenderList != null) {
                viewId = R.id.smart_refresh;
                SmartRefreshLayout smartRefresh = rootView.findViewById(R.id.smart_refresh);
                if (smartRefresh != null) {
                    // The cast assumes the layout's outermost element is a RelativeLayout. Any
                    // other root type throws ClassCastException here instead of the missing-view
                    // error.
                    return new TenderListBinding((RelativeLayout) rootView, emptyOrErrorLayout, rvTenderList, smartRefresh);
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full package:type/name form for the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TenderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Passing root with false lets the inflater apply root's layout parameters without adding
        // the tree. Attaching then happens once, below, and only on request. Because of this,
        // attachToRoot set to true needs a non-null root.
        View rootView = inflater.inflate(R.layout.fragment_tender_list, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
