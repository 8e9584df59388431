/*
 * Lets the user fill four quality-inspection document slots for a lease order and then submit
 * them. The slots are numbered 0 to 3 the same way in every switch here. A slot gets either a
 * file, through a dialog leading to the PDF search screen or to the presenter's storage permission
 * request, or a deferral reason picked from a list the presenter loads; the presenter records the
 * value and reports back through showUploadedFile. Clicks go from onClick through the throttling
 * in handleDebouncedClick to the per-view switch in handleViewClick. The uploadType field carries
 * the slot of the last opened dialog into onReasonChosen and onActivityResult.
 */
package com.zalvara.tgj.customer.order.detail.uploadfile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.ReasonBean;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.MediaScanUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.LeaseOrderUploadMaterialBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectInvoiceTypeDialog;
import com.zalvara.tgj.common.dialog.SelectLaterReasonListDialog;
import com.zalvara.tgj.common.pdfSearch.PDFSearchActivity;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.core.thread.AppExecutors;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class LeaseOrderUploadMaterialActivity extends BaseMvpActivity<UploadFilePresenter> implements LeaseOrderUploadView,View.OnClickListener {

    /**
     * Describes the onClick method for the join point built on every click; it is assigned once by
     * the static initializer.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private LeaseOrderUploadMaterialBinding binding;

    /**
     * ButterKnife binding made in initData and released in onDestroy.
     */
    Unbinder unbinder;


    /**
     * At most one of each dialog is kept, because opening a new one dismisses the previous one.
     */
    private SelectInvoiceTypeDialog filePickDialog;
    private SelectLaterReasonListDialog reasonDialog;
    /**
     * Slot 0 to 3 of the dialog opened last. Because this is a single field, a picker result or
     * chosen reason is applied to whichever slot opened a dialog most recently.
     */
    int uploadType = 0;
    /**
     * Read from the "order" extra in initViews; its id is what submit sends.
     */
    OrderInfo orderInfo;

    /**
     * Only rescans the media library; onResume runs it on a background executor.
     */
    private void refreshOrderState() {
        MediaScanUtils.refreshMediaLibrary(this);

    }

    /**
     * Choice 1 opens the PDF search and choice 2 asks the presenter for storage permission for
     * this slot; any other value does nothing.
     */
    private void onFilePickChoice(int type,int choice) {
        if(choice == 1){
            openPdfSearch();
        }else if(choice == 2){

            presenter.requestStoragePermission(type);
        }

    }

    /**
     * Positions at or past the end of the list show an error toast instead of filling the slot.
     */
    private void onReasonChosen(List reasons, int position) {
        if(reasons.size()>position){
            // The text gets a "稍后补传: " prefix. The click handlers test for "稍后补传:" to skip
            // previewing, and because the text is no longer empty the slot counts as filled on
            // submit. The presenter stores the bare reason for the slot.
            showUploadedFile(uploadType,"稍后补传: " +((ReasonBean)reasons.get(position)).getReason());
            presenter.putUrl(uploadType,((ReasonBean)reasons.get(position)).getReason() );
        }else {

            ToastUtils.getInstance().showToast(this,"数据出错了，请重新选择",false);
        }

    }

    @Override
    protected void initViews() {
        // Requires the extras bundle that start builds, carrying the order under the same "order"
        // key.
        orderInfo = (OrderInfo) getIntent().getExtras().getSerializable("order");
    }

    public static void start(Context context, OrderInfo orderInfo){
        Intent intent = new Intent(context, LeaseOrderUploadMaterialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }

    /**
     * The lambda captures type, so the choice goes to the slot that opened this dialog, while
     * uploadType is also set for the later activity result. The first option is labelled as PDF
     * and the second as picture, matching the 1 and 2 that onFilePickChoice tests.
     */
    private void showFilePickDialog(int type) {
        uploadType = type;
        if(filePickDialog != null){
            filePickDialog.dismiss();
        }
        filePickDialog = new SelectInvoiceTypeDialog();
        filePickDialog.setTitle(getString(R.string.upload_file_type));
        filePickDialog.setType1Text(getString(R.string.file_pdf_type));
        filePickDialog.setType2Text(getString(R.string.picture_type));

        filePickDialog.setListener((choice) -> onFilePickChoice(type,choice));
        // Shown with no tag, so only the dismissal above keeps a second dialog from stacking.
        filePickDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Same single-dialog pattern as showFilePickDialog; the listener receives a row position that
     * onReasonChosen looks up in this same reasons list.
     */
    private void showReasonDialog(int type,List<ReasonBean> reasons) {
        uploadType = type;
        if(reasonDialog!= null){
            reasonDialog.dismiss();
        }
        reasonDialog = new SelectLaterReasonListDialog();
        reasonDialog.setTitle("选择稍后补传原因");
        reasonDialog.setReasons(reasons);

        reasonDialog.setReasonSelectedListener((position) -> onReasonChosen(reasons,position));
        reasonDialog.show(getSupportFragmentManager(), null);
    }


    @Override
    public void showReasonError() {
        // Only a toast; the later-upload button keeps its state, so the user can try again.
        ToastUtils.getInstance().showToast(this,"获取补传原因失败",false);

    }

    @Override
    public void showPreviewError() {
        ToastUtils.getInstance().showToast(this, getString(R.string.file_preview_failed), false);
    }

    /**
     * Called by the presenter after loadReasons, with the slot that asked.
     */
    @Override
    public void onReasonsLoaded(int type, List<ReasonBean> reasons) {
        showReasonDialog(type,reasons);
    }

    /**
     * PdfViewPreviewActivity gets its arguments nested under the "bundle" extra. The title is the
     * text after the last slash: "/files/a/report.pdf" gives "report.pdf", and a name with no
     * slash is used whole because lastIndexOf returns -1. The result comes back with request code
     * 6.
     */
    @Override
    public void showPdfPreview(String fileName) {
        Intent intent = new Intent(this, PdfViewPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url", fileName);
        bundle.putString("title",fileName.substring(fileName.lastIndexOf("/")+1));
        bundle.putInt("type",2);
        intent.putExtra("bundle", bundle);
        startActivityForResult(intent,6);
        overridePendingTransition(R.anim.a5,0);
    }

    /**
     * All thirteen views share this activity as listener, so every click passes through onClick
     * and its throttling. ButterKnife is bound after setContentView so that the views already
     * exist.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = LeaseOrderUploadMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        unbinder = ButterKnife.bind(this);
        binding.tvInspectionReportClickUpload.setOnClickListener(this);
        binding.tvAcceptanceReportClickUpload.setOnClickListener(this);
        binding.tvEquipmentUseLicenseClickUpload.setOnClickListener(this);
        binding.tvOtherSupplementaryClickUpload.setOnClickListener(this);
        binding.imgInspectionReportClose.setOnClickListener(this);
        binding.imgAcceptanceReportClose.setOnClickListener(this);
        binding.imgEquipmentUseLicenseClose.setOnClickListener(this);
        binding.imgOtherSupplementaryClose.setOnClickListener(this);
        binding.tvInspectionReportLaterUpload.setOnClickListener(this);
        binding.tvAcceptanceReportLaterUpload.setOnClickListener(this);
        binding.tvEquipmentUseLicenseLaterUpload.setOnClickListener(this);
        binding.tvOtherSupplementaryLaterUpload.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);

    }



    @Override
    public void close() {
        finish();
    }

    /**
     * Only sets the toolbar title; nothing is loaded here.
     */
    @Override
    protected boolean shouldReload() {
        initToolbarWithTitle("上传质检资料");
        return false;
    }

    @Override
    public UploadFilePresenter createPresenter() {
        return new UploadFilePresenter();
    }

    /**
     * Turns the slot's upload button into a plain text line showing the value. It removes the
     * background, sets 14sp vertically centred text, clears the hint and padding, shows the close
     * icon and hides the later-upload button. The close cases in handleViewClick undo exactly
     * this. Types outside 0 to 3 change nothing.
     */
    @Override
    public void showUploadedFile(int type,String url) {
        switch (type){
            case 0:
                binding.tvInspectionReportClickUpload.setText(url);
                binding.imgInspectionReportClose.setVisibility(View.VISIBLE);
                binding.tvInspectionReportClickUpload.setBackground(null);
                binding.tvInspectionReportClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvInspectionReportClickUpload.setGravity(Gravity.CENTER_VERTICAL);
                binding.tvInspectionReportClickUpload.setHint("");
                binding.tvInspectionReportClickUpload.setPadding(0,0,0,0);

                binding.tvInspectionReportLaterUpload.setVisibility(View.GONE);

                break;
            case 1:
                binding.tvAcceptanceReportClickUpload.setText(url);
                binding.imgAcceptanceReportClose.setVisibility(View.VISIBLE);
                binding.tvAcceptanceReportClickUpload.setBackground(null);
                binding.tvAcceptanceReportClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvAcceptanceReportClickUpload.setGravity(Gravity.CENTER_VERTICAL);
                binding.tvAcceptanceReportClickUpload.setHint("");
                binding.tvAcceptanceReportClickUpload.setPadding(0,0,0,0);

                binding.tvAcceptanceReportLaterUpload.setVisibility(View.GONE);

                break;
            case 2:
                binding.tvEquipmentUseLicenseClickUpload.setText(url);
                binding.imgEquipmentUseLicenseClose.setVisibility(View.VISIBLE);
                binding.tvEquipmentUseLicenseClickUpload.setBackground(null);
                binding.tvEquipmentUseLicenseClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvEquipmentUseLicenseClickUpload.setGravity(Gravity.CENTER_VERTICAL);
                binding.tvEquipmentUseLicenseClickUpload.setHint("");
                binding.tvEquipmentUseLicenseClickUpload.setPadding(0,0,0,0);

                binding.tvEquipmentUseLicenseLaterUpload.setVisibility(View.GONE);

                break;
            case 3:
                binding.tvOtherSupplementaryClickUpload.setText(url);
                binding.imgOtherSupplementaryClose.setVisibility(View.VISIBLE);
                binding.tvOtherSupplementaryClickUpload.setBackground(null);
                binding.tvOtherSupplementaryClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                binding.tvOtherSupplementaryClickUpload.setGravity(Gravity.CENTER_VERTICAL);
                binding.tvOtherSupplementaryClickUpload.setHint("");
                binding.tvOtherSupplementaryClickUpload.setPadding(0,0,0,0);

                binding.tvOtherSupplementaryLaterUpload.setVisibility(View.GONE);

                break;
            default:
        }



    }


    /**
     * Request code 1; onActivityResult forwards the result to the presenter together with
     * uploadType.
     */
    public void openPdfSearch(){
        Intent intent = new Intent(this, PDFSearchActivity.class);
        startActivityForResult(intent,1);
        overridePendingTransition(R.anim.a5,0);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled pick returns before reaching both the
        // presenter and super, and the slot stays unchanged.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // Passes uploadType so the presenter receives the slot along with the result.
        presenter.handleActivityResult(requestCode, resultCode, data,uploadType);

        super.onActivityResult(requestCode, resultCode, data);
    }

    // Woven click advice: the real handling runs through the click-throttling aspect
    @Override
    public void onClick(View v) {
        // The view becomes the join point's only argument, which the throttling reads back through
        // getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        handleDebouncedClick(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, off the main thread.
        AppExecutors.executor.execute(() -> {
            refreshOrderState();
        });

    }

    @Override
    public void openImagePicker() {
        // GalleryPicker is a shared instance; one image comes back with request code 1.
        GalleryPicker.getInstance().openImageGallery(this,1,1);

    }

    // Ignores repeated clicks that arrive within the configured interval
    private static final void handleDebouncedClick(LeaseOrderUploadMaterialActivity activity, View view, JoinPoint joinPoint, AspectClickUtils utils, ProceedingJoinPoint pjp) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is disabled in ClickConfig, the click runs straight away and no
            // state is recorded.
            if (!ClickConfig.getInstance().isEnabled()) {
                LeaseOrderUploadMaterialActivity.handleViewClick(activity, view, pjp);
                return;
            }
            View clickedView = (View)pjp.getArgs()[0];
            // With no view recorded, any click within the interval of the last recorded time is
            // dropped. Otherwise only a repeat on the same view is dropped, and a different view
            // always passes.
            if (AspectClickUtils.getLastView(utils) == null) {
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(utils) < AspectClickUtils.getInterval(utils)) {
                    // A dropped click also moves the last click time forward, so a steady run of
                    // taps stays blocked until a full interval of quiet passes. With an interval
                    // of 500 ms: accepted at 0, dropped at 300, dropped at 700 (400 ms after 300),
                    // accepted at 1300.
                    AspectClickUtils.setLastClickTime(utils, System.currentTimeMillis());
                    return;
                }
            } else if (AspectClickUtils.getLastView(utils) == clickedView) {
                long timeElapsed = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(utils);
                if (timeElapsed < AspectClickUtils.getInterval(utils)) {
                    AspectClickUtils.setLastClickTime(utils, System.currentTimeMillis());
                    return;
                }
            }
            // An accepted click records the view and time and reloads interval and filter from
            // ClickConfig, so a changed setting is first compared against on the click after this
            // one.
            AspectClickUtils.setLastView(utils, clickedView);
            AspectClickUtils.setLastClickTime(utils, System.currentTimeMillis());
            AspectClickUtils.setInterval(utils, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(utils, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(utils) == null) {
                LeaseOrderUploadMaterialActivity.handleViewClick(activity, view, pjp);
                // No filter configured, so every click that got past the interval checks runs.
                return;
            }
            // With a filter set, the click runs only if the filter accepts the view; a rejected
            // click has still been recorded above.
            boolean accepted = AspectClickUtils.getFilter(utils).accept(clickedView);
            if (accepted) {
                LeaseOrderUploadMaterialActivity.handleViewClick(activity, view, pjp);
                return;
            }
            return;
        }
        catch (Throwable e) {
            // Any Throwable, including one thrown by handleViewClick, is printed and swallowed.
            e.printStackTrace();
            return;
        }
    }

    /**
     * Runs once from the static initializer, before any onClick can build a join point from the
     * static part.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("LeaseOrderUploadMaterialActivity.java", LeaseOrderUploadMaterialActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order.detail.uploadfile.LeaseOrderUploadMaterialActivity", "android.view.View", "v", "", "void"), 167);
    }

    /**
     * Dispatches on view id. Close buttons empty their slot. Click-upload buttons open the file
     * dialog when the slot is empty and otherwise preview it. Later-upload buttons load reasons
     * only for an empty slot. The slot's text is the only state these checks read.
     */
    private static final void handleViewClick(LeaseOrderUploadMaterialActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            default: {
                break;
            }
            // Each close case passes removeUrl the slot number that showUploadedFile uses for that
            // row: inspection 0, acceptance 1, licence 2, other 3.
            case R.id.img_acceptance_report_close: {
                activity.binding.imgAcceptanceReportClose.setVisibility(View.GONE);
                // Clearing the text is what marks the slot empty for the click-upload,
                // later-upload and submit checks. The rest restores the button look that
                // showUploadedFile removed: 12sp centred text, the hint and 14dp side padding.
                activity.binding.tvAcceptanceReportClickUpload.setText("");
                activity.presenter.removeUrl(1);
                activity.binding.tvAcceptanceReportClickUpload.setBackgroundResource(R.drawable.btn_price_detail_orange_bg);
                activity.binding.tvAcceptanceReportClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                activity.binding.tvAcceptanceReportClickUpload.setGravity(Gravity.CENTER);
                activity.binding.tvAcceptanceReportClickUpload.setHint(activity.getString(R.string.click_upload));
                activity.binding.tvAcceptanceReportClickUpload.setPadding(DensityUtils.dp2px(activity, 14.0f), 0, DensityUtils.dp2px(activity, 14.0f), 0);

                activity.binding.tvAcceptanceReportLaterUpload.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.img_equipment_use_license_close: {
                activity.binding.imgEquipmentUseLicenseClose.setVisibility(View.GONE);
                activity.binding.tvEquipmentUseLicenseClickUpload.setText("");
                activity.presenter.removeUrl(2);
                activity.binding.tvEquipmentUseLicenseClickUpload.setBackgroundResource(R.drawable.btn_price_detail_orange_bg);
                activity.binding.tvEquipmentUseLicenseClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                activity.binding.tvEquipmentUseLicenseClickUpload.setGravity(Gravity.CENTER);
                activity.binding.tvEquipmentUseLicenseClickUpload.setHint(activity.getString(R.string.click_upload));
                activity.binding.tvEquipmentUseLicenseClickUpload.setPadding(DensityUtils.dp2px(activity, 14.0f), 0, DensityUtils.dp2px(activity, 14.0f), 0);
                activity.binding.tvEquipmentUseLicenseLaterUpload.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.img_inspection_report_close: {

                activity.binding.imgInspectionReportClose.setVisibility(View.GONE);

                activity.binding.tvInspectionReportClickUpload.setText("");
                activity.presenter.removeUrl(0);
                activity.binding.tvInspectionReportClickUpload.setBackgroundResource(R.drawable.btn_price_detail_orange_bg);
                activity.binding.tvInspectionReportClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                activity.binding.tvInspectionReportClickUpload.setGravity(Gravity.CENTER);
                activity.binding.tvInspectionReportClickUpload.setHint(activity.getString(R.string.click_upload));
                activity.binding.tvInspectionReportClickUpload.setPadding(DensityUtils.dp2px(activity, 14.0f), 0, DensityUtils.dp2px(activity, 14.0f), 0);

                activity.binding.tvInspectionReportLaterUpload.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.img_other_supplementary_close: {

                activity.binding.imgOtherSupplementaryClose.setVisibility(View.GONE);

                activity.binding.tvOtherSupplementaryClickUpload.setText("");
                activity.presenter.removeUrl(3);
                activity.binding.tvOtherSupplementaryClickUpload.setBackgroundResource(R.drawable.btn_price_detail_orange_bg);
                activity.binding.tvOtherSupplementaryClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                activity.binding.tvOtherSupplementaryClickUpload.setGravity(Gravity.CENTER);
                activity.binding.tvOtherSupplementaryClickUpload.setHint(activity.getString(R.string.click_upload));
                activity.binding.tvOtherSupplementaryClickUpload.setPadding(DensityUtils.dp2px(activity, 14.0f), 0, DensityUtils.dp2px(activity, 14.0f), 0);

                activity.binding.tvOtherSupplementaryLaterUpload.setVisibility(View.VISIBLE);

                break;
            }
            case R.id.tv_acceptance_report_click_upload: {
                if (TextUtils.isEmpty(activity.binding.tvAcceptanceReportClickUpload.getText())) {
                    activity.showFilePickDialog(1);
                    break;
                }
                // A deferred slot holds reason text rather than a file, so it is not previewed and
                // the click does nothing.
                if(!activity.binding.tvAcceptanceReportClickUpload.getText().toString().startsWith("稍后补传:")){
                    activity.presenter.previewUpload(1,activity.binding.tvAcceptanceReportClickUpload.getText().toString());
                }

                break;
            }
            case R.id.tv_acceptance_report_later_upload: {
                // The later-upload button is hidden once a slot is filled, and this check ignores
                // it in that case as well.
                if (TextUtils.isEmpty(activity.binding.tvAcceptanceReportClickUpload.getText())) {
                    activity.presenter.loadReasons(1);
                    break;
                }
                break;
            }
            case R.id.tv_equipment_use_license_click_upload: {
                if (TextUtils.isEmpty(activity.binding.tvEquipmentUseLicenseClickUpload.getText())) {
                    activity.showFilePickDialog(2);
                    break;
                }
                if(!activity.binding.tvEquipmentUseLicenseClickUpload.getText().toString().startsWith("稍后补传:")){
                    activity.presenter.previewUpload(2,activity.binding.tvEquipmentUseLicenseClickUpload.getText().toString());
                }

                break;
            }
            case R.id.tv_equipment_use_license_later_upload: {
                if (TextUtils.isEmpty(activity.binding.tvEquipmentUseLicenseClickUpload.getText())) {
                    activity.presenter.loadReasons(2);
                    break;
                }
                break;
            }
            case R.id.tv_inspection_report_click_upload: {
                if (TextUtils.isEmpty(activity.binding.tvInspectionReportClickUpload.getText())) {
                    activity.showFilePickDialog(0);
                    break;
                }
                if(!activity.binding.tvInspectionReportClickUpload.getText().toString().startsWith("稍后补传:")){
                    activity.presenter.previewUpload(0,activity.binding.tvInspectionReportClickUpload.getText().toString());
                }

                break;
            }
            case R.id.tv_inspection_report_later_upload: {
                if (TextUtils.isEmpty(activity.binding.tvInspectionReportClickUpload.getText())) {
                    activity.presenter.loadReasons(0);
                    break;
                }
                break;
            }
            case R.id.tv_other_supplementary_click_upload: {

                if (TextUtils.isEmpty(activity.binding.tvOtherSupplementaryClickUpload.getText())) {
                    activity.showFilePickDialog(3);
                    break;
                }
                if(!activity.binding.tvOtherSupplementaryClickUpload.getText().toString().startsWith("稍后补传:")){
                    activity.presenter.previewUpload(3,activity.binding.tvOtherSupplementaryClickUpload.getText().toString());
                }

                break;
            }
            case R.id.tv_other_supplementary_later_upload: {
                if (TextUtils.isEmpty(activity.binding.tvOtherSupplementaryClickUpload.getText())) {
                    activity.presenter.loadReasons(3);
                    break;
                }
                break;
            }
            case R.id.tv_submit: {
                // Checks slots in order 0 to 3 and stops at the first empty one with that slot's
                // own toast; a deferred reason counts as filled.
                if (TextUtils.isEmpty(activity.binding.tvInspectionReportClickUpload.getText())) {
                    ToastUtils.getInstance().showToast(activity, "请上传第三方检测报告", false);
                    return;
                }
                if (TextUtils.isEmpty(activity.binding.tvAcceptanceReportClickUpload.getText())) {
                    ToastUtils.getInstance().showToast(activity, "请上传联合验收报告", false);
                    return;
                }
                if (TextUtils.isEmpty(activity.binding.tvEquipmentUseLicenseClickUpload.getText())) {
                    ToastUtils.getInstance().showToast(activity, "请上传机械使用许可证", false);
                    return;
                }
                if (TextUtils.isEmpty(activity.binding.tvOtherSupplementaryClickUpload.getText())) {
                    ToastUtils.getInstance().showToast(activity, "请上传其他补充资料", false);
                    return;
                }
                // Only the order id is passed here.
                activity.presenter.submit(activity.orderInfo.getId());
                break;
            }
        }
    }

    static {
        // Sets onClickStaticPart at class load, before the first onClick needs it.
        LeaseOrderUploadMaterialActivity.initJoinPoints();
    }

}
