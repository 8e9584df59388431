/*
 * Exposes the views of one "my demand" list row: a divider, the demand type, the lease demand and
 * its number, the registration end time and the tender unit value. bind checks eight ids in
 * sequence and builds the binding only when every one resolves. Otherwise it throws with the
 * resource name of the first missing id. inflate produces the row detached, attaches it only if
 * asked, and reuses bind so inflated and existing trees get identical validation.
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

/**
 * 我的需求item的布局
 * this is generated from res/layout/item_my_demand_layout.xml
 */
public final class MyDemandItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View demandLine;

    @NonNull
    public final TextView tvDemandType;

    @NonNull
    public final TextView tvLeaseDemand;

    @NonNull
    public final TextView tvLeaseDemandNumber;

    @NonNull
    public final TextView tvRegisterEndTime;

    @NonNull
    public final TextView tvRegisterEndTimeInfo;

    @NonNull
    public final TextView tvTenderUnitInfo;

    /**
     * Private and reached only from bind, after all eight views have been found. Each argument is
     * therefore non-null, though only some become fields.
     */
    private MyDemandItemBinding(@NonNull ConstraintLayout rootView, @NonNull View demandLine,
        @NonNull TextView tvDemandType, @NonNull TextView tvLeaseDemand, @NonNull TextView tvLeaseDemandNumber,
        @NonNull TextView tvRegisterEndTime, @NonNull TextView tvRegisterEndTimeInfo,
        @NonNull TextView tvTenderUnit, @NonNull TextView tvTenderUnitInfo) {
        this.rootView = rootView;
        this.demandLine = demandLine;
        this.tvDemandType = tvDemandType;
        this.tvLeaseDemand = tvLeaseDemand;
        this.tvLeaseDemandNumber = tvLeaseDemandNumber;
        this.tvRegisterEndTime = tvRegisterEndTime;
        this.tvRegisterEndTimeInfo = tvRegisterEndTimeInfo;
        this.tvTenderUnitInfo = tvTenderUnitInfo;
    }

    @NonNull
    public static MyDemandItemBinding bind(@NonNull View rootView) {
        // Holds whichever id is being looked up, so the exception reports the exact view that
        // broke the chain. For example, with tv_register_end_time_info absent, viewId is that id
        // when control reaches the throw. The remaining tender-unit lookups never run.
        int viewId;
        viewId = R.id.demand_line;
        View demandLine = rootView.findViewById(R.id.demand_line);
        if (demandLine != null) {
            viewId = R.id.tv_demand_type;
            TextView tvDemandType = rootView.findViewById(R.id.tv_demand_type);
            if (tvDemandType != null) {
                viewId = R.id.tv_lease_demand;
                TextView tvLeaseDemand = rootView.findViewById(R.id.tv_lease_demand);
                if (tvLeaseDemand != null) {
                    viewId = R.id.tv_lease_demand_number;
                    TextView tvLeaseDemandNumber = rootView.findViewById(R.id.tv_lease_demand_number);
                    if (tvLeaseDemandNumber != null) {
                        viewId = R.id.tv_register_end_time;
                        TextView tvRegisterEndTime = rootView.findViewById(R.id.tv_register_end_time);
                        if (tvRegisterEndTime != null) {
                            viewId = R.id.tv_register_end_time_info;
                            TextView tvRegisterEndTimeInfo = rootView.findViewById(R.id.tv_register_end_time_info);
                            if (tvRegisterEndTimeInfo != null) {
                                viewId = R.id.tv_tender_unit;
                                TextView tvTenderUnit = rootView.findViewById(R.id.tv_tender_unit);
                                // tv_tender_unit is required even though only the info view is
                                // kept as a field. A layout without it makes bind fail.
                                if (tvTenderUnit != null) {
                                    viewId = R.id.tv_tender_unit_info;
                                    TextView tvTenderUnitInfo = rootView.findViewById(R.id.tv_tender_unit_info);
                                    if (tvTenderUnitInfo != null) {
                                        // The row root must be a ConstraintLayout. Otherwise the
                                        // cast throws ClassCastException once every lookup has
                                        // passed.
                                        return new MyDemandItemBinding((ConstraintLayout) rootView, demandLine, tvDemandType, tvLeaseDemand, tvLeaseDemandNumber, tvRegisterEndTime, tvRegisterEndTimeInfo, tvTenderUnit, tvTenderUnitInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a failed lookup leads here. getResourceName supplies the package:type/name form
        // used in the message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MyDemandItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // false keeps the inflater from attaching while still using root for layout parameters.
        // Attaching afterwards only when attachToRoot is true means a null root works only with
        // attachToRoot false.
        View rootView = inflater.inflate(R.layout.item_my_demand_layout, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
