/*
 * Collects a delivery receipt for an asset transfer: up to three photos, a driver signature, a
 * consignee signature and a remark, all written into the AssetTransfersDetailBean received in the
 * extras. Photos flow from the gallery to onActivityResult, then through the presenter's upload,
 * and finally to onPhotoUploaded, which fills the slot remembered when its add tile was tapped.
 * Each signature comes back from SignatureActivity as a remote URL, which is stored on the bean
 * and displayed. Confirming checks both signatures, asks in a dialog, and then passes the bean to
 * presenter.confirmReceipt. The bean is the shared state: delete buttons null its fields and
 * confirmation reads them.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing.down;

import android.Manifest;
import android.annotation.SuppressLint;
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
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SignTakeDeliveryBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.EditTextScrollChecker;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.assets.transfers.picture.adapter.PictureSelectAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.SignatureActivity;

import java.util.ArrayList;
import java.util.List;

public class SignTakeDeliveryActivity extends BaseMvpActivity<ReceiptPresenter> implements SignTakeDeliveryView {
    SignTakeDeliveryBinding binding;
    /**
     * These hold the remote URLs returned by SignatureActivity, used for previews. The bean
     * carries the same values for submission.
     */
    String driverSignaturePath, consigneeSignaturePath;
    /**
     * Receives every attachment, signature and remark change made on this screen.
     * showConfirmDialog submits it as a whole.
     */
    private AssetTransfersDetailBean detail;

    /**
     * The slot the next uploaded photo is written into. onAddClicked sets it and onPhotoUploaded
     * reads it, so it must not change while a pick or upload is in progress.
     */
    private int currentPictureIndex = 0;

    private PictureSelectAdapter pictureAdapter;

    /**
     * Always holds three entries. Indexes 0, 1 and 2 map to receive attachments 1, 2 and 3.
     */
    private List<PictureBean> pictures;

    /**
     * Builds three empty slots, each with an empty url and no path, one for each receive
     * attachment.
     */
    private void initPictures() {
        pictures = new ArrayList<>();
        PictureBean pictureAdd = new PictureBean();
        pictureAdd.setUrl("");
        pictures.add(pictureAdd);
        PictureBean pictureAdd1 = new PictureBean();
        pictureAdd1.setUrl("");
        pictures.add(pictureAdd1);
        PictureBean pictureAdd2 = new PictureBean();
        pictureAdd2.setUrl("");
        pictures.add(pictureAdd2);
    }


    /**
     * Puts the asset id and the Parcelable detail into the Intent extras. This activity reads back
     * only "assetsDetail".
     */
    public static void start(Context context, String assetsId, AssetTransfersDetailBean detail) {
        Intent intent = new Intent(context, SignTakeDeliveryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("assetsId", assetsId);
        bundle.putParcelable("assetsDetail", detail);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showToast(String s) {
        ToastUtils.getInstance().showToast(this, s, false);
    }

    @Override
    protected void initViews() {
        // Without extras, detail stays null, and only confirmation and the remark listener check
        // for that.
        if (getIntent() != null && getIntent().getExtras() != null) {
            detail = getIntent().getExtras().getParcelable("assetsDetail");
        }
        // initRecyclerView gives this list to the adapter, so the list must exist before that
        // runs.
        initPictures();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = SignTakeDeliveryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("收货信息");
        initRecyclerView();
        bindListeners();
        GalleryPicker.getInstance().clearCache(this);
    }


    private void initRecyclerView() {
        // Three columns, so all three photo slots sit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        pictureAdapter = new PictureSelectAdapter(this, 3, 58);
        pictureAdapter.setPictures(pictures);
        binding.rvVehiclesImg.setLayoutManager(gridLayoutManager);
        pictureAdapter.setActionListener(new PictureSelectAdapter.PictureSelectListener() {
            @Override
            public void onPictureDeleted(int index) {
                // Deleting a photo clears the bean attachment numbered index plus one. Any other
                // index changes nothing.
                switch (index) {
                    case 0:
                        detail.setReceiveAttachment1(null);
                        break;
                    case 1:
                        detail.setReceiveAttachment2(null);
                        break;
                    case 2:
                        detail.setReceiveAttachment3(null);
                        break;
                }
            }

            @Override
            public void onAddClicked(int index) {
                // Remembers the slot before the gallery opens, because the upload result arrives
                // later in onPhotoUploaded, which has no index of its own.
                currentPictureIndex = index;
                //相册的权限管理
                List<String> arrayList = new ArrayList();
                arrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                arrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

                // The gallery opens only when both storage permissions are granted. A denial
                // leaves the screen unchanged.
                PermissionRequester.requestActivityPermissions(SignTakeDeliveryActivity.this, arrayList, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permission, List<String> permissions) {
                        // 1002 is the request code that onActivityResult matches to handle the
                        // picked images.
                        GalleryPicker.getInstance().openImageGallery(SignTakeDeliveryActivity.this, 1, 1002);
                    }

                    @Override
                    public void onDenied(List<String> permission, List<String> permissions) {
                    }
                });

            }
        });

        binding.rvVehiclesImg.setAdapter(pictureAdapter);
    }

    private void bindListeners() {
        // Going by the code, tvDriverSignatureDetail opens the consignee pad and tvLoadingCar
        // starts delivery confirmation.
        binding.tvDriverSignature.setOnClickListener(this::openDriverSignature);
        binding.tvDriverSignatureDetail.setOnClickListener(this::openConsigneeSignature);
        binding.tvLoadingCar.setOnClickListener(this::onConfirmDelivery);
        //备注字数统计监听
        binding.edRemarkDetail.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Longer text is not blocked here: the listener only warns and updates the
                // counter. For example, 205 characters shows the toast and the text "205/200".
                int maxLength = 200;
                if (s.length() > maxLength) {
                    ToastUtils.getInstance().showToast(SignTakeDeliveryActivity.this, "最多输入200字", false);
                }
                binding.inputChartCount.setText(s.length() + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }
        });
        // Lets a scrollable remark box scroll itself instead of the page that contains it.
        binding.edRemarkDetail.setOnTouchListener(this::onRemarkTouch);
        binding.edRemarkDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The remark reaches the bean when focus leaves or on confirmation, and only when
                // the text is non-empty.
                // Clearing the box and leaving it keeps the earlier remark in the bean.
                if (!hasFocus && !TextUtils.isEmpty(binding.edRemarkDetail.getText()) && detail != null) {
                    detail.setReceiveRemark(binding.edRemarkDetail.getText().toString());
                }
            }
        });

        binding.imgDriverSignatureDelete.setOnClickListener(this::clearDriverSignature);
        binding.imgDriverSignature.setOnClickListener(this::previewDriverSignature);

        binding.imgLoadingCarDelete.setOnClickListener(this::clearConsigneeSignature);
        binding.imgLoadingCar.setOnClickListener(this::previewConsigneeSignature);
    }

    @Override
    public ReceiptPresenter createPresenter() {
        return new ReceiptPresenter();
    }


    @Override
    public void onPhotoUploaded(String path) {
        if (pictures != null) {
            // The uploaded path goes into the slot chosen by the last add tap.
            pictures.get(currentPictureIndex).setPath(path);
            // runOnUiThread makes the adapter refresh run on the main thread, whichever thread
            // delivers this callback.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pictureAdapter.setPictures(pictures);
                }
            });
        }
        // The same index picks the bean attachment. For example, after tapping slot 1, the path
        // lands in pictures[1] and in receive attachment 2.
        switch (currentPictureIndex) {
            case 0:
                detail.setReceiveAttachment1(path);
                break;
            case 1:
                detail.setReceiveAttachment2(path);
                break;
            case 2:
                detail.setReceiveAttachment3(path);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery pick is ignored.
        if (resultCode == RESULT_CANCELED) return;
        switch (requestCode) {
            case 1002:
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                // Each picked item is uploaded from its compressed file when one exists, otherwise
                // from the original path. Every result fills the slot given by
                // currentPictureIndex.
                for (int i = 0; i < images.size(); i++) {
                    LocalMedia media = images.get(i);
                    // 压缩后地址
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        LogUtils.logDebug("Compress path : " + media.getCompressPath());
                        presenter.uploadSignature(media.getCompressPath());
                    } else {
                        presenter.uploadSignature(media.getPath());
                        // 原图地址
                        LogUtils.logDebug("Path : " + media.getPath());
                    }
                }
                break;
        }
    }

    private void openDriverSignature(View view) {
        //打开签字板界面
        Intent intent = new Intent(SignTakeDeliveryActivity.this, SignatureActivity.class);
        // The title becomes the signature screen's toolbar text.
        intent.putExtra("title", "驾驶员签名");
        driverSignatureLauncher.launch(intent);
    }


    /**
     * The launcher is registered while the field initialises, before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> driverSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    // resultCode is not read. SignatureActivity sets a result Intent only after a
                    // successful upload, so backing out gives null data and nothing changes.
                    if (data != null) {
                        driverSignaturePath = data.getStringExtra("filePath");

                        // An empty URL leaves any earlier signature and its display in place.
                        if (!TextUtils.isEmpty(driverSignaturePath)) {
                            detail.setReceiveDriverSignature(driverSignaturePath);
                            // The prompt text is replaced by the signature image and its delete
                            // button.
                            binding.imgDriverSignature.setVisibility(View.VISIBLE);
                            binding.imgDriverSignatureDelete.setVisibility(View.VISIBLE);
                            binding.tvDriverSignature.setVisibility(View.GONE);
                            //加载新的图片
                            ImageLoader.loadRoundedImageNoPlaceholderScale(SignTakeDeliveryActivity.this, driverSignaturePath,
                                    binding.imgDriverSignature);
                        }
                    }
                }
            });

    private void openConsigneeSignature(View view) {
        //打开签字板界面
        Intent intent = new Intent(SignTakeDeliveryActivity.this, SignatureActivity.class);
        // This pad's result goes to the consignee launcher, which fills the consignee field on the
        // bean.
        intent.putExtra("title", "收货人签名");
        consigneeSignatureLauncher.launch(intent);
    }

    ActivityResultLauncher<Intent> consigneeSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    // This mirrors the driver callback: only a non-empty returned URL replaces the
                    // consignee signature and updates its image.
                    if (data != null) {
                        consigneeSignaturePath = data.getStringExtra("filePath");

                        if (!TextUtils.isEmpty(consigneeSignaturePath)) {
                            detail.setReceiveConsigneeSignature(consigneeSignaturePath);
                            binding.imgLoadingCar.setVisibility(View.VISIBLE);
                            binding.imgLoadingCarDelete.setVisibility(View.VISIBLE);
                            binding.tvDriverSignatureDetail.setVisibility(View.GONE);
                            //加载新的图片
                            ImageLoader.loadRoundedImageNoPlaceholderScale(SignTakeDeliveryActivity.this, consigneeSignaturePath,
                                    binding.imgLoadingCar);
                        }
                    }
                }
            });

    /**
     * Requires the bean and both signature fields before asking for confirmation. Photos and
     * remark are optional. For example, if the driver has signed but the consignee signature was
     * deleted, the second toast shows and no dialog opens.
     */
    private void onConfirmDelivery(View view) {

        if (detail == null) {
            ToastUtils.getInstance().showToast(SignTakeDeliveryActivity.this, "请完善信息后再确认收货", false);
            return;
        }
        if (!TextUtils.isEmpty(binding.edRemarkDetail.getText())) {
            detail.setReceiveRemark(binding.edRemarkDetail.getText().toString());
        }
        if (TextUtils.isEmpty(detail.getReceiveDriverSignature())) {
            ToastUtils.getInstance().showToast(SignTakeDeliveryActivity.this, "驾驶员签字不能为空", false);
            return;
        }
        if (TextUtils.isEmpty(detail.getReceiveConsigneeSignature())) {
            ToastUtils.getInstance().showToast(SignTakeDeliveryActivity.this, "收货人签字不能为空", false);
            return;
        }

        showConfirmDialog();
    }

    private boolean onRemarkTouch(View v, MotionEvent event) {
        // Applies only to the remark box, the view this listener is attached to.
        if (v.getId() == R.id.ed_remark_detail) {
            if (EditTextScrollChecker.canScroll(binding.edRemarkDetail)) {
                // 如果内容可以滚动，禁止父容器拦截滑动事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // On finger-up the parent may intercept touches again, so later gestures elsewhere
                // scroll the page normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 恢复父容器拦截滑动事件
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false leaves the EditText's own touch handling, such as the cursor and
        // scrolling, working as usual.
        return false; // 继续传递事件
    }


    /**
     * Hides the image and its delete button, shows the prompt again, and forgets the URL in both
     * the field and the bean. Confirmation is then refused until the driver signs again.
     */
    private void clearDriverSignature(View view) {
        binding.imgDriverSignature.setVisibility(View.GONE);
        binding.imgDriverSignatureDelete.setVisibility(View.GONE);
        binding.tvDriverSignature.setVisibility(View.VISIBLE);
        driverSignaturePath = null;
        detail.setReceiveDriverSignature(null);
    }

    private void previewDriverSignature(View view) {
        // Previews whatever URL the last signature result stored.
        ImageLoader.previewImage(SignTakeDeliveryActivity.this, driverSignaturePath);
    }


    /**
     * The consignee counterpart of clearDriverSignature, with the same effect on display and bean.
     */
    private void clearConsigneeSignature(View view) {
        binding.imgLoadingCar.setVisibility(View.GONE);
        binding.imgLoadingCarDelete.setVisibility(View.GONE);
        binding.tvDriverSignatureDetail.setVisibility(View.VISIBLE);
        consigneeSignaturePath = null;
        detail.setReceiveConsigneeSignature(null);
    }

    private void previewConsigneeSignature(View view) {
        ImageLoader.previewImage(SignTakeDeliveryActivity.this, consigneeSignaturePath);
    }

    private void showConfirmDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts("返回", getString(R.string.confirm));
        dialog.setContent("完成收货");
        // The text names the bean's front and back license numbers. For example, A and B give "「
        // A、B」已完成收货。".
        dialog.setSecondContent("「 " + detail.getFrontLicenseNumber() + "、" + detail.getBackLicenseNumber() + "」已完成收货。");
        dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean isConfirm) {
                // Only the confirm button submits. Choosing "返回" just closes the dialog with the
                // data kept.
                if (isConfirm) {
                    // Sends the bean with every attachment, signature and remark set so far.
                    presenter.confirmReceipt(detail);
                }
            }
        });
        dialog.show(getSupportFragmentManager(), null);
    }


    @Override
    protected boolean shouldReload() {
        return false;
    }

    /**
     * 收货成功，关闭当前界面
     */
    @Override
    public void onDeliverySuccess(String message) {
        showToast(message);
        // The static status code is written before the screen closes.
        MachineVideoConfig.StatusCodes.codeZero = 2;
        finish();
        // After this screen finishes, ActivityNavigator.finishAll is called as well.
        ActivityNavigator.getInstance().finishAll();
    }
}
