package com.zalvara.tgj.machineowner.assets.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.InventoryListBean;
import com.zalvara.server.ApiServer;
import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.assets.inventory.list.InventoryListAdapter;
import com.zalvara.tgj.machineowner.assets.inventory.list.StartInventoryAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** Asset stock-take: the hub lists running and finished inventory tasks on two tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManagerAssetsInventoryActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiServer.startForApp();
    }

    @Test
    public void opensOnRunningTasksAndSwitchesToFinishedOnes() {
        ManagerAssetsInventoryActivity hub = Robolectric.buildActivity(ManagerAssetsInventoryActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.rv_inventory_list);
        assertEquals("资产盘点", ((TextView) hub.findViewById(R.id.title)).getText().toString());
        assertTrue(list.getAdapter() instanceof StartInventoryAdapter);

        hub.findViewById(R.id.layout_status_2).performClick();

        assertTrue(list.getAdapter() instanceof InventoryListAdapter);
        assertEquals(View.VISIBLE, hub.findViewById(R.id.image_status_2).getVisibility());
        assertEquals(View.INVISIBLE, hub.findViewById(R.id.image_status_1).getVisibility());
    }

    @Test
    public void showsTheListOfTheSelectedTabAndDropsAnAnswerForTheOther() {
        ManagerAssetsInventoryActivity hub = Robolectric.buildActivity(ManagerAssetsInventoryActivity.class).setup().get();
        RecyclerView list = hub.findViewById(R.id.rv_inventory_list);
        InventoryListBean task = new InventoryListBean();
        int shown = list.getAdapter().getItemCount();

        hub.showInventoryList(Arrays.asList(task, task), 1);
        assertEquals(shown, list.getAdapter().getItemCount());

        hub.showInventoryList(Arrays.asList(task, task), 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        hub.showInventoryList(Collections.emptyList(), 0);
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.empty_or_error_layout).getVisibility());
    }
}
