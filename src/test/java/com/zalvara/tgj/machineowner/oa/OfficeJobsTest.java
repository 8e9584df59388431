package com.zalvara.tgj.machineowner.oa;

import static com.zalvara.tgj.machineowner.OwnerHub.shows;
import static com.zalvara.tgj.machineowner.OwnerHub.tap;
import static com.zalvara.tgj.machineowner.OwnerHub.tapDialog;

import android.widget.EditText;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.collection.CollectionManagerActivity;
import com.zalvara.tgj.machineowner.collection.addcollection.AddCollectionActivity;
import com.zalvara.tgj.machineowner.collection.projectdetails.ProjectDetailsActivity;
import com.zalvara.tgj.machineowner.oa.demand.DemandManagerActivity;
import com.zalvara.tgj.machineowner.oa.demand.demand.detail.DemandDetailActivity;
import com.zalvara.tgj.machineowner.oa.invoice.InvoiceAssistantActivity;
import com.zalvara.tgj.machineowner.oa.invoice.me.ManagerMeInvoiceActivity;
import com.zalvara.tgj.machineowner.oa.invoice.me.info.MeInvoiceInfoActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ProjectManagerActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.root.ProjectDetailRootActivity;
import com.zalvara.tgj.machineowner.oa.settlement.SettlementManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The owner's office jobs, from the owner hub's menu as an owner meets them, with the back-end
 * stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class OfficeJobsTest {

    @Test
    public void aCollectionIsAddedToAProjectsReceivables() {
        HomeActivity hub = OwnerHub.open("13900210101");
        tap(hub, "应收账款");
        tap(AppUser.next(CollectionManagerActivity.class), "沪苏高速扩建工程");
        ProjectDetailsActivity project = AppUser.next(ProjectDetailsActivity.class);
        tap(project, "收款");
        tap(project, "新增收款");
        AddCollectionActivity add = AppUser.next(AddCollectionActivity.class);
        ((EditText) add.findViewById(R.id.ed_collection_amount)).setText("5000");
        add.findViewById(R.id.tv_collection_currency_type).performClick();
        tapDialog("银行转账");
        add.findViewById(R.id.tv_select_collection_time).performClick();
        tapDialog("确定");
        add.findViewById(R.id.rl_driver_photo_positive).performClick();
        OwnerHub.pickPhoto(add);
        AppUser.waitUntil(() -> add.findViewById(R.id.imgbtn_close_btn_positive).isShown());
        tap(add, "提交");

        OwnerHub.toasted("新增收款成功");
        AppUser.waitUntil(add::isFinishing);
    }

    @Test
    public void settlementTotalsShowForTheChosenDates() {
        HomeActivity hub = OwnerHub.open("13900210102");
        tap(hub, "结算管理");
        SettlementManagerActivity settlement = AppUser.next(SettlementManagerActivity.class);
        tap(settlement, "查询");

        shows(settlement, "200000.0");
        shows(settlement, "供应商数量");
    }

    @Test
    public void aProjectShowsItsDetailsContractsAndSettlement() {
        HomeActivity hub = OwnerHub.open("13900210103");
        tap(hub, "项目管理");
        tap(AppUser.next(ProjectManagerActivity.class), "沪苏高速扩建工程");
        ProjectDetailRootActivity project = AppUser.next(ProjectDetailRootActivity.class);
        shows(project, "上海市青浦区");
        tap(project, "合同 (1)");
        shows(project, "沪苏高速吊车租赁合同");
        tap(project, "结算");

        shows(project, "¥20,000.00");
    }

    @Test
    public void aDemandOpensOnItsDetails() {
        HomeActivity hub = OwnerHub.open("13900210105");
        tap(hub, "需求管理");
        tap(AppUser.next(DemandManagerActivity.class), "沪苏高速扩建吊车租赁需求");
        DemandDetailActivity demand = AppUser.next(DemandDetailActivity.class);

        shows(demand, "XQ-2024-001");
        shows(demand, "上海路桥建设有限公司");
    }

    @Test
    public void mySubmittedInvoiceShowsItsIdentificationCode() {
        HomeActivity hub = OwnerHub.open("13900210106");
        tap(hub, "发票助手");
        tap(AppUser.next(InvoiceAssistantActivity.class), "我的发票");
        tap(AppUser.next(ManagerMeInvoiceActivity.class), "¥60,000.00");
        MeInvoiceInfoActivity invoice = AppUser.next(MeInvoiceInfoActivity.class);

        shows(invoice, "RC20 2403 01");
        shows(invoice, "陈工");
    }
}
