package com.zalvara.tgj.customer.order.detail.parent;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.customer.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 37: a lease order listed on the owner tab opens with its number, project and machines, whose
 * details fold away.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentOrderDetailActivityTest {

    @Test
    public void aListedOrderOpensWithItsProjectAndMachines() {
        Activity order = Steps.leaseOrder("13900000037", "租赁待确认", "ZL-2024-001");
        assertTrue(Steps.shows(order, "订单编号"));
        assertTrue(Steps.shows(order, "沪苏高速扩建工程"));
        AppUser.waitUntil(() -> Steps.shows(order, "25吨汽车吊") && Steps.shows(order, "进出场"));
        // Folded, the machine stays and its details go.
        Steps.tapText(order, "收起");
        assertTrue(Steps.shows(order, "25吨汽车吊") && !Steps.shows(order, "进出场") && Steps.shows(order, "展开"));
    }
}
