/*
 * Drives the attendance punch screen. It fetches the day's attendance and the device-verification
 * status from apiService, merges server records with punches cached on the device under cacheKey,
 * and tells the attached AttendanceView what to show. A punch can go straight to
 * addAttendanceRecord. It can also go through a photo upload first, where
 * submitAttendanceWithImage uploads the image and then calls submitAttendance with the returned
 * URL, or it can be stored locally by saveAttendance on a background executor. onAttach must run
 * before the other calls. detachView cancels the subscriptions and hideLoading unregisters the
 * SMS handler, while SMS results arrive on a worker thread and are moved to the main thread before
 * the view is touched.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.attendance;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.jhon.cameralibrary.util.FileUtils2;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AttendanceBean;
import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.api.bean.DeviceVerifyStatus;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.CacheStore;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AttendancePresenter extends BasePresenter<AttendanceView> {
    private UserInfo userInfo;
    private String phone;
    private CompositeSubscription subscription;
    /** The running photo upload of submitAttendanceWithImage, if any. */
    private Subscription upload;
    private UserSession userManager;
    /**
     * Static, so every presenter instance shares it. onAttach replaces it with the logged-in
     * user's uid, so cached punches are stored per user, and the literal is used only when no user
     * info is present.
     */
    private static String cacheKey = "attendanceInfo";
    private CacheStore cache;
    /**
     * Last attendance read from or written to the cache. Each method that uses it reloads it from
     * the cache first instead of relying on a value left by an earlier call.
     */
    private AttendanceBean attendance;
    /**
     * Receives SMSSDK callbacks for verification codes. It is registered in onAttach and
     * unregistered in hideLoading.
     */
    private EventHandler eventHandler = new EventHandler(){
        // Runs on the main thread. It hides loading for every event but reacts only to
        // verification-code requests: on success it shows the sent state with the stored phone,
        // and otherwise it treats data as a Throwable and shows the error.
        private void handleEvent(int event, int result, Object data) {
            ((BaseView) getAttachedView()).hideLoading();

            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    //回调完成
                    //验证码获取成功
                    getAttachedView().showCodeSent("86", phone);
                }else{
                    ((Throwable) data).printStackTrace();
                    getAttachedView().showVerifyError();
                }
            }
        }

        // SMSSDK calls this off the main thread, so the event, result and data are packed into a
        // Message and posted to a main-looper Handler. There the view is checked for null, because
        // the screen may have detached in the meantime, before handleEvent runs.
        @Override
        public void afterEvent(int event, int result, Object data) {
            // 此方法是在子线程中执行的
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), message -> {

                int event2 = message.arg1;
                int result2 = message.arg2;
                Object data2 = message.obj;

                // The cast assumes the attached view is an AttendancePunchFragment, which is what
                // gives access to requireActivity().
                AttendancePunchFragment v=(AttendancePunchFragment) getAttachedView();
                if(v==null){
                    return false;
                }
                // The Handler callback already runs on the UI thread, so runOnUiThread executes
                // handleEvent immediately.
                v.requireActivity().runOnUiThread(() -> handleEvent(event2,result2,data2));
                return false;
            }).sendMessage(msg);

        }
    };

    /**
     * Only an isValidation value of 1 counts as verified. A null status or any other value shows
     * the unverified state. Loading is hidden in both cases, which closes the showLoading started
     * by checkDeviceVerify.
     */
    private void handleVerifyStatus(DeviceVerifyStatus deviceVerifyStatus) {
        boolean isValidation;
        if(deviceVerifyStatus!=null && deviceVerifyStatus.getIsValidation().intValue()==1){
            isValidation = true;
        }else{
            isValidation = false;
        }
        if (isValidation) {
            getAttachedView().showVerifyPage();
        } else {
            getAttachedView().showUnverified();
        }
        getView().hideLoading();
    }

    /**
     * Retry action handed to the shared subscribe helper. It restarts the whole request, including
     * showLoading.
     */
    private void retryCheckDeviceVerify() {
        checkDeviceVerify();
    }

    /**
     * Deletes the local image file of every cached record that has a path, then overwrites the
     * cache entry with null so the old day's punches are gone. It is run on
     * MachineVideoConfig.executor via scheduleImageUpload.
     */
    private void uploadRecordImages(AttendanceBean attendance) {
        for (int i = 0;i < attendance.getRecords().size();i++) {
            if (!TextUtils.isEmpty(attendance.getRecords().get(i).getImgUrl())) {
                FileUtils2.deleteFile(attendance.getRecords().get(i).getImgUrl());
            }
        }

        // clear cache
        cache.put(cacheKey, null);
    }

    /**
     * Appends a pending punch (status 0) to the cached AttendanceBean, creating the bean or its
     * list when absent, and writes the bean back under cacheKey. The records parameter is the
     * punch type: showAttendanceResult treats 1 as check-in and 2 as check-out. serverTime always
     * overwrites the bean's day stamp, which handleAttendanceResult later compares to detect a
     * cache left over from another day.
     */
    private void saveRecordLocally(long serverTime, String address, String imgUrl, int records, long time, String lat, String lng) {
        if (cache == null) {
            cache = CacheStore.get(TGJApplication.getInstance());
        }

        attendance = (AttendanceBean) cache.getAsObject(cacheKey);
        if (attendance == null) {
            attendance = new AttendanceBean();
        }

        attendance.setServerTime(serverTime);

        // Both branches build the same record and differ only in whether a new list is created or
        // the cached list is extended.
        if (attendance.getRecords() == null || attendance.getRecords().size() == 0) {
            // no cached records
            AttendanceBean attendanceBean = new AttendanceBean();
            // AttendanceRecords is an inner class, so an enclosing AttendanceBean is needed to
            // construct it. That helper bean is not stored anywhere.
            AttendanceBean.AttendanceRecords record = attendanceBean.new AttendanceRecords();
            record.setAddress(address);
            record.setImgUrl(imgUrl);
            record.setStatus(0);
            record.setType(records);
            record.setTime(time);
            record.setLat(lat);
            record.setLng(lng);
            List<AttendanceBean.AttendanceRecords> recordsBeanList = new ArrayList<>();
            recordsBeanList.add(record);
            attendance.setRecords(recordsBeanList);

            cache.put(cacheKey, attendance);
        } else {
            // cache exists, add record
            AttendanceBean attendanceBean = new AttendanceBean();
            AttendanceBean.AttendanceRecords record = attendanceBean.new AttendanceRecords();
            record.setAddress(address);
            record.setImgUrl(imgUrl);
            record.setStatus(0);
            record.setType(records);
            record.setTime(time);
            record.setLat(lat);
            record.setLng(lng);
            List<AttendanceBean.AttendanceRecords> recordsBeanList = attendance.getRecords();
            recordsBeanList.add(record);
            attendance.setRecords(recordsBeanList);
            cache.put(cacheKey, attendance);
        }

        getAttachedView().refreshRecordList();
    }

    /**
     * Registers the SMS handler, creates the CompositeSubscription that fetchAttendance and
     * detachView rely on, and switches cacheKey to the user's uid.
     */
    @Override
    protected void attachView(AttendanceView view) {
        super.attachView(view);
        SMSSDK.registerEventHandler(eventHandler);
        this.subscription = new CompositeSubscription();
        this.userManager = UserSession.getInstance(getContext());
        userInfo=userManager.getUserInfo();
        if(userInfo!=null)
            cacheKey=userInfo.getUid();
    }

    /**
     * Entry point for the screen. If the cache's first record is a pending check-in (type 1,
     * status 0), the cached records are shown at once; otherwise the device-verification check
     * runs. For example, a cached list whose first record is a type 2 check-out falls through to
     * checkDeviceVerify.
     */
    public void loadCachedAttendance() {
        if (cache == null) {
            cache = CacheStore.get(TGJApplication.getInstance());
        }
        attendance = (AttendanceBean) cache.getAsObject(cacheKey);
        if (attendance == null || attendance.getRecords() == null || attendance.getRecords().size() <= 0
                || attendance.getRecords().get(0).getType() != 1
                || attendance.getRecords().get(0).getStatus() != 0) {
            // no pending check-in in cache
            checkDeviceVerify();
        } else {
            // else, show cached (unsaved) results
            getAttachedView().showCachedRecords(attendance);
        }
    }

    /**
     * Merges a fetched bean with the cached one. A cached bean from a different day, compared by
     * serverTime, is discarded in the background and only server data is shown. Otherwise there
     * are three cases. With no server records, any cached records are shown; with several server
     * records, those are shown as they are. With exactly one server record, cached records of the
     * other type are appended to it, and cached records of the same type are removed from the
     * cache along with their images.
     */
    public void handleAttendanceResult(AttendanceBean attendanceBean, long localTime) {
        getAttachedView().showServerTime(attendanceBean, localTime);
        cache = CacheStore.get(TGJApplication.getInstance());
        this.attendance = (AttendanceBean) cache.getAsObject(cacheKey);
        // When no cache exists this test is false, so the null cache is handled in the else
        // branch.
        if (this.attendance != null && !DateUtils.isSameDayOfMillis(String.valueOf(attendanceBean.getServerTime()), String.valueOf(this.attendance.getServerTime()))) {
            // the cache is from another day, discard it in the background
            scheduleImageUpload(this.attendance);
            // show fetched attendance
            showAttendanceResult(attendanceBean);
        } else {
            // With nothing on the server, any unsaved cached records take their place.
            if (attendanceBean.getRecords() == null || attendanceBean.getRecords().size() <= 0) {
                if (this.attendance == null) {
                    // display no check ins
                    getAttachedView().showNoRecords(attendanceBean);
                } else {
                    // fetched no records and cache was non-null
                    if (this.attendance.getRecords() != null && this.attendance.getRecords().size() > 0) {
                        // there is unsaved attendance in cache
                        showAttendanceResult(this.attendance);
                    } else {
                        // no unsaved attendance in cache
                        // display no check ins
                        getAttachedView().showNoRecords(attendanceBean);
                    }
                }
            } else {
                // With two or more server records the cache is not consulted.
                if (attendanceBean.getRecords().size() > 1) {
                    // show multiple records
                    getAttachedView().showMultipleRecords(attendanceBean);
                } else {
                    // remote fetch reported 1 record
                    if (this.attendance == null) {
                        // no cache, display results (not multiple records, 1 record)
                        showAttendanceResult(attendanceBean);
                    } else {
                        // non-null cached record
                        if (this.attendance.getRecords() == null || this.attendance.getRecords().size() == 0) {
                            // show fetch result (not multiple records, 1 record)
                            showAttendanceResult(attendanceBean);
                        } else if (this.attendance.getRecords().size() > 0) {

                            // <-- cache has unsaved attendance here
                            for (int i = 0;i < this.attendance.getRecords().size();i++) {
                                // Example: the server holds a type 1 check-in and the cache holds
                                // a type 2 check-out, so the check-out is appended to the server
                                // bean and both are shown. A cached type 1 record would instead be
                                // deleted together with its image.
                                if (attendanceBean.getRecords().get(0).getType() != this.attendance.getRecords().get(i).getType()) {
                                    //optimistically add cached attendance record to server record
                                    attendanceBean.getRecords().add(this.attendance.getRecords().get(i));
                                } else {
                                    // remove the cached record of the same type
                                    FileUtils2.deleteFile(this.attendance.getRecords().get(i).getImgUrl());
                                    this.attendance.getRecords().remove(i);
                                    i--;
                                    cache.put(cacheKey, this.attendance);
                                }
                            }

                            // show checkin/checkout types
                            showAttendanceResult(attendanceBean);
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows loading and requests the verification status. handleVerifyStatus hides loading on
     * success, and retryCheckDeviceVerify is the retry action.
     */
    public void checkDeviceVerify() {
        getView().showLoading();
        addSubscription(apiService.getDeviceVerifyStatus().subscribe(subscribe(this::handleVerifyStatus, this::retryCheckDeviceVerify)));
    }

    /**
     * Records the local clock when the response arrives and passes it with the bean, so the view
     * can relate server time to device time. A null bean or a serverTime of 0 shows the empty
     * state. This call adds to the CompositeSubscription directly, so onAttach must have run
     * first.
     */
    public void fetchAttendance() {
        getView().showLoading();
        this.subscription.add(apiService.getAttendance().subscribe(subscribe(new Action1<AttendanceBean>() {
            @Override
            public void call(AttendanceBean attendanceBean) {
                long currentTimeMillis = System.currentTimeMillis();
                if (attendanceBean != null && attendanceBean.getServerTime() != 0) {
                    handleAttendanceResult(attendanceBean, currentTimeMillis);
                    getView().hideLoading();
                    return;
                }
                getAttachedView().showEmpty();
                getView().hideLoading();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                fetchAttendance();
            }
        })));
    }

    /**
     * Stores the number so the success callback can pass it to showCodeSent. The result arrives
     * asynchronously through eventHandler, which also hides loading, and the country code is fixed
     * at 86.
     */
    public void sendVerificationCode(String phoneNumber) {
        phone=phoneNumber;
        ((BaseView) getAttachedView()).showLoading();
        SMSSDK.getVerificationCode("86",phoneNumber);
    }

    /**
     * Picks the view state from the record count. A null bean shows empty, no records shows none,
     * and more than one record shows the list. A single record shows check-in for type 1 or
     * check-out for type 2, and a single record of any other type shows nothing.
     */
    public void showAttendanceResult(AttendanceBean attendanceBean) {
        if (attendanceBean == null) {
            getAttachedView().showEmpty();
            return;
        }
        if (attendanceBean.getRecords() == null || attendanceBean.getRecords().size() == 0) {
            getAttachedView().showNoRecords(attendanceBean);
        } else if (attendanceBean.getRecords().size() > 1) {

            // show multiple records
            getAttachedView().showMultipleRecords(attendanceBean);

        } else {

            // display record as checkin or checkout
            if (attendanceBean.getRecords().get(0).getType() == 1) {
                // show check in
                getAttachedView().showCheckInResult(attendanceBean);

            }
            if (attendanceBean.getRecords().get(0).getType() == 2) {
                // show check out
                getAttachedView().showCheckOutResult(attendanceBean);
            }
        }
    }

    /**
     * Sends one punch to the server, and only status 200 counts as success. Any other response
     * calls onSubmitFailed with code 1, while a failed photo upload in submitAttendanceWithImage
     * uses code 0, so the view can tell the two apart. All fields are passed back in either
     * outcome.
     */
    public void submitAttendance(final long serverTime, final int records, final long time, final String address, final String lng, final String lat, final String imgUrl) {
        getView().showLoading();
        addSubscription(apiService.addAttendanceRecord(serverTime, records, time, address, lng, lat, imgUrl).subscribe(subscribe(new Action1<BaseStatusBean>() {
            @Override
            public void call(BaseStatusBean baseStatusBean) {
                if (baseStatusBean != null && baseStatusBean.getStatus() == 200) {
                    getAttachedView().onSubmitSuccess(serverTime, records, time, address, lng, lat, imgUrl);
                } else {
                    getAttachedView().onSubmitFailed(serverTime, records, time, address, lng, lat, imgUrl, 1);
                }
                getView().hideLoading();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                submitAttendance(serverTime, records, time, address, lng, lat, imgUrl);
            }
        })));
    }

    /**
     * Queues the local save and hides loading straight away, without waiting for it. The view
     * learns that the save finished through refreshRecordList, and the arguments are reordered to
     * match saveRecordLocally.
     */
    public void saveAttendance(final long serverTime, final int records, final long time, final String address, final String lng, final String lat, final String imgUrl) {
        getView().showLoading();
        MachineVideoConfig.executor.execute(() -> saveRecordLocally(serverTime, address, imgUrl, records, time, lat, lng));
        getView().hideLoading();
    }

    /**
     * Bridges the OssUtils callbacks into an Rx subscriber. It uploads filePath under fileKey with
     * public-read access. onSuccess emits the URL and then deletes the local file, and onFailure
     * signals an error. onCompleted is never called here, so the subscriber sees exactly one
     * onNext or onError.
     */
    private void uploadImage(String filePath, String fileKey, Subscriber<? super String> subscriber) {
        OssUtils.getInstance().uploadFileWithAclAlt(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
            @Override
            public void onUrl(String url) {
            }

            @Override
            public void onSuccess(String url) {
                // pass the uploaded url on
                subscriber.onNext(url);
                // remove the local image
                FileUtils2.deleteFile(filePath);
            }

            @Override
            public void onProgress(long completed, long total) {
            }

            @Override
            public void onFailure() {
                subscriber.onError(new Throwable("UploadFailed"));
            }
        }, "attendance", fileKey, filePath, CannedAccessControlList.PublicRead);
    }

    /**
     * Schedules the cleanup only when the stale cache actually holds records.
     */
    private void scheduleImageUpload(AttendanceBean attendance) {
        if (attendance.getRecords() != null && attendance.getRecords().size() > 0) {
            // a new day has started, drop the cached records and their images
            MachineVideoConfig.executor.execute(() -> uploadRecordImages(attendance));
        }
    }

    /**
     * Generates the upload name from a UUID with its hyphens removed, which gives 32 hex
     * characters followed by .jpg. The photo is uploaded on an io thread, and on the main thread
     * the returned URL replaces the local path passed to submitAttendance. If the upload fails,
     * loading is hidden and onSubmitFailed receives the original local path with code 0.
     */
    public void submitAttendanceWithImage(final long serverTime, final int records, final long time, final String address, final String lng, final String lat, final String imgUrl) {
        getView().showLoading();
        // random file name
        final String fileKey = UUID.randomUUID().toString().replace("-", "") + ".jpg";
        Subscriber subscriber = new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(String photoUrl) {
                //send api request for this attendance
                submitAttendance(serverTime, records, time, address, lng, lat, photoUrl);
            }

            @Override
            public void onError(Throwable e) {
                getView().hideLoading();
                //show error
                getAttachedView().onSubmitFailed(serverTime, records, time, address, lng, lat, imgUrl, 0);
            }
        };
        // upload picture then call upload api
        upload = Observable.create(uploadSubscriber -> uploadImage(imgUrl, fileKey, uploadSubscriber)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * Cancels the calls held in the CompositeSubscription and the photo upload. The SMS handler is
     * released separately in hideLoading.
     */
    @Override
    protected void detachView() {
        super.detachView();
        CompositeSubscription bVar = this.subscription;
        if (bVar != null) {
            bVar.unsubscribe();
        }
        if (upload != null) {
            upload.unsubscribe();
        }
    }

    /**
     * After the base cleanup it unregisters the handler that onAttach registered, so SMS events
     * stop reaching this presenter.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
