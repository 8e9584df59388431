/*
 * Exposes the views of a machine row in a demand tender list: a machine type text view, a divider,
 * and five value views named ...Info for lease type, number, standard, expected period and
 * expected excluding-tax price. bind requires twelve ids to resolve, including the tv_* view
 * paired with each tv_*_info view. Only the divider, tvMachineType and the Info views are kept as
 * public fields. Each call to inflate or bind ends with either a fully populated binding or a
 * NullPointerException naming the first absent id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * A view binding class for the layout: {@code item_demand_tender_machine_layout}
 */
public final class ItemDemandTenderMachineLayoutBinding implements ViewBinding {
    /**
     * Row root returned by getRoot. bind casts its argument to ConstraintLayout, so any other root
     * class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Divider found by R.id.create_transfer_view_line_1. Typed as plain View, so any view class
     * under that id is accepted.
     */
    @NonNull
    public final View createTransferViewLine1;

    @NonNull
    public final AppCompatTextView tvExpectedExcludingTaxPriceInfo;

    @NonNull
    public final AppCompatTextView tvExpectedPeriodInfo;

    @NonNull
    public final AppCompatTextView tvLeaseTypeInfo;

    /**
     * The only non-Info text view that is exposed; the other tv_* views are required by bind but
     * not stored.
     */
    @NonNull
    public final AppCompatTextView tvMachineType;

    @NonNull
    public final AppCompatTextView tvNumberInfo;

    @NonNull
    public final AppCompatTextView tvStandardInfo;

    /**
     * Receives all twelve views in bind's lookup order but assigns only the root, the divider and
     * the six text view fields declared above.
     */
    private ItemDemandTenderMachineLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View createTransferViewLine1,
            @NonNull AppCompatTextView tvExpectedExcludingTaxPrice,
            @NonNull AppCompatTextView tvExpectedExcludingTaxPriceInfo,
            @NonNull AppCompatTextView tvExpectedPeriod,
            @NonNull AppCompatTextView tvExpectedPeriodInfo, @NonNull AppCompatTextView tvLeaseType,
            @NonNull AppCompatTextView tvLeaseTypeInfo, @NonNull AppCompatTextView tvMachineType,
            @NonNull AppCompatTextView tvNumber, @NonNull AppCompatTextView tvNumberInfo,
            @NonNull AppCompatTextView tvStandard, @NonNull AppCompatTextView tvStandardInfo) {
        this.rootView = rootView;
        this.createTransferViewLine1 = createTransferViewLine1;
        this.tvExpectedExcludingTaxPriceInfo = tvExpectedExcludingTaxPriceInfo;
        this.tvExpectedPeriodInfo = tvExpectedPeriodInfo;
        this.tvLeaseTypeInfo = tvLeaseTypeInfo;
        this.tvMachineType = tvMachineType;
        this.tvNumberInfo = tvNumberInfo;
        this.tvStandardInfo = tvStandardInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is always false in the inflate call, so the parent contributes only layout
     * params. The root is attached by the explicit addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    @NonNull
    public static ItemDemandTenderMachineLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_demand_tender_machine_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks each tv_* view and then its tv_*_info partner, in a fixed order. For example, a row
     * layout lacking only tv_expected_period passes the first three lookups. It breaks out at the
     * fourth, and that id's name is reported.
     */
    @NonNull
    public static ItemDemandTenderMachineLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.create_transfer_view_line_1;
            View createTransferViewLine1 = rootView.findViewById(id);
            if (createTransferViewLine1 == null) {
                break missingId;
            }

            id = R.id.tv_expected_excluding_tax_price;
            AppCompatTextView tvExpectedExcludingTaxPrice = rootView.findViewById(id);
            if (tvExpectedExcludingTaxPrice == null) {
                break missingId;
            }

            id = R.id.tv_expected_excluding_tax_price_info;
            AppCompatTextView tvExpectedExcludingTaxPriceInfo = rootView.findViewById(id);
            if (tvExpectedExcludingTaxPriceInfo == null) {
                break missingId;
            }

            id = R.id.tv_expected_period;
            AppCompatTextView tvExpectedPeriod = rootView.findViewById(id);
            if (tvExpectedPeriod == null) {
                break missingId;
            }

            id = R.id.tv_expected_period_info;
            AppCompatTextView tvExpectedPeriodInfo = rootView.findViewById(id);
            if (tvExpectedPeriodInfo == null) {
                break missingId;
            }

            id = R.id.tv_lease_type;
            AppCompatTextView tvLeaseType = rootView.findViewById(id);
            if (tvLeaseType == null) {
                break missingId;
            }

            id = R.id.tv_lease_type_info;
            AppCompatTextView tvLeaseTypeInfo = rootView.findViewById(id);
            if (tvLeaseTypeInfo == null) {
                break missingId;
            }

            id = R.id.tv_machine_type;
            AppCompatTextView tvMachineType = rootView.findViewById(id);
            if (tvMachineType == null) {
                break missingId;
            }

            id = R.id.tv_number;
            AppCompatTextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_number_info;
            AppCompatTextView tvNumberInfo = rootView.findViewById(id);
            if (tvNumberInfo == null) {
                break missingId;
            }

            id = R.id.tv_standard;
            AppCompatTextView tvStandard = rootView.findViewById(id);
            if (tvStandard == null) {
                break missingId;
            }

            id = R.id.tv_standard_info;
            AppCompatTextView tvStandardInfo = rootView.findViewById(id);
            if (tvStandardInfo == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. The argument order must
            // match the constructor's parameter list.
            return new ItemDemandTenderMachineLayoutBinding((ConstraintLayout) rootView,
                    createTransferViewLine1, tvExpectedExcludingTaxPrice,
                    tvExpectedExcludingTaxPriceInfo, tvExpectedPeriod, tvExpectedPeriodInfo,
                    tvLeaseType, tvLeaseTypeInfo, tvMachineType, tvNumber, tvNumberInfo, tvStandard,
                    tvStandardInfo);
        }
        // The id still holds the last value assigned before the break, so the message names
        // exactly the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
