/*
 * Shows the result of an invoice submission using only the bean passed in through the intent; no
 * network request is made. initData fills a summary line with the count and amount, and shows the
 * returned code as spaced text that a long press copies without spaces. It encodes the same code
 * into a QR image on the shared background executor. A save button captures the content area after
 * storage permissions are granted. invoiceResult, set in initViews, is read by both initData and
 * the executor task.
 */
package com.zalvara.tgj.machineowner.oa.invoice.submit.result;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.zalvara.api.bean.InvoiceSubmitSuccessBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SubmitInvoiceResultBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ImageUtils;
import com.zalvara.tgj.common.utils.ImageSaver;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.ScreenshotUtils;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;

import java.util.ArrayList;
import java.util.List;

public class SubmitInvoiceResultActivity extends BaseMvpActivity<SubmitInvoiceResultPresenter> {

    SubmitInvoiceResultBinding viewBinding;
    /**
     * Read from the "invoiceResult" extra. initData and generateQrCode call methods on it without
     * a null check, so launch must supply a bean.
     */
    private InvoiceSubmitSuccessBean invoiceResult;

    private void copyToClipboard(String content, String message) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(content);
        ToastUtils.getInstance().showToast(SubmitInvoiceResultActivity.this, message, false);
    }

    /**
     * Same capture as on the detail screen. It needs a laid-out view and gives a bitmap without an
     * alpha channel.
     */
    private static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Called through runOnUiThread from generateQrCode.
     */
    private void showQrCode(Bitmap qrCode) {
        viewBinding.imgInviteQrcode.setImageBitmap(qrCode);
    }

    /**
     * Runs on the executor thread and reads the shared invoiceResult there. A null or empty code
     * leaves the encoded text as an empty string.
     */
    private void generateQrCode(Bitmap logo) {
        String result =  "";
        if(!TextUtils.isEmpty(invoiceResult.getCode())){
            result = invoiceResult.getCode();
        }
        // The side is 96dp in pixels, truncated by the int cast; for example, density 3 gives 288
        // px.
        Bitmap qrCode = QRCodeEncoder.syncEncodeQRCode(result, DensityUtils.dpToPx(getResources(), 96.0F), Color.BLACK, logo);
        runOnUiThread(() -> showQrCode(qrCode));
    }

    /**
     * Strips the display spaces so the copied code matches the raw code. Returning false leaves
     * the long press unconsumed.
     */
    private boolean onCodeLongClick(View view) {
        String invoiceCode = viewBinding.tvEnterpriseCodeInfo.getText().toString().replaceAll(" ", "");
        copyToClipboard(invoiceCode, "识别码已复制");
        return false;
    }


    /**
     * The bean travels as a Serializable extra under "invoiceResult", the key initViews reads.
     */
    public static void launch(Context context, InvoiceSubmitSuccessBean invoiceResult) {
        Intent intent = new Intent(context, SubmitInvoiceResultActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoiceResult", invoiceResult);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            Bundle extras = getIntent().getExtras();
            if(extras != null){
                invoiceResult = (InvoiceSubmitSuccessBean) extras.getSerializable("invoiceResult");
            }
        }
    }

    /**
     * Returns false and starts no request, because everything shown comes from the intent.
     */
    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        viewBinding = SubmitInvoiceResultBinding.inflate(getLayoutInflater());
        setContentView(viewBinding.getRoot());
        initToolbarWithTitle("");

        //logo bitmap
        Resources resources = getResources();
        // The 16dp logo is built on the UI thread before the background encode starts.
        Bitmap logo = ImageUtils.getInstance().scaleBitmap(BitmapFactory.decodeResource(resources, com.zalvara.tgj.R.mipmap.ic_launcher), DensityUtils.dpToPx(resources, 16.0F), DensityUtils.dpToPx(resources, 16.0F));
        // 在后台线程生成二维码
        MachineVideoConfig.executor.execute(() -> {
            generateQrCode(logo);
        });

        // A null or empty count shows "0". A null or empty amount shows a bare "0" without
        // currency formatting, while a non-empty amount goes through formatCurrency.
        viewBinding.tvSubStatusContent.setText("共"+(TextUtils.isEmpty(invoiceResult.getCount())?"0":invoiceResult.getCount())+"张发票，发票金额"+
                (TextUtils.isEmpty(invoiceResult.getTotalAmount())?"0":NumberFormatUtils.formatCurrency(invoiceResult.getTotalAmount())));

        // Same permission choice and hide, capture, save, restore sequence as the detail screen's
        // save button.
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
                PermissionRequester.requestActivityPermissionsAgain(SubmitInvoiceResultActivity.this, permissions, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, List<String> denied) {
                        viewBinding.btnSaveAlbum.setVisibility(View.GONE);
                        // 截取内容区域
                        Bitmap screenshot = captureView(viewBinding.llShareLayout);
                        // 保存截屏
                        String filePath = ScreenshotUtils.saveScreenshot(screenshot, SubmitInvoiceResultActivity.this);
                        ImageSaver.getInstance().saveImage(SubmitInvoiceResultActivity.this, filePath);
                        viewBinding.btnSaveAlbum.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onDenied(List<String> granted, List<String> denied) {

                    }
                });

            }
        });

        viewBinding.rlEnterpriseInviteCode.setOnLongClickListener(this::onCodeLongClick);

        // Shows the code in chunks set by SpacedTextWatcher.uniformChunkSizes. A missing code
        // shows empty text.
        viewBinding.tvEnterpriseCodeInfo.setText(!TextUtils.isEmpty(invoiceResult.getCode())?SpacedTextWatcher.formatText(invoiceResult.getCode(),SpacedTextWatcher.uniformChunkSizes,SpacedTextWatcher.SEPARATOR) :"");

    }

    @Override
    public SubmitInvoiceResultPresenter createPresenter() {
        return new SubmitInvoiceResultPresenter();
    }
}
