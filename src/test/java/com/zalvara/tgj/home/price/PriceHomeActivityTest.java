package com.zalvara.tgj.home.price;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.price.consulting.details.ConsultingPriceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Job 45, the find tab's transport inquiry: the form for one machine is sent and its detail then
 * tracks it, waiting for the platform's quote, as it does when opened again from the inquiry list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PriceHomeActivityTest {

    @Test
    public void aSentInquiryIsTracked() {
        HomeActivity home = Steps.home("13900000045", R.id.pro_order);
        AppUser.waitUntil(() -> com.zalvara.api.UserSession.getInstance(home).getLocation().getLatitude() != 0);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.server);
        home.findViewById(R.id.find_price).performClick();
        Activity inquiries = Steps.next(home);
        AppUser.waitUntil(() -> inquiries.findViewById(R.id.submit).isShown());
        Steps.tap(inquiries, R.id.submit);
        Activity types = Steps.next(inquiries);
        Steps.tap(types, R.id.one_type_device);
        Activity form = Steps.next(types);

        Steps.tap(form, R.id.start_off_location_info);
        Steps.pickPlace(form);
        Steps.tap(form, R.id.write_destination_location_info);
        Steps.pickPlace(form);
        ((TextView) form.findViewById(R.id.write_transitions_time_info)).setText("2027-03-01 08:00");
        EditText device = form.findViewById(R.id.transitions_device_info);
        device.requestFocus();
        device.setText("徐工 25吨汽车吊");
        form.findViewById(R.id.transition_host_weight_info).requestFocus();
        ((EditText) form.findViewById(R.id.transition_host_weight_info)).setText("30");
        ((EditText) form.findViewById(R.id.transition_device_condition_info)).setText("可自行上板");
        ((EditText) form.findViewById(R.id.contact_person_name_info)).setText("赵先生");
        ((EditText) form.findViewById(R.id.contact_person_phone_info)).setText("13900000045");
        Steps.tap(form, R.id.submit_consulting_price_order);
        AppUser.waitUntil(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);

        Activity detail = Steps.next(form);
        assertTrue(detail instanceof ConsultingPriceDetailsActivity);
        AppUser.waitUntil(() -> Steps.shows(detail, "徐工 25吨汽车吊"));
        // Each value under its label, the inquiry under its status.
        String shown = OnScreen.text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("等待平台报价") && shown.contains("运输设备\n徐工 25吨汽车吊")
                && shown.contains("联系人\n赵先生"));
        OnScreen.png(detail, "inquiry-wait");

        // The inquiry list holds it, waiting for the quote, and opens its detail again.
        home.findViewById(R.id.find_price).performClick();
        Activity list = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(list, "等待平台报价"));
        Steps.tapText(list, "等待平台报价");
        Activity again = Steps.next(list);
        AppUser.waitUntil(() -> Steps.shows(again, "徐工 25吨汽车吊"));
    }
}
