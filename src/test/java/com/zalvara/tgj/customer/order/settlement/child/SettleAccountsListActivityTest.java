package com.zalvara.tgj.customer.order.settlement.child;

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

/** A settlement push opens the child order's statement: its total and its rent bills. */
@RunWith(RobolectricTestRunner.class)
public class SettleAccountsListActivityTest {

    @Test
    public void theStatementShowsItsTotalAndBills() throws Exception {
        HomeActivity home = Steps.home("13900000041", R.id.main_home);
        PushIntentRouter router = PushIntentRouter.getInstance();
        router.setSession(UserSession.getInstance(home));
        // As the push service routes a type 6, subtype 2 message.
        Activity statement = Steps.open(router.buildOrderDetailIntent(home, 2, new JSONObject().put("oid", "child1")));
        AppUser.waitUntil(() -> Steps.shows(statement, "30,000"));
        AppUser.waitUntil(() -> Steps.shows(statement, "2024-03-01至2024-03-31"));
    }
}
