package com.zalvara.tgj.customer.order.detail.child;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Job 38: a machine's row on the lease order opens its child order with the one action its status
 * allows; the owner enters one of their machines, with its day and photo, and the order moves on
 * to its inspection; the inspection's reports (the first a PDF, previewed before its upload),
 * uploaded, move it on to waiting for its enable.
 * Enabled with its day and a reason to upload its slip later, it is in service. A finished one
 * shows when its machine entered and when it was done.
 */
@RunWith(RobolectricTestRunner.class)
public class ChildOrderActivityTest {

    @Test
    public void theChildOrderOffersItsNextStep() {
        Activity lease = Steps.leaseOrder("13900000038", "租赁服务中", "ZL-2024-002");
        Steps.tapText(lease, "ZL-2024-002-1");
        Activity order = Steps.next(lease);
        AppUser.waitUntil(() -> Steps.shows(order, "650吨履带吊"));
        // Its status, and what the status asks for, above the machine.
        assertTrue(Steps.shows(order, "准备及进场") && Steps.shows(order, "订单已确认"));
        assertTrue(order.findViewById(R.id.ll_bottom).isShown());
        assertTrue(Steps.shows(order, "机械进场"));

        Steps.tap(order, R.id.tv_machine_admission);
        // The machine: one of the owner's, picked from their list.
        tapOnEntry(order, R.id.rl_select_machine);
        ShadowActivity.IntentForResult pick = shadowOf(order).getNextStartedActivityForResult();
        shadowOf(order).getNextStartedActivity();
        Activity machines = Steps.open(pick.intent);
        AppUser.waitUntil(() -> Steps.shows(machines, "25吨汽车吊"));
        Steps.tapText(machines, "25吨汽车吊");
        shadowOf(order).receiveResult(pick.intent, shadowOf(machines).getResultCode(), shadowOf(machines).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // The day it entered, then its photo from the gallery.
        tapOnEntry(order, R.id.tv_select_machine_admission_time);
        OwnerHub.tapDialog("确定");
        shadowOf(order.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapOnEntry(order, R.id.rl_device_state_photo);
        OwnerHub.pickPhoto(order);
        AppUser.waitUntil(() -> entry(order) != null && entry(order).findViewById(R.id.tv_confirm).isEnabled());
        tapOnEntry(order, R.id.tv_confirm);
        // Entered: the order waits for its inspection, with the day the machine entered.
        AppUser.waitUntil(() -> Steps.shows(order, "安装质检"));
        assertTrue(order.findViewById(R.id.ll_reality_entry_date).isShown());
        assertTrue(order.findViewById(R.id.tv_install_quality_inspection).isShown());

        // The inspection: its four reports, each a photo from the gallery, then submitted.
        Steps.tap(order, R.id.tv_install_quality_inspection);
        Activity reports = Steps.next(order);
        int[][] slots = {{R.id.tv_inspection_report_click_upload, R.id.img_inspection_report_close},
                {R.id.tv_acceptance_report_click_upload, R.id.img_acceptance_report_close},
                {R.id.tv_equipment_use_license_click_upload, R.id.img_equipment_use_license_close},
                {R.id.tv_other_supplementary_click_upload, R.id.img_other_supplementary_close}};
        for (int[] slot : slots) {
            // The gallery opens again only 800 ms after it last opened (its guard against double
            // taps), as a user takes that long between two photos.
            AppUser.waitUntil(() -> System.currentTimeMillis()
                    - (long) ReflectionHelpers.getStaticField(DoubleUtils.class, "lastClickTime") >= 800);
            Steps.tap(reports, slot[0]);
            if (slot == slots[0]) {
                pickPdf(reports);
            } else {
                OwnerHub.tapDialog("图片");
                OwnerHub.pickPhoto(reports);
            }
            AppUser.waitUntil(() -> reports.findViewById(slot[1]).isShown());
        }
        // The PDF stands in its slot under its name, and the slot opens it from the object store.
        TextView pdfSlot = reports.findViewById(R.id.tv_inspection_report_click_upload);
        assertEquals("质检报告.pdf", pdfSlot.getText().toString());
        OwnerHub.tap(pdfSlot);
        AppUser.waitUntil(() -> shadowOf(reports).peekNextStartedActivity() != null);
        Activity stored = Steps.open(shadowOf(reports).getNextStartedActivity());
        assertTrue(stored.getIntent().getBundleExtra("bundle").getString("url").startsWith("http"));
        AppUser.waitUntil(() -> ((PDFView) stored.findViewById(R.id.pdfView)).getPageCount() == 1);
        Steps.tap(reports, R.id.tv_submit);
        AppUser.waitUntil(reports::isFinishing);
        // Inspected: the order waits for its enable, here and in the lease order's list.
        Steps.returnTo(order);
        AppUser.waitUntil(() -> Steps.shows(order, "等待启用") && order.findViewById(R.id.tv_enable_machine).isShown());
        Steps.returnTo(lease);
        AppUser.waitUntil(() -> Steps.shows(lease, "等待启用"));

        // The enable: its day, and its slip to be uploaded later for a reason the back office
        // lists; the order is then in service, and its machine's exit is what it offers.
        Steps.returnTo(order);
        Steps.tap(order, R.id.tv_enable_machine);
        TextView day = OwnerHub.dialog("确认启用").findViewById(R.id.tv_select_device_state_time);
        assertEquals("请选择启用时间", day.getHint().toString());
        OwnerHub.tap(day);
        OwnerHub.tapDialog("确定");
        OwnerHub.tap(OwnerHub.dialog("确认启用"), "稍后上传");
        OwnerHub.tap(OwnerHub.dialog("选择稍后补传原因"), "启用单未带回");
        OwnerHub.tap(OwnerHub.dialog("稍后补传: 启用单未带回"), "确认启用");
        AppUser.waitUntil(() -> order.findViewById(R.id.tv_finish_order).isShown());
    }

    @Test
    public void aFinishedChildOrderShowsWhenItWasDone() {
        Activity lease = Steps.leaseOrder("13900000138", "租赁已完成", "ZL-2024-004");
        Steps.tapText(lease, "ZL-2024-004-1");
        Activity order = Steps.next(lease);
        AppUser.waitUntil(() -> Steps.shows(order, "20吨挖掘机") && Steps.shows(order, "2024年1月3日进场，2024年2月1日完成"));
    }

    /**
     * 安装质检's first report as a PDF the phone holds: PDF文件, the file picked from the phone's
     * PDFs and confirmed, then previewed with its one page, and its 确定 uploads it into the slot.
     */
    private static void pickPdf(Activity reports) {
        File pdf = new File(Environment.getExternalStorageDirectory(), "质检报告.pdf");
        try {
            Files.write(pdf.toPath(), "%PDF-1.4\n1 0 obj<</Type/Page/MediaBox[0 0 595 842]>>endobj\n%%EOF".getBytes());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        OwnerHub.tapDialog("PDF文件");
        ShadowActivity.IntentForResult search = shadowOf(reports).getNextStartedActivityForResult();
        shadowOf(reports).getNextStartedActivity();
        Activity files = Steps.open(search.intent);
        Steps.tapText(files, "质检报告.pdf");
        OwnerHub.tap(files, "确定");
        shadowOf(reports).receiveResult(search.intent, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult preview = shadowOf(reports).getNextStartedActivityForResult();
        assertEquals("the picked PDF opens its preview", PdfViewPreviewActivity.class.getName(),
                preview == null ? null : preview.intent.getComponent().getClassName());
        shadowOf(reports).getNextStartedActivity();
        Activity shown = Steps.open(preview.intent);
        AppUser.waitUntil(() -> ((PDFView) shown.findViewById(R.id.pdfView)).getPageCount() == 1);
        assertTrue(Steps.shows(shown, "质检报告.pdf"));
        OwnerHub.tap(shown.findViewById(R.id.right_text), "确定");
        shadowOf(reports).receiveResult(preview.intent, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The machine entry dialog's view, as it shows now (it is shown again after the date picker). */
    private static View entry(Activity order) {
        Fragment dialog = ((FragmentActivity) order).getSupportFragmentManager().findFragmentByTag("machineAdmission");
        return dialog == null ? null : dialog.getView();
    }

    private static void tapOnEntry(Activity order, int id) {
        AppUser.waitUntil(() -> entry(order) != null && entry(order).findViewById(id).isShown());
        entry(order).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
