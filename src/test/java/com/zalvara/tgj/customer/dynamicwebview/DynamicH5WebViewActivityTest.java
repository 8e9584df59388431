package com.zalvara.tgj.customer.dynamicwebview;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.TipDialogFragment;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Publishing a machine on the H5 form: the page asks for the place, which the picker hands back
 * with the device's coordinates; an empty form is refused, and publishing ends in the success tip.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicH5WebViewActivityTest {

    @Test
    public void aMachineIsPublishedAtThePickedPlace() {
        // The map tab locates the device first (the picker takes the last fix).
        HomeActivity home = Steps.home("13900000031", R.id.pro_order);
        AppUser.waitUntil(() -> UserSession.getInstance(home).getLocation().getLatitude() != 0);
        // As the machine type picker opens the form for the type chosen.
        Intent form = new Intent(home, DynamicH5WebViewActivity.class)
                .putExtra("url", "http://localhost/publish?typeId=2").putExtra("toolbar", 0)
                .putExtra("title", "发布机械").putExtra("machineParentName", "挖掘机").putExtra("machineChildName", "小挖");
        DynamicH5WebViewActivity page = Steps.open(form);
        assertTrue(Steps.shows(page, "发布机械"));
        assertTrue(Steps.shows(page, "挖掘机-小挖"));

        page.getAddressInfo();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.pickPlace(page);
        WebView web = page.findViewById(R.id.web_view);
        AppUser.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:uploadAddressInfo"));
        String address = shadowOf(web).getLastLoadedUrl();
        // The picker's map starts near the fix, so either centre is the place within a few metres.
        assertTrue(address, near(address, "latitude", 39.915) && near(address, "longitude", 116.404));

        // Job 31: an empty form is refused once, and the page hears that its request failed.
        page.publishMachine("{}");
        AppUser.waitUntil(() -> "javascript:requestFailure()".equals(shadowOf(web).getLastLoadedUrl()));
        page.publishMachine("{\"typeId\":\"2\",\"name\":\"小挖 60\",\"latitude\":\"39.915\",\"longitude\":\"116.404\"}");
        AppUser.waitUntil(() -> tip(page) != null);
        assertTrue(((TextView) tip(page).getView().findViewById(R.id.content_tv)).getText().toString().contains("发布成功"));
    }

    private static boolean near(String address, String key, double expected) {
        java.util.regex.Matcher value = java.util.regex.Pattern.compile("\"" + key + "\":\"([0-9.]+)\"").matcher(address);
        return value.find() && Math.abs(Double.parseDouble(value.group(1)) - expected) < 0.001;
    }

    private static TipDialogFragment tip(DynamicH5WebViewActivity page) {
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TipDialogFragment && fragment.getView() != null) {
                return (TipDialogFragment) fragment;
            }
        }
        return null;
    }
}
