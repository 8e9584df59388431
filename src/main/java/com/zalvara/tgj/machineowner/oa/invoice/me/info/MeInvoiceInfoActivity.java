/*
 * Shows the detail of one submitted invoice order: the order id from the launching intent is
 * passed to the presenter, which loads the detail and hands it back through showInvoiceDetail.
 * That method fills the summary fields, builds a QR code of the identification code on a shared
 * background executor, and fills two lists, invoices and markers. The lists start collapsed to 3
 * and 2 rows, and each has a tap-to-toggle control. The count fields are written by
 * showInvoiceDetail and read by the toggle listeners. viewBinding is created in initData and set
 * to null in onDestroy, which is why showQrCode checks it before a late QR result is applied.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me.info;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalvara.api.bean.InvoiceDetailBean;
import com.zalvara.api.bean.MarkedDetailBean;
import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.binding.ActivityMeInvoiceInfoBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ImageUtils;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.common.utils.ImageSaver;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.ScreenshotUtils;
import com.zalvara.tgj.machineowner.oa.invoice.me.adapter.InvoiceAdapter;
import com.zalvara.tgj.machineowner.oa.invoice.me.adapter.MarkedDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class MeInvoiceInfoActivity extends BaseMvpActivity<MeInvoiceInfoPresenter> implements MeInvoiceInfoView {

    /**
     * Stays null before initData and after onDestroy. The QR result posted from the executor can
     * arrive in either state.
     */
    ActivityMeInvoiceInfoBinding viewBinding;
    /**
     * Read from the extras key "orderId", the same key launch writes. If the intent has no extras
     * it stays null, and that null is what shouldReload passes to loadInvoice.
     */
    private String orderId;
    private InvoiceAdapter invoiceAdapter;
    /**
     * Size of the last non-empty invoice list from showInvoiceDetail; the toggle listener compares
     * it with shownInvoiceCount.
     */
    private int invoiceCount;
    /**
     * Number of invoice rows the adapter is currently limited to. A value below invoiceCount means
     * the list is collapsed, and an equal value means it is expanded.
     */
    private int shownInvoiceCount;
    private MarkedDetailAdapter markerAdapter;
    /**
     * Size of the last non-empty marker list; used the same way as invoiceCount, with a collapsed
     * limit of 2.
     */
    private int markerCount;
    private int shownMarkerCount;

    /**
     * Shows an expand toggle collapsed: 展开 with a down arrow 2dp after the text.
     */
    private void showCollapsed(TextView toggle) {
        toggle.setText("展开");
        toggle.setCompoundDrawablePadding(DensityUtils.dpToPxInt(this, 2.0F));
        Drawable drawableRight = ContextCompat.getDrawable(this, R.drawable.ic_title_down);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        toggle.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * Puts the text on the system clipboard as plain text, then shows the given confirmation
     * message as a toast.
     */
    private void copyToClipboard(String content, String message) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content);
        ToastUtils.getInstance().showToast(MeInvoiceInfoActivity.this, message, false);
    }

    /**
     * Draws the view into a bitmap of its current width and height. The view must already be laid
     * out, because a zero width or height makes createBitmap throw. RGB_565 uses 2 bytes per pixel
     * and has no alpha channel.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Runs on the UI thread. The null check drops a QR code that finishes encoding after onDestroy
     * has cleared the binding.
     */
    private void showQrCode(Bitmap qrCode) {
        // 页面已销毁时不再更新
        if (viewBinding == null) {
            return;
        }
        viewBinding.imgInviteQrcode.setImageBitmap(qrCode);
    }

    /**
     * Runs on the executor thread, so the encoding work stays off the UI thread. TextUtils.isEmpty
     * is true for both null and "", so either case encodes the fixed fallback text instead of a
     * code.
     */
    private void generateQrCode(InvoiceDetailBean entity, Bitmap logo) {
        String invoiceResult = "示例平台";
        if (!TextUtils.isEmpty(entity.getIdentificationCode())) {
            invoiceResult = entity.getIdentificationCode();
        }
        // The side is 96dp converted to pixels and truncated by the int cast. For example, at
        // density 2.75 this gives 264.0, so 264 px.
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(invoiceResult, DensityUtils.dpToPx(getResources(), 96.0F), Color.BLACK, logo);
        // The ImageView may only be touched on the UI thread, so the finished bitmap is posted
        // there.
        runOnUiThread(() -> showQrCode(qrCode));
    }

    /**
     * Copies from what tvCode shows rather than from the bean, so the spaces added by
     * SpacedTextWatcher.formatText are stripped first. For example, a displayed "ABCD EFGH" copies
     * as "ABCDEFGH". Returning false leaves the long press unconsumed.
     */
    private boolean onCodeLongClick(View view) {
        String invoiceCode = viewBinding.tvEnterpriseCodeInfo.getText().toString().replaceAll(" ", "");
        copyToClipboard(invoiceCode, "识别码已复制");
        return false;
    }


    /**
     * Entry point for other screens. The id goes under "orderId", which initViews reads back.
     */
    public static void launch(Context context, String orderId) {
        Intent intent = new Intent(context, MeInvoiceInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Only captures the order id here. The views and the binding are set up in initData.
     */
    @Override
    protected void initViews() {
        //获取票据相关数据
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            orderId = extras.getString("orderId");
        }
    }

    /**
     * Builds the page. It inflates the binding, wires both lists to their adapters, and attaches
     * the two expand toggles and the save button.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        viewBinding = ActivityMeInvoiceInfoBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initToolbarWithTitle("发票信息");
        LinearLayoutManager invoiceLayoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off for this list so it does not run its own nested scroll
        // handling.
        viewBinding.rvInvoiceInfo.setNestedScrollingEnabled(false);
        viewBinding.rvInvoiceInfo.setLayoutManager(invoiceLayoutManager);
        invoiceAdapter = new InvoiceAdapter(this);
        viewBinding.rvInvoiceInfo.setAdapter(invoiceAdapter);
        // Toggles between showing every invoice and only the first 3. Nothing happens when there
        // are 3 or fewer, which is also when showInvoiceDetail hides this control's row.
        viewBinding.tvInvoiceInfoExpandCollapse.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                //"收起"/"展开" 点击事件
                if (invoiceCount > 3) {
                    // Worked example with 5 invoices: the first tap sees 3 < 5 and expands to 5
                    // with an up arrow. The next tap sees 5 == 5 and collapses back to 3 with a
                    // down arrow.
                    if (shownInvoiceCount < invoiceCount) {
                        //展示全部
                        invoiceAdapter.setItemCount(invoiceCount);
                        shownInvoiceCount = invoiceCount;
                        viewBinding.tvInvoiceInfoExpandCollapse.setText("收起");
                        // setCompoundDrawables draws using the drawable's own bounds, so the
                        // bounds are set to the icon's minimum size first. A 2dp gap separates the
                        // text from the arrow.
                        viewBinding.tvInvoiceInfoExpandCollapse.setCompoundDrawablePadding(DensityUtils.dpToPxInt(MeInvoiceInfoActivity.this, 2.0F));
                        Drawable drawableRight = ContextCompat.getDrawable(MeInvoiceInfoActivity.this, R.drawable.ic_title_up);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        viewBinding.tvInvoiceInfoExpandCollapse.setCompoundDrawables(null, null, drawableRight, null);
                    } else {
                        //收起
                        invoiceAdapter.setItemCount(3);
                        shownInvoiceCount = 3;
                        showCollapsed(viewBinding.tvInvoiceInfoExpandCollapse);
                    }
                }
            }
        });

        LinearLayoutManager markNoteLayoutManager = new LinearLayoutManager(this);
        viewBinding.rvInvoiceMarkedRecord.setNestedScrollingEnabled(false);
        viewBinding.rvInvoiceMarkedRecord.setLayoutManager(markNoteLayoutManager);
        markerAdapter = new MarkedDetailAdapter(this);
        viewBinding.rvInvoiceMarkedRecord.setAdapter(markerAdapter);

        // Same expand and collapse logic as the invoice toggle, but the collapsed limit is 2. Here
        // the toggle view itself is the one shown or hidden.
        viewBinding.tvInvoiceMarkedRecordExpandCollapse.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                //"收起"/"展开" 点击事件
                if (markerCount > 2) {
                    // Worked example with 4 markers: the first tap sees 2 < 4 and shows all 4. The
                    // next tap collapses back to 2.
                    if (shownMarkerCount < markerCount) {
                        //展示全部
                        markerAdapter.setItemCount(markerCount);
                        shownMarkerCount = markerCount;
                        viewBinding.tvInvoiceMarkedRecordExpandCollapse.setText("收起");
                        viewBinding.tvInvoiceMarkedRecordExpandCollapse.setCompoundDrawablePadding(DensityUtils.dpToPxInt(MeInvoiceInfoActivity.this, 2.0F));
                        Drawable drawableRight = ContextCompat.getDrawable(MeInvoiceInfoActivity.this, R.drawable.ic_title_up);
                        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                        viewBinding.tvInvoiceMarkedRecordExpandCollapse.setCompoundDrawables(null, null, drawableRight, null);
                    } else {
                        //收起
                        markerAdapter.setItemCount(2);
                        shownMarkerCount = 2;
                        showCollapsed(viewBinding.tvInvoiceMarkedRecordExpandCollapse);
                    }
                }
            }
        });

        // Saves an image of the content area. The permission set depends on the OS: API 30 (R) and
        // above asks for MANAGE_EXTERNAL_STORAGE, and older versions ask for write and read
        // external storage.
        viewBinding.btnSaveAlbum.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                //截屏保存
                List<String> permissions = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                }else {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
                PermissionRequester.requestActivityPermissionsAgain(MeInvoiceInfoActivity.this, permissions, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, List<String> denied) {
                        // The button is hidden before the capture, so it is left out of the drawn
                        // image. It is made visible again once both save calls return.
                        viewBinding.btnSaveAlbum.setVisibility(View.GONE);
                        // 截取内容区域
                        Bitmap screenshot = captureView(viewBinding.llShareLayout);
                        // 保存截屏
                        String filePath = ScreenshotUtils.saveScreenshot(screenshot, MeInvoiceInfoActivity.this);
                        ImageSaver.getInstance().saveImage(MeInvoiceInfoActivity.this, filePath);
                        viewBinding.btnSaveAlbum.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDenied(List<String> granted, List<String> denied) {

                    }
                });
            }
        });
    }

    @Override
    public MeInvoiceInfoPresenter createPresenter() {
        return new MeInvoiceInfoPresenter();
    }

    /**
     * Each call starts a fresh detail request for the current orderId.
     */
    @Override
    protected boolean shouldReload() {
        presenter.loadInvoice(orderId);
        return false;
    }

    /**
     * Called by the presenter after a successful load with a non-null detail. The amount goes
     * through Double.valueOf before currency formatting, and the count is shown with a unit
     * character after it.
     */
    @Override
    public void showInvoiceDetail(InvoiceDetailBean qrCodeEntity) {
        viewBinding.tvInvoiceTotalInfo.setText(NumberFormatUtils.formatCurrency(Double.valueOf(qrCodeEntity.getTotalAmount())));
        viewBinding.tvInvoiceNumberInfo.setText(qrCodeEntity.getInvoiceCount() + "张");
        viewBinding.tvSubmitPersonInfo.setText(qrCodeEntity.getSubmitter());
        viewBinding.tvSubmitTimeInfo.setText(qrCodeEntity.getSubmissionTime());

        //logo bitmap
        Resources resources = getResources();
        // The launcher icon is decoded and scaled to a 16dp square here on the UI thread. The
        // executor task then only has to encode.
        Bitmap logo = ImageUtils.getInstance().scaleBitmap(BitmapFactory.decodeResource(resources, com.zalvara.tgj.R.mipmap.ic_launcher), DensityUtils.dpToPx(resources, 16.0F), DensityUtils.dpToPx(resources, 16.0F));
        // 在后台线程生成二维码
        MachineVideoConfig.executor.execute(() -> {
            generateQrCode(qrCodeEntity, logo);
        });

        // Set on every load; each new listener replaces the previous one.
        viewBinding.rlEnterpriseInviteCode.setOnLongClickListener(this::onCodeLongClick);

        // An empty code shows empty text here, while the QR code falls back to the fixed text. A
        // non-empty code is split into spaced chunks using SpacedTextWatcher's chunk sizes and
        // separator.
        viewBinding.tvEnterpriseCodeInfo.setText(TextUtils.isEmpty(qrCodeEntity.getIdentificationCode()) ? "" :
                SpacedTextWatcher.formatText(qrCodeEntity.getIdentificationCode(), SpacedTextWatcher.uniformChunkSizes, SpacedTextWatcher.SEPARATOR));

        // If the list is null or empty, the adapter and both invoice counts keep what they held
        // before.
        if (qrCodeEntity.getInvoiceList() != null && qrCodeEntity.getInvoiceList().size() > 0) {
            List<RecognitionCodeSuccessBean> invoices = qrCodeEntity.getInvoiceList();
            invoiceCount = invoices.size();
            // Worked example: 7 invoices show the expand row and limit the adapter to 3, so
            // shownInvoiceCount is 3. With 2 invoices, the row is hidden and both are shown.
            if (invoiceCount > 3) {
                viewBinding.llInvoiceInfoExpandCollapse.setVisibility(View.VISIBLE);
                invoiceAdapter.setItemCount(3);
                shownInvoiceCount = 3;
                showCollapsed(viewBinding.tvInvoiceInfoExpandCollapse);
            } else {
                viewBinding.llInvoiceInfoExpandCollapse.setVisibility(View.GONE);
                invoiceAdapter.setItemCount(invoiceCount);
                shownInvoiceCount = invoiceCount;
            }
            invoiceAdapter.setInvoices(invoices);
        }

        // With no markers, the whole marker section is hidden and the marker counts are left
        // unchanged.
        if (qrCodeEntity.getInvoiceMarkersList() != null && qrCodeEntity.getInvoiceMarkersList().size() > 0) {
            viewBinding.llMarkedRecord.setVisibility(View.VISIBLE);
            List<MarkedDetailBean> invoiceMarkersList = qrCodeEntity.getInvoiceMarkersList();
            markerCount = invoiceMarkersList.size();
            // Worked example: 4 markers show the toggle and 2 rows; 2 markers hide the toggle and
            // show both.
            if (markerCount > 2) {
                viewBinding.tvInvoiceMarkedRecordExpandCollapse.setVisibility(View.VISIBLE);
                markerAdapter.setItemCount(2);
                shownMarkerCount = 2;
                showCollapsed(viewBinding.tvInvoiceMarkedRecordExpandCollapse);
            }else {
                viewBinding.tvInvoiceMarkedRecordExpandCollapse.setVisibility(View.GONE);
                markerAdapter.setItemCount(markerCount);
                shownMarkerCount = markerCount;
            }
            markerAdapter.setDetails(invoiceMarkersList);
        } else {
            viewBinding.llMarkedRecord.setVisibility(View.GONE);
        }

    }

    /**
     * Clearing the binding after super.onDestroy lets showQrCode ignore a QR result that arrives
     * later.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        viewBinding = null;
    }
}
