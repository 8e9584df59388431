/*
 * Collects seven vehicle and document photos, four signatures and a remark for an asset-transfer
 * loading record, and writes each one into the AssetTransfersDetailBean passed in through launch.
 * initViews reads the bean and ride id from the intent and builds the photo slots, while initData
 * inflates the layout, wires the grid adapter and listeners and redraws any signatures the bean
 * already holds; the latter two steps use what initViews set up. Photos travel gallery →
 * onActivityResult → presenter.uploadPicture → onPictureUploaded, with currentPictureIndex
 * carrying the chosen slot across those calls. Signatures return from SignatureActivity through
 * four result launchers. The bean is the shared state that onSubmitClick validates and the
 * completion dialog hands to presenter.completeLoading.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing.load;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import com.jhon.cameralibrary.util.LogUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.UploadPicAndSignatureBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.preview.PhotoPreviewActivity;
import com.zalvara.tgj.common.utils.EditTextScrollChecker;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.AssetsTransfersDetailsActivity;
import com.zalvara.tgj.machineowner.assets.transfers.picture.adapter.PictureEditAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.SignatureActivity;

import java.util.ArrayList;
import java.util.List;

public class UpLoadPicAndSignatureActivity extends BaseMvpActivity<UpLoadPicAndSignaturePresenter> implements UpLoadPicAndSignatureView {
    private UploadPicAndSignatureBinding binding;
    /**
     * Grid adapter over pictureBeans; also owns the edit-mode flag toggled by onToggleMoreClick.
     */
    private PictureEditAdapter pictureAdapter;
    /**
     * Seven slots in a fixed order, 0 front, 1 back, 2 driving licence, 3 vehicle licence, 4 left,
     * 5 right, 6 identity card; onPictureUploaded and onPictureDeleted map positions to bean
     * setters by this same order.
     */
    private List<PictureBean> pictureBeans;
    /**
     * When non-empty, onReturnConfirmed closes only the details screen and this one instead of
     * every tracked activity.
     */
    private String rideId;
    /**
     * Working copy of the transfer record read from the "assetsDetail" extra; every photo,
     * signature and remark change is written here and the whole bean is what gets submitted.
     */
    private AssetTransfersDetailBean detailBean;

    /**
     * Slot that the next uploaded photo fills, set by onAddClicked before the gallery opens and
     * read back in onPictureUploaded; e.g. tapping add on slot 4 makes the upload land in the
     * left-side image.
     */
    private int currentPictureIndex = 0;


    /**
     * Local copies of the four signature paths, kept so the preview handlers can open the image;
     * they mirror the matching bean fields and are nulled on delete.
     */
    String driverSignaturePath;
    String truckLoaderSignaturePath;
    String safetyCheckerSignaturePath;
    String principalSignaturePath;

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, which the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> driverSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    // Only an intent carrying a non-empty "filePath" changes anything; a cancelled
                    // signing screen leaves the earlier signature in place.
                    if (data != null) {
                        driverSignaturePath = data.getStringExtra("filePath");
                        if (!TextUtils.isEmpty(driverSignaturePath)) {
                            // The path goes into both the bean, which submit validates, and the
                            // local field used for preview; the image and its delete button are
                            // shown and the prompt text is hidden.
                            detailBean.setSendDriverSignature(driverSignaturePath);
                            binding.imgDriverSignature.setVisibility(View.VISIBLE);
                            binding.imgDriverSignatureDelete.setVisibility(View.VISIBLE);
                            binding.tvDriverSignature.setVisibility(View.GONE);
                            ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, driverSignaturePath, binding.imgDriverSignature);

                        }
                    }
                }
            });

    /**
     * Same flow as the driver launcher; note that the truck-loader signature uses the
     * imgLoadingCar views and is prompted by tvGeneralManager.
     */
    ActivityResultLauncher<Intent> truckLoaderSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    if (data != null) {
                        truckLoaderSignaturePath = data.getStringExtra("filePath");
                        if (!TextUtils.isEmpty(truckLoaderSignaturePath)) {
                            detailBean.setSendTruckLoaderSignature(truckLoaderSignaturePath);
                            binding.imgLoadingCarDelete.setVisibility(View.VISIBLE);
                            binding.imgLoadingCar.setVisibility(View.VISIBLE);
                            binding.tvGeneralManager.setVisibility(View.GONE);
                            ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, truckLoaderSignaturePath, binding.imgLoadingCar);

                        }
                    }
                }
            });

    /**
     * Same flow for the safety-checker signature, shown in imgSecurityClearance and prompted by
     * tvLoadingCar.
     */
    ActivityResultLauncher<Intent> safetyCheckerSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    if (data != null) {
                        safetyCheckerSignaturePath = data.getStringExtra("filePath");
                        if (!TextUtils.isEmpty(safetyCheckerSignaturePath)) {
                            detailBean.setSendSafetyCheckerSignature(safetyCheckerSignaturePath);
                            binding.imgSecurityClearanceDelete.setVisibility(View.VISIBLE);
                            binding.imgSecurityClearance.setVisibility(View.VISIBLE);
                            binding.tvLoadingCar.setVisibility(View.GONE);
                            ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, safetyCheckerSignaturePath, binding.imgSecurityClearance);

                        }
                    }
                }
            });

    /**
     * Same flow for the principal signature, shown in imgGeneralManager and prompted by
     * tvExpandCollapse.
     */
    ActivityResultLauncher<Intent> principalSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {

                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    if (data != null) {
                        principalSignaturePath = data.getStringExtra("filePath");
                        if (!TextUtils.isEmpty(principalSignaturePath)) {
                            detailBean.setSendPrincipalSignature(principalSignaturePath);
                            binding.imgGeneralManagerDelete.setVisibility(View.VISIBLE);
                            binding.imgGeneralManager.setVisibility(View.VISIBLE);
                            binding.tvExpandCollapse.setVisibility(View.GONE);
                            ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, principalSignaturePath, binding.imgGeneralManager);

                        }
                    }
                }
            });


    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {
        // Both keys match what launch writes; with no extras, detailBean and rideId stay null and
        // the slots are built empty.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            detailBean = extras.getParcelable("assetsDetail");
            rideId = extras.getString("assetsRideId");
        }
        initPictureList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // View binding is created here, so every binding access elsewhere depends on initData
        // having run.
        binding = UploadPicAndSignatureBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("上传照片并签字");
        initRecyclerView();
        bindListeners();
        restoreSignatures();
        // Clears the picker's cache before any new selection is made in this screen.
        GalleryPicker.getInstance().clearCache(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the addActivity call at the end of initPictureList so the navigator stops
        // tracking this instance.
        ActivityNavigator.getInstance().removeActivity(this);
    }

    @Override
    public void showError(String message) {
        // Shows the error text before the screen is torn down.
        ToastUtils.getInstance().showToast(this, message, false);
        MachineVideoConfig.StatusCodes codes = null;
        codes.codeZero = 2;
        // Closes every activity tracked by ActivityNavigator and then this one, so an error leaves
        // the whole tracked flow.
        ActivityNavigator.getInstance().finishAllActivities();
        finish();

    }

    /**
     * Builds the stock-failure dialog; it cannot be dismissed by touching outside, so the user has
     * to choose, and the choice is routed to onReturnConfirmed.
     */
    public void showLoadFailDialog() {
        ConfirmDialog b = new ConfirmDialog();
        b.setThirdVisibility(View.GONE);
        b.setSecondaryVisibility(View.VISIBLE);
        b.setShowErrorIcon(true);
        b.setOutsideCancelable(false);
        b.setContentText("装车失败");
        b.setSubtitleText("部分已选资产库存不足，请重新操作");
        b.setExtraText("重新装车");


        b.setConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm(boolean confirmed) {
                onReturnConfirmed(confirmed);
            }
        });

        b.show(getSupportFragmentManager(), null);
    }

    @Override
    public void showOutOfStockDialog() {
        // Presenter-facing entry point that simply reuses the load-failure dialog.
        showLoadFailDialog();
    }

    @Override
    public UpLoadPicAndSignaturePresenter createPresenter() {
        return new UpLoadPicAndSignaturePresenter();
    }

    /**
     * Called with the server path of an upload; stores it in the slot picked by
     * currentPictureIndex and in the bean field for that slot, e.g. index 3 sets the vehicle
     * licence image.
     */
    @Override
    public void onPictureUploaded(String imagePath) {
        if (pictureBeans != null) {
            pictureBeans.get(currentPictureIndex).setPath(imagePath);
            // The adapter refresh is posted to the UI thread, so this callback may arrive from
            // another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pictureAdapter.setPictures(pictureBeans);
                }
            });

            // Case numbers follow the slot order built in initPictureList; an index outside 0 to 6
            // updates no bean field.
            switch (currentPictureIndex) {
                case 0:
                    detailBean.setSendFrontImage(imagePath);
                    break;
                case 1:
                    detailBean.setSendBackImage(imagePath);
                    break;
                case 2:
                    detailBean.setSendDrivingLicense(imagePath);
                    break;
                case 3:
                    detailBean.setSendRunLicense(imagePath);
                    break;
                case 4:
                    detailBean.setSendLeftImage(imagePath);
                    break;
                case 5:
                    detailBean.setSendRightImage(imagePath);
                    break;
                case 6:
                    detailBean.setSendIdentityCard(imagePath);
                    break;
            }

        }


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; other result codes fall through to the request-code switch.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            // 1002 is the request code passed to openImageGallery in onAddClicked.
            case 1002:
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);

                    // Uploads the compressed file when the picker produced one and otherwise the
                    // original path; each selected item starts its own upload into the same
                    // current slot.
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        LogUtil.log("Compress path : " + media.getCompressPath());
                        presenter.uploadPicture(media.getCompressPath());
                    } else {
                        presenter.uploadPicture(media.getPath());
                        LogUtil.log("Path : " + media.getPath());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the seven slots with their display labels, pre-filling any path the bean already has
     * so a re-opened record shows earlier photos; a null or empty bean value leaves the slot
     * empty.
     */
    private void initPictureList() {
        pictureBeans = new ArrayList<>();
        PictureBean f = new PictureBean();
        f.setUrl("正前方");
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendFrontImage())) {
                f.setPath(detailBean.getSendFrontImage());
            }
        }
        pictureBeans.add(f);
        PictureBean b = new PictureBean();
        b.setUrl("正后方");
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendBackImage())) {
                b.setPath(detailBean.getSendBackImage());
            }
        }
        pictureBeans.add(b);
        PictureBean pictureBean = new PictureBean();
        pictureBean.setUrl("驾照");
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendDrivingLicense())) {
                pictureBean.setPath(detailBean.getSendDrivingLicense());
            }
        }
        pictureBeans.add(pictureBean);
        PictureBean pictureBean1 = new PictureBean();
        pictureBean1.setUrl("行驶证");
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendRunLicense())) {
                pictureBean1.setPath(detailBean.getSendRunLicense());
            }
        }
        pictureBeans.add(pictureBean1);
        PictureBean pictureBean2 = new PictureBean();
        pictureBean2.setUrl("左侧45°");
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendLeftImage())) {
                pictureBean2.setPath(detailBean.getSendLeftImage());
            }
        }
        pictureBeans.add(pictureBean2);
        PictureBean pictureBean3 = new PictureBean();
        pictureBean3.setUrl("右侧45°");
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendRightImage())) {
                pictureBean3.setPath(detailBean.getSendRightImage());
            }
        }
        pictureBeans.add(pictureBean3);
        PictureBean pictureBean4 = new PictureBean();
        pictureBean4.setUrl("驾驶员身份证");
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendIdentityCard())) {
                pictureBean4.setPath(detailBean.getSendIdentityCard());
            }
        }
        pictureBeans.add(pictureBean4);
        // Registers this activity with the navigator so the finish-by-class and finish-all calls
        // can reach it.
        ActivityNavigator.getInstance().addActivity(this);
    }

    /**
     * Redraws the remark and each signature already stored in the bean, using the same view
     * changes as the signature launchers; empty or null values leave the prompt text showing.
     */
    private void restoreSignatures() {
        if (detailBean != null) {
            if (!TextUtils.isEmpty(detailBean.getSendRemark())) {
                binding.edRemarkDetail.setText(detailBean.getSendRemark());
            }

            if (!TextUtils.isEmpty(detailBean.getSendDriverSignature())) {
                driverSignaturePath = detailBean.getSendDriverSignature();
                binding.imgDriverSignature.setVisibility(View.VISIBLE);
                binding.imgDriverSignatureDelete.setVisibility(View.VISIBLE);
                binding.tvDriverSignature.setVisibility(View.GONE);
                ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, driverSignaturePath, binding.imgDriverSignature);
            }

            if (!TextUtils.isEmpty(detailBean.getSendTruckLoaderSignature())) {
                truckLoaderSignaturePath = detailBean.getSendTruckLoaderSignature();
                binding.imgLoadingCarDelete.setVisibility(View.VISIBLE);
                binding.imgLoadingCar.setVisibility(View.VISIBLE);
                binding.tvGeneralManager.setVisibility(View.GONE);
                ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, truckLoaderSignaturePath, binding.imgLoadingCar);
            }

            if (!TextUtils.isEmpty(detailBean.getSendSafetyCheckerSignature())) {
                safetyCheckerSignaturePath = detailBean.getSendSafetyCheckerSignature();
                binding.imgSecurityClearanceDelete.setVisibility(View.VISIBLE);
                binding.imgSecurityClearance.setVisibility(View.VISIBLE);
                binding.tvLoadingCar.setVisibility(View.GONE);
                ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, safetyCheckerSignaturePath, binding.imgSecurityClearance);
            }

            if (!TextUtils.isEmpty(detailBean.getSendPrincipalSignature())) {
                principalSignaturePath = detailBean.getSendPrincipalSignature();
                binding.imgGeneralManagerDelete.setVisibility(View.VISIBLE);
                binding.imgGeneralManager.setVisibility(View.VISIBLE);
                binding.tvExpandCollapse.setVisibility(View.GONE);
                ImageLoader.loadRoundedImage(UpLoadPicAndSignatureActivity.this, principalSignaturePath, binding.imgGeneralManager);
            }


        }


    }


    /**
     * Wires the click handlers; several view ids do not match their role, e.g.
     * tvGeneralManagerDetail submits and tvDriverSignatureDetail toggles edit mode.
     */
    private void bindListeners() {
        binding.tvLoadingCarDetail.setOnClickListener(v -> onPreviewClick(v));
        binding.tvDriverSignature.setOnClickListener(v -> openDriverSignature(v));
        binding.tvGeneralManager.setOnClickListener(v -> openTruckLoaderSignature(v));
        binding.tvLoadingCar.setOnClickListener(v -> openSafetyCheckerSignature(v));
        binding.tvExpandCollapse.setOnClickListener(v -> openPrincipalSignature(v));

        binding.tvGeneralManagerDetail.setOnClickListener(v -> onSubmitClick(v));

        // Expand / collapse button listener
        binding.tvDriverSignatureDetail.setOnClickListener(v -> onToggleMoreClick(v));

        // Remark text watcher (Character count)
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
                // The limit is only reported, not enforced: 205 characters gives a toast and a
                // counter reading "205/200".
                if (s.length() > 200) {
                    ToastUtils.getInstance().showToast(UpLoadPicAndSignatureActivity.this, "最多输入200字", false);
                }
                binding.inputChartCount.setText(s.length() + "/200");
            }
        });
        binding.edRemarkDetail.setOnTouchListener((v, event) -> onRemarkTouch(v, event));

        // Saves the remark when the field loses focus
        binding.edRemarkDetail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only non-empty text is copied into the bean, and only when focus leaves the
                // field.
                if (!hasFocus && !TextUtils.isEmpty(binding.edRemarkDetail.getText())) {
                    if (detailBean != null) {
                        detailBean.setSendRemark(binding.edRemarkDetail.getText().toString());
                    }
                    binding.edRemarkDetail.setText(binding.edRemarkDetail.getText().toString());
                }
            }
        });


        // Each signature has a delete handler and a preview handler, and the pairs follow the same
        // view mapping as the launchers.
        binding.imgDriverSignatureDelete.setOnClickListener(v -> onDeleteDriverSignature(v));
        binding.imgDriverSignature.setOnClickListener(v -> onPreviewDriverSignature(v));

        binding.imgLoadingCarDelete.setOnClickListener(v -> deleteTruckLoaderSignature(v));
        binding.imgLoadingCar.setOnClickListener(v -> previewTruckLoaderSignature(v));

        binding.imgSecurityClearanceDelete.setOnClickListener(v -> deleteSafetyCheckerSignature(v));
        binding.imgSecurityClearance.setOnClickListener(v -> previewSafetyCheckerSignature(v));

        binding.imgGeneralManagerDelete.setOnClickListener(v -> deletePrincipalSignature(v));
        binding.imgGeneralManager.setOnClickListener(v -> previewPrincipalSignature(v));


    }

    /**
     * Four columns, so the seven slots lay out as one row of four and one of three.
     */
    private void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        pictureAdapter = new PictureEditAdapter(this, true);
        pictureAdapter.setPictures(pictureBeans);
        binding.rvVehiclesImg.setLayoutManager(layoutManager);
        pictureAdapter.setActionListener(new PictureEditAdapter.PictureEditListener() {

            @Override
            public void onPictureDeleted(int position) {
                // Deleting clears the bean field for that position to null, which submit treats as
                // missing just like an empty string.
                switch (position) {
                    case 0:
                        detailBean.setSendFrontImage(null);
                        break;
                    case 1:
                        detailBean.setSendBackImage(null);
                        break;
                    case 2:
                        detailBean.setSendDrivingLicense(null);
                        break;
                    case 3:
                        detailBean.setSendRunLicense(null);
                        break;
                    case 4:
                        detailBean.setSendLeftImage(null);
                        break;
                    case 5:
                        detailBean.setSendRightImage(null);
                        break;
                    case 6:
                        detailBean.setSendIdentityCard(null);
                        break;
                }

            }

            // Records the slot before asking for storage access, because the upload callback reads
            // currentPictureIndex later.
            @Override
            public void onAddClicked(int position) {
                currentPictureIndex = position;
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionRequester.requestActivityPermissions(UpLoadPicAndSignatureActivity.this, permissions, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> grantedPermissions, List<String> deniedPermissions) {
                        // Request code 1002 brings the pick back through onActivityResult; a
                        // denied request opens nothing.
                        GalleryPicker.getInstance().openImageGallery(UpLoadPicAndSignatureActivity.this, 1, 1002);
                    }

                    @Override
                    public void onDenied(List<String> grantedPermissions, List<String> deniedPermissions) {

                    }
                });
            }
        });
        binding.rvVehiclesImg.setAdapter(pictureAdapter);
    }


    private void onPreviewClick(View view) {
        // Opens the photo preview screen with an empty argument.
        PhotoPreviewActivity.start(UpLoadPicAndSignatureActivity.this, "");
    }

    private void openDriverSignature(View view) {
        Intent intent = new Intent(UpLoadPicAndSignatureActivity.this, SignatureActivity.class);
        intent.putExtra("title", "驾驶员签名");
        // The "title" extra is the label shown by SignatureActivity; the result returns through
        // driverSignatureLauncher.
        driverSignatureLauncher.launch(intent);
    }

    private void onDeleteDriverSignature(View view) {
        binding.imgDriverSignature.setVisibility(View.GONE);
        binding.imgDriverSignatureDelete.setVisibility(View.GONE);
        binding.tvDriverSignature.setVisibility(View.VISIBLE);
        driverSignaturePath = null;
        // The bean gets an empty string rather than null; either way TextUtils.isEmpty treats it
        // as missing, so submit and restoreSignatures skip it.
        detailBean.setSendDriverSignature("");
    }


    private void onPreviewDriverSignature(View view) {
        // Passes the stored path, which is null after a delete.
        ImageLoader.previewImage(UpLoadPicAndSignatureActivity.this, driverSignaturePath);
    }

    private void deleteTruckLoaderSignature(View view) {
        binding.imgLoadingCarDelete.setVisibility(View.GONE);
        binding.imgLoadingCar.setVisibility(View.GONE);
        binding.tvGeneralManager.setVisibility(View.VISIBLE);
        truckLoaderSignaturePath = null;
        // Clears the truck-loader signature and shows the tvGeneralManager prompt again.
        detailBean.setSendTruckLoaderSignature("");
    }

    private void previewTruckLoaderSignature(View view) {
        ImageLoader.previewImage(UpLoadPicAndSignatureActivity.this, truckLoaderSignaturePath);
    }

    private void deleteSafetyCheckerSignature(View view) {
        binding.imgSecurityClearance.setVisibility(View.GONE);
        binding.imgSecurityClearanceDelete.setVisibility(View.GONE);
        binding.tvLoadingCar.setVisibility(View.VISIBLE);
        safetyCheckerSignaturePath = null;
        // Clears the safety-checker signature; submit does not require this one.
        detailBean.setSendSafetyCheckerSignature("");
    }

    private void previewSafetyCheckerSignature(View view) {
        ImageLoader.previewImage(UpLoadPicAndSignatureActivity.this, safetyCheckerSignaturePath);
    }

    private void deletePrincipalSignature(View view) {
        binding.imgGeneralManager.setVisibility(View.GONE);
        binding.imgGeneralManagerDelete.setVisibility(View.GONE);
        binding.tvExpandCollapse.setVisibility(View.VISIBLE);
        principalSignaturePath = null;
        // Clears the principal signature; submit does not require this one either.
        detailBean.setSendPrincipalSignature("");
    }

    private void previewPrincipalSignature(View view) {
        ImageLoader.previewImage(UpLoadPicAndSignatureActivity.this, principalSignaturePath);
    }


    private void openTruckLoaderSignature(View view) {
        Intent intent = new Intent(UpLoadPicAndSignatureActivity.this, SignatureActivity.class);
        intent.putExtra("title", "装车负责人签名");
        truckLoaderSignatureLauncher.launch(intent);
    }

    private void openSafetyCheckerSignature(View view) {
        Intent intent = new Intent(UpLoadPicAndSignatureActivity.this, SignatureActivity.class);
        intent.putExtra("title", "安检审核人签名");
        safetyCheckerSignatureLauncher.launch(intent);
    }

    private void openPrincipalSignature(View view) {
        Intent intent = new Intent(UpLoadPicAndSignatureActivity.this, SignatureActivity.class);
        intent.putExtra("title", "总负责人签名");
        principalSignatureLauncher.launch(intent);
    }

    /**
     * Flips the adapter's edit mode and swaps the label and arrow icon to match; nothing happens
     * before the adapter exists.
     */
    private void onToggleMoreClick(View view) {
        if (pictureAdapter != null) {
            pictureAdapter.setEditMode(!pictureAdapter.isEditMode());
            if (pictureAdapter.isEditMode()) {
                binding.tvDriverSignatureDetail.setText("收起");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_up_12);
                // setCompoundDrawables draws using the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvDriverSignatureDetail.setCompoundDrawables(null, null, drawable, null);

            } else {
                binding.tvDriverSignatureDetail.setText("上传更多");
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvDriverSignatureDetail.setCompoundDrawables(null, null, drawable, null);
            }
        }
    }

    /**
     * While the remark can scroll, the parent is told not to intercept touches so the text scrolls
     * rather than the page, and this is released on ACTION_UP.
     */
    private boolean onRemarkTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.ed_remark_detail) {
            // Let the remark field scroll instead of its parent while touched
            if (EditTextScrollChecker.canScroll(binding.edRemarkDetail)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        // Returning false lets the EditText still handle the touch normally, including the cursor
        // and keyboard.
        return false;
    }


    /**
     * Only a confirmed choice acts; with a ride id the details screen and this screen are closed,
     * and without one every tracked activity is finished.
     */
    private void onReturnConfirmed(boolean confirmed) {
        if (confirmed) {
            if (!TextUtils.isEmpty(rideId)) {
                try {
                    // Class.forName declares a checked ClassNotFoundException, which is why this
                    // call sits in the try.
                    ActivityNavigator.getInstance().finishActivityByClass(Class.forName(AssetsTransfersDetailsActivity.class.getName()));
                    ActivityNavigator.getInstance().finishActivity(UpLoadPicAndSignatureActivity.class);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                ActivityNavigator.getInstance().finishAllActivities();
                UpLoadPicAndSignatureActivity.this.finish();
            }
        }
    }

    /**
     * Checks required fields in a fixed order and stops at the first missing one with a toast:
     * front, back, driving licence, vehicle licence, driver signature, truck-loader signature. The
     * side photos, identity card and the other two signatures are optional.
     */
    private void onSubmitClick(View view) {
        if (detailBean != null) {
            if (TextUtils.isEmpty(detailBean.getSendFrontImage())) {
                ToastUtils.getInstance().showToast(this, "正前方图片不能为空", false);
                return;
            }
            if (TextUtils.isEmpty(detailBean.getSendBackImage())) {
                ToastUtils.getInstance().showToast(this, "正后方图片不能为空", false);
                return;
            }
            if (TextUtils.isEmpty(detailBean.getSendDrivingLicense())) {
                ToastUtils.getInstance().showToast(this, "驾照图片不能为空", false);
                return;
            }
            if (TextUtils.isEmpty(detailBean.getSendRunLicense())) {
                ToastUtils.getInstance().showToast(this, "行驶证图片不能为空", false);
                return;
            }
            if (TextUtils.isEmpty(detailBean.getSendDriverSignature())) {
                ToastUtils.getInstance().showToast(this, "驾驶员签字不能为空", false);
                return;
            }
            if (TextUtils.isEmpty(detailBean.getSendTruckLoaderSignature())) {
                ToastUtils.getInstance().showToast(this, "装车负责人签字不能为空", false);
                return;
            }
        } else {
            // With no bean there is nothing to validate or submit, so the click is ignored without
            // a message.
            return;
        }
        // The remark box may still hold focus, so its current text is taken as the remark.
        detailBean.setSendRemark(binding.edRemarkDetail.getText().toString());
        showCompleteDialog();
    }

    /**
     * Asks for final confirmation, naming the front and back licence numbers from the bean; only a
     * confirm sends the bean to presenter.completeLoading, while the other button does nothing
     * here.
     */
    private void showCompleteDialog() {
        ConfirmDialog2 b = new ConfirmDialog2();
        b.setButtonTexts("返回", getString(R.string.confirm));
        b.setContent("完成装车");
        b.setSecondContent("「 " + detailBean.getFrontLicenseNumber() + "、" + detailBean.getBackLicenseNumber() + " 」已装车完成。");
        b.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirmed) {
                if (confirmed) {
                    presenter.completeLoading(detailBean);
                }
            }
        });
        b.show(getSupportFragmentManager(), null);
    }

    /**
     * Entry point for this screen: the bean travels as a Parcelable under "assetsDetail" and the
     * ride id under "assetsRideId", and both land in the same extras bundle that initViews reads.
     */
    public static void launch(Context context, String rideId, AssetTransfersDetailBean assetsDetail) {
        Intent intent = new Intent(context, UpLoadPicAndSignatureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("assetsDetail", assetsDetail);
        intent.putExtras(bundle);
        intent.putExtra("assetsRideId", rideId);
        context.startActivity(intent);
    }


}
