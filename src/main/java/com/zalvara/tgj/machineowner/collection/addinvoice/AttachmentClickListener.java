/*
 * Decides what a tap on the invoice photo does: it previews the uploaded file when one is shown,
 * and otherwise opens the picture picker.
 */
package com.zalvara.tgj.machineowner.collection.addinvoice;

import android.text.TextUtils;
import android.view.View;

import com.zalvara.tgj.common.utils.FilePreviewHelper;

class AttachmentClickListener implements View.OnClickListener {

    final AddInvoiceActivity activity;

    public AttachmentClickListener(AddInvoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The close button's visibility stands for whether an attachment is shown:
        // showUploadedImage makes it visible and clearAttachment hides it.
        if (activity.binding.invoicePhotoCloseButton.getVisibility()== View.VISIBLE){
            if (!TextUtils.isEmpty(activity.attachmentUrl)){
                FilePreviewHelper.previewFile(activity.attachmentUrl,activity);
            }
        }else{
            activity.chooseAttachment();
        }
    }
}
