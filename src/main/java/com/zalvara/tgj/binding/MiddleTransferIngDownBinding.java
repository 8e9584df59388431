/*
 * Binds the item_middle_trnasfer_ing_down_layout row, giving typed access to its title block,
 * divider lines and many label and detail text views. inflate creates the tree and passes its root
 * to bind. bind checks twenty child IDs in a fixed order and throws on the first one that is
 * absent; otherwise it passes all of them to the private constructor, which stores the ones
 * callers reach through fields. Every reference is final and set once, so a binding stays tied to
 * the single row view it was built from.
 */
package com.zalvara.tgj.binding;

import android.widget.EditText;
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

public final class MiddleTransferIngDownBinding implements ViewBinding {
    /**
     * The view given to bind, cast to ConstraintLayout there; getRoot returns this same object, so
     * the row root must be a ConstraintLayout or bind throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Bound from R.id.tv_car_header_detail; the other Detail fields follow the same pattern, each
     * taking its ID without the tv_ prefix.
     */
    @NonNull
    public final AppCompatTextView carHeaderDetail;

    @NonNull
    public final AppCompatTextView carHeader;
    @NonNull
    public final AppCompatTextView carTailDetail;

    @NonNull
    public final AppCompatTextView carTail;
    @NonNull
    public final AppCompatTextView driverNameDetail;

    @NonNull
    public final AppCompatTextView driverName;
    @NonNull
    public final AppCompatTextView driverPhone;

    @NonNull
    public final AppCompatTextView driverPhoneDetail;
    @NonNull
    public final AppCompatTextView loadingCarTime;
    @NonNull
    public final AppCompatTextView loadingCarTimeDetail;
    /**
     * Declared as a plain TextView, unlike its AppCompatTextView neighbours, because bind casts
     * tv_project_address to TextView, so any TextView subclass with that ID is accepted.
     */
    @NonNull
    public final TextView projectAddress;
    @NonNull
    public final AppCompatTextView receiverTime;
    @NonNull
    public final AppCompatTextView receiverTimeDetail;
    @NonNull
    public final AppCompatTextView trainNumber;
    @NonNull
    public final AppCompatTextView trainStatus;
    @NonNull
    public final AppCompatTextView transfersAssetNumberDetail;

    /**
     * Filled from R.id.create_transfer_view_line_1 and typed as View, so any widget with that ID
     * passes.
     */
    @NonNull
    public final View transferViewLine1;
    /**
     * Filled from R.id.cons_title_layout, which must be a ConstraintLayout for the cast in bind.
     */
    @NonNull
    public final ConstraintLayout titleLayout;
    /**
     * Filled from R.id.unit_line_1, the last view bind checks.
     */
    @NonNull
    public final View unitLine1;

    /**
     * Parameters are positional and many share the type AppCompatTextView, so the argument order
     * in bind must match this list exactly; swapping two text views would still compile and would
     * wire the wrong widgets to the fields.
     */
    private MiddleTransferIngDownBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout titleLayout,
                                         @NonNull View transferViewLine1,
                                         @NonNull AppCompatTextView carHeader,
                                         @NonNull AppCompatTextView carHeaderDetail,
                                         @NonNull AppCompatTextView carTail,
                                         @NonNull AppCompatTextView carTailDetail,
                                         @NonNull AppCompatTextView driverName,
                                         @NonNull AppCompatTextView driverNameDetail,
                                         @NonNull AppCompatTextView driverPhone,
                                         @NonNull AppCompatTextView driverPhoneDetail,
                                         @NonNull AppCompatTextView loadingCarTime,
                                         @NonNull AppCompatTextView loadingCarTimeDetail,
                                         @NonNull TextView projectAddress,
                                         @NonNull AppCompatTextView receiverTime,
                                         @NonNull AppCompatTextView receiverTimeDetail,
                                         @NonNull AppCompatTextView trainNumber,
                                         @NonNull AppCompatTextView trainStatus,
                                         @NonNull AppCompatTextView transfersAssetNumber,
                                         @NonNull AppCompatTextView transfersAssetNumberDetail,
                                         @NonNull View unitLine1) {
        // The assignments run in a different order from the parameter list, which has no effect
        // because each field takes its value from the matching named parameter.
        this.rootView = rootView;
        this.titleLayout = titleLayout;
        this.transferViewLine1 = transferViewLine1;
        this.carHeaderDetail = carHeaderDetail;
        this.carHeader = carHeader;
        this.carTailDetail = carTailDetail;
        this.carTail = carTail;
        this.driverNameDetail = driverNameDetail;
        this.driverName = driverName;
        this.projectAddress = projectAddress;
        this.driverPhone = driverPhone;
        this.driverPhoneDetail = driverPhoneDetail;
        this.loadingCarTime = loadingCarTime;
        this.loadingCarTimeDetail = loadingCarTimeDetail;
        this.receiverTime = receiverTime;
        this.receiverTimeDetail = receiverTimeDetail;
        this.trainNumber = trainNumber;
        this.trainStatus = trainStatus;
        this.transfersAssetNumberDetail = transfersAssetNumberDetail;
        this.unitLine1 = unitLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it; when
     * false, parent only supplies layout parameters during inflation.
     */
    @NonNull
    public static MiddleTransferIngDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false makes the inflater return the row's own root instead of parent, which is
        // what bind expects to cast and store.
        View root = inflater.inflate(R.layout.item_middle_trnasfer_ing_down_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown after the
        // row has already been added to parent.
        return bind(root);
    }

    /**
     * Returns a fully populated binding or throws; it never returns null or a partly filled
     * object.
     */
    @NonNull
    public static MiddleTransferIngDownBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets every failed null check fall through to one break and the shared
        // error path below, instead of repeating the throw in each branch.
        missingId:
        {
            // id is updated before every findViewById, so at the break it holds the first ID that
            // was not found, and later IDs are never searched.
            id = R.id.cons_title_layout;
            ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
            if (titleLayout != null) {
                id = R.id.create_transfer_view_line_1;
                View createTransferViewLine1 = rootView.findViewById(id);
                if (createTransferViewLine1 != null) {
                    id = R.id.tv_car_header;
                    AppCompatTextView tvCarHeader = (AppCompatTextView) rootView.findViewById(id);
                    if (tvCarHeader != null) {
                        id = R.id.tv_car_header_detail;
                        AppCompatTextView tvCarHeaderDetail = (AppCompatTextView) rootView.findViewById(id);
                        if (tvCarHeaderDetail != null) {
                            id = R.id.tv_car_tail;
                            AppCompatTextView tvCarTail = (AppCompatTextView) rootView.findViewById(id);
                            if (tvCarTail != null) {
                                id = R.id.tv_car_tail_detail;
                                AppCompatTextView tvCarTailDetail = (AppCompatTextView) rootView.findViewById(id);
                                if (tvCarTailDetail != null) {
                                    id = R.id.tv_driver_name;
                                    AppCompatTextView tvDriverName = (AppCompatTextView) rootView.findViewById(id);
                                    if (tvDriverName != null) {
                                        id = R.id.tv_driver_name_detail;
                                        AppCompatTextView tvDriverNameDetail = (AppCompatTextView) rootView.findViewById(id);
                                        if (tvDriverNameDetail != null) {
                                            id = R.id.tv_driver_phone;
                                            AppCompatTextView tvDriverPhone = (AppCompatTextView) rootView.findViewById(id);
                                            if (tvDriverPhone != null) {
                                                id = R.id.tv_driver_phone_detail;
                                                AppCompatTextView tvDriverPhoneDetail = (AppCompatTextView) rootView.findViewById(id);
                                                if (tvDriverPhoneDetail != null) {
                                                    id = R.id.tv_loading_car_time;
                                                    AppCompatTextView tvLoadingCarTime = (AppCompatTextView) rootView.findViewById(id);
                                                    if (tvLoadingCarTime != null) {
                                                        id = R.id.tv_loading_car_time_detail;
                                                        AppCompatTextView tvLoadingCarTimeDetail = (AppCompatTextView) rootView.findViewById(id);
                                                        if (tvLoadingCarTimeDetail != null) {
                                                            id = R.id.tv_project_address;
                                                            // Cast to TextView rather than AppCompatTextView,
                                                            // matching the type of the projectAddress field.
                                                            TextView tvProjectAddress = (TextView) rootView.findViewById(id);
                                                            if (tvProjectAddress != null) {
                                                                id = R.id.tv_receiver_time;
                                                                AppCompatTextView tvReceiverTime = (AppCompatTextView) rootView.findViewById(id);
                                                                if (tvReceiverTime != null) {
                                                                    id = R.id.tv_receiver_time_detail;
                                                                    AppCompatTextView tvReceiverTimeDetail = (AppCompatTextView) rootView.findViewById(id);
                                                                    if (tvReceiverTimeDetail != null) {
                                                                        id = R.id.tv_train_number;
                                                                        AppCompatTextView tvTrainNumber = (AppCompatTextView) rootView.findViewById(id);
                                                                        if (tvTrainNumber != null) {
                                                                            id = R.id.tv_train_status;
                                                                            AppCompatTextView tvTrainStatus = (AppCompatTextView) rootView.findViewById(id);
                                                                            if (tvTrainStatus != null) {
                                                                                id = R.id.tv_transfers_asset_number;
                                                                                AppCompatTextView tvTransfersAssetNumber = (AppCompatTextView) rootView.findViewById(id);
                                                                                if (tvTransfersAssetNumber != null) {
                                                                                    id = R.id.tv_transfers_asset_number_detail;
                                                                                    AppCompatTextView tvTransfersAssetNumberDetail = (AppCompatTextView) rootView.findViewById(id);
                                                                                    if (tvTransfersAssetNumberDetail != null) {
                                                                                        id = R.id.unit_line_1;
                                                                                        View unitLine1 = rootView.findViewById(id);
                                                                                        if (unitLine1 != null) {
                                                                                            // Arguments follow the constructor parameters one to
                                                                                            // one: tvCarHeaderDetail goes to carHeaderDetail,
                                                                                            // createTransferViewLine1 to transferViewLine1, and
                                                                                            // titleLayout to titleLayout.
                                                                                            return new MiddleTransferIngDownBinding((ConstraintLayout) rootView, titleLayout, createTransferViewLine1, tvCarHeader, tvCarHeaderDetail, tvCarTail, tvCarTailDetail, tvDriverName, tvDriverNameDetail, tvDriverPhone, tvDriverPhoneDetail, tvLoadingCarTime, tvLoadingCarTimeDetail, tvProjectAddress, tvReceiverTime, tvReceiverTimeDetail, tvTrainNumber, tvTrainStatus, tvTransfersAssetNumber, tvTransfersAssetNumberDetail, unitLine1);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some check fails, because the innermost success path returns
            // before this point.
            break missingId;
        }
        // Example: if tv_driver_phone is absent, the first eight lookups succeed, id is
        // R.id.tv_driver_phone, and getResourceName gives its package:id/tv_driver_phone form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown type is NullPointerException, so the message carrying the resource name is
        // what tells which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
