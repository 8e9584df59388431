package com.zalvara.tgj.customer.order.detail.act;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.push.GetuintentService;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;

/**
 * Job 43: a lease order's push (type 6, subtype 1), as the push service routes it, opens the order
 * on the page for its status, filled from the loaded order, where the user confirms it and it
 * opens again in service; a finished and a cancelled order open on their pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OrderDetailActivityTest {

    @Test
    public void theLoadedOrderShowsOnItsStatusPage() {
        Steps.home("13900000043", R.id.main_home);
        Activity order = pushed("child1");
        AppUser.waitUntil(() -> Steps.shows(order, "25吨汽车吊"));
        String shown = OnScreen.text(order.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待确认") && shown.contains("机械编号\nJX-001"));
        OnScreen.png(order, "lease-order-wait");
        View affirm = order.findViewById(R.id.affirm);
        assertTrue(affirm.isShown() && affirm.getWidth() > 0 && affirm.getHeight() > 0);
        OnScreen.tap(order, "确认订单");
        OwnerHub.tapDialog("立即确认");
        // Confirmed, the order opens again on its new status page.
        Activity confirmed = OnScreen.open(OrderDetailActivity.class);
        OnScreen.waitFor(confirmed, "服务中");
        OnScreen.png(confirmed, "lease-order-in-service");
    }

    /** A finished and a cancelled order, each with what the back office recorded, on their pages. */
    @Test
    public void finishedAndCancelledOrdersShowOnTheirPages() {
        Steps.home("13900000046", R.id.main_home);
        Activity done = pushed("child3");
        OnScreen.waitFor(done, "起租时间\n2024-01-03");
        String shown = OnScreen.text(done.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已完成") && shown.contains("退场时间\n2024-01-31"));
        OnScreen.png(done, "lease-order-done");
        Activity cancelled = pushed("child4");
        OnScreen.waitFor(cancelled, "机械编号\nJX-005");
        shown = OnScreen.text(cancelled.getWindow().getDecorView());
        assertTrue(shown, shown.contains("已取消") && !shown.contains("加载失败"));
        OnScreen.png(cancelled, "lease-order-cancel");
    }

    /** The order's push (type 6, subtype 1), routed by the app's push service, opened. */
    private static Activity pushed(String orderId) {
        // The push SDK runs once the user has agreed to the privacy terms.
        PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        PushManager.getInstance().deliverMessage(RuntimeEnvironment.getApplication(), "task43",
                ("{\"type\":6,\"target\":1,\"params\":{\"oid\":\"" + orderId + "\"}}").getBytes(StandardCharsets.UTF_8));
        // Android runs the app's push service for each event the SDK hands it.
        for (Intent event; (event = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(GetuintentService.class, event).create().startCommand(0, 1);
        }
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (opened != null && !OrderDetailActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Steps.open(opened);
    }
}
