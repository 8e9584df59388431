/*
 * Binds the account log-off layout. inflate builds it from activity_log_off_account, attaching it
 * to parent only after inflation. bind then checks, in turn, the app bar, a button container, a
 * tip image, two buttons and six tip TextViews. The first missing ID aborts with a
 * NullPointerException carrying its resource name, so a returned object always holds both buttons.
 * Only negativeBtn and positiveBtn are public; the ConstraintLayout root is reached through
 * getRoot.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivityLogOffAccountBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button negativeBtn;
    @NonNull
    public final Button positiveBtn;

    /**
     * Receives every view bind checked, in the same order as the lookups. Only the root and the
     * two buttons are kept in fields; the others matter only as presence checks in bind.
     */
    private ActivityLogOffAccountBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppBarToolbarBinding appbar,
            @NonNull FrameLayout buttonLayout,
            @NonNull ImageView imgTip,
            @NonNull Button negativeBtn,
            @NonNull Button positiveBtn,
            @NonNull TextView tvTipDetail1,
            @NonNull TextView tvTipDetail2,
            @NonNull TextView tvTipDetail3,
            @NonNull TextView tvTipDetail4,
            @NonNull TextView tvTipTitle,
            @NonNull TextView tvTipTitleSecond) {
        this.rootView = rootView;
        this.negativeBtn = negativeBtn;
        this.positiveBtn = positiveBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLogOffAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLogOffAccountBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than parent. Passing
        // parent still lets the root's layout_* attributes become LayoutParams for that container.
        View root = inflater.inflate(R.layout.activity_log_off_account, parent, false);
        // Needs a non-null parent when attachToParent is true. The view is added before bind, so
        // it stays attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLogOffAccountBinding bind(@NonNull View rootView) {
        // The app bar view is checked for null before AppBarToolbarBinding.bind is called on it.
        int id = R.id.appbar;
        View appbarView = rootView.findViewById(id);
        if (appbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        AppBarToolbarBinding appbar = AppBarToolbarBinding.bind(appbarView);

        id = R.id.button_layout;
        // Typed FrameLayout. A container of another class under button_layout fails with
        // ClassCastException at this assignment, not with the missing-view message.
        FrameLayout buttonLayout = rootView.findViewById(id);
        if (buttonLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_tip;
        ImageView imgTip = rootView.findViewById(id);
        if (imgTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.negative_btn;
        // Both buttons must be Button or a subclass. If either ID is missing, bind stops before
        // construction, which is why the public button fields are never null.
        Button negativeBtn = rootView.findViewById(id);
        if (negativeBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.positive_btn;
        Button positiveBtn = rootView.findViewById(id);
        if (positiveBtn == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The four tip detail IDs run from 1 to 4 and are checked in that order, followed by the
        // two title IDs. The first one missing is the only one reported.
        id = R.id.tv_tip_detail1;
        TextView tvTipDetail1 = rootView.findViewById(id);
        if (tvTipDetail1 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tip_detail2;
        TextView tvTipDetail2 = rootView.findViewById(id);
        if (tvTipDetail2 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tip_detail3;
        TextView tvTipDetail3 = rootView.findViewById(id);
        if (tvTipDetail3 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tip_detail4;
        TextView tvTipDetail4 = rootView.findViewById(id);
        if (tvTipDetail4 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tip_title;
        TextView tvTipTitle = rootView.findViewById(id);
        if (tvTipTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_tip_title_second;
        TextView tvTipTitleSecond = rootView.findViewById(id);
        if (tvTipTitleSecond == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast to ConstraintLayout happens last, after all eleven lookups. The argument order
        // must match the constructor's parameter list, since several neighbours share the TextView
        // type.
        return new ActivityLogOffAccountBinding((ConstraintLayout) rootView, appbar, buttonLayout, imgTip, negativeBtn, positiveBtn,
                tvTipDetail1, tvTipDetail2, tvTipDetail3, tvTipDetail4, tvTipTitle, tvTipTitleSecond);
    }
}
