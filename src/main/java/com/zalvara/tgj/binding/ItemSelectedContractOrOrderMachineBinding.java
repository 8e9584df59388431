/*
 * Binds the machine row shown for a selected contract or order. bind validates sixteen child ids,
 * covering a clickable ConstraintLayout region, a machine icon, type, count, price, tax and cost
 * text views and a divider line. Of these, only lineMachineInfoTop is kept as a public field
 * besides the private root. inflate builds R.layout.item_selected_contract_or_order_machine and
 * delegates to bind. bind returns a binding only when every id resolves, and otherwise throws a
 * NullPointerException naming the first id absent in its lookup order.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * A view binding class for the layout: {@code item_selected_contract_or_order_machine}
 */
public final class ItemSelectedContractOrOrderMachineBinding implements ViewBinding {
    /**
     * Row root returned by getRoot. bind casts its argument to ConstraintLayout to fill it, so a
     * root of any other class throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The one child view exposed by this binding; callers reach every other row view through
     * getRoot.
     */
    @NonNull
    public final View lineMachineInfoTop;

    /**
     * Takes all sixteen looked-up children plus the root in bind's order, but assigns only
     * rootView and lineMachineInfoTop.
     */
    private ItemSelectedContractOrOrderMachineBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout consTopClickRegion,
            @NonNull AppCompatImageView imgMachineIcon, @NonNull View lineMachineInfoTop,
            @NonNull TextView tvLeaseDeviceType, @NonNull TextView tvLeaseType,
            @NonNull AppCompatTextView tvMachineCount, @NonNull AppCompatTextView tvMachineCountInfo,
            @NonNull AppCompatTextView tvMachineEstimateIncludingTaxTotal,
            @NonNull AppCompatTextView tvMachineEstimateIncludingTaxTotalInfo,
            @NonNull AppCompatTextView tvMachineNumber, @NonNull AppCompatTextView tvMachineOtherCost,
            @NonNull AppCompatTextView tvMachineOtherCostInfo,
            @NonNull AppCompatTextView tvMachinePrice, @NonNull AppCompatTextView tvMachineRentDate,
            @NonNull AppCompatTextView tvMachineTaxRate,
            @NonNull AppCompatTextView tvMachineTaxRateInfo) {
        this.rootView = rootView;
        this.lineMachineInfoTop = lineMachineInfoTop;
    }

    /**
     * Narrows the ViewBinding return type so callers get the ConstraintLayout without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent, when given, only provides layout params, because attachToRoot is false.
     * attachToParent true then calls addView on it, so the parent must be non-null in that case.
     */
    @NonNull
    public static ItemSelectedContractOrOrderMachineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_selected_contract_or_order_machine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups run in the order listed, starting with cons_top_click_region and ending with
     * tv_machine_tax_rate_info. If several ids are absent, only the earliest in that order is
     * reported.
     */
    @NonNull
    public static ItemSelectedContractOrOrderMachineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.cons_top_click_region;
            // The nested ConstraintLayout must be found here too. The type check at assignment
            // throws ClassCastException if that id belongs to a different view class.
            ConstraintLayout consTopClickRegion = rootView.findViewById(id);
            if (consTopClickRegion == null) {
                break missingId;
            }

            id = R.id.img_machine_icon;
            AppCompatImageView imgMachineIcon = rootView.findViewById(id);
            if (imgMachineIcon == null) {
                break missingId;
            }

            id = R.id.line_machine_info_top;
            // Found as a plain View, so any view class under R.id.line_machine_info_top is
            // accepted. This is the value later stored in lineMachineInfoTop.
            View lineMachineInfoTop = rootView.findViewById(id);
            if (lineMachineInfoTop == null) {
                break missingId;
            }

            id = R.id.tv_lease_device_type;
            // tv_lease_device_type and tv_lease_type are declared as TextView while the remaining
            // text lookups are AppCompatTextView, so only these two accept any TextView subclass.
            TextView tvLeaseDeviceType = rootView.findViewById(id);
            if (tvLeaseDeviceType == null) {
                break missingId;
            }

            id = R.id.tv_lease_type;
            TextView tvLeaseType = rootView.findViewById(id);
            if (tvLeaseType == null) {
                break missingId;
            }

            id = R.id.tv_machine_count;
            AppCompatTextView tvMachineCount = rootView.findViewById(id);
            if (tvMachineCount == null) {
                break missingId;
            }

            id = R.id.tv_machine_count_info;
            AppCompatTextView tvMachineCountInfo = rootView.findViewById(id);
            if (tvMachineCountInfo == null) {
                break missingId;
            }

            id = R.id.tv_machine_estimate_including_tax_total;
            AppCompatTextView tvMachineEstimateIncludingTaxTotal = rootView.findViewById(id);
            if (tvMachineEstimateIncludingTaxTotal == null) {
                break missingId;
            }

            id = R.id.tv_machine_estimate_including_tax_total_info;
            AppCompatTextView tvMachineEstimateIncludingTaxTotalInfo = rootView.findViewById(id);
            if (tvMachineEstimateIncludingTaxTotalInfo == null) {
                break missingId;
            }

            id = R.id.tv_machine_number;
            AppCompatTextView tvMachineNumber = rootView.findViewById(id);
            if (tvMachineNumber == null) {
                break missingId;
            }

            id = R.id.tv_machine_other_cost;
            AppCompatTextView tvMachineOtherCost = rootView.findViewById(id);
            if (tvMachineOtherCost == null) {
                break missingId;
            }

            id = R.id.tv_machine_other_cost_info;
            AppCompatTextView tvMachineOtherCostInfo = rootView.findViewById(id);
            if (tvMachineOtherCostInfo == null) {
                break missingId;
            }

            id = R.id.tv_machine_price;
            AppCompatTextView tvMachinePrice = rootView.findViewById(id);
            if (tvMachinePrice == null) {
                break missingId;
            }

            id = R.id.tv_machine_rent_date;
            AppCompatTextView tvMachineRentDate = rootView.findViewById(id);
            if (tvMachineRentDate == null) {
                break missingId;
            }

            id = R.id.tv_machine_tax_rate;
            AppCompatTextView tvMachineTaxRate = rootView.findViewById(id);
            if (tvMachineTaxRate == null) {
                break missingId;
            }

            id = R.id.tv_machine_tax_rate_info;
            AppCompatTextView tvMachineTaxRateInfo = rootView.findViewById(id);
            if (tvMachineTaxRateInfo == null) {
                break missingId;
            }

            // Reached only when every one of the sixteen lookups returned non-null. The arguments
            // must keep the constructor's parameter order.
            return new ItemSelectedContractOrOrderMachineBinding((ConstraintLayout) rootView,
                    consTopClickRegion, imgMachineIcon, lineMachineInfoTop, tvLeaseDeviceType,
                    tvLeaseType, tvMachineCount, tvMachineCountInfo,
                    tvMachineEstimateIncludingTaxTotal, tvMachineEstimateIncludingTaxTotalInfo,
                    tvMachineNumber, tvMachineOtherCost, tvMachineOtherCostInfo, tvMachinePrice,
                    tvMachineRentDate, tvMachineTaxRate, tvMachineTaxRateInfo);
        }
        // id still holds the value set just before the failing lookup, so getResourceName reports
        // exactly that view's full resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
