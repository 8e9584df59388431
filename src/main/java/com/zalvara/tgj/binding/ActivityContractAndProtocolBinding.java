/*
 * Binds the contract-and-protocol layout. inflate builds it from activity_contarct_and_protocol,
 * and bind requires a view under protocol_appbar, which it wraps in AppBarToolbarBinding, and a
 * RecyclerView under rv_protocol_list. bind throws NullPointerException naming the first absent
 * ID. Only the list is exposed as a field, and the root must be a ConstraintLayout.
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

import com.zalvara.tgj.R;

public final class ActivityContractAndProtocolBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView protocolList;

    /**
     * The rvProtocolList argument is stored as protocolList, so the public field name differs from
     * the ID it came from.
     */
    private ActivityContractAndProtocolBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarToolbarBinding protocolAppbar,
            @NonNull RecyclerView rvProtocolList) {
        this.rootView = rootView;
        this.protocolList = rvProtocolList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContractAndProtocolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContractAndProtocolBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching so that the inflated root, not parent, is what bind receives.
        // attachToParent true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.activity_contarct_and_protocol, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContractAndProtocolBinding bind(@NonNull View rootView) {
        int id = R.id.protocol_appbar;
        View appbarView = rootView.findViewById(id);
        if (appbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        AppBarToolbarBinding protocolAppbar = AppBarToolbarBinding.bind(appbarView);

        id = R.id.rv_protocol_list;
        RecyclerView rvProtocolList = rootView.findViewById(id);
        if (rvProtocolList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The ConstraintLayout cast runs after both lookups, so a root of another type throws
        // ClassCastException.
        return new ActivityContractAndProtocolBinding((ConstraintLayout) rootView, protocolAppbar, rvProtocolList);
    }
}
