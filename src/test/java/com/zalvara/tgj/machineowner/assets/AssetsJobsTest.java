package com.zalvara.tgj.machineowner.assets;

import static com.zalvara.tgj.machineowner.OwnerHub.shows;
import static com.zalvara.tgj.machineowner.OwnerHub.tap;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.assets.inventory.ManagerAssetsInventoryActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ManagerAssetsTransfersActivity;
import com.zalvara.tgj.machineowner.assets.inventory.change.ChangeInventoryStatusActivity;
import com.zalvara.tgj.machineowner.assets.inventory.detail.start.StartInventoryActivity;
import com.zalvara.tgj.machineowner.assets.parameter.ManagerAssetsParameterActivity;
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ProjectManagerActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.ProjectLedgerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The owner's asset jobs, from the owner hub's menu as an owner meets them, with the back-end
 * stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AssetsJobsTest {

    @Test
    public void aStockTakeChecksAnAssetAsItIs() {
        HomeActivity hub = OwnerHub.open("13900210002");
        tap(hub, "资产盘点");
        ManagerAssetsInventoryActivity tasks = AppUser.next(ManagerAssetsInventoryActivity.class);
        tap(tasks, "开始盘点");
        StartInventoryActivity task = AppUser.next(StartInventoryActivity.class);
        shows(task, "未盘 (2)");
        tap(task, "吊钩(1)");
        ChangeInventoryStatusActivity asset = AppUser.next(ChangeInventoryStatusActivity.class);
        shows(asset, "账实相符");
        tap(asset, "提交");

        OwnerHub.toasted("提交成功");
        AppUser.waitUntil(asset::isFinishing);
    }

    @Test
    public void theTransfersListShowsTheOrdersOfEachStatus() {
        HomeActivity hub = OwnerHub.open("13900210003");
        tap(hub, "资产调拨");
        ManagerAssetsTransfersActivity transfers = AppUser.next(ManagerAssetsTransfersActivity.class);
        shows(transfers, "青浦设备场调往沪苏高速项目");
        tap(transfers, "调拨中");

        shows(transfers, "张家口设备场调往风电场");
        shows(transfers, "调拨单编号：DB-2024-002");
    }

    @Test
    public void theLedgerOpensAMachinesParameters() {
        HomeActivity hub = OwnerHub.open("13900210004");
        tap(hub, "资产台账");
        tap(AppUser.next(ManagerAssetsParameterActivity.class), "25吨汽车吊");
        MachineDetailActivity machine = AppUser.next(MachineDetailActivity.class);

        shows(machine, "MP-2019-001");
        shows(machine, "王师傅");
    }

    @Test
    public void theProjectLedgerShowsTheMachinesAndTheirIdleRate() {
        HomeActivity hub = OwnerHub.open("13900210005");
        tap(hub, "项目管理");
        AppUser.next(ProjectManagerActivity.class).findViewById(R.id.right_text).performClick();
        ProjectLedgerActivity ledger = AppUser.next(ProjectLedgerActivity.class);

        shows(ledger, "自有机械闲置率 : 50%");
        shows(ledger, "京津风电场二期");
    }
}
