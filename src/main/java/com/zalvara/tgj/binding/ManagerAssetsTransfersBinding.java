/*
 * Holds typed references to the views of the activity_manager_assets_transfers layout, so callers
 * do not have to repeat findViewById lookups. Both inflate overloads inflate the layout and pass
 * its root to bind. bind looks up every required child in a fixed order and builds the instance
 * only when all of them are found; otherwise it throws with the name of the first absent id. The
 * included empty/error view is wrapped in its own EmptyOrErrorBinding during that pass. All fields
 * are final and set once by the private constructor, so an instance always reflects the view tree
 * it was bound from.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

/**
 * The constructor is private, so instances come only from bind; both inflate overloads also end in
 * bind.
 */
public final class ManagerAssetsTransfersBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given,
     * so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    /**
     * A nested binding rather than a raw view. bind wraps the view with id empty_or_error_layout,
     * so that include's children are reached through this object.
     */
    @NonNull
    public final EmptyOrErrorBinding emptyOrErrorLayout;

    /**
     * Declared as a plain View, so callers get only View methods unless they cast; the same holds
     * for imageStatus2 and imageStatus3.
     */
    @NonNull
    public final View imageStatus1;

    @NonNull
    public final View imageStatus2;

    @NonNull
    public final View imageStatus3;

    @NonNull
    public final ImageView createImage;

    @NonNull
    public final ImageView searchImage;

    @NonNull
    public final RelativeLayout layoutStatus1;

    @NonNull
    public final RelativeLayout layoutStatus2;

    @NonNull
    public final RelativeLayout layoutStatus3;

    @NonNull
    public final RelativeLayout addressLayout;

    /**
     * Bound from the id rv_translate_project. This class only locates it and sets no adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView translateProjectList;

    /**
     * Bound from the id smart_refresh; the type is SmartRefreshLayout from the scwang refresh
     * library.
     */
    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final TextView status1Text;

    @NonNull
    public final TextView status2Text;

    @NonNull
    public final TextView status3Text;

    @NonNull
    public final LinearLayout statusRoot;

    /**
     * The origin filter, tv_start_address (the destination filter, tv_end_address, is titleText),
     * as the screen's click handler and labels read them.
     */
    @NonNull
    public final TextView endAddressText;

    @NonNull
    public final TextView startAddressText;

    private ManagerAssetsTransfersBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull EmptyOrErrorBinding emptyOrErrorLayout, @NonNull View imageStatus1,
            @NonNull View imageStatus2, @NonNull View imageStatus3, @NonNull ImageView createImage,
            @NonNull ImageView searchImage, @NonNull RelativeLayout layoutStatus1,
            @NonNull RelativeLayout layoutStatus2, @NonNull RelativeLayout layoutStatus3,
            @NonNull RelativeLayout addressLayout, @NonNull RecyclerView translateProjectList,
            @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView status1Text,
            @NonNull TextView status2Text, @NonNull TextView status3Text,
            @NonNull LinearLayout statusRoot, @NonNull TextView titleText,
            @NonNull Toolbar toolbar, @NonNull TextView endAddressText,
            @NonNull TextView startAddressText) {
        this.rootLayout = rootLayout;
        this.titleText = endAddressText;
        this.appBarLayout = appBarLayout;
        this.backButton = backButton;
        this.collapsingToolbar = collapsingToolbar;
        this.emptyOrErrorLayout = emptyOrErrorLayout;
        this.imageStatus1 = imageStatus1;
        this.imageStatus2 = imageStatus2;
        this.imageStatus3 = imageStatus3;
        this.createImage = createImage;
        this.searchImage = searchImage;
        this.layoutStatus1 = layoutStatus1;
        this.layoutStatus2 = layoutStatus2;
        this.layoutStatus3 = layoutStatus3;
        this.addressLayout = addressLayout;
        this.translateProjectList = translateProjectList;
        this.smartRefresh = smartRefresh;
        this.status1Text = status1Text;
        this.status2Text = status2Text;
        this.status3Text = status3Text;
        this.statusRoot = statusRoot;
        this.endAddressText = startAddressText;
        this.startAddressText = startAddressText;
    }

    /**
     * Returns the RelativeLayout that bind received, narrowed from the View type the ViewBinding
     * interface declares, so callers need no cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container. The caller is responsible for placing getRoot() in a hierarchy.
     */
    @NonNull
    public static ManagerAssetsTransfersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ManagerAssetsTransfersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed here only so the root's layout params are generated from it.
        // Attachment is always false here and is done separately below, so inflate returns the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_manager_assets_transfers, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups search only below root and include root itself, so attaching first does not
        // change which views are found.
        return bind(root);
    }

    /**
     * Returns a binding only when every required id resolves somewhere in the subtree of rootView.
     */
    @NonNull
    public static ManagerAssetsTransfersBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out to the throw after the block, with id still
        // holding the id that failed, and reaching the return means every lookup succeeded. For
        // example, if app_bar_layout and back_btn are present but collapsing_tool_layout is not,
        // the break happens at the third check and the message names collapsing_tool_layout, even
        // if later ids are also missing.
        missingId: {
            id = R.id.app_bar_layout;
            // findViewById is generic, so this assignment implies a cast. A view that has this id
            // but another type throws ClassCastException instead of reaching the null check.
            AppBarLayout appBarLayout = rootView.findViewById(id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.back_btn;
            ImageView backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.collapsing_tool_layout;
            CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
            if (collapsingToolbar == null) {
                break missingId;
            }

            id = R.id.empty_or_error_layout;
            View emptyOrErrorLayout = rootView.findViewById(id);
            if (emptyOrErrorLayout == null) {
                break missingId;
            }
            // The include is checked for null before it is wrapped, so EmptyOrErrorBinding.bind
            // always receives a non-null view.
            EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

            id = R.id.image_status_1;
            View imageStatus1 = rootView.findViewById(id);
            if (imageStatus1 == null) {
                break missingId;
            }

            id = R.id.image_status_2;
            View imageStatus2 = rootView.findViewById(id);
            if (imageStatus2 == null) {
                break missingId;
            }

            id = R.id.image_status_3;
            View imageStatus3 = rootView.findViewById(id);
            if (imageStatus3 == null) {
                break missingId;
            }

            id = R.id.img_create;
            ImageView createImage = rootView.findViewById(id);
            if (createImage == null) {
                break missingId;
            }

            id = R.id.img_search;
            ImageView searchImage = rootView.findViewById(id);
            if (searchImage == null) {
                break missingId;
            }

            id = R.id.layout_status_1;
            RelativeLayout layoutStatus1 = rootView.findViewById(id);
            if (layoutStatus1 == null) {
                break missingId;
            }

            id = R.id.layout_status_2;
            RelativeLayout layoutStatus2 = rootView.findViewById(id);
            if (layoutStatus2 == null) {
                break missingId;
            }

            id = R.id.layout_status_3;
            RelativeLayout layoutStatus3 = rootView.findViewById(id);
            if (layoutStatus3 == null) {
                break missingId;
            }

            id = R.id.rl_address_layout;
            RelativeLayout addressLayout = rootView.findViewById(id);
            if (addressLayout == null) {
                break missingId;
            }

            id = R.id.rv_translate_project;
            RecyclerView translateProjectList = rootView.findViewById(id);
            if (translateProjectList == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = rootView.findViewById(id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.status_1;
            TextView status1Text = rootView.findViewById(id);
            if (status1Text == null) {
                break missingId;
            }

            id = R.id.status_2;
            TextView status2Text = rootView.findViewById(id);
            if (status2Text == null) {
                break missingId;
            }

            id = R.id.status_3;
            TextView status3Text = rootView.findViewById(id);
            if (status3Text == null) {
                break missingId;
            }

            id = R.id.status_root;
            LinearLayout statusRoot = rootView.findViewById(id);
            if (statusRoot == null) {
                break missingId;
            }

            id = R.id.title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_end_address;
            TextView endAddressText = rootView.findViewById(id);
            if (endAddressText == null) {
                break missingId;
            }

            id = R.id.tv_start_address;
            TextView startAddressText = rootView.findViewById(id);
            if (startAddressText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout. Any other root type throws
            // ClassCastException rather than the missing-view exception.
            return new ManagerAssetsTransfersBinding((RelativeLayout) rootView, appBarLayout,
                    backButton, collapsingToolbar, binding_emptyOrErrorLayout, imageStatus1,
                    imageStatus2, imageStatus3, createImage, searchImage, layoutStatus1,
                    layoutStatus2, layoutStatus3, addressLayout, translateProjectList, smartRefresh,
                    status1Text, status2Text, status3Text, statusRoot, titleText, toolbar,
                    endAddressText, startAddressText);
        }
        // Reached only through a break. getResourceName turns the integer id into its
        // package:type/entry name for the message and throws Resources.NotFoundException if these
        // resources do not know the id. The local variable and the label share a name because Java
        // keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means a required view is absent from the layout, so the
        // failure shows up at bind time rather than later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
