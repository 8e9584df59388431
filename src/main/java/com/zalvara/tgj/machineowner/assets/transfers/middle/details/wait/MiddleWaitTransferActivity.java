/*
 * Drives the screen where a driver records a ride-along transfer: start and destination addresses,
 * the loaded assets, up to four photos, a remark, and the driver and loader signatures. All state
 * lives in the transferDetail bean plus mirror fields (address names and ids, rideAssets,
 * pictures, signature paths), and each child-screen result is written into both before the UI is
 * refreshed. initViews reads the launch extras, initData builds the views and calls
 * bindTransferDetail, and when midwayId is set shouldReload asks the presenter for the saved
 * record, which comes back through showDetail. submitTransfer validates everything, then either
 * sends an update through the presenter when editing a saved record (answered by showSuccess or
 * showError) or hands the bean back to the caller as a result.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.TransferAddressBean;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.binding.MiddleWaitTransferBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectAssetMachineDialog;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.utils.BitAddUtils;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.assets.transfers.address.select.SelectAddressActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing.MiddleTransferIngActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait.adapter.TransferAssetAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.select.MiddleSelectAssetActivity;
import com.zalvara.tgj.machineowner.assets.transfers.picture.adapter.PictureSelectAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.SignatureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TransferWaitView so the presenter can push loaded details, machine and status lists,
 * upload results and update outcomes back into this screen.
 */
public class MiddleWaitTransferActivity extends BaseMvpActivity<TransferWaitPresenter> implements TransferWaitView {

    /**
     * View binding inflated in initData; every UI change goes through it, so nothing that touches
     * binding may run before initData.
     */
    MiddleWaitTransferBinding binding;
    /**
     * Local path or URL of the driver signature, shown in imgDriverSignature and previewed on tap;
     * kept in step with the bean's send driver signature.
     */
    String driverSignaturePath;
    String truckLoaderSignaturePath;
    private PictureSelectAdapter pictureAdapter;
    /**
     * Photo slots backing the grid, at most four; an entry with an empty path is the trailing add
     * slot, so three photos look like [p1, p2, p3, ""] and four photos leave no add slot.
     */
    private List<PictureBean> pictures;
    /**
     * Non-empty paths taken from pictures, rebuilt after each add or delete and handed to
     * transferDetail as the send attachments.
     */
    private List<String> attachmentPaths;
    private String startAddressId;
    private String endAddressId;
    /**
     * Id of a saved transfer record; when non-empty the screen edits that record and saving goes
     * through presenter.submitReceipt, otherwise the result goes back to the caller.
     */
    private String midwayId;
    private String assetsUnitId;
    private TransferAssetAdapter assetAdapter;

    /**
     * Assets currently listed; rows with checkStatus 1 are counted and submitted, and rows with 0
     * are dropped before the asset picker opens.
     */
    ArrayList<AssetTransfersDetailBean.RideAssets> rideAssets;
    /**
     * Assets already chosen, passed in as selectMiddleAsset and sent to MiddleSelectAssetActivity
     * as middleAssetList so the picker receives the current selection.
     */
    ArrayList<AssetTransfersDetailBean.RideAssets> middleSelectedAssets;
    /**
     * Bean that collects all transfer data; whichever handler first needs it creates it, and it is
     * what gets submitted or returned to the caller.
     */
    MiddleTransferDetailBean transferDetail;
    AssetTransfersDetailBean assetsDetail;
    String startAddressName;
    /**
     * Tells the shared address result callback which field the pending SelectAddressActivity
     * result fills: 0 for start, 1 for destination. It is set just before each launch.
     */
    int addressFlag = 0;
    String endAddressName;
    /**
     * Row index in the caller's list, returned as middleListPosition with a new record; stays -1
     * when the launch extras carry none, as with start().
     */
    private int listPosition = -1;

    /**
     * Hides the loader signature image and its delete button, shows the prompt again and stores an
     * empty signature in the bean; submitTransfer treats the empty string as unsigned.
     */
    private void clearTruckLoaderSignature(View v) {
        binding.tvLoadingCarDetail.setVisibility(View.VISIBLE);
        binding.imgLoadingCarDelete.setVisibility(View.GONE);
        binding.imgLoadingCar.setVisibility(View.GONE);
        truckLoaderSignaturePath = null;
        if (null == transferDetail){
            transferDetail = new MiddleTransferDetailBean();
        }
        transferDetail.setSendTruckLoaderSignature("");
    }

    /**
     * Opens the full-size preview of the current loader signature path.
     */
    private void previewTruckLoaderSignature(View v) {
        ImageLoader.previewImage(this,truckLoaderSignaturePath);
    }

    /**
     * Before opening the asset picker, syncs middleSelectedAssets with the checked rows so the
     * picker receives the current selection.
     */
    private void openAssetSelect(View view) {
        //取消选中资产要删除
        if (rideAssets != null && rideAssets.size() > 0) {
            // Walks backwards so removing a row does not shift the indexes still to be visited;
            // unchecked rows are dropped from rideAssets.
            for (int i = rideAssets.size() - 1; i >= 0; i--) {
                if (rideAssets.get(i).getCheckStatus() == 0) {
                    rideAssets.remove(i);
                }
            }
            // Without midwayId the selection is merged. Rows in middleSelectedAssets whose assetId
            // matches a rideAssets row are replaced by that row, rows not yet present are
            // collected in appendData and added at the end, and rows still unchecked are removed.
            // If middleSelectedAssets is null nothing is merged and null is sent as
            // middleAssetList.
            if (TextUtils.isEmpty(midwayId)) {
                //先合并再追加
                if (middleSelectedAssets != null) {
                    List<AssetTransfersDetailBean.RideAssets> appendData = new ArrayList<>();
                    //再里面修改起数据，再把多的追加到已经选到的资产后面
                    if (middleSelectedAssets.size() == 0) {
                        middleSelectedAssets.addAll(rideAssets);
                    } else {
                        for (int i = middleSelectedAssets.size() - 1; i >= 0; i--) {
                            for (int j = 0; j < rideAssets.size(); j++) {
                                if (middleSelectedAssets.get(i).getAssetId().equals(rideAssets.get(j).getAssetId())) {
                                    //用一个更新过数据得方法替换到更新过得那条数据
                                    middleSelectedAssets.remove(i);
                                    middleSelectedAssets.add(i,rideAssets.get(j));
                                } else if (!middleSelectedAssets.contains(rideAssets.get(j)) && !appendData.contains(rideAssets.get(j))) {
                                    // appendData is checked as well as middleSelectedAssets, so a
                                    // rideAssets row met again for another outer row is appended
                                    // only once.
                                    appendData.add(rideAssets.get(j));
                                }
                            }
                            if (middleSelectedAssets.get(i).getCheckStatus() == 0) {
                                middleSelectedAssets.remove(i);
                            }
                        }
                        middleSelectedAssets.addAll(appendData);
                    }
                }

            } else {
                // With midwayId the edited record's assets replace middleSelectedAssets outright.
                if (middleSelectedAssets == null) {
                    middleSelectedAssets = new ArrayList<>();
                }
                middleSelectedAssets.clear();
                middleSelectedAssets.addAll(rideAssets);
            }
            if (assetAdapter != null) {
                assetAdapter.setAssets(rideAssets);
                assetAdapter.notifyDataSetChanged();
            }
        }
        // The picker is scoped by the start address id and the asset unit; its result arrives in
        // assetSelectLauncher.
        Intent intent = new Intent(this, MiddleSelectAssetActivity.class);
        intent.putExtra("addressId", startAddressId);
        intent.putExtra("assetsUnitId", assetsUnitId);
        intent.putExtra("midwayId", midwayId);
        intent.putParcelableArrayListExtra("middleAssetList", middleSelectedAssets);
        assetSelectLauncher.launch(intent);
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: start address,
     * destination, asset list present, at least one checked asset, driver signature, then loader
     * signature.
     */
    private void submitTransfer(View view) {
        if (TextUtils.isEmpty(startAddressName)) {
            ToastUtils.getInstance().showToast(this, "请选择起运地", false);
            return;
        }
        if (TextUtils.isEmpty(endAddressName)) {
            ToastUtils.getInstance().showToast(this, "请选择目的地", false);
            return;
        }
        if (rideAssets == null) {
            ToastUtils.getInstance().showToast(this, "请选择中转资产", false);
            return;
        }
        // Collects checked rows walking from the end, so data holds them in reverse order of
        // rideAssets; checked A, B, C become C, B, A.
        List<AssetTransfersDetailBean.RideAssets> data = new ArrayList<>();
        if (rideAssets.size() > 0) {
            for (int i = rideAssets.size() - 1; i >= 0; i--) {
                if (rideAssets.get(i).getCheckStatus() == 1) {
                    data.add(rideAssets.get(i));
                }
            }
        }
        if (data.size() <= 0) {
            ToastUtils.getInstance().showToast(this, "请选择中转资产", false);
            return;
        }
        if (null != transferDetail && !TextUtils.isEmpty(transferDetail.getSendDriverSignature())) {
            if (TextUtils.isEmpty(transferDetail.getSendTruckLoaderSignature())) {
                ToastUtils.getInstance().showToast(this, "请装车负责人签名", false);
                return;
            }
            transferDetail.setAssetList(data);
            // An empty remark box clears any remark already in the bean.
            if (!TextUtils.isEmpty(binding.edRemarkDetail.getText())) {
                transferDetail.setSendRemark(binding.edRemarkDetail.getText().toString());
            } else {
                transferDetail.setSendRemark("");
            }
            // A saved record is sent to the presenter; a new record is returned to the caller with
            // its list position and this screen closes.
            if (!TextUtils.isEmpty(midwayId)) {
                presenter.submitReceipt(transferDetail);
            } else {
                Intent intent = new Intent();
                intent.putExtra("middleDetail", transferDetail);
                intent.putExtra("middleListPosition", listPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else {
            ToastUtils.getInstance().showToast(this, "请驾驶员签名", false);
        }
    }

    /**
     * Launches the screen for a saved record; no middleDetail or assetsDetail is passed, so the
     * data arrives only when shouldReload calls presenter.loadDetail.
     */
    public static void start(Context context, String midwayId, String assetsUnitId) {
        Intent intent = new Intent(context, MiddleWaitTransferActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("midwayId", midwayId);
        bundle.putString("assetsUnitId", assetsUnitId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Enables the add-asset button, not the save button, and dims it to 0.3 alpha while disabled.
     * It is enabled once a start address id is known, because openAssetSelect scopes the picker by
     * startAddressId.
     */
    private void setSubmitEnabled(boolean enabled) {
        binding.tvAddLoadingMachineAsset.setEnabled(enabled);
        if (enabled) {
            binding.tvAddLoadingMachineAsset.setAlpha(1);
        } else {
            binding.tvAddLoadingMachineAsset.setAlpha(0.3f);
        }
    }

    /**
     * Sums loadedTransferCount of checked rows with BitAddUtils.add, shows the total in the header
     * and stores it as transferCount. Checked A=2 and B=3 with unchecked C=4 gives 5. Both
     * rideAssets and transferDetail are dereferenced, so both must be set before this is called.
     */
    private void updateSelectedCount() {
        int selectCount = 0;
        for (int j = 0; j < rideAssets.size(); j++) {
            if (rideAssets.get(j).getCheckStatus() == 1) {
                selectCount = BitAddUtils.add(selectCount, rideAssets.get(j).getLoadedTransferCount());
            }
        }
        binding.tvSelectedAssets.setText("已选资产（" + selectCount + "）");
        transferDetail.setTransferCount(selectCount);
    }

    /**
     * Seeds pictures with a single add slot, so the grid starts with only the add tile.
     */
    private void initDefaultPicture() {
        pictures = new ArrayList<>();
        PictureBean picture = new PictureBean();
        picture.setPath("");
        picture.setUrl("");
        pictures.add(picture);
    }

    /**
     * Four-column grid of photo slots; delete and add events from the adapter keep pictures,
     * attachmentPaths and the bean in step.
     */
    private void initPictureGrid() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        pictureAdapter = new PictureSelectAdapter(this,4,72);
        pictureAdapter.setPictures(pictures);
        binding.rvLoadingPictures.setLayoutManager(layoutManager);
        pictureAdapter.setActionListener(new PictureSelectAdapter.PictureSelectListener(){

            @Override
            public void onPictureDeleted(int position) {
                // Below four slots the add slot is still at the end, so removing the row is
                // enough. With four slots and a real photo last the grid was full, so an add slot
                // is appended after removing one: deleting b from [a, b, c, d] gives [a, c, d,
                // ""].
                if (pictures.size() < 4) {
                    pictures.remove(position);
                } else if (pictures.size() == 4) {
                    if (!"".equals(pictures.get(pictures.size() - 1).getPath())) {
                        pictures.remove(position);
                        PictureBean picture = new PictureBean();
                        picture.setPath("");
                        picture.setUrl("");
                        pictures.add(picture);
                    } else {
                        pictures.remove(position);
                    }
                }
                pictureAdapter.setPictures(pictures);
                // Paths are rebuilt from scratch rather than edited in place, so attachmentPaths
                // always matches the non-empty slots.
                attachmentPaths.clear();
                for (int i = 0; i < pictures.size(); i++) {
                    if (pictures.get(i) != null && !TextUtils.isEmpty(pictures.get(i).getPath())) {
                        attachmentPaths.add(pictures.get(i).getPath());
                    }
                }
                if (transferDetail == null){
                    transferDetail = new MiddleTransferDetailBean();
                }
                transferDetail.setSendAttachments(attachmentPaths);
            }

            @Override
            public void onAddClicked(int position) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                PermissionRequester.requestActivityPermissions(
                        MiddleWaitTransferActivity.this,
                        permissions,
                        new PermissionRequester.PermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> grantedPermissions, @NonNull List<String> alreadyGrantedPermissions) {
                                // The pick limit counts the add slot: two photos plus the slot
                                // give 4 - 3 + 1, allowing two more. Request code 1002 is matched
                                // in onActivityResult.
                                GalleryPicker.getInstance().openImageGallery(
                                        MiddleWaitTransferActivity.this,
                                        4 - pictures.size() + 1,
                                        1002
                                );
                            }
                            @Override
                            public void onDenied(@NonNull List<String> deniedPermissions, @NonNull List<String> alreadyDeniedPermissions) {
                                // 拒绝时不做处理
                            }

                        }
                );
            }
        });
        binding.rvLoadingPictures.setAdapter(pictureAdapter);
    }

    /**
     * Fills the UI from the launch data. Plates and driver contact come from assetsDetail when it
     * has a front plate and are copied into the bean, then every field is redrawn from
     * transferDetail, so bean values win.
     */
    private void bindTransferDetail() {
        if (null != assetsDetail){
            if (!TextUtils.isEmpty(assetsDetail.getFrontLicenseNumber())) {
                binding.tvCarFontPlateInfo.setText(assetsDetail.getFrontLicenseNumber());
                binding.tvCarEndPlateInfo.setText(TextUtils.isEmpty(assetsDetail.getBackLicenseNumber()) ? "--" : assetsDetail.getBackLicenseNumber());
                binding.tvDriverNameInfo.setText(TextUtils.isEmpty(assetsDetail.getCarContact()) ? "" : assetsDetail.getCarContact());
                binding.tvDriverPhoneInfo.setText(TextUtils.isEmpty(assetsDetail.getCarPhone()) ? "" : assetsDetail.getCarPhone());
                if (null == transferDetail){
                    transferDetail = new MiddleTransferDetailBean();
                }
                transferDetail.setFrontLicenseNumber(assetsDetail.getFrontLicenseNumber());
                transferDetail.setBackLicenseNumber(assetsDetail.getBackLicenseNumber());
                transferDetail.setCarContact(assetsDetail.getCarContact());
                transferDetail.setCarPhone(assetsDetail.getCarPhone());
            }
        }
        // The mirror fields are reloaded from the bean, so validation and address picking use the
        // same values the screen shows.
        if (null != transferDetail){
            startAddressName = transferDetail.getStartAddress();
            startAddressId = transferDetail.getStartAddressId();
            endAddressName = transferDetail.getEndAddress();
            endAddressId = transferDetail.getEndAddressId();
            binding.tvStartAddressInfo.setText(startAddressName);
            if (!TextUtils.isEmpty(transferDetail.getStartAddressId())) {
                setSubmitEnabled(true);
            }
            binding.tvEndAddressInfo.setText(endAddressName);
            binding.tvCarFontPlateInfo.setText(transferDetail.getFrontLicenseNumber());
            binding.tvCarEndPlateInfo.setText(TextUtils.isEmpty(transferDetail.getBackLicenseNumber()) ? "--" : transferDetail.getBackLicenseNumber());
            binding.tvDriverNameInfo.setText(TextUtils.isEmpty(transferDetail.getCarContact()) ? "" : transferDetail.getCarContact());
            binding.tvDriverPhoneInfo.setText(TextUtils.isEmpty(transferDetail.getCarPhone()) ? "" : transferDetail.getCarPhone());
            // Assets are bound only when the adapter exists. The cast does not copy, so rideAssets
            // then shares the bean's list, and later row edits change the bean too.
            if (assetAdapter != null && transferDetail.getAssetList() != null) {
                rideAssets = (ArrayList<AssetTransfersDetailBean.RideAssets>) transferDetail.getAssetList();
                assetAdapter.setAssets(transferDetail.getAssetList());
                assetAdapter.notifyDataSetChanged();
                updateSelectedCount();
            }
            // Rebuilds the photo slots from the saved attachment paths and appends an add slot
            // when fewer than four paths were saved.
            if (transferDetail.getSendAttachments() != null) {
                if (pictures == null) {
                    pictures = new ArrayList<>();
                }
                pictures.clear();
                for (int i = 0; i < transferDetail.getSendAttachments().size(); i++) {
                    PictureBean picture = new PictureBean();
                    picture.setPath(transferDetail.getSendAttachments().get(i));
                    picture.setUrl("");
                    pictures.add(picture);
                }
                if (pictures.size() < 4) {
                    PictureBean picture = new PictureBean();
                    picture.setPath("");
                    picture.setUrl("");
                    pictures.add(picture);
                }
                pictureAdapter.setPictures(pictures);
            }
            if (!TextUtils.isEmpty(transferDetail.getSendRemark())) {
                binding.edRemarkDetail.setText(transferDetail.getSendRemark());
            }
            // A saved driver signature is shown with its delete button and the prompt hidden, the
            // same state the signature launcher sets.
            if (!TextUtils.isEmpty(transferDetail.getSendDriverSignature())) {
                driverSignaturePath = transferDetail.getSendDriverSignature();
                transferDetail.setSendDriverSignature(driverSignaturePath);
                binding.imgDriverSignature.setVisibility(View.VISIBLE);
                binding.imgDriverSignatureDelete.setVisibility(View.VISIBLE);
                binding.tvDriverSignatureDetail.setVisibility(View.GONE);
                ImageLoader.loadRoundedImageNoPlaceholderScale(this, driverSignaturePath, binding.imgDriverSignature);
            }
            if (!TextUtils.isEmpty(transferDetail.getSendTruckLoaderSignature())) {
                truckLoaderSignaturePath = transferDetail.getSendTruckLoaderSignature();
                transferDetail.setSendTruckLoaderSignature(truckLoaderSignaturePath);
                binding.imgLoadingCarDelete.setVisibility(View.VISIBLE);
                binding.imgLoadingCar.setVisibility(View.VISIBLE);
                binding.tvLoadingCarDetail.setVisibility(View.GONE);
                ImageLoader.loadRoundedImageNoPlaceholderScale(this, truckLoaderSignaturePath, binding.imgLoadingCar);
            }
        }
    }

    /**
     * Both address pickers receive the current start id, the destination id as a one-item list,
     * and the flag for the field being filled.
     */
    private void selectStartAddress(View v) {
        addressFlag = 0;
        Intent intent = new Intent(MiddleWaitTransferActivity.this, SelectAddressActivity.class);
        intent.putExtra("title", "选择起运地");
        intent.putExtra("startAddressId", startAddressId);
        ArrayList<String> ids = new ArrayList<>();
        ids.add(endAddressId);
        intent.putStringArrayListExtra("endAddressId", ids);
        //0起运地，1目的地
        intent.putExtra("addressFlag", 0);
        addressSelectLauncher.launch(intent);
    }

    /**
     * Mirrors selectStartAddress with addressFlag 1, sending the same start id and destination
     * list.
     */
    private void selectEndAddress(View v) {
        addressFlag = 1;
        Intent intent = new Intent(MiddleWaitTransferActivity.this, SelectAddressActivity.class);
        intent.putExtra("title", "选择目的地");
        intent.putExtra("startAddressId", startAddressId);
        ArrayList<String> ids = new ArrayList<>();
        ids.add(endAddressId);
        intent.putStringArrayListExtra("endAddressId", ids);
        //0起运地，1目的地
        intent.putExtra("addressFlag", 1);
        addressSelectLauncher.launch(intent);
    }

    /**
     * Called by the adapter's data-change listener; adopts the adapter's list as rideAssets and
     * refreshes the count. The list must be an ArrayList for the cast.
     */
    private void setRideAssets(List<AssetTransfersDetailBean.RideAssets> data) {
        rideAssets = (ArrayList<AssetTransfersDetailBean.RideAssets>) data;
        updateSelectedCount();
    }

    /**
     * Opens the signature pad for the driver; the saved file path comes back through
     * driverSignatureLauncher.
     */
    private void signDriver(View v) {
        Intent intent = new Intent(MiddleWaitTransferActivity.this, SignatureActivity.class);
        intent.putExtra("title", "驾驶员签名");
        driverSignatureLauncher.launch(intent);
    }

    private void signTruckLoader(View v) {
        Intent intent = new Intent(MiddleWaitTransferActivity.this, SignatureActivity.class);
        intent.putExtra("title", "装车负责人签名");
        truckLoaderSignatureLauncher.launch(intent);
    }

    /**
     * Clears the driver signature the same way the loader one is cleared; the empty string in the
     * bean makes submitTransfer ask for a signature again.
     */
    private void clearDriverSignature(View v) {
        binding.tvDriverSignatureDetail.setVisibility(View.VISIBLE);
        binding.imgDriverSignatureDelete.setVisibility(View.GONE);
        binding.imgDriverSignature.setVisibility(View.GONE);
        driverSignaturePath = null;
        if (null == transferDetail){
            transferDetail = new MiddleTransferDetailBean();
        }
        transferDetail.setSendDriverSignature("");
    }

    /**
     * Opens the full-size preview of the current driver signature path.
     */
    private void previewDriverSignature(View v) {
        ImageLoader.previewImage(this,driverSignaturePath);
    }

    /**
     * Writes the chosen machine id and number as the row's post-transfer owner, pushes the list
     * back into the adapter and closes the dialog. dismissAllowingStateLoss avoids the exception a
     * plain dismiss raises once state is saved.
     */
    private void applyMachineSelection(int position, SelectAssetMachineDialog dialog, AssetMachineBean selectedMachine) {
        rideAssets.get(position).setTransferAfterBelongMid(selectedMachine.getId());
        rideAssets.get(position).setTransferAfterBelongMachineNo(selectedMachine.getMachineNo());
        assetAdapter.setAssets(rideAssets);
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Same pattern for the post-transfer status: id, colour and name are copied from the chosen
     * status.
     */
    private void applyStatusSelection(int position, SelectAssetTypeDialog dialog, AssetTypeOrStatusBean selectedStatus) {
        rideAssets.get(position).setTransferAfterStatusId(selectedStatus.getId());
        rideAssets.get(position).setTransferAfterStatusColor(selectedStatus.getColor());
        rideAssets.get(position).setTransferAfterStatus(selectedStatus.getName());
        assetAdapter.setAssets(rideAssets);
        dialog.dismissAllowingStateLoss();
    }


    /**
     * position is captured by the listener, so the choice lands on the row that asked for the
     * machine list.
     */
    private void showMachineDialog(List<AssetMachineBean> machines, int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SelectAssetMachineDialog machineDialog = new SelectAssetMachineDialog();
        machineDialog.setMachines(machines);
        machineDialog.setSelectListener(selectedMachine ->
                applyMachineSelection(position, machineDialog, selectedMachine));
        machineDialog.show(fragmentManager, null);
    }

    /**
     * Status counterpart of showMachineDialog; the listener keeps the requesting row's position.
     */
    private void showStatusDialog(List<AssetTypeOrStatusBean> types, int position) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SelectAssetTypeDialog typeDialog = new SelectAssetTypeDialog();
        typeDialog.setTypes(types);
        typeDialog.setSelectListener(selectedStatus ->
                applyStatusSelection(position, typeDialog, selectedStatus));
        typeDialog.show(fragmentManager, null);
    }
    /**
     * Result of MiddleSelectAssetActivity; the returned rows are read from
     * middleCallbackAssetList.
     */
    ActivityResultLauncher<Intent> assetSelectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    result.getResultCode();
                    if (data != null) {
                        List<AssetTransfersDetailBean.RideAssets> list = data.getParcelableArrayListExtra("middleCallbackAssetList");
                        if (list != null) {
                            if (rideAssets == null) {
                                rideAssets = new ArrayList<>();
                            }
                            //循环已存在数据，和修改过得数据合并，然后在添加多的数据
                            for (int i = 0; i < rideAssets.size(); i++) {
                                // For each row already listed, a returned row with the same
                                // assetId is merged in and removed from list, so only new assets
                                // remain to append. Loaded counts add up, so an existing 2 plus a
                                // returned 3 gives 5. Target machine, status and both remarks are
                                // taken from the returned row.
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getAssetId().equals(rideAssets.get(i).getAssetId())) {
                                        rideAssets.get(i).setLoadedTransferCount(list.get(j).getLoadedTransferCount() + rideAssets.get(i).getLoadedTransferCount());
                                        rideAssets.get(i).setTransferAfterBelongMid(list.get(j).getTransferAfterBelongMid());
                                        rideAssets.get(i).setTransferAfterBelongMachineNo(list.get(j).getTransferAfterBelongMachineNo());
                                        rideAssets.get(i).setTransferAfterStatusId(list.get(j).getTransferAfterStatusId());
                                        rideAssets.get(i).setTransferAfterStatus(list.get(j).getTransferAfterStatus());
                                        rideAssets.get(i).setTransferAfterStatusColor(list.get(j).getTransferAfterStatusColor());
                                        rideAssets.get(i).setRemark(list.get(j).getRemark());
                                        rideAssets.get(i).setTransferRemark(list.get(j).getTransferRemark());
                                        list.remove(j);
                                        if (j > 0) {
                                            j--;
                                        } else {
                                            j = 0;
                                        }
                                    }
                                }
                            }
                            // The remaining rows are new assets and go to the end; the bean gets
                            // the same list, so saving sees the merge.
                            rideAssets.addAll(list);
                            if (transferDetail == null) {
                                transferDetail = new MiddleTransferDetailBean();
                            }
                            transferDetail.setAssetList(rideAssets);
                            if (assetAdapter != null) {
                                assetAdapter.setAssets(rideAssets);
                                assetAdapter.notifyDataSetChanged();
                            }
                            updateSelectedCount();
                        }
                    }
                }
            });

    /**
     * Result of SelectAddressActivity; addressFlag decides which field is filled, and results
     * without a base name are ignored.
     */
    ActivityResultLauncher<Intent> addressSelectLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    result.getResultCode();
                    if (data != null) {
                        TransferAddressBean address = (TransferAddressBean) data.getSerializableExtra("addressPath");
                        // isClearAsset defaults to codeSix when the picker omits it; only
                        // codeFive clears the asset list after a start address change.
                        int isClearAsset = data.getIntExtra("isClearAsset", MachineVideoConfig.StatusCodes.codeSix);
                        if (address != null && !TextUtils.isEmpty(address.getBaseName())) {
                            if (null == transferDetail) {
                                transferDetail = new MiddleTransferDetailBean();
                            }
                            if (addressFlag == 0) {
                                startAddressName = address.getBaseName();
                                startAddressId = address.getId();
                                binding.tvStartAddressInfo.setText(startAddressName);
                                transferDetail.setStartAddress(address.getBaseName());
                                transferDetail.setStartAddressId(address.getId());
                                // A start address makes the add-asset button usable.
                                setSubmitEnabled(true);
                                if (isClearAsset == MachineVideoConfig.StatusCodes.codeFive) {
                                    if (rideAssets != null) {
                                        rideAssets.clear();
                                        if (assetAdapter != null) {
                                            assetAdapter.setAssets(rideAssets);
                                            assetAdapter.notifyDataSetChanged();
                                        }
                                        updateSelectedCount();
                                    }
                                }
                            } else if (addressFlag == 1) {
                                endAddressName = address.getBaseName();
                                endAddressId = address.getId();
                                binding.tvEndAddressInfo.setText(endAddressName);
                                transferDetail.setEndAddress(address.getBaseName());
                                transferDetail.setEndAddressId(address.getId());
                            }
                        }
                    }

                }
            });

    /**
     * Driver signature result. A non-empty filePath is stored in the field and the bean, the image
     * is loaded with rounded corners, and the prompt is swapped for the image and its delete
     * button.
     */
    ActivityResultLauncher<Intent> driverSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    result.getResultCode();
                    if (data != null) {
                        driverSignaturePath = data.getStringExtra("filePath");
                        if (!TextUtils.isEmpty(driverSignaturePath)) {
                            if (transferDetail == null) {
                                transferDetail = new MiddleTransferDetailBean();
                            }
                            transferDetail.setSendDriverSignature(driverSignaturePath);
                            binding.imgDriverSignature.setVisibility(View.VISIBLE);
                            binding.imgDriverSignatureDelete.setVisibility(View.VISIBLE);
                            binding.tvDriverSignatureDetail.setVisibility(View.GONE);
                            ImageLoader.loadRoundedImageNoPlaceholderScale(MiddleWaitTransferActivity.this, driverSignaturePath, binding.imgDriverSignature);
                        }
                    }
                }
            });

    /**
     * Same as the driver launcher, for the loader signature and the loading-car views.
     */
    ActivityResultLauncher<Intent> truckLoaderSignatureLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    result.getResultCode();
                    if (data != null) {
                        truckLoaderSignaturePath = data.getStringExtra("filePath");
                        if (!TextUtils.isEmpty(truckLoaderSignaturePath)) {
                            if (transferDetail == null) {
                                transferDetail = new MiddleTransferDetailBean();
                            }
                            transferDetail.setSendTruckLoaderSignature(truckLoaderSignaturePath);
                            binding.imgLoadingCarDelete.setVisibility(View.VISIBLE);
                            binding.imgLoadingCar.setVisibility(View.VISIBLE);
                            binding.tvLoadingCarDetail.setVisibility(View.GONE);
                            ImageLoader.loadRoundedImageNoPlaceholderScale(MiddleWaitTransferActivity.this, truckLoaderSignaturePath, binding.imgLoadingCar);
                        }
                    }
                }
            });

    /**
     * Presenter callback for loadMachines; logs the list and opens the picker dialog for the same
     * row.
     */
    @Override
    public void showMachines(List<AssetMachineBean> assets, int position) {
        LogUtils.log(assets.toString());
        showMachineDialog(assets, position);
    }

    /**
     * Reads the launch extras: middleDetail is the record being edited, assetsDetail supplies
     * vehicle data, and selectMiddleAsset the assets already chosen. initData and
     * bindTransferDetail depend on the values read here.
     */
    @Override
    protected void initViews() {
        // pictures is seeded before the extras are read, so the grid has its add slot even when no
        // attachments are saved.
        initDefaultPicture();
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            assetsDetail = bundle.getParcelable("assetsDetail");
            transferDetail = bundle.getParcelable("middleDetail");
            middleSelectedAssets = bundle.getParcelableArrayList("selectMiddleAsset");
            midwayId = bundle.getString("midwayId");
            assetsUnitId = bundle.getString("assetsUnitId");
            listPosition = bundle.getInt("middleListPosition", -1);
        }
        if (attachmentPaths == null) {
            attachmentPaths = new ArrayList<>();
        }
    }

    /**
     * Inflates the layout, keeps the add-asset button off until a start address exists, wires the
     * click handlers, sets up both lists, and finally binds the data read in initViews.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = MiddleWaitTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("添加随车中转");
        setSubmitEnabled(false);
        // Falls back to the unit id of assetsDetail when the launch supplied none.
        if (TextUtils.isEmpty(assetsUnitId)) {
            if (assetsDetail != null) {
                assetsUnitId = assetsDetail.getUnitId();
            }
        }
        binding.tvStartAddressInfo.setOnClickListener((v)->{selectStartAddress(v);});
        binding.tvEndAddressInfo.setOnClickListener((v)->{selectEndAddress(v);});
        binding.tvDriverSignatureDetail.setOnClickListener((v)->{signDriver(v);});
        binding.tvLoadingCarDetail.setOnClickListener((v)->{signTruckLoader(v);});
        binding.imgDriverSignatureDelete.setOnClickListener((v)->{clearDriverSignature(v);});
        binding.imgDriverSignature.setOnClickListener((v)->{previewDriverSignature(v);});
        binding.imgLoadingCarDelete.setOnClickListener((v)->{clearTruckLoaderSignature(v);});
        binding.imgLoadingCar.setOnClickListener((v)->{previewTruckLoaderSignature(v);});
        binding.tvAddLoadingMachineAsset.setOnClickListener((v)->{openAssetSelect(v);});
        binding.tvSave.setOnClickListener((v)->{submitTransfer(v);});
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvCreateTransferAssetList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off, so the asset list does not handle nested scroll events
        // on its own.
        binding.rvCreateTransferAssetList.setNestedScrollingEnabled(false);
        assetAdapter = new TransferAssetAdapter(this);
        assetAdapter.setDataChangedListener(list -> {
            setRideAssets(list);
        });
        // Row taps ask the presenter for options; the answers return through showStatuses and
        // showMachines with the same position.
        assetAdapter.setItemActionListener(new TransferAssetAdapter.OnItemActionListener() {
            @Override
            public void onStatusClicked(int position) {
                presenter.loadStatuses(2, position);
            }

            @Override
            public void onMachineNoClicked(int position) {
                presenter.loadMachines(position);
            }

        });
        binding.rvCreateTransferAssetList.setAdapter(assetAdapter);
        initPictureGrid();
        bindTransferDetail();
    }

    /**
     * When editing a saved record, each call asks the presenter for it, and the record arrives in
     * showDetail; returns false either way.
     */
    @Override
    protected boolean shouldReload() {
        if (!TextUtils.isEmpty(midwayId)) {
            presenter.loadDetail(midwayId);
        }
        return false;
    }

    /**
     * Presenter callback for loadStatuses; opens the status dialog for the row that asked.
     */
    @Override
    public void showStatuses(List<AssetTypeOrStatusBean> statuses, int position) {
        showStatusDialog(statuses, position);
    }

    /**
     * After a successful update, shows the message or a default, stores 2 in the shared static
     * CODE_ONE, closes this screen, and asks ActivityNavigator to finish MiddleTransferIngActivity
     * too.
     */
    @Override
    public void showSuccess(String message) {
        ToastUtils.getInstance().showToast(this, TextUtils.isEmpty(message) ? "修改成功" : message, false);
        MachineVideoConfig.StatusCodes.codeOne = 2;
        finish();
        try {
            ActivityNavigator.getInstance().finishActivity(Class.forName(MiddleTransferIngActivity.class.getName()));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upload result. Below four slots the image goes just before the add slot; at four the add
     * slot is dropped and the image appended, so [a, b, c, ""] becomes [a, b, c, d]. The adapter
     * update is posted to the UI thread, then the attachment paths are rebuilt for the bean.
     */
    @Override
    public void showUploadedImage(String imageUrl) {
        if (pictures != null) {
            if (pictures.size() < 4) {
                PictureBean picture = new PictureBean();
                picture.setPath(imageUrl);
                picture.setUrl("");
                pictures.add(pictures.size() - 1, picture);
            } else if (pictures.size() == 4) {
                pictures.remove(pictures.size() - 1);
                PictureBean picture = new PictureBean();
                picture.setPath(imageUrl);
                picture.setUrl("");
                pictures.add(picture);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    pictureAdapter.setPictures(pictures);
                }
            });
        }
        attachmentPaths.clear();
        for (int i = 0; i < pictures.size(); i++) {
            if (!TextUtils.isEmpty(pictures.get(i).getPath())) {
                attachmentPaths.add(pictures.get(i).getPath());
            }
        }
        if (transferDetail == null) {
            transferDetail = new MiddleTransferDetailBean();
        }
        transferDetail.setSendAttachments(attachmentPaths);
    }

    /**
     * Supplies the presenter the base activity exposes as presenter.
     */
    @Override
    public TransferWaitPresenter createPresenter() {
        return new TransferWaitPresenter();
    }

    /**
     * Handles only the gallery pick with request code 1002; cancelled results return early. Each
     * picked file is uploaded, preferring the compressed copy, and each upload answers through
     * showUploadedImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        if (requestCode == 1002) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                if (!TextUtils.isEmpty(media.getCompressPath())) {
                    presenter.uploadImage(media.getCompressPath());
                } else {
                    presenter.uploadImage(media.getPath());
                }
            }
        }
    }

    /**
     * Marks every asset of a loaded record as checked, so the count and the submit treat the whole
     * saved list as selected, then makes the record transferDetail and rebinds the screen.
     */
    @Override
    public void showDetail(MiddleTransferDetailBean data) {
        if (null != data.getAssetList()) {
            for (int i = 0; i < data.getAssetList().size(); i++) {
                data.getAssetList().get(i).setCheckStatus(1);
            }
        }
        transferDetail = data;
        bindTransferDetail();
    }

    /**
     * Shows the presenter's failure message, or a default, and leaves the screen open.
     */
    @Override
    public void showError(String message) {
        ToastUtils.getInstance().showToast(this, TextUtils.isEmpty(message) ? "修改失败" : message, false);
    }

}
