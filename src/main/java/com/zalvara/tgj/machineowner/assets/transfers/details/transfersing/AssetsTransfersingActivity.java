/*
 * Shows one in-transit transfer ride. It reads a title, unit id and ride id from the launching
 * intent, loads the ride detail through TransfersingPresenter, and fills the header, the driver
 * block and a list of assets whose loaded counts and weights are totalled into the list title. The
 * presenter answers through the TransferSinglingMvpView callbacks, which open dialogs, show toasts
 * or launch follow-on screens. The assets field is the working list shared by the adapter, the
 * asset search screen, the status dialog and the signing flow. Each of these replaces or edits
 * that list and then recomputes the totals. The web view webSave is loaded with the printable
 * page, which shareFile later renders to a PDF for sharing.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing;

import android.annotation.SuppressLint;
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
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityAssetsTransfersingBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.dialog.ShareTransfersOrderDialog;
import com.zalvara.tgj.common.dialog.TransferHistoryDialogFragment;
import com.zalvara.tgj.common.utils.BitAddUtils;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.DecimalCalculator;
import com.zalvara.tgj.common.utils.PdfPrinter;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.common.utils.WebViewLoader;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.attachment.TransfersAttachmentActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.AssetsTransfersDetailsActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.adapter.TransfersCountAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.MiddleTransferListActivity;
import com.zalvara.tgj.machineowner.assets.transfers.search.asset.TransfersAssetSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.down.SignTakeDeliveryActivity;
import com.zalvara.tgj.machineowner.assets.transfers.view.StickyScrollView;

import java.util.ArrayList;
import java.util.List;

public class AssetsTransfersingActivity extends BaseMvpActivity<TransfersingPresenter> implements TransfersingView {
    /**
     * Taken from the "assetsTitle" extra and used as the toolbar title, the PDF title passed to
     * PdfPrinter, and the share dialog's title and text.
     */
    private String title = "";
    private String unitId = "";
    /**
     * The separate click listener classes in this package read rideId and transferDetail directly,
     * so these fields must stay package-private.
     */
    String rideId = "";
    private TransfersCountAdapter assetAdapter;

    /**
     * Working copy of the ride's assets. It is set from the loaded detail, replaced by the
     * adapter's count callback and by the search result, and edited in place by the status dialog.
     * It is null until one of these runs, and refreshTotals and showSignDone both check for that.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> assets;


    /**
     * Last detail delivered to showTransferDetail, null before the first load. It is passed as is
     * to the midway list, attachment, sign preview and signing screens.
     */
    AssetTransfersDetailBean transferDetail;

    private boolean assetsChanged;
    ActivityAssetsTransfersingBinding binding;
    private UserInfo userInfo;

    @Override
    protected void initViews() {
        // Extras are read here, before initData builds the web view URL from rideId and unitId.
        // Without an intent the fields keep their empty-string defaults.
        if (getIntent() != null) {
            title = getIntent().getStringExtra("assetsTitle");
            unitId = getIntent().getStringExtra("assetsUnitId");
            rideId = getIntent().getStringExtra("assetsRideId");
        }
        // Registered with ActivityNavigator here and removed again in onDestroy.
        ActivityNavigator.getInstance().addActivity(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityAssetsTransfersingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbarWithTitle(title);
        // The embedded page gets print=2, while the link built in shareFile uses print=1. The same
        // rideId, unitId and uid go into both.
        WebViewLoader.load(binding.webSave, shareUrl + "?type=2" + "&print=2" + "&rideId=" + rideId + "&unitId=" + unitId + "&uid=" + UserSession.getInstance(this).getUid());

        userInfo = UserSession.getInstance(this).getUserInfo();
        // The bottom bar is hidden only when all three permission flags are 0. Otherwise each
        // button appears only for a flag equal to 1. For example, signIn=1 with the other two at 0
        // shows the bar with just the sign button, and a flag of 2 with the others at 0 shows the
        // bar with no buttons at all.
        if (userInfo.getSignIn() == 0
                && userInfo.getCancelTransportSingle() == 0
                && userInfo.getUpdateTransportSingle() == 0
        ) {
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
        initAssetList();
        bindClickListeners();
    }

    private void initAssetList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Nested scrolling is turned off so the list moves with the outer sticky scroll view
        // rather than scrolling on its own.
        binding.rvCreateTransferAssetList.setNestedScrollingEnabled(false);
        binding.rvCreateTransferAssetList.setLayoutManager(layoutManager);
        assetAdapter = new TransfersCountAdapter(this);
        // A count edit in any row hands back the adapter's whole list, which replaces assets and
        // recomputes the totals. A row click passes its index on to the presenter.
        assetAdapter.setCountChangeListener(list -> onAssetsPicked(list));
        assetAdapter.setItemClickListener(index -> onAssetItemClick(index));
        binding.rvCreateTransferAssetList.setAdapter(assetAdapter);
    }

    private void bindClickListeners() {
        binding.btnModifyTransfer.setOnClickListener(this::onModifyClick);
        binding.btnSignAfter.setOnClickListener(this::onSignClick);
        binding.btnCancelModifyTransfer.setOnClickListener(this::onCancelClick);
        // Back, share, history, attachment and sign-preview clicks go through the throttling listener
        // classes. The remaining views use plain method references with no throttle.
        binding.imgBack.setOnClickListener(new BackClickListener(this));
        binding.imgShare.setOnClickListener(new ShareClickListener(this));
        binding.imgHistory.setOnClickListener(new HistoryClickListener(this));
        binding.incLoadingInfoModel.tvLoadingAssetAttachmentDetail.setOnClickListener(new AttachmentDetailClickListener(this));
        binding.incLoadingInfoModel.tvLoadingSignatureDetail.setOnClickListener(new SignPreviewClickListener(this));
        binding.tvListTitleSearch.setOnClickListener(this::onAddAssetClick);
        binding.transfersInfo.tvDeliveryPersonPhoneDetail.setOnClickListener(this::onSenderPhoneClick);
        binding.transfersInfo.tvReceiverGoodsPersonPhoneDetail.setOnClickListener(this::onReceiverPhoneClick);
        binding.machineTransfersDriverInfo.tvDriverPhone.setOnClickListener(this::copyCarPhone);
        binding.imgJoinMiddleTransfer.setOnClickListener(this::openMidwayList);
        binding.stickyNestedScroll.setScrollListener(new StickyScrollView.ScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
                LogUtils.log("onScrollChange");
            }

            @Override
            public void onScrollStateChanged(StickyScrollView.ScrollState state) {
                LogUtils.log("onScrollState");
                switch (state) {
                    case DRAG:
                    case SCROLLING:
                        // While the user drags or the view scrolls, the midway button is hidden,
                        // unless the scroll view reports being at both top and bottom at once.
                        if (!(binding.stickyNestedScroll.isScrolledToTop() && binding.stickyNestedScroll.isScrolledToBottom())) {
                            binding.imgJoinMiddleTransfer.setVisibility(View.GONE);
                        }
                        break;
                    case IDLE:
                        // When scrolling stops, the button returns only if the detail's midway
                        // flag is 1. This uses the same rule as showTransferDetail.
                        if (transferDetail != null && transferDetail.getHasMidwayRide() == 1) {
                            binding.imgJoinMiddleTransfer.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgJoinMiddleTransfer.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }

    private void copyCarPhone(View view) {
        // The displayed, space-formatted text is handed to CallUtils, not the raw number from the
        // detail. The two contact-phone handlers below do the same. The "--" shown when the ride
        // has no driver phone is not dialled.
        String phone = binding.machineTransfersDriverInfo.tvDriverPhone.getText() + "";
        if (!"--".equals(phone)) {
            CallUtils.getInstance().callPhoneFromActivity(this, phone);
        }
    }

    private void openMidwayList(View view) {
        // Passes 2 and the detail last stored by showTransferDetail to the midway list screen.
        MiddleTransferListActivity.launch(this, rideId, 2, transferDetail);
    }

    private void onAssetsPicked(List list) {
        // The adapter's list is cast to ArrayList and becomes the working copy, so signing and the
        // search screen see the counts edited in the rows.
        assets = (ArrayList<AssetTransfersDetailBean.RideAssets>) list;
        refreshTotals();
    }

    private void onAssetItemClick(int index) {
        // The fixed 2 and the row index go to the presenter. showPagedList later receives an index
        // with the status list, and the chosen status is written to that row.
        presenter.loadPageList(2, index);
    }

    private void onCancelConfirmed(boolean confirmed) {
        if (confirmed) {
            // Only a confirmed cancel dialog reaches the presenter. Dismissing the dialog does
            // nothing.
            presenter.loadTrack(rideId);
        }
    }

    private void applyStatusChange(int index, SelectAssetTypeDialog dialog, AssetTypeOrStatusBean statusBean) {
        // Writes the chosen status id, color and name onto the row at index, then gives the whole
        // list back to the adapter so the row redraws. dismissAllowingStateLoss lets the dialog
        // close even after the activity state has been saved.
        assets.get(index).setTransferAfterStatusId(statusBean.getId());
        assets.get(index).setTransferAfterStatusColor(statusBean.getColor());
        assets.get(index).setTransferAfterStatus(statusBean.getName());
        assetAdapter.setAssets(assets);
        dialog.dismissAllowingStateLoss();
    }

    private void onModifyConfirmed(boolean confirmed) {
        if (confirmed && transferDetail != null) {
            //修改
            AssetsTransfersDetailsActivity.startWithRide(
                    AssetsTransfersingActivity.this,
                    title,
                    unitId,
                    transferDetail.getRideId()
            );
        }
    }

    private void onModifyClick(View view) {
        showModifyDialog();
    }

    private void onSignClick(View view) {
        // Does not open the signing screen itself; that happens in showSignDone, and
        // showSignPending shows a toast instead.
        presenter.loadSignStatus(rideId);
    }

    private void onCancelClick(View view) {
        showCancelDialog();
    }

    private void onAddAssetClick(View view) {
        // The current list goes out as "searchList" together with selectType 1 and pageFlag 2.
        // searchLauncher reads the "searchList" result back.
        Intent intent = new Intent(this, TransfersAssetSearchActivity.class);
        Bundle extras = new Bundle();
        extras.putInt("selectType", 1);
        extras.putInt("pageFlag", 2);
        extras.putParcelableArrayList("searchList", assets);
        intent.putExtras(extras);
        searchLauncher.launch(intent);
    }

    private void onSenderPhoneClick(View view) {
        String phone = binding.transfersInfo.tvDeliveryPersonPhoneDetail.getText() + "";
        CallUtils.getInstance().callPhoneFromActivity(this, phone);
    }

    private void onReceiverPhoneClick(View view) {
        String phone = binding.transfersInfo.tvReceiverGoodsPersonPhoneDetail.getText() + "";
        CallUtils.getInstance().callPhoneFromActivity(this, phone);
    }

    private void showHistoryDialog(ArrayList<TransferOperatorHistoryBean> history) {
        TransferHistoryDialogFragment dialog = new TransferHistoryDialogFragment();
        dialog.setHistory(history);
        // The confirm callback is empty, so closing the history dialog changes nothing on this
        // screen.
        dialog.setConfirmListener(confirm -> {
        });
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The three extra keys written here must match the ones read in initViews.
     */
    public static void start(Context context, String title, String unitId, String rideId) {
        Intent intent = new Intent(context, AssetsTransfersingActivity.class);
        intent.putExtra("assetsTitle", title);
        intent.putExtra("assetsUnitId", unitId);
        intent.putExtra("assetsRideId", rideId);
        context.startActivity(intent);
    }

    private void showModifyDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts("返回", "开始修改");
        dialog.setContent("修改运输单");
        dialog.setSecondContent("请核实现场操作后进行修改");
        dialog.setConfirmListener(this::onModifyConfirmed);
        dialog.show(getSupportFragmentManager(), null);
    }

    private void showStatusDialog(List<AssetTypeOrStatusBean> types, int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        final SelectAssetTypeDialog selectAssetTypeDialog = new SelectAssetTypeDialog();
        selectAssetTypeDialog.setTypes(types);
        // The row index is captured in the lambda, so the selected status lands on the row that
        // opened the dialog.
        selectAssetTypeDialog.setSelectListener(bean -> applyStatusChange(index, selectAssetTypeDialog, bean));
        selectAssetTypeDialog.show(fragmentManager, null);
    }

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    ActivityResultLauncher<Intent> searchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            Intent data = result.getData();
            // Only an OK result carrying data replaces the list. A cancelled search keeps the
            // current assets and totals.
            if (result.getResultCode() == RESULT_OK && data != null) {
                assets = data.getParcelableArrayListExtra("searchList");
                // Guarded because the adapter is created in initData. The assets and totals are
                // updated either way.
                if (assetAdapter != null) {
                    assetAdapter.setAssets(assets);
                }
                assetsChanged = true;
                refreshTotals();
            }
        }
    });

    private void showCancelDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts("返回", "确定取消");
        dialog.setPositiveColor(R.color.FFF3B30);
        dialog.setContent("取消运输单");
        dialog.setSecondContent("取消后不可恢复，请核实后操作");
        dialog.setConfirmListener(this::onCancelConfirmed);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showTransferDetail(AssetTransfersDetailBean data) {
        // Stored first so the scroll listener, the click listeners and showSignDone all use the
        // same detail the screen shows.
        transferDetail = data;
        binding.transfersInfo.tvProjectName.setText(data.getTransferTitle());
        binding.transfersInfo.tvAssetsNum.setText("调拨单编号：" + data.getTransferNo());
        binding.transfersInfo.tvStartAddressDetail.setText(data.getStartAddress() + "(" + data.getStartFullAddress() + ")");
        binding.transfersInfo.tvEndAddressDetail.setText(data.getEndAddress() + "(" + data.getEndFullAddress() + ")");
        binding.transfersInfo.tvMachineAssetsNumberDetail.setText(data.getPredictTransferCount() + "");
        binding.transfersInfo.tvTransfersTimeDetail.setText(data.getPlanDate());
        binding.transfersInfo.tvDeliveryPersonDetail.setText(data.getSender());
        binding.transfersInfo.tvDeliveryPersonPhoneDetail.setText(SpacedTextWatcher.formatText(data.getSenderPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        binding.transfersInfo.tvReceiverGoodsPersonDetail.setText(data.getReceiver());
        binding.transfersInfo.tvReceiverGoodsPersonPhoneDetail.setText(SpacedTextWatcher.formatText(data.getReceiverPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        binding.transfersInfo.tvWorkingConditionInformationDetail.setText(data.getWorkingCondition());
        // An empty remark hides the remark view and shows the placeholder view instead; a
        // non-empty remark does the reverse.
        if (TextUtils.isEmpty(data.getTransferRemark())) {
            binding.transfersInfo.tvRemarkDetailInfo.setVisibility(View.GONE);
            binding.transfersInfo.tvRemarkNone.setVisibility(View.VISIBLE);
            binding.transfersInfo.tvRemarkNone.setText("暂无");
        } else {
            binding.transfersInfo.tvRemarkDetailInfo.setVisibility(View.VISIBLE);
            binding.transfersInfo.tvRemarkNone.setVisibility(View.GONE);
            binding.transfersInfo.tvRemarkDetailInfo.setText(data.getTransferRemark());
        }

        binding.incLoadingInfoModel.tvRemarkDetail.setText(!TextUtils.isEmpty(data.getSendRemark()) ? data.getSendRemark() : "暂无");

        // The remark container is always hidden here, whatever the remark holds.
        binding.transfersInfo.tvTitleTip.setVisibility(View.GONE);

        // The driver block is filled and shown only when a car contact is present. Otherwise
        // nothing here touches it, so it keeps whatever visibility it already had. Inside the
        // block, each empty field shows "--".
        if (!TextUtils.isEmpty(data.getCarContact())) {
            binding.machineTransfersDriverInfo.getRoot().setVisibility(View.VISIBLE);
            binding.machineTransfersDriverInfo.tvRideNo.setVisibility(View.VISIBLE);
            binding.machineTransfersDriverInfo.tvRideNo.setText(TextUtils.isEmpty(data.getRideNo()) ? "--" : "趟号: " + data.getRideNo());
            binding.machineTransfersDriverInfo.tvCarHead.setText(TextUtils.isEmpty(data.getFrontLicenseNumber()) ? "--" : data.getFrontLicenseNumber());
            binding.machineTransfersDriverInfo.tvCarTail.setText(TextUtils.isEmpty(data.getBackLicenseNumber()) ? "--" : data.getBackLicenseNumber());
            binding.machineTransfersDriverInfo.tvDriverName.setText(TextUtils.isEmpty(data.getCarContact()) ? "--" : data.getCarContact());
            binding.machineTransfersDriverInfo.tvDriverPhone.setText(TextUtils.isEmpty(data.getCarPhone()) ? "--" : SpacedTextWatcher.formatText(data.getCarPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        }

        // The detail's list becomes the working copy and is also given to the adapter. A reload
        // therefore drops any picks or edits made since the previous load.
        assets = (ArrayList<AssetTransfersDetailBean.RideAssets>) data.getAssetList();
        if (assetAdapter != null) {
            assetAdapter.setAssets(data.getAssetList());
        }

        if (transferDetail.getHasMidwayRide() == 1) {
            binding.imgJoinMiddleTransfer.setVisibility(View.VISIBLE);
        } else {
            binding.imgJoinMiddleTransfer.setVisibility(View.GONE);
        }

        refreshTotals();
    }

    @Override
    public void showAttachments(ArrayList<PictureBean> picList) {
        // Opens the attachment screen with the picture list the presenter supplies.
        TransfersAttachmentActivity.launch(this, picList);
    }

    @Override
    public void showPagedList(List<AssetTypeOrStatusBean> data, int index) {
        showStatusDialog(data, index);
    }

    @Override
    public void showTrackMessage(String message) {
        ToastUtils.getInstance().showToast(AssetsTransfersingActivity.this, message, false);
        // Unlike the other message and error callbacks, this one closes the screen after its
        // toast.
        finish();
    }

    @Override
    public void showTrackError(String message) {
        ToastUtils.getInstance().showToast(AssetsTransfersingActivity.this, message, false);
    }

    @Override
    public void showOperatorHistory(ArrayList<TransferOperatorHistoryBean> historyList) {
        this.showHistoryDialog(historyList);

    }

    @Override
    public void showHistoryError(String message) {
        ToastUtils.getInstance().showToast(AssetsTransfersingActivity.this, message, false);
    }

    @Override
    public void showAttachmentError(String message) {
        ToastUtils.getInstance().showToast(AssetsTransfersingActivity.this, message, false);


    }

    @Override
    public void showSignPending() {
        ToastUtils.getInstance().showToast(AssetsTransfersingActivity.this, "请先完成随车中转运输单的签收", false);
    }

    @Override
    public void showSignDone() {
        // Copies the working list into the detail before passing it on, so the signing screen gets
        // the counts and statuses edited here. If either value is null, the detail is passed
        // unchanged.
        if (transferDetail != null && assets != null) {
            transferDetail.setAssetList(assets);
        }
        SignTakeDeliveryActivity.start(this, unitId, transferDetail);
    }

    @Override
    protected boolean shouldReload() {
        // Reloads the detail as a side effect and always returns false to the base class.
        presenter.loadTransferDetail(unitId, rideId);
        return false;
    }

    @Override
    public TransfersingPresenter createPresenter() {
        return new TransfersingPresenter();
    }

    /**
     * Sum of the loaded transfer counts, rebuilt from zero on every refreshTotals call.
     */
    private int totalCount = 0;

    private void refreshTotals() {
        totalCount = 0;
        double totalWeight = 0;

        // With no list yet, the loop is skipped and the title shows a count of 0 and a weight of
        // 0.0, since a zero double concatenates as "0.0".
        if (assets != null) {
            for (int i = 0; i < assets.size(); i++) {
                // An asset with a null weight still adds its loaded count to totalCount but adds
                // nothing to the weight. For example, such an asset with a count of 3 raises the
                // count by 3 and leaves the weight unchanged.
                if (assets.get(i).getAssetWeight() != null) {
                    // Each asset adds its weight times its loaded count, combined through
                    // DecimalCalculator rather than plain double arithmetic.
                    totalWeight = DecimalCalculator.add(totalWeight, DecimalCalculator.multiply(assets.get(i).getAssetWeight().doubleValue(), (double) assets.get(i).getLoadedTransferCount()));
                }
                totalCount = BitAddUtils.add(totalCount, assets.get(i).getLoadedTransferCount());
            }
        }
        binding.title.setText("机械资产 (" + totalCount + ") / 总重:" + totalWeight + "kg");
    }

    /**
     * Path of the last PDF printed for sharing. It is deleted on share action 5 and again in
     * onDestroy.
     */
    private String filePath;

    /**
     * Resolved when the activity object is constructed, so it is ready before initData builds the
     * web view URL.
     */
    String shareUrl = UrlProvider.getInstance().getUrl(20);

    /**
     * Shows the loading state and renders webSave to a PDF under the title. On success it opens
     * the share dialog with the PDF path and a print=1 link. Both success and failure hide the
     * loading state.
     */
    public void shareFile(final Context context) {
        showLoading();
        PdfPrinter.getInstance().printPdf(binding.webSave, context, title, new PdfPrinter.PrintCallback() {
            @Override
            public void onSuccess(String pdfPath) {
                hideLoading();
                // Stored so onDestroy and action 5 can delete this file later. A second share
                // replaces the stored path.
                filePath = pdfPath;

                // 4: save the PDF locally, 5: delete the temporary PDF
                ShareTransfersOrderDialog.ShareMenuListener listener = new ShareTransfersOrderDialog.ShareMenuListener() {
                    @Override
                    public void onAction(int type) {
                        if (type == 4) {
                            showLoading();
                            // Saving prints the page again through a permission check instead of
                            // reusing the shared PDF. The path it reports is shown in a toast.
                            PdfPrinter.getInstance().checkPermissionsThenPrint(binding.webSave, context, title, new PdfPrinter.PrintCallback() {
                                @Override
                                public void onSuccess(String savedPath) {
                                    hideLoading();
                                    ToastUtils.getInstance().showToast(context, "文件已保存到 ：" + savedPath, false);
                                }

                                @Override
                                public void onFailure() {
                                    hideLoading();
                                }
                            });
                        } else if (type == 5) {
                            FileUtils2.deleteFile(filePath);
                        }
                    }
                };
                ShareTransfersOrderDialog shareDialog = new ShareTransfersOrderDialog();
                Bundle args = new Bundle();
                args.putString("link", shareUrl + "?type=2" + "&print=1" + "&rideId=" + rideId + "&unitId=" + unitId + "&uid=" + UserSession.getInstance(AssetsTransfersingActivity.this).getUid());
                args.putString("title", title);
                args.putString("text", title);
                args.putString("filePath", pdfPath);
                shareDialog.setArguments(args);
                shareDialog.setListener(listener);
                shareDialog.setCallback(new ShareTransfersOrderDialog.ShareListener() {
                    @Override
                    public void onCancel() {
                        // The cancel toast is posted through runOnUiThread, while the completion
                        // toast below is shown directly on the callback's thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.getInstance().showToast(context, R.string.share_error, false);
                            }
                        });
                    }

                    @Override
                    public void onComplete(int platform) {
                        ToastUtils.getInstance().showToast(context, R.string.share_success, false);
                        // After a completed share, the presenter is told about this ride through
                        // dispatchSilently.
                        presenter.dispatchSilently(rideId);
                    }
                });
                shareDialog.show(getSupportFragmentManager(), null);
            }

            @Override
            public void onFailure() {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityNavigator.getInstance().removeActivity(this);
        // Deletes the last PDF printed for sharing, if any was stored.
        FileUtils2.deleteFile(filePath);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // codeTwo is a static flag shared with other code. The detail reloads only when the flag
        // is not 1. Setting it to 1 first makes later resumes skip the reload until something else
        // changes the flag.
        if (MachineVideoConfig.StatusCodes.codeTwo != 1) {
            MachineVideoConfig.StatusCodes.codeTwo = 1;
            presenter.loadTransferDetail(unitId, rideId);
        }
    }
}
