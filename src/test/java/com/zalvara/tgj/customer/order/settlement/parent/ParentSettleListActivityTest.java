package com.zalvara.tgj.customer.order.settlement.parent;

import static org.junit.Assert.assertTrue;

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

/** A settlement push opens the parent order's settlement tabs; each tab lists its bills. */
@RunWith(RobolectricTestRunner.class)
public class ParentSettleListActivityTest {

    @Test
    public void theTabsListTheOrdersBills() throws Exception {
        HomeActivity home = Steps.home("13900000042", R.id.main_home);
        PushIntentRouter router = PushIntentRouter.getInstance();
        router.setSession(UserSession.getInstance(home));
        // As the push service routes a type 6, subtype 9 message.
        Activity settle = Steps.open(router.buildOrderDetailIntent(home, 9,
                new JSONObject().put("mainOrderId", "order2").put("mainSettleStatus", 1)));
        assertTrue(Steps.shows(settle, "待结算"));
        AppUser.waitUntil(() -> Steps.shows(settle, "ZL-2024-002-1") && Steps.shows(settle, "1号履带吊"));
        Steps.tap(settle, R.id.layout_3);
        AppUser.waitUntil(() -> Steps.shows(settle, "JS-2024-002"));
    }
}
