package com.zalvara.tgj.home.price.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.home.price.PriceStepsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 45: with no inquiries yet, the price tab lists the six-step inquiry guide in order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceStepsGuideTest {

    @Test
    public void guideListsTheSixStepsInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        NoConsultingListAdapter adapter = new NoConsultingListAdapter(app, new PriceStepsProvider().getSteps());
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));

        assertEquals(6, adapter.getItemCount());
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder((NoConsultingListAdapter.NoConsultingViewHolder) holder, 3);
        assertEquals("4.询价单转订单", ((TextView) holder.itemView.findViewById(R.id.no_consulting_title)).getText().toString());
        assertEquals("若报价符合，则可将询价单直接转化为订单",
                ((TextView) holder.itemView.findViewById(R.id.no_consulting_details)).getText().toString());
    }
}
