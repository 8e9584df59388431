/*
 * Drives the daily-report writing screen. It loads staff, department and existing report data into
 * the view, and it keeps the picked-photo list with a trailing "addDefaultPcture" entry for the
 * add tile. To publish, it first validates the inputs. When real photos are present, it uploads
 * every item except the last to OSS and waits until each upload has answered before calling
 * publishDailyReport with the collected URLs. If any upload fails, the URLs gathered so far are
 * handed to loadImage for deletion and the view is told the submit failed.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.DailyReportRootBean;
import com.zalvara.api.bean.StaffListBean;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

import rx.android.schedulers.AndroidSchedulers;

public class DailyReportWritePresenter extends BasePresenter<DailyReportWriteView> {
    /**
     * Both counters belong to the current uploadPhotos run, which resets them; its callbacks
     * compare their sum with photos.size() - 1 to know when every upload has answered.
     */
    int successCount = 0;
    int failureCount = 0;

    /**
     * Deletes the OSS object named objectName through fetchImage. A null name returns before
     * showLoading, so the loading state is never touched. On an error the throwable goes to both
     * CrashHandler and CrashReport before loading is hidden.
     */
    public void loadImage(String objectName) {
        if (objectName == null) {
            return;
        }

        getView().showLoading();
        Observable.<String>create(subscriber -> {
            fetchImage(objectName, subscriber);
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        CrashHandler.getInstance().handleThrowable(throwable);
                        CrashReport.postCatchedException(throwable);
                        getView().hideLoading();
                    }

                    // Nothing arrives here, because fetchImage only completes or errors.
                    @Override
                    public void onNext(String s) {

                    }
                });
    }

    /**
     * Turns the OssUtils delete callback into subscriber calls: success completes it and failure
     * errors it, so loadImage hides loading on either outcome.
     */
    private void fetchImage(String objectName, Subscriber<? super String> subscriber) {
        OssUtils.getInstance().deleteObject(TGJApplication.getInstance(), new OssUtils.DeleteCallback() {
            @Override
            public void onSuccess() {
                subscriber.onCompleted();
            }

            @Override
            public void onFailure() {
                subscriber.onError(null);
            }
        }, objectName);
    }

    /**
     * Loads the projects for the project picker. The second lambda given to subscribe calls
     * retryLoadStaffList, which starts this whole load again, including a fresh showLoading.
     */
    public void loadStaffList() {
        getView().showLoading();
        addSubscription(apiService.getProjectSelectList()
                .subscribe(subscribe((BaseList list) -> {
                    showStaffList(list);
                }, () -> {
                    retryLoadStaffList();
                })));
    }

    /**
     * A null list skips the dialog but still hides loading; the project list is shown through
     * showProjectDialog.
     */
    private void showStaffList(BaseList list){
        if (list != null) {
            getAttachedView().showProjectDialog(list.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadStaffList(){
        loadStaffList();
    }

    /**
     * Same pattern as loadStaffList, but for the machines, whose list is shown through
     * showMachineDialog.
     */
    public void loadDeptList() {
        getView().showLoading();
        addSubscription(apiService.getDeptList()
                .subscribe(subscribe((BaseList list) -> {
                    showDeptList(list);
                }, () -> {
                    retryLoadDeptList();
                })));
    }

    private void showDeptList(BaseList list){
        if (list != null) {
            getAttachedView().showMachineDialog(list.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadDeptList(){
        loadDeptList();
    }

//    取日报
    public void loadDailyReport(){
        // Same load, show and repeat pattern, for the existing report; a null result still hides
        // loading.
        getView().showLoading();
        addSubscription(apiService.getDailyReport()
                .subscribe(subscribe((DailyReportRootBean result) -> {
                    showDailyReport(result);
                }, () -> {
                    retryLoadDailyReport();
                })));
    }

    private void showDailyReport(DailyReportRootBean result){
        if (result != null) {
            getAttachedView().showReportData(result);
        }
        getView().hideLoading();
    }

    private void retryLoadDailyReport(){
        loadDailyReport();
    }

//    处理图片选择返回值
    public void onPhotoPickResult(int requestCode, int resultCode, Intent data, List<LocalMedia> photos) {
        // On cancel, request 2 leaves photos as it is, while any other request appends the
        // placeholder so the add tile shows again.
        switch (resultCode) {
            case Activity.RESULT_CANCELED:
                if (requestCode == 2) {
                    return;
                }
                LocalMedia lm = new LocalMedia();
                lm.setPath("addDefaultPcture");
                photos.add(lm);
                getAttachedView().onMediaChanged(null, photos);
                break;
            // Request 1 replaces the whole list with the picked media and re-appends the
            // placeholder; a missing or empty pick leaves photos unchanged.
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        if (data == null) {
                            return;
                        }
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        if (selectList != null && selectList.size() != 0) {
                            photos.clear();
                            photos.addAll(selectList);
                            LocalMedia lml = new LocalMedia();
                            lml.setPath("addDefaultPcture");
                            photos.add(lml);
                            getAttachedView().onMediaChanged(null, photos);
                        }
                        break;
                    // Request 2 adds to the existing list by inserting each pick at size() - 1,
                    // just before the last item. Example: [A, B, +] with picks C, D becomes [A, B,
                    // C, +] and then [A, B, C, D, +].
                    case 2:
                        if (data != null) {
                            List<LocalMedia> addedMedia = PictureSelector.obtainMultipleResult(data);
                            if (addedMedia == null || addedMedia.size() == 0) {
                                return;
                            }
                            for (int i = 0; i < addedMedia.size(); i++) {
                                photos.add(photos.size() - 1, addedMedia.get(i));
                            }
                            getAttachedView().onMediaChanged(null, photos);
                        }
                        break;
                }
                break;
        }
    }

// 发布日报
    public void submitDailyReport(String deptId, String projectId, long mOID, String title, String details, List<LocalMedia> photos, List<StaffListBean> staffs) {
        // Loading is shown before validation, so every early return below must hide it again.
        getView().showLoading();
//        项目不能为空
        if (mOID == 0) {
            getView().hideLoading();
            return;
        }
//        标题不能为空
        if (TextUtils.isEmpty(title)) {
            getView().hideLoading();
            getAttachedView().showContentRequired();
            return;
        }
//        标题不能由空格组成
        int count = 0;
        for (int i = 0; i < title.length(); i++) {
            char chars = title.charAt(i);

            if (Character.isWhitespace(chars))
                count++;
        }
        if (count == title.length()) {
            getView().hideLoading();
            getAttachedView().showContentRequired();
            return;
        }
//        接收人<=0
        if (staffs == null || staffs.size() == 0) {
            getView().hideLoading();
            getAttachedView().showReceiverRequired();
            return;
        }

        // Only the uids of checked entries are sent; unchecked staff stay in the list but are
        // ignored.
        List<String> receivers = new ArrayList<>();
        for (int i = 0; i < staffs.size(); i++) {
            StaffListBean staffListBean = staffs.get(i);
            if (staffListBean.isChecked()) {
                receivers.add(staffListBean.getUid());
            }
        }
        if (receivers.size() == 0) {
            getView().hideLoading();
            getAttachedView().showReceiverRequired();
            return;
        }

//        遍历当前图片列表，将所有本地图片上传并得到服务器url列表，然后发布工作
        if (photos != null && photos.size() != 1) {
            uploadPhotos(photos, new ImageUploadCallback() {
                @Override
                public void onUploadReady(List<String> serverPhotoUrls) {
                    // Reached only when every upload succeeded. On failure, retrySubmit runs the
                    // whole submit again, including validation and a fresh upload of every photo.
                    addSubscription(apiService.publishDailyReport(deptId,projectId,mOID,title,details,receivers,serverPhotoUrls)
                            .subscribe(subscribe((Void v) -> {
                                onSubmitSuccess(v);
                            },() -> {
                                retrySubmit(deptId,projectId,mOID,title,details,photos,staffs);
                            })));
                }

                @Override
                public void onUploadComplete(List<String> serverPhotoUrls) {
                    // At least one upload failed. Each URL collected so far is passed to
                    // loadImage, which deletes the OSS object of that name, and then the view is
                    // told the submit failed.
                    for (int i = 0; i < serverPhotoUrls.size(); i++) {
                        loadImage(serverPhotoUrls.get(i));
                    }
                    getView().hideLoading();
                    getAttachedView().onSubmitFailed();
                }
            });
        } else {
            // No uploads are needed, so the report is published at once with an empty URL list.
            List<String> serverPhotoUrls = new ArrayList<>();
            addSubscription(apiService.publishDailyReport(deptId,projectId,mOID,title,details,receivers,serverPhotoUrls)
                    .subscribe(subscribe((Void v) -> {
                        onSubmitSuccess(v);
                    },() -> {
                        retrySubmit(deptId,projectId,mOID,title,details,photos,staffs);
                    })));
        }
    }

    private void onSubmitSuccess(Void v){
        getAttachedView().onSubmitSuccess();
        getView().hideLoading();
    }

    /**
     * Re-enters submitDailyReport with the same arguments, so validation and uploading start again
     * from the beginning.
     */
    private void retrySubmit(String deptId,String projectId,long mOID,String title,String details,List<LocalMedia> photos,List<StaffListBean> staffs){
        submitDailyReport(deptId,projectId,mOID,title,details,photos,staffs);
    }

    /**
     * 上送本地图片（列表最后一项是添加按钮，不上传）
     *
     * @param photos   图片本地路径，根据路径上送OSS云
     * @param callback 上传状态的回调接口
     */
    public void uploadPhotos(List<LocalMedia> photos, ImageUploadCallback callback) {
        successCount = 0;
        failureCount = 0;
        List<String> serverPhotoUrls = new ArrayList<>();
        // Maps each photo's list index to its URL, so that URLs collected in arrival order can be
        // put back into photo order.
        HashMap<Integer, String> realPositionServerUrlPairs = new HashMap<>();
        Observable.<String>create(subscriber -> {
            uploadPhoto(photos, realPositionServerUrlPairs, subscriber);
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
//                如果传上去的照片不成功，需要判断是哪一次，动态地自增
                failureCount++;
                // Failures forwarded from onNext arrive here with a null throwable.
                if (throwable != null && throwable.getMessage() != null) {
                    photos.remove(Integer.valueOf(throwable.getMessage()));
                }
                // When a failure is the last answer, the placeholder marker is appended and
                // onUploadComplete is called.
                if (successCount + failureCount == photos.size() - 1) {
                    serverPhotoUrls.add("addDefaultPcture");
                    callback.onUploadComplete(serverPhotoUrls);
                }
            }

            @Override
            public void onNext(String serverUrl) {
                if (serverUrl == null) {
                    onError(null);
                    return;
                }
                serverPhotoUrls.add(serverUrl);
                successCount++;
                if ((successCount + failureCount) == photos.size() - 1) {
                    if (successCount == photos.size() - 1) {
                        // Every answer was a success. Each URL in the index map is written back at
                        // its own index, where that index is below the map's size, so the list
                        // follows photo order rather than arrival order.
                        Iterator<Integer> iterator = realPositionServerUrlPairs.keySet().iterator();
                        while (iterator.hasNext()) {
                            int position = iterator.next();
                            String realServerUrl = realPositionServerUrlPairs.get(position);
                            if (position < realPositionServerUrlPairs.size()) {
                                serverPhotoUrls.set(position, realServerUrl);
                            }
                        }
                        callback.onUploadReady(serverPhotoUrls);
                    } else {
                        callback.onUploadComplete(serverPhotoUrls);
                    }
                }
            }
        });
    }

    /**
     * onUploadReady receives the URLs when every upload succeeded; onUploadComplete receives the
     * URLs collected so far when at least one failed.
     */
    interface ImageUploadCallback {
        void onUploadReady(List<String> serverPhotoUrls);

        void onUploadComplete(List<String> serverPhotoUrls);
    }

    /**
     * Starts one upload per item except the last. Each goes under a fresh name of 32 hex
     * characters plus ".jpg" in "dailyReport" with public-read access, using the compressed path
     * when it is non-empty and the original path otherwise. Answers are handled in whatever order
     * they come back.
     */
    private void uploadPhoto(List<LocalMedia> photos, HashMap realPositionServerUrlPairs, Subscriber<? super String> subscriber) {
        for (int i = 0; i < photos.size() - 1; i++) {
            // The copy of i is needed because the anonymous callback can only capture an
            // effectively final local.
            int index = i;
            String objectName = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            OssUtils.getInstance().uploadFileWithAcl(TGJApplication.getInstance(), new OssUtils.UrlCallback() {

                @Override
                public void onProgress(long currentSize, long totalSize) {
                }

                @Override
                public void onUrl(String url) {
                }

//                        传输失败
                @Override
                public void onFailure() {
                    // A null URL marks the failure, so that onNext in uploadPhotos hands it to
                    // onError without ending the stream.
                    synchronized (subscriber) {
                        subscriber.onNext(null);
                    }
                }

//                传输成功，拿到服务器地址
                @Override
                public void onSuccess(String serverUrl) {
                    // The URL is stored under its index in the map before it is emitted, under one
                    // lock so that answers from several upload threads are handled one at a time.
                    synchronized (subscriber) {
//                    把图片的真实位置和服务器地址缓存起来
                        realPositionServerUrlPairs.put(index, serverUrl);
                        subscriber.onNext(serverUrl);
                    }
                }

            }, "dailyReport", objectName, TextUtils.isEmpty(photos.get(i).getCompressPath()) ? photos.get(i).getPath() : photos.get(i).getCompressPath(),CannedAccessControlList.PublicRead);
        }
    }

}
