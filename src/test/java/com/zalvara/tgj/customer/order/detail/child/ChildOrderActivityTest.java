package com.zalvara.tgj.customer.order.detail.child;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * Job 38: a machine's row on the lease order opens its child order with the one action its status
 * allows; the owner enters one of their machines, with its day and photo, and the order moves on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildOrderActivityTest {

    @Test
    public void theChildOrderOffersItsNextStep() {
        Activity order = Steps.childOrder("13900000038");
        // Its status, and what the status asks for, above the machine.
        assertTrue(Steps.shows(order, "准备及进场") && Steps.shows(order, "订单已确认"));
        assertTrue(order.findViewById(R.id.ll_bottom).isShown());
        assertTrue(Steps.shows(order, "机械进场"));

        Steps.tap(order, R.id.tv_machine_admission);
        // The machine: one of the owner's, picked from their list.
        tapOnEntry(order, R.id.rl_select_machine);
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        shadowOf(order).getNextStartedActivity();
        Activity machines = Steps.open(pick.intent);
        AppUser.waitUntil(() -> Steps.shows(machines, "25吨汽车吊"));
        Steps.tapText(machines, "25吨汽车吊");
        shadowOf(order).receiveResult(pick.intent, shadowOf(machines).getResultCode(), shadowOf(machines).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The day it entered, then its photo from the gallery.
        tapOnEntry(order, R.id.tv_select_machine_admission_time);
        OwnerHub.tapDialog("确定");
        shadowOf(order.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapOnEntry(order, R.id.rl_device_state_photo);
        OwnerHub.pickPhoto(order);
        AppUser.waitUntil(() -> entry(order) != null && entry(order).findViewById(R.id.tv_confirm).isEnabled());
        tapOnEntry(order, R.id.tv_confirm);
        // Entered: the order waits for its inspection, with the day the machine entered.
        AppUser.waitUntil(() -> Steps.shows(order, "安装质检"));
        assertTrue(order.findViewById(R.id.ll_reality_entry_date).isShown());
        assertTrue(order.findViewById(R.id.tv_install_quality_inspection).isShown());
    }

    /** The machine entry dialog's view, as it shows now (it is shown again after the date picker). */
    private static View entry(Activity order) {
        Fragment dialog = ((FragmentActivity) order).getSupportFragmentManager().findFragmentByTag("machineAdmission");
        return dialog == null ? null : dialog.getView();
    }

    private static void tapOnEntry(Activity order, int id) {
        AppUser.waitUntil(() -> entry(order) != null && entry(order).findViewById(id).isShown());
        entry(order).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
