package com.zalvara.tgj.customer.order.detail.act;

import android.app.Activity;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.push.GetuintentService;
import com.zalvara.tgj.customer.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.nio.charset.StandardCharsets;

/**
 * Job 43: a lease order's push (type 6, subtype 1), as the push service routes it, opens the order
 * on the page for its status, filled from the loaded order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void theLoadedOrderShowsOnItsStatusPage() {
        Steps.home("13900000043", R.id.main_home);
        // The push SDK runs once the user has agreed to the privacy terms.
        PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        PushManager.getInstance().deliverMessage(RuntimeEnvironment.getApplication(), "task43",
                "{\"type\":6,\"target\":1,\"params\":{\"oid\":\"child1\"}}".getBytes(StandardCharsets.UTF_8));
        // Android runs the app's push service for each event the SDK hands it.
        for (Intent event; (event = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(GetuintentService.class, event).create().startCommand(0, 1);
        }
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (opened != null && !OrderDetailActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity order = Steps.open(opened);
        AppUser.waitUntil(() -> Steps.shows(order, "25吨汽车吊"));
    }
}
