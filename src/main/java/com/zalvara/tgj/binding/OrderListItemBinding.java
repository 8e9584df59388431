/*
 * Holds the nine required child views of one order_list_inserver_or_done_item row as typed final
 * fields under a LinearLayout root. inflate and inflateAndAttach both build the tree from that
 * layout and pass it to bind. bind checks each child in a fixed order and either returns a new
 * binding or throws, naming the first absent id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the {@code order_list_inserver_or_done_item} layout.
 *
 * @see ViewBinding
 */
public final class OrderListItemBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout before it reaches this field, so the layout's top
     * element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only ImageView. The other eight fields are TextViews bound from tv_-prefixed ids, for
     * example childNumber from R.id.tv_child_number.
     */
    @NonNull
    public final ImageView machineImage;

    @NonNull
    public final TextView machineName;

    @NonNull
    public final TextView childNumber;

    @NonNull
    public final TextView childPrice;

    @NonNull
    public final TextView childStatus;

    @NonNull
    public final TextView leaseDeviceType1;

    @NonNull
    public final TextView leaseDeviceType2;

    @NonNull
    public final TextView leaseTerm;

    @NonNull
    public final TextView leaseType;

    private OrderListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView machineImage,
                                 @NonNull TextView machineName, @NonNull TextView childNumber,
                                 @NonNull TextView childPrice, @NonNull TextView childStatus,
                                 @NonNull TextView leaseDeviceType1,
                                 @NonNull TextView leaseDeviceType2, @NonNull TextView leaseTerm,
                                 @NonNull TextView leaseType) {
        this.rootView = rootView;
        this.machineImage = machineImage;
        this.machineName = machineName;
        this.childNumber = childNumber;
        this.childPrice = childPrice;
        this.childStatus = childStatus;
        this.leaseDeviceType1 = leaseDeviceType1;
        this.leaseDeviceType2 = leaseDeviceType2;
        this.leaseTerm = leaseTerm;
        this.leaseType = leaseType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflateAndAttach with no parent and no attach, so the root gets no
     * parent-derived layout parameters and the caller must add it to a parent.
     */
    @NonNull
    public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * When parent is given, it supplies layout parameters for the root. If attachToParent is true,
     * parent must be non-null, because parent.addView would otherwise throw a NullPointerException
     * before bind runs.
     */
    @NonNull
    public static OrderListItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the row root rather than parent, which
        // is what bind expects.
        View root = inflater.inflate(R.layout.order_list_inserver_or_done_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Same fail-fast lookup as in RentRightItemBinding: each id is recorded before its search, so
     * the break leaves the first missing one in id. A child of the wrong class fails earlier with
     * a ClassCastException.
     */
    @NonNull
    public static OrderListItemBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its
        // resource name.
        int id;
        missingId:
        {
            id = R.id.machine_image;
            ImageView machineImage = rootView.findViewById(R.id.machine_image);
            if (machineImage == null) {
                break missingId;
            }

            id = R.id.machine_name;
            TextView machineName = rootView.findViewById(R.id.machine_name);
            if (machineName == null) {
                break missingId;
            }

            id = R.id.tv_child_number;
            TextView childNumber = rootView.findViewById(R.id.tv_child_number);
            if (childNumber == null) {
                break missingId;
            }

            id = R.id.tv_child_price;
            TextView childPrice = rootView.findViewById(R.id.tv_child_price);
            if (childPrice == null) {
                break missingId;
            }

            id = R.id.tv_child_status;
            TextView childStatus = rootView.findViewById(R.id.tv_child_status);
            if (childStatus == null) {
                break missingId;
            }

            id = R.id.tv_lease_device_type_1;
            TextView leaseDeviceType1 = rootView.findViewById(R.id.tv_lease_device_type_1);
            if (leaseDeviceType1 == null) {
                break missingId;
            }

            id = R.id.tv_lease_device_type_2;
            TextView leaseDeviceType2 = rootView.findViewById(R.id.tv_lease_device_type_2);
            if (leaseDeviceType2 == null) {
                break missingId;
            }

            id = R.id.tv_lease_term;
            TextView leaseTerm = rootView.findViewById(R.id.tv_lease_term);
            if (leaseTerm == null) {
                break missingId;
            }

            id = R.id.tv_lease_type;
            TextView leaseType = rootView.findViewById(R.id.tv_lease_type);
            if (leaseType == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. All of them except
            // machineImage are TextViews, so a swap would still compile.
            return new OrderListItemBinding((LinearLayout) rootView, machineImage, machineName,
                    childNumber, childPrice, childStatus, leaseDeviceType1, leaseDeviceType2,
                    leaseTerm, leaseType);
        }
        // Converts the failing numeric id into its package:id/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
