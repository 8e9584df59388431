package com.zalvara.tgj.customer.order;

import android.app.Activity;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The owner tab's 租赁待确认 menu lists the lease orders waiting for confirmation. */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void theOwnersLeaseOrdersAreListed() {
        HomeActivity home = Steps.home("13900000036", R.id.order, true);
        // The hub's first menus; the orders' menus lie below them, where tapText scrolls.
        AppUser.waitUntil(() -> Steps.shows(home, "我的机械"));
        Steps.tapText(home, "租赁待确认");
        Activity orders = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(orders, "ZL-2024-001"));
    }
}
