package com.zalvara.tgj.customer.order.detail.child;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 38: a machine's row on the lease order opens its child order with the one action its status allows. */
@RunWith(RobolectricTestRunner.class)
public class ChildOrderActivityTest {

    @Test
    public void theChildOrderOffersItsNextStep() {
        Activity order = Steps.childOrder("13900000038");
        // Its status, and what the status asks for, above the machine.
        assertTrue(Steps.shows(order, "准备及进场") && Steps.shows(order, "订单已确认"));
        assertTrue(order.findViewById(R.id.ll_bottom).isShown());
        assertTrue(Steps.shows(order, "机械进场"));
    }
}
