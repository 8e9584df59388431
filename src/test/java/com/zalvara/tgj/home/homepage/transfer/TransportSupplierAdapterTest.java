package com.zalvara.tgj.home.homepage.transfer;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.TransportSupplierListBean;
import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 18: each transport supplier row shows its own fields in the matching views. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TransportSupplierAdapterTest {

    private static TransportSupplierListBean supplier(String company, String palletCar, String phone) {
        TransportSupplierListBean bean = new TransportSupplierListBean();
        bean.setCompany(company);
        bean.setPalletCar(palletCar);
        bean.setCity("杭州");
        bean.setRate("9%");
        bean.setContacts("张三");
        bean.setPhone(phone);
        return bean;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheirFieldsAndOnlyTheLastShowsTheFoot() {
        Application app = RuntimeEnvironment.getApplication();
        TransportSupplierAdapter adapter = new TransportSupplierAdapter(app);
        List<TransportSupplierListBean> list = new ArrayList<>(Arrays.asList(
                supplier("甲运输", "", "13800000000"), supplier("乙运输", "2", null)));
        adapter.setSuppliers(list);
        List<String> called = new ArrayList<>();
        adapter.setOnPhoneClickListener(called::add);
        RecyclerView parent = new RecyclerView(app);
        parent.setLayoutManager(new LinearLayoutManager(app));

        parent.setAdapter(adapter);
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        parent.layout(0, 0, 1080, 1920);

        View row = parent.getChildAt(0);
        assertEquals("甲运输", text(row, R.id.tv_supplier_name));
        assertEquals("杭州", text(row, R.id.tv_company_location_detail));
        assertEquals("9%", text(row, R.id.tv_invoicing_tax_rate_detail));
        assertEquals("张三", text(row, R.id.tv_contacts_detail));
        assertEquals(View.GONE, row.findViewById(R.id.tv_pallet_car).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_foot).getVisibility());
        row.findViewById(R.id.tv_tv_contact_number_detail).performClick();
        assertEquals(Arrays.asList("13800000000"), called);

        View last = parent.getChildAt(1);
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_pallet_car).getVisibility());
        assertEquals("--", text(last, R.id.tv_tv_contact_number_detail));
        assertEquals(View.VISIBLE, last.findViewById(R.id.tv_foot).getVisibility());
    }
}
