package com.zalvara.tgj.machineowner.admin.newlist.tax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.Price;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The rent prices of a machine: each row shows a price and its tax mode and writes edits back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PriceAdapterTest {

    private static Price price(String value, double rate) {
        Price price = new Price();
        price.setPrice(value);
        price.setRate(rate);
        return price;
    }

    @Test
    public void rowsShowTaxModeFromRateAndWriteEditsBack() {
        Price monthly = price("12.5", 0);
        Price daily = price("300", 6);
        List<Price> prices = Arrays.asList(monthly, daily);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        PriceAdapter adapter = new PriceAdapter(RuntimeEnvironment.getApplication(), prices);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PriceAdapter.PriceViewHolder untaxed = (PriceAdapter.PriceViewHolder) list.findViewHolderForAdapterPosition(0);
        PriceAdapter.PriceViewHolder taxed = (PriceAdapter.PriceViewHolder) list.findViewHolderForAdapterPosition(1);

        assertEquals("12.50", untaxed.binding.priceInput.getText().toString());
        assertEquals(View.GONE, untaxed.binding.rateLayout.getVisibility());
        assertFalse(monthly.isHasRate());
        assertEquals("6", taxed.binding.rateInput.getText().toString());
        assertEquals(View.VISIBLE, taxed.binding.rateLayout.getVisibility());
        assertTrue(daily.isHasRate());

        // Switching a taxed row to untaxed hides the rate and clears hasRate, keeping the rate.
        taxed.binding.noTaxOption.performClick();
        assertEquals(View.GONE, taxed.binding.rateLayout.getVisibility());
        assertFalse(daily.isHasRate());
        assertEquals(6, daily.getRate(), 0);

        // Typed values land in the Price of that row; an emptied rate counts as 0.
        untaxed.binding.priceInput.setText("88");
        assertEquals("88", monthly.getPrice());
        taxed.binding.rateInput.setText("13");
        assertEquals(13, daily.getRate(), 0);
        taxed.binding.rateInput.setText("");
        assertEquals(0, daily.getRate(), 0);
        assertEquals(prices, adapter.getPrices());
    }

    /** A row bound again from a taxed price to an untaxed one shows, once taxed, no rate: its price has none. */
    @Test
    public void aRowBoundAgainShowsNoEarlierRate() {
        List<Price> prices = new ArrayList<>(Collections.singletonList(price("300", 6)));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setItemAnimator(null);
        PriceAdapter adapter = new PriceAdapter(RuntimeEnvironment.getApplication(), prices);
        list.setAdapter(adapter);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        PriceAdapter.PriceViewHolder row = (PriceAdapter.PriceViewHolder) list.findViewHolderForAdapterPosition(0);

        Price untaxed = price("12.5", 0);
        prices.set(0, untaxed);
        adapter.notifyItemChanged(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(row, list.findViewHolderForAdapterPosition(0));
        row.binding.taxOption.performClick();
        assertEquals(View.VISIBLE, row.binding.rateLayout.getVisibility());
        assertEquals("", row.binding.rateInput.getText().toString());
        assertEquals(0, untaxed.getRate(), 0);
    }
}
