package com.zalvara.tgj.customer.order.settlement.parent.transact.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 42, settling a parent order: the other-cost row checks each fee and keeps the row total. */
@RunWith(RobolectricTestRunner.class)
public class SettleCostAdapterTest {

    private final List<Double> totals = new ArrayList<>();

    private RecyclerView showRow(SettleOtherList row) {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SettleOtherList> rows = new ArrayList<>();
        rows.add(row);
        SettleCostAdapter adapter = new SettleCostAdapter(app, rows, false);
        adapter.setTotalListener(totals::add);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** A row as the server sends it. */
    private static SettleOtherList row(String json) {
        return new Gson().fromJson(json, SettleOtherList.class);
    }

    private static void enter(EditText field, String text) {
        field.setText(text);
        field.getOnFocusChangeListener().onFocusChange(field, false);
    }

    @Test
    public void editedFeeIsAddedToTheRowTotal() {
        SettleOtherList row = row("{\"inOutCost\":500,\"installCost\":20}");
        EditText inOut = showRow(row).getChildAt(0).findViewById(R.id.tv_in_out_fee_info);

        enter(inOut, "250");

        assertEquals(250.0, row.getInOutCost(), 0);
        assertEquals(270.0, totals.get(totals.size() - 1), 0);
    }

    @Test
    public void feeOfTenMillionIsRefusedAndCountsAsZero() {
        SettleOtherList row = row("{\"inOutCost\":500,\"installCost\":20}");
        EditText inOut = showRow(row).getChildAt(0).findViewById(R.id.tv_in_out_fee_info);

        enter(inOut, "10000000");

        assertEquals(0.0, row.getInOutCost(), 0);
        assertEquals(20.0, totals.get(totals.size() - 1), 0);
    }

    @Test
    public void costTheServerLeftOutCannotBeEdited() {
        SettleOtherList row = row("{\"installCost\":20}");
        EditText inOut = showRow(row).getChildAt(0).findViewById(R.id.tv_in_out_fee_info);

        assertEquals("/", inOut.getText().toString());
        assertFalse(inOut.isEnabled());
    }
}
