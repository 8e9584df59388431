/*
 * Shows the signature images recorded for a middle transfer, for either the sending or the
 * receiving side. A caller launches it with start, which packs the side flag and the detail bean
 * into the intent. initViews reads them back into fields, and initData builds the layout and fills
 * two image slots from those fields before wiring the tap handlers. Tapping a slot opens a preview
 * of the same signature URL the slot displays, chosen by the same side flag.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.signpreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.tgj.binding.TransfersSignPreviewBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ImageLoader;

public class MiddleTransfersSignPreviewActivity extends BaseMvpActivity<SignPreviewPresenter> {

    /**
     * Created in initData; showSignatures and bindListeners both read it, so they must run after
     * inflation.
     */
    TransfersSignPreviewBinding binding;

    /**
     * Defaults to true, so when the intent carries no extras the sending layout is used.
     */
    private boolean isSend = true;
    /**
     * Stays null when the intent carries no extras, and the sending branch of showSignatures then
     * skips the images.
     */
    private MiddleTransferDetailBean transferDetail;
    
    private void bindListeners() {
        binding.imgDriverSignature.setOnClickListener(this::onDriverSignatureClick);
        binding.imgLoadingCar.setOnClickListener(this::onLoaderOrConsigneeSignatureClick);
    }
    
    /**
     * Picks the driver signature of the active side, matching the image that showSignatures loaded
     * into this slot.
     */
    private void onDriverSignatureClick(View v) {
        if (isSend) {
            ImageLoader.previewImage(this, transferDetail.getSendDriverSignature());
        } else {
            ImageLoader.previewImage(this, transferDetail.getReceiveDriverSignature());
        }
    }
    
    /**
     * The second slot holds the truck loader signature when sending and the consignee signature
     * when receiving.
     */
    private void onLoaderOrConsigneeSignatureClick(View v) {
        if (isSend) {
            ImageLoader.previewImage(this, transferDetail.getSendTruckLoaderSignature());
        } else {
            ImageLoader.previewImage(this, transferDetail.getReceiveConsigneeSignature());
        }
    }

    /**
     * The extra keys here must match the ones initViews reads; a mismatch leaves the field
     * defaults in place.
     */
    public static void start(Context from, boolean isSend, MiddleTransferDetailBean bean) {
        Intent intent = new Intent(from, MiddleTransfersSignPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSend", isSend);
        bundle.putParcelable("assetsDetail", bean);
        intent.putExtras(bundle);
        from.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            isSend = getIntent().getExtras().getBoolean("isSend");
            transferDetail = getIntent().getExtras().getParcelable("assetsDetail") ;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = TransfersSignPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        initToolbarWithTitle("签字");
        showSignatures();
        bindListeners();
    }
    
    /**
     * Empty URLs are skipped, which leaves that slot without an image. Both sides hide the same
     * three extra rows, so only the driver slot and the second slot remain.
     */
    private void showSignatures() {
        if (isSend) {
            if (transferDetail != null) {
                if (!TextUtils.isEmpty(transferDetail.getSendDriverSignature())) {
                    ImageLoader.loadRoundedImageNoPlaceholderScale(this, transferDetail.getSendDriverSignature(), binding.imgDriverSignature);
                }
                if (!TextUtils.isEmpty(transferDetail.getSendTruckLoaderSignature())) {
                    ImageLoader.loadRoundedImageNoPlaceholderScale(this, transferDetail.getSendTruckLoaderSignature(), binding.imgLoadingCar);
                }
                binding.rlSecurityClearanceLayout.setVisibility(View.GONE);
                binding.uploadLine5.setVisibility(View.GONE);
                binding.rlGeneralManagerLayout.setVisibility(View.GONE);
            }
        } else {
            binding.rlSecurityClearanceLayout.setVisibility(View.GONE);
            binding.rlGeneralManagerLayout.setVisibility(View.GONE);
            binding.uploadLine5.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(transferDetail.getReceiveDriverSignature())) {
                ImageLoader.loadRoundedImageNoPlaceholderScale(this, transferDetail.getReceiveDriverSignature(), binding.imgDriverSignature);
            }
            if (!TextUtils.isEmpty(transferDetail.getReceiveConsigneeSignature())) {
                // The label is replaced only when a consignee signature exists; otherwise the slot
                // keeps its layout label.
                binding.tvLoadingCar.setText("收货人");
                ImageLoader.loadRoundedImageNoPlaceholderScale(this, transferDetail.getReceiveConsigneeSignature(), binding.imgLoadingCar);
            }
        }
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public SignPreviewPresenter createPresenter() {
        return new SignPreviewPresenter();
    }
    
}
