/*
 * Binds the dialog_fragment_price layout, whose root is a RelativeLayout, exposing a close icon, a
 * content LinearLayout, a confirm TextView and a RecyclerView as fields. The only inflate overload
 * takes a parent and an attach flag. Like any direct caller, it ends in bind, which resolves each
 * ID in turn and throws a NullPointerException naming the first one missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * @Description 价格弹窗
 */
public final class PriceDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final View container;

    @NonNull
    public final RecyclerView priceList;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView positiveBtn;

    @NonNull
    public final RelativeLayout priceLayout;

    @NonNull
    public final RecyclerView rvPrice;

    /**
     * Stores references only; bind has already checked that each one was found.
     */
    private PriceDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView close,
            @NonNull LinearLayout contentLayout, @NonNull TextView positiveBtn,
            @NonNull RelativeLayout priceLayout, @NonNull RecyclerView rvPrice) {
        this.rootView = rootView;
        this.container = rootView.findViewById(R.id.container);
        this.priceList = rootView.findViewById(R.id.price_list);
        this.close = close;
        this.contentLayout = contentLayout;
        this.positiveBtn = positiveBtn;
        this.priceLayout = priceLayout;
        this.rvPrice = rvPrice;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PriceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attachment, so the returned view is the dialog root;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_fragment_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceDialogBinding bind(@NonNull View rootView) {
        // id tracks the last ID tried, so a break leaves it naming the missing view.
        int id;
        missingId: {
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close == null) {
                break missingId;
            }

            // The contentLayout field is filled from the ll_content_layout ID, so renaming that ID
            // in the layout must be matched here.
            id = R.id.ll_content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.positive_btn;
            TextView positiveBtn = rootView.findViewById(id);
            if (positiveBtn == null) {
                break missingId;
            }

            // No lookup is needed, because priceLayout is the root itself; priceLayout and getRoot
            // therefore always return the same object.
            RelativeLayout priceLayout = (RelativeLayout) rootView;

            id = R.id.rv_price;
            RecyclerView rvPrice = rootView.findViewById(id);
            if (rvPrice == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a RelativeLayout.
            return new PriceDialogBinding((RelativeLayout) rootView, close, contentLayout,
                    positiveBtn, priceLayout, rvPrice);
        }
        // Turns the numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
