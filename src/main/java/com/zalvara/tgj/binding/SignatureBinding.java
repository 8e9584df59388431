/*
 * Binds the activity_signature layout, whose root is a RelativeLayout, into typed fields. inflate
 * creates the tree and passes its root to bind. bind checks six ids in order, wrapping the
 * included app bar view in AppBarToolbarBinding as soon as it is found. The instance is built only
 * when all ids resolve. Otherwise a NullPointerException names the first absent id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.LinePathView;

/**
 * View binding for the activity_signature layout.
 */
public final class SignatureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button clear;

    @NonNull
    public final Button confirm;

    /**
     * LinePathView is the app's own view class from common.view. The layout must declare exactly
     * that type under the pathView id, or the typed assignment in bind fails.
     */
    @NonNull
    public final LinePathView pathView;

    private SignatureBinding(@NonNull RelativeLayout rootView,
            @NonNull AppBarToolbarBinding appBarLayout, @NonNull Button clear,
            @NonNull Button confirm, @NonNull LinearLayout menuLayout,
            @NonNull LinePathView pathView, @NonNull TextView tips) {
        this.rootView = rootView;
        this.clear = clear;
        this.confirm = confirm;
        this.pathView = pathView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SignatureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params, and attaching is done separately below. A
        // true flag needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SignatureBinding bind(@NonNull View rootView) {
        // id holds the view last looked up; a missing view breaks out to the throw below.
        int id;
        missingId: {
            id = R.id.app_bar_layout;
            View appBarLayout = rootView.findViewById(R.id.app_bar_layout);
            if (appBarLayout == null) {
                break missingId;
            }
            // The app bar view is wrapped immediately after its lookup, before clear, confirm and
            // the other ids are checked.
            AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

            id = R.id.clear;
            Button clear = rootView.findViewById(R.id.clear);
            if (clear == null) {
                break missingId;
            }

            id = R.id.confirm;
            Button confirm = rootView.findViewById(R.id.confirm);
            if (confirm == null) {
                break missingId;
            }

            id = R.id.menu_layout;
            LinearLayout menuLayout = rootView.findViewById(R.id.menu_layout);
            if (menuLayout == null) {
                break missingId;
            }

            // Unlike the other ids in this layout, this one is camelCase, R.id.pathView, so
            // search for it under that exact spelling.
            id = R.id.pathView;
            LinePathView pathView = rootView.findViewById(R.id.pathView);
            if (pathView == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = rootView.findViewById(R.id.tips);
            if (tips == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a RelativeLayout, after
            // all six lookups have passed.
            return new SignatureBinding((RelativeLayout) rootView, binding_appBarLayout, clear, confirm,
                    menuLayout, pathView, tips);
        }
        // Example: if app_bar_layout and clear resolve but confirm does not, id holds
        // R.id.confirm here, and the message gives its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
