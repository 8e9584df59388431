package com.zalvara.tgj.machineowner.collection.projectdetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tencent.mmkv.MMKV;
import com.zalvara.server.ApiServer;
import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.collection.addcollection.AddCollectionActivity;
import com.zalvara.tgj.machineowner.collection.addinvoice.AddInvoiceActivity;
import com.zalvara.tgj.machineowner.collection.projectdetails.fragments.bill.BillFragment;
import com.zalvara.tgj.machineowner.collection.projectdetails.fragments.collection.CollectionFragment;
import com.zalvara.tgj.machineowner.collection.projectdetails.fragments.settlement.SettlementFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Receivables of one project: the settlement, bill and collection tabs and their add screens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProjectDetailsActivityTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.startForApp();
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    private static Fragment shown(ProjectDetailsActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void eachTabShowsItsListAndOpensItsAddScreenForTheProject() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra("projectId", "p7").putExtra("projectName", "东区工地");
        ProjectDetailsActivity activity = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof SettlementFragment);
        TextView right = activity.findViewById(R.id.title_right);
        assertEquals(View.GONE, right.getVisibility());

        activity.findViewById(R.id.layout_2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof BillFragment);
        assertEquals("p7", shown(activity).getArguments().getString("projectId"));
        assertEquals(activity.getString(R.string.add_new_invoice), right.getText().toString());
        right.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddInvoiceActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p7", next.getStringExtra("projectId"));

        activity.findViewById(R.id.layout_3).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof CollectionFragment);
        right.performClick();
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddCollectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("p7", next.getStringExtra("projectId"));
    }

    @Test
    public void aTurnedScreenShowsOneSettlementTab() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailsActivity.class)
                .putExtra("projectId", "p7").putExtra("projectName", "东区工地");
        ActivityController<ProjectDetailsActivity> screen = Robolectric.buildActivity(ProjectDetailsActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        // Turning the phone builds the screen again from its saved state.
        screen.recreate();
        ShadowLooper.idleMainLooper();
        int settlements = 0;
        for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettlementFragment && fragment.isVisible()) {
                settlements++;
            }
        }
        assertEquals(1, settlements);
    }
}
