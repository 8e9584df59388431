/*
 * Shows one asset transfer order and lets the user tick which of its assets go on a ride, attach a
 * transport vehicle, add extra assets, route assets to midway stops and pass the ticked assets on
 * to the signature upload screen. TransfersWaitPresenter loads the order into onDetailLoaded, and
 * the ride assets are shown through a RideAssetAdapter. assetList is the one working list: the
 * detail load, the adapter callback and every activity-result launcher replace or edit it, and
 * each change is followed by refreshSummary, which rebuilds checkedAssets, the counts, the weight
 * and the confirm button. transferDetail is edited in place by the vehicle and midway results
 * before being sent on. rideId being empty or not selects load type 1 or 4 and joinFlag 0 or 1.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityAssetsTransfersDetailsBinding;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.BitAddUtils;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.DecimalCalculator;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.customer.dynamicwebview.asset.AssetExcelWebActivity;
import com.zalvara.tgj.machineowner.assets.transfers.add.AddTransportVehiclesActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.adapter.RideAssetAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.selected.SelectedAssetsActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.MiddleTransferListActivity;
import com.zalvara.tgj.machineowner.assets.transfers.search.asset.TransfersAssetSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.load.UpLoadPicAndSignatureActivity;
import com.zalvara.tgj.machineowner.assets.transfers.view.StickyScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AssetsTransfersDetailsActivity extends BaseMvpActivity<TransfersWaitPresenter> implements TransfersWaitView {
    /**
     * Created in initData, so nothing that touches the views may run before that method.
     */
    ActivityAssetsTransfersDetailsBinding binding;
    private String assetsTitle="";
    private String assetsId = "";
    /**
     * Null when the screen was opened through start(), which puts no ride extra; every branch on
     * it uses TextUtils.isEmpty, which treats null and "" the same.
     */
    private String rideId = "";
    /**
     * Sum of getLoadedTransferCount over the ticked assets, computed by refreshSummary and shown
     * in the confirm dialog.
     */
    private int selectedCount=0;
    private RideAssetAdapter assetsAdapter;
    /**
     * True while the select-all checkbox is being set from code, so its listener leaves the
     * per-asset tick states alone; the listener clears it after each call and a touch on the box
     * clears it too.
     */
    private boolean ignoreCheckChange = false;
    /**
     * Working list of ride assets; items with getIsExtraAsset() == 2 were added through the search
     * screen rather than coming with the order.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> assetList;
    /**
     * Rebuilt by refreshSummary as the items of assetList whose check status is 1; it holds the
     * same objects, not copies.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> checkedAssets;
    /**
     * Last midway-stop list returned by MiddleTransferListActivity, sent back to it the next time
     * it opens so earlier choices survive.
     */
    ArrayList<MiddleTransferDetailBean> middleAssetList;
    private AssetTransfersDetailBean transferDetail;
    /**
     * Assets assigned to midway stops that have no load time yet, passed to the search screen;
     * reused and cleared on each open.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> middleLocalAssets;
    /**
     * Reused buffer for the assets still left to load, built fresh on each midway-transfer click.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> withInTripAssets;
    /**
     * Result of the midway transfer screen; the result code is not checked, only whether extras
     * came back.
     */
    ActivityResultLauncher<Intent> middleTransferLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    if (data != null && data.getExtras() != null) {
                        AssetTransfersDetailBean transferBean = data
                                .getExtras()
                                .getParcelable("assetsDetail");
                        middleAssetList = data.getExtras().getParcelableArrayList("middleAssetList");
                        // A missing "assetsDetail" keeps the current order, but middleAssetList
                        // above is replaced even when its extra is absent.
                        if (transferBean != null) {
                            transferDetail = transferBean;
                        }
                    }

                }
            });

    /**
     * Result of the add/edit vehicle screen: writes the vehicle into both the visible car panel
     * and transferDetail, so the later screens receive it.
     */
    ActivityResultLauncher<Intent> vehicleLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                    if (data != null && data.getExtras() != null) {
                        String carHeadNumber = data
                                .getStringExtra("carHeader");
                        String carTailNumber = data.getStringExtra("carTail");
                        String carNameNumber = data.getStringExtra("driverName");
                        String carPhoneNumber = data.getStringExtra("driverPhone");
                        String driverLicense = data.getStringExtra("driverLicense");
                        String runLicense = data.getStringExtra("runLicense");
                        String idCard = data.getStringExtra("idCard");
                        // Empty fields show "--" on screen but are stored as "" in transferDetail,
                        // so the emptiness checks on getFrontLicenseNumber keep working.
                        binding.machineTransfersDriverInfoIncludeLayout.getRoot().setVisibility(View.VISIBLE);
                        binding.machineTransfersDriverInfoIncludeLayout.tvCarHead.setText(TextUtils.isEmpty(carHeadNumber) ? "--" : carHeadNumber);
                        binding.machineTransfersDriverInfoIncludeLayout.tvCarTail.setText(TextUtils.isEmpty(carTailNumber) ? "--" : carTailNumber);
                        binding.machineTransfersDriverInfoIncludeLayout.tvDriverName.setText(TextUtils.isEmpty(carNameNumber) ? "--" : carNameNumber);
                        binding.machineTransfersDriverInfoIncludeLayout.tvDriverPhone.setText(TextUtils.isEmpty(carPhoneNumber) ? "--" : carPhoneNumber);
                        binding.tvAddTransfersMachineInfo.setText("修改运输车信息");

                        transferDetail.setFrontLicenseNumber(TextUtils.isEmpty(carHeadNumber) ? "":carHeadNumber);
                        transferDetail.setBackLicenseNumber(TextUtils.isEmpty(carTailNumber) ? "":carTailNumber);
                        transferDetail.setCarContact(TextUtils.isEmpty(carNameNumber) ? "" : carNameNumber);
                        transferDetail.setCarPhone(TextUtils.isEmpty(carPhoneNumber) ? "" : carPhoneNumber);
                        transferDetail.setSendDrivingLicense(TextUtils.isEmpty(driverLicense) ? "" : driverLicense);
                        transferDetail.setSendRunLicense(TextUtils.isEmpty(runLicense) ? "" : runLicense);
                        transferDetail.setSendIdentityCard(TextUtils.isEmpty(idCard) ? "" : idCard);
                        binding.transfersInfoIncludeLayout.tvTitleTip.setVisibility(View.GONE);
                        // Confirm needs at least one ticked asset and a front licence number; the
                        // same rule is applied in refreshSummary.
                        setConfirmEnabled(checkedAssets.size()>0 && !TextUtils.isEmpty(transferDetail.getFrontLicenseNumber()));
                    }

                }
            });


    /**
     * Serves both search modes: RESULT_OK returns a whole replacement list, while result code 8
     * returns a single extra asset to prepend.
     */
    ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    if (resultCode == RESULT_OK) {
                        // 请求成功
                        if (data != null) {
                            // 处理接收到的数据
                            assetList = data.getParcelableArrayListExtra("searchList");
                            refreshSummary();


                            if (assetsAdapter!=null){
                                assetsAdapter.setRideAssets(assetList);
                            }

                            // Set after the adapter update so a select-all change from code that
                            // follows does not retick every item.
                            ignoreCheckChange = true;
                        }
                    }else if (resultCode == 8){

                        if (data != null&&data.getExtras()!=null) {
                            // 处理接收到的数据
                            ArrayList<AssetTransfersDetailBean.RideAssets> assetsLocalList = data.getParcelableArrayListExtra("searchList");
                            if (assetsLocalList!=null&&assetsLocalList.size()>0){
                                if (assetList==null){
                                    assetList = new ArrayList<>();
                                }

                                // Only the first returned item is used; flagging it as extra (2)
                                // makes refreshSummary count its loaded amount instead of its
                                // planned amount, and lets openAssetSearch drop it again if it is
                                // left unticked.
                                assetsLocalList.get(0).setIsExtraAsset(2);

                                // Inserted at index 0 so the newest extra asset is shown first;
                                // earlier extras stay in the list.
                                assetList.add(0,assetsLocalList.get(0));

                                // 更新 UI 或执行其他操作
                                refreshSummary();


                                if (assetsAdapter!=null){
                                    assetsAdapter.setRideAssets(assetList);
                                }
                                ignoreCheckChange = true;
                            }


                        }

                    }
                }
            });

    /**
     * Result of the selected-assets screen: returned items are matched by asset id and swapped
     * into assetList, so edits made there, such as unticking or changed counts, replace the local
     * copies.
     */
    ActivityResultLauncher<Intent> selectedLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();

                    if (resultCode == RESULT_OK) {
                        // 请求成功
                        if (data != null&&data.getExtras()!=null) {
                            // 处理接收到的数据

                            ArrayList<AssetTransfersDetailBean.RideAssets> searchList = data.getParcelableArrayListExtra("searchList");

                            // An empty or missing list leaves assetList and the summary untouched.
                            if (searchList!=null&&searchList.size()>0){
                                if (assetList==null){
                                    assetList = new ArrayList<>();
                                }



                                for (int i = 0; i <assetList.size() ; i++) {
                                    for (int j = 0; j <searchList.size() ; j++) {
                                        // getAssetId is compared with equals, so each asset in
                                        // assetList must have a non-null id.
                                        if (assetList.get(i).getAssetId().equals(searchList.get(j).getAssetId())){
                                            if (!searchList.get(j).equals(assetList.get(i))){
                                                // replaceAll swaps every element equal to the old
                                                // item, so the entry at i is replaced in place and
                                                // the list keeps its order and length.
                                                Collections.replaceAll(assetList,assetList.get(i),searchList.get(j));
                                            }


                                        }
                                    }

                                }
                                // 更新 UI 或执行其他操作
                                refreshSummary();


                                if (assetsAdapter!=null){
                                    assetsAdapter.setRideAssets(assetList);
                                }
                                ignoreCheckChange = true;
                            }


                        }
                    }
                }
            });

    /**
     * Opens the screen without a ride, which later selects load type 1 and joinFlag 0.
     */
    public static void start(Context context, String assetsTitle, String assetsId) {
        Intent intent = new Intent(context, AssetsTransfersDetailsActivity.class);
        intent.putExtra("assetsTitle", assetsTitle);
        intent.putExtra("assetsId", assetsId);
        context.startActivity(intent);
    }

    /**
     * Opens the screen for an existing ride; a non-empty rideId selects load type 4 and joinFlag 1
     * and is passed to the adapter and the signature screen.
     */
    public static void startWithRide(Context context, String assetsTitle, String assetsId, String rideId) {
        Intent intent = new Intent(context, AssetsTransfersDetailsActivity.class);
        intent.putExtra("assetsTitle", assetsTitle);
        intent.putExtra("assetsId", assetsId);
        intent.putExtra("assetsRideId", rideId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            assetsTitle = getIntent().getStringExtra("assetsTitle");
            assetsId = getIntent().getStringExtra("assetsId");
            rideId = getIntent().getStringExtra("assetsRideId");
        }

        // Must exist before the first refreshSummary, which clears and refills it without a null
        // check.
        checkedAssets = new ArrayList<>();

        // Paired with the unregister in onDestroy.
        ActivityNavigator.getInstance().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityAssetsTransfersDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Builds the adapter with rideId, so the intent extras must already have been read in
        // initViews.
        initAssetList();
        bindClickListeners();
        initToolbarWithTitle(assetsTitle);
        binding.machineTransfersDriverInfoIncludeLayout.getRoot().setVisibility(View.GONE);
        // The select-all box rewrites every item's check status only when the user changed it; for
        // changes from code the flag is set and the items are left as they are.
        binding.checkAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckedAll) {

                if (assetList != null && assetsAdapter != null&&!ignoreCheckChange) {
                    if (isCheckedAll) {
                        for (int i = 0; i < assetList.size(); i++) {
                            assetList.get(i).setCheckStatus(1);
                        }

                    } else {

                        for (int i = 0; i < assetList.size(); i++) {
                            assetList.get(i).setCheckStatus(0);
                        }


                    }
                    assetsAdapter.setRideAssets(assetList);
                }
                // Always cleared, so one set of the flag skips exactly one change event.
                ignoreCheckChange = false;
            }
        });

        // Clears the flag on touch: setChecked with the state the box already has fires no change
        // event, so a flag left set would otherwise swallow the user's next tap.
        binding.checkAllSelect.setOnTouchListener((view, event) -> onCheckBoxTouch(view, event));
    }

    /**
     * Requests the order detail each time; type 1 without a ride and 4 with one, the same values
     * openTransferWeb sends.
     */
    @Override
    protected boolean shouldReload() {
        if (TextUtils.isEmpty(rideId)){
            presenter.loadDetail(assetsId, rideId,1);
        }else {
            presenter.loadDetail(assetsId, rideId,4);
        }
        return false;
    }

    /**
     * Lowers the alpha as well as disabling, so the disabled state is visible: 1 when enabled, 0.3
     * when disabled.
     */
    public void setConfirmEnabled(boolean enabled) {
        binding.tvUploadPic.setEnabled(enabled);
        if (enabled) {
            binding.tvUploadPic.setAlpha(1f); // 完全不透明
        } else {
            binding.tvUploadPic.setAlpha(0.3f); // 30% 不透明
        }
    }

    @Override
    public TransfersWaitPresenter createPresenter() {
        return new TransfersWaitPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityNavigator.getInstance().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the order header and, when present, the vehicle panel, then makes the loaded asset
     * list the working list.
     */
    @Override
    public void onDetailLoaded(AssetTransfersDetailBean assetsBean) {
        transferDetail = assetsBean;

        binding.transfersInfoIncludeLayout.tvProjectName.setText(assetsBean.getTransferTitle());
        binding.transfersInfoIncludeLayout.tvAssetsNum.setText("调拨单编号：" + assetsBean.getTransferNo());
        binding.transfersInfoIncludeLayout.tvStartAddressDetail.setText(assetsBean.getStartAddress());
        binding.transfersInfoIncludeLayout.tvEndAddressDetail.setText(assetsBean.getEndAddress());
        binding.transfersInfoIncludeLayout.tvMachineAssetsNumberDetail.setText(assetsBean.getPredictTransferCount() + "");
        binding.transfersInfoIncludeLayout.tvTransfersTimeDetail.setText(assetsBean.getPlanDate());
        binding.transfersInfoIncludeLayout.tvDeliveryPersonDetail.setText(assetsBean.getSender());
        // Phone numbers are shown split into groups by SpacedTextWatcher, so the tap handlers
        // below read back the spaced text, not the raw number.
        binding.transfersInfoIncludeLayout.tvDeliveryPersonPhoneDetail.setText(SpacedTextWatcher.formatText(assetsBean.getSenderPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));

        binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonDetail.setText(assetsBean.getReceiver());
        binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonPhoneDetail.setText(SpacedTextWatcher.formatText(assetsBean.getReceiverPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        binding.transfersInfoIncludeLayout.tvWorkingConditionInformationDetail.setText(assetsBean.getWorkingCondition());

        // An empty remark shows the "暂无" placeholder view instead of the remark view.
        if (TextUtils.isEmpty(assetsBean.getTransferRemark())) {
            binding.transfersInfoIncludeLayout.tvRemarkDetailInfo.setVisibility(View.GONE);
            binding.transfersInfoIncludeLayout.tvRemarkNone.setVisibility(View.VISIBLE);
            binding.transfersInfoIncludeLayout.tvRemarkNone.setText("暂无");
        } else {
            binding.transfersInfoIncludeLayout.tvRemarkDetailInfo.setVisibility(View.VISIBLE);
            binding.transfersInfoIncludeLayout.tvRemarkNone.setVisibility(View.GONE);
            binding.transfersInfoIncludeLayout.tvRemarkDetailInfo.setText(assetsBean.getTransferRemark());

        }

        // A driver contact is taken to mean a vehicle is already attached; otherwise the car panel
        // stays hidden as set in initData and the no-car tip stays visible.
        if (!TextUtils.isEmpty(assetsBean.getCarContact())) {
            binding.machineTransfersDriverInfoIncludeLayout.getRoot().setVisibility(View.VISIBLE);
            // The ride number row is shown only when a ride number exists, so the "--" branch
            // below is never used here.
            if (!TextUtils.isEmpty(assetsBean.getRideNo())){
                binding.machineTransfersDriverInfoIncludeLayout.tvRideNo.setVisibility(View.VISIBLE);
                binding.machineTransfersDriverInfoIncludeLayout.tvRideNo.setText(TextUtils.isEmpty(assetsBean.getRideNo()) ? "--" : "趟号: " + assetsBean.getRideNo());
            }

            binding.machineTransfersDriverInfoIncludeLayout.tvCarHead.setText(TextUtils.isEmpty(assetsBean.getFrontLicenseNumber()) ? "--" : assetsBean.getFrontLicenseNumber());
            binding.machineTransfersDriverInfoIncludeLayout.tvCarTail.setText(TextUtils.isEmpty(assetsBean.getBackLicenseNumber()) ? "--" : assetsBean.getBackLicenseNumber());
            binding.machineTransfersDriverInfoIncludeLayout.tvDriverName.setText(TextUtils.isEmpty(assetsBean.getCarContact()) ? "--" : assetsBean.getCarContact());
            binding.machineTransfersDriverInfoIncludeLayout.tvDriverPhone.setText(TextUtils.isEmpty(assetsBean.getCarPhone()) ? "--" : SpacedTextWatcher.formatText(assetsBean.getCarPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));

            binding.tvAddTransfersMachineInfo.setText("修改运输车信息");

            binding.transfersInfoIncludeLayout.tvTitleTip.setVisibility(View.GONE);

        }

        // The cast requires getAssetList to return an ArrayList.
        assetList = (ArrayList<AssetTransfersDetailBean.RideAssets>) assetsBean.getAssetList();

        // 更新 UI 或执行其他操作
        refreshSummary();

        if (assetsAdapter != null) {
            // The adapter is given the same list object that assetList now refers to.
            assetsAdapter.setRideAssets(assetsBean.getAssetList());
        }

    }

    /**
     * Returns false so the touch is not consumed and the checkbox still toggles normally.
     */
    private boolean onCheckBoxTouch(View view, MotionEvent event) {
        ignoreCheckChange = false;
        return false;
    }

    private void initAssetList() {
        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(this);
        // Turned off so the list does not handle nested scrolling itself.
        binding.rvCreateTransferAssetList.setNestedScrollingEnabled(false);
        binding.rvCreateTransferAssetList.setLayoutManager(orderLayoutManager);
        assetsAdapter =new RideAssetAdapter(this, rideId);
        // The adapter reports its current list back after item changes; onAssetsLoaded makes that
        // list the working list.
        assetsAdapter.setListener(list -> onAssetsLoaded(list));
        binding.rvCreateTransferAssetList.setAdapter(assetsAdapter);
    }

    /**
     * Recomputes the summary and then syncs the select-all box to the items: unticked if any item
     * has status 0, ticked otherwise. Example: statuses 1, 0, 1 stop at index 1 and untick the
     * box; an empty list ticks it because the loop never runs.
     */
    private void onAssetsLoaded(List list) {
        assetList = (ArrayList<AssetTransfersDetailBean.RideAssets>) list;
        refreshSummary();

        if (assetList != null) {
            for (int i = 0; i < assetList.size(); i++) {
                if (assetList.get(i).getCheckStatus() == 0) {
                    // Set before each setChecked so the box listener does not push that state onto
                    // every item.
                    ignoreCheckChange = true;
                    binding.checkAllSelect.setChecked(false);
                    return;
                }

            }

            ignoreCheckChange = true;
            binding.checkAllSelect.setChecked(true);
        }

    }

    /**
     * Despite the name, passes the displayed sender phone, spaces included, to
     * CallUtils.callPhoneFromActivity.
     */
    private void copySenderPhone(View v) {

        CallUtils.getInstance().callPhoneFromActivity(this, binding.transfersInfoIncludeLayout.tvDeliveryPersonPhoneDetail.getText()+"");
    }

    /**
     * Uses the displayed driver phone, unless it shows the "--" given when no phone was given.
     */
    private void copyDriverPhone(View v) {

        if (!"--".contentEquals(binding.machineTransfersDriverInfoIncludeLayout.tvDriverPhone.getText())) {
            CallUtils.getInstance().callPhoneFromActivity(this, binding.machineTransfersDriverInfoIncludeLayout.tvDriverPhone.getText()+ "");
        }
    }

    private void copyReceiverPhone(View v) {

        CallUtils.getInstance().callPhoneFromActivity(this, binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonPhoneDetail.getText()+"");
    }

    /**
     * Opens the midway transfer screen with the assets that still have something left to load;
     * needs a loaded order with a vehicle whose front licence number is set.
     */
    private void onMiddleTransferClick(View v){

        if (transferDetail==null){
            return;
        }
        if (TextUtils.isEmpty(transferDetail.getFrontLicenseNumber())){
            ToastUtils.getInstance().showToast(this, getString(R.string.please_add_transfer_car_info), false);
            return;
        }


        if (withInTripAssets==null){
            withInTripAssets = new ArrayList<>();
        }
        withInTripAssets.clear();
        // A shallow copy: the elements are the same RideAssets objects as in assetList, so the
        // loaded count written below is also seen through assetList.
        withInTripAssets.addAll(assetList);

        // Walks backwards so removing index i never shifts the entries still to be visited, which
        // keeps indexes in the copy and in assetList aligned.
        for (int i = withInTripAssets.size()-1; i >= 0; i--) {
            if (assetList.get(i).getIsExtraAsset()!=2){
                // Remaining amount = actual count minus loaded count. Example: actual 10, loaded 4
                // gives 6; with a planned count of 8, 0 < 6 < 8, so the loaded count becomes 6 and
                // the asset stays; with a planned count of 5 it is removed.
                int reallyLoadSize = withInTripAssets.get(i).getActualAssetCount()-withInTripAssets.get(i).getLoadedTransferCount();

                if (reallyLoadSize>0&&reallyLoadSize<withInTripAssets.get(i).getPredictTransferCount()){
                    withInTripAssets.get(i).setLoadedTransferCount(withInTripAssets.get(i).getActualAssetCount()-withInTripAssets.get(i).getLoadedTransferCount());

                }else {
                    // Assets with nothing left, or with a remaining amount at or above the planned
                    // count, are left out; extra assets (2) are always kept unchanged.
                    withInTripAssets.remove(i);
                }


            }
        }

        // The two branches build the same bundle except for joinFlag: 0 without a ride, 1 with
        // one.
        if (TextUtils.isEmpty(rideId)){
            Intent intent =new Intent(this, MiddleTransferListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("joinFlag", 0);
            bundle.putString("assetsRideId", rideId);
            bundle.putParcelable("assetsDetail", transferDetail);
            bundle.putParcelableArrayList("middleAssetList", middleAssetList);
            bundle.putParcelableArrayList("withInTripAssetList", withInTripAssets);
            intent.putExtras(bundle);
            middleTransferLauncher.launch(intent);
        }else {
            Intent intent =new Intent(this, MiddleTransferListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("joinFlag", 1);
            bundle.putString("assetsRideId", rideId);
            bundle.putParcelable("assetsDetail", transferDetail);
            bundle.putParcelableArrayList("middleAssetList", middleAssetList);
            bundle.putParcelableArrayList("withInTripAssetList", withInTripAssets);
            intent.putExtras(bundle);
            middleTransferLauncher.launch(intent);
        }

    }

    /**
     * Prepares and opens the asset search for adding extra assets: it passes the assets already
     * placed at midway stops not yet loaded, and the extra assets that are still ticked.
     */
    private void openAssetSearch(View v) {
        //过滤中转到同一个地址
        if (middleLocalAssets==null){
            middleLocalAssets = new ArrayList<>();
        }

        middleLocalAssets.clear();


        if (transferDetail!=null&&transferDetail.getMidwayList()!=null){
            for (int i = 0; i < transferDetail.getMidwayList().size(); i++) {
                // Only stops with an asset list and an empty load time count, so assets already
                // loaded at a stop can be picked again.
                if (transferDetail.getMidwayList().get(i).getAssetList()!=null&&TextUtils.isEmpty(transferDetail.getMidwayList().get(i).getLoadTime())){
                    middleLocalAssets.addAll(transferDetail.getMidwayList().get(i).getAssetList());
                }

            }
        }


        //过滤已加的额外资产
        ArrayList<AssetTransfersDetailBean.RideAssets> assetsAddList = new ArrayList<>();

        if (assetList!=null){
            for (int i = 0; i < assetList.size(); i++) {
                // Ticked extra assets are sent to the search screen as its starting selection.
                if (assetList.get(i).getIsExtraAsset()==2&&assetList.get(i).getCheckStatus()==1){
                    assetsAddList.add(assetList.get(i));
                }

                // Unticked extra assets are dropped from the working list before searching; i is
                // stepped back so the element that moves into slot i is also checked.
                if (assetList.get(i).getIsExtraAsset()==2&&assetList.get(i).getCheckStatus()==0){
                    assetList.remove(i);
                    // 回退一位，使下一轮检查移到当前位置的元素
                    i=i-1;

                }
            }

            // Only the adapter is updated here; the counts refresh when a result comes back or
            // when the adapter reports its list.
            assetsAdapter.setRideAssets(assetList);

        }

        Intent intent = new Intent(this,TransfersAssetSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", 0);
        bundle.putString("assetsUnitId", assetsId);
        // Needs transferDetail to be loaded for the start address id.
        bundle.putString("startAddressId", transferDetail.getStartAddressId());
        bundle.putParcelableArrayList("searchList", assetsAddList);
        bundle.putParcelableArrayList("middleLocalAssetList", middleLocalAssets);
        intent.putExtras(bundle);
        searchLauncher.launch(intent);
    }

    private void openAddVehicle(View v) {
        Intent intent = new Intent(this, AddTransportVehiclesActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("assetsDetail", transferDetail);
        intent.putExtras(bundle);
        vehicleLauncher.launch(intent);

    }

    /**
     * Searches within the current assets (selectType 1); a RESULT_OK result replaces assetList
     * entirely with the list the search screen returns.
     */
    private void openSearchForTransfer(View v) {
        Intent intent = new Intent(this, TransfersAssetSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", 1);
        bundle.putInt("pageFlag", 1);
        bundle.putParcelableArrayList("searchList", assetList);
        intent.putExtras(bundle);
        searchLauncher.launch(intent);

    }

    private void openSelectedAssets(View v) {

        // Nothing to show when no asset is ticked, so a toast is shown and the screen is not
        // opened.
        if (checkedAssets == null || checkedAssets.size() < 1) {
            ToastUtils.getInstance().showToast(this, "当前没有已选资产", false);
            return;
        }

        Intent intent = new Intent(this,SelectedAssetsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", 1);
        bundle.putInt("pageFlag", 1);
        bundle.putParcelableArrayList("searchList", checkedAssets);
        intent.putExtras(bundle);
        selectedLauncher.launch(intent);

    }

    private void openTransferWeb(View v) {
        // Builds the spreadsheet page URL from the session's udid, uid and token plus the unit id,
        // then adds type=1 without a ride, or rideId and type=4 with one.
        String url = UrlProvider.getInstance().getUrl(26)  + "?udid=" + UserSession.from(this).getUdid();
        url = url + "&uid=" + UserSession.from(this).getUid();
          url = url + "&token=" + UserSession.from(this).getToken();
          url = url + "&unitId=" + assetsId;
        if (TextUtils.isEmpty(rideId)){
            url = url + "&type=1";
        }else {
            url = url + "&rideId=" + rideId;
            url = url + "&type=4";
        }



        AssetExcelWebActivity.launch(this, assetsTitle, url);
    }

    private void onSelectDialogClick(View v) {
        showSelectDialog();
    }

    /**
     * Shows selectedCount from the last refreshSummary; the listener is called with true for the
     * confirm button, and only then does the flow continue.
     */
    private void showSelectDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts("取消选择", getString(R.string.confirm));
        dialog.setContent("提示");
        dialog.setSecondContent("已选择机械资产数量："+selectedCount);
        dialog.setConfirmListener(confirm -> {
            openUploadSignature(confirm);
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Replaces the order's asset list with the ticked assets before passing the order on, so the
     * signature screen receives only what was ticked.
     */
    private void openUploadSignature(boolean confirm) {
        if (confirm) {
            if (checkedAssets != null && transferDetail != null) {
                transferDetail.setAssetList(checkedAssets);
                UpLoadPicAndSignatureActivity.launch(this, rideId, transferDetail);
            }

        }

    }

    /**
     * Rebuilds checkedAssets and the footer from assetList. The total counts the loaded amount of
     * extra assets and the planned amount of the others; the selected count and weight use the
     * loaded amount of ticked assets. Example: A planned 5, ticked, loaded 3, weight 2.5, and
     * extra B ticked, loaded 2, no weight, give 3+2=5 of 5+2=7, shown as "全选 (5/7)", and a total
     * weight of 2.5×3=7.5 kg.
     */
    private void refreshSummary() {
        int count = 0;

        checkedAssets.clear();
        if (assetList != null) {
            for (int i = 0; i < assetList.size(); i++) {
                if (assetList.get(i).getCheckStatus()==1){
                    checkedAssets.add(assetList.get(i));
                }

                if (assetList.get(i).getIsExtraAsset()==2){
                    count = BitAddUtils.add(count,assetList.get(i).getLoadedTransferCount());
                }else {
                    count = BitAddUtils.add(count,assetList.get(i).getPredictTransferCount());
                }

            }


        }
        double totalWeight = 0;
        selectedCount = 0;

        for (int i = 0; i < checkedAssets.size(); i++) {
            // Assets with no weight add nothing to the total weight but still count toward
            // selectedCount.
            if (checkedAssets.get(i).getAssetWeight()!=null){
                totalWeight = DecimalCalculator.add(totalWeight, DecimalCalculator.multiply(checkedAssets.get(i).getAssetWeight().doubleValue(), (double) checkedAssets.get(i).getLoadedTransferCount()));
            }
            selectedCount = BitAddUtils.add(selectedCount,checkedAssets.get(i).getLoadedTransferCount());
        }

        binding.tvSelectNum.setText("全选 (" + selectedCount + "/" + count + ")");
        binding.tvAssetWeight.setText("当前资产总重：" + String.valueOf(totalWeight) + "kg");
        // Expects transferDetail to be set, because it reads the front licence number to decide
        // the confirm button.
        setConfirmEnabled(checkedAssets.size()>0&&!TextUtils.isEmpty(transferDetail.getFrontLicenseNumber()));
    }

    private void bindClickListeners() {
        binding.tvAddLoadingMachineAsset.setOnClickListener(v -> openAssetSearch(v));
        binding.tvAddTransfersMachineInfo.setOnClickListener(v -> openAddVehicle(v));
        binding.tvListTitleSearch.setOnClickListener(v -> openSearchForTransfer(v));
        binding.tvSelectedAsset.setOnClickListener(v -> openSelectedAssets(v));
        binding.tvTitleAssetInventory.setOnClickListener(v -> openTransferWeb(v));
        binding.tvUploadPic.setOnClickListener(v -> onSelectDialogClick(v));
        binding.transfersInfoIncludeLayout.tvDeliveryPersonPhoneDetail.setOnClickListener(v -> copySenderPhone(v));
        binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonPhoneDetail.setOnClickListener(v -> copyReceiverPhone(v));
        binding.machineTransfersDriverInfoIncludeLayout.tvDriverPhone.setOnClickListener(v -> copyDriverPhone(v));
        binding.imgJoinMiddleTransfer.setOnClickListener(v -> onMiddleTransferClick(v));
        // Hides the floating midway-transfer button while the page is dragged or scrolling and
        // shows it again once scrolling stops.
        binding.stickyNestedScroll.setScrollListener(new StickyScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }

            @Override
            public void onScrollStateChanged(StickyScrollView.ScrollState scrollState) {
                // 滚动时隐藏中转按钮，停止后再显示
                switch (scrollState) {
                    case DRAG:
                    case SCROLLING:
                        // The condition fails only when the view reports being at both top and
                        // bottom at once, so in that case the button stays visible.
                        if (!binding.stickyNestedScroll.isScrolledToTop()||!binding.stickyNestedScroll.isScrolledToBottom()){
                            binding.imgJoinMiddleTransfer.setVisibility(View.GONE);
                        }

                        break;
                    case IDLE:
                        binding.imgJoinMiddleTransfer.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
