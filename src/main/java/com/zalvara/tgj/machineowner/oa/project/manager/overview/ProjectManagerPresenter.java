/*
 * Drives the project machine screen by turning view actions into apiService requests. Each public
 * request method shows the loading indicator and sends one request. It registers the result
 * through addSubscription, using a pair of lambdas built by subscribe. The first lambda hands the
 * response to a private handler that updates the attached view and hides the indicator. The second
 * calls a private retry method, which re-invokes the same public method with the captured
 * arguments. uploadImage works differently: it wraps an OSS image upload in its own observable and
 * passes the stored object path to the view.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.overview;

import com.alibaba.sdk.android.oss.model.CannedAccessControlList;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.TrackLoadingBean;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

/**
 * Declares no fields; the view, apiService and subscription handling come from BasePresenter, and
 * each request's arguments live only in the lambdas that capture them.
 */
public class ProjectManagerPresenter extends BasePresenter<MachineListView> {
    private void onRentSubmitResult(TrackLoadingBean result) {
        // Success means a non-null result with status 200; anything else shows nothing, though the
        // indicator is still hidden below.
        if (result != null && result.getStatus() == 200) {
            getAttachedView().showAddSuccess();
        }
        // Runs on every path, so the indicator shown by submitRentRecord is always cleared once a
        // result arrives.
        getView().hideLoading();
    }

    /**
     * Arguments are passed by position, so their order must keep matching submitRentRecord's
     * signature.
     */
    private void retryRentSubmit(String contractNo, String operator, String remarks, Integer type, Double len, Integer status) {
        submitRentRecord(contractNo, operator, remarks, type, len, status);
    }

    /**
     * Unlike the other handlers, this one reports both outcomes: status 200 shows delete success,
     * while any other status or a null result shows delete failure.
     */
    private void onSaveStatusResult(TrackLoadingBean result) {
        if (result != null && result.getStatus() == 200) {
            getAttachedView().showDeleteSuccess();
        }
        else {
            getAttachedView().showDeleteFailed();
        }
        getView().hideLoading();
    }

    private void retrySaveStatus(String mid, String remarks) {
        saveStatus(mid, remarks);
    }

    private void onTransferResult(TrackLoadingBean result) {
        if (result != null && result.getStatus() == 200) {
            getAttachedView().showExitSuccess();
        }
        getView().hideLoading();
    }

    private void retryTransfer(String mid, String no, String operator, String remarks) {
        submitTransfer(mid, no, operator, remarks);
    }

    /**
     * A null BaseList skips the view update; otherwise its list goes to showMachineList.
     */
    private void onMachineListLoaded(BaseList result) {
        if (result != null) {
            getAttachedView().showMachineList(result.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadMachines(String contractNo) {
        loadMachinesByKeyword(contractNo);
    }

    /**
     * Same BaseList handling as onMachineListLoaded, but the list feeds showRentTypes.
     */
    private void onMachineListByStatusLoaded(BaseList result) {
        if (result != null) {
            getAttachedView().showRentTypes(result.getList());
        }
        getView().hideLoading();
    }

    private void retryLoadMachineListByStatus(String contractNo, String mids) {
        loadMachineListByStatus(contractNo, mids);
    }

    private void onMaintenanceResult(TrackLoadingBean result) {
        if (result != null && result.getStatus() == 200) {
            getAttachedView().showEnterSuccess();
        }
        getView().hideLoading();
    }

    private void retrySubmitMaintenance(String mid, String remarks, String mids, String no) {
        submitMaintenance(mid, remarks, mids, no);
    }

    private void onInspectionResult(TrackLoadingBean result) {
        if (result != null && result.getStatus() == 200) {
            getAttachedView().showStartSuccess();
        }
        getView().hideLoading();
    }

    private void retrySubmitInspection(String mid, String mids, String photos, String remarks) {
        submitInspection(mid, mids, photos, remarks);
    }

    private void onRepairResult(TrackLoadingBean result) {
        if (result != null && result.getStatus() == 200) {
            getAttachedView().showStopSuccess();
        }
        getView().hideLoading();
    }

    private void retrySubmitRepair(String mid, String operator, String photo, String remarks) {
        submitRepair(mid, operator, photo, remarks);
    }

    public void submitTransfer(String mid, String mids, String no, String remarks) {
        getView().showLoading();
        // The retry lambda captures all four arguments, so a retry resends exactly the same
        // request.
        addSubscription(apiService.submitTransfer(mid, mids, no, remarks).subscribe(
                subscribe(
                        (TrackLoadingBean result) -> onTransferResult(result),
                        () -> retryTransfer(mid, mids, no, remarks)
                )
        ));
    }

    public void loadMachinesByKeyword(String contractNo) {
        getView().showLoading();
        addSubscription(apiService.getMachinesByKeyword(contractNo).subscribe(
                subscribe(
                        (BaseList result) -> onMachineListLoaded(result),
                        () -> retryLoadMachines(contractNo)
                )
        ));
    }

    public void loadMachineListByStatus(String contractNo, String status) {
        getView().showLoading();
        addSubscription(apiService.getMachineListByStatus(contractNo, status).subscribe(
                subscribe(
                        (BaseList result) -> onMachineListByStatusLoaded(result),
                        () -> retryLoadMachineListByStatus(contractNo, status)
                )
        ));
    }

    /**
     * Uploads the local file at path and passes the stored object path to showStopPhoto; this
     * chain is subscribed directly, not through addSubscription and subscribe.
     */
    public void uploadImage(String path) {
        getView().showLoading();
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Stored privately under the tenant folder with a fresh name: a 36-character UUID
                // minus its four dashes gives 32 hex characters, plus .jpg, so the local file name
                // is never used remotely.
                OssUtils.getInstance().uploadImage(TGJApplication.getInstance(),
                        new OssUtils.ProgressUploadCallback() {
                            @Override
                            public void onFailure() {
                                // Failure carries an exception into the onError handler below.
                                subscriber.onError(new Exception("OSS upload failed"));
                            }

                            @Override
                            public void onSuccess(String oldFileName, String newFileName) {
                                // For example, newFileName abc.jpg becomes tenant/abc.jpg with
                                // Android's / separator; onNext precedes onCompleted so the view
                                // has the path before loading is hidden.
                                String path = "tenant" + File.separator + newFileName;
                                subscriber.onNext(path);
                                subscriber.onCompleted();
                            }

                            @Override
                            public void onProgress(long uploadedSize, long totalSize) {

                            }
                        }, "tenant",
                        UUID.randomUUID().toString().replace("-", "") + ".jpg", path, CannedAccessControlList.Private);
            }
        })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Hiding here rather than in onNext keeps the indicator up until the
                        // upload has both emitted and completed.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is passed to CrashHandler and reported to Bugly before the
                        // upload-failed toast is shown.
                        CrashHandler.getInstance().handleThrowable(e);
                        CrashReport.postCatchedException(e);
                        getView().hideLoading();
                        ToastUtils.getInstance().showToast(getContext(), "图片上传失败", false);
                    }

                    @Override
                    public void onNext(String s) {
                        getAttachedView().showStopPhoto(s);
                    }
                });
    }

    public void submitMaintenance(String mid, String mids, String photo, String remarks) {
        getView().showLoading();
        addSubscription(apiService.submitMaintenance(mid, mids, photo, remarks).subscribe(
                subscribe(
                        (TrackLoadingBean result) -> onMaintenanceResult(result),
                        () -> retrySubmitMaintenance(mid, mids, photo, remarks)
                )
        ));
    }

    public void submitInspection(String mid, String mids, String photo, String remarks) {
        getView().showLoading();
        addSubscription(apiService.submitInspection(mid, mids, photo, remarks).subscribe(
                subscribe(
                        (TrackLoadingBean result) -> onInspectionResult(result),
                        () -> retrySubmitInspection(mid, mids, photo, remarks)
                )
        ));
    }

    public void submitRepair(String mid, String mids, String photo, String remarks) {
        getView().showLoading();
        addSubscription(apiService.submitRepair(mid, mids, photo, remarks).subscribe(
                subscribe(
                        (TrackLoadingBean result) -> onRepairResult(result),
                        () -> retrySubmitRepair(mid, mids, photo, remarks)
                )
        ));
    }

    public void submitRentRecord(String mid, String machine, String operator, Integer settleMode, Double price, Integer priceType) {
        getView().showLoading();
        addSubscription(apiService.submitRentRecord(mid, machine, operator, settleMode, price, priceType).subscribe(
                subscribe(
                        (TrackLoadingBean result) -> onRentSubmitResult(result),
                        () -> retryRentSubmit(mid, machine, operator, settleMode, price, priceType)
                )
        ));
    }

    public void saveStatus(String mid, String remarks) {
        getView().showLoading();
        addSubscription(apiService.saveMachineStatus(mid, remarks).subscribe(
                subscribe(
                        (TrackLoadingBean result) -> onSaveStatusResult(result),
                        () -> retrySaveStatus(mid, remarks)
                )
        ));
    }
}
