package com.zalvara.tgj.customer.order.detail.act;

import android.app.Activity;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.push.PushIntentRouter;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A lease order's push opens the order on the page for its status, filled from the loaded order. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Test
    public void theLoadedOrderShowsOnItsStatusPage() throws Exception {
        HomeActivity home = Steps.home("13900000043", R.id.main_home);
        PushIntentRouter router = PushIntentRouter.getInstance();
        router.setSession(UserSession.getInstance(home));
        // As the push service routes a type 6, subtype 1 message.
        Activity order = Steps.open(router.buildOrderDetailIntent(home, 1, new JSONObject().put("oid", "child1")));
        AppUser.waitUntil(() -> Steps.shows(order, "25吨汽车吊"));
    }
}
