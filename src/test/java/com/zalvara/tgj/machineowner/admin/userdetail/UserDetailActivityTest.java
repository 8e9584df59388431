package com.zalvara.tgj.machineowner.admin.userdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.H5WebViewActivity;
import com.zalvara.tgj.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 57: a web page's owner link opens the owner's profile, which shows the owner and lists the
 * owner's machines.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class UserDetailActivityTest {

    @Test
    public void theOwnersProfileListsTheOwnersMachines() {
        AppUser.logIn("13718000057", "pass1234");
        // The app's web page asks for the profile of the wind-power crane's owner as its loadView
        // bridge does (view type 2).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5WebViewActivity.class)
                .putExtra("progress", true).putExtra("url", UrlProvider.getInstance().getUrl(9));
        H5WebViewActivity page = Robolectric.buildActivity(H5WebViewActivity.class, intent).setup().get();
        // A link to another site opens in the browser, and the page with the bridge stays.
        WebView web = page.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals(UrlProvider.getInstance().getUrl(9), shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(page).getNextStartedActivity().getDataString());
        page.loadView(2, "owner1");
        UserDetailActivity profile = OnScreen.open(UserDetailActivity.class);
        OnScreen.waitFor(profile, "风电安装履带吊 QUY650");
        // The header: the owner's nickname and the one machine held.
        TextView nickname = profile.findViewById(R.id.nick_name);
        AppUser.waitUntil(() -> "李工".contentEquals(nickname.getText()));
        assertEquals("1", ((TextView) profile.findViewById(R.id.device_number)).getText().toString());
        OnScreen.png(profile, "owner-profile");
    }
}
