package com.zalvara.tgj.machineowner.oa;

import static com.zalvara.tgj.machineowner.OwnerHub.shows;
import static com.zalvara.tgj.machineowner.OwnerHub.tap;
import static com.zalvara.tgj.machineowner.OwnerHub.tapDialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.collection.CollectionManagerActivity;
import com.zalvara.tgj.machineowner.collection.addcollection.AddCollectionActivity;
import com.zalvara.tgj.machineowner.collection.projectdetails.ProjectDetailsActivity;
import com.zalvara.tgj.machineowner.oa.attendance.AttendancePunchActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.record.PunchRecordActivity;
import com.zalvara.tgj.machineowner.oa.contract.ContractFunctionItemActivity;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.MyApproveRootActivity;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.ContractDetailActivity;
import com.zalvara.tgj.machineowner.oa.dailyreport.DailyReportActivity;
import com.zalvara.tgj.machineowner.oa.demand.DemandManagerActivity;
import com.zalvara.tgj.machineowner.oa.demand.demand.detail.DemandDetailActivity;
import com.zalvara.tgj.machineowner.oa.invoice.InvoiceAssistantActivity;
import com.zalvara.tgj.machineowner.oa.invoice.mark.MarkInvoiceRecognitionActivity;
import com.zalvara.tgj.machineowner.oa.invoice.mark.mark.MarkInvoiceMakeActivity;
import com.zalvara.tgj.machineowner.oa.invoice.me.ManagerMeInvoiceActivity;
import com.zalvara.tgj.machineowner.oa.invoice.me.info.MeInvoiceInfoActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ProjectManagerActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.root.ProjectDetailRootActivity;
import com.zalvara.tgj.machineowner.oa.settlement.SettlementManagerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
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

        shows(invoice, "RC20 2403 0101 ");
        shows(invoice, "陈工");
    }

    @Test
    public void aPendingContractIsApproved() {
        HomeActivity hub = OwnerHub.open("13900210107");
        tap(hub, "合同审批");
        tap(AppUser.next(ContractFunctionItemActivity.class), "我的审批");
        tap(AppUser.next(MyApproveRootActivity.class), "沪苏高速吊车租赁合同");
        ContractDetailActivity contract = AppUser.next(ContractDetailActivity.class);
        shows(contract, "HT-2024-001");
        tap(contract, "同意");
        tapDialog("确定");

        AppUser.waitUntil(contract::isFinishing);
    }

    @Test
    public void aDailyReportIsWrittenAndSent() {
        HomeActivity hub = OwnerHub.open("13900210108");
        tap(hub, "工作日报");
        DailyReportActivity report = AppUser.next(DailyReportActivity.class);
        tap(report, "写日报");
        shows(report, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        report.findViewById(R.id.rl_belong_project).performClick();
        tapDialog("沪苏高速扩建工程");
        report.findViewById(R.id.rl_operating_machine).performClick();
        tapDialog("JX-001");
        ((EditText) report.findViewById(R.id.ed_daily_finish)).setText("吊装钢梁两榀");
        report.findViewById(R.id.img_add_receiver).performClick();
        tap(report, "王工");
        tap(report, "确定（1）");
        shows(report, "王工");
        tap(report, "提交");

        OwnerHub.toasted("提交成功");
        shows(report, "看日报");
    }

    @Test
    public void anInvoiceFoundByItsCodeIsMarked() {
        HomeActivity hub = OwnerHub.open("13900210109");
        Shadows.shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The back office's mark-invoice right, which the back-end stand-in grants no one yet.
        UserSession.getInstance(hub).getUserInfo().setMarkedInvoice(1);
        tap(hub, "发票助手");
        tap(AppUser.next(InvoiceAssistantActivity.class), "标记发票");
        MarkInvoiceRecognitionActivity scan = AppUser.next(MarkInvoiceRecognitionActivity.class);
        tap(scan, "输入识别码");
        AppUser.waitUntil(() -> scan.findViewById(R.id.ed_input_identifier_code) != null);
        ((EditText) scan.findViewById(R.id.ed_input_identifier_code)).setText("RC2024030101");
        tap(scan, "查询");
        MarkInvoiceMakeActivity mark = AppUser.next(MarkInvoiceMakeActivity.class);
        shows(mark, "上海路桥建设有限公司");
        tap(mark, "全选");
        tap(mark, "确认标记");
        tapDialog("确定");

        OwnerHub.toasted("标记成功");
        AppUser.waitUntil(mark::isFinishing);
    }

    @Test
    public void aClockInWithItsPhotoIsPunched() throws IOException {
        HomeActivity hub = atTheSite("13900210110");
        tap(hub, "考勤打卡");
        AttendancePunchActivity punch = AppUser.next(AttendancePunchActivity.class);
        shows(punch, "上海市上海市青浦区华新路");
        tap(punch, "打卡");
        // The camera screen hands back the photo it took.
        AppUser.waitUntil(() -> Shadows.shadowOf(punch).peekNextStartedActivityForResult() != null);
        Intent camera = Shadows.shadowOf(punch).getNextStartedActivityForResult().intent;
        File photo = new File(punch.getCacheDir(), "punch.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(punch).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("punchPicturePath", photo.getPath()));

        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && OwnerHub.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "打卡成功") != null);
        tapDialog("我知道了");
        AppUser.next(PunchRecordActivity.class);
    }

    @Test
    public void thePunchRecordsOpenOnToday() {
        HomeActivity hub = atTheSite("13900210111");
        tap(hub, "考勤打卡");
        AttendancePunchActivity punch = AppUser.next(AttendancePunchActivity.class);
        punch.findViewById(R.id.img_history).performClick();
        PunchRecordActivity records = AppUser.next(PunchRecordActivity.class);

        shows(records, "13900210111");
        shows(records, new SimpleDateFormat("yyyy年M月d日 EEEE", Locale.CHINA).format(new Date()));
    }

    /** An owner on the hub, with the phone's location on and a fix at the site. */
    private static HomeActivity atTheSite(String phone) {
        System.setProperty("baidu.location", "31.15,121.12");
        System.setProperty("baidu.location.address", "中国|上海市|上海市|青浦区||华新路||");
        HomeActivity hub = OwnerHub.open(phone);
        Shadows.shadowOf(hub.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        return hub;
    }
}
