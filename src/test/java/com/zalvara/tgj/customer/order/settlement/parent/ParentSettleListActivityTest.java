package com.zalvara.tgj.customer.order.settlement.parent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 42: the lease order's 办理结算 opens its settlement tabs; each tab lists its bills. */
@RunWith(RobolectricTestRunner.class)
public class ParentSettleListActivityTest {

    @Test
    public void theTabsListTheOrdersBills() {
        Activity order = Steps.leaseOrder("13900000042", "租赁服务中", "ZL-2024-002");
        Steps.tap(order, R.id.right_text);
        Activity settle = Steps.next(order);
        assertTrue(Steps.shows(settle, "待结算"));
        // The pending bill's machine: its name, alias and child order, and its bills to pick.
        AppUser.waitUntil(() -> Steps.shows(settle, "ZL-2024-002-1") && Steps.shows(settle, "1号履带吊"));
        assertTrue(Steps.shows(settle, "650吨履带吊"));
        Steps.tap(settle, R.id.layout_3);
        AppUser.waitUntil(() -> Steps.shows(settle, "JS-2024-002"));
    }
}
