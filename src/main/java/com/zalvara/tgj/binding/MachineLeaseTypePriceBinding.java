/*
 * Binds the row layout item_machine_lease_type_price_layout, which has two TextViews under a
 * LinearLayout root. inflate creates the row without attaching it and passes it to bind. bind
 * casts the root first, then requires tv_lease_type and tv_lease_type_price, and throws a
 * NullPointerException naming the first one absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * @Description 区分类型租赁价格
 */
public final class MachineLeaseTypePriceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView leaseType;

    @NonNull
    public final TextView leaseTypePrice;

    /**
     * Assigns references only; bind has already confirmed both TextViews exist.
     */
    private MachineLeaseTypePriceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout rootLayout, @NonNull TextView leaseType,
            @NonNull TextView leaseTypePrice) {
        this.rootView = rootView;
        this.leaseType = leaseType;
        this.leaseTypePrice = leaseTypePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MachineLeaseTypePriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned view is the row root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_machine_lease_type_price_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MachineLeaseTypePriceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast comes before any assignment to id. This is allowed because every break
            // below follows an assignment, so id is always set when the error path runs.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // The leaseType field is filled from tv_lease_type, and leaseTypePrice from
            // tv_lease_type_price.
            id = R.id.tv_lease_type;
            TextView leaseType = rootView.findViewById(id);
            if (leaseType == null) {
                break missingId;
            }

            id = R.id.tv_lease_type_price;
            TextView leaseTypePrice = rootView.findViewById(id);
            if (leaseTypePrice == null) {
                break missingId;
            }

            // The root is passed for both the root and rootLayout parameters, so getRoot returns
            // the view bind received.
            return new MachineLeaseTypePriceBinding(rootLayout, rootLayout, leaseType,
                    leaseTypePrice);
        }
        // Turns the missing numeric ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
