/*
 * Connects AuthenticationFragment's annotated view fields to views found by ID in the inflated
 * layout, and clears them again when unbound. ButterKnife.bind in onCreateView creates it, and the
 * fragment keeps the returned Unbinder in its unbinder field.
 */
package com.zalvara.tgj.customer.authentication;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class AuthenticationFragment_ViewBinding implements Unbinder {
    private AuthenticationFragment target;

    @UiThread
    public AuthenticationFragment_ViewBinding(AuthenticationFragment target, View source) {
        this.target = target;

        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", EditText.class);
        target.businessLicense = Utils.findRequiredViewAsType(source, R.id.business_license, "field 'businessLicense'", ImageView.class);
        target.authorization = Utils.findRequiredViewAsType(source, R.id.authorization, "field 'authorization'", ImageView.class);
        target.shareAuth = Utils.findRequiredViewAsType(source, R.id.share_auth, "field 'shareAuth'", TextView.class);
        target.authSimple = Utils.findRequiredViewAsType(source, R.id.auth_simple, "field 'authSimple'", ImageView.class);
        target.businessLicenseSimple = Utils.findRequiredViewAsType(source, R.id.business_license_simple, "field 'businessLicenseSimple'", ImageView.class);
    }

    /**
     * Subclasses that override unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        AuthenticationFragment target = this.target;
        // target is cleared before the fields, so a second call throws IllegalStateException.
        // Every view reference is then dropped, so the fragment no longer holds destroyed views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.submit = null;
        target.companyName = null;
        target.phone = null;
        target.contactName = null;
        target.businessLicense = null;
        target.authorization = null;
        target.shareAuth = null;
        target.authSimple = null;
        target.businessLicenseSimple = null;
    }
}
