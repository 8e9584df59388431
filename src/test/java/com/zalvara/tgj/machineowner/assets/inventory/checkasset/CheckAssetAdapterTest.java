package com.zalvara.tgj.machineowner.assets.inventory.checkasset;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvara.api.bean.InventoryCheckAssetBean;
import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** A stock-take lists its assets and, once checked, each asset's check result. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckAssetAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static InventoryCheckAssetBean asset(int checkResult) {
        InventoryCheckAssetBean bean = new InventoryCheckAssetBean();
        bean.setAssetName("Bucket");
        bean.setAssetCount(3);
        bean.setCheckResult(checkResult);
        bean.setCheckBeforeCount(5);
        bean.setCheckAfterCount(3);
        return bean;
    }

    private View row(CheckAssetAdapter adapter, int position) {
        CheckAssetAdapter.CheckAssetHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void onlyAChangedAssetShowsItsChangeAndOnlyOnceCheckResultsAreShown() {
        CheckAssetAdapter adapter = new CheckAssetAdapter(app);
        adapter.setAssets(Arrays.asList(asset(2), asset(1)), true, "check-1");

        View changed = row(adapter, 0);
        assertEquals(View.VISIBLE, changed.findViewById(R.id.constraint_inventory_result_differ_layout).getVisibility());
        assertEquals(View.VISIBLE, changed.findViewById(R.id.constraint_inventory_result_change_layout).getVisibility());
        View matching = row(adapter, 1);
        assertEquals(View.VISIBLE, matching.findViewById(R.id.constraint_inventory_result_differ_layout).getVisibility());
        assertEquals(View.GONE, matching.findViewById(R.id.constraint_inventory_result_change_layout).getVisibility());

        adapter.setAssets(Arrays.asList(asset(2)), false, "check-1");
        assertEquals(View.GONE, row(adapter, 0).findViewById(R.id.constraint_inventory_result_differ_layout).getVisibility());
    }
}
