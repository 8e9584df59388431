/*
 * Shows one in-progress middle transfer: a page loaded into a WebView for the base information, a
 * driver and vehicle block, and an editable asset list with a count and weight summary. Data
 * enters through the MiddleTransferIngView callbacks, chiefly showDetail. showDetail stores
 * transferDetail and the shared assets list, which the adapter, the search screen, the status
 * dialog and the sign screen all read or replace. updateSummary must run after every change to
 * assets so the title line stays in step. The bottom buttons follow the user's permission flags,
 * and a printed PDF path is kept in filePath until a share option or onDestroy deletes it.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.binding.MiddleTransferIngBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.dialog.ShareTransfersOrderDialog;
import com.zalvara.tgj.common.dialog.TransferHistoryDialogFragment;
import com.zalvara.tgj.common.utils.BitAddUtils;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.PdfPrinter;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.common.utils.WebViewLoader;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.attachment.TransfersAttachmentActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.ing.adapter.TransferAssetAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.search.MiddleTransfersAssetSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.sign.SignTakeMiddleActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait.MiddleWaitTransferActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;
import java.util.List;

public class MiddleTransferIngActivity extends BaseMvpActivity<TransferDetailPresenter> implements MiddleTransferIngView {


    String title ="";
    String midwayId;
    String transferUnitNo; //运单号码
    private String assetsUnitId;
    /**
     * Last bean passed to showDetail. It is null until then, and it is what the attachment, sign
     * and sign-preview actions hand on.
     */
    MiddleTransferDetailBean transferDetail;
    private UserInfo userInfo;

    /**
     * Base address of the page: the WebView loads it with print=2 and the share link uses print=1,
     * both with transferUnitNo and midwayId appended.
     */
    String printBaseUrl = UrlProvider.getInstance().getUrl(20);


    private TransferAssetAdapter assetAdapter;
    /**
     * Working asset list. It is replaced wholesale by showDetail, the search result or the
     * adapter's change listener, while the status dialog edits its rows in place.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> assets;
    /**
     * Recomputed from zero on every updateSummary call.
     */
    private int assetCount = 0;


    MiddleTransferIngBinding binding;

    /**
     * Registered as a field initializer, so it exists before the activity starts. An OK result
     * with data replaces assets by the "searchList" extra, the same key openAssetSearch sends,
     * then pushes the list to the adapter and refreshes the summary. Any other result leaves the
     * list unchanged.
     */
    ActivityResultLauncher<Intent> assetSearchLauncher=registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent intent = result.getData();
            if (result.getResultCode() == RESULT_OK && intent != null) {
                assets = intent.getParcelableArrayListExtra("searchList");
                if (assetAdapter != null) {
                    assetAdapter.setAssets(assets);
                }
                updateSummary();
            }
        }
    });

    /**
     * These extra keys must match those read in initViews. The ride id travels as "assetsRideId"
     * and becomes transferUnitNo.
     */
    public static void start(Context context,String title,String midwayId,String assetsRideId,String assetsUnitId) {
        Intent intent=new Intent(context,MiddleTransferIngActivity.class);
        intent.putExtra("assetsTitle",title);
        intent.putExtra("midwayId",midwayId);
        intent.putExtra("assetsRideId",assetsRideId);
        intent.putExtra("assetsUnitId",assetsUnitId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Reads the launch extras. initData relies on title already being set here for the
        // toolbar, and the ActivityNavigator registration is undone in onDestroy.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("assetsTitle");
            midwayId = getIntent().getStringExtra("midwayId");
            transferUnitNo=getIntent().getStringExtra("assetsRideId");
            assetsUnitId=getIntent().getStringExtra("assetsUnitId");
        }

        ActivityNavigator.getInstance().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The content view comes from this binding, so every binding access below and in later
        // callbacks depends on this having run.
        binding = MiddleTransferIngBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(title);
        userInfo= UserSession.getInstance(MiddleTransferIngActivity.this).getUserInfo();
        //加载基础信息h5
        WebViewLoader.load(binding.webSave,printBaseUrl+"?print=2&transferUnitNo="+transferUnitNo+"&midwayId="+midwayId);
        //按钮控制
        if (userInfo.getSignIn() == 0 && userInfo.getCancelTransportSingle() == 0 && userInfo.getUpdateTransportSingle() == 0) {
            binding.llBottomLayout.setVisibility(View.GONE);
            binding.bottomLine.setVisibility(View.GONE);
        } else {

            binding.llBottomLayout.setVisibility(View.VISIBLE);
            binding.bottomLine.setVisibility(View.VISIBLE);

            if (userInfo.getSignIn() == 1) {
                binding.btnSignAfter.setVisibility(View.VISIBLE);
            } else {
                binding.btnSignAfter.setVisibility(View.GONE);
            }

            if (userInfo.getUpdateTransportSingle() == 1) {
                binding.btnModifyTransfer.setVisibility(View.VISIBLE);
            } else {
                binding.btnModifyTransfer.setVisibility(View.GONE);
            }

            if (userInfo.getCancelTransportSingle() == 1) {
                binding.btnCancelModifyTransfer.setVisibility(View.VISIBLE);
            } else {
                binding.btnCancelModifyTransfer.setVisibility(View.GONE);
            }
        }


        // The adapter must exist before showDetail or a search result arrives, since both push to
        // it only when it is non-null.
        initRecycler();
        bindListeners();

    }

    @Override
    protected boolean shouldReload() {
        presenter.loadDetail(midwayId);
        return false;
    }

    /**
     * Path of the last PDF from printTransferDocument. It is deleted by share option 5 and again
     * in onDestroy.
     */
    String filePath;

    /**
     * Prints the WebView's page to a PDF behind a loading indicator, then offers it in a share
     * dialog that carries the print=1 link, the title and the file path. hideLoading runs on both
     * success and failure.
     */
    public void printTransferDocument(Context context) {
        showLoading();

        // Captured once so the nested callbacks use the title as it was when printing began.
        String assetsTitle=title;
        PdfPrinter.getInstance().printPdf(binding.webSave, context, title, new PdfPrinter.PrintCallback() {
            @Override
            public void onSuccess(String path) {
                hideLoading();
                filePath=path;
                // 构建分享对话框
                ShareTransfersOrderDialog shareDialog = new ShareTransfersOrderDialog();
                Bundle bundle = new Bundle();
                bundle.putString("link",printBaseUrl+"?print=1&transferUnitNo="+transferUnitNo+"&midwayId="+midwayId);
                bundle.putString("title",assetsTitle);
                bundle.putString("text",assetsTitle);
                bundle.putString("filePath",path);
                shareDialog.setArguments(bundle);
                shareDialog.setListener(item -> handleShareAction(context, item));

                // Only the cancel callback is posted through runOnUiThread. A completed share
                // shows a toast and asks the presenter to refresh the track for midwayId.
                shareDialog.setCallback(new ShareTransfersOrderDialog.ShareListener() {

                    @Override
                    public void onCancel() {
                        MiddleTransferIngActivity.this.runOnUiThread(() ->
                                ToastUtils.getInstance().showToast(context, R.string.share_error, false));
                    }

                    @Override
                    public void onComplete(int channel) {
                        ToastUtils.getInstance().showToast(context, R.string.share_success, false);
                        //分享回调刷新
                        presenter.refreshTrack(midwayId);
                    }
                });
                shareDialog.show(getSupportFragmentManager(), null);

            }

            // Option 4 prints the page again through the permission-checking path and toasts the
            // saved location. Option 5 deletes the file from the first print, and other values do
            // nothing here.
            private void handleShareAction(Context context, int item) {
                if (item == 4) {
                    // 保存本地
                    showLoading();
                    PdfPrinter.getInstance().checkPermissionsThenPrint(binding.webSave, context, assetsTitle, new PdfPrinter.PrintCallback() {
                        @Override
                        public void onSuccess(String path) {
                            hideLoading();
                            ToastUtils.getInstance().showToast(context, "文件已保存到 ：" + path, false);
                        }

                        @Override
                        public void onFailure() {
                            hideLoading();
                        }
                    });
                } else if (item == 5 ){
                    //删除报告
                    FileUtils2.deleteFile(filePath);

                }
            }

            @Override
            public void onFailure() {
                hideLoading();
            }

        });
    }

    @Override
    public void showStatusOptions(List<AssetTypeOrStatusBean> list, int position) {

        showStatusDialog(list, position);
    }


    @Override
    public TransferDetailPresenter createPresenter() {
        return new TransferDetailPresenter();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.getInstance().showToast(this, message, false);
    }


    @Override
    protected void onDestroy() {
        // binding is dropped before the rest of teardown, so nothing may touch it afterwards. The
        // PDF from the last share is deleted as the screen goes away.
        binding = null;
        super.onDestroy();
        ActivityNavigator.getInstance().unregister(this);
        FileUtils2.deleteFile(filePath);
    }


    /**
     * Selection changes in the list flow back through onAssetsSelected, and a row click goes to
     * requestAssetPage.
     */
    private void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvCreateTransferAssetList.setLayoutManager(layoutManager);
        assetAdapter = new TransferAssetAdapter(this);
        assetAdapter.setListChangeListener(this::onAssetsSelected);
        assetAdapter.setItemClickListener(this::requestAssetPage);
        binding.rvCreateTransferAssetList.setAdapter(assetAdapter);
    }

    private void onAssetsSelected(List list) {
        // The adapter must pass an ArrayList here or the cast throws. The list then replaces
        // assets and the summary is recomputed.
        assets = (ArrayList<AssetTransfersDetailBean.RideAssets>) list;
        updateSummary();
    }

    private void requestAssetPage(int selectType) {
        // The fixed 2 and the row's selectType go to the presenter unchanged.
        presenter.loadAssets(2, selectType);
    }


    /**
     * Sends the current assets under "searchList" with selectType 1 and pageFlag 2;
     * assetSearchLauncher reads the same key back.
     */
    private void openAssetSearch(View view) {
        Intent intent = new Intent(MiddleTransferIngActivity.this, MiddleTransfersAssetSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("selectType", 1);
        bundle.putInt("pageFlag", 2);
        bundle.putParcelableArrayList("searchList", assets);
        intent.putExtras(bundle);
        assetSearchLauncher.launch(intent);
    }

    private void onCallPhoneClicked(View view) {
        // Dials through onPhoneClicked, which skips empty or placeholder phone text.
        onPhoneClicked(view);
    }

    /**
     * Counts units and weight in one pass. Each row adds count, or loadedTransferCount when count
     * is 0, and adds weight times that same number when weight is non-null. For example, row A
     * with weight 1.5, count 0 and loaded 4 plus row B with weight null and count 2 give
     * assetCount 6 and sum 6.0, shown as 机械资产 (6) / 总重:6.0kg. assets must be non-null on entry.
     */
    private void updateSummary() {
        assetCount = 0;
        double sum = 0;
        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).getAssetWeight() != null) {
                sum = com.zalvara.tgj.common.utils.DecimalCalculator.add(sum, com.zalvara.tgj.common.utils.DecimalCalculator.multiply(assets.get(i).getAssetWeight().doubleValue(), (double) (assets.get(i).getCount() == 0 ? assets.get(i).getLoadedTransferCount() : assets.get(i).getCount())));
            }
            if (assets.get(i).getCount() != 0) {
                assetCount = BitAddUtils.add(assetCount, assets.get(i).getCount());
            } else {
                assetCount = BitAddUtils.add(assetCount, assets.get(i).getLoadedTransferCount());
            }
        }
        binding.tvListTitleMachineAssets.setText("机械资产 (" + assetCount + ") / " + "总重:" + sum + "kg");
    }

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        binding.btnModifyTransfer.setOnClickListener(v -> onModifyClicked(v));
        binding.machineTransfersDriverInfo.tvDriverPhone.setOnClickListener(this::onPhoneClicked);
        binding.btnSignAfter.setOnClickListener(this::onSignClicked);
        binding.btnCancelModifyTransfer.setOnClickListener(v -> onCancelClicked(v));
        binding.imgBack.setOnClickListener(v -> onBackClicked(v));
        binding.imgShare.setOnClickListener(v -> onShareClicked(v));
        binding.imgHistory.setOnClickListener(v -> onHistoryClicked(v));
        binding.loadingInfoModel.tvLoadingAssetAttachmentDetail.setOnClickListener(v -> onAttachmentClicked(v));
        // Taps on the sign preview go through PreviewClickListener, which filters repeated taps
        // before opening the preview with transferDetail.
        binding.loadingInfoModel.tvLoadingSignatureDetail.setOnClickListener(new PreviewClickListener(this));
        binding.tvListTitleSearch.setOnClickListener(this::openAssetSearch);
        binding.machineTransfersDriverInfo.tvDriverPhone.setOnClickListener(this::onCallPhoneClicked);
    }

    private void onHistoryClicked(View view) {
        presenter.loadHistory(midwayId);
    }

    private void onAttachmentClicked(View view) {
        // transferDetail is still null here if no detail has arrived yet.
        presenter.showAttachments(transferDetail);
    }

    private void onShareClicked(View view) {
        printTransferDocument(MiddleTransferIngActivity.this);
    }

    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Only a confirmed choice opens the waiting-transfer screen for the same midwayId and
     * assetsUnitId, and then this screen closes.
     */
    private void onModifyConfirmed(boolean confirmed) {
        if (confirmed) {
            MiddleWaitTransferActivity.start(MiddleTransferIngActivity.this, midwayId, assetsUnitId);
            finish();
        }
    }

    private void onCancelClicked(View view) {
        showCancelDialog();
    }

    private void onSignClicked(View view) {
       // Copies the working asset list, status edits included, into transferDetail before handing
       // it on. If no detail has loaded yet, the sign screen receives null.
       if(transferDetail!=null){
           if(assets!=null){
               transferDetail.setAssetList(assets);
           }

       }
        SignTakeMiddleActivity.start(MiddleTransferIngActivity.this,midwayId,transferDetail);
    }

    private void onPhoneClicked(View view) {
        // Skips dialling when the phone text is null, empty or the "--" placeholder.
        CharSequence phone = binding.machineTransfersDriverInfo.tvDriverPhone.getText();
        if (!TextUtils.isEmpty(phone) && !"--".contentEquals(phone)) {
            CallUtils.getInstance().callPhoneFromActivity(MiddleTransferIngActivity.this, binding.machineTransfersDriverInfo.tvDriverPhone.getText() + "");
        }
    }

    private void onModifyClicked(View view) {
        showModifyDialog();
    }

    /**
     * Only a confirmed cancel reaches the presenter, with midwayId.
     */
    private void onCancelConfirmed(boolean confirmed) {
        if (confirmed) {
            presenter.loadTrack(midwayId);
        }
    }

    /**
     * position is the index of the asset row that the chosen status will be written to.
     */
    private void showStatusDialog(List<AssetTypeOrStatusBean> list, int position) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final SelectAssetTypeDialog dialog = new SelectAssetTypeDialog();
        dialog.setTypes(list);
        dialog.setSelectListener(status -> showStatusDialogSelection(position, dialog, status));
        dialog.show(fragmentManager, null);
    }

    /**
     * Writes the chosen status id, colour and name into the row at position, which must be a valid
     * index of assets, then redraws the list. dismissAllowingStateLoss avoids an exception if the
     * state was already saved.
     */
    private void showStatusDialogSelection(int position, SelectAssetTypeDialog dialog, AssetTypeOrStatusBean status) {
        assets.get(position).setTransferAfterStatusId(status.getId());
        assets.get(position).setTransferAfterStatusColor(status.getColor());
        assets.get(position).setTransferAfterStatus(status.getName());
        assetAdapter.setAssets(assets);
        dialog.dismissAllowingStateLoss();

    }


    @Override
    public void onCancelFailed(String message) {
        // Falls back to 取消失败 when message is null or empty.
        ToastUtils.getInstance().showToast(MiddleTransferIngActivity.this, (TextUtils.isEmpty(message) ? "取消失败" : message), false);
    }

    @Override
    public void showError(String message) {
        ToastUtils.getInstance().showToast(MiddleTransferIngActivity.this, message, false);
    }

    @Override
    public void onCancelSuccess(String message) {
        // Uses the same fallback with 取消成功. The three static GlobalState codes are set to 2 before
        // the screen closes, and they outlive it.
        ToastUtils.getInstance().showToast(MiddleTransferIngActivity.this, (TextUtils.isEmpty(message) ? "取消成功" : message), false);
        MachineVideoConfig.StatusCodes.codeOne = 2;
        MachineVideoConfig.StatusCodes.codeTwo = 2;
        MachineVideoConfig.StatusCodes.codeThree = 2;
        finish();
    }

    private void showHistoryDialog(ArrayList<TransferOperatorHistoryBean> share) {
        TransferHistoryDialogFragment historyDialog = new TransferHistoryDialogFragment();
        historyDialog.setHistory(share);
        // Confirmation from the history dialog needs no action.
        historyDialog.setConfirmListener(confirmed -> {
        });
        historyDialog.show(getSupportFragmentManager(), null);
    }

    private void showModifyDialog() {
        ConfirmDialog2 dialog2 = new ConfirmDialog2();
        dialog2.setButtonTexts("返回", "开始修改");
        dialog2.setContent("修改运输单");
        dialog2.setSecondContent("请核实现场操作后进行修改");
        // Modification proceeds only through onModifyConfirmed.
        dialog2.setConfirmListener(confirmed -> onModifyConfirmed(confirmed));
        dialog2.show(getSupportFragmentManager(), null);
    }

    private void showCancelDialog() {
        ConfirmDialog2 dialog2 = new ConfirmDialog2();
        dialog2.setButtonTexts("返回", "确定取消");
        // The positive button is coloured R.color.FFF3B30, and cancelling proceeds only through
        // onCancelConfirmed.
        dialog2.setPositiveColor(R.color.FFF3B30);
        dialog2.setContent("取消运输单");
        dialog2.setSecondContent("取消后不可恢复，请核实后操作");
        dialog2.setConfirmListener(confirmed -> onCancelConfirmed(confirmed));
        dialog2.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onHistoryLoaded(ArrayList<TransferOperatorHistoryBean> share) {
        showHistoryDialog(share);
    }

    // 进入预览
    @Override
    public void showPictures(ArrayList<PictureBean> pictures ) {
            TransfersAttachmentActivity.launch(this, pictures);
    }

    @Override
    public void showDetail(MiddleTransferDetailBean bean) {
        // Stores the bean for the sign, preview and attachment actions. The trip line shows "--"
        // when midwayNo is 0; otherwise transferUnitNo T100 and midwayNo 3 give 趟号: T100 - 3.
        transferDetail=bean;
        binding.tvAddressName.setText(bean.getStartAddress() + " - " + bean.getEndAddress());
        binding.tvStartAddressDetail.setText(bean.getStartFullAddress());
        binding.tvEndAddressDetail.setText(bean.getEndFullAddress());
        //装车备注
        binding.loadingInfoModel.tvRemarkDetail.setText(TextUtils.isEmpty(bean.getSendRemark()) ? "暂无" : bean.getSendRemark());
        //车辆信息
        if (!TextUtils.isEmpty(bean.getCarContact())) {
            // Reached only when carContact is non-empty, so otherwise the driver block keeps its
            // layout visibility. Empty fields show "--", and the phone is split into chunks by
            // SpacedTextWatcher.
            binding.machineTransfersDriverInfo.getRoot().setVisibility(View.VISIBLE);
            binding.machineTransfersDriverInfo.tvRideNo.setVisibility(View.VISIBLE);
            binding.machineTransfersDriverInfo.tvRideNo.setText(bean.getMidwayNo() == 0 ? "--" : "趟号: " + (transferUnitNo) + " - " + bean.getMidwayNo());
            binding.machineTransfersDriverInfo.tvCarHead.setText(TextUtils.isEmpty(bean.getFrontLicenseNumber()) ? "--" : bean.getFrontLicenseNumber());
            binding.machineTransfersDriverInfo.tvCarTail.setText(TextUtils.isEmpty(bean.getBackLicenseNumber()) ? "--" : bean.getBackLicenseNumber());
            binding.machineTransfersDriverInfo.tvDriverName.setText(TextUtils.isEmpty(bean.getCarContact()) ? "--" : bean.getCarContact());
            binding.machineTransfersDriverInfo.tvDriverPhone.setText(!TextUtils.isEmpty(bean.getCarPhone()) ? SpacedTextWatcher.formatText(bean.getCarPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR) : "--");
        }


        //资产列表
        assets = (ArrayList<AssetTransfersDetailBean.RideAssets>) bean.getAssetList();
        // Each detail replaces assets wholesale, so edits made through search or the status dialog
        // are lost when the detail reloads.
        if(assetAdapter != null){
        assetAdapter.setAssets(bean.getAssetList());
        }
        updateSummary();

    }
}
