/*
 * Links AddressFragment's annotated fields to views in its inflated layout and wires the add
 * button to onViewClicked. The constructor looks up each required id in the source view and
 * assigns the typed views, and unbind reverses all of it. The fields are therefore valid only
 * between ButterKnife.bind and unbind.
 */
package com.zalvara.tgj.customer.address;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class AddressFragment_ViewBinding implements Unbinder {
    private AddressFragment target;

    private View addBtnView;

    @UiThread
    public AddressFragment_ViewBinding(final AddressFragment target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is missing from the layout, instead of
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
        // Kept so unbind can detach the click listener.
        addBtnView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not open two add
        // screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.listRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_recycler_view, "field 'listRecyclerView'", RecyclerView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AddressFragment target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.addBtn = null;
        target.listRecyclerView = null;
        target.rootView = null;
        target.errorLayout = null;

        // Removing the listener stops the button from calling back into a fragment whose views are
        // released.
        addBtnView.setOnClickListener(null);
        addBtnView = null;
    }
}
