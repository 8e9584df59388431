package com.zalvara.tgj.home.price.consulting.details.inservice.haveCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.PriceOrderDetailBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Job 45: a dispatched truck's button follows its status: depart, then unload, then done. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HaveCarAdapterTest {

    @Test
    public void departureButtonMovesFromDepartToUnloadToDone() {
        Application app = RuntimeEnvironment.getApplication();
        PriceOrderDetailBean.TruckOrderList truck = new PriceOrderDetailBean().new TruckOrderList();
        truck.setStatus(1);
        List<PriceOrderDetailBean.TruckOrderList> trucks = new ArrayList<>(Collections.singletonList(truck));
        HaveCarAdapter adapter = new HaveCarAdapter(app);
        adapter.setTrucks(trucks);
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));

        HaveCarAdapter.HaveCarViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("确认发车", holder.departureButton.getText().toString());

        adapter.onBindViewHolder(holder, 0, Collections.singletonList("confirm"));
        assertEquals("确认卸车", holder.departureButton.getText().toString());
        assertEquals(2, truck.getStatus());

        adapter.onBindViewHolder(holder, 0, Collections.singletonList("unload"));
        assertEquals("已卸车", holder.departureButton.getText().toString());
        assertFalse(holder.departureButton.isEnabled());
        assertEquals(3, truck.getStatus());
    }

    /** A row that showed an unloaded truck, bound again to one waiting to depart, offers 确认发车 again. */
    @Test
    public void aRecycledRowOffersDepartureAgain() {
        Application app = RuntimeEnvironment.getApplication();
        PriceOrderDetailBean.TruckOrderList unloaded = new PriceOrderDetailBean().new TruckOrderList();
        unloaded.setStatus(3);
        PriceOrderDetailBean.TruckOrderList waiting = new PriceOrderDetailBean().new TruckOrderList();
        waiting.setStatus(1);
        HaveCarAdapter adapter = new HaveCarAdapter(app);
        adapter.setTrucks(new ArrayList<>(Arrays.asList(unloaded, waiting)));
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));

        HaveCarAdapter.HaveCarViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("确认发车", holder.departureButton.getText().toString());
        assertTrue(holder.departureButton.isEnabled());
        assertEquals(1f, holder.departureButton.getAlpha(), 0);
    }
}
