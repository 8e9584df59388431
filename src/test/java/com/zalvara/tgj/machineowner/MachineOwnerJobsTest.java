package com.zalvara.tgj.machineowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.ShadowMMKV;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.admin.authorize.AuthorizeActivity;
import com.zalvara.tgj.machineowner.admin.examinedetail.ExamineDetailActivity;
import com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionActivity;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineActivity;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListActivity;
import com.zalvara.tgj.machineowner.admin.search.SearchActivity;
import com.zalvara.tgj.machineowner.admin.video.PlayVideoActivity;
import com.zalvara.tgj.machineowner.admin.video.history.VideoProActivity;
import com.zalvara.tgj.machineowner.binddevice.DeviceBindActivity;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;
import com.zalvara.tgj.machineowner.sharedevice.DeviceShareActivity;
import com.zalvara.terminal.TerminalStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.util.Arrays;
import java.util.Random;

/**
 * The machine owner's jobs, tried as an owner (one who published a machine on the publish form)
 * meets them: each screen opened as the owner hub or the screen before it opens it, with the
 * back-end stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MachineOwnerJobsTest {

    private static final String MACHINE = "25吨汽车吊";

    @After
    public void logOut() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).clear();
        ShadowMMKV.reset();
    }

    @Test
    public void theOwnerHubOnTheMachineTabOpensTheOwnersMachines() {
        NewMachineListActivity list = fromHub("13900020000", "我的机械", NewMachineListActivity.class);

        AppUser.waitUntil(() -> texts(list.findViewById(R.id.list_recycler_view)).contains(MACHINE));
    }

    @Test
    public void theOwnersSearchFromMyMachinesFindsTheMachine() {
        NewMachineListActivity list = fromHub("13900020001", "我的机械", NewMachineListActivity.class);
        list.findViewById(R.id.right_image).performClick();
        SearchActivity search = AppUser.next(SearchActivity.class);

        EditText input = search.findViewById(R.id.input);
        input.setText("汽车吊");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AppUser.waitUntil(() -> texts(search.findViewById(R.id.list_recycler_view)).contains(MACHINE));
    }

    @Test
    public void aScannedTerminalIsBoundToTheMachineOnItsPage() {
        NewMachineListActivity list = fromHub("13900020002", "我的机械", NewMachineListActivity.class);
        NewAdminMachineActivity machine = open(NewAdminMachineActivity.class, list, tapFirstRow(list));
        AppUser.waitUntil(() -> MACHINE.equals(text(machine, R.id.name_tv)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        machine.findViewById(R.id.bind_gps_btn).performClick();
        scan(machine, "GPS-0002");
        confirm(fragmentOf(machine).getChildFragmentManager());

        AppUser.waitUntil(() -> "绑定成功".equals(toast()));
    }

    @Test
    public void theEditPageOpensWithTheOwnersTokenAndUserId() {
        NewMachineListActivity list = fromHub("13900020009", "我的机械", NewMachineListActivity.class);
        UserSession owner = UserSession.getInstance(list);
        NewAdminMachineActivity machine = open(NewAdminMachineActivity.class, list, tapFirstRow(list));
        AppUser.waitUntil(() -> MACHINE.equals(text(machine, R.id.name_tv)));

        machine.findViewById(R.id.edit_btn).performClick();

        String url = shadowOf(machine).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("?token=" + owner.getToken() + "&") && url.contains("&uid=" + owner.getUid()));
    }

    @Test
    public void aMachineUnderReviewOpensItsReviewState() {
        NewMachineListActivity list = fromHub("13900020003", "我的机械", NewMachineListActivity.class);
        AppUser.waitUntil(() -> texts(list.findViewById(R.id.list_recycler_view)).contains(MACHINE));

        list.findViewById(R.id.layout_4).performClick();
        ExamineDetailActivity review = open(ExamineDetailActivity.class, list, tapFirstRow(list));

        AppUser.waitUntil(() -> MACHINE.equals(text(review, R.id.machine_name_tv)));
        assertEquals("审核中", text(review, R.id.status_text));
    }

    @Test
    public void anAuthorizedPhoneIsListedOnTheMachine() {
        DeviceShareActivity share = fromHub("13900020004", "共享机械", DeviceShareActivity.class);
        AuthorizeActivity authorize = open(AuthorizeActivity.class, share, tapFirstRow(share));

        shadowOf(authorize).clickMenuItem(R.id.add);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = shown(authorize.getSupportFragmentManager());
        ((EditText) dialog.getView().findViewById(R.id.input_phone_et)).setText("13900020099");
        dialog.getView().findViewById(R.id.positive_btn).performClick();

        AppUser.waitUntil(() -> texts(authorize.findViewById(R.id.recycler_view)).contains("13900020099"));
    }

    @Test
    public void bindingATerminalFromTheTerminalList() {
        DeviceBindActivity bind = fromHub("13900020005", "绑定终端", DeviceBindActivity.class);
        AppUser.waitUntil(() -> texts(bind.findViewById(R.id.list_recycler_view)).contains(MACHINE));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AdapterView<?>) bind.findViewById(R.id.list_recycler_view)).performItemClick(null, 1, 0);
        scan(bind, "GPS-0005");
        confirm(bind.getSupportFragmentManager());

        AppUser.waitUntil(() -> "绑定成功".equals(toast()));
    }

    @Test
    public void sharedMachinesShowTheOwnersMachineAndItsAuthorization() {
        DeviceShareActivity share = fromHub("13900020006", "共享机械", DeviceShareActivity.class);

        AppUser.waitUntil(() -> texts(share.findViewById(R.id.list_recycler_view)).contains(MACHINE + "\n"));
        assertEquals(true, texts(share.findViewById(R.id.list_recycler_view)).contains("未授权"));
    }

    @Test
    public void theDistributionMapShowsTheMachineAndItsDetailOnATap() {
        MachineDistributionActivity map = fromHub("13900020007", "机械分布", MachineDistributionActivity.class);
        MapView mapView = map.findViewById(R.id.map_view);
        AppUser.waitUntil(() -> mapView.getMap().getMapStatus().target.latitude == 31.2);

        // The machine's marker, standing on the place where the owner published it.
        Point at = mapView.getMap().getProjection().toScreenLocation(new LatLng(31.2, 121.5));
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.x, at.y - 8, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at.x, at.y - 8, 0));

        AppUser.waitUntil(() -> map.findViewById(R.id.detail_view).isShown());
        assertEquals("浦东新区世纪大道1号", text(map, R.id.address));
    }

    @Test
    public void theTerminalsRecordingsAreListedAndOnePlays() throws Exception {
        // The terminal stand-in on a loopback address of this test's own, where the back end
        // reports the machine's terminal.
        String ip = "127.0." + (1 + new Random().nextInt(250)) + "." + (1 + new Random().nextInt(250));
        String before = System.getProperty("tgj.video.ip");
        System.setProperty("tgj.video.ip", ip);
        try (TerminalStandIn terminal = new TerminalStandIn(InetAddress.getByName(ip), 8900, 8901)) {
            bindVideoServices();
            NewMachineListActivity list = fromHub("13900020008", "我的机械", NewMachineListActivity.class);
            ListView rows = list.findViewById(R.id.list_recycler_view);
            AppUser.waitUntil(() -> texts(rows).contains(MACHINE));

            rows.findViewById(R.id.play_text).performClick();
            AppUser.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
            PlayVideoActivity video = open(PlayVideoActivity.class, list, shadowOf(list).getNextStartedActivity());
            RecyclerView recordings = video.findViewById(R.id.recycler_view);
            AppUser.waitUntil(() -> texts(recordings).contains("开始时间"));

            recordings.getChildAt(0).performClick();
            VideoProActivity playback = open(VideoProActivity.class, video, shadowOf(video).getNextStartedActivity());

            AppUser.waitUntil(() -> "60:00".equals(text(playback, R.id.max_time_tv)));
        } finally {
            System.setProperty("tgj.video.ip", before);
        }
    }

    /** Android binds the app's terminal services for it; Robolectric is told which they are. */
    private static void bindVideoServices() {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> type : Arrays.asList(DataService.class, VideoService.class, VoiceService.class)) {
            Intent intent = new Intent(app, type);
            Service service = Robolectric.setupService(type);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
        }
    }

    /**
     * From the launcher: the app started, an owner logged in, the hub on the machine tab, and one
     * of its menus tapped, which opens the screen.
     */
    private static <T extends Activity> T fromHub(String phone, String menu, Class<T> screen) {
        HomeActivity home = AppUser.startApp();
        AppUser.logInAsOwner(phone, "secret");
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.order);
        AppUser.waitUntil(() -> home.findViewById(R.id.rv_manager_menu) != null
                && texts(home.findViewById(R.id.rv_manager_menu)).contains(menu));
        View item = find(home.findViewById(R.id.rv_manager_menu), menu);
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        return AppUser.next(screen);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the list's first machine and taps it (position 0 is the list's pull header). */
    private static Intent tapFirstRow(FragmentActivity screen) {
        ListView rows = screen.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> rows.getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()
                && texts(rows).contains(MACHINE));
        rows.performItemClick(null, 1, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> type, Activity from, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The scanner the screen opened (the camera being allowed) answers the code. */
    private static void scan(Activity screen, String code) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ScanQRCodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("code", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(FragmentManager fragments) {
        shown(fragments).getView().findViewById(R.id.positive_btn).performClick();
    }

    private static DialogFragment shown(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof DialogFragment) {
                return (DialogFragment) fragment;
            }
        }
        throw new AssertionError("no dialog shown");
    }

    private static Fragment fragmentOf(FragmentActivity screen) {
        return screen.getSupportFragmentManager().findFragmentById(R.id.ui_container);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** The texts a view and its children show. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
