/*
 * ButterKnife binder that fills SignatureFragment's three view fields from the inflated layout and
 * clears them again on unbind.
 */
package com.zalvara.tgj.customer.order.signature;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.LinePathView;

public class SignatureFragment_ViewBinding implements Unbinder {
    private SignatureFragment target;

    @UiThread
    public SignatureFragment_ViewBinding(SignatureFragment target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or the view has another type.
        target.clear = Utils.findRequiredViewAsType(source, R.id.clear, "field 'clear'", Button.class);
        target.confirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'confirm'", Button.class);
        target.pathView = Utils.findRequiredViewAsType(source, R.id.pathView, "field 'pathView'", LinePathView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignatureFragment target = this.target;
        // A second unbind throws rather than silently doing nothing, since target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.clear = null;
        target.confirm = null;
        target.pathView = null;
    }
}
