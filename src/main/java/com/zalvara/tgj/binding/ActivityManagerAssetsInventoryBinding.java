/*
 * Wraps an inflated activity_manager_assets_inventory layout so callers reach its toolbar, status
 * rows, inventory list and empty/error section through typed fields instead of repeated
 * findViewById calls. Both inflate overloads end in bind. bind looks up every required view in a
 * fixed order, builds the nested EmptyOrErrorBinding and passes everything to the private
 * constructor. An instance therefore exists only once every required view has been found;
 * otherwise bind throws before any object is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

/**
 * Instances hold the views without changing them: every field is final and set once in the
 * constructor, so the references stay tied to the single view tree that was passed to bind.
 */
public final class ActivityManagerAssetsInventoryBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot; bind casts it to
     * ConstraintLayout before construction, so it is always that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backButton;
    /**
     * Holds a nested binding for the included empty/error section rather than a plain view, so
     * that section's children are reached through this object's own fields.
     */
    @NonNull
    public final EmptyOrErrorBinding emptyOrErrorLayout;
    @NonNull
    public final ImageView downIcon;
    @NonNull
    public final View imageStatus1;
    @NonNull
    public final View imageStatus2;
    @NonNull
    public final RelativeLayout layoutStatus1;
    @NonNull
    public final RelativeLayout layoutStatus2;
    @NonNull
    public final RecyclerView inventoryList;
    @NonNull
    public final TextView status1;
    @NonNull
    public final TextView status2;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only caller and every argument has already passed its null check.
     */
    private ActivityManagerAssetsInventoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
        @NonNull ImageView backButton, @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
        @NonNull ImageView downIcon, @NonNull View imageStatus1, @NonNull View imageStatus2,
        @NonNull RelativeLayout layoutStatus1, @NonNull RelativeLayout layoutStatus2,
        @NonNull RecyclerView inventoryList, @NonNull TextView status1, @NonNull TextView status2,
        @NonNull LinearLayout statusRoot, @NonNull TextView title, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.backButton = backButton;
      this.emptyOrErrorLayout = emptyOrErrorLayout;
      this.downIcon = downIcon;
      this.imageStatus1 = imageStatus1;
      this.imageStatus2 = imageStatus2;
      this.layoutStatus1 = layoutStatus1;
      this.layoutStatus2 = layoutStatus2;
      this.inventoryList = inventoryList;
      this.status1 = status1;
      this.status2 = status2;
      this.title = title;
      this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityManagerAssetsInventoryBinding inflate(@NonNull LayoutInflater inflater) {
      // With no parent the inflated root gets no parent layout params and is attached nowhere; the
      // caller must place it, for example through setContentView(getRoot()).
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityManagerAssetsInventoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is always told not to attach, because attaching through it would return the
      // parent instead of the layout root that bind needs; attaching is done by hand below.
      View root = inflater.inflate(R.layout.activity_manager_assets_inventory, parent, false);
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityManagerAssetsInventoryBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so that a missing view can be reported by name.
      int id;
      // The labelled block is the single exit for failures: any break skips the constructor call
      // and falls through to the error path, with id still holding the ID that was just looked up.
      missingId: {
        // Looking up the app bar makes it a required view: a layout without this ID fails to bind
        // here.
        id = R.id.app_bar_layout;
        AppBarLayout appBarLayout = rootView.findViewById(id);
        if (appBarLayout == null) {
          break missingId;
        }

        id = R.id.back_btn;
        ImageView backButton = rootView.findViewById(id);
        if (backButton == null) {
          break missingId;
        }

        id = R.id.empty_or_error_layout;
        View emptyOrErrorLayout = rootView.findViewById(id);
        if (emptyOrErrorLayout == null) {
          break missingId;
        }
        // The include's root is handed to EmptyOrErrorBinding.bind as soon as it is found, before
        // the remaining views are checked.
        EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

        id = R.id.ic_down;
        ImageView downIcon = rootView.findViewById(id);
        if (downIcon == null) {
          break missingId;
        }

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

        id = R.id.rv_inventory_list;
        RecyclerView inventoryList = rootView.findViewById(id);
        if (inventoryList == null) {
          break missingId;
        }

        id = R.id.status_1;
        TextView status1 = rootView.findViewById(id);
        if (status1 == null) {
          break missingId;
        }

        id = R.id.status_2;
        TextView status2 = rootView.findViewById(id);
        if (status2 == null) {
          break missingId;
        }

        // status_root is also required, so a layout variant that lacks it cannot be bound by this
        // class.
        id = R.id.status_root;
        LinearLayout statusRoot = rootView.findViewById(id);
        if (statusRoot == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
          break missingId;
        }

        id = R.id.toolbar;
        Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
          break missingId;
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type fails
        // here with a ClassCastException instead of the missing-view error.
        return new ActivityManagerAssetsInventoryBinding((ConstraintLayout) rootView, appBarLayout,
            backButton, binding_emptyOrErrorLayout, downIcon, imageStatus1, imageStatus2,
            layoutStatus1, layoutStatus2, inventoryList, status1, status2, statusRoot, title,
            toolbar);
      }
      // Reached only through a break. id is the first missing view in lookup order, so if both
      // status_1 and title were absent the message would name status_1. getResourceName turns the
      // integer into its package:type/name form for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
