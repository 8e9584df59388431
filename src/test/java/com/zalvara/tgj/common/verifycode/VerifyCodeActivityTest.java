package com.zalvara.tgj.common.verifycode;

import static com.zalvara.tgj.machineowner.OwnerHub.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.FreshInstall;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.VerificationCodeView;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.oa.attendance.AttendancePunchActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.camera.AttendanceCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * Job 12: an owner who punches on another phone than the usual one verifies it on the attendance
 * code screen, which resends the code once its minute is up; the punch then goes on to the camera.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class VerifyCodeActivityTest {

    @Test
    public void anotherPhonesPunchIsVerifiedByItsCode() {
        // The usual phone: the first one the owner punches from, which opens the camera.
        AttendancePunchActivity usual = OwnerHub.punch("13800001201");
        AppUser.waitUntil(() -> shadowOf(usual).peekNextStartedActivityForResult() != null);
        shadowOf(usual).getNextStartedActivityForResult();
        shadowOf(usual.getApplication()).clearNextStartedActivities();
        // Another phone.
        new FreshInstall().reset(null);
        AttendancePunchActivity punch = OwnerHub.punch("13800001201");
        OwnerHub.tapDialog("验证");
        VerifyCodeActivity verify = AppUser.next(VerifyCodeActivity.class);
        shows(verify, "+86 13800001201");
        TextView resend = verify.findViewById(R.id.resend_btn);
        assertTrue(resend.getText().toString().endsWith("秒后重试"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重试", resend.getText().toString());
        resend.performClick();
        AppUser.waitUntil(() -> resend.getText().toString().endsWith("秒后重试"));

        ((VerificationCodeView) verify.findViewById(R.id.input_verification_view)).setText(AppUser.SMS_CODE);
        verify.findViewById(R.id.confirm_btn).performClick();
        AppUser.waitUntil(verify::isFinishing);
        AppUser.back();
        AppUser.waitUntil(() -> shadowOf(punch).peekNextStartedActivityForResult() != null);
        assertEquals(AttendanceCameraActivity.class.getName(),
                shadowOf(punch).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
