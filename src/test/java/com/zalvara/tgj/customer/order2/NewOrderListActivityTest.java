package com.zalvara.tgj.customer.order2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void aDetailThatFailedOfflineLoadsWhenItsErrorIsTapped() {
        HomeActivity home = Steps.home("13900000144", R.id.order, true);
        AppUser.waitUntil(() -> Steps.shows(home, "我的机械"));
        Steps.tapText(home, "运输待确认");
        Activity orders = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(orders, "YS-2024-001"));
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        Steps.tapText(orders, "YS-2024-001");
        Activity order = Steps.next(orders);
        String failed = order.getString(R.string.load_failed);
        AppUser.waitUntil(() -> Steps.shows(order, failed));
        shadowOf(network).setActiveNetworkInfo(online);
        Steps.tapText(order, failed);
        AppUser.waitUntil(() -> Steps.shows(order, "河北省张家口市"));
    }
}
