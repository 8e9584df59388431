/*
 * Shows the pictures of a transfer's attachments in a grid. launch puts the PictureBean list into
 * the intent under "assetAnnexFileList"; initViews reads it back into pictures. initData then
 * inflates the layout, sets the toolbar title and builds a four-column grid backed by
 * PictureAdapter. The presenter has no behaviour.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.attachment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.binding.ActivityTransfersAttachmentBinding;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.adapter.PictureAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.signature.picbean.PictureBean;

import java.util.ArrayList;

public class TransfersAttachmentActivity extends BaseMvpActivity<TransfersAttachmentPresenter> {
    ActivityTransfersAttachmentBinding binding;
    ArrayList<PictureBean> pictures;

    private void initRecycler() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        this.binding.vehiclesImageList.setLayoutManager(manager);
        // The adapter keeps this list reference. If pictures is still null, for example because
        // the intent lacked the extra, the grid shows zero items.
        this.binding.vehiclesImageList.setAdapter(new PictureAdapter(this, this.pictures));
    }

    /**
     * The extra key is shared with initViews, so changing it in only one place breaks the handoff
     * and leaves the grid empty.
     */
    public static void launch(Context context, ArrayList<PictureBean> pictures) {
        Intent intent = new Intent(context, TransfersAttachmentActivity.class);
        intent.putParcelableArrayListExtra("assetAnnexFileList", pictures);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            this.pictures = getIntent().getParcelableArrayListExtra("assetAnnexFileList");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must exist before initRecycler runs, because initRecycler dereferences
        // binding.vehiclesImageList.
        this.binding = ActivityTransfersAttachmentBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        initToolbarWithTitle("附件");
        initRecycler();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public TransfersAttachmentPresenter createPresenter() {
        return new TransfersAttachmentPresenter();
    }
}
