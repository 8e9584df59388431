/*
 * Binds the fragment_detail_approval layout, whose root is a FrameLayout, into two typed fields.
 * inflate creates the tree and passes it to bind. bind requires both ids to resolve before
 * building the instance. Otherwise it throws a NullPointerException naming the first absent one.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

/**
 * View binding for the fragment_detail_approval layout.
 */
public final class DetailApprovalBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The empty/error area is the app's own EmptyOrErrorLayout view class, found directly, not
     * wrapped in a nested binding. The layout must declare exactly that type under
     * empty_error_layout.
     */
    @NonNull
    public final EmptyOrErrorLayout emptyErrorLayout;

    @NonNull
    public final RecyclerView rvApprovalProcess;

    private DetailApprovalBinding(@NonNull FrameLayout rootView,
            @NonNull EmptyOrErrorLayout emptyErrorLayout, @NonNull RecyclerView rvApprovalProcess) {
        this.rootView = rootView;
        this.emptyErrorLayout = emptyErrorLayout;
        this.rvApprovalProcess = rvApprovalProcess;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailApprovalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only, and attaching happens separately below.
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_detail_approval, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailApprovalBinding bind(@NonNull View rootView) {
        // id holds the view last looked up; a missing view breaks out to the throw below.
        int id;
        missingId: {
            id = R.id.empty_error_layout;
            EmptyOrErrorLayout emptyErrorLayout = rootView.findViewById(R.id.empty_error_layout);
            if (emptyErrorLayout == null) {
                break missingId;
            }

            id = R.id.rv_approval_process;
            RecyclerView rvApprovalProcess = rootView.findViewById(R.id.rv_approval_process);
            if (rvApprovalProcess == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout, even
            // when both lookups succeeded.
            return new DetailApprovalBinding((FrameLayout) rootView, emptyErrorLayout,
                    rvApprovalProcess);
        }
        // If empty_error_layout is found but rv_approval_process is not, id holds
        // R.id.rv_approval_process, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
