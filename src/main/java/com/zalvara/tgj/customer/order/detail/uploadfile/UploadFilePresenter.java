/*
 * Manages the attachment slots of an order upload screen. Files picked from the gallery, taken
 * with the camera or chosen as a PDF are uploaded through OssUploader, and the returned remote
 * path is stored in uploadedUrls under the slot index. currentIndex is shared state:
 * handleActivityResult and requestStoragePermission set it, and each upload reads it when it
 * starts, so it must be set before an upload starts. previewUpload reads paths back from
 * uploadedUrls. submit sends slots 0 to 3 as four one-element lists, and both submit and
 * loadReasons retry by calling themselves again.
 */
package com.zalvara.tgj.customer.order.detail.uploadfile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.jhon.cameralibrary.util.LogUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.ReasonBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.functions.Action1;

public class UploadFilePresenter extends BasePresenter<LeaseOrderUploadView> {

    /**
     * The slot that the next upload is recorded under. Each upload reads it when it begins, so a
     * later assignment does not move an upload that is still running.
     */
    private int currentIndex;
    /**
     * Holds one remote path per slot index. A put for an existing slot replaces the old path, and
     * submit reads only keys 0 through 3.
     */
    Map<Integer, String> uploadedUrls = new HashMap<>();
    /**
     * Rebuilt on every submit. Each list then holds exactly one element, which is null when its
     * slot has no entry.
     */
    List<String> firstUrls = new ArrayList<>();
    List<String> secondUrls = new ArrayList<>();
    List<String> thirdUrls = new ArrayList<>();
    List<String> fourthUrls = new ArrayList<>();


  /**
   * The int is boxed to an Integer key, so this removes that slot's entry rather than a list
   * position. A later preview of the slot shows an error, and submit sends null for it.
   */
  public void removeUrl(int index){
      uploadedUrls.remove(index);
  }




    /**
     * Dispatches on requestCode: 1 is the gallery (images, or a PDF when resultCode is 2), 2 is
     * the camera and 6 is a chosen file path. A cancelled result returns before any branch runs.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data, int index) {
        currentIndex = index;
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }
        // 相册返回pdf文件处理
        if (requestCode == 1 && resultCode == 2) {
            // This branch needs non-null data carrying a "pdfFileInfo" parcelable. It only
            // previews the file, and the requestCode 1 block below uploads nothing here because 2
            // is not RESULT_OK.
            Bundle bundle = data.getExtras();
            PDFFileInfo pdfFileInfo = bundle.getParcelable("pdfFileInfo");
            LogUtils.log(pdfFileInfo.toString());

            getAttachedView().showPdfPreview(pdfFileInfo.getFilePath());
        }
        // 相册返回画像处理
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // Each selected item is uploaded separately, but every callback records under the
                // same currentIndex, so the last success to finish wins the slot.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                if (selectList != null) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = selectList.get(i);
                        // Prefers the compressed copy when the picker produced one.
                        if (media.isCompressed()) {
                            uploadImage(media.getCompressPath());
                        } else {
                            uploadImage(media.getPath());
                        }
                    }
                }
            }
        }

        // 相机返回图片和视频处理
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // A non-empty "url" extra takes this branch; otherwise the path comes from the
                    // "bitmap" extra.
                    if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setPath(data.getStringExtra("url"));
                        mediaItem.setThumbnailPath(data.getStringExtra("firstFrame"));
                        int firstFrame = 500;
                        mediaItem.setFirstFrameTime(firstFrame);
                        if (mediaItem.getPath() != null) {
                            uploadImage(mediaItem.getPath());
                        }

                    } else { // 数据类型为图片
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setFirstFrameTime(0);
                        mediaItem.setPath(data.getStringExtra("bitmap"));
                        if (mediaItem.getPath() != null) {
                            uploadImage(mediaItem.getPath());
                        }
                    }
                }
            }
        }
        // This branch does not check resultCode, so any non-cancelled result must carry data.
        if (requestCode == 6) {
            String filePath = data.getStringExtra("filePath");
            if (TextUtils.isEmpty(filePath)) {
                LogUtils.log("upload  failed path");
                return;
            }
            // Keeps the text after the last slash. For example, "/sdcard/docs/a.pdf" gives
            // "a.pdf", and a path with no slash gives lastIndexOf -1, so the substring starts at 0
            // and the whole string is kept.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            final int slot = currentIndex;
            // The remote name is a random UUID with its hyphens removed plus ".pdf", so it never
            // matches the local name. The local name is only shown in the view.
            OssUploader.uploadPrivateWithLoading((BaseMvpActivity) getContext(), filePath, "tenant", UUID.randomUUID().toString().replace("-", "") + ".pdf", new OssUploader.UploadCallback() {
                @Override
                public void onUploaded(String remotePath) {

                    getAttachedView().showUploadedFile(slot, fileName); // 让View显示文件名
                    uploadedUrls.put(slot, remotePath);//记录已上传的url --- 这里应该只允许一个预览 所以put会替换旧的url
                }

                @Override
                public void onUploadFailed() {
                    LogUtils.log("upload  failed path");
                }
            });
        }
    }

    /**
     * Stores the slot first so that the upload after the picker records under it. On grant it
     * opens the image picker; on denial nothing happens.
     */
    public ThreeChoiceDialog.ChoiceListener requestStoragePermission(int index) {
        currentIndex = index;
        List<String> permLists = new ArrayList<>();
        permLists.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permLists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PermissionRequester.requestActivityPermissions((FragmentActivity) getContext(), permLists, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions, List<String> openPermissions) {
                getAttachedView().openImagePicker();
            }

            @Override
            public void onDenied(List<String> deniedPermissions, List<String> lackingPermissions) {
            }
        });

        return null;
    }


    /**
     * 加载理由列表
     */
    public void loadReasons(int index) {
        // The loading indicator is hidden only in the success callback. A null or empty list is
        // reported as an error, and onRetry reloads with the same index.
        getView().showLoading();

        addSubscription(apiService.getReasons().subscribe(subscribe(new Action1<BaseList<ReasonBean>>() {
            @Override
            public void call(BaseList<ReasonBean> reasonBeans) {
                getView().hideLoading();
                if (reasonBeans == null || reasonBeans.getList() == null || reasonBeans.getList().isEmpty()) {
                    getAttachedView().showReasonError();
                } else {
                    getAttachedView().onReasonsLoaded(index,reasonBeans.getList());
                }
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadReasons(index);
            }
        })));
    }

    /**
     * 根据位置Index获取对应的已上传文件路径，并进行预览。
     * @param indexPosition 文件在列表中的位置索引。
     */
    public void previewUpload(int indexPosition, String title) {
        // Preview runs only when the slot holds a non-empty path. A missing key yields null, which
        // counts as empty and shows the error.
        if(uploadedUrls == null){getAttachedView().showPreviewError(); return;}
        // 检查是否已经有文件上传
        if (!TextUtils.isEmpty(uploadedUrls.get(indexPosition))) {
            String cacheModulePath = uploadedUrls.get(indexPosition);
            if (cacheModulePath != null ) {
               FilePreviewHelper.previewFileWithTitle(uploadedUrls.get(indexPosition),(BaseMvpActivity) getContext(), title);
            }
        } else {
            getAttachedView().showPreviewError();
        }
    }

    /**
     *记录上传的url
     */
    public void putUrl(int index,String url) {
        uploadedUrls.put(index,url);
    }


    /**
     * Clearing first keeps repeated or retried submits from piling up entries in the lists.
     */
    public void submit(String orderUid) {
        getView().showLoading();
        firstUrls.clear();
        secondUrls.clear();
        thirdUrls.clear();
        fourthUrls.clear();
        firstUrls.add(uploadedUrls.get(0));
        secondUrls.add(uploadedUrls.get(1));
        thirdUrls.add(uploadedUrls.get(2));
        fourthUrls.add(uploadedUrls.get(3));

        // On failure, retrySubmit calls submit again with the same orderUid, which rebuilds the
        // lists from the current uploadedUrls.
        addSubscription(apiService.submitFiles(orderUid, firstUrls, secondUrls, thirdUrls, fourthUrls).subscribe(subscribe(
                this::onSubmitSuccess,
                () -> retrySubmit(orderUid)
        )));
    }

    private void onSubmitSuccess(Void unused) {
        getView().hideLoading();
        getAttachedView().close();
    }

    private void retrySubmit(String orderUid) {
        submit(orderUid);
    }



    /**
     * 上传图片
     */
    public void uploadImage( final String path) {
        // Loading is shown here and hidden in both callbacks. Every file uploaded through this
        // method gets a random UUID name ending in ".jpg", whatever its source.
        getView().showLoading();
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        final int slot = currentIndex;

        OssUploader.uploadPrivateWithLoading((BaseMvpActivity) getContext(), path, "tenant", UUID.randomUUID().toString().replace("-", "") + ".jpg", new OssUploader.UploadCallback() {
            @Override
            public void onUploaded(String remotePath) {
                LogUtils.log("upload success path: " + remotePath); // 打印远程路径
                getAttachedView().showUploadedFile(slot, fileName); // 让View显示文件名

                // Replaces any earlier path for the slot, so each slot keeps exactly one preview.
                uploadedUrls.put(slot, remotePath);//记录已上传的url --- 这里应该只允许一个预览 所以put会替换旧的url
                getView().hideLoading();
            }
            @Override
            public void onUploadFailed() {
                // 上传失败，处理失败逻辑
                LogUtils.log("upload  failed path");
                getView().hideLoading();

            }
        });
    }

}
