package com.zalvara.tgj.machineowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.bigkoo.pickerview.lib.WheelView;
import com.baidu.mapapi.model.LatLng;
import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.admin.authorize.AuthorizeActivity;
import com.zalvara.tgj.machineowner.admin.examinedetail.ExamineDetailActivity;
import com.zalvara.tgj.machineowner.admin.history.MachineHistoryActivity;
import com.zalvara.tgj.machineowner.admin.mechaincaldistribution.MachineDistributionActivity;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineActivity;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListActivity;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListFragment;
import com.zalvara.tgj.machineowner.admin.search.SearchActivity;
import com.zalvara.tgj.machineowner.admin.video.PlayVideoActivity;
import com.zalvara.tgj.machineowner.admin.video.ezviz.EzvizVideoActivity;
import com.zalvara.tgj.machineowner.admin.video.history.VideoProActivity;
import com.zalvara.tgj.machineowner.admin.worktime.WorkTimeActivity;
import com.zalvara.tgj.machineowner.admin.worktime.mouth.MouthActivity;
import com.zalvara.tgj.machineowner.binddevice.DeviceBindActivity;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;
import com.zalvara.tgj.machineowner.sharedevice.DeviceShareActivity;
import com.zalvara.terminal.TerminalStandIn;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.IntStream;

/**
 * The machine owner's jobs, tried as an owner (one who published a machine on the publish form)
 * meets them: each screen opened as the owner hub or the screen before it opens it, with the
 * back-end stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class MachineOwnerJobsTest {

    private static final String MACHINE = "25吨汽车吊";
    /** A second machine of the owner, which it authorizes to another phone. */
    private static final String SHARED = "50吨履带吊";
    /** A machine of the owner published with its rents. */
    private static final String RENTED = "30吨汽车吊";

    @Test
    public void theOwnerHubOnTheMachineTabOpensTheOwnersMachines() {
        // The owner publishes a second machine with its monthly rent, untaxed.
        HomeActivity hub = OwnerHub.open("13900020000");
        AppUser.publishMachine("{\"name\":\"" + RENTED + "\",\"secondTypeName\":\"汽车吊\",\"brand\":\"徐工\",\"province\":\"上海市\","
                + "\"city\":\"上海市\",\"address\":\"青浦区华新路1号\",\"longitude\":\"121.12\",\"latitude\":\"31.15\",\"phone\":\"13900020000\","
                + "\"prices\":[{\"id\":\"rent1\",\"type\":1,\"typeName\":\"月租\",\"typeUnit\":\"月\",\"price\":\"30000\",\"rate\":0}]}");
        OwnerHub.tap(hub, "我的机械");
        NewMachineListActivity list = AppUser.next(NewMachineListActivity.class);
        View rows = list.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> texts(rows).contains(MACHINE) && texts(rows).contains("¥30,000.00元/月"));

        // 修改价格 on its row (the newest, first) opens its rents: the owner raises the rent, taxed at 6%.
        OwnerHub.tap(list, "修改价格");
        View rents = OwnerHub.dialog("确定");
        ((EditText) rents.findViewById(R.id.price_input)).setText("32000");
        OwnerHub.tap(rents, "含税");
        ((EditText) rents.findViewById(R.id.rate_input)).setText("6");
        OwnerHub.tap(rents, "确定");
        AppUser.waitUntil(() -> !rents.isShown() && texts(rows).contains("¥32,000.00元/月"));

        // Opened again, the rents read the new rent and rate back; their close image closes them.
        OwnerHub.tap(list, "修改价格");
        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView() != rents);
        View again = OwnerHub.dialog("确定");
        AppUser.waitUntil(() -> "32000.00".equals(((EditText) again.findViewById(R.id.price_input)).getText().toString())
                && "6".equals(((EditText) again.findViewById(R.id.rate_input)).getText().toString()));
        OwnerHub.tap(again.findViewById(R.id.close));
        AppUser.waitUntil(() -> !again.isShown());
        // With no terminal bound, the machine is not working.
        OwnerHub.tap(list, "工作中");
        OwnerHub.shows(list, "暂无数据");
    }

    @Test
    public void aZeroRentWrittenWithDecimalsIsRefused() {
        HomeActivity hub = OwnerHub.open("13900020014");
        AppUser.publishMachine("{\"name\":\"" + RENTED + "\",\"secondTypeName\":\"汽车吊\",\"brand\":\"徐工\",\"province\":\"上海市\","
                + "\"city\":\"上海市\",\"address\":\"青浦区华新路1号\",\"longitude\":\"121.12\",\"latitude\":\"31.15\",\"phone\":\"13900020014\","
                + "\"prices\":[{\"id\":\"rent1\",\"type\":1,\"typeName\":\"月租\",\"typeUnit\":\"月\",\"price\":\"30000\",\"rate\":0}]}");
        OwnerHub.tap(hub, "我的机械");
        NewMachineListActivity list = AppUser.next(NewMachineListActivity.class);
        View rows = list.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> texts(rows).contains("¥30,000.00元/月"));

        // A rent of 0.00 is no rent: the rents stay open and say so, and the list keeps the old rent.
        OwnerHub.tap(list, "修改价格");
        View rents = OwnerHub.dialog("确定");
        ((EditText) rents.findViewById(R.id.price_input)).setText("0.00");
        OwnerHub.tap(rents, "确定");
        assertEquals("机械租金不能为0", toast());
        assertTrue(rents.isShown());
        assertTrue(texts(rows).contains("¥30,000.00元/月"));

        // Turning the phone builds the rents again, with the rent as typed.
        list.recreate();
        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog().getWindow().getDecorView() != rents);
        View turned = OwnerHub.dialog("确定");
        AppUser.waitUntil(() -> OwnerHub.find(turned, "月租") != null);
        assertEquals("0.00", ((EditText) turned.findViewById(R.id.price_input)).getText().toString());
    }

    @Test
    public void theOwnersSearchFromMyMachinesFindsTheMachine() {
        NewMachineListActivity list = OwnerHub.menu("13900020001", "我的机械", NewMachineListActivity.class);
        list.findViewById(R.id.right_image).performClick();
        SearchActivity search = AppUser.next(SearchActivity.class);

        EditText input = search.findViewById(R.id.input);
        input.setText("汽车吊");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AppUser.waitUntil(() -> texts(search.findViewById(R.id.list_recycler_view)).contains(MACHINE));
    }

    @Test
    public void theOwnersSearchKeepsTheFirstPageWhenItLoadsTheNext() {
        NewMachineListActivity list = OwnerHub.menu("13900020015", "我的机械", NewMachineListActivity.class);
        // 21 machines match: 20 on the first page, the oldest on the second.
        for (int i = 1; i <= 21; i++) {
            AppUser.publishMachine("{\"name\":\"第" + i + "台分页吊\",\"secondTypeName\":\"汽车吊\",\"brand\":\"徐工\","
                    + "\"province\":\"上海市\",\"city\":\"上海市\",\"address\":\"青浦区华新路1号\",\"phone\":\"13900020015\"}");
        }
        list.findViewById(R.id.right_image).performClick();
        SearchActivity search = AppUser.next(SearchActivity.class);
        EditText input = search.findViewById(R.id.input);
        input.setText("分页吊");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView rows = search.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> texts(rows).contains("第21台分页吊"));

        // Scrolled to its end, the list offers the next page; it then holds both pages.
        while (rows.getLastVisiblePosition() < rows.getCount() - 1) {
            rows.scrollListBy(rows.getHeight() / 2);
        }
        OwnerHub.tap(search, "查看更多");
        // The list counts its header and footer beside the rows.
        AppUser.waitUntil(() -> rows.getAdapter().getCount() != 20 + 2);
        assertEquals(21 + 2, rows.getAdapter().getCount());
        assertTrue(texts(rows).contains("第21台分页吊"));
    }

    @Test
    public void aScannedTerminalIsBoundToTheMachineOnItsPage() {
        NewMachineListActivity list = OwnerHub.menu("13900020002", "我的机械", NewMachineListActivity.class);
        boundMachine(list);
        assertEquals("绑定成功", toast());

        // The terminal reports its machine working 08:00 to 17:00: then it is under 工作中, else
        // under 离线, and not under the other tab. The back end asks its clock at each tap, so a
        // run across 08:00 or 17:00 may find it under either.
        java.util.function.BooleanSupplier now = () -> !LocalTime.now().isBefore(LocalTime.of(8, 0)) && LocalTime.now().isBefore(LocalTime.of(17, 0));
        boolean working = now.getAsBoolean();
        OwnerHub.tap(list, working ? "离线" : "工作中");
        AppUser.waitUntil(() -> OwnerHub.find(list.getWindow().getDecorView(), "暂无数据") != null || working != now.getAsBoolean());
        int from = workedToday();
        OwnerHub.tap(list, working ? "工作中" : "离线");
        View rows = list.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> texts(rows).contains(MACHINE) || working != now.getAsBoolean());

        // Its row tells its work time today, as the terminal reported it up to the tap.
        String shown = ((TextView) rows.findViewById(R.id.work_time)).getText().toString();
        int to = workedToday();
        assertTrue(shown, IntStream.rangeClosed(Math.min(from, to), Math.max(from, to))
                .anyMatch(minutes -> shown.equals(minutes == 0 ? "--" : NewMachineListFragment.formatDuration(minutes))));
    }

    /** The minutes the terminal's machine has worked today, 08:00 to 17:00, by now. */
    private static int workedToday() {
        return (int) Math.max(0, Math.min(540, Duration.between(LocalTime.of(8, 0), LocalTime.now()).toMinutes()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theTrackOfTheLastDaysIsDrawnFromStartToEnd() {
        NewAdminMachineActivity machine = boundMachine("13900020010");
        // Two whole days, from the start of two days ago to the end of yesterday, so that the time
        // of day the test runs at leaves the first and last reports as they are.
        LocalDate today = LocalDate.now();
        machine.findViewById(R.id.travel_btn).performClick();
        MachineHistoryActivity history = AppUser.next(MachineHistoryActivity.class);

        pick(history.findViewById(R.id.time_tv), today.minusDays(2).getYear(), today.minusDays(2).getMonthValue(),
                today.minusDays(2).getDayOfMonth());
        pick(history.findViewById(R.id.end_time_tv), today.minusDays(1).getYear(), today.minusDays(1).getMonthValue(),
                today.minusDays(1).getDayOfMonth());
        history.findViewById(R.id.search).performClick();

        // The terminal's route runs between two places; the line joins them, and whichever the
        // first report of the days was at bears the start marker (green), the other the end (red).
        MapView map = history.findViewById(R.id.map_view);
        AppUser.waitUntil(() -> {
            Point from = map.getMap().getProjection().toScreenLocation(new LatLng(31.2, 121.5));
            Point to = map.getMap().getProjection().toScreenLocation(new LatLng(31.20008, 121.49992));
            int start = pixel(map, from.x, from.y - 8);
            int end = pixel(map, to.x, to.y - 8);
            return (start == 0x18A058 && end == 0xD83232 || start == 0xD83232 && end == 0x18A058)
                    && pixel(map, (from.x + to.x) / 2, (from.y + to.y) / 2) == 0xD2D6E0;
        });
    }

    @Test
    public void workTimeShowsTheDaysWorkedAndLastMonthsNumbers() {
        NewAdminMachineActivity machine = boundMachine("13900020011");
        machine.findViewById(R.id.work_time_btn).performClick();
        WorkTimeActivity week = AppUser.next(WorkTimeActivity.class);

        // The terminal reports its machine working 08:00 to 17:00 every day.
        AppUser.waitUntil(() -> texts(week.findViewById(R.id.list_recycler_view))
                .contains(LocalDate.now().minusDays(1) + "\n9小时0分钟"));

        week.findViewById(R.id.mouth_btn).performClick();
        MouthActivity month = AppUser.next(MouthActivity.class);
        YearMonth last = YearMonth.now().minusMonths(1);
        pick(month.findViewById(R.id.choose_layout), last.getYear(), last.getMonthValue());

        AppUser.waitUntil(() -> last.toString().equals(text(month, R.id.mouth_tv)));
        assertEquals(last.lengthOfMonth() + "天", text(month, R.id.work_day_tv));
        assertEquals(9 * last.lengthOfMonth() + "小时0分钟", text(month, R.id.all_time_tv));
        assertEquals("9小时0分钟", text(month, R.id.average_tv));
        assertEquals("100%", text(month, R.id.operatrate_tv));
    }

    @Test
    public void theMachinesEzvizCameraPlaysFromItsVideoPage() {
        bindVideoServices();
        NewAdminMachineActivity machine = boundMachine("13900020012");
        machine.findViewById(R.id.video).performClick();
        PlayVideoActivity video = AppUser.next(PlayVideoActivity.class);

        assertTrue(video.findViewById(R.id.hk_video).isShown());
        video.findViewById(R.id.hk_video).performClick();
        EzvizVideoActivity camera = AppUser.next(EzvizVideoActivity.class);

        AppUser.waitUntil(() -> texts(camera.findViewById(R.id.player_ui)).contains("E80000001 / 1\nplaying"));
    }

    @Test
    public void theEditPageOpensWithTheOwnersTokenAndUserId() {
        NewMachineListActivity list = OwnerHub.menu("13900020009", "我的机械", NewMachineListActivity.class);
        UserSession owner = UserSession.getInstance(list);
        NewAdminMachineActivity machine = open(NewAdminMachineActivity.class, list, tapFirstRow(list));
        AppUser.waitUntil(() -> MACHINE.equals(text(machine, R.id.name_tv)));

        machine.findViewById(R.id.edit_btn).performClick();

        String url = shadowOf(machine).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.contains("?token=" + owner.getToken() + "&") && url.contains("&uid=" + owner.getUid()));
    }

    @Test
    public void aMachineDeletedOnItsPageLeavesTheOwnersMachines() {
        NewMachineListActivity list = OwnerHub.menu("13900020013", "我的机械", NewMachineListActivity.class);
        NewAdminMachineActivity machine = open(NewAdminMachineActivity.class, list, tapFirstRow(list));
        AppUser.waitUntil(() -> MACHINE.equals(text(machine, R.id.name_tv)));

        OwnerHub.tap(machine.findViewById(R.id.delete_devices_btn));
        OwnerHub.tap(OwnerHub.dialog("确定删除该机械吗?"), "确定");
        AppUser.waitUntil(machine::isFinishing);
        OwnerHub.shows(list, "暂无数据");
    }

    @Test
    public void aMachineUnderReviewOpensItsReviewState() {
        NewMachineListActivity list = OwnerHub.menu("13900020003", "我的机械", NewMachineListActivity.class);
        AppUser.waitUntil(() -> texts(list.findViewById(R.id.list_recycler_view)).contains(MACHINE));

        list.findViewById(R.id.layout_4).performClick();
        ExamineDetailActivity review = open(ExamineDetailActivity.class, list, tapFirstRow(list));

        AppUser.waitUntil(() -> MACHINE.equals(text(review, R.id.machine_name_tv)));
        assertEquals("审核中", text(review, R.id.status_text));
    }

    @Test
    public void anAuthorizedPhoneIsListedOnTheMachineWhichThatPhoneSees() {
        HomeActivity hub = OwnerHub.open("13900020004");
        AppUser.publishMachine("{\"name\":\"" + SHARED + "\",\"secondTypeName\":\"履带吊\",\"brand\":\"三一\",\"province\":\"上海市\","
                + "\"city\":\"上海市\",\"address\":\"青浦区华新路1号\",\"longitude\":\"121.12\",\"latitude\":\"31.15\",\"phone\":\"13900020004\"}");
        OwnerHub.tap(hub, "共享机械");
        DeviceShareActivity share = AppUser.next(DeviceShareActivity.class);
        AuthorizeActivity authorize = open(AuthorizeActivity.class, share, tapRow(share, SHARED));

        // A phone left empty is refused with a message, and authorizes no one.
        authorizePhone(authorize, "");
        AppUser.waitUntil(() -> "请填写完整信息".equals(toast()));

        String from = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        authorizePhone(authorize, "13900020099");
        AppUser.waitUntil(() -> texts(authorize.findViewById(R.id.recycler_view)).contains("13900020099"));

        // A phone that a user holds is named after that user; a phone no user holds, after no one.
        authorizePhone(authorize, "13700000001");
        AppUser.waitUntil(() -> texts(authorize.findViewById(R.id.recycler_view)).contains("李工\n13700000001\n"));
        assertFalse(texts(authorize.findViewById(R.id.recycler_view)).contains("13900020004"));

        // Back on the owner's machines, the machine counts the phones it is authorized to.
        authorize.finish();
        OwnerHub.tap(share, "我的机械");
        AppUser.waitUntil(() -> texts(share.findViewById(R.id.list_recycler_view)).contains(SHARED + "\n上海市\n已授权(2)\n"));

        // The phone's user, an owner too, finds it among the machines authorized to it, without its own.
        DeviceShareActivity other = OwnerHub.menu("13900020099", "共享机械", DeviceShareActivity.class);
        View rows = other.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> texts(rows).contains(MACHINE));
        OwnerHub.tap(other, "授权给我的");
        AppUser.waitUntil(() -> texts(rows).contains(SHARED + "\n") && !texts(rows).contains(MACHINE));

        // Opened, it has none of the owner's management rows, and its 授权记录 tells when the owner
        // authorized it, who (named by its phone, having no nickname) and from which phone.
        NewAdminMachineActivity machine = open(NewAdminMachineActivity.class, other, tapRow(other, SHARED));
        OwnerHub.tap(machine, "授权记录");
        for (int row : new int[] {R.id.bind_gps_btn, R.id.offline_layout, R.id.authorize_layout, R.id.delete_devices_btn, R.id.edit_btn}) {
            assertFalse(machine.findViewById(row).isShown());
        }
        assertTrue(machine.findViewById(R.id.image_auth).isShown());
        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(" 由用户 "));
        Matcher record = Pattern.compile("(.+) 由用户 (.+)（(.+)）授权\n").matcher(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(record.find());
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        assertTrue(record.group(1), record.group(1).compareTo(from) >= 0 && record.group(1).compareTo(now) <= 0);
        assertEquals("13900020004", record.group(2));
        assertEquals("13900020004", record.group(3));
    }

    @Test
    public void bindingATerminalFromTheTerminalList() {
        DeviceBindActivity bind = OwnerHub.menu("13900020005", "绑定终端", DeviceBindActivity.class);
        // The new machine has no terminal: it is not under 已绑定 but under 未绑定.
        OwnerHub.shows(bind, "暂无数据");
        OwnerHub.tap(bind, "未绑定");
        View rows = bind.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> texts(rows).contains(MACHINE));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AdapterView<?>) bind.findViewById(R.id.list_recycler_view)).performItemClick(null, 1, 0);
        scan(bind, "GPS-0005");
        confirm(bind.getSupportFragmentManager());

        AppUser.waitUntil(() -> "绑定成功".equals(toast()));
        OwnerHub.shows(bind, "暂无数据");
        OwnerHub.tap(bind, "已绑定");
        AppUser.waitUntil(() -> texts(rows).contains(MACHINE + "\n") && texts(rows).contains("解绑"));
    }

    @Test
    public void sharedMachinesShowTheOwnersMachineAndItsAuthorization() {
        DeviceShareActivity share = OwnerHub.menu("13900020006", "共享机械", DeviceShareActivity.class);

        AppUser.waitUntil(() -> texts(share.findViewById(R.id.list_recycler_view)).contains(MACHINE + "\n"));
        assertEquals(true, texts(share.findViewById(R.id.list_recycler_view)).contains("未授权"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theDistributionTabsShowOnlyTheirMachinesAndATapShowsItsCard() {
        NewMachineListActivity list = OwnerHub.menu("13900020007", "我的机械", NewMachineListActivity.class);
        boundMachine(list);
        list.finish();
        OwnerHub.tap(AppUser.back(), "机械分布");
        MachineDistributionActivity map = AppUser.next(MachineDistributionActivity.class);
        MapView mapView = map.findViewById(R.id.map_view);
        AppUser.waitUntil(() -> mapView.getMap().getMapStatus().target.latitude == 31.2);
        // The machine's marker, standing on the place where the owner published it.
        Point at = mapView.getMap().getProjection().toScreenLocation(new LatLng(31.2, 121.5));
        int bare = pixel(mapView, 4, 4);
        AppUser.waitUntil(() -> pixel(mapView, at.x, at.y - 8) != bare);

        // The terminal reports its machine working 08:00 to 17:00: then the 离线 tab leaves the
        // map bare and 工作中 shows it, else the other way round (a run across 08:00 or 17:00 may
        // find it under either).
        java.util.function.BooleanSupplier now = () -> !LocalTime.now().isBefore(LocalTime.of(8, 0)) && LocalTime.now().isBefore(LocalTime.of(17, 0));
        boolean working = now.getAsBoolean();
        OwnerHub.tap(map, working ? "离线" : "工作中");
        AppUser.waitUntil(() -> pixel(mapView, at.x, at.y - 8) == bare || working != now.getAsBoolean());
        OwnerHub.tap(map, working ? "工作中" : "离线");
        AppUser.waitUntil(() -> pixel(mapView, at.x, at.y - 8) != bare);

        long time = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y - 8, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y - 8, 0));

        AppUser.waitUntil(() -> map.findViewById(R.id.detail_view).isShown());
        assertEquals("浦东新区世纪大道1号", text(map, R.id.address));
        String status = text(map, R.id.status);
        assertTrue(status, status.equals(working ? "工作中" : "已离线") || working != now.getAsBoolean());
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
            NewMachineListActivity list = OwnerHub.menu("13900020008", "我的机械", NewMachineListActivity.class);
            ListView rows = list.findViewById(R.id.list_recycler_view);
            AppUser.waitUntil(() -> texts(rows).contains(MACHINE));

            rows.findViewById(R.id.play_text).performClick();
            AppUser.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
            Intent toVideo = shadowOf(list).getNextStartedActivity();
            assertEquals(PlayVideoActivity.class.getName(), toVideo.getComponent().getClassName());
            ActivityController<PlayVideoActivity> videoScreen = Robolectric.buildActivity(PlayVideoActivity.class, toVideo).setup();
            PlayVideoActivity video = videoScreen.get();
            RecyclerView recordings = video.findViewById(R.id.recycler_view);
            AppUser.waitUntil(() -> texts(recordings).contains("开始时间"));

            int tappedAt = LocalTime.now().toSecondOfDay();
            recordings.getChildAt(0).performClick();
            VideoProActivity playback = open(VideoProActivity.class, video, shadowOf(video).getNextStartedActivity());

            // Today's first recording, from midnight: a whole hour, or in the day's first hour
            // what had been recorded when the terminal answered, between the two clock reads;
            // past a midnight between them, the hour of the day before or what today holds.
            AppUser.waitUntil(() -> texts(playback.findViewById(R.id.recycler_view)).contains("00:00:00"));
            String[] length = text(playback, R.id.max_time_tv).split(":");
            int seconds = Integer.parseInt(length[0]) * 60 + Integer.parseInt(length[1]);
            int checkedAt = LocalTime.now().toSecondOfDay();
            assertTrue(length[0] + ":" + length[1], checkedAt < tappedAt ? seconds == 3600 || seconds <= checkedAt
                    : Math.min(3600, tappedAt) <= seconds && seconds <= Math.min(3600, checkedAt));

            // A recording backed out of at once sends no query later, whose files would be added
            // again to the list on the video page.
            recordings.getChildAt(0).performClick();
            videoScreen.pause();
            ActivityController<VideoProActivity> quick = Robolectric.buildActivity(VideoProActivity.class, shadowOf(video).getNextStartedActivity()).setup();
            quick.get().findViewById(R.id.back_btn).performClick();
            quick.pause();
            videoScreen.resume();
            quick.stop().destroy();
            long until = System.currentTimeMillis() + 4000;
            AppUser.waitUntil(() -> System.currentTimeMillis() > until);
            List<?> files = ((MultiItemTypeAdapter<?>) recordings.getAdapter()).getDatas();
            assertEquals(files.size(), files.stream().map(file -> ((BackFile.ListFile) file).begintime).distinct().count());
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
     * The owner's machine page, with the data file's terminal T-2024-0001 (which has a camera)
     * bound to the machine by a scan, as its video, work-time and track rows need.
     */
    private static NewAdminMachineActivity boundMachine(String phone) {
        return boundMachine(OwnerHub.menu(phone, "我的机械", NewMachineListActivity.class));
    }

    /** The machine page opened from the owner's list, with the terminal bound as above. */
    private static NewAdminMachineActivity boundMachine(NewMachineListActivity list) {
        NewAdminMachineActivity machine = open(NewAdminMachineActivity.class, list, tapFirstRow(list));
        AppUser.waitUntil(() -> MACHINE.equals(text(machine, R.id.name_tv)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        machine.findViewById(R.id.bind_gps_btn).performClick();
        scan(machine, "T-2024-0001");
        confirm(fragmentOf(machine).getChildFragmentManager());
        AppUser.waitUntil(() -> machine.findViewById(R.id.video).isEnabled());
        return machine;
    }

    /** The colour the view shows at a point of it, 0 outside it. */
    private static int pixel(View view, int x, int y) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight() ? drawn.getPixel(x, y) & 0xFFFFFF : 0;
    }

    /** Taps a date field and turns the picker's wheels (year, month, day) to the values, then confirms. */
    private static void pick(View field, int... values) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < values.length; i++) {
            wheels(picker).get(i).setCurrentValue(values[i]);
        }
        picker.findViewById(R.id.confirm_btn).performClick();
    }

    private static List<WheelView> wheels(View view) {
        List<WheelView> found = new ArrayList<>();
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(wheels(((ViewGroup) view).getChildAt(i)));
        }
        return found;
    }

    /** Waits for the list's first machine and taps it (position 0 is the list's pull header). */
    private static Intent tapFirstRow(FragmentActivity screen) {
        ListView rows = screen.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> rows.getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount()
                && texts(rows).contains(MACHINE));
        rows.performItemClick(null, 1, 0);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Waits for the list's row that shows these words and taps it. */
    private static Intent tapRow(FragmentActivity screen, String words) {
        ListView rows = screen.findViewById(R.id.list_recycler_view);
        View row = OwnerHub.shows(screen, words);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        rows.performItemClick(row, rows.getPositionForView(row), 0);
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

    /** Adds an authorization on the menu's add dialog with the phone typed in (none when empty). */
    private static void authorizePhone(AuthorizeActivity authorize, String phone) {
        shadowOf(authorize).clickMenuItem(R.id.add);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = shown(authorize.getSupportFragmentManager());
        ((EditText) dialog.getView().findViewById(R.id.input_phone_et)).setText(phone);
        dialog.getView().findViewById(R.id.positive_btn).performClick();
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
