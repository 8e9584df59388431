/*
 * Wraps the activity_project_ledger layout and exposes selected child views as typed fields, so
 * callers need no repeated lookups. Both inflate overloads create the view tree and then call
 * bind, which is also the entry point for a tree that already exists. bind finds each required
 * child by ID in a fixed order. If one is absent, it throws a NullPointerException naming the
 * first absent ID. The private constructor only stores references, so every field points into the
 * tree returned by getRoot.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * @Description 项目台账
 */
public final class ProjectLedgerBinding implements ViewBinding {
    /**
     * The root of the bound tree, which is the same object bind received, cast to
     * ConstraintLayout; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout layout1;

    @NonNull
    public final RelativeLayout layout2;

    @NonNull
    public final RelativeLayout rlContractStatus;

    @NonNull
    public final TextView textLabel1;

    @NonNull
    public final TextView textLabel2;

    @NonNull
    public final TextView tvSettleTotal;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View viewContractAndSettlementLag;

    @NonNull
    public final View viewContractLag;

    @NonNull
    public final View viewSettlementLag;

    /**
     * Assigns references only and performs no lookups or null checks, so it relies on bind having
     * already confirmed that every argument was found.
     */
    private ProjectLedgerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
            @NonNull ImageView imgBack, @NonNull RelativeLayout layout1,
            @NonNull RelativeLayout layout2, @NonNull ConstraintLayout main,
            @NonNull RelativeLayout rlContractStatus, @NonNull TextView textLabel1,
            @NonNull TextView textLabel2, @NonNull TextView tvContractAndSettlementLag,
            @NonNull TextView tvContractLag, @NonNull TextView tvSettleTotal,
            @NonNull TextView tvSettlementLag, @NonNull View view1, @NonNull View view2,
            @NonNull View viewContractAndSettlementLag, @NonNull View viewContractLag,
            @NonNull View viewSettlementLag) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.rlContractStatus = rlContractStatus;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.tvSettleTotal = tvSettleTotal;
        this.view1 = view1;
        this.view2 = view2;
        this.viewContractAndSettlementLag = viewContractAndSettlementLag;
        this.viewContractLag = viewContractLag;
        this.viewSettlementLag = viewSettlementLag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProjectLedgerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProjectLedgerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned view is the layout root
        // rather than the parent; when a parent is given, it still supplies layout params during
        // inflation.
        View root = inflater.inflate(R.layout.activity_project_ledger, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProjectLedgerBinding bind(@NonNull View rootView) {
        // id always holds the last ID tried, so after a break it names the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below; a
        // successful run always leaves through the return at its end.
        missingId: {
            id = R.id.content;
            FrameLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.layout_1;
            RelativeLayout layout1 = rootView.findViewById(id);
            if (layout1 == null) {
                break missingId;
            }

            id = R.id.layout_2;
            RelativeLayout layout2 = rootView.findViewById(id);
            if (layout2 == null) {
                break missingId;
            }

            // main is the root itself rather than a looked-up child; the cast throws
            // ClassCastException if the root is not a ConstraintLayout, which the missing-ID
            // message would not report.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.rl_contract_status;
            RelativeLayout rlContractStatus = rootView.findViewById(id);
            if (rlContractStatus == null) {
                break missingId;
            }

            id = R.id.text_label1;
            TextView textLabel1 = rootView.findViewById(id);
            if (textLabel1 == null) {
                break missingId;
            }

            id = R.id.text_label2;
            TextView textLabel2 = rootView.findViewById(id);
            if (textLabel2 == null) {
                break missingId;
            }

            // Every lookup here is required: a layout lacking any of these IDs makes bind throw,
            // whether or not a field keeps the view.
            id = R.id.tv_contract_and_settlement_lag;
            TextView tvContractAndSettlementLag = rootView.findViewById(id);
            if (tvContractAndSettlementLag == null) {
                break missingId;
            }

            id = R.id.tv_contract_lag;
            TextView tvContractLag = rootView.findViewById(id);
            if (tvContractLag == null) {
                break missingId;
            }

            id = R.id.tv_settle_total;
            TextView tvSettleTotal = rootView.findViewById(id);
            if (tvSettleTotal == null) {
                break missingId;
            }

            id = R.id.tv_settlement_lag;
            TextView tvSettlementLag = rootView.findViewById(id);
            if (tvSettlementLag == null) {
                break missingId;
            }

            id = R.id.view_1;
            View view1 = rootView.findViewById(id);
            if (view1 == null) {
                break missingId;
            }

            id = R.id.view_2;
            View view2 = rootView.findViewById(id);
            if (view2 == null) {
                break missingId;
            }

            id = R.id.view_contract_and_settlement_lag;
            View viewContractAndSettlementLag = rootView.findViewById(id);
            if (viewContractAndSettlementLag == null) {
                break missingId;
            }

            id = R.id.view_contract_lag;
            View viewContractLag = rootView.findViewById(id);
            if (viewContractLag == null) {
                break missingId;
            }

            id = R.id.view_settlement_lag;
            View viewSettlementLag = rootView.findViewById(id);
            if (viewSettlementLag == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded.
            return new ProjectLedgerBinding((ConstraintLayout) rootView, content, imgBack, layout1,
                    layout2, main, rlContractStatus, textLabel1, textLabel2,
                    tvContractAndSettlementLag, tvContractLag, tvSettleTotal, tvSettlementLag, view1,
                    view2, viewContractAndSettlementLag, viewContractLag, viewSettlementLag);
        }
        // Turns the numeric ID into its resource name for a readable message;
        // getResources().getResourceName throws Resources.NotFoundException if the ID has no name.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing ID is reported: if both img_back and layout_1 are absent, the
        // message names img_back, because it is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
