package com.zalvara.tgj.customer.dynamicwebview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.TipDialogFragment;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;

/**
 * Publishing a machine on the H5 form: the page asks for the place, which the picker hands back
 * with the device's coordinates; an empty form is refused, and publishing with a picked photo ends
 * in the success tip, after which the owner's 我的机械 lists the machine, whose detail shows the photo.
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

        System.setProperty("baidu.location.address", "中国|北京市|北京市|东城区||Dong Chang'an Jie|1号|天安门");
        page.getAddressInfo();
        shadowOf(Looper.getMainLooper()).idle();
        Steps.pickPlace(page);
        WebView web = page.findViewById(R.id.web_view);
        AppUser.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:uploadAddressInfo"));
        String address = shadowOf(web).getLastLoadedUrl();
        // The picker's map starts near the fix, so either centre is the place within a few metres.
        assertTrue(address, near(address, "latitude", 39.915) && near(address, "longitude", 116.404));
        // The apostrophe in the street's name reaches the page as text inside its script string.
        assertTrue(address, address.contains("Dong Chang\\'an Jie"));
        // A link to another site opens in the browser, and the form with the bridge stays.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals(address, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(page).getNextStartedActivity().getDataString());

        // Job 31: an empty form is refused once, and the page hears that its request failed.
        page.publishMachine("{}");
        AppUser.waitUntil(() -> "javascript:requestFailure()".equals(shadowOf(web).getLastLoadedUrl()));
        // The page's photo button: the user picks a photo, which is uploaded and handed to the page.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        page.addImages("{\"imageNum\":9,\"type\":0}");
        OwnerHub.pickPhoto(page);
        AppUser.waitUntil(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith("javascript:addImagesResult('[\""));
        String photos = shadowOf(web).getLastLoadedUrl().replaceAll("^javascript:addImagesResult\\('|'\\)$", "");
        page.publishMachine("{\"typeId\":\"2\",\"name\":\"小挖 60\",\"latitude\":\"39.915\",\"longitude\":\"116.404\",\"images\":" + photos + "}");
        AppUser.waitUntil(() -> tip(page) != null);
        assertTrue(((TextView) tip(page).getView().findViewById(R.id.content_tv)).getText().toString().contains("发布成功"));

        // 我知道了 leads home; the owner's 我的机械 lists the machine, and its detail shows its one photo.
        OwnerHub.tap(tip(page).getView(), "我知道了");
        HomeActivity owner = Steps.next(page);
        ((BottomNavigationView) owner.findViewById(R.id.navigation)).setSelectedItemId(R.id.order);
        AppUser.waitUntil(() -> Steps.shows(owner, "我的机械"));
        Steps.tapText(owner, "我的机械");
        Activity mine = Steps.next(owner);
        AppUser.waitUntil(() -> Steps.shows(mine, "小挖 60"));
        Steps.tapText(mine, "小挖 60");
        Activity machine = Steps.next(mine);
        AppUser.waitUntil(() -> Steps.shows(machine, "小挖 60"));
        Steps.tap(machine, R.id.detail);
        Activity detail = Steps.next(machine);
        AppUser.waitUntil(() -> "1/1".contentEquals(((TextView) detail.findViewById(R.id.index_tv)).getText()));
    }

    @Test
    public void aPageThatFailsToLoadShowsTheErrorLayout() {
        HomeActivity home = AppUser.startApp();
        DynamicH5WebViewActivity page = Steps.open(new Intent(home, DynamicH5WebViewActivity.class)
                .putExtra("url", "http://localhost/publish?typeId=2").putExtra("toolbar", 0).putExtra("title", "发布机械"));
        WebView web = page.findViewById(R.id.web_view);
        // The page itself fails, as WebView reports it on Android 6 and later.
        shadowOf(web).getWebViewClient().onReceivedError(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("http://localhost/publish?typeId=2"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }, new WebResourceError() {
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        });
        shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/publish?typeId=2");
        assertTrue(page.findViewById(R.id.error_layout).isShown());
        assertEquals(View.GONE, web.getVisibility());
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
