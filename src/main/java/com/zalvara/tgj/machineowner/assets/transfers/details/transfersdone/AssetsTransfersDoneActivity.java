/*
 * Shows a finished asset-transfer ride: the title, unit id and ride id arrive as intent extras,
 * and the presenter fetches the ride detail, which showDetail stores in transferDetail and draws
 * into the bound views. A web view is loaded with a printable page of the same ride, and shareFile
 * prints that view to a PDF whose path is kept in filePath until it is deleted. The action buttons
 * pass transferDetail to the presenter or to other screens. They depend on showDetail having run
 * first, since the field stays null until then. Presenter results come back through the
 * TransferDoneView callbacks near the end of the class.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersdone;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityAssetsTransfersDownBinding;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ShareTransfersOrderDialog;
import com.zalvara.tgj.common.dialog.TransferHistoryDialogFragment;
import com.zalvara.tgj.common.utils.BitAddUtils;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.common.utils.ActivityStack;
import com.zalvara.tgj.common.utils.DecimalCalculator;
import com.zalvara.tgj.common.utils.PdfPrinter;
import com.zalvara.tgj.common.utils.SpacedTextWatcher;
import com.zalvara.tgj.common.utils.WebViewLoader;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.attachment.TransfersAttachmentActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.signpreview.TransfersSignPreviewActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.adapter.TransfersWaitAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.MiddleTransferListActivity;
import com.zalvara.tgj.machineowner.assets.transfers.search.asset.TransfersAssetSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;
import com.zalvara.tgj.machineowner.assets.transfers.view.StickyScrollView;

import java.util.ArrayList;

public class AssetsTransfersDoneActivity extends BaseMvpActivity<TransferDonePresenter> implements TransferDoneView {
    /**
     * Assigned in initData, so no view can be touched before that method has run.
     */
    ActivityAssetsTransfersDownBinding binding;
    /**
     * Replaced by the intent extra in initViews; getStringExtra returns null when the extra is
     * absent, so the field can end up null rather than empty.
     */
    private String assetsTitle = "";
    private String unitId = "";

    String rideId = "";
    private TransfersWaitAdapter adapter;
    AssetTransfersDetailBean transferDetail;
    /**
     * Base of the ride page, used twice: with print=2 for the hidden web view that becomes the
     * PDF, and with print=1 for the link handed to the share dialog.
     */
    String shareBaseUrl = UrlProvider.getInstance().getUrl(20);
    /**
     * Same list object as the latest detail's asset list, null until showDetail runs; it is summed
     * by refreshAssetTotals and sent to the search screen.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> assetList;
    /**
     * Path of the most recent PDF built by shareFile; it is removed in onDestroy or when the share
     * dialog reports code 5.
     */
    private String filePath;
    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the activity is started; openAssetSearch launches through it.
     */
    ActivityResultLauncher<Intent> searchResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    int resultCode = result.getResultCode();
                }
            });

    /**
     * The extra keys written here must match the ones initViews reads back.
     */
    public static void start(Context context, String assetsTitle, String unitId, String rideId) {
        Intent intent = new Intent(context, AssetsTransfersDoneActivity.class);
        intent.putExtra("assetsTitle", assetsTitle);
        intent.putExtra("assetsUnitId", unitId);
        intent.putExtra("assetsRideId", rideId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            assetsTitle = getIntent().getStringExtra("assetsTitle");
            unitId = getIntent().getStringExtra("assetsUnitId");
            rideId = getIntent().getStringExtra("assetsRideId");
        }
        ActivityStack.getInstance().addActivity(this);

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        binding = ActivityAssetsTransfersDownBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(assetsTitle);

        setupAssetList();
        bindClickListeners();
        WebViewLoader.load(binding.webSave, shareBaseUrl + "?type=3&print=2&rideId=" + rideId + "&unitId=" + unitId + "&uid=" + UserSession.getInstance(this).getUid());
    }


    /**
     * Requests the ride detail every time the base class calls this; the answer arrives
     * asynchronously in showDetail, and the method itself always returns false.
     */
    @Override
    protected boolean shouldReload() {
        presenter.loadTransferDetail(unitId, rideId);
        return false;
    }

    /**
     * Nested scrolling is turned off so the list moves with the outer StickyScrollView instead of
     * scrolling on its own. The adapter starts empty and is filled by showDetail.
     */
    private void setupAssetList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvCreateTransferAssetList.setNestedScrollingEnabled(false);
        binding.rvCreateTransferAssetList.setLayoutManager(layoutManager);
        adapter = new TransfersWaitAdapter(this);
        binding.rvCreateTransferAssetList.setAdapter(adapter);

    }


    /**
     * Most handlers pass transferDetail, which stays null until the first showDetail call.
     */
    private void bindClickListeners() {
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareFile(AssetsTransfersDoneActivity.this);
            }
        });
        binding.imgHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //操作履史接口
                presenter.loadOperatorHistory(rideId);
            }
        });

        // The presenter answers through showSendAttachments or showAttachmentError.
        binding.incLoadingInfoModel.tvLoadingAssetAttachmentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadSendAttachments(transferDetail);
            }
        });
        // Opens the sign preview with true here, while the receive section opens it with false.
        binding.incLoadingInfoModel.tvLoadingSignatureDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransfersSignPreviewActivity.start(AssetsTransfersDoneActivity.this, true, transferDetail);
            }
        });
        // The presenter answers through showReceiveAttachments or showAttachmentError.
        binding.incDownInfoModel.tvLoadingAssetAttachmentDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadReceiveAttachments(transferDetail);
            }
        });
        binding.incDownInfoModel.tvLoadingSignatureDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransfersSignPreviewActivity.start(AssetsTransfersDoneActivity.this, false, transferDetail);
            }
        });
        binding.tvListTitleSearch.setOnClickListener(view -> openAssetSearch(view));
        binding.transfersInfoIncludeLayout.tvDeliveryPersonPhoneDetail.setOnClickListener(view -> copySenderPhone(view));
        binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonPhoneDetail.setOnClickListener(view -> copyReceiverPhone(view));
        binding.machineTransfersDriverInfo.tvDriverPhone.setOnClickListener(view -> copyCarPhone(view));
        binding.imgJoinMiddleTransfer.setOnClickListener(view -> openMiddleTransfers(view));
        // Hides the middle-transfer button while the page moves and restores it on IDLE. While
        // scrolling or dragging, it is left as it is only when the sticky header is active and the
        // content sits at the top.
        binding.stickyNestedScroll.setScrollListener(new StickyScrollView.ScrollListener() {
            @Override
            public void onScrollStateChanged(StickyScrollView.ScrollState state) {
                switch (state) {
                    case IDLE:

                        // Uses the same rule as showDetail: the button is visible only when
                        // hasMidwayRide equals 1.
                        if (transferDetail != null && transferDetail.getHasMidwayRide() == 1) {
                            binding.imgJoinMiddleTransfer.setVisibility(View.VISIBLE);
                        } else {
                            binding.imgJoinMiddleTransfer.setVisibility(View.GONE);
                        }
                        break;
                    case SCROLLING:
                    case DRAG:
                        // keep the button visible while the sticky header is active at the top
                        if (binding.stickyNestedScroll.isStickyActive() && binding.stickyNestedScroll.isScrolledToTop()) {

                        } else {
                            binding.imgJoinMiddleTransfer.setVisibility(View.GONE);
                        }
                        break;
                }
            }

            @Override
            public void onScrollChanged(int scrollX, int scrollY, int oldX, int oldY) {

            }
        });
    }

    /**
     * The search screen gets the current asset list together with selectType 1 and pageFlag 3;
     * before the detail loads, that list is null.
     */
    private void openAssetSearch(View view) {
        Intent intent = new Intent(AssetsTransfersDoneActivity.this, TransfersAssetSearchActivity.class);
        Bundle bundle = new Bundle();

        bundle.putInt("selectType", 1);
        bundle.putInt("pageFlag", 3);
        bundle.putParcelableArrayList("searchList", assetList);
        intent.putExtras(bundle);
        searchResultLauncher.launch(intent);
    }

    /**
     * Hands the number as displayed, including the separators that SpacedTextWatcher.formatText
     * added in showDetail, to CallUtils; concatenating with "" turns the CharSequence into a
     * String.
     */
    private void copySenderPhone(View view) {
        CallUtils.getInstance().callPhoneFromActivity(this, binding.transfersInfoIncludeLayout.tvDeliveryPersonPhoneDetail.getText() + "");
    }

    private void copyReceiverPhone(View view) {
        CallUtils.getInstance().callPhoneFromActivity(this, binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonPhoneDetail.getText() + "");
    }

    private void copyCarPhone(View view) {
        // The "--" shown when the ride has no driver phone is not dialled.
        if (!"--".contentEquals(binding.machineTransfersDriverInfo.tvDriverPhone.getText())) {
            CallUtils.getInstance().callPhoneFromActivity(this, binding.machineTransfersDriverInfo.tvDriverPhone.getText() + "");
        }
    }

    /**
     * Passes rideId, the value 3 and the current detail, which is null if the detail has not
     * loaded yet.
     */
    private void openMiddleTransfers(View view) {
        MiddleTransferListActivity.launch(AssetsTransfersDoneActivity.this, rideId, 3, transferDetail);
    }

    @Override
    public TransferDonePresenter createPresenter() {
        return new TransferDonePresenter();
    }


    /**
     * Keeps the detail for the click handlers and then fills each section. Empty remarks show
     * "暂无", and the driver block is filled only when a car contact is present; otherwise those
     * views keep whatever the layout or an earlier call left in them. The method finishes by
     * refreshing the asset list, the middle-transfer button and the header totals.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public void showDetail(AssetTransfersDetailBean retData) {
        transferDetail = retData;
        binding.transfersInfoIncludeLayout.tvProjectName.setText(retData.getTransferTitle());
        binding.transfersInfoIncludeLayout.tvAssetsNum.setText("调拨单编号：" + retData.getTransferNo());
        binding.transfersInfoIncludeLayout.tvStartAddressDetail.setText(retData.getStartAddress() + "(" + retData.getStartFullAddress() + ")");
        binding.transfersInfoIncludeLayout.tvEndAddressDetail.setText(retData.getEndAddress() + "(" + retData.getEndFullAddress() + ")");
        binding.transfersInfoIncludeLayout.tvMachineAssetsNumberDetail.setText(retData.getPredictTransferCount() + "");
        binding.transfersInfoIncludeLayout.tvTransfersTimeDetail.setText(retData.getPlanDate());
        binding.transfersInfoIncludeLayout.tvDeliveryPersonDetail.setText(retData.getSender());
        // Phone numbers are split into groups by SpacedTextWatcher.chunkSizes, joined with its
        // SEPARATOR, before they are displayed.
        binding.transfersInfoIncludeLayout.tvDeliveryPersonPhoneDetail.setText(SpacedTextWatcher.formatText(retData.getSenderPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonDetail.setText(retData.getReceiver());
        binding.transfersInfoIncludeLayout.tvReceiverGoodsPersonPhoneDetail.setText(SpacedTextWatcher.formatText(retData.getReceiverPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        binding.transfersInfoIncludeLayout.tvWorkingConditionInformationDetail.setText(retData.getWorkingCondition());
        // TextUtils.isEmpty treats null and "" alike, so either one swaps the remark view for the
        // placeholder view.
        if (TextUtils.isEmpty(retData.getTransferRemark())) {
            binding.transfersInfoIncludeLayout.tvRemarkDetailInfo.setVisibility(View.GONE);
            binding.transfersInfoIncludeLayout.tvRemarkNone.setVisibility(View.VISIBLE);
            binding.transfersInfoIncludeLayout.tvRemarkNone.setText("暂无");
        } else {
            binding.transfersInfoIncludeLayout.tvRemarkDetailInfo.setVisibility(View.VISIBLE);
            binding.transfersInfoIncludeLayout.tvRemarkNone.setVisibility(View.GONE);
            binding.transfersInfoIncludeLayout.tvRemarkDetailInfo.setText(retData.getTransferRemark());
        }
        binding.incLoadingInfoModel.tvRemarkDetail.setText(TextUtils.isEmpty(retData.getSendRemark()) ? "暂无" : retData.getSendRemark());
        binding.incDownInfoModel.tvLoadingMachineInfo.setText("收货信息");
        binding.incDownInfoModel.tvRemarkDetail.setText(!TextUtils.isEmpty(retData.getReceiveRemark()) ? retData.getReceiveRemark() : "暂无");

        binding.transfersInfoIncludeLayout.tvTitleTip.setVisibility(View.GONE);
        // The driver section depends only on carContact; a ride with a plate number but no contact
        // leaves the section untouched.
        if (!TextUtils.isEmpty(retData.getCarContact())) {
            binding.machineTransfersDriverInfo.getRoot().setVisibility(View.VISIBLE);
            binding.machineTransfersDriverInfo.tvRideNo.setVisibility(View.VISIBLE);
            // The "趟号: " prefix is added only when a ride number exists; otherwise the view shows
            // "--".
            binding.machineTransfersDriverInfo.tvRideNo.setText(TextUtils.isEmpty(retData.getRideNo()) ? "--" : "趟号: " + retData.getRideNo());
            binding.machineTransfersDriverInfo.tvCarHead.setText(TextUtils.isEmpty(retData.getFrontLicenseNumber()) ? "--" : retData.getFrontLicenseNumber());
            binding.machineTransfersDriverInfo.tvCarTail.setText(TextUtils.isEmpty(retData.getBackLicenseNumber()) ? "--" : retData.getBackLicenseNumber());
            binding.machineTransfersDriverInfo.tvDriverName.setText(TextUtils.isEmpty(retData.getCarContact()) ? "--" : retData.getCarContact());
            binding.machineTransfersDriverInfo.tvDriverPhone.setText(TextUtils.isEmpty(retData.getCarPhone()) ? "--" : SpacedTextWatcher.formatText(retData.getCarPhone(), SpacedTextWatcher.chunkSizes, SpacedTextWatcher.SEPARATOR));
        }
        //趟内资产数据刷新
        assetList = (ArrayList<AssetTransfersDetailBean.RideAssets>) retData.getAssetList();
        if (adapter != null) {
            adapter.setAssets(retData.getAssetList());
        }
        if (transferDetail.getHasMidwayRide() == 1) {
            binding.imgJoinMiddleTransfer.setVisibility(View.VISIBLE);
        } else {
            binding.imgJoinMiddleTransfer.setVisibility(View.GONE);
        }
        refreshAssetTotals();


    }

    /**
     * Sums weight × loaded count over all assets, skipping the weight term for assets without a
     * weight, while their counts are still added. For example, one asset weighing 1200.5 with 2
     * loaded plus one with a null weight and 3 loaded gives count 5 and weight 2401.0. A null list
     * leaves both totals at zero.
     */
    private void refreshAssetTotals() {
        double totalWeight = 0;
        int totalCount = 0;
        if (assetList != null) {
            for (int i = 0; i < assetList.size(); i++) {

                if (assetList.get(i).getAssetWeight() != null) {
                    totalWeight = DecimalCalculator.add(totalWeight, DecimalCalculator.multiply(assetList.get(i).getAssetWeight().doubleValue(), (double) assetList.get(i).getLoadedTransferCount()));
                }
                totalCount = BitAddUtils.add(totalCount, assetList.get(i).getLoadedTransferCount());
            }
        }


        // The double is appended in Java's default form, so whole numbers appear as "2401.0kg".
        binding.tvListTitleMachineAssets.setText("机械资产 (" + totalCount + ") / 总重:" + totalWeight + "kg");
    }

    /**
     * Send-side pictures from the presenter open in the attachment viewer.
     */
    @Override
    public void showSendAttachments(ArrayList<PictureBean> pictures) {
        TransfersAttachmentActivity.launch(this, pictures);
    }

    @Override
    public void showAttachmentError(String errorMessage) {
        ToastUtils.getInstance().showToast(this, errorMessage, false);
    }

    /**
     * Receive-side pictures use the same viewer as the send side.
     */
    @Override
    public void showReceiveAttachments(ArrayList<PictureBean> pictures) {
        TransfersAttachmentActivity.launch(this, pictures);
    }

    /**
     * Removes the PDF built for sharing; if nothing was ever shared, filePath is still null here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        FileUtils2.deleteFile(filePath);
    }

    /**
     * Prints the hidden web view to a PDF under a loading indicator. On success, it stores the
     * path and opens the share dialog with the link, title, text and file path. Every outcome
     * hides the loading indicator again.
     */
    public void shareFile(final Context context) {


        showLoading();

        PdfPrinter.getInstance().printPdf(binding.webSave,
                context,
                assetsTitle,
                new PdfPrinter.PrintCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        hideLoading();
                        // The field is qualified with the class name because the callback
                        // parameter of the same name shadows it; onDestroy and the code-5 branch
                        // rely on this stored path.
                        AssetsTransfersDoneActivity.this.filePath = filePath;
                        ShareTransfersOrderDialog shareTransfersDialogFragment = new ShareTransfersOrderDialog();
                        Bundle bundle = new Bundle();
                        // Uses print=1, unlike the print=2 page loaded into the web view, with the
                        // same ride, unit and user ids.
                        bundle.putString("link", shareBaseUrl + "?type=3&print=1&rideId=" + rideId + "&unitId=" + unitId
                                + "&uid=" + UserSession.getInstance(AssetsTransfersDoneActivity.this).getUid());
                        bundle.putString("title", assetsTitle);
                        bundle.putString("text", assetsTitle);
                        bundle.putString("filePath", filePath);

                        shareTransfersDialogFragment.setArguments(bundle);
                        // The lambda parameter is an int code from the dialog rather than a View.
                        // Code 4 prints the web view again after a permission check and shows the
                        // saved path. Code 5 deletes the stored PDF.
                        shareTransfersDialogFragment.setListener(view -> {
                                    if (view == 4) {

                                        showLoading();
                                        PdfPrinter.getInstance().checkPermissionsThenPrint(binding.webSave,
                                                context,
                                                assetsTitle,
                                                new PdfPrinter.PrintCallback() {
                                                    @Override
                                                    public void onSuccess(String filePath) {
                                                        hideLoading();
                                                        ToastUtils.getInstance().showToast(context, "文件已保存到 ：" + filePath, false);
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        hideLoading();
                                                    }
                                                }
                                        );
                                    } else if (view == 5) {
                                        // Deletes the path stored in the field, which is this
                                        // print's file unless a later share has replaced it.
                                        FileUtils2.deleteFile(AssetsTransfersDoneActivity.this.filePath);
                                    }
                                }

                        );
                        shareTransfersDialogFragment.setCallback(new ShareTransfersOrderDialog.ShareListener() {
                            @Override
                            public void onCancel() {
                                // Posts the toast to the main thread, so it still appears if the
                                // dialog reports cancellation from another thread; onComplete
                                // shows its toast directly.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.getInstance().showToast(context, R.string.share_error, false);
                                    }
                                });

                            }

                            @Override
                            public void onComplete(int status) {
                                // After a successful share, the presenter is asked to refresh the
                                // ride status.
                                ToastUtils.getInstance().showToast(context, R.string.share_success, false);
                                //刷新状态
                                presenter.refreshStatus(rideId);
                            }
                        });
                        shareTransfersDialogFragment.show(getSupportFragmentManager(), null);
                    }

                    @Override
                    public void onFailure() {
                        hideLoading();
                    }
                });
    }

    /**
     * The operator-history request started by the history icon ends either here or in
     * showHistoryError.
     */
    @Override
    public void showOperatorHistory(ArrayList<TransferOperatorHistoryBean> history) {
        showOperatorHistoryDialog(history);
    }

    @Override
    public void showHistoryError(String errorMessage) {
        ToastUtils.getInstance().showToast(this, errorMessage, false);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.getInstance().showToast(this, msg, false);
    }

    /**
     * Hands the list to a new dialog fragment and shows it through the support fragment manager
     * with no tag.
     */
    private void showOperatorHistoryDialog(ArrayList<TransferOperatorHistoryBean> history) {
        TransferHistoryDialogFragment dialog = new TransferHistoryDialogFragment();
        dialog.setHistory(history);
        dialog.setConfirmListener(viewId -> {
        });
        dialog.show(getSupportFragmentManager(), null);
    }
}
