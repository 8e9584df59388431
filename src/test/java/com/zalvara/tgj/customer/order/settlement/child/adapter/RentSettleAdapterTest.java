package com.zalvara.tgj.customer.order.settlement.child.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Job 41, the settlement statement: each rent row shows its state, and only a confirmed one opens the bill. */
@RunWith(RobolectricTestRunner.class)
public class RentSettleAdapterTest {

    @Test
    public void confirmedRowOffersItsBillAndDraftRowHidesTheAmount() {
        Application app = RuntimeEnvironment.getApplication();
        List<SettleRentList> rows = new Gson().fromJson(
                "[{\"no\":1,\"status\":3,\"price\":100,\"total\":90},{\"no\":2,\"status\":1,\"price\":100}]",
                new TypeToken<List<SettleRentList>>() { }.getType());
        RentSettleAdapter adapter = new RentSettleAdapter(app, R.layout.item_settle_rent);
        List<String> opened = new ArrayList<>();
        adapter.setOnItemClickListener((status, rent, position) -> opened.add(status + "@" + position));
        adapter.refreshItems(rows, 0);
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        View confirmed = list.getChildAt(0);
        assertEquals("项目已确认", ((TextView) confirmed.findViewById(R.id.settle_rent_status)).getText().toString());
        Button bill = confirmed.findViewById(R.id.btn_price_inservice_contact);
        assertEquals(View.VISIBLE, bill.getVisibility());
        bill.performClick();
        assertEquals("[3@0]", opened.toString());

        View draft = list.getChildAt(1);
        assertEquals("待提交", ((TextView) draft.findViewById(R.id.settle_rent_status)).getText().toString());
        assertEquals(View.GONE, draft.findViewById(R.id.btn_price_inservice_contact).getVisibility());
        assertEquals(View.GONE, draft.findViewById(R.id.actual_settlement_info).getVisibility());
    }
}
