/*
 * Collects the receiving side of a middle transfer and submits it: driver and consignee
 * signatures, up to three photos and a remark. The MiddleTransferDetailBean passed through start()
 * is the shared state. Signature results, photo changes and remark edits are written into it as
 * they happen. confirmReceive checks the bean before a confirm dialog hands it to
 * SignPresenter.submitTransfer. Picked photos are uploaded one by one by SignPresenter.uploadImage
 * and come back as URLs through onImageAdded, which puts them into the grid. A successful submit
 * closes this screen and MiddleTransferIngActivity.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.sign;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SignTakeDeliveryBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.EditTextScrollChecker;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing.MiddleTransferIngActivity;
import com.zalvara.tgj.machineowner.assets.transfers.picture.adapter.PictureSelectAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.SignatureActivity;

import java.util.ArrayList;
import java.util.List;

public class SignTakeMiddleActivity extends BaseMvpActivity<SignPresenter> implements SignView {
    SignTakeDeliveryBinding binding;

    /**
     * Bean received from start(). Signatures, attachments and remark are set on it in place, and
     * this same object is submitted. The photo handlers create an empty one if none arrived with
     * the Intent.
     */
    private MiddleTransferDetailBean transferDetail;
    /**
     * Model for the photo grid, never more than three entries. An entry with an empty path is the
     * "add" slot and stays last while fewer than three photos exist; e.g. one photo gives [photo,
     * add], while three photos give [p1, p2, p3] with no add slot.
     */
    private List<PictureBean> pictures;
    private PictureSelectAdapter adapter;
    private int pendingPosition;
    /**
     * Non-empty paths from pictures, cleared and rebuilt after every add or delete, so it always
     * mirrors the grid without the add slot.
     */
    private List<String> attachmentPaths;

    String driverSignaturePath;
    String consigneeSignaturePath;
    /**
     * Registered as a field initializer, which meets the AndroidX rule that result launchers be
     * registered before the activity is started. The result code is not checked: any returned
     * Intent with a non-empty "filePath" extra is taken as the driver signature.
     */
    ActivityResultLauncher<Intent> driverSignLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            int resultCode = result.getResultCode();
            if (data != null) {
                driverSignaturePath = data.getStringExtra("filePath");
                // The placeholder text is hidden and the image plus its delete icon are shown;
                // clearDriverSignature reverses exactly these three visibility changes.
                if (!TextUtils.isEmpty(driverSignaturePath)) {
                    transferDetail.setReceiveDriverSignature(driverSignaturePath);
                    binding.imgDriverSignature.setVisibility(View.VISIBLE);
                    binding.imgDriverSignatureDelete.setVisibility(View.VISIBLE);
                    binding.tvDriverSignature.setVisibility(View.GONE);
                    ImageLoader.loadRoundedImageNoPlaceholderScale(SignTakeMiddleActivity.this, driverSignaturePath, binding.imgDriverSignature);
                }
            }
        }
    });
    /**
     * Same flow as driverSignLauncher, but for the consignee signature. It drives the
     * imgLoadingCar views and tvDriverSignatureDetail, matching bindListeners and
     * clearConsigneeSignature.
     */
    ActivityResultLauncher<Intent> consigneeSignLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            int resultCode = result.getResultCode();
            if (data != null) {
                consigneeSignaturePath = data.getStringExtra("filePath");
                if (!TextUtils.isEmpty(consigneeSignaturePath)) {
                    transferDetail.setReceiveConsigneeSignature(consigneeSignaturePath);
                    binding.imgLoadingCarDelete.setVisibility(View.VISIBLE);
                    binding.imgLoadingCar.setVisibility(View.VISIBLE);
                    binding.tvDriverSignatureDetail.setVisibility(View.GONE);
                    ImageLoader.loadRoundedImageNoPlaceholderScale(SignTakeMiddleActivity.this, consigneeSignaturePath, binding.imgLoadingCar);
                }
            }
        }
    });

    /**
     * The bean goes in as a Parcelable under "assetsDetail"; initViews reads back only that key,
     * and "assetsId" is not read anywhere in this class.
     */
    public static void start(Context context, String assetsId,MiddleTransferDetailBean mBean) {
        Intent intent = new Intent(context, SignTakeMiddleActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("assetsId", assetsId);
        bundle.putParcelable("assetsDetail", mBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {
        // Without the extra, transferDetail stays null until a photo change creates an empty bean,
        // and confirmReceive rejects a null bean.
        if (getIntent() != null && getIntent().getExtras() != null) {
            transferDetail = (MiddleTransferDetailBean) getIntent().getExtras().getParcelable("assetsDetail");
        }
        // The grid starts with one empty-path entry as its add slot. initPictureGrid hands this
        // list to the adapter, so it must already exist.
        addEmptyPicture();
        if (attachmentPaths == null) {
            attachmentPaths = new ArrayList<>();
        }
    }

    private void addEmptyPicture() {
        pictures = new ArrayList<>();
        final PictureBean bean = new PictureBean();
        bean.setPath("");
        bean.setUrl("");
        pictures.add(bean);
    }

    /**
     * Every handler here dereferences binding, so this must run after the binding is inflated in
     * initData.
     */
    private void bindListeners() {
        binding.tvDriverSignature.setOnClickListener(this::openDriverSignature);
        binding.tvDriverSignatureDetail.setOnClickListener(this::openConsigneeSignature);
        binding.tvLoadingCar.setOnClickListener(this::confirmReceive);
        binding.edRemarkDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Going over the limit is only reported here, not cut off. The counter is
                // refreshed on every edit, e.g. 37 characters show "37/200".
                if (s.length() > 200) {
                    ToastUtils.getInstance().showToast(SignTakeMiddleActivity.this, "最多输入200字", false);
                }
                binding.inputChartCount.setText(s.length() + "/200");
            }
        });
        binding.edRemarkDetail.setOnTouchListener(this::onRemarkTouch);
        binding.edRemarkDetail.setOnFocusChangeListener(this::onRemarkFocusChange);
        binding.imgDriverSignatureDelete.setOnClickListener(this::clearDriverSignature);
        binding.imgDriverSignature.setOnClickListener(this::previewDriverSignature);
        binding.imgLoadingCarDelete.setOnClickListener(this::clearConsigneeSignature);
        binding.imgLoadingCar.setOnClickListener(this::previewConsigneeSignature);

    }

    private void initPictureGrid() {
        // Four columns while at most three entries exist, so all photos and the add slot share one
        // row.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        adapter = new PictureSelectAdapter(this, 4, 72);
        adapter.setPictures(pictures);
        binding.rvVehiclesImg.setLayoutManager(gridLayoutManager);
        adapter.setActionListener(new PictureSelectAdapter.PictureSelectListener() {
            @Override
            public void onPictureDeleted(int position) {
                // Below three entries the add slot is already present, so the photo is just
                // removed; e.g. deleting index 0 of [a, add] leaves [add].
                if (pictures.size() < 3) {
                    pictures.remove(position);
                } else if (pictures.size() == 3) {
                    // A full grid has no empty "add" entry left, so put one back after removing
                    if (!"".equals(pictures.get(pictures.size() - 1).getPath())) {
                        // Worked case: deleting index 1 of [a, b, c] gives [a, c], and the
                        // appended add slot makes it [a, c, add].
                        pictures.remove(position);
                        PictureBean bean = new PictureBean();
                        bean.setPath("");
                        bean.setUrl("");
                        pictures.add(bean);
                    } else {
                        // The grid already ends in the add slot; e.g. deleting a from [a, b, add]
                        // leaves [b, add].
                        pictures.remove(position);
                    }
                }
                adapter.setPictures(pictures);
                // Paths are recomputed from the whole grid rather than patched, so indices that
                // shift after a removal cannot leave stale entries.
                attachmentPaths.clear();
                for (int i = 0; i < pictures.size(); i++) {
                    if (!TextUtils.isEmpty(pictures.get(i).getPath())) {
                        attachmentPaths.add(pictures.get(i).getPath());
                    }
                }
                if (transferDetail == null) {
                    transferDetail = new MiddleTransferDetailBean();
                }
                transferDetail.setReceiveAttachments(attachmentPaths);
            }

            @Override
            public void onAddClicked(int position) {
                pendingPosition = position;
                // Storage read and write are requested before the gallery opens. On denial nothing
                // happens and the grid stays as it is.
                List<String> permission = new ArrayList<>();
                permission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionRequester.requestActivityPermissions(SignTakeMiddleActivity.this, permission, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, List<String> newlyGrantedPermissions) {
                        // The selection limit is the number of free photo slots; e.g. [a, add] has
                        // size 2, giving 3 - 2 + 1 = 2. onActivityResult matches request code
                        // 1002.
                        GalleryPicker.getInstance().openImageGallery(SignTakeMiddleActivity.this, 3 - pictures.size() + 1, 1002);

                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions, List<String> permanentlyDeniedPermissions) {

                    }
                });
            }
        });
        binding.rvVehiclesImg.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding is created here, so initPictureGrid and bindListeners must come after
        // setContentView.
        binding = SignTakeDeliveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("收货信息");
        initPictureGrid();
        bindListeners();
        GalleryPicker.getInstance().clearCache(this);
    }

    private void openDriverSignature(View v) {
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("title", "驾驶员签名");
        driverSignLauncher.launch(intent);
    }

    private void openConsigneeSignature(View v) {
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("title", "收货人签名");
        consigneeSignLauncher.launch(intent);
    }

    private void confirmReceive(View v) {
        // The checks run in this order: bean present, driver signature, consignee signature. The
        // first failure shows its toast and stops. Photos and remark are optional.
        if (transferDetail == null) {
            ToastUtils.getInstance().showToast(this, "请完善信息后再确认收货", false);
            return;
        }
        if (TextUtils.isEmpty(transferDetail.getReceiveDriverSignature())) {
            ToastUtils.getInstance().showToast(this, "驾驶员签字不能为空", false);
            return;
        }
        if (TextUtils.isEmpty(transferDetail.getReceiveConsigneeSignature())) {
            ToastUtils.getInstance().showToast(this, "收货人签字不能为空", false);
            return;
        }
        transferDetail.setReceiveRemark(binding.edRemarkDetail.getText().toString());
        showConfirmDialog();
    }

    private boolean onRemarkTouch(View v, MotionEvent event) {
        // When the remark box holds more text than it can show, the parent is told not to
        // intercept touches, so drags scroll the text rather than the page. ACTION_UP releases
        // that hold.
        if (v.getId() == R.id.ed_remark_detail && EditTextScrollChecker.canScroll(binding.edRemarkDetail)) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false lets the EditText still handle the event itself, so caret placement and
        // focus keep working.
        return false;
    }

    private void onRemarkFocusChange(View v, boolean hasFocus) {
        // The remark reaches the bean when the field loses focus with text in it, and again from
        // the current text when confirmReceive runs.
        if (!hasFocus && !TextUtils.isEmpty(binding.edRemarkDetail.getText())) {
            if (transferDetail != null) {
                transferDetail.setReceiveRemark(binding.edRemarkDetail.getText().toString());
            }
        }
    }

    /**
     * Undoes what driverSignLauncher showed and nulls both the local path and the bean field, so
     * confirmReceive demands a driver signature again.
     */
    private void clearDriverSignature(View v) {
        binding.imgDriverSignature.setVisibility(View.GONE);
        binding.imgDriverSignatureDelete.setVisibility(View.GONE);
        binding.tvDriverSignature.setVisibility(View.VISIBLE);
        driverSignaturePath = null;
        transferDetail.setReceiveDriverSignature(null);
    }

    /**
     * The image is clickable only while visible, which happens only after driverSignLauncher has
     * set a path.
     */
    private void previewDriverSignature(View v) {
        ImageLoader.previewImage(this, driverSignaturePath);
    }

    /**
     * Consignee counterpart of clearDriverSignature; nulling the bean field makes confirmReceive
     * block submission again.
     */
    private void clearConsigneeSignature(View v) {
        binding.imgLoadingCar.setVisibility(View.GONE);
        binding.imgLoadingCarDelete.setVisibility(View.GONE);
        binding.tvDriverSignatureDetail.setVisibility(View.VISIBLE);
        consigneeSignaturePath = null;
        transferDetail.setReceiveConsigneeSignature(null);
    }

    private void previewConsigneeSignature(View v) {
        ImageLoader.previewImage(this, consigneeSignaturePath);
    }

    private void showConfirmDialog() {
        ConfirmDialog2 confirmDialog2 = new ConfirmDialog2();
        confirmDialog2.setButtonTexts("返回", getString(R.string.confirm));
        confirmDialog2.setContent("完成收货");
        // The message names the bean's front and back license numbers, joined by "、".
        confirmDialog2.setSecondContent("「 " + transferDetail.getFrontLicenseNumber() + "、" + transferDetail.getBackLicenseNumber() + "」已完成收货。");
        confirmDialog2.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                // Only confirming submits; choosing "返回" just dismisses the dialog and leaves
                // everything editable.
                if (confirm) {
                    presenter.submitTransfer(transferDetail);
                }
            }
        });
        confirmDialog2.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onSignSuccess(String message) {
        // An empty server message falls back to a fixed text.
        ToastUtils.getInstance().showToast(this, TextUtils.isEmpty(message) ? "签收成功" : message, false);
        MachineVideoConfig.StatusCodes.codeOne=2;
        finish();
        // Besides finishing itself, it asks ActivityNavigator to close MiddleTransferIngActivity.
        // Class.forName on a class compiled into the app normally succeeds, so the catch only
        // logs.
        try {
            ActivityNavigator.getInstance().finishActivity((Class) Class.forName(MiddleTransferIngActivity.class.getName()));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSignFailed(String message) {
        ToastUtils.getInstance().showToast(this, TextUtils.isEmpty(message) ? "签收失败" : message, false);
    }

    @Override
    public SignPresenter createPresenter() {
        return new SignPresenter();
    }

    /**
     * Receives the uploaded URL from SignPresenter.uploadImage, once per successful upload, so a
     * multi-image pick arrives as several separate calls.
     */
    @Override
    public void onImageAdded(String path) {
        if (pictures != null) {
            // New images go before the trailing empty "add" entry; the third one replaces it
            if (pictures.size() < 3) {
                PictureBean bean = new PictureBean();
                bean.setPath(path);
                bean.setUrl("");
                // E.g. [a, add] becomes [a, b, add].
                pictures.add(pictures.size() - 1, bean);
            } else if (pictures.size() == 3) {
                pictures.remove(pictures.size() - 1);
                PictureBean bean = new PictureBean();
                bean.setPath(path);
                bean.setUrl("");
                pictures.add(bean);
            }
            // Posted to the UI thread so the adapter is updated there, whichever thread delivers
            // the upload result.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adapter.setPictures(pictures);
                }
            });
        }
        // Same rebuild as in onPictureDeleted, so the bean's attachments list the URLs in grid
        // order.
        attachmentPaths.clear();
        for (int i = 0; i < pictures.size(); i++) {
            if (!TextUtils.isEmpty(pictures.get(i).getPath())) {
                attachmentPaths.add(pictures.get(i).getPath());
            }
        }
        if (transferDetail == null) {
            transferDetail = new MiddleTransferDetailBean();
        }
        transferDetail.setReceiveAttachments(attachmentPaths);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns before PictureSelector parses the Intent.
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        if (requestCode == 1002) {
            List<LocalMedia> select = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < select.size(); i++) {
                LocalMedia localMedia = select.get(i);
                // The compressed file is uploaded when the picker produced one, otherwise the
                // original path. Each item is a separate upload that comes back through
                // onImageAdded.
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    LogUtils.debug("Compress path : " + localMedia.getCompressPath());
                    presenter.uploadImage(localMedia.getCompressPath());
                } else {
                    presenter.uploadImage(localMedia.getPath());
                    LogUtils.debug("Path : " + localMedia.getPath());
                }
            }
        }
    }
}
