/*
 * Exposes the views of a waiting-transfer row: five ...Detail text views for car header, car tail,
 * driver name, driver phone and transfers asset number, plus tvProjectAddress and a divider. bind
 * resolves twelve ids, each tv_* view followed by its tv_*_detail partner, then the address and
 * the divider. It throws a NullPointerException naming the first id it cannot find. The layout id
 * R.layout.item_middle_trnasfer_wait_layout is used as spelled, so renaming the layout file means
 * changing this reference too.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * A view binding class for the layout: {@code item_middle_trnasfer_wait_layout}
 */
public final class ItemMiddleTransferWaitLayoutBinding implements ViewBinding {
    /**
     * Row root returned by getRoot, filled by casting bind's argument to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvCarHeaderDetail;

    @NonNull
    public final AppCompatTextView tvCarTailDetail;

    @NonNull
    public final AppCompatTextView tvDriverNameDetail;

    @NonNull
    public final AppCompatTextView tvDriverPhoneDetail;

    /**
     * Declared as TextView rather than AppCompatTextView like its neighbours, so any TextView
     * subclass under R.id.tv_project_address satisfies the lookup.
     */
    @NonNull
    public final TextView tvProjectAddress;

    @NonNull
    public final AppCompatTextView tvTransfersAssetNumberDetail;

    /**
     * Divider under R.id.unit_line_1, typed as plain View so its class is not constrained.
     */
    @NonNull
    public final View unitLine1;

    /**
     * Receives every looked-up view in the order bind finds them. Only the root, the five Detail
     * views, the address and the divider are assigned to fields.
     */
    private ItemMiddleTransferWaitLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvCarHeader, @NonNull AppCompatTextView tvCarHeaderDetail,
            @NonNull AppCompatTextView tvCarTail, @NonNull AppCompatTextView tvCarTailDetail,
            @NonNull AppCompatTextView tvDriverName, @NonNull AppCompatTextView tvDriverNameDetail,
            @NonNull AppCompatTextView tvDriverPhone,
            @NonNull AppCompatTextView tvDriverPhoneDetail, @NonNull TextView tvProjectAddress,
            @NonNull AppCompatTextView tvTransfersAssetNumber,
            @NonNull AppCompatTextView tvTransfersAssetNumberDetail, @NonNull View unitLine1) {
        this.rootView = rootView;
        this.tvCarHeaderDetail = tvCarHeaderDetail;
        this.tvCarTailDetail = tvCarTailDetail;
        this.tvDriverNameDetail = tvDriverNameDetail;
        this.tvDriverPhoneDetail = tvDriverPhoneDetail;
        this.tvProjectAddress = tvProjectAddress;
        this.tvTransfersAssetNumberDetail = tvTransfersAssetNumberDetail;
        this.unitLine1 = unitLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with attachToRoot false and then calling addView gives the same attached result as
     * inflating attached, while letting bind run on the row root itself. A null parent is allowed
     * only when attachToParent is false.
     */
    @NonNull
    public static ItemMiddleTransferWaitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_middle_trnasfer_wait_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each pair is checked label first, then detail. For example, if tv_driver_phone is present
     * but tv_driver_phone_detail is absent, the first six lookups and tv_driver_phone succeed, and
     * tv_driver_phone_detail is reported.
     */
    @NonNull
    public static ItemMiddleTransferWaitLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tv_car_header;
            AppCompatTextView tvCarHeader = rootView.findViewById(id);
            if (tvCarHeader == null) {
                break missingId;
            }

            id = R.id.tv_car_header_detail;
            AppCompatTextView tvCarHeaderDetail = rootView.findViewById(id);
            if (tvCarHeaderDetail == null) {
                break missingId;
            }

            id = R.id.tv_car_tail;
            AppCompatTextView tvCarTail = rootView.findViewById(id);
            if (tvCarTail == null) {
                break missingId;
            }

            id = R.id.tv_car_tail_detail;
            AppCompatTextView tvCarTailDetail = rootView.findViewById(id);
            if (tvCarTailDetail == null) {
                break missingId;
            }

            id = R.id.tv_driver_name;
            AppCompatTextView tvDriverName = rootView.findViewById(id);
            if (tvDriverName == null) {
                break missingId;
            }

            id = R.id.tv_driver_name_detail;
            AppCompatTextView tvDriverNameDetail = rootView.findViewById(id);
            if (tvDriverNameDetail == null) {
                break missingId;
            }

            id = R.id.tv_driver_phone;
            AppCompatTextView tvDriverPhone = rootView.findViewById(id);
            if (tvDriverPhone == null) {
                break missingId;
            }

            id = R.id.tv_driver_phone_detail;
            AppCompatTextView tvDriverPhoneDetail = rootView.findViewById(id);
            if (tvDriverPhoneDetail == null) {
                break missingId;
            }

            id = R.id.tv_project_address;
            TextView tvProjectAddress = rootView.findViewById(id);
            if (tvProjectAddress == null) {
                break missingId;
            }

            id = R.id.tv_transfers_asset_number;
            AppCompatTextView tvTransfersAssetNumber = rootView.findViewById(id);
            if (tvTransfersAssetNumber == null) {
                break missingId;
            }

            id = R.id.tv_transfers_asset_number_detail;
            AppCompatTextView tvTransfersAssetNumberDetail = rootView.findViewById(id);
            if (tvTransfersAssetNumberDetail == null) {
                break missingId;
            }

            id = R.id.unit_line_1;
            View unitLine1 = rootView.findViewById(id);
            if (unitLine1 == null) {
                break missingId;
            }

            // Reached only when all twelve views are non-null. Every argument must line up with
            // the constructor's parameter order, which mirrors the lookups above.
            return new ItemMiddleTransferWaitLayoutBinding((ConstraintLayout) rootView, tvCarHeader,
                    tvCarHeaderDetail, tvCarTail, tvCarTailDetail, tvDriverName, tvDriverNameDetail,
                    tvDriverPhone, tvDriverPhoneDetail, tvProjectAddress, tvTransfersAssetNumber,
                    tvTransfersAssetNumberDetail, unitLine1);
        }
        // Converts the failing int id into its resource name for the message. It runs only on the
        // failure path.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
