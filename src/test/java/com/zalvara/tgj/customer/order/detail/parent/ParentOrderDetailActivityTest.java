package com.zalvara.tgj.customer.order.detail.parent;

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

/** A lease order's push opens the parent order, with its number, project and machines. */
@RunWith(RobolectricTestRunner.class)
public class ParentOrderDetailActivityTest {

    @Test
    public void theParentOrderOfAPushIsShown() throws Exception {
        HomeActivity home = Steps.home("13900000037", R.id.main_home);
        PushIntentRouter router = PushIntentRouter.getInstance();
        router.setSession(UserSession.getInstance(home));
        // As the push service routes a type 6, subtype 4 message.
        Activity order = Steps.open(router.buildOrderDetailIntent(home, 4,
                new JSONObject().put("mainOrderId", "order1").put("status", 1)));
        AppUser.waitUntil(() -> Steps.shows(order, "ZL-2024-001"));
        assertTrue(Steps.shows(order, "订单编号"));
        assertTrue(Steps.shows(order, "沪苏高速扩建工程"));
        assertTrue(Steps.shows(order, "25吨汽车吊"));
    }
}
