/*
 * Shows the signature images attached to an asset transfer, either the sending-side set or the
 * receiving-side set, as chosen by the flag passed to start(). start() packs the flag and the
 * detail bean into the intent extras, and initViews reads them back into fields. initData then
 * inflates the layout, fills the four image slots through showSignatures and wires the click
 * handlers. Each click opens a full preview of the same signature that slot shows, so the flag has
 * to be read before either step runs.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.signpreview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.binding.TransfersSignPreviewBinding;

public class TransfersSignPreviewActivity extends BaseMvpActivity<TransfersSignPreviewPresenter> {

    /**
     * Created in initData and null before that, so showSignatures and initListeners can only run
     * after the layout is inflated.
     */
    TransfersSignPreviewBinding binding;
    private AssetTransfersDetailBean assetDetail;
    /**
     * Stays true only when the intent carries no extras at all; if extras exist but lack the key,
     * Bundle.getBoolean returns false and the screen uses receive mode.
     */
    private boolean isSend = true;

    /**
     * The extra keys written here must match the ones initViews reads, or the screen falls back to
     * the defaults described on the fields.
     */
    public static void start(Context context, boolean isSend, AssetTransfersDetailBean assetDetail) {
        Intent intent = new Intent(context, TransfersSignPreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSend", isSend);
        bundle.putParcelable("assetsDetail", assetDetail);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                isSend = getIntent().getExtras().getBoolean("isSend");
                // Left null when the extras lack this key; the send branch of showSignatures
                // checks for that, while the click handlers read the bean directly.
                assetDetail = getIntent().getExtras().getParcelable("assetsDetail");
            }
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        binding = TransfersSignPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("签字");
        // Signatures are drawn before listeners are attached; both steps need the binding created
        // just above.
        showSignatures();
        initListeners();
    }

    @Override
    public TransfersSignPreviewPresenter createPresenter() {
        return new TransfersSignPreviewPresenter();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    private void initListeners() {
        binding.imgDriverSignature.setOnClickListener(this::onFirstSignClick);
        binding.imgLoadingCar.setOnClickListener(this::onSecondSignClick);
        binding.imgSecurityClearance.setOnClickListener(this::onSafetyCheckerSignClick);
        binding.imgGeneralManager.setOnClickListener(this::onPrincipalSignClick);
    }

    /**
     * Picks the same driver signature that showSignatures loaded into this slot: the sending
     * driver's in send mode, otherwise the receiving driver's.
     */
    private void onFirstSignClick(View view) {
        if (isSend) {
            ImageLoader.previewImage(this, assetDetail.getSendDriverSignature());
        } else {
            ImageLoader.previewImage(this, assetDetail.getReceiveDriverSignature());
        }
    }

    /**
     * In receive mode this slot holds the consignee's signature instead of the truck loader's, so
     * the preview follows the same swap.
     */
    private void onSecondSignClick(View view) {
        if (isSend) {
            ImageLoader.previewImage(this, assetDetail.getSendTruckLoaderSignature());
        } else {
            ImageLoader.previewImage(this, assetDetail.getReceiveConsigneeSignature());
        }
    }

    /**
     * Always previews the send-side signature; this row is hidden in receive mode and in send mode
     * when that signature is empty, so a visible row always has one.
     */
    private void onSafetyCheckerSignClick(View view) {
        ImageLoader.previewImage(this, assetDetail.getSendSafetyCheckerSignature());
    }

    private void onPrincipalSignClick(View view) {
        ImageLoader.previewImage(this, assetDetail.getSendPrincipalSignature());
    }

    /**
     * In send mode the driver and loader images are loaded only for non-empty URLs, otherwise the
     * slot keeps its layout content, and an empty safety-checker or principal signature hides its
     * whole row, with the divider going along with the safety row. In receive mode those two rows
     * and the divider are always hidden, and the first two slots carry the receiving driver and
     * the consignee.
     */
    private void showSignatures() {
        if (isSend) {
            if (assetDetail != null) {
                if (!TextUtils.isEmpty(assetDetail.getSendDriverSignature())) {
                    ImageLoader.loadRoundedImage(this, assetDetail.getSendDriverSignature(), binding.imgDriverSignature);
                }
                if (!TextUtils.isEmpty(assetDetail.getSendTruckLoaderSignature())) {
                    ImageLoader.loadRoundedImage(this, assetDetail.getSendTruckLoaderSignature(), binding.imgLoadingCar);
                }
                if (!TextUtils.isEmpty(assetDetail.getSendSafetyCheckerSignature())) {
                    ImageLoader.loadRoundedImage(this, assetDetail.getSendSafetyCheckerSignature(), binding.imgSecurityClearance);
                } else {
                    binding.rlSecurityClearanceLayout.setVisibility(View.GONE);
                    binding.uploadLine5.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(assetDetail.getSendPrincipalSignature())) {
                    ImageLoader.loadRoundedImage(this, assetDetail.getSendPrincipalSignature(), binding.imgGeneralManager);
                } else {
                    binding.rlGeneralManagerLayout.setVisibility(View.GONE);
                }
            }
        } else {
            binding.rlSecurityClearanceLayout.setVisibility(View.GONE);
            binding.rlGeneralManagerLayout.setVisibility(View.GONE);
            binding.uploadLine5.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(assetDetail.getReceiveDriverSignature())) {
                ImageLoader.loadRoundedImage(this, assetDetail.getReceiveDriverSignature(), binding.imgDriverSignature);
            }
            if (!TextUtils.isEmpty(assetDetail.getReceiveConsigneeSignature())) {
                // The label is changed only when a consignee signature exists, so an empty one
                // leaves the slot with its send-side label.
                binding.tvLoadingCar.setText("收货人");
                ImageLoader.loadRoundedImage(this, assetDetail.getReceiveConsigneeSignature(), binding.imgLoadingCar);
            }
        }
    }
}
