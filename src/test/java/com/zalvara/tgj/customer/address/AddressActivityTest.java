package com.zalvara.tgj.customer.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AddressInfo;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ChooseCityDialog;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Me > 地址管理: a new address, with its city from the area list and its place from the picker, and
 * an edit of it.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {

    @Test
    public void anAddedAddressIsListed() {
        // The map tab locates the user, which the place picker starts from.
        HomeActivity home = Steps.home("13900000035", R.id.pro_order);
        AppUser.waitUntil(() -> UserSession.getInstance(home).getLocation().getLatitude() != 0);
        Steps.tap(home, R.id.me);
        home.findViewById(R.id.manager_address).performClick();
        FragmentActivity addresses = Steps.next(home);
        Steps.tap(addresses, R.id.add_btn);
        FragmentActivity add = Steps.next(addresses);
        ((EditText) add.findViewById(R.id.input_contact_et)).setText("王工");
        ((EditText) add.findViewById(R.id.input_phone_et)).setText("13900000035");

        Steps.tap(add, R.id.input_city_et);
        ChooseCityDialog cities = null;
        for (Fragment fragment : add.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            cities = fragment instanceof ChooseCityDialog ? (ChooseCityDialog) fragment : cities;
        }
        RecyclerView provinces = cities.getView().findViewById(R.id.province_list_recycler_view);
        provinces.measure(0, 0);
        provinces.layout(0, 0, 360, 1000);
        provinces.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecyclerView districts = cities.getView().findViewById(R.id.city_list_recycler_view);
        districts.measure(0, 0);
        districts.layout(0, 0, 360, 1000);
        districts.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((TextView) add.findViewById(R.id.input_city_et)).getText().toString().startsWith("北京市 东城区"));

        Steps.tap(add, R.id.input_address_tv);
        Steps.pickPlace(add);
        Steps.tap(add, R.id.add_btn);
        AppUser.waitUntil(add::isFinishing);

        Steps.returnTo(addresses);
        RecyclerView list = addresses.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(Steps.shows(addresses, "王工"));

        // Its 编辑 changes the contact; the place stays where it was.
        Steps.tapText(addresses, "编辑");
        FragmentActivity edit = Steps.next(addresses);
        AddressInfo added = (AddressInfo) edit.getIntent().getSerializableExtra("info");
        ((EditText) edit.findViewById(R.id.input_contact_et)).setText("李工");
        Steps.tap(edit, R.id.add_btn);
        AppUser.waitUntil(edit::isFinishing);
        Steps.returnTo(addresses);
        AppUser.waitUntil(() -> Steps.shows(addresses, "李工"));
        Steps.tapText(addresses, "编辑");
        AddressInfo edited = (AddressInfo) Steps.next(addresses).getIntent().getSerializableExtra("info");
        assertEquals(added.getLatitude() + "," + added.getLongitude(), edited.getLatitude() + "," + edited.getLongitude());
    }
}
