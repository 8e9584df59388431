package com.zalvara.tgj.customer.login.verification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.tencent.mmkv.MMKV;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.login.checkverification.CheckVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Job 4: a phone number and the ticked agreement get an SMS code and open the code screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginRegisterActivityTest {

    @Test
    public void codeRequestOpensVerificationForThePhone() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        LoginRegisterActivity activity = Robolectric.setupActivity(LoginRegisterActivity.class);
        ((EditText) activity.findViewById(R.id.input_phone_et)).setText("13800000000");
        activity.findViewById(R.id.check_protocol).performClick();
        activity.findViewById(R.id.get_verification_code_btn).performClick();

        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CheckVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000000", next.getStringExtra("phone"));
    }
}
