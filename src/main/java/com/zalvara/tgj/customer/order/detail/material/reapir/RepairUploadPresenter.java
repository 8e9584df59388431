/*
 * Holds the upload state for the repair screen and turns picker, camera and preview results into
 * OSS uploads and a final submit call. The activity forwards every non-cancelled activity result
 * to handleActivityResult. Images are uploaded directly; a PDF is previewed first, and the path
 * that screen returns is uploaded. A successful upload stores uploadedUrl and fileName and tells
 * the view to show the name. viewFile previews that URL, and uploadByType sends it to the API in
 * the list slot chosen by state. reset must run when the user removes the file, so later preview
 * and submit calls see no upload.
 */
package com.zalvara.tgj.customer.order.detail.material.reapir;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.pdfSearch.bean.PDFFileInfo;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.OssUploader;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.xzh.me.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RepairUploadPresenter extends BasePresenter<RepairUploadView> {
    /**
     * URL returned by OSS for the last finished upload; while empty or null, nothing can be
     * previewed or submitted.
     */
    String uploadedUrl;
    /**
     * Display name of the attached file, taken from the local path's last segment once its
     * upload finishes.
     */
    String fileName;


    /**
     * Success handler for the submit call: hides the loading state and closes the screen.
     */
    private void onUploadComplete(Void v) {
        getView().hideLoading();
        getAttachedView().finishActivity();
    }


    public void reset() {
        uploadedUrl = null;
        fileName = null;
    }

    /**
     * Ignores cancelled results here as well as in the activity. Codes 1 and 2 also require
     * RESULT_OK, while 5 and 6 run for any non-zero result code.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED)
            return;
        switch (requestCode) {

            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    // Each selected item is uploaded in turn, using the compressed file when there
                    // is one; every call overwrites fileName and uploadedUrl, so only the last one
                    // to finish remains.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null) {
                        for (int i = 0; i < selectList.size(); i++) {
                            LocalMedia localMedia = selectList.get(i);
                            if (localMedia.isCompressed()) {
                                uploadImage(localMedia.getCompressPath());
                            } else {
                                uploadImage(localMedia.getPath());
                            }
                        }
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // The camera screen returns either a url extra or a bitmap extra holding a
                        // path; whichever is present is uploaded as an image.
                        if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.setPath(data.getStringExtra("url"));
                            mediaItem.setFirstFrame(data.getStringExtra("firstFrame"));
                            mediaItem.setDuration(500L);
                            if (mediaItem.getPath() != null) {
                                uploadImage(mediaItem.getPath());
                            }
                        } else {
                            MediaItem mediaItem = new MediaItem();
                            mediaItem.setDuration(0L);
                            mediaItem.setPath(data.getStringExtra("bitmap"));
                            if (mediaItem.getPath() != null) {
                                uploadImage(mediaItem.getPath());
                            }
                        }
                    }
                }
                break;
            case 5:
                // PDF search result: the chosen file is previewed rather than uploaded, and the
                // preview screen answers under code 6.
                Bundle extras = data.getExtras();
                PDFFileInfo pdfFileInfo = extras.getParcelable("pdfFileInfo");
                LogUtils.log(pdfFileInfo.toString());
                getAttachedView().showPdfPreview(pdfFileInfo.getFilePath());
                break;
            case 6:
                // The preview screen hands back the path to upload; an empty path logs and stops,
                // leaving nothing attached.
                String filePath = data.getStringExtra("filePath");
                if (TextUtils.isEmpty(filePath)) {
                    LogUtils.log("upload  failed path");
                    return;
                }
                final String localName = filePath.substring(filePath.lastIndexOf("/") + 1);
                // The object is stored under tenant with a random name (a UUID without dashes plus
                // .pdf), so the local file name is kept only for display.
                OssUploader.uploadPrivateWithLoading((BaseMvpActivity) getContext(), filePath, "tenant", UUID.randomUUID().toString().replace("-", "") + ".pdf", new OssUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String url) {
                        fileName = localName;
                        getAttachedView().showUploadedFile(fileName);
                        uploadedUrl = url;
                    }

                    @Override
                    public void onUploadFailed() {
                        LogUtils.log("upload  failed path");
                    }
                });
                break;
        }
    }

    /**
     * Each call returns a new listener; it calls back into the view only after the needed
     * permissions are granted.
     */
    public ThreeChoiceDialog.ChoiceListener createSourceListener() {
        return new SourceDialogListener();
    }

    class SourceDialogListener implements ThreeChoiceDialog.ChoiceListener {

        @Override
        public void onChoice(int key) {
            // Key 2 is the gallery and needs storage read and write; key 1 is the camera and needs
            // CAMERA; other keys are ignored. A denial does nothing, so the screen stays as it
            // was.
            if (key == 2) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                //权限请求
                PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), permissions,
                        new PermissionRequester.PermissionCallback() {
                            @Override
                            public void onGranted(List<String> insufficientPermissions, List<String> deniedPermissions) {
                                getAttachedView().openPictureSelector();

                            }

                            @Override
                            public void onDenied(List<String> insufficientPermissions, List<String> deniedPermissions) {

                            }
                        });
            } else if (key == 1) {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.CAMERA);
                //权限请求
                PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), permissions,
                        new PermissionRequester.PermissionCallback() {
                            @Override
                            public void onGranted(List<String> insufficientPermissions, List<String> deniedPermissions) {
                                getAttachedView().openCamera();
                            }

                            @Override
                            public void onDenied(List<String> insufficientPermissions, List<String> deniedPermissions) {

                            }
                        });

            }
        }
    }

    /**
     * Previews the stored uploaded URL under the display name, or shows the preview error when
     * nothing has been uploaded.
     */
    public void viewFile(String url) {
        if (!TextUtils.isEmpty(uploadedUrl)) {
            FilePreviewHelper.previewFileWithTitle(uploadedUrl, (BaseMvpActivity) getContext(), fileName);
        } else {
            getAttachedView().showPreviewError();
        }

    }

    /**
     * Shows loading, then requires an uploaded URL; without one it shows the preview error and
     * returns before any request.
     */
    public void uploadByType(String oderId, int state) {
        getView().showLoading();
        List entries = null;
        if (TextUtils.isEmpty(uploadedUrl)) {

            getView().hideLoading();
            getAttachedView().showPreviewError();
            return;
        }
        List entry = new ArrayList<>();
        entry.add(uploadedUrl);

        List entry1 = null;
        List entry2 = null;
        List entry3 = null;
        List entry4 = null;
        List entry5 = null;
        // state picks which one of the six list arguments carries the single URL, and the rest
        // stay null: e.g. state 1 fills entry4, 3 fills entries, 6 fills entry3; any other state
        // submits all six as null.
        switch (state) {
            case 1:
                entry4 = entry;
                break;
            case 2:
                entry5 = entry;
                break;
            case 3:
                entries = entry;
                break;
            case 4:
                entry1 = entry;
                break;
            case 5:
                entry2 = entry;
                break;
            case 6:

                entry3 = entry;
                break;
        }
        // On success onUploadComplete closes the screen; a retry repeats the whole call with the
        // same order id and state.
        addSubscription(
                apiService.submitRepairMaterials(oderId, entries, entry1, entry2, entry3, entry4, entry5)
                        .subscribe(subscribe(this::onUploadComplete, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                uploadByType(oderId, state);
                            }
                        }))
        );
    }

    /**
     * Shows loading for the upload and hides it on both success and failure. fileName is the text
     * after the last slash, e.g. /x/y/photo.jpg gives photo.jpg, while the stored object gets a
     * random UUID name ending in .jpg.
     */
    public void uploadImage(String url) {
        getView().showLoading();
        final String name = url.substring(url.lastIndexOf("/") + 1);

        OssUploader.uploadPrivateWithLoading((BaseMvpActivity) getContext(), url, "tenant", UUID.randomUUID().toString().replace("-", "") + ".jpg", new OssUploader.UploadCallback() {
            @Override
            public void onUploaded(String url) {
                LogUtils.log("upload success path: " + url);
                uploadedUrl = url;
                fileName = name;
                getAttachedView().showUploadedFile(fileName);
                getView().hideLoading();
            }

            @Override
            public void onUploadFailed() {
                getView().hideLoading();
            }
        });
    }


}
