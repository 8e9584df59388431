/*
 * Binds the fragment_my_tender layout, whose root is a FrameLayout, exposing a custom
 * EmptyOrErrorLayout, a RecyclerView, its SmartRefreshLayout and a TextView. inflate creates the
 * tree without attaching it and passes it to bind. bind requires seven IDs in a fixed order and
 * throws a NullPointerException naming the first one absent. Unlike TenderSearchBinding, the
 * empty_or_error_layout ID resolves directly to a custom view class, not to a nested binding.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

/**
 * @Description 我的招标
 */
public final class MyTenderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the custom view itself, so bind does not check the children of this view.
     */
    @NonNull
    public final EmptyOrErrorLayout emptyOrErrorLayout;

    @NonNull
    public final RecyclerView rvMyTenderList;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView tvBanner2;

    /**
     * Assigns references only and relies on bind having confirmed every argument was found.
     */
    private MyTenderBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyOrErrorLayout emptyOrErrorLayout,
            @NonNull NestedScrollView nestedView, @NonNull RelativeLayout noticeLayout,
            @NonNull RecyclerView rvMyTenderList, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull TextView tvBanner1, @NonNull TextView tvBanner2) {
        this.rootView = rootView;
        this.emptyOrErrorLayout = emptyOrErrorLayout;
        this.rvMyTenderList = rvMyTenderList;
        this.smartRefresh = smartRefresh;
        this.tvBanner2 = tvBanner2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyTenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned view is the layout root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_my_tender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyTenderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.empty_or_error_layout;
            // The result of findViewById is assigned to EmptyOrErrorLayout; if the view under this
            // ID is another class, the assignment throws ClassCastException instead of the
            // missing-ID error.
            EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
            if (emptyOrErrorLayout == null) {
                break missingId;
            }

            // nested_view, notice_layout and tv_banner1 are required even though no field exposes
            // them, so a layout lacking any of them makes bind fail.
            id = R.id.nested_view;
            NestedScrollView nestedView = rootView.findViewById(id);
            if (nestedView == null) {
                break missingId;
            }

            id = R.id.notice_layout;
            RelativeLayout noticeLayout = rootView.findViewById(id);
            if (noticeLayout == null) {
                break missingId;
            }

            id = R.id.rv_my_tender_list;
            RecyclerView rvMyTenderList = rootView.findViewById(id);
            if (rvMyTenderList == null) {
                break missingId;
            }

            // findViewById searches only under this root, so the smart_refresh ID used in other
            // layouts does not clash.
            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.tv_banner1;
            TextView tvBanner1 = rootView.findViewById(id);
            if (tvBanner1 == null) {
                break missingId;
            }

            id = R.id.tv_banner2;
            TextView tvBanner2 = rootView.findViewById(id);
            if (tvBanner2 == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout root is not a FrameLayout.
            return new MyTenderBinding((FrameLayout) rootView, emptyOrErrorLayout,
                    nestedView, noticeLayout, rvMyTenderList, smartRefresh, tvBanner1, tvBanner2);
        }
        // Names only the first missing ID in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
