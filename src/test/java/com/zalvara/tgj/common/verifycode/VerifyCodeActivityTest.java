package com.zalvara.tgj.common.verifycode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.VerificationCodeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job 12: the attendance code screen, opened as the punch screen opens it after sending a code,
 * resends the code once its minute is up and verifies the code entered.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyCodeActivityTest {

    @Test
    public void theCodeIsResentAndVerified() {
        System.setProperty("smssdk.code", AppUser.SMS_CODE);
        AppUser.logIn("13800001201", "abc12345");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity.class).putExtra("phone", "13800001201");
        VerifyCodeActivity verify = AppUser.open(VerifyCodeActivity.class, intent);
        TextView resend = verify.findViewById(R.id.resend_btn);
        assertTrue(resend.getText().toString().endsWith("秒后重试"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重试", resend.getText().toString());
        resend.performClick();
        AppUser.waitUntil(() -> resend.getText().toString().endsWith("秒后重试"));

        ((VerificationCodeView) verify.findViewById(R.id.input_verification_view)).setText(AppUser.SMS_CODE);
        verify.findViewById(R.id.confirm_btn).performClick();
        AppUser.waitUntil(verify::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(verify).getResultCode());
    }
}
