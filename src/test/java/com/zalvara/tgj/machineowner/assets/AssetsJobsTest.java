package com.zalvara.tgj.machineowner.assets;

import static com.zalvara.tgj.machineowner.OwnerHub.shows;
import static com.zalvara.tgj.machineowner.OwnerHub.tap;
import static com.zalvara.tgj.machineowner.OwnerHub.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.customer.dynamicwebview.asset.AssetExcelWebActivity;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.assets.inventory.ManagerAssetsInventoryActivity;
import com.zalvara.tgj.customer.dynamicwebview.transfer.CreateTransferWebActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ManagerAssetsTransfersActivity;
import com.zalvara.tgj.machineowner.assets.transfers.add.AddTransportVehiclesActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.AssetsTransfersDetailsActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.load.UpLoadPicAndSignatureActivity;
import com.zalvara.tgj.machineowner.assets.transfers.address.select.SelectAddressActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersdone.AssetsTransfersDoneActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.AssetsTransfersingActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.MiddleTransferListActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.done.MiddleTransferDoneActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.search.MiddleTransfersAssetSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait.MiddleWaitTransferActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.select.MiddleSelectAssetActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.down.SignTakeDeliveryActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ranks.TransferUnitRanksActivity;
import com.zalvara.tgj.machineowner.assets.transfers.search.asset.TransfersAssetSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.search.transferlist.SearchTransferListActivity;
import com.zalvara.tgj.machineowner.assets.inventory.change.ChangeInventoryStatusActivity;
import com.zalvara.tgj.machineowner.assets.inventory.detail.start.StartInventoryActivity;
import com.zalvara.tgj.machineowner.assets.parameter.ManagerAssetsParameterActivity;
import com.zalvara.tgj.machineowner.assets.parameter.detail.asset.AssetDetailActivity;
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity;
import com.zalvara.tgj.machineowner.assets.parameter.machineasset.MachineAssetsListActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ProjectManagerActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.ProjectLedgerActivity;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The owner's asset jobs, from the owner hub's menu as an owner meets them, with the back-end
 * stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AssetsJobsTest {

    @Test
    public void aStockTakeChecksAnAssetAsItIsAndTheLedgerTakesAnothersNewCountAndStatus() {
        ManagerAssetsInventoryActivity tasks = OwnerHub.menu("13900210002", "资产盘点", ManagerAssetsInventoryActivity.class);
        tap(tasks, "开始盘点");
        StartInventoryActivity task = AppUser.next(StartInventoryActivity.class);
        shows(task, "未盘 (2)");
        tap(task, "钢丝绳(2)");
        ChangeInventoryStatusActivity asset = AppUser.next(ChangeInventoryStatusActivity.class);
        shows(asset, "账实相符");
        tap(asset, "提交");
        AppUser.waitUntil(asset::isFinishing);

        // The task holds the asset among those checked, with its result.
        AppUser.back();
        shows(task, "未盘 (1)");
        tap(task, "已盘 (1)");
        shows(task, "钢丝绳(2)");
        shows(task, "账实相符");

        // The other asset changed: one more than the ledger holds, under repair, picked in the
        // status dialog, on the machine it stands on.
        tap(task, "未盘 (1)");
        tap(task, "吊钩(1)");
        ChangeInventoryStatusActivity other = AppUser.next(ChangeInventoryStatusActivity.class);
        tap(other, "信息变更");
        OwnerHub.tap(other.findViewById(R.id.ll_add));
        TextView status = other.findViewById(R.id.tv_inventory_status_detail);
        OwnerHub.tap(status);
        OwnerHub.tap(OwnerHub.dialog("维修"), "维修");
        AppUser.waitUntil(() -> "维修".contentEquals(status.getText()));
        assertEquals("JX-001", ((TextView) other.findViewById(R.id.tv_current_belong_machine_detail)).getText().toString());
        tap(other, "提交");
        AppUser.waitUntil(other::isFinishing);

        // With both assets checked, the task holds the change, then ends and lists among the ended ones.
        AppUser.back();
        shows(task, "未盘 (0)");
        tap(task, "已盘 (2)");
        shows(task, "1 — 2");
        tap(task, "结束盘点");
        tapDialog("确定结束");
        AppUser.waitUntil(task::isFinishing);
        AppUser.back();
        tap(tasks, "已结束");
        shows(tasks, "一季度资产盘点");

        // The ledger's JX-001 lists what was counted.
        tasks.onBackPressed();
        tap(AppUser.back(), "资产台账");
        ManagerAssetsParameterActivity ledger = AppUser.next(ManagerAssetsParameterActivity.class);
        tap(ledger, "资产数量：2");
        View hook = shows(AppUser.next(MachineAssetsListActivity.class), "吊钩（2）");
        while (!(hook.getParent() instanceof RecyclerView)) {
            hook = (View) hook.getParent();
        }
        assertEquals("维修", ((TextView) hook.findViewById(R.id.tv_asset_name)).getText().toString());
    }

    @Test
    public void theTransfersListShowsTheOrdersOfEachStatus() {
        ManagerAssetsTransfersActivity transfers = inTransfer("13900210003");

        shows(transfers, "张家口设备场调往风电场");
        shows(transfers, "调拨单编号：DB-2024-002");

        // A search by a place finds the transfers that start or end there.
        transfers.findViewById(R.id.img_search).performClick();
        SearchTransferListActivity search = AppUser.next(SearchTransferListActivity.class);
        EditText name = search.findViewById(R.id.search_et);
        name.setText("京津");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shows(search, "调拨单编号：DB-2024-002");
        assertNull(OwnerHub.find(search.getWindow().getDecorView(), "调拨单编号：DB-2024-001"));
    }

    @Test
    public void theTransfersPlaceFiltersNarrowTheList() {
        ManagerAssetsTransfersActivity transfers = OwnerHub.menu("13900216701", "资产调拨", ManagerAssetsTransfersActivity.class);
        shows(transfers, "青浦设备场调往沪苏高速项目");
        // The destinations are the places the transfers end at; the first tab's transfer ends at one.
        tap(transfers, "全部目的地");
        AppUser.waitUntil(() -> OwnerHub.find(Steps.popup(transfers), "京津风电场") != null);
        Steps.tapInPopup(transfers, "沪苏高速项目部");
        shows(transfers, "青浦设备场调往沪苏高速项目");
        // The start places are those the transfers start from; none of this tab's starts at 张家口.
        tap(transfers, "全部起运地");
        AppUser.waitUntil(() -> OwnerHub.find(Steps.popup(transfers), "青浦设备场") != null);
        Steps.tapInPopup(transfers, "张家口设备场");
        View none = shows(transfers, "暂无数据");
        AppUser.waitUntil(() -> !transfers.findViewById(R.id.rv_translate_project).isShown());
        // The empty view stands in the middle of the list's space, not in its corner.
        int[] at = new int[2];
        none.getLocationInWindow(at);
        assertEquals(none.getRootView().getWidth() / 2, at[0] + none.getWidth() / 2, 2);
        assertTrue(at[1] > none.getRootView().getHeight() / 3);
    }

    @Test
    public void theLedgerOpensAMachinesParametersAndAssets() {
        ManagerAssetsParameterActivity ledger = OwnerHub.menu("13900210004", "资产台账", ManagerAssetsParameterActivity.class);
        shows(ledger, "机械 2");
        tap(ledger, "25吨汽车吊");
        MachineDetailActivity machine = AppUser.next(MachineDetailActivity.class);

        shows(machine, "MP-2019-001");
        shows(machine, "王师傅");

        // The machine's asset count opens its assets, which open their details.
        machine.onBackPressed();
        AppUser.back();
        tap(ledger, "资产数量：2");
        MachineAssetsListActivity assets = AppUser.next(MachineAssetsListActivity.class);
        tap(assets, "钢丝绳（2）");
        shows(AppUser.next(AssetDetailActivity.class), "ZC-002");
    }

    @Test
    public void aLedgerMachinesAssetsAreExportedToASheet() throws Exception {
        tap(OwnerHub.menu("13900210012", "资产台账", ManagerAssetsParameterActivity.class), "资产数量：2");
        MachineAssetsListActivity assets = AppUser.next(MachineAssetsListActivity.class);
        shows(assets, "钢丝绳（2）");
        tap(assets, "导出");
        AssetExcelWebActivity sheet = AppUser.next(AssetExcelWebActivity.class);
        shows(sheet, "JX-001");
        // The page the sheet loads lists the machine's assets, one row each, and no other machine's.
        WebView web = sheet.findViewById(R.id.webview);
        AppUser.waitUntil(() -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        String page = new String(new URL(Shadows.shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("<td>吊钩</td>") && page.contains("<td>钢丝绳</td>") && !page.contains("配重块"));
        // A link to another site opens in the browser, and the page with the bridge stays.
        String shown = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals(shown, Shadows.shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", Shadows.shadowOf(sheet).getNextStartedActivity().getDataString());
    }

    @Test
    public void theLedgersOtherAssetsAreFilteredByTypeAndOpenTheirDetails() {
        ManagerAssetsParameterActivity ledger = OwnerHub.menu("13900210009", "资产台账", ManagerAssetsParameterActivity.class);
        tap(ledger, "其他 2");
        shows(ledger, "吊装带（10）");
        shows(ledger, "备用轮胎（4）");
        tap(ledger, "类型");
        AppUser.waitUntil(() -> OwnerHub.find(Steps.popup(ledger), "确定") != null);
        View filter = Steps.popup(ledger);
        OwnerHub.tap(filter, "配件");
        OwnerHub.tap(filter, "确定");
        // The filter closes, and the ledger lists only the other assets of the type chosen.
        AppUser.waitUntil(() -> !filter.isShown());
        shows(ledger, "备用轮胎（4）");
        AppUser.waitUntil(() -> OwnerHub.find(ledger.getWindow().getDecorView(), "吊装带（10）") == null);

        // The asset opens its details.
        tap(ledger, "备用轮胎（4）");
        shows(AppUser.next(AssetDetailActivity.class), "张家口设备场");
    }

    @Test
    public void theProjectLedgerShowsTheMachinesAndTheirIdleRate() {
        OwnerHub.menu("13900210005", "项目管理", ProjectManagerActivity.class).findViewById(R.id.right_text).performClick();
        ProjectLedgerActivity ledger = AppUser.next(ProjectLedgerActivity.class);

        shows(ledger, "自有机械闲置率 : 50%");
        shows(ledger, "京津风电场二期");
    }

    @Test
    public void aFinishedRideShowsItsRecord() {
        tap(inTransfer("13900210006"), "单元一");
        TransferUnitRanksActivity unit = AppUser.next(TransferUnitRanksActivity.class);
        shows(unit, "已完成");
        tap(unit, "孙师傅");
        AssetsTransfersDoneActivity ride = AppUser.next(AssetsTransfersDoneActivity.class);

        shows(ride, "趟号: T-2024-002-1");
        shows(ride, "张家口设备场(河北省张家口市桥西区)");
        shows(ride, "数量无误");
        // One back arrow: the screen's own, and no up arrow of the action bar beside it.
        assertTrue(ride.findViewById(R.id.img_back).isShown());
        assertNull(((Toolbar) ride.findViewById(R.id.toolbar)).getNavigationIcon());
        // Its history: who loaded it, and who received it.
        OwnerHub.tap(ride.findViewById(R.id.img_history));
        View history = OwnerHub.dialog("操作记录");
        assertNotNull(OwnerHub.find(history, "刘经理 确认收货"));
        OwnerHub.tap(history, "我知道了");
        AppUser.waitUntil(() -> !history.isShown());
    }

    @Test
    public void aFinishedRidesMidwayTransferShowsItsRecord() {
        tap(inTransfer("13900210010"), "单元一");
        tap(AppUser.next(TransferUnitRanksActivity.class), "孙师傅");
        AssetsTransfersDoneActivity ride = AppUser.next(AssetsTransfersDoneActivity.class);
        AppUser.waitUntil(() -> ride.findViewById(R.id.img_join_middle_transfer).isShown());
        ride.findViewById(R.id.img_join_middle_transfer).performClick();
        tap(AppUser.next(MiddleTransferListActivity.class), "郑师傅");
        MiddleTransferDoneActivity midway = AppUser.next(MiddleTransferDoneActivity.class);

        shows(midway, "河北省张家口市张北县中转场");
        shows(midway, "中转收货无误");
        // One back arrow, the screen's own.
        assertTrue(midway.findViewById(R.id.img_back).isShown());
        assertNull(((Toolbar) midway.findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void aRideIsLoadedWithItsTruckPhotosAndSignatures() {
        ManagerAssetsTransfersActivity transfers = inTransfer("13900210011");
        Shadows.shadowOf(transfers.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(transfers, "继续装车");
        AssetsTransfersDetailsActivity load = AppUser.next(AssetsTransfersDetailsActivity.class);
        shows(load, "标准节");
        // The unit's assets are what 添加装车资产 offers too.
        tap(load, "添加装车资产");
        TransfersAssetSearchActivity offered = AppUser.next(TransfersAssetSearchActivity.class);
        shows(offered, "标准节");
        offered.onBackPressed();
        AppUser.back();
        addTruck(load, "冀G42345", "冯师傅", "13500000006");
        shows(load, "冯师傅");
        tap(load, "确认装车");
        tapDialog("确定");
        UpLoadPicAndSignatureActivity photos = AppUser.next(UpLoadPicAndSignatureActivity.class);
        for (String side : new String[]{"正前方", "正后方", "驾照", "行驶证"}) {
            // The gallery opens once the picker is ready for another pick (it ignores taps that come
            // too soon after the last one), as the user taps again when nothing opened.
            AppUser.waitUntil(() -> {
                if (Shadows.shadowOf(photos.getApplication()).peekNextStartedActivity() == null) {
                    tap(photos, side);
                }
                return Shadows.shadowOf(photos.getApplication()).peekNextStartedActivity() != null;
            });
            OwnerHub.pickPhoto(photos);
            View slot = (View) shows(photos, side).getParent();
            AppUser.waitUntil(() -> slot.findViewById(R.id.img_close_picture).isShown());
        }
        photos.findViewById(R.id.tv_driver_signature).performClick();
        sign(photos, "signature/loading-driver.png");
        photos.findViewById(R.id.tv_general_manager).performClick();
        sign(photos, "signature/truck-loader.png");
        tap(photos, "提交");
        tapDialog("确定");
        AppUser.waitUntil(photos::isFinishing);

        // The loading screens close and the transfers list comes back on its in-transfer tab,
        // where the unit holds the loaded ride with the asset it loaded.
        AppUser.back();
        tap(transfers, "单元一");
        View ride = shows(AppUser.next(TransferUnitRanksActivity.class), "冯师傅");
        while (!(ride.getParent() instanceof RecyclerView)) {
            ride = (View) ride.getParent();
        }
        assertEquals("1", ((TextView) ride.findViewById(R.id.tv_transfers_asset_number_detail)).getText().toString());

        // The ride in transit's 操作记录 holds the loading, by the owner who loaded it.
        tap((Activity) ride.getContext(), "冯师傅");
        AssetsTransfersingActivity loaded = AppUser.next(AssetsTransfersingActivity.class);
        shows(loaded, "张家口设备场(河北省张家口市桥西区)");
        shows(loaded, "京津风电场(河北省张家口市张北县)");
        assertNull(((Toolbar) loaded.findViewById(R.id.toolbar)).getNavigationIcon());
        OwnerHub.tap(loaded.findViewById(R.id.img_history));
        assertNotNull(OwnerHub.find(OwnerHub.dialog("操作记录"), "13900210011 确认装车"));
    }

    @Test
    public void aMidwaysAssetPickerListsTheUnitsAssetsAndTheirMachines() {
        tap(inTransfer("13900216702"), "继续装车");
        AssetsTransfersDetailsActivity load = AppUser.next(AssetsTransfersDetailsActivity.class);
        addTruck(load, "冀G52345", "蒋师傅", "13500000007");
        OwnerHub.tap(load.findViewById(R.id.img_join_middle_transfer));
        tap(AppUser.next(MiddleTransferListActivity.class), "新增中转");
        MiddleWaitTransferActivity midway = AppUser.next(MiddleWaitTransferActivity.class);
        OwnerHub.tap(midway.findViewById(R.id.tv_start_address_info));
        tap(AppUser.next(SelectAddressActivity.class), "张家口设备场");
        AppUser.back();
        tap(midway, "添加资产");

        // The picker lists the unit's assets; a row's machine opens the ledger's machines, its
        // status the assets' statuses.
        MiddleSelectAssetActivity picker = AppUser.next(MiddleSelectAssetActivity.class);
        View row = shows(picker, "标准节");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        TextView machine = row.findViewById(R.id.tv_change_machine_detail);
        OwnerHub.tap(machine);
        OwnerHub.tap(OwnerHub.dialog("JX-002"), "JX-002");
        AppUser.waitUntil(() -> "JX-002".contentEquals(machine.getText()));
        TextView status = row.findViewById(R.id.tv_status_change_detail);
        OwnerHub.tap(status);
        OwnerHub.tap(OwnerHub.dialog("维修"), "维修");
        AppUser.waitUntil(() -> "维修".contentEquals(status.getText()));
    }

    @Test
    public void aSearchedAssetTakesTheStatusChosenOnItsRow() {
        OwnerHub.open("13900212501");
        // The ride in transit's 添加 and the in-transfer midway's 搜索 open their assets' search (page 2).
        for (Class<? extends Activity> screen : Arrays.asList(TransfersAssetSearchActivity.class, MiddleTransfersAssetSearchActivity.class)) {
            ArrayList<AssetTransfersDetailBean.RideAssets> assets = new ArrayList<>();
            for (String name : new String[]{"标准节", "吊钩"}) {
                assets.add(new Gson().fromJson("{\"assetName\": \"" + name + "\", \"loadedTransferCount\": 1}",
                        AssetTransfersDetailBean.RideAssets.class));
            }
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                    .putExtra("selectType", 1).putExtra("pageFlag", 2).putParcelableArrayListExtra("searchList", assets);
            Activity search = AppUser.open(screen, intent);
            RecyclerView list = search.findViewById(R.id.rv_search_asset);
            ((EditText) search.findViewById(R.id.search_et)).setText("吊钩");
            AppUser.waitUntil(() -> list.getChildCount() == 1 && OwnerHub.find(list.getChildAt(0), "吊钩") != null);
            OwnerHub.tap(list.getChildAt(0).findViewById(R.id.tv_status_change_detail));
            OwnerHub.tap(OwnerHub.dialog("维修"), "维修");
            // The whole list shows again, the status on the asset whose row was tapped.
            AppUser.waitUntil(() -> list.getChildCount() == 2);
            assertEquals("", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status_change_detail)).getText().toString());
            assertEquals("维修", ((TextView) list.getChildAt(1).findViewById(R.id.tv_status_change_detail)).getText().toString());
        }
    }

    @Test
    public void aRideInTransitIsReceivedWithBothSignatures() {
        ManagerAssetsTransfersActivity transfers = inTransfer("13900210007");
        tap(transfers, "单元一");
        tap(AppUser.next(TransferUnitRanksActivity.class), "吴师傅");
        AssetsTransfersingActivity ride = AppUser.next(AssetsTransfersingActivity.class);
        shows(ride, "冀G22345");
        tap(ride, "签收");
        SignTakeDeliveryActivity receipt = AppUser.next(SignTakeDeliveryActivity.class);
        receipt.findViewById(R.id.tv_driver_signature).performClick();
        sign(receipt, "signature/driver.png");
        receipt.findViewById(R.id.tv_driver_signature_detail).performClick();
        sign(receipt, "signature/consignee.png");
        tap(receipt, "确认收货");
        tapDialog("确定");
        AppUser.waitUntil(receipt::isFinishing);

        // The ride's screens close and the transfers list comes back on its in-transfer tab,
        // where the unit's ride is now done.
        AppUser.back();
        tap(transfers, "单元一");
        View row = shows(AppUser.next(TransferUnitRanksActivity.class), "吴师傅");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull(OwnerHub.find(row, "已完成"));
        // Its 操作记录 holds the receipt, by the owner who received it.
        tap((Activity) row.getContext(), "吴师傅");
        OwnerHub.tap(AppUser.next(AssetsTransfersDoneActivity.class).findViewById(R.id.img_history));
        assertNotNull(OwnerHub.find(OwnerHub.dialog("操作记录"), "13900210007 确认收货"));
    }

    @Test
    public void theCreateTransferPageGetsTheStartAddressItAsksFor() {
        OwnerHub.menu("13900210008", "资产调拨", ManagerAssetsTransfersActivity.class).findViewById(R.id.img_create).performClick();
        CreateTransferWebActivity page = AppUser.next(CreateTransferWebActivity.class);
        WebView web = page.findViewById(R.id.webview);
        String session = "&uid=" + UserSession.getInstance(page).getUid() + "&token=" + UserSession.getInstance(page).getToken();
        AppUser.waitUntil(() -> String.valueOf(Shadows.shadowOf(web).getLastLoadedUrl()).contains(session));
        // A link to another site opens in the browser, and the page with the bridge stays.
        assertTrue(Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().contains(session));
        assertEquals("https://elsewhere.example/", Shadows.shadowOf(page).getNextStartedActivity().getDataString());
        // The page's script asks the app for the start address.
        page.getAddress("{\"type\":\"起运地\",\"endAddressIds\":[]}");
        tap(AppUser.next(SelectAddressActivity.class), "青浦设备场");
        AppUser.back();

        AppUser.waitUntil(() -> Shadows.shadowOf(web).getLastLoadedUrl().startsWith("javascript:appAddressCallback(")
                && Shadows.shadowOf(web).getLastLoadedUrl().contains("青浦设备场"));
    }

    /** A new owner's transfers, from the hub, on their in-transfer tab once the first tab shows. */
    private static ManagerAssetsTransfersActivity inTransfer(String phone) {
        ManagerAssetsTransfersActivity transfers = OwnerHub.menu(phone, "资产调拨", ManagerAssetsTransfersActivity.class);
        shows(transfers, "青浦设备场调往沪苏高速项目");
        tap(transfers, "调拨中");
        return transfers;
    }

    /** The loading's 添加运输车信息 takes the truck's plate and its driver's name and phone. */
    private static void addTruck(Activity load, String plate, String driver, String phone) {
        tap(load, "添加运输车信息");
        AddTransportVehiclesActivity truck = AppUser.next(AddTransportVehiclesActivity.class);
        ((EditText) truck.findViewById(R.id.ed_vehicles_header_detail)).setText(plate);
        ((EditText) truck.findViewById(R.id.ed_drivers_name_detail)).setText(driver);
        ((EditText) truck.findViewById(R.id.ed_drivers_phone_detail)).setText(phone);
        tap(truck, "确定");
        AppUser.back();
    }

    /** The signature pad the screen opened hands back the address of the signature it uploaded. */
    private static void sign(Activity screen, String uploaded) {
        AppUser.waitUntil(() -> Shadows.shadowOf(screen).peekNextStartedActivityForResult() != null);
        Intent pad = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(pad, Activity.RESULT_OK, new Intent().putExtra("filePath", System.getProperty("tgj.oss.endpoint") + "/" + uploaded));
    }
}
