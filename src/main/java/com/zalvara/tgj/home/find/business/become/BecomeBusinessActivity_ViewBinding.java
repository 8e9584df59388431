/*
 * Assigns each of BecomeBusinessActivity's annotated view fields from the inflated layout, and
 * clears them all again when unbound.
 */
package com.zalvara.tgj.home.find.business.become;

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

public class BecomeBusinessActivity_ViewBinding implements Unbinder {

    private BecomeBusinessActivity target;

    @UiThread
    public BecomeBusinessActivity_ViewBinding(BecomeBusinessActivity target, View source) {
        this.target = target;

        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.protocol_content, "field 'tvProtocol'", TextView.class);
        target.tvSendVerification = Utils.findRequiredViewAsType(source, R.id.send_verification, "field 'tvSendVerification'", TextView.class);
        target.protocolCheck = Utils.findRequiredViewAsType(source, R.id.check_protocol, "field 'protocolCheck'", ImageView.class);
        target.immediatelyJoin = Utils.findRequiredViewAsType(source, R.id.btn_join_business, "field 'immediatelyJoin'", Button.class);
        target.edPhoneNumber = Utils.findRequiredViewAsType(source, R.id.verification_phone_detail, "field 'edPhoneNumber'", EditText.class);
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code_detail, "field 'inviteCode'", EditText.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.business_name_detail, "field 'name'", EditText.class);
        target.verificationNumber = Utils.findRequiredViewAsType(source, R.id.verification_number_detail, "field 'verificationNumber'", EditText.class);
        target.imgTitle = Utils.findRequiredViewAsType(source, R.id.img_become_title, "field 'imgTitle'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes unbind one-shot: a second call finds null and throws, so
        // BecomeBusinessActivity must call it exactly once.
        BecomeBusinessActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every bound field on the activity is null, which is why the activity cancels
        // its countdown before unbinding.
        target.tvProtocol = null;
        target.tvSendVerification = null;
        target.protocolCheck = null;
        target.immediatelyJoin = null;
        target.edPhoneNumber = null;
        target.inviteCode = null;
        target.name = null;
        target.verificationNumber = null;
        target.imgTitle = null;
    }
}
