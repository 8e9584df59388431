/*
 * Wraps the item_transport_supplier_list_layout layout in typed fields for one supplier list
 * entry. inflate builds the layout and passes its root to bind. bind resolves sixteen views by id
 * in a fixed order and stops at the first one that is absent. On success it hands them all to the
 * private constructor, which keeps the root plus the line view and the text views a caller fills
 * in. When a lookup fails, bind throws with that view's resource name.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemTransportSupplierListBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the passed view to ConstraintLayout, so the layout's root
     * element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView contacts;

    @NonNull
    public final View lineTransportSupplier;

    /**
     * The public TextView fields are assigned once in the constructor and never change, so an
     * adapter can cache this binding per item view.
     */
    @NonNull
    public final TextView axisPlate;

    @NonNull
    public final TextView companyLocationDetail;

    /**
     * The companyLocationDetail view under the name some callers read it by.
     */
    @NonNull
    public final TextView companyLocation;

    @NonNull
    public final TextView contactsDetail;

    @NonNull
    public final TextView foot;

    @NonNull
    public final TextView invoicingTaxRateDetail;

    /**
     * The invoicingTaxRateDetail view under the name some callers read it by.
     */
    @NonNull
    public final TextView invoicingTaxRate;

    @NonNull
    public final TextView palletCar;

    @NonNull
    public final TextView supplierName;

    /**
     * Found in bind through the id tv_tv_contact_number_detail, so the layout must keep that exact
     * id for this field to bind.
     */
    @NonNull
    public final TextView contactNumberDetail;

    /**
     * The contactNumberDetail view under the name some callers read it by.
     */
    @NonNull
    public final TextView contactNumber;

    /**
     * Private; bind is the only caller and only passes non-null views.
     */
    private ItemTransportSupplierListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout carInfo, @NonNull ConstraintLayout constraintSupplierInfo,
            @NonNull View lineTransportSupplier, @NonNull TextView axisPlate,
            @NonNull TextView companyLocation, @NonNull TextView companyLocationDetail,
            @NonNull TextView contactNumber, @NonNull TextView contacts,
            @NonNull TextView contactsDetail, @NonNull TextView foot,
            @NonNull TextView invoicingTaxRate, @NonNull TextView invoicingTaxRateDetail,
            @NonNull TextView palletCar, @NonNull TextView supplierName,
            @NonNull TextView contactNumberDetail) {
        this.rootView = rootView;
        this.contacts = contacts;
        this.lineTransportSupplier = lineTransportSupplier;
        this.axisPlate = axisPlate;
        this.companyLocationDetail = companyLocationDetail;
        this.companyLocation = companyLocationDetail;
        this.contactsDetail = contactsDetail;
        this.foot = foot;
        this.invoicingTaxRateDetail = invoicingTaxRateDetail;
        this.invoicingTaxRate = invoicingTaxRateDetail;
        this.palletCar = palletCar;
        this.supplierName = supplierName;
        this.contactNumberDetail = contactNumberDetail;
        this.contactNumber = contactNumberDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransportSupplierListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps inflate returning the layout's own root while parent still supplies its
        // layout params; attaching here would make the inflater return parent instead.
        View root = inflater.inflate(R.layout.item_transport_supplier_list_layout, parent, false);
        // Attaching afterwards, only on request, keeps the inflated root as the value handed to
        // bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransportSupplierListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            ConstraintLayout carInfo;
            // Lookups run in this order, so if both car_info and tv_foot are missing, the error
            // reports car_info.
            id = R.id.car_info;
            // The local's declared type fixes the cast, so a layout element of another class fails
            // here with a ClassCastException, not with the missing-view error.
            carInfo = rootView.findViewById(id);
            if (carInfo == null) {
                break missingId;
            }

            ConstraintLayout constraintSupplierInfo;
            id = R.id.constraint_supplier_info;
            constraintSupplierInfo = rootView.findViewById(id);
            if (constraintSupplierInfo == null) {
                break missingId;
            }

            View lineTransportSupplier;
            id = R.id.line_transport_supplier;
            lineTransportSupplier = rootView.findViewById(id);
            if (lineTransportSupplier == null) {
                break missingId;
            }

            TextView axisPlate;
            id = R.id.tv_axis_plate;
            axisPlate = rootView.findViewById(id);
            if (axisPlate == null) {
                break missingId;
            }

            TextView companyLocation;
            id = R.id.tv_company_location;
            companyLocation = rootView.findViewById(id);
            if (companyLocation == null) {
                break missingId;
            }

            TextView companyLocationDetail;
            id = R.id.tv_company_location_detail;
            companyLocationDetail = rootView.findViewById(id);
            if (companyLocationDetail == null) {
                break missingId;
            }

            TextView contactNumber;
            id = R.id.tv_contact_number;
            contactNumber = rootView.findViewById(id);
            if (contactNumber == null) {
                break missingId;
            }

            TextView contacts;
            id = R.id.tv_contacts;
            contacts = rootView.findViewById(id);
            if (contacts == null) {
                break missingId;
            }

            TextView contactsDetail;
            id = R.id.tv_contacts_detail;
            contactsDetail = rootView.findViewById(id);
            if (contactsDetail == null) {
                break missingId;
            }

            TextView foot;
            id = R.id.tv_foot;
            foot = rootView.findViewById(id);
            if (foot == null) {
                break missingId;
            }

            TextView invoicingTaxRate;
            id = R.id.tv_invoicing_tax_rate;
            invoicingTaxRate = rootView.findViewById(id);
            if (invoicingTaxRate == null) {
                break missingId;
            }

            TextView invoicingTaxRateDetail;
            id = R.id.tv_invoicing_tax_rate_detail;
            invoicingTaxRateDetail = rootView.findViewById(id);
            if (invoicingTaxRateDetail == null) {
                break missingId;
            }

            TextView palletCar;
            id = R.id.tv_pallet_car;
            palletCar = rootView.findViewById(id);
            if (palletCar == null) {
                break missingId;
            }

            TextView supplierName;
            id = R.id.tv_supplier_name;
            supplierName = rootView.findViewById(id);
            if (supplierName == null) {
                break missingId;
            }

            TextView contactNumberDetail;
            // This is the last lookup; reaching the constructor call below means all earlier ones
            // succeeded.
            id = R.id.tv_tv_contact_number_detail;
            contactNumberDetail = rootView.findViewById(id);
            if (contactNumberDetail == null) {
                break missingId;
            }

            // The cast throws if the root passed in is not a ConstraintLayout.
            return new ItemTransportSupplierListBinding((ConstraintLayout) rootView, carInfo,
                    constraintSupplierInfo, lineTransportSupplier, axisPlate, companyLocation,
                    companyLocationDetail, contactNumber, contacts, contactsDetail, foot,
                    invoicingTaxRate, invoicingTaxRateDetail, palletCar, supplierName,
                    contactNumberDetail);
        }
        // id holds the last id tried, which is the one that failed, because each failed check
        // breaks out right after assigning it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
