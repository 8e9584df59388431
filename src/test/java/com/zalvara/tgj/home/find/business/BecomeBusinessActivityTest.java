package com.zalvara.tgj.home.find.business;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.find.business.join.JoinSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The find tab's 业务经理: the form with the SMS code ends on the success screen with the name and stage saved. */
@RunWith(RobolectricTestRunner.class)
public class BecomeBusinessActivityTest {

    @Test
    public void aNewManagerSeesTheNameAndStageSaved() {
        System.setProperty("smssdk.code", "246810");
        HomeActivity home = Steps.home("13900000033", R.id.server);
        home.findViewById(R.id.find_business).performClick();
        Activity form = Steps.next(home);
        ((EditText) form.findViewById(R.id.business_name_detail)).setText("李经理");
        ((EditText) form.findViewById(R.id.verification_phone_detail)).setText("13900000033");
        Steps.tap(form, R.id.send_verification);
        ((EditText) form.findViewById(R.id.verification_number_detail)).setText("246810");
        Steps.tap(form, R.id.check_protocol);
        Steps.tap(form, R.id.btn_join_business);
        AppUser.waitUntil(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);

        Activity joined = Steps.next(form);
        assertTrue(joined instanceof JoinSuccessActivity);
        String text = ((TextView) joined.findViewById(R.id.tv_join_success_name)).getText().toString();
        assertTrue(text, text.contains("李经理") && !text.endsWith("花名为"));
    }

    /** The phone field takes the user's own number typed in groups with spaces, as a phone keypad allows. */
    @Test
    public void theOwnNumberTypedWithSpacesJoinsToo() {
        System.setProperty("smssdk.code", "246810");
        HomeActivity home = Steps.home("13900000233", R.id.server);
        home.findViewById(R.id.find_business).performClick();
        Activity form = Steps.next(home);
        ((EditText) form.findViewById(R.id.business_name_detail)).setText("王经理");
        ((EditText) form.findViewById(R.id.verification_phone_detail)).setText("139 0000 0233");
        Steps.tap(form, R.id.send_verification);
        ((EditText) form.findViewById(R.id.verification_number_detail)).setText("246810");
        Steps.tap(form, R.id.check_protocol);
        Steps.tap(form, R.id.btn_join_business);
        AppUser.waitUntil(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(Steps.next(form) instanceof JoinSuccessActivity);
    }
}
