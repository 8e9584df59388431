package com.zalvara.tgj.customer.map.type;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvara.api.bean.MachineTypeChild;
import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Job 23, choosing a machine type: a tapped child type is reported with its parent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MachineTypeChildAdapterTest {

    @Test
    public void tappedChildIsReportedWithItsParent() {
        Application app = RuntimeEnvironment.getApplication();
        List<MachineTypeChild> children = new Gson().fromJson(
                "[{\"id\":\"c1\",\"name\":\"Crawler crane\"},{\"id\":\"c2\",\"name\":\"Truck crane\"}]",
                new TypeToken<List<MachineTypeChild>>() { }.getType());
        MachineTypeChildAdapter adapter = new MachineTypeChildAdapter(app, "p1", R.layout.map_machine_type_item_2, children);
        List<String> picked = new ArrayList<>();
        adapter.setOnChildSelectedListener((parentId, childId, childName) -> picked.add(parentId + "/" + childId + "/" + childName));
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        assertEquals("Truck crane", ((TextView) list.getChildAt(1).findViewById(R.id.tv_type_name)).getText().toString());
        list.getChildAt(1).performClick();

        assertEquals("[p1/c2/Truck crane]", picked.toString());
    }
}
