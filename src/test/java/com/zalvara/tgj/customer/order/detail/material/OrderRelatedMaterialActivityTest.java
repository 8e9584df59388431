package com.zalvara.tgj.customer.order.detail.material;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Job 39: a child order's documents mark what still waits for upload; a missing one gets a photo
 * from the gallery, uploaded to the object store and, submitted, stands on the child order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRelatedMaterialActivityTest {

    @Test
    public void aMissingDocumentIsUploaded() {
        Activity order = Steps.childOrder("13900000039");
        // The row shows once the back end's child order names its documents (its dataFile).
        Steps.tap(order, R.id.order_related_file);
        Activity files = Steps.next(order);
        AppUser.waitUntil(() -> Steps.shows(files, "待上传"));
        Steps.tap(files, R.id.device_activate_confirm);
        Activity upload = Steps.next(files);
        assertTrue(Steps.shows(upload, "机械启用确认单"));

        Steps.tap(upload, R.id.tv_click_upload);
        Shadows.shadowOf(upload.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OwnerHub.tapDialog("相册");
        OwnerHub.pickPhoto(upload);
        AppUser.waitUntil(() -> upload.findViewById(R.id.tv_upload_file_name).isShown());
        assertTrue(Steps.shows(upload, ".png"));

        // Submitted, the confirmation is on the child order: back on the documents it no longer waits.
        Steps.tap(upload, R.id.tv_submit);
        AppUser.waitUntil(upload::isFinishing);
        Steps.returnTo(files);
        AppUser.waitUntil(() -> !files.findViewById(R.id.tv_device_activate_confirm_wait_upload).isShown());
        assertTrue(files.findViewById(R.id.device_activate_confirm).isShown());
    }
}
