package com.zalvara.tgj.customer.dynamicwebview.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Year;

/**
 * A business manager's order: from the manager's list (after joining on the find tab), the H5
 * form's order is submitted and its details show the contact it was sent with, the number the
 * back office gave it, its first status and its project rows.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessH5WebViewActivityTest {

    @Test
    public void aSubmittedBusinessOrderShowsItsDetails() {
        System.setProperty("smssdk.code", "246810");
        HomeActivity home = Steps.home("13900000032", R.id.server);
        home.findViewById(R.id.find_business).performClick();
        Activity form = Steps.next(home);
        ((EditText) form.findViewById(R.id.business_name_detail)).setText("周经理");
        ((EditText) form.findViewById(R.id.verification_phone_detail)).setText("13900000032");
        Steps.tap(form, R.id.send_verification);
        ((EditText) form.findViewById(R.id.verification_number_detail)).setText("246810");
        Steps.tap(form, R.id.check_protocol);
        Steps.tap(form, R.id.btn_join_business);
        AppUser.waitUntil(() -> Shadows.shadowOf(form).peekNextStartedActivity() != null);
        Activity joined = Steps.next(form);
        Steps.tap(joined, R.id.done);
        Activity list = Steps.next(joined);
        AppUser.waitUntil(() -> Steps.shows(list, "青松的业务"));

        Steps.tap(list, R.id.btn_submit_business);
        BusinessH5WebViewActivity page = Steps.next(list);
        assertTrue(Steps.shows(page, "填写业务信息单"));
        // A link to another site opens in the browser, and the form with the bridge stays.
        WebView web = page.findViewById(R.id.webview);
        String shown = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals(shown, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", Shadows.shadowOf(page).getNextStartedActivity().getDataString());
        // The form's photo button: a photo picked in the gallery reaches the page uploaded.
        Shadows.shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.addImages("{\"imageNum\":3,\"type\":0}");
        OwnerHub.tapDialog("相册");
        OwnerHub.pickPhoto(page);
        AppUser.waitUntil(() -> String.valueOf(Shadows.shadowOf(web).getLastLoadedUrl()).startsWith("javascript:addImagesResult('[\""));
        // What the H5 form sends when it is submitted.
        page.addBusiness("{\"contact\":\"孙先生\",\"phone\":\"13700000032\",\"name\":\"沪苏高速吊装业务\",\"itemType\":\"吊装\",\"address\":\"上海市青浦区\"}");
        AppUser.waitUntil(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Activity submitted = Steps.next(page);
        Steps.tap(submitted, R.id.btn_view_details);
        Activity details = Steps.next(submitted);
        AppUser.waitUntil(() -> Steps.shows(details, "孙先生"));
        assertTrue(Steps.shows(details, "13700000032"));
        assertTrue(((TextView) details.findViewById(R.id.tv_business_order_number_info)).getText().toString()
                .matches("YW-" + Year.now() + "-[0-9]{3}"));
        assertEquals("待确认", ((TextView) details.findViewById(R.id.tv_details_status)).getText().toString());
        // The project rows: each field of the form under its label.
        AppUser.waitUntil(() -> Steps.shows(details, "沪苏高速吊装业务") && Steps.shows(details, "上海市青浦区"));
        assertTrue(Steps.shows(details, "项目类型"));
    }
}
