package com.zalvara.tgj.customer.order2;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The owner tab's 运输待确认 menu lists the transport orders; one opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewOrderListActivityTest {

    @Test
    public void aTransportOrderOpensItsDetail() {
        HomeActivity home = Steps.home("13900000044", R.id.order, true);
        AppUser.waitUntil(() -> Steps.shows(home, "我的机械"));
        Steps.tapText(home, "运输待确认");
        Activity orders = Steps.next(home);
        assertTrue(Steps.shows(orders, "待确认"));
        assertTrue(orders.findViewById(R.id.view_1).getVisibility() == View.VISIBLE);
        AppUser.waitUntil(() -> Steps.shows(orders, "YS-2024-001"));
        Steps.tapText(orders, "YS-2024-001");
        Activity order = Steps.next(orders);
        AppUser.waitUntil(() -> Steps.shows(order, "河北省张家口市"));
    }
}
