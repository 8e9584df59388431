/*
 * Binds the row layout item_wait_transfers_first_layout and exposes an inner ConstraintLayout, an
 * AppCompatImageView, a nested RecyclerView and two TextViews. inflate creates the row without
 * attaching it and passes it to bind. bind resolves five IDs in a fixed order and throws a
 * NullPointerException naming the first one missing. Because the row holds its own RecyclerView,
 * each bound row carries a second list that callers fill separately.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * @Description 待调拨第一层
 */
public final class WaitTransfersFirstBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * An inner ConstraintLayout found by cons_transfer_info, distinct from the root returned by
     * getRoot.
     */
    @NonNull
    public final ConstraintLayout consTransferInfo;

    @NonNull
    public final AppCompatImageView imgRight;

    /**
     * A list nested inside this row, so each row binding owns its own RecyclerView.
     */
    @NonNull
    public final RecyclerView rvTransfersUnit;

    /**
     * The rvTransfersUnit view under the name some callers read it by.
     */
    @NonNull
    public final RecyclerView transfersUnitList;

    @NonNull
    public final TextView tvTransfersNum;

    /**
     * The tvTransfersNum view under the name some callers read it by.
     */
    @NonNull
    public final TextView transfersNum;

    @NonNull
    public final TextView tvTransfersProjectName;

    /**
     * The tvTransfersProjectName view under the name some callers read it by.
     */
    @NonNull
    public final TextView transfersProjectName;

    /**
     * Assigns references only; bind has already checked each one.
     */
    private WaitTransfersFirstBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consTransferInfo, @NonNull AppCompatImageView imgRight,
            @NonNull RecyclerView rvTransfersUnit, @NonNull TextView tvTransfersNum,
            @NonNull TextView tvTransfersProjectName) {
        this.rootView = rootView;
        this.consTransferInfo = consTransferInfo;
        this.imgRight = imgRight;
        this.rvTransfersUnit = rvTransfersUnit;
        this.transfersUnitList = rvTransfersUnit;
        this.tvTransfersNum = tvTransfersNum;
        this.transfersNum = tvTransfersNum;
        this.tvTransfersProjectName = tvTransfersProjectName;
        this.transfersProjectName = tvTransfersProjectName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitTransfersFirstBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned view is the row root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_wait_transfers_first_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WaitTransfersFirstBinding bind(@NonNull View rootView) {
        // id keeps the last ID tried so the error path can name it.
        int id;
        missingId: {
            id = R.id.cons_transfer_info;
            ConstraintLayout consTransferInfo = rootView.findViewById(id);
            if (consTransferInfo == null) {
                break missingId;
            }

            id = R.id.img_right;
            // Expects an AppCompatImageView; a view of another class under img_right fails with
            // ClassCastException, not the missing-ID error.
            AppCompatImageView imgRight = rootView.findViewById(id);
            if (imgRight == null) {
                break missingId;
            }

            id = R.id.rv_transfers_unit;
            RecyclerView rvTransfersUnit = rootView.findViewById(id);
            if (rvTransfersUnit == null) {
                break missingId;
            }

            id = R.id.tv_transfers_num;
            TextView tvTransfersNum = rootView.findViewById(id);
            if (tvTransfersNum == null) {
                break missingId;
            }

            id = R.id.tv_transfers_project_name;
            TextView tvTransfersProjectName = rootView.findViewById(id);
            if (tvTransfersProjectName == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the row root is not a
            // ConstraintLayout.
            return new WaitTransfersFirstBinding((ConstraintLayout) rootView, consTransferInfo,
                    imgRight, rvTransfersUnit, tvTransfersNum, tvTransfersProjectName);
        }
        // Turns the missing numeric ID into its resource name; only the first absent ID is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
