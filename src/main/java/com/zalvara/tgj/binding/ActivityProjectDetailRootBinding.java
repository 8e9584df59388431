/*
 * Binds the project detail root screen layout: an included app bar toolbar, a FrameLayout with id
 * fragment_root, and a TabLayout. inflate creates the layout and passes its root to bind. bind
 * requires all three views in a fixed order and wraps the app bar with AppBarToolbarBinding. The
 * binding then exposes only the root and the TabLayout.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalvara.tgj.R;

public final class ActivityProjectDetailRootBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child view exposed; callers use it to set up tabs.
     */
    @NonNull
    public final TabLayout tabLayout;

    private ActivityProjectDetailRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarToolbarBinding appbar, @NonNull FrameLayout fragmentRoot,
            @NonNull TabLayout tabLayout) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProjectDetailRootBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProjectDetailRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so bind always receives this layout's root, not
        // parent.
        View root = inflater.inflate(R.layout.activity_project_detail_root, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityProjectDetailRootBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            View appbar;
            // appbar is checked first, so if it is missing it is the id reported, even when other
            // ids are missing too.
            id = R.id.appbar;
            appbar = rootView.findViewById(id);
            if (appbar == null) {
                break missingId;
            }
            // The included toolbar's inner views are resolved by AppBarToolbarBinding.bind; only
            // the appbar view's presence is checked here.
            AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

            FrameLayout fragmentRoot;
            id = R.id.fragment_root;
            fragmentRoot = rootView.findViewById(id);
            if (fragmentRoot == null) {
                break missingId;
            }

            TabLayout tabLayout;
            id = R.id.tab_layout;
            tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            return new ActivityProjectDetailRootBinding((ConstraintLayout) rootView, binding_appbar,
                    fragmentRoot, tabLayout);
        }
        // id still holds the id of the lookup that failed, which becomes a readable resource name
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
