/*
 * ButterKnife binding for the two entry layouts of EnterpriseCertificationActivity. The
 * constructor looks up lessor_layout and lessee_layout in the given view and assigns them to
 * rlLessor and rlLessee; unbind nulls both fields and drops the target.
 */
package com.zalvara.tgj.home.me.lessee.cer;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
    private EnterpriseCertificationActivity target;

    @UiThread
    public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or is not a RelativeLayout, and uses
        // the quoted field name in its message.
        target.rlLessor = Utils.findRequiredViewAsType(source, R.id.lessor_layout, "field 'rlLessor'", RelativeLayout.class);
        target.rlLessee = Utils.findRequiredViewAsType(source, R.id.lessee_layout, "field 'rlLessee'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseCertificationActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLessor = null;
        target.rlLessee = null;
    }
}
