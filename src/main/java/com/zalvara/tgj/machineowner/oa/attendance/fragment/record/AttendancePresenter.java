/*
 * Loads a user's punch data from the server, merges it with an AttendanceBean cached in CacheStore
 * under cacheKey, and tells the attached view which punch views to show. It also uploads a punch
 * photo to OSS and then submits the punch record. loadAttendance and loadLatestAttendance pass the
 * fetched bean to handleFreshAttendance or handleAttendance. Those methods reload cacheStore and
 * cachedAttendance, update the date text and route to showAttendance. The same two fields are
 * reused later by removeRecordsOfType on an executor thread. attachView must run before any load
 * so that cacheKey holds the user's uid.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.record;

import android.text.TextUtils;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.UUID;

import rx.Subscriber;

public class AttendancePresenter extends BasePresenter<PunchRecordView> {
    /**
     * Starts as "attendanceInfo" and is replaced by the uid in attachView. Because the field is
     * static, the key set by the latest attach is the one every instance reads and writes.
     */
    private static String cacheKey = "attendanceInfo";
    private CacheStore cacheStore;
    /**
     * Snapshot of the cached bean, re-read at the start of each handle call and loaded lazily by
     * removeRecordsOfType when still null.
     */
    private AttendanceBean cachedAttendance;
    private UserInfo userInfo;
    private UserSession userSession;
    /** The running photo upload of uploadPunchPhoto, if any. */
    private rx.Subscription upload;

    @Override
    protected void attachView(PunchRecordView view) {
        super.attachView(view);
        userSession = UserSession.getInstance(getContext());
        userInfo = userSession.getUserInfo();
        // With no user info the key keeps its previous value: the default, or the uid from an
        // earlier attach.
        if (userInfo != null) {
            cacheKey = userInfo.getUid();
        }
    }

    /**
     * A null bean or null list counts as no data and calls onDataEmpty. Loading is hidden on both
     * paths.
     */
    private void handleSignedDates(BaseList dates) {
        if (dates == null || dates.getList() == null) {
            getAttachedView().onDataEmpty();
            getView().hideLoading();
            return;
        }
        getAttachedView().setSignedDates(dates.getList());
        getView().hideLoading();
    }

    /**
     * Used as the retry action for the request, so a retry repeats the whole load, including
     * showing the loading view again.
     */
    private void retryLoadSignedDates(long timestamp, int month) {
        loadSignedDates(timestamp, month);
    }

    public void loadSignedDates(long timestamp, int month) {
        getView().showLoading();
        // The subscription is registered through addSubscription, and the second argument to
        // subscribe is the action run on retry.
        addSubscription(apiService.getSignedDates(timestamp, month)
                .subscribe(subscribe(this::handleSignedDates, () -> retryLoadSignedDates(timestamp, month))));
    }

    public void loadAttendance(long timestamp) {
        getView().showLoading();
        addSubscription(apiService.getAttendance(timestamp)
                .subscribe(subscribe(new rx.functions.Action1<AttendanceBean>() {
                    @Override
                    public void call(AttendanceBean attendanceBean) {
                        // A serverTime of 0 is treated the same as a missing body: every punch
                        // view is hidden and the cache is not read.
                        if (attendanceBean == null || attendanceBean.getServerTime() == 0) {
                            getAttachedView().hideAllPunchViews();
                            getView().hideLoading();
                        } else {
                            handleFreshAttendance(attendanceBean);
                            getView().hideLoading();
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Repeats the request with the same timestamp.
                        loadAttendance(timestamp);
                    }
                })));
    }

    public void loadLatestAttendance() {
        getView().showLoading();
        addSubscription(apiService.getLatestAttendance()
                .subscribe(subscribe(new rx.functions.Action1<AttendanceBean>() {
                    @Override
                    public void call(AttendanceBean attendanceBean) {
                        if (attendanceBean == null || attendanceBean.getServerTime() == 0) {
                            getAttachedView().hideAllPunchViews();
                            getView().hideLoading();
                        } else {
                            // Unlike loadAttendance, this path uses handleAttendance, which also
                            // deletes cached images when the day has changed.
                            handleAttendance(attendanceBean);
                            getView().hideLoading();
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadLatestAttendance();
                    }
                })));
    }

    /**
     * Picks the date text first: the fresh serverTime, otherwise the cached serverTime if it is
     * non-zero, otherwise the text is left unchanged. It then decides which records to display.
     */
    public void handleAttendance(AttendanceBean attendanceBean) {
        cacheStore = CacheStore.get(TGJApplication.getInstance());
        cachedAttendance = (AttendanceBean) cacheStore.getAsObject(cacheKey);

        if (attendanceBean == null || attendanceBean.getServerTime() == 0) {
            if (cachedAttendance != null && cachedAttendance.getServerTime() != 0) {
                getAttachedView().updateDateText(cachedAttendance.getServerTime());
            }
        } else {
            getAttachedView().updateDateText(attendanceBean.getServerTime());
        }

        //缓存与解析数据不是同一天：清除缓存图片
        if (cachedAttendance != null && attendanceBean != null
                && !DateUtils.isSameDayOfMillis(String.valueOf(attendanceBean.getServerTime()), String.valueOf(cachedAttendance.getServerTime()))) {
            deleteImagesIfAny(cachedAttendance);
            showAttendance(attendanceBean);
            return;
        }

        // Exactly one fresh record means it is merged with cached records. Example: fresh holds
        // [type 1] and the cache holds [type 2], so fresh becomes [type 1, type 2] and
        // showAttendance lists both. If the cache held [type 1] instead, that entry's image is
        // deleted, the entry is removed, the cache is saved and only the fresh punch-in shows.
        if (attendanceBean != null && attendanceBean.getRecords() != null && attendanceBean.getRecords().size() > 0) {
            if (attendanceBean.getRecords().size() > 1) {//解析数据 大于 1 条
                getAttachedView().showAttendanceRecords(attendanceBean);
                return;
            }
            //解析数据 等于 一条  取缓存数据
            if (cachedAttendance == null) {
                showAttendance(attendanceBean);
                return;
            }
            if (cachedAttendance.getRecords() == null || cachedAttendance.getRecords().size() == 0) {
                showAttendance(attendanceBean);
                return;
            }
            if (cachedAttendance.getRecords().size() > 0) {
                for (int i = 0; i < cachedAttendance.getRecords().size(); i++) {
                    if (attendanceBean.getRecords().get(0).getType() != cachedAttendance.getRecords().get(i).getType()) {
                        attendanceBean.getRecords().add(cachedAttendance.getRecords().get(i));
                    } else {
                        FileUtils2.deleteFile(cachedAttendance.getRecords().get(i).getImgUrl());
                        cachedAttendance.getRecords().remove(i);
                        i--;
                        cacheStore.put(cacheKey, cachedAttendance);
                    }
                }
                showAttendance(attendanceBean);
            }
        } else {//解析数据为空 取缓存
            if (cachedAttendance == null) {
                getAttachedView().hideAllPunchViews();
                return;
            }
            if (cachedAttendance.getRecords() != null && cachedAttendance.getRecords().size() > 0) {
                showAttendance(cachedAttendance);
            } else {
                getAttachedView().hideAllPunchViews();
            }
        }
    }

    /**
     * Routes by record count. Null or empty hides every punch view, and more than one shows the
     * list. Exactly one is shown by type: 1 as punch-in, 2 as off-work. Any other type leaves the
     * view untouched.
     */
    public void showAttendance(AttendanceBean attendanceBean) {
        if (attendanceBean == null) {
            getAttachedView().hideAllPunchViews();
            return;
        }
        if (attendanceBean.getRecords() != null) {
            if (attendanceBean.getRecords().size() == 0) {
                getAttachedView().hideAllPunchViews();
                return;
            } else if (attendanceBean.getRecords().size() > 1) {
                getAttachedView().showAttendanceRecords(attendanceBean);
                return;
            }
        } else {
            getAttachedView().hideAllPunchViews();
            return;
        }
        if (attendanceBean.getRecords().get(0).getType() == 1) {
            getAttachedView().showPunchInRecord(attendanceBean);
        }
        if (attendanceBean.getRecords().get(0).getType() == 2) {
            getAttachedView().showOffWorkRecord(attendanceBean);
        }
    }

    public void deleteRecordsOfType(int type) {
        // Runs off the calling thread because it deletes files and rewrites the cache.
        MachineVideoConfig.executor.execute(() -> removeRecordsOfType(type));
    }

    /**
     * Reuses the cacheStore and cachedAttendance loaded by the handlers when they exist, so it
     * acts on the same snapshot the view was built from. Each matching record has its image file
     * deleted, is removed from the list, and the cache is rewritten.
     */
    private void removeRecordsOfType(int type) {
        if (cacheStore == null) {
            cacheStore = CacheStore.get(TGJApplication.getInstance());

        }
        if (cachedAttendance == null) {
            cachedAttendance = (AttendanceBean) cacheStore.getAsObject(cacheKey);
        }
        if (cachedAttendance != null && cachedAttendance.getRecords() != null && cachedAttendance.getRecords().size() > 0) {
            for (int i = 0; i < cachedAttendance.getRecords().size(); i++) {
                if (cachedAttendance.getRecords().get(i).getType() == type) {
                    FileUtils2.deleteFile(cachedAttendance.getRecords().get(i).getImgUrl());
                    cachedAttendance.getRecords().remove(i);
                    i--;
                    cacheStore.put(cacheKey, cachedAttendance);
                }
            }
        }
    }


    /**
     * Same merge rules as handleAttendance, with two differences. The date text falls back to the
     * current time when neither bean has a serverTime. When the day has changed, the fresh bean is
     * shown without deleting cached images or clearing the cache.
     */
    public void handleFreshAttendance(AttendanceBean attendanceBean) {
        cacheStore = CacheStore.get(TGJApplication.getInstance());
        cachedAttendance = (AttendanceBean) cacheStore.getAsObject(cacheKey);

        if (attendanceBean == null || attendanceBean.getServerTime() == 0) {
            if (cachedAttendance != null && cachedAttendance.getServerTime() != 0) {
                getAttachedView().updateDateText(cachedAttendance.getServerTime());
            } else {
                getAttachedView().updateDateText(System.currentTimeMillis());
            }
        } else {
            getAttachedView().updateDateText(attendanceBean.getServerTime());
        }

        //缓存与解析数据不是同一天：只显示解析数据
        if (cachedAttendance != null && attendanceBean != null
                && !DateUtils.isSameDayOfMillis(String.valueOf(attendanceBean.getServerTime()), String.valueOf(cachedAttendance.getServerTime()))) {
            showAttendance(attendanceBean);
            return;
        }

        if (attendanceBean != null && attendanceBean.getRecords() != null && attendanceBean.getRecords().size() > 0) {
            if (attendanceBean.getRecords().size() > 1) {//解析数据 大于 1 条
                getAttachedView().showAttendanceRecords(attendanceBean);
                return;
            }
            //解析数据 等于 一条  取缓存数据
            if (cachedAttendance == null) {
                showAttendance(attendanceBean);
                return;
            }
            if (cachedAttendance.getRecords() == null || cachedAttendance.getRecords().size() == 0) {
                showAttendance(attendanceBean);
                return;
            }
            if (cachedAttendance.getRecords().size() > 0) {
                for (int i = 0; i < cachedAttendance.getRecords().size(); i++) {
                    if (attendanceBean.getRecords().get(0).getType() != cachedAttendance.getRecords().get(i).getType()) {
                        attendanceBean.getRecords().add(cachedAttendance.getRecords().get(i));
                    } else {
                        FileUtils2.deleteFile(cachedAttendance.getRecords().get(i).getImgUrl());
                        cachedAttendance.getRecords().remove(i);
                        i--;
                        cacheStore.put(cacheKey, cachedAttendance);
                    }
                }
                showAttendance(attendanceBean);
            }
        } else {//解析数据为空 取缓存
            if (cachedAttendance == null) {
                getAttachedView().hideAllPunchViews();
                return;
            }
            if (cachedAttendance.getRecords() != null && cachedAttendance.getRecords().size() > 0) {
                showAttendance(cachedAttendance);
            } else {
                getAttachedView().hideAllPunchViews();
            }
        }

    }

    public void uploadPunchPhoto(long longitude, int pattern, long latitude, String localizedMsg, String province, String city, String path) {
        getView().showLoading();
        // The object name is a random UUID with its hyphens removed plus ".jpg", which gives 32
        // hex characters followed by the extension.
        String realName = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        // Links the upload to the punch request. A URL from onNext leads to submitPunch, which
        // shows and hides its own loading. An error hides loading and reports failure with code 0,
        // which marks the upload step; submitPunch reports code 1.
        Subscriber subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                getAttachedView().showUploadFailed(longitude, pattern, latitude, localizedMsg, province, city, path, 0);

            }

            @Override
            public void onNext(String url) {
                submitPunch(longitude, pattern, latitude, localizedMsg, province, city, url);
            }
        };
        upload = rx.Observable.create(uploadSubscriber -> uploadImage(realName, path, uploadSubscriber)).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * The photo upload outlives a pause, which cancels only the added subscriptions, and ends with
     * the view.
     */
    @Override
    protected void detachView() {
        super.detachView();
        if (upload != null) {
            upload.unsubscribe();
        }
    }

    /**
     * Uploads to OSS under "attendance" with PublicRead access. onSuccess forwards the URL and
     * onFailure forwards an error. Progress and onUrl are ignored, and onCompleted is never
     * signalled.
     */
    private void uploadImage(String realName, String path, Subscriber subscriber) {
        OssUtils.getInstance()
                .uploadFileWithAclAlt(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
                    @Override
                    public void onFailure() {
                        subscriber.onError(new Throwable("UploadFailed"));
                    }

                    @Override
                    public void onProgress(long currentSize, long totalSize) {

                    }

                    @Override
                    public void onSuccess(String url) {
                        subscriber.onNext(url);
                    }

                    @Override
                    public void onUrl(String url) {
                    }
                }, "attendance", realName, path, CannedAccessControlList.PublicRead);
    }

    /**
     * A non-null bean with status 200 counts as success. After showUploadSuccess, cached records
     * whose type equals pattern are removed, so the punch type is also the record type.
     */
    public void submitPunch(long longitude, int pattern, long latitude, String localizedMsg, String province, String city, String photoUrl) {
        getView().showLoading();
        addSubscription(apiService.submitPunchRecord(longitude, pattern, latitude, localizedMsg, province, city, photoUrl)
                .subscribe(subscribe(new rx.functions.Action1<BaseStatusBean>() {
                    @Override
                    public void call(BaseStatusBean baseStatusBean) {
                        if (baseStatusBean == null || baseStatusBean.getStatus() != 200) {
                            getAttachedView().showUploadFailed(longitude, pattern, latitude, localizedMsg, province, city, photoUrl, 1);
                        } else {
                            getAttachedView().showUploadSuccess(longitude, pattern, latitude, localizedMsg, province, city, photoUrl);
                            deleteRecordsOfType(pattern);
                        }
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitPunch(longitude, pattern, latitude, localizedMsg, province, city, photoUrl);
                    }
                })));
    }

    /**
     * Empty image paths are skipped. Afterwards the whole cache entry is set to null, not just the
     * records. This runs on the executor started by deleteImagesIfAny.
     */
    private void deleteRecordImages(AttendanceBean attendanceBean) {
        for (int i = 0; i < attendanceBean.getRecords().size(); i++) {
            if (!TextUtils.isEmpty(attendanceBean.getRecords().get(i).getImgUrl())) {
                FileUtils2.deleteFile(attendanceBean.getRecords().get(i).getImgUrl());
            }
        }
        cacheStore.put(cacheKey, null);
    }


    /**
     * Schedules deletion only when records exist; with a null or empty list the cache entry is
     * left as it is.
     */
    private void deleteImagesIfAny(AttendanceBean attendanceBean) {
        if (attendanceBean.getRecords() != null && attendanceBean.getRecords().size() > 0) {
            MachineVideoConfig.executor.execute(() -> deleteRecordImages(attendanceBean));

        }
    }
}
