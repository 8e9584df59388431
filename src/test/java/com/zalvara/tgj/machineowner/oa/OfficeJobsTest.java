package com.zalvara.tgj.machineowner.oa;

import static com.zalvara.tgj.machineowner.OwnerHub.shows;
import static com.zalvara.tgj.machineowner.OwnerHub.tap;
import static com.zalvara.tgj.machineowner.OwnerHub.tapDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.molihuan.pathselector.activity.impl.PathSelectActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.FreshInstall;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.assets.parameter.detail.machine.MachineDetailActivity;
import com.zalvara.tgj.machineowner.collection.CollectionManagerActivity;
import com.zalvara.tgj.machineowner.collection.addcollection.AddCollectionActivity;
import com.zalvara.tgj.machineowner.collection.addinvoice.AddInvoiceActivity;
import com.zalvara.tgj.machineowner.collection.projectdetails.ProjectDetailsActivity;
import com.zalvara.tgj.machineowner.oa.attendance.AttendancePunchActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.devices.DevicesListActivity;
import com.zalvara.tgj.machineowner.oa.attendance.fragment.record.PunchRecordActivity;
import com.zalvara.tgj.machineowner.oa.contract.ContractFunctionItemActivity;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.MyApproveRootActivity;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.ContractDetailActivity;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.search.ContractApprovalSearchActivity;
import com.zalvara.tgj.machineowner.oa.dailyreport.DailyReportActivity;
import com.zalvara.tgj.machineowner.oa.demand.DemandManagerActivity;
import com.zalvara.tgj.machineowner.oa.demand.demand.detail.DemandDetailActivity;
import com.zalvara.tgj.machineowner.oa.invoice.InvoiceAssistantActivity;
import com.zalvara.tgj.machineowner.oa.invoice.mark.MarkInvoiceRecognitionActivity;
import com.zalvara.tgj.machineowner.oa.invoice.mark.mark.MarkInvoiceMakeActivity;
import com.zalvara.tgj.machineowner.oa.invoice.me.ManagerMeInvoiceActivity;
import com.zalvara.tgj.machineowner.oa.invoice.me.info.MeInvoiceInfoActivity;
import com.zalvara.tgj.machineowner.oa.invoice.submit.result.SubmitInvoiceResultActivity;
import com.zalvara.tgj.machineowner.oa.invoice.submit.submit.SubmitInvoiceActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.ProjectManagerActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.machine.add.ProjectAddMachineActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.root.ProjectDetailRootActivity;
import com.zalvara.tgj.machineowner.oa.settlement.SettlementManagerActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        HomeActivity home = OwnerHub.open("13900210101");
        tap(home, "应收账款");
        CollectionManagerActivity projects = AppUser.next(CollectionManagerActivity.class);
        shows(projects, "剩余应收");
        tap(projects, "沪苏高速扩建工程");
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
        AppUser.waitUntil(add::isFinishing);

        // The project's 收款 tab lists the payment received, and the receivables count it in.
        AppUser.back();
        shows(project, "¥5,000.00");
        shows(project, "银行转账");
        project.getOnBackPressedDispatcher().onBackPressed();
        AppUser.back();
        shows(projects, "195,000.00");
        shows(projects, "65,000.00");
        shows(projects, "¥45,000.00");

        // The project's 结算 counts it too: received 45,000 of the 60,000 settled, 15,000 left.
        projects.getOnBackPressedDispatcher().onBackPressed();
        AppUser.back();
        tap(home, "项目管理");
        tap(AppUser.next(ProjectManagerActivity.class), "沪苏高速扩建工程");
        ProjectDetailRootActivity settled = AppUser.next(ProjectDetailRootActivity.class);
        tap(settled, "结算");
        shows(settled, "¥45,000.00");
        shows(settled, "¥15,000.00");
    }

    @Test
    public void aLonePointAsTheInvoicesTaxRateIsRefused() {
        tap(OwnerHub.open("13900210198"), "应收账款");
        tap(AppUser.next(CollectionManagerActivity.class), "沪苏高速扩建工程");
        ProjectDetailsActivity project = AppUser.next(ProjectDetailsActivity.class);
        tap(project, "发票");
        tap(project, "新增发票");
        AddInvoiceActivity add = AppUser.next(AddInvoiceActivity.class);
        EditText rate = add.findViewById(R.id.ed_invoice_tax_rate);
        rate.requestFocus();
        rate.setText(".");
        // Moving on to the amount leaves the rate field, which refuses the point and empties.
        add.findViewById(R.id.sub_account_name).requestFocus();
        OwnerHub.toasted("请输入正确的发票税率");
        assertEquals("", rate.getText().toString());
    }

    @Test
    public void settlementTotalsShowForTheChosenDates() {
        SettlementManagerActivity settlement = OwnerHub.menu("13900210102", "结算管理", SettlementManagerActivity.class);
        // The last 90 days, which the screen opens on, hold none of the projects' months.
        AppUser.waitUntil(() -> settlement.findViewById(R.id.empty_layout).isShown());
        pickDate(settlement, R.id.tv_start_date, "起始时间", 2024, 1, 1);
        pickDate(settlement, R.id.tv_end_date, "结束时间", 2024, 1, 31);
        tap(settlement, "查询");

        // January alone: both projects' January figures summed (30000 and 100000 settled to receive,
        // 30000 and 60000 to pay), not their whole totals.
        shows(settlement, "130000.0");
        shows(settlement, "90000.0");
    }

    /** Taps a date field and turns the picker's wheels (year, month, day) to the date, then confirms. */
    private static void pickDate(Activity screen, int field, String title, int... date) {
        screen.findViewById(field).performClick();
        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && OwnerHub.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), title) != null);
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        for (int i = 0; i < date.length; i++) {
            wheels.get(i).setValue(date[i]);
        }
        tapDialog("确定");
    }

    private static void wheels(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker && view.isShown()) {
            found.add((NumberPicker) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            wheels(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /**
     * Waits until the screen shows the day (as the pattern writes it) that it was before the step
     * that dated it, or, when the step ran past midnight, the day it is now.
     */
    private static void showsTheDay(Activity screen, String pattern, Date before) {
        SimpleDateFormat day = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            shows(screen, day.format(before));
        } catch (AssertionError notThatDay) {
            shows(screen, day.format(new Date()));
        }
    }

    @Test
    public void typingASearchQuicklyListsEachProjectOnce() {
        ProjectManagerActivity projects = OwnerHub.menu("13900210103", "项目管理", ProjectManagerActivity.class);
        shows(projects, "京津风电场二期");
        EditText search = projects.findViewById(R.id.search_et);
        tap(search);
        // Both keystrokes go out before either answer comes back; only the last one's answer lists.
        search.setText("沪");
        search.setText("沪苏");
        shows(projects, "沪苏高速扩建工程");
        long settled = System.currentTimeMillis() + 1000;
        AppUser.waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(1, ((RecyclerView) projects.findViewById(R.id.rv_project_list)).getAdapter().getItemCount());
    }

    @Test
    public void aProjectShowsItsDetailsContractsAndSettlement() {
        tap(OwnerHub.menu("13900210103", "项目管理", ProjectManagerActivity.class), "沪苏高速扩建工程");
        ProjectDetailRootActivity project = AppUser.next(ProjectDetailRootActivity.class);
        shows(project, "上海市青浦区");
        tap(project, "机械 (1)");
        shows(project, "25吨汽车吊");
        shows(project, "月租");
        // Its number opens the ledger's machine.
        tap(project, "JX-001");
        MachineDetailActivity machine = AppUser.next(MachineDetailActivity.class);
        shows(machine, "MP-2019-001");
        machine.onBackPressed();
        AppUser.back();

        // The machine stops on the day picked in the 停工 dialog: it can then be started (开工).
        tap(project, "停工");
        tap(OwnerHub.dialog("机械停工").findViewById(R.id.select_time_text));
        tapDialog("确定");
        tap(OwnerHub.dialog("确认停工"), "确认停工");
        OwnerHub.toasted("停工成功");
        shows(project, "开工");

        // 添加机械 lists the ledger's machines not in the project; one added waits for its entry.
        tap(project, "添加机械");
        View add = OwnerHub.dialog("选择机械");
        tap(add, "选择机械");
        tap(AppUser.next(ProjectAddMachineActivity.class), "闲置");
        AppUser.back();
        tap(add, "租赁方式");
        tapDialog("台班");
        tap(add, "确定");
        OwnerHub.toasted("添加机械成功");
        shows(project, "650吨履带吊");
        shows(project, "待进场");
        tap(project, "机械 (2)");
        tap(project, "合同 (1)");
        shows(project, "沪苏高速吊车租赁合同");
        tap(project, "结算");

        shows(project, "¥60,000.00");
    }

    @Test
    public void theAddMachineDialogComesBackWhenThePhoneTurns() {
        tap(OwnerHub.menu("13900210104", "项目管理", ProjectManagerActivity.class), "沪苏高速扩建工程");
        ProjectDetailRootActivity project = AppUser.next(ProjectDetailRootActivity.class);
        tap(((TabLayout) project.findViewById(R.id.tab_layout)).getTabAt(1).view);
        tap(project, "添加机械");
        View add = OwnerHub.dialog("选择机械");
        project.recreate();
        // The dialog built again still opens the machines to pick from.
        View[] turned = new View[1];
        AppUser.waitUntil(() -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                View window = shown.getWindow().getDecorView();
                turned[0] = shown.isShowing() && window != add && OwnerHub.find(window, "选择机械") != null ? window : turned[0];
            }
            return turned[0] != null;
        });
        tap(turned[0], "选择机械");
        shows(AppUser.next(ProjectAddMachineActivity.class), "全部来源");
    }

    @Test
    public void theProjectListPullsToRefreshAgainAfterASearchFoundNothing() {
        ProjectManagerActivity projects = OwnerHub.menu("13900210103", "项目管理", ProjectManagerActivity.class);
        shows(projects, "沪苏高速扩建工程");
        EditText search = projects.findViewById(R.id.search_et);
        search.setText("隧道");
        AppUser.waitUntil(() -> projects.findViewById(R.id.empty_error_layout).isShown());
        tap(projects.findViewById(R.id.search_close));
        shows(projects, "京津风电场二期");

        // A finger pulls the list down: it follows and, let go, the list loads again.
        SmartRefreshLayout pull = projects.findViewById(R.id.project_manager_smart_refresh);
        OnScreen.pullDown(pull);
        shows(projects, "京津风电场二期");
    }

    @Test
    public void aDemandOpensOnItsDetails() {
        tap(OwnerHub.menu("13900210105", "需求管理", DemandManagerActivity.class), "沪苏高速扩建吊车租赁需求");
        DemandDetailActivity demand = AppUser.next(DemandDetailActivity.class);

        shows(demand, "XQ-2024-001");
        shows(demand, "上海路桥建设有限公司");
        // Past its deadline: the tender file, the bid package and the registration's end.
        shows(demand, "招标文件.pdf");
        shows(demand, "一标段");
        shows(demand, "报名已截止");
    }

    @Test
    public void aDemandShowsEachMachineItAsksForBesideItsLabels() {
        tap(OwnerHub.menu("13900210128", "需求管理", DemandManagerActivity.class), "风电场履带吊租赁需求");
        DemandDetailActivity demand = AppUser.next(DemandDetailActivity.class);

        View machine = (View) shows(demand, "650吨").getParent().getParent();
        assertEquals("履带吊|规格|650吨|数量|2|租赁方式|月租|预计工期|6(月)|预计不含税价|¥280,000.00/月|", OwnerHub.texts(machine));
    }

    @Test
    public void mySubmittedInvoiceShowsItsIdentificationCode() throws Exception {
        SubmitInvoiceResultActivity result = submitInvoice("13900210106", "发票五.png", "01,04,031002400111,24030105,6000.00,20240305,12345678901234567895,A1B6");
        String code = ((TextView) result.findViewById(R.id.tv_enterprise_code_info)).getText().toString();
        result.getOnBackPressedDispatcher().onBackPressed();
        tap(AppUser.back(), "我的发票");
        ManagerMeInvoiceActivity mine = AppUser.next(ManagerMeInvoiceActivity.class);
        shows(mine, "发票金额");
        tap(mine, "¥6,000.00");
        MeInvoiceInfoActivity invoice = AppUser.next(MeInvoiceInfoActivity.class);

        shows(invoice, code);
        shows(invoice, "13900210106");
    }

    @Test
    public void anInvoiceFileIsRecognisedAndSubmitted() throws Exception {
        // Files named in Chinese, as the phone keeps them.
        InvoiceAssistantActivity assistant = pickInvoice("13900210112", "发票一.png", "01,04,031002400111,24030101,1000.00,20240301,12345678901234567890,A1B2");
        SubmitInvoiceActivity submit = AppUser.next(SubmitInvoiceActivity.class);
        shows(submit, "已识别1张");
        shows(submit, "2024-03-01");
        invoiceFile("发票二.png", "01,04,031002400111,24030102,2000.00,20240302,12345678901234567891,A1B3");
        tap(submit, "添加发票");
        tap(AppUser.next(PathSelectActivity.class), "发票二.png");
        shows(submit, "已识别2张");
        tap(submit, "确认提交");

        SubmitInvoiceResultActivity result = AppUser.next(SubmitInvoiceResultActivity.class);
        shows(result, "共2张发票，发票金额¥3,000.00");

        // Each invoice is kept, unmarked, as submitted today.
        result.getOnBackPressedDispatcher().onBackPressed();
        AppUser.back();
        tap(assistant, "我的发票");
        ManagerMeInvoiceActivity mine = AppUser.next(ManagerMeInvoiceActivity.class);
        shows(mine, "¥1,000.00");
        shows(mine, "¥2,000.00");

        // The same invoice again: it was submitted, so it is refused as a repeat.
        mine.getOnBackPressedDispatcher().onBackPressed();
        AppUser.back();
        tap(assistant, "提交发票");
        tap(AppUser.next(PathSelectActivity.class), "发票一.png");
        SubmitInvoiceActivity again = AppUser.next(SubmitInvoiceActivity.class);
        View failed = OwnerHub.dialog("重复");
        assertNotNull(OwnerHub.find(failed, "识别成功：0张，识别失败（含重复）：1张"));
        // The repeat's tip icon, beside it, opens its details.
        tap(failed.findViewById(R.id.img_tip));
        AppUser.waitUntil(() -> OwnerHub.find(Steps.popup(again), "发票号码24030101已识别或已提交") != null);

        // Another owner submits one, then the first owner one more: their invoices hold the first
        // owner's three alone, the newest first, as submitted today.
        submitInvoice("13900210113", "发票三.png", "01,04,031002400111,24030103,5000.00,20240303,12345678901234567892,A1B4");
        Date submitted = new Date();
        submitInvoice("13900210112", "发票四.png", "01,04,031002400111,24030104,4000.00,20240304,12345678901234567893,A1B5")
                .getOnBackPressedDispatcher().onBackPressed();
        tap(AppUser.back(), "我的发票");
        RecyclerView rows = AppUser.next(ManagerMeInvoiceActivity.class).findViewById(R.id.rv_invoice_unmark);
        AppUser.waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(3, rows.getAdapter().getItemCount());
        assertNotNull(OwnerHub.find(rows.getChildAt(0), "¥4,000.00"));
        String time = ((TextView) rows.getChildAt(0).findViewById(R.id.tv_invoice_time)).getText().toString();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The day it was before the submit, or, when the submit ran past midnight, the day now.
        assertTrue(time, time.startsWith(day.format(submitted)) || time.startsWith(day.format(new Date())));
    }

    /**
     * Puts an invoice image with this QR code in the phone's downloads and picks it from the
     * invoice assistant's submit button, as a new owner opens the assistant from the hub.
     */
    private static InvoiceAssistantActivity pickInvoice(String phone, String file, String code) throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        invoiceFile(file, code);
        InvoiceAssistantActivity assistant = OwnerHub.menu(phone, "发票助手", InvoiceAssistantActivity.class);
        tap(assistant, "提交发票");
        tap(AppUser.next(PathSelectActivity.class), file);
        return assistant;
    }

    /** An owner with this phone submits one invoice file with this QR code; returns the result screen. */
    private static SubmitInvoiceResultActivity submitInvoice(String phone, String file, String code) throws Exception {
        pickInvoice(phone, file, code);
        SubmitInvoiceActivity submit = AppUser.next(SubmitInvoiceActivity.class);
        shows(submit, "已识别1张");
        tap(submit, "确认提交");
        return AppUser.next(SubmitInvoiceResultActivity.class);
    }

    /** Puts an invoice image with this QR code in the phone's downloads. */
    private static void invoiceFile(String file, String code) throws Exception {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // An e-invoice's QR code: 01, its kind (04: 普票), code, number, amount, date, check code.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                image.setRGB(x, y, qr.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        ImageIO.write(image, "png", new File(downloads, file));
    }

    @Test
    public void aPendingContractIsApproved() {
        tap(OwnerHub.menu("13900210107", "合同审批", ContractFunctionItemActivity.class), "我的审批");
        MyApproveRootActivity lists = AppUser.next(MyApproveRootActivity.class);
        shows(lists, "待处理(1)");
        tap(lists, "沪苏高速吊车租赁合同");
        ContractDetailActivity contract = AppUser.next(ContractDetailActivity.class);
        shows(contract, "HT-2024-001");
        // Its machines, each opening the ledger's machine.
        tap(contract, "关联机械");
        tap(contract, "JX-001");
        MachineDetailActivity machine = AppUser.next(MachineDetailActivity.class);
        shows(machine, "MP-2019-001");
        machine.onBackPressed();
        AppUser.back();
        tap(contract, "同意");
        tapDialog("确定");
        AppUser.waitUntil(contract::isFinishing);

        // Back on the lists the contract has left the pending tab, and shows approved among those handled.
        AppUser.back();
        // 暂无数据 stands in the middle of the room below the header, though the list's frame reaches below the window.
        Rect tip = new Rect(), header = new Rect(), room = new Rect();
        ((View) shows(lists, "暂无数据").getParent()).getGlobalVisibleRect(tip);
        lists.findViewById(R.id.app_bar_layout).getGlobalVisibleRect(header);
        lists.findViewById(android.R.id.content).getGlobalVisibleRect(room);
        assertEquals((header.bottom + room.bottom) / 2, tip.centerY(), 2);
        tap(lists, "已处理");
        View row = shows(lists, "沪苏高速吊车租赁合同");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertNotNull(OwnerHub.find(row, "已审批"));
    }

    @Test
    public void aContractSearchTypedLetterByLetterListsEachContractOnce() {
        tap(OwnerHub.menu("13900210118", "合同审批", ContractFunctionItemActivity.class), "我的审批");
        tap(AppUser.next(MyApproveRootActivity.class).findViewById(R.id.img_search));
        ContractApprovalSearchActivity search = AppUser.next(ContractApprovalSearchActivity.class);
        EditText box = search.findViewById(R.id.search_et);
        box.setText("沪");
        box.setText("沪苏");
        shows(search, "沪苏高速吊车租赁合同");

        // Both keywords' answers have come back: the list holds the one contract once.
        long answered = System.currentTimeMillis() + 2000;
        AppUser.waitUntil(() -> System.currentTimeMillis() > answered);
        RecyclerView rows = search.findViewById(R.id.rv_contract_list);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void aDailyReportIsWrittenAndSent() {
        Date opened = new Date();
        DailyReportActivity report = OwnerHub.menu("13900210108", "工作日报", DailyReportActivity.class);
        tap(report, "写日报");
        showsTheDay(report, "yyyy-MM-dd", opened);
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
        tap(report, "看日报");
        shows(report, "今日完成工作吊装钢梁两榀");
    }

    @Test
    public void aDailyReportWhosePhotosFailToUploadSaysSo() {
        Date opened = new Date();
        DailyReportActivity report = OwnerHub.menu("13900210141", "工作日报", DailyReportActivity.class);
        tap(report, "写日报");
        showsTheDay(report, "yyyy-MM-dd", opened);
        ((EditText) report.findViewById(R.id.ed_daily_finish)).setText("吊装钢梁两榀");
        report.findViewById(R.id.img_add_receiver).performClick();
        tap(report, "王工");
        tap(report, "确定（1）");
        AppUser.waitUntil(() -> report.findViewById(R.id.rv_work_picture) != null);
        // Two photos from the gallery, both gone from the phone when they are sent.
        Shadows.shadowOf(report.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(((RecyclerView) report.findViewById(R.id.rv_work_picture)).getChildAt(0).findViewById(R.id.img_show_picture));
        Intent[] gallery = new Intent[1];
        AppUser.waitUntil(() -> (gallery[0] = Shadows.shadowOf(report.getApplication()).getNextStartedActivity()) != null);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        for (String photo : new String[] {"gone1.png", "gone2.png"}) {
            LocalMedia media = new LocalMedia();
            media.setPath(new File(report.getCacheDir(), photo).getPath());
            media.setMimeType("image/png");
            picked.add(media);
        }
        Shadows.shadowOf(report).receiveResult(gallery[0], Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        tap(report, "提交");

        OwnerHub.toasted("提交失败，请重试");
    }

    @Test
    public void anInvoiceFileGoneWhenSentLeavesNoInvoice() throws Exception {
        // The file is picked, then gone from the phone before it is sent, so its upload fails.
        pickInvoice("13900210142", "发票八.png", "01,04,031002400111,24030108,8000.00,20240308,12345678901234567898,A1B9");
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "发票八.png").delete();
        SubmitInvoiceActivity submit = AppUser.next(SubmitInvoiceActivity.class);

        shows(submit, "已识别0张");
        shows(submit, "暂无发票");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anInvoiceFoundByItsCodeIsMarked() throws Exception {
        // A supplier submits an invoice and hands its identification code on.
        SubmitInvoiceResultActivity result = submitInvoice("13900210114", "发票六.png", "01,04,031002400111,24030106,7000.00,20240306,12345678901234567896,A1B7");
        String code = ((TextView) result.findViewById(R.id.tv_enterprise_code_info)).getText().toString().replace(" ", "");

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(OwnerHub.menu("13900210109", "发票助手", InvoiceAssistantActivity.class), "标记发票");
        MarkInvoiceRecognitionActivity scan = AppUser.next(MarkInvoiceRecognitionActivity.class);
        tap(scan, "输入识别码");
        AppUser.waitUntil(() -> scan.findViewById(R.id.ed_input_identifier_code) != null);
        ((EditText) scan.findViewById(R.id.ed_input_identifier_code)).setText(code);
        tap(scan, "查询");
        MarkInvoiceMakeActivity mark = AppUser.next(MarkInvoiceMakeActivity.class);
        shows(mark, "2024-03-06");
        tap(mark, "全选");
        tap(mark, "确认标记");
        tapDialog("确定");

        OwnerHub.toasted("标记成功");
        AppUser.waitUntil(mark::isFinishing);

        // In the supplier's invoices it is now among the marked.
        tap(OwnerHub.menu("13900210114", "发票助手", InvoiceAssistantActivity.class), "我的发票");
        ManagerMeInvoiceActivity mine = AppUser.next(ManagerMeInvoiceActivity.class);
        tap(mine, "已标记");
        shows(mine, "¥7,000.00");
    }

    @Test
    public void aClockInWithItsPhotoIsPunched() throws IOException {
        AttendancePunchActivity punch = OwnerHub.punch("13900210110");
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
        shows(AppUser.next(PunchRecordActivity.class), "打卡地点：上海市上海市青浦区华新路");
    }

    @Test
    public void aPunchWhosePhotoFailsToUploadOffersItsThreeChoices() {
        AttendancePunchActivity punch = OwnerHub.punch("13900210115");
        // The camera hands back its photo, which the phone no longer holds when it is sent (its
        // cache was cleared), so the upload fails.
        AppUser.waitUntil(() -> Shadows.shadowOf(punch).peekNextStartedActivityForResult() != null);
        Intent camera = Shadows.shadowOf(punch).getNextStartedActivityForResult().intent;
        String gone = new File(punch.getCacheDir(), "cleared.jpg").getPath();
        Shadows.shadowOf(punch).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("punchPicturePath", gone));

        View failed = OwnerHub.dialog("打卡失败");
        for (String choice : new String[] {"重新上传", "保存到本地", "取消"}) {
            View button = OwnerHub.find(failed, choice);
            assertTrue(choice, button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        }
    }

    @Test
    public void thePunchClockRunsAgainWhenAFailedPunchIsCancelled() {
        AttendancePunchActivity punch = OwnerHub.punch("13900210117");
        AppUser.waitUntil(() -> Shadows.shadowOf(punch).peekNextStartedActivityForResult() != null);
        Intent camera = Shadows.shadowOf(punch).getNextStartedActivityForResult().intent;
        String gone = new File(punch.getCacheDir(), "cleared.jpg").getPath();
        Shadows.shadowOf(punch).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("punchPicturePath", gone));
        tap(OwnerHub.dialog("打卡失败"), "取消");

        // The user stays to punch later: the button's clock goes on from the time it stopped at.
        TextView clock = punch.findViewById(R.id.tv_punch);
        String stopped = clock.getText().toString();
        AppUser.waitUntil(() -> !stopped.contentEquals(clock.getText()));
    }

    @Test
    public void anotherPhoneAsksToBecomeThePunchDevice() {
        // The usual phone: the first one the owner punches from.
        AttendancePunchActivity usual = OwnerHub.punch("13900210116");
        AppUser.waitUntil(() -> Shadows.shadowOf(usual).peekNextStartedActivityForResult() != null);
        String usualNumber = UserSession.getInstance(usual).getUdid();
        // Another phone opens the device list from the clock-in screen.
        new FreshInstall().reset(null);
        OwnerHub.atTheSite();
        AttendancePunchActivity punch = OwnerHub.menu("13900210116", "考勤打卡", AttendancePunchActivity.class);
        tap(punch.findViewById(R.id.img_new_devices));
        DevicesListActivity devices = AppUser.next(DevicesListActivity.class);

        shows(devices, UserSession.getInstance(devices).getUdid());
        shows(devices, Build.MODEL);
        shows(devices, Build.VERSION.RELEASE);
        shows(devices, usualNumber);
        tap(devices, "更换为常用设备");
        tapDialog("确定");
        OwnerHub.toasted("通知已发出，请等待管理员确认");
        // The request waits for the admin: a second tap says so.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(devices, "更换为常用设备");
        OwnerHub.dialog("通知已发出，请等待管理员确认");
    }

    @Test
    public void thePunchRecordsOpenOnToday() {
        Date opened = new Date();
        OwnerHub.atTheSite();
        OwnerHub.menu("13900210111", "考勤打卡", AttendancePunchActivity.class).findViewById(R.id.img_history).performClick();
        PunchRecordActivity records = AppUser.next(PunchRecordActivity.class);

        shows(records, "13900210111");
        showsTheDay(records, "yyyy年M月d日 EEEE", opened);
    }
}
