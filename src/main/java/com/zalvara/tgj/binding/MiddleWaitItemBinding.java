/*
 * Binds item_middle_wait_layout, a ConstraintLayout row built from a check box, edit fields,
 * linear layouts and text views. inflate creates the row and passes it to bind. bind looks up
 * every required child by id in a fixed order and builds the binding only after all are found; the
 * first id not found stops the search and names the exception. Fields are final and set once in
 * the private constructor, so a binding always refers to the views of the single row it was built
 * from.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.ClearEditText;

/**
 * item_middle_wait_layout 的视图绑定
 */
public final class MiddleWaitItemBinding implements ViewBinding {
    /**
     * The same view bind received, cast to ConstraintLayout; getRoot returns this instance, not a
     * copy.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatCheckBox checkState;

    /**
     * ClearEditText is a project view class; the generic findViewById result is cast to it, so the
     * view at ed_remark_detail must be that class or a subclass.
     */
    @NonNull
    public final ClearEditText edRemarkDetail;

    @NonNull
    public final View lineDivision;

    @NonNull
    public final LinearLayout llAdd;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llSub;

    @NonNull
    public final TextView tvAssetName;

    @NonNull
    public final TextView tvAssetState;

    @NonNull
    public final TextView tvAssetType;

    @NonNull
    public final TextView tvChangeMachineDetail;

    /**
     * Declared as EditText although its id starts with tv_, so the layout must put an EditText or
     * subclass at tv_num_detail; any other widget makes the assignment in bind throw
     * ClassCastException.
     */
    @NonNull
    public final EditText tvNumDetail;

    @NonNull
    public final AppCompatEditText tvRemarkDetail;

    @NonNull
    public final TextView tvStatusChangeDetail;

    /**
     * Parameters arrive in the same order bind looks the views up. Many neighbours share the type
     * TextView or LinearLayout, so swapping two arguments would still compile and wire the wrong
     * view.
     */
    private MiddleWaitItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatCheckBox checkState, @NonNull ClearEditText edRemarkDetail,
        @NonNull ImageView imgAdd, @NonNull ImageView imgSub, @NonNull View lineDivision,
        @NonNull LinearLayout llAdd, @NonNull LinearLayout llName, @NonNull LinearLayout llSub,
        @NonNull LinearLayout rlAssetNumOperationArea, @NonNull TextView tvAssetName,
        @NonNull TextView tvAssetState, @NonNull TextView tvAssetType,
        @NonNull TextView tvChangeMachine, @NonNull TextView tvChangeMachineDetail,
        @NonNull EditText tvNumDetail, @NonNull TextView tvNumber, @NonNull TextView tvRemark,
        @NonNull AppCompatEditText tvRemarkDetail, @NonNull TextView tvStatusChange,
        @NonNull TextView tvStatusChangeDetail, @NonNull TextView tvTransfersOut) {
        this.rootView = rootView;
        this.checkState = checkState;
        this.edRemarkDetail = edRemarkDetail;
        this.lineDivision = lineDivision;
        this.llAdd = llAdd;
        this.llName = llName;
        this.llSub = llSub;
        this.tvAssetName = tvAssetName;
        this.tvAssetState = tvAssetState;
        this.tvAssetType = tvAssetType;
        this.tvChangeMachineDetail = tvChangeMachineDetail;
        this.tvNumDetail = tvNumDetail;
        this.tvRemarkDetail = tvRemarkDetail;
        this.tvStatusChangeDetail = tvStatusChangeDetail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MiddleWaitItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here because attach is false; it is added below
        // on request, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_middle_wait_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MiddleWaitItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the exception below.
        int id;
        // Each step sets id before searching, so at a break id holds the view that failed. For
        // example, if check_state is found but ed_remark_detail is not, the message names
        // ed_remark_detail and no later id is searched.
        missingId: {
            id = R.id.check_state;
            // findViewById checks rootView and its descendants and returns the first match, so if
            // an id repeats inside the row only the first view found is bound.
            AppCompatCheckBox checkState = rootView.findViewById(id);
            if (checkState == null) {
                break missingId;
            }

            id = R.id.ed_remark_detail;
            ClearEditText edRemarkDetail = rootView.findViewById(id);
            if (edRemarkDetail == null) {
                break missingId;
            }

            // These lookups are required like the rest. The layout must keep img_add, img_sub and,
            // further down, rl_asset_num_operation_area, tv_change_machine, tv_number, tv_remark,
            // tv_status_change and tv_transfers_out, or bind throws.
            id = R.id.img_add;
            ImageView imgAdd = rootView.findViewById(id);
            if (imgAdd == null) {
                break missingId;
            }

            id = R.id.img_sub;
            ImageView imgSub = rootView.findViewById(id);
            if (imgSub == null) {
                break missingId;
            }

            id = R.id.line_division;
            View lineDivision = rootView.findViewById(id);
            if (lineDivision == null) {
                break missingId;
            }

            id = R.id.ll_add;
            LinearLayout llAdd = rootView.findViewById(id);
            if (llAdd == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = rootView.findViewById(id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.ll_sub;
            LinearLayout llSub = rootView.findViewById(id);
            if (llSub == null) {
                break missingId;
            }

            id = R.id.rl_asset_num_operation_area;
            LinearLayout rlAssetNumOperationArea = rootView.findViewById(id);
            if (rlAssetNumOperationArea == null) {
                break missingId;
            }

            id = R.id.tv_asset_name;
            TextView tvAssetName = rootView.findViewById(id);
            if (tvAssetName == null) {
                break missingId;
            }

            id = R.id.tv_asset_state;
            TextView tvAssetState = rootView.findViewById(id);
            if (tvAssetState == null) {
                break missingId;
            }

            id = R.id.tv_asset_type;
            TextView tvAssetType = rootView.findViewById(id);
            if (tvAssetType == null) {
                break missingId;
            }

            id = R.id.tv_change_machine;
            TextView tvChangeMachine = rootView.findViewById(id);
            if (tvChangeMachine == null) {
                break missingId;
            }

            id = R.id.tv_change_machine_detail;
            TextView tvChangeMachineDetail = rootView.findViewById(id);
            if (tvChangeMachineDetail == null) {
                break missingId;
            }

            id = R.id.tv_num_detail;
            EditText tvNumDetail = rootView.findViewById(id);
            if (tvNumDetail == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_remark;
            TextView tvRemark = rootView.findViewById(id);
            if (tvRemark == null) {
                break missingId;
            }

            id = R.id.tv_remark_detail;
            AppCompatEditText tvRemarkDetail = rootView.findViewById(id);
            if (tvRemarkDetail == null) {
                break missingId;
            }

            id = R.id.tv_status_change;
            TextView tvStatusChange = rootView.findViewById(id);
            if (tvStatusChange == null) {
                break missingId;
            }

            id = R.id.tv_status_change_detail;
            TextView tvStatusChangeDetail = rootView.findViewById(id);
            if (tvStatusChangeDetail == null) {
                break missingId;
            }

            id = R.id.tv_transfers_out;
            TextView tvTransfersOut = rootView.findViewById(id);
            if (tvTransfersOut == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout. Binding any other view,
            // such as a child of the row, throws ClassCastException here, after all the lookups
            // have succeeded.
            return new MiddleWaitItemBinding((ConstraintLayout) rootView, checkState, edRemarkDetail,
                imgAdd, imgSub, lineDivision, llAdd, llName, llSub, rlAssetNumOperationArea,
                tvAssetName, tvAssetState, tvAssetType, tvChangeMachine, tvChangeMachineDetail,
                tvNumDetail, tvNumber, tvRemark, tvRemarkDetail, tvStatusChange,
                tvStatusChangeDetail, tvTransfersOut);
        }
        // Control reaches this point only through a break, since the block ends in a return.
        // getResourceName turns the numeric id into its package:id/name form, e.g. ending in
        // id/tv_asset_type, so the message names the layout entry rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
