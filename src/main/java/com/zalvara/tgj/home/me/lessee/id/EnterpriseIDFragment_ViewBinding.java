/*
 * ButterKnife binding for the identifier field, tip icon and submit button of
 * EnterpriseIDFragment. The constructor looks up each id in the inflated view and assigns it to
 * the matching field. unbind nulls the three fields and forgets the target.
 */
package com.zalvara.tgj.home.me.lessee.id;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class EnterpriseIDFragment_ViewBinding implements Unbinder {
    private EnterpriseIDFragment target;

    @UiThread
    public EnterpriseIDFragment_ViewBinding(EnterpriseIDFragment target, View source) {
        this.target = target;

        // A missing id, or a view of the wrong type, fails here with the quoted field name, before
        // onCreateView reaches its listener setup.
        target.etIdentifier = Utils.findRequiredViewAsType(source, R.id.ed_input_enterprise_identifier, "field 'etIdentifier'", EditText.class);
        target.imgIdentifier = Utils.findRequiredViewAsType(source, R.id.img_identifier_tip, "field 'imgIdentifier'", ImageView.class);
        target.btnSubEnter = Utils.findRequiredViewAsType(source, R.id.enterprise_sub_auth, "field 'btnSubEnter'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnterpriseIDFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so code that reads them must only run
        // while the binding is live.
        target.etIdentifier = null;
        target.imgIdentifier = null;
        target.btnSubEnter = null;
    }
}
