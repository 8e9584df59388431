package com.zalvara.tgj.home.price;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.igexin.sdk.PushManager;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ViewCertificateDialog;
import com.zalvara.tgj.common.push.GetuintentService;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.price.consulting.details.ConsultingPriceDetailsActivity;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * Job 45, the find tab's transport inquiry: the form for one machine, its 运输时间 chosen in its
 * picker, is sent and its detail then tracks it, waiting for the platform's quote, as it does when
 * opened again from the inquiry list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PriceHomeActivityTest {

    @Test
    public void aSentInquiryIsTracked() {
        HomeActivity home = findTab("13900000045");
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
        // 运输时间's picker: 确定 takes the date, then the time, and writes them into the field.
        Steps.tap(form, R.id.write_transitions_time_select);
        TextView confirm = form.findViewById(R.id.confirm_btn);
        assertEquals("确定", confirm.getText().toString());
        OwnerHub.tap(confirm);
        OnScreen.png(form, "inquiry-time-picker");
        OwnerHub.tap(confirm);
        String time = ((TextView) form.findViewById(R.id.write_transitions_time_info)).getText().toString();
        assertTrue(time, time.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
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

        // The inquiry list holds it under its number (XJ, the year, a count), waiting for the
        // quote, and opens its detail again.
        home.findViewById(R.id.find_price).performClick();
        Activity list = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(list, "等待平台报价"));
        String number = ((TextView) list.findViewById(R.id.consulting_price_order_number_info)).getText().toString();
        assertTrue(number, number.matches("XJ-" + java.time.Year.now() + "-\\d{3}"));
        OnScreen.png(list, "inquiry-list");
        Steps.tapText(list, "等待平台报价");
        Activity again = Steps.next(list);
        AppUser.waitUntil(() -> Steps.shows(again, "徐工 25吨汽车吊"));
    }

    /**
     * Jobs 98 and 45: the push of an inquiry the platform quoted (type 8, subtype 1), as the push
     * service routes it, opens the inquiry in service, whose truck row offers to call its driver
     * and whose 证件 opens 查看证件 with the truck's certificate images from the object store.
     */
    @Test
    public void aQuotedInquirysPushOpensItsTrucksCertificates() {
        // Opened before its status is known, the page reopens itself on the inquiry's status.
        Activity loading = Steps.open(inquiryPushed("{\"eid\":\"sheet1\"}"));
        AppUser.waitUntil(() -> Shadows.shadowOf(loading).peekNextStartedActivity() != null);
        FragmentActivity inquiry = Steps.next(loading);
        OwnerHub.shows(inquiry, "沪C24680");
        OnScreen.png(inquiry, "inquiry-in-service");
        String shown = OnScreen.text(inquiry.getWindow().getDecorView());
        assertTrue(shown, shown.contains("运输设备\n三一 75吨汽车吊")
                && shown.contains("车型\n数量\n单价\n小计\n13米平板车\n1辆\n¥12,000.00/辆\n¥12,000.00"));

        // The driver's call icon offers to call him.
        OwnerHub.tap(inquiry.findViewById(R.id.have_car_configuration_phone_icon));
        OwnerHub.tap(OwnerHub.dialog("呼叫  13500000011"), "取消");
        OwnerHub.tap(OwnerHub.shows(inquiry, "证件"));
        View certificates = AppUser.dialog(inquiry, ViewCertificateDialog.class).requireView();
        RecyclerView list = certificates.findViewById(R.id.rv_view_certificate_list);
        AppUser.waitUntil(() -> list.getChildCount() == 4);
        for (int i = 0; i < 4; i++) {
            ImageView image = list.getChildAt(i).findViewById(R.id.item_certificate_img);
            AppUser.waitUntil(() -> image.getDrawable() instanceof RoundedBitmapDrawable && image.getWidth() > 0);
        }
        assertTrue(OnScreen.text(certificates), OnScreen.text(certificates).contains("车辆行驶证\n保单\n司机身份证\n驾驶员驾照"));
    }

    /** Job 98: an inquiry's push without its id finds no inquiry, and shows none of the user's in its place. */
    @Test
    public void anInquirysPushWithoutItsIdShowsNoInquiry() {
        Activity loading = Steps.open(inquiryPushed("{}"));
        OwnerHub.toasted("not found");
        assertFalse(Steps.shows(loading, "总计"));
        assertNull(Shadows.shadowOf(loading).peekNextStartedActivity());
    }

    /** The inquiry page that owner1's push of an inquiry (type 8, subtype 1), with these params, opens. */
    private static Intent inquiryPushed(String params) {
        Steps.home("13700000001", R.id.main_home);
        Application app = RuntimeEnvironment.getApplication();
        PushManager.getInstance().initialize(app);
        PushManager.getInstance().deliverMessage(app, "task45",
                ("{\"type\":8,\"target\":1,\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
        for (Intent event; (event = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(GetuintentService.class, event).create().startCommand(0, 1);
        }
        Intent pushed = Shadows.shadowOf(app).getNextStartedActivity();
        while (!ConsultingPriceDetailsActivity.class.getName().equals(pushed.getComponent().getClassName())) {
            pushed = Shadows.shadowOf(app).getNextStartedActivity();
        }
        return pushed;
    }

    /** Job 45: the user's done inquiry opens from the inquiry list, its completion time under its label. */
    @Test
    public void aDoneInquiryOpensFromTheList() {
        Activity done = listedInquiry("服务完成");
        AppUser.waitUntil(() -> Steps.shows(done, "京D13579"));
        OnScreen.png(done, "inquiry-done");
        String shown = OnScreen.text(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("服务完成") && shown.contains("完成时间\n2024-02-10"));
    }

    /**
     * Job 45: the inquiry in service's truck waiting to depart departs once a photo of its loading
     * checklist is uploaded, then is in transit (its checklist to view) until its unload is confirmed.
     */
    @Test
    public void aTruckDepartsWithItsChecklistAndIsUnloaded() {
        FragmentActivity inquiry = listedInquiry("服务中");
        OwnerHub.tap(OwnerHub.shows(inquiry, "确认发车"));
        OwnerHub.tap(OwnerHub.dialog("上传货物清单"), "立即上传");
        Shadows.shadowOf(inquiry.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OwnerHub.tapDialog("相册");
        OwnerHub.pickPhoto(inquiry);
        OwnerHub.toasted("发车成功");
        OwnerHub.shows(inquiry, "确认卸车");
        OwnerHub.shows(inquiry, "清单");
        OnScreen.png(inquiry, "inquiry-truck-in-transit");

        OwnerHub.tap(OwnerHub.shows(inquiry, "确认卸车"));
        OwnerHub.tap(OwnerHub.dialog("确认卸车完毕"), "卸车完成");
        assertFalse(OwnerHub.shows(inquiry, "已卸车").isEnabled());
        OnScreen.png(inquiry, "inquiry-truck-unloaded");
    }

    /** Job 45: the done inquiry, turned with the phone, shows its detail once, not twice over itself. */
    @Test
    public void aTurnedInquiryShowsItsDetailOnce() {
        HomeActivity home = findTab("13700000001");
        home.findViewById(R.id.find_price).performClick();
        Activity list = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(list, "服务完成"));
        Steps.tapText(list, "服务完成");
        ActivityController<ConsultingPriceDetailsActivity> done = Robolectric.buildActivity(
                ConsultingPriceDetailsActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup();
        AppUser.waitUntil(() -> Steps.shows(done.get(), "京D13579"));
        done.recreate();
        AppUser.waitUntil(() -> Steps.shows(done.get(), "京D13579"));
        String shown = OnScreen.text(done.get().getWindow().getDecorView());
        assertEquals(shown, shown.indexOf("京D13579"), shown.lastIndexOf("京D13579"));
    }

    /** owner1's inquiry in the given state, opened from the inquiry list of the find tab. */
    private static <T extends Activity> T listedInquiry(String state) {
        HomeActivity home = findTab("13700000001");
        home.findViewById(R.id.find_price).performClick();
        Activity list = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(list, state));
        Steps.tapText(list, state);
        return Steps.next(list);
    }

    /** The user's home on its find tab, once it knows where the user is. */
    private static HomeActivity findTab(String phone) {
        HomeActivity home = Steps.home(phone, R.id.pro_order);
        AppUser.waitUntil(() -> com.zalvara.api.UserSession.getInstance(home).getLocation().getLatitude() != 0);
        ((com.google.android.material.bottomnavigation.BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.server);
        return home;
    }

}
