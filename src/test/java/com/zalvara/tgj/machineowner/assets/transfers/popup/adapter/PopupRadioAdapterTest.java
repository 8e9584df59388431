package com.zalvara.tgj.machineowner.assets.transfers.popup.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The single-choice filter popup of the transfer list keeps exactly one option picked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupRadioAdapterTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static List<PopupSelectInfoBean> options(int count) {
        List<PopupSelectInfoBean> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PopupSelectInfoBean bean = new PopupSelectInfoBean();
            bean.setName("option " + i);
            items.add(bean);
        }
        return items;
    }

    private PopupRadioAdapter.PopupRadioViewHolder bound(PopupRadioAdapter adapter, int position) {
        PopupRadioAdapter.PopupRadioViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void aTapPicksThatOptionAloneAndReportsTheWholeList() {
        List<PopupSelectInfoBean> items = options(4);
        items.get(1).setState(true);
        PopupRadioAdapter adapter = new PopupRadioAdapter(app, items);
        List<List<PopupSelectInfoBean>> reported = new ArrayList<>();
        adapter.setSelectionListener(reported::add);

        bound(adapter, 3).itemView.performClick();
        bound(adapter, 3).itemView.performClick();

        assertFalse(items.get(1).isState());
        assertTrue(items.get(3).isState());
        assertEquals(2, reported.size());
        assertSame(items, reported.get(1));
    }

    @Test
    public void thePickedRowIsMarkedAndTheLastRowHasNoDivider() {
        List<PopupSelectInfoBean> items = options(3);
        items.get(2).setState(true);
        PopupRadioAdapter adapter = new PopupRadioAdapter(app, items);

        PopupRadioAdapter.PopupRadioViewHolder picked = bound(adapter, 2);
        PopupRadioAdapter.PopupRadioViewHolder other = bound(adapter, 1);

        assertEquals(View.VISIBLE, picked.itemView.findViewById(R.id.img_checked_radio).getVisibility());
        assertEquals(View.GONE, picked.itemView.findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, other.itemView.findViewById(R.id.img_checked_radio).getVisibility());
        assertEquals(View.VISIBLE, other.itemView.findViewById(R.id.line).getVisibility());
    }
}
