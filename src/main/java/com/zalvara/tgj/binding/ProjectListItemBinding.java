/*
 * Binds the item_project_list_layout row, whose root is a ConstraintLayout, exposing one View and
 * one TextView as fields. inflate creates the row without attaching it, then calls bind. bind
 * looks up three IDs in order and throws a NullPointerException naming the first one missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * @Description 项目列表
 */
public final class ProjectListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View deviceInSiteLine;

    @NonNull
    public final TextView projectName;

    /**
     * Stores references only, relying on bind's lookups having succeeded.
     */
    private ProjectListItemBinding(@NonNull ConstraintLayout rootView, @NonNull View deviceInSiteLine,
            @NonNull ImageView imgProject, @NonNull TextView projectName) {
        this.rootView = rootView;
        this.deviceInSiteLine = deviceInSiteLine;
        this.projectName = projectName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned view is the row root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_project_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Typed as a plain View, so any view class under this ID is accepted.
            id = R.id.device_in_site_line;
            View deviceInSiteLine = rootView.findViewById(id);
            if (deviceInSiteLine == null) {
                break missingId;
            }

            // img_project is required even though no field exposes it; a row layout without it
            // makes bind throw.
            id = R.id.img_project;
            ImageView imgProject = rootView.findViewById(id);
            if (imgProject == null) {
                break missingId;
            }

            id = R.id.project_name;
            TextView projectName = rootView.findViewById(id);
            if (projectName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the row root is not a
            // ConstraintLayout.
            return new ProjectListItemBinding((ConstraintLayout) rootView, deviceInSiteLine,
                    imgProject, projectName);
        }
        // Names only the first missing ID, in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
