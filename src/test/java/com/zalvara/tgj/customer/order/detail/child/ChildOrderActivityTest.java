package com.zalvara.tgj.customer.order.detail.child;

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

/** A child order's push opens it with its machine and the one action its status allows. */
@RunWith(RobolectricTestRunner.class)
public class ChildOrderActivityTest {

    @Test
    public void theChildOrderOffersItsNextStep() throws Exception {
        HomeActivity home = Steps.home("13900000038", R.id.main_home);
        PushIntentRouter router = PushIntentRouter.getInstance();
        router.setSession(UserSession.getInstance(home));
        // As the push service routes a type 6, subtype 6 message.
        Activity order = Steps.open(router.buildOrderDetailIntent(home, 6,
                new JSONObject().put("childOrderId", "child2").put("childOrderNo", "ZL-2024-002-1")));
        AppUser.waitUntil(() -> Steps.shows(order, "650吨履带吊"));
        AppUser.waitUntil(() -> order.findViewById(R.id.ll_bottom).isShown());
    }
}
