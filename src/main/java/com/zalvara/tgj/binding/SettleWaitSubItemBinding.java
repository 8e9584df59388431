/*
 * Binds a pending-settlement sub-item row that holds two dividers, an embedded RecyclerView and
 * text views for the machine alias, machine name, nameplate and order number. bind resolves ten
 * ids in a fixed order and stops at the first one that is absent. The throw reports that id by
 * resource name. inflate builds the row from item__settle_wait_sub_layout detached, optionally
 * adds it to the parent and then validates it through bind.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * 待结算子项item布局
 * this is generated from res/layout/item__settle_wait_sub_layout.xml
 */
public final class SettleWaitSubItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final View line;

    /**
     * A list nested inside this row. Its adapter and layout manager are not set here, so the code
     * that uses the row must supply them.
     */
    @NonNull
    public final RecyclerView rvOneMachineSettleMonad;

    @NonNull
    public final TextView tvMachineAliasInfo;

    /**
     * The tv_machine_alias view, where the adapter writes the machine's alias.
     */
    @NonNull
    public final TextView tvMachineAlias;

    @NonNull
    public final TextView tvMachineName;

    @NonNull
    public final TextView tvNameplateInfo;

    /**
     * The tv_nameplate view, where the adapter writes the child order's number.
     */
    @NonNull
    public final TextView tvNameplate;

    @NonNull
    public final TextView tvOrderNumInfo;

    /**
     * Private and called only from bind with ten verified non-null views. Only some of them are
     * stored as public fields.
     */
    private SettleWaitSubItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
        @NonNull View line, @NonNull RecyclerView rvOneMachineSettleMonad, @NonNull TextView tvMachineAlias,
        @NonNull TextView tvMachineAliasInfo, @NonNull TextView tvMachineName, @NonNull TextView tvNameplate,
        @NonNull TextView tvNameplateInfo, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderNumInfo) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.line = line;
        this.rvOneMachineSettleMonad = rvOneMachineSettleMonad;
        this.tvMachineAliasInfo = tvMachineAliasInfo;
        this.tvMachineAlias = tvMachineAlias;
        this.tvMachineName = tvMachineName;
        this.tvNameplateInfo = tvNameplateInfo;
        this.tvNameplate = tvNameplate;
        this.tvOrderNumInfo = tvOrderNumInfo;
    }

    @NonNull
    public static SettleWaitSubItemBinding bind(@NonNull View rootView) {
        // Records the id of each lookup before it runs. For example, if tv_nameplate_info is
        // missing, viewId equals it at the throw, and tv_order_num and tv_order_num_info are never
        // searched.
        int viewId;
        viewId = R.id.bottom_line;
        View bottomLine = rootView.findViewById(R.id.bottom_line);
        if (bottomLine != null) {
            viewId = R.id.line;
            View line = rootView.findViewById(R.id.line);
            if (line != null) {
                viewId = R.id.rv_one_machine_settle_monad;
                // The nested list is looked up in the row's own tree like any other child. Its
                // absence aborts binding just as a missing text view would.
                RecyclerView rvOneMachineSettleMonad = rootView.findViewById(R.id.rv_one_machine_settle_monad);
                if (rvOneMachineSettleMonad != null) {
                    viewId = R.id.tv_machine_alias;
                    TextView tvMachineAlias = rootView.findViewById(R.id.tv_machine_alias);
                    if (tvMachineAlias != null) {
                        viewId = R.id.tv_machine_alias_info;
                        TextView tvMachineAliasInfo = rootView.findViewById(R.id.tv_machine_alias_info);
                        if (tvMachineAliasInfo != null) {
                            viewId = R.id.tv_machine_name;
                            TextView tvMachineName = rootView.findViewById(R.id.tv_machine_name);
                            if (tvMachineName != null) {
                                viewId = R.id.tv_nameplate;
                                TextView tvNameplate = rootView.findViewById(R.id.tv_nameplate);
                                // tv_nameplate has to exist even though no field exposes it.
                                // Deleting it from the layout makes bind throw.
                                if (tvNameplate != null) {
                                    viewId = R.id.tv_nameplate_info;
                                    TextView tvNameplateInfo = rootView.findViewById(R.id.tv_nameplate_info);
                                    if (tvNameplateInfo != null) {
                                        viewId = R.id.tv_order_num;
                                        TextView tvOrderNum = rootView.findViewById(R.id.tv_order_num);
                                        if (tvOrderNum != null) {
                                            viewId = R.id.tv_order_num_info;
                                            TextView tvOrderNumInfo = rootView.findViewById(R.id.tv_order_num_info);
                                            if (tvOrderNumInfo != null) {
                                                // Casting assumes the row's outermost element is a
                                                // ConstraintLayout. Any other type raises
                                                // ClassCastException after all ten checks succeed.
                                                return new SettleWaitSubItemBinding((ConstraintLayout) rootView, bottomLine, line, rvOneMachineSettleMonad, tvMachineAlias, tvMachineAliasInfo, tvMachineName, tvNameplate, tvNameplateInfo, tvOrderNum, tvOrderNumInfo);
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
        // Reached only when some lookup returned null. The id is converted to its full resource
        // name for a readable message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SettleWaitSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Using root only for layout parameters, with false, defers attachment to the check below.
        // This avoids adding the row twice. When attachToRoot is true, root must be non-null for
        // addView to work.
        View rootView = inflater.inflate(R.layout.item__settle_wait_sub_layout, root, false);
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
