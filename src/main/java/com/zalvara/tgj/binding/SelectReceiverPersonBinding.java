/*
 * Wraps the fragment_select_receiver_person layout so callers reach its search box, clear button,
 * receiver list, empty/error view and submit text through typed fields instead of repeated
 * lookups. inflate builds the view tree from the layout resource and hands its root to bind. bind
 * looks up every required child under that root, stops at the first one that is absent, and only
 * then calls the private constructor. Instances hold nothing but final view references, so one
 * binding belongs to exactly one inflated tree.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

/**
 * <p>选择接收人的列表</p>
 */
public final class SelectReceiverPersonBinding implements ViewBinding {
    /**
     * The same View object that was passed to bind, cast to ConstraintLayout there; getRoot hands
     * back this exact instance every time.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final View bottomLayoutLine;
    @NonNull
    public final ImageButton cleanBtn;
    @NonNull
    public final AppCompatEditText editSearchReceiverPerson;
    @NonNull
    public final EmptyOrErrorLayout emptyOrErrorLayout;
    @NonNull
    public final RecyclerView rvReceiverPersonList;
    @NonNull
    public final TextView tvReportSubmit;

    /**
     * Only reached from bind after every lookup has succeeded, so each argument is non-null; the
     * app bar argument is the nested binding built from receiver_person_appbar.
     */
    private SelectReceiverPersonBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull LinearLayout bottomBtnLayout,
                                        @NonNull View bottomLayoutLine,
                                        @NonNull ImageButton cleanBtn,
                                        @NonNull AppCompatEditText editSearchReceiverPerson,
                                        @NonNull EmptyOrErrorLayout emptyOrErrorLayout,
                                        @NonNull RelativeLayout searchLayout,
                                        @NonNull AppBarToolbarBinding appBarBinding,
                                        @NonNull RecyclerView rvReceiverPersonList,
                                        @NonNull TextView tvReportSubmit) {
        this.rootLayout = rootView;
        this.bottomLayoutLine = bottomLayoutLine;
        this.cleanBtn = cleanBtn;
        this.editSearchReceiverPerson = editSearchReceiverPerson;
        this.emptyOrErrorLayout = emptyOrErrorLayout;
        this.rvReceiverPersonList = rvReceiverPersonList;
        this.tvReportSubmit = tvReportSubmit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it; when
     * false, parent may be null and only affects the layout parameters of the inflated root.
     */
    @NonNull
    public static SelectReceiverPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Passing false here makes the inflater return the layout's own root rather than parent,
        // which bind needs because it casts that root to ConstraintLayout; attaching is done
        // separately by addView.
        View root = inflater.inflate(R.layout.fragment_select_receiver_person, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing ID, and ClassCastException if rootView
     * or a child is not of the type its cast expects.
     */
    @NonNull
    public static SelectReceiverPersonBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID to id before searching, so when a check fails and control
        // drops to the break, id holds exactly the view that was not found. Example: if clean_btn
        // is absent, the first two checks pass, id is R.id.clean_btn, and the message ends with
        // that entry's resource name.
        missingId:
        {
            id = R.id.bottom_btn_layout;
            LinearLayout bottomBtnLayout = (LinearLayout) rootView.findViewById(id);
            if (bottomBtnLayout != null) {
                id = R.id.bottom_layout_line;
                View bottomLayoutLine = rootView.findViewById(id);
                if (bottomLayoutLine != null) {
                    id = R.id.clean_btn;
                    ImageButton cleanBtn = (ImageButton) rootView.findViewById(id);
                    if (cleanBtn != null) {
                        id = R.id.edit_search_receiver_person;
                        AppCompatEditText editSearchReceiverPerson = (AppCompatEditText) rootView.findViewById(id);
                        if (editSearchReceiverPerson != null) {
                            id = R.id.empty_or_error_layout;
                            EmptyOrErrorLayout emptyOrErrorLayout = (EmptyOrErrorLayout) rootView.findViewById(id);
                            if (emptyOrErrorLayout != null) {
                                id = R.id.ll_search_layout;
                                RelativeLayout llSearchLayout = (RelativeLayout) rootView.findViewById(id);
                                if (llSearchLayout != null) {
                                    id = R.id.receiver_person_appbar;
                                    View receiverPersonAppbar = rootView.findViewById(id);
                                    if (receiverPersonAppbar != null) {
                                        // The app bar view is bound through AppBarToolbarBinding
                                        // before rv_receiver_person_list is looked up, so that
                                        // call runs even when a later view turns out to be
                                        // missing.
                                        AppBarToolbarBinding binding_receiverPersonAppbar = AppBarToolbarBinding.bind(receiverPersonAppbar);
                                        id = R.id.rv_receiver_person_list;
                                        RecyclerView rvReceiverPersonList = (RecyclerView) rootView.findViewById(id);
                                        if (rvReceiverPersonList != null) {
                                            id = R.id.tv_report_submit;
                                            TextView tvReportSubmit = (TextView) rootView.findViewById(id);
                                            if (tvReportSubmit != null) {
                                                return new SelectReceiverPersonBinding((ConstraintLayout) rootView, bottomBtnLayout, bottomLayoutLine, cleanBtn, editSearchReceiverPerson, emptyOrErrorLayout, llSearchLayout, binding_receiverPersonAppbar, rvReceiverPersonList, tvReportSubmit);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric ID into its package:type/entry name for a readable
        // message; the label and this local can share the name missingId because Java keeps labels
        // and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
