package com.zalvara.tgj.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mapapi.SDKInitializer;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.dialog.AppUpdateDialog;
import com.zalvara.tgj.common.dialog.PrivacyDialog;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Job 2, the launcher as a new user meets it: privacy consent, then the SDKs, the back end's static
 * info and the home screen, whose tabs open; the tabs that need a login lead to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void agreeingToThePrivacyTermsStartsTheSdksAndOpensHome() {
        ReflectionHelpers.setStaticField(SDKInitializer.class, "apiKey", null);
        HomeActivity home = AppUser.startApp();
        assertEquals(1, PreferenceUtils.getSharedValue(home, "privacy_new_state", -1));
        assertTrue((Boolean) PreferenceUtils.getSharedValue(home, "isAgree", false));
        // The first start caches the back end's static info and gives its key to the map (initBaiduMap).
        AppUser.waitUntil(() -> "tgj-stand-in-map-key".equals(TGJApplication.getBaiduKey()));
        AppUser.waitUntil(() -> "tgj-stand-in-map-key".equals(ReflectionHelpers.getStaticField(SDKInitializer.class, "apiKey")));

        BottomNavigationView tabs = home.findViewById(R.id.navigation);
        ViewPager pager = home.findViewById(R.id.viewpager);
        int[] open = {R.id.main_home, R.id.pro_order, R.id.server};
        int[] pages = {0, 1, 3};
        for (int i = 0; i < open.length; i++) {
            tabs.setSelectedItemId(open[i]);
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i], pager.getCurrentItem());
        }
        for (int loginTab : new int[] {R.id.order, R.id.me}) {
            tabs.setSelectedItemId(loginTab);
            AppUser.next(LoginRegisterActivity.class).finish();
            AppUser.back();
        }
    }

    /**
     * Jobs 2 and 100: the start offers the back end's latest release with its notes; the user takes
     * it, the system's download service fetches the apk it names, and when the download completes
     * the app's receiver hands the file to the installer.
     */
    @Test
    public void theOfferedUpdateIsDownloadedAndOpensTheInstaller() throws Exception {
        SplashActivity splash = AppUser.open(SplashActivity.class);
        AppUser.dialog(splash, PrivacyDialog.class).getView().findViewById(R.id.positive_btn).performClick();
        View update = AppUser.dialog(splash, AppUpdateDialog.class).getView();
        AppUser.waitUntil(() -> OnScreen.text(update).contains("机友圈评论可回复"));
        update.findViewById(R.id.positive_btn).performClick();

        // The system's download service takes the request the app made and fetches its file.
        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE));
        for (long end = System.currentTimeMillis() + 20_000; downloads.getRequestCount() == 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        long id = 0;
        while (downloads.getRequest(id) == null) {
            id++;
        }
        ShadowDownloadManager.ShadowRequest request = Shadows.shadowOf(downloads.getRequest(id));
        byte[] apk;
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            apk = in.readAllBytes();
        }
        File file = new File(request.getDestination().getPath());
        Files.write(file.toPath(), apk);
        request.setTotalSize(apk.length);
        request.setBytesSoFar(apk.length);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

        Intent[] install = new Intent[1];
        AppUser.waitUntil(() -> {
            for (Intent started; (started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                install[0] = Intent.ACTION_VIEW.equals(started.getAction()) ? started : install[0];
            }
            return install[0] != null;
        });
        // The installer opens the downloaded release: the apk the back end serves, saved as TGJ.apk.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(((DownloadManager) splash.getSystemService(Context.DOWNLOAD_SERVICE)).getUriForDownloadedFile(id), install[0].getData());
        assertTrue(file.getName().equals("TGJ.apk") && apk.length > 0);
    }

    /**
     * Job 2: the user leaves the start while it offers the release and comes back to it; the start
     * goes on where it was, with the one offer, and declining it leaves the start.
     */
    @Test
    public void comingBackToTheStartOffersTheUpdateOnce() throws Exception {
        ActivityController<SplashActivity> start = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = start.get();
        AppUser.dialog(splash, PrivacyDialog.class).getView().findViewById(R.id.positive_btn).performClick();
        AppUpdateDialog offer = AppUser.dialog(splash, AppUpdateDialog.class);
        start.pause().stop().restart().resume();
        for (long end = System.currentTimeMillis() + 3_000; System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, splash.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof AppUpdateDialog).count());
        offer.getView().findViewById(R.id.negative_btn).performClick();
        AppUser.waitUntil(splash::isFinishing);
    }
}
