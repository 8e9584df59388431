package com.zalvara.tgj.machineowner.assets.transfers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.adapter.TransfersCountAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing.adapter.TransferAssetAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.search.adapter.TransferDetailAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The count boxes of a ride's and a midway's received assets keep counts up to 9999. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w360dp-h740dp")
public class TransferCountBoxesTest {

    private final Activity screen = Robolectric.buildActivity(Activity.class).setup().get();

    private static List<AssetTransfersDetailBean.RideAssets> assets(int count) {
        List<AssetTransfersDetailBean.RideAssets> assets = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            assets.add(new Gson().fromJson("{\"assetName\": \"asset " + i + "\", \"loadedTransferCount\": 1}",
                    AssetTransfersDetailBean.RideAssets.class));
        }
        return assets;
    }

    /** The list as the screen shows it; its rows are laid out. */
    private RecyclerView list(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void aRidesCountAt9999GoesNoHigherOnPlus() {
        TransfersCountAdapter adapter = new TransfersCountAdapter(screen);
        adapter.setAssets(assets(1));
        RecyclerView list = list(adapter);
        EditText count = list.getChildAt(0).findViewById(R.id.tv_num_detail);
        count.setText("9999");
        OwnerHub.tap(list.getChildAt(0).findViewById(R.id.ll_add));
        assertEquals("9999", count.getText().toString());
    }

    @Test
    public void aMidwaysCountTooLongForANumberIsPutBackWhenTheBoxIsLeft() {
        TransferAssetAdapter adapter = new TransferAssetAdapter(screen);
        adapter.setAssets(assets(2));
        RecyclerView list = list(adapter);
        EditText count = list.getChildAt(0).findViewById(R.id.tv_num_detail);
        count.requestFocus();
        count.setText("99999999999");
        list.getChildAt(1).findViewById(R.id.tv_num_detail).requestFocus();
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void aMidwaysRaisedCountStaysWhenTheListIsShownAgain() {
        TransferAssetAdapter adapter = new TransferAssetAdapter(screen);
        List<AssetTransfersDetailBean.RideAssets> assets = assets(1);
        adapter.setAssets(assets);
        RecyclerView list = list(adapter);
        OwnerHub.tap(list.getChildAt(0).findViewById(R.id.ll_add));
        // Choosing a row's after-status shows the same list again.
        adapter.setAssets(assets);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", ((EditText) list.getChildAt(0).findViewById(R.id.tv_num_detail)).getText().toString());
        assertEquals(2, assets.get(0).getCount());
    }

    @Test
    public void aSearchedMidwaysPlusRaisesTheCountThatMinusTakesBackAndTheListShowsAgain() {
        // The midway's asset search, as the in-transfer midway opens it (page 2).
        TransferDetailAdapter adapter = new TransferDetailAdapter(screen, 1, 2);
        List<AssetTransfersDetailBean.RideAssets> assets = assets(1);
        adapter.setAssetList(assets);
        RecyclerView list = list(adapter);
        OwnerHub.tap(list.getChildAt(0).findViewById(R.id.ll_add));
        // Choosing a row's after-status shows the same list again.
        adapter.setAssetList(assets);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        EditText count = list.getChildAt(0).findViewById(R.id.tv_num_detail);
        assertEquals("2", count.getText().toString());
        OwnerHub.tap(list.getChildAt(0).findViewById(R.id.ll_sub));
        assertEquals("1", count.getText().toString());
        assertEquals(1, assets.get(0).getCount());
    }

    @Test
    public void aSearchedAssetsBoxShowsTheTickThatSelectAllGaveIt() {
        TransferDetailAdapter adapter = new TransferDetailAdapter(screen, 1, 1);
        adapter.setAssetList(assets(1));
        RecyclerView list = list(adapter);
        adapter.setAllChecked(true);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.check_state)).isChecked());
    }
}
