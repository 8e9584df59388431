/*
 * Screen where the user attaches one repair document and then submits it for an order. The
 * document is either a PDF (picked in a search screen, then confirmed in a preview screen) or a
 * photo from the camera or gallery. The activity owns the views and launches the other screens.
 * RepairUploadPresenter keeps the uploaded URL and file name, handles every activity result and
 * talks to OSS and the API. The file name text doubles as state: empty means nothing is attached,
 * so the upload button opens the pickers; non-empty means a tap previews the file and submit is
 * allowed.
 */
package com.zalvara.tgj.customer.order.detail.material.reapir;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityRepairUploadBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectInvoiceTypeDialog;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.pdfSearch.PDFSearchActivity;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;
import com.zalvara.tgj.home.circle.cameraview.CameraViewActivity;

/**
 * Implements RepairUploadView so the presenter can drive navigation, previews and the
 * attached-file display without touching the views.
 */
public class RepairUploadActivity extends BaseMvpActivity<RepairUploadPresenter> implements RepairUploadView {
    /**
     * Label of the document being uploaded, used in the toolbar, the heading and the missing-file
     * toast; overwritten by the title extra, which may be null.
     */
    private String title = "";
    private SelectInvoiceTypeDialog fileTypeDialog;
    /**
     * When true, the time row is shown and the upload button skips the PDF-or-picture choice and
     * goes straight to the camera/gallery dialog.
     */
    private boolean isShow;
    /**
     * Time shown in the time row; 0, the default when start is used, means no date is written.
     */
    private long time;
    /**
     * Picks the time label (1 or 2) here and, in the presenter, which list argument carries the
     * uploaded URL.
     */
    private int state;
    private String orderId;
    private ActivityRepairUploadBinding binding;

    /**
     * With nothing attached, isShow decides between opening the image-source dialog directly or
     * the file-type dialog first; with a file attached, the tap previews it instead of picking
     * again.
     */
    private void onUploadClicked(View view) {
        if (TextUtils.isEmpty(binding.uploadFileNameText.getText())) {
            if (isShow) {
                showSourceDialog();
            } else {
                showFileTypeDialog();
            }
        } else {
            presenter.viewFile("");
        }
    }

    /**
     * Submit is forwarded only while a file name is displayed; otherwise a toast made of a fixed
     * prompt followed by the title asks for the file.
     */
    private void onSubmitClicked(View view) {
        if (!TextUtils.isEmpty(binding.uploadFileNameText.getText())) {
            presenter.uploadByType(orderId, state);
        } else {
            showToast("请上传" + title);
        }
    }

    private void onViewClicked(View view) {
        if (!TextUtils.isEmpty(binding.uploadFileNameText.getText())) {
            presenter.viewFile("");
        }
    }

    /**
     * Removing the file clears both the presenter state and the views, so preview and submit stop
     * treating it as attached.
     */
    private void onDeleteClicked(View view) {
        clearFile();
    }


    @Override
    public RepairUploadPresenter createPresenter() {
        return new RepairUploadPresenter();
    }


    /**
     * Reads the launch extras into fields; without an intent the fields keep their defaults.
     */
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            title = intent.getStringExtra("title");
            isShow = intent.getBooleanExtra("isShow", false);
            time = intent.getLongExtra("time", 0);
            state = intent.getIntExtra("state", 0);
            orderId = intent.getStringExtra("orderId");
        }
    }

    /**
     * The binding is inflated here, so anything that uses binding must run after this; the layout
     * choices below rely on isShow, state and time already set by initViews.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityRepairUploadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (isShow) {
            binding.timeLayout.setVisibility(View.VISIBLE);
            binding.repairTipText.setVisibility(View.GONE);
            // Only states 1 and 2 change the time label; any other state keeps the layout's
            // default text.
            if (state == 1) {
                binding.timeTitleText.setText("启用时间");
            } else if (state == 2) {
                binding.timeTitleText.setText("退场时间");
            }
            // A time of 0 leaves the date empty, which is always the case when launched through
            // start.
            if (time != 0) {
                binding.timeDetailText.setText(DateUtils.formatDateOnly(time));
            }
        } else {
            binding.timeLayout.setVisibility(View.GONE);
            binding.repairTipText.setVisibility(View.VISIBLE);
        }
        binding.clickUploadText.setOnClickListener(this::onUploadClicked);

        binding.submitText.setOnClickListener(this::onSubmitClicked);
        binding.uploadFileNameText.setOnClickListener(this::onViewClicked);
        binding.uploadDeleteImage.setOnClickListener(this::onDeleteClicked);
    }


    /**
     * Launches without a time extra, so the time row, if shown, has no date.
     */
    public static void start(Context context, String title, String orderId, int state, boolean isShow) {
        Intent intent = new Intent(context, RepairUploadActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("isShow", isShow);
        intent.putExtra("state", state);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Same as start but also passes a time for the time row.
     */
    public static void startWithTime(Context context, String title, String orderId, Long time, int state, boolean isShow) {
        Intent intent = new Intent(context, RepairUploadActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("time", time);
        intent.putExtra("state", state);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isShow", isShow);

        context.startActivity(intent);
    }

    @Override
    public void finishActivity() {
        finish();
    }


    @Override
    public void showPreviewError() {
        ToastUtils.getInstance().showToast(this, getString(R.string.file_preview_failed), false);
    }

    /**
     * Sets the toolbar and heading from title and uses binding, so it depends on initData having
     * inflated it; it always returns false to the base class.
     */
    @Override
    protected boolean shouldReload() {
        if (!TextUtils.isEmpty(title)) {
            initToolbarWithTitle("上传" + title);
            binding.repairTitleText.setText(title);
        }
        return false;
    }

    /**
     * Kept so that opening the dialog again dismisses the previous one first.
     */
    ThreeChoiceDialog sourceDialog;


    /**
     * Resets the presenter's URL and name together with the text, so submit and preview both see
     * no file.
     */
    public void clearFile() {
        presenter.reset();
        binding.uploadFileNameText.setText("");
        binding.uploadFileNameText.setVisibility(View.GONE);
        binding.uploadDeleteImage.setVisibility(View.GONE);
        binding.clickUploadText.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the presenter after a successful upload; once the name is set, the upload button
     * previews the file and submit is enabled.
     */
    @Override
    public void showUploadedFile(String fileName) {
        binding.uploadFileNameText.setVisibility(View.VISIBLE);
        binding.uploadDeleteImage.setVisibility(View.VISIBLE);
        binding.clickUploadText.setVisibility(View.GONE);
        binding.uploadFileNameText.setText(fileName);
    }


    /**
     * Request code 5 routes the chosen PDF back to the presenter, which opens the preview next.
     */
    public void openPdfSearch() {
        startActivityForResult(new Intent(this, PDFSearchActivity.class), 5);
        overridePendingTransition(R.anim.a5, 0);
    }

    /**
     * Request code 2: the presenter reads the camera screen's url or bitmap extra from the result.
     */
    @Override
    public void openCamera() {
        startActivityForResult(new Intent(this, CameraViewActivity.class), 2);
    }

    /**
     * The choices go to a presenter listener that checks permissions before opening the camera or
     * the gallery.
     */
    public void showSourceDialog() {
        if (sourceDialog != null) {
            sourceDialog.dismiss();
        }
        sourceDialog = new ThreeChoiceDialog();
        sourceDialog.setListener(presenter.createSourceListener());
        sourceDialog.show(getSupportFragmentManager(), null);
    }

    public void showToast(String text) {
        ToastUtils.getInstance().showToast(RepairUploadActivity.this, text, false);
    }

    /**
     * A cancelled result returns before both the presenter and super run; every other result
     * goes to the presenter first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED)
            return;
        presenter.handleActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Request code 6 makes the returned filePath get uploaded. The title is the text after the
     * last slash, e.g. /a/b/c.pdf gives c.pdf; a path with no slash is used whole.
     */
    @Override
    public void showPdfPreview(String filePath) {
        Intent intent = new Intent(this, PdfViewPreviewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putString("url", filePath);
        bundle.putString("title", filePath.substring(filePath.lastIndexOf("/") + 1));
        bundle.putInt("type", 2);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent, 6);
        overridePendingTransition(R.anim.a5, 0);
    }

    /**
     * Option 1 (PDF) and option 2 (picture) are routed by onSourceSelected.
     */
    private void showFileTypeDialog() {
        if (fileTypeDialog != null) {
            fileTypeDialog.dismiss();
        }
        fileTypeDialog = new SelectInvoiceTypeDialog();
        fileTypeDialog.setTitle(getString(R.string.upload_file_type));
        fileTypeDialog.setType1Text(getString(R.string.file_pdf_type));
        fileTypeDialog.setType2Text(getString(R.string.picture_type));
        fileTypeDialog.setListener(this::onSourceSelected);
        fileTypeDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Type 1 opens the PDF search, type 2 opens the camera/gallery dialog, and any other value
     * does nothing.
     */
    private void onSourceSelected(int type) {
        if (type == 1) {
            openPdfSearch();
        } else if (type == 2) {
            showSourceDialog();
        }
    }

    /**
     * Clears the picker cache before opening a crop gallery; the presenter parses request code 1
     * as a PictureSelector result.
     */
    @Override
    public void openPictureSelector() {
        GalleryPicker.getInstance().clearCache(this);
        GalleryPicker.getInstance().openCropGallery(this, 1, 1);
    }

}
