/*
 * Uploads invoice files, sends the resulting URLs to the recognition API and submits recognized
 * invoices, reporting each outcome to the attached view. recognize counts upload outcomes in two
 * fields and calls recognizeInvoices once, when every file is accounted for. recognizeInvoices and
 * submitInvoices each end in hideLoading on a result or on empty input, and the second handler of
 * each repeats the same request.
 */
package com.zalvara.tgj.machineowner.oa.invoice.submit.submit;

import com.zalvara.api.bean.InvoiceRecognitionResultBean;
import com.zalvara.api.bean.InvoiceRecognitionSuccessBean;
import com.zalvara.api.bean.InvoiceSubmitSuccessBean;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.OssUploader;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SubmitInvoicePresenter extends BasePresenter<SubmitInvoiceView> {

    /**
     * Outcome counters for the current recognize call; both are reset at its start and their sum
     * is compared with the number of paths.
     */
    private int successCount;
    private int failureCount;

    /**
     * Shows loading, then collects the URL of each uploaded file into the local urlList. The old
     * code and number lists travel unchanged to the API; the launch-time call passes null for
     * both.
     */
    public void recognize(ArrayList<String> filePaths, List<String> oldInvCodeList, List<String> oldInvNoList) {
        getView().showLoading();
        List<String> urlList = new ArrayList<>();
        // 每次开始识别都初始化计数为0
        successCount = 0;
        failureCount = 0;
        Observable.<String>create(subscriber -> uploadFiles(filePaths, subscriber))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error counts as one more finished file, so the completion check below
                        // can still be met.
                        failureCount++;
                        if (e != null) {
                            android.util.Log.w("SubmitInvoicePresenter", e.getMessage(), e);
                        }

                        // 必须等所有任务完成（成功+失败 == 总数）
                        if (successCount + failureCount == filePaths.size()) {
                            // 本次识别只要有成功的，就触发识别接口
                            if (successCount > 0) {
                                recognizeInvoices(urlList, oldInvCodeList, oldInvNoList);
                            }
                            // 若全部失败，展示空态
                            if (failureCount == filePaths.size()) {
                                getAttachedView().showEmptyState();
                                getView().hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onNext(String url) {
                        // With three paths, the first two URLs raise successCount to 1 and 2. The
                        // third makes 3 equal 3, and recognizeInvoices runs once with all three
                        // URLs.
                        if (url == null) {
                            // 上传失败以空地址传入，只计入失败数
                            failureCount++;
                        } else {
                            urlList.add(url);
                            successCount++;
                        }

                        // 单次成功只更新计数，不触发识别
                        // 只有全部任务完成，才触发一次识别
                        if (successCount + failureCount == filePaths.size()) {
                            if (failureCount == filePaths.size()) {
                                getAttachedView().showEmptyState();
                            }
                            recognizeInvoices(urlList, oldInvCodeList, oldInvNoList);
                        }
                    }
                });
    }

    /**
     * 逐个上传文件，上传成功的地址交给订阅者
     */
    private void uploadFiles(ArrayList<String> filePaths, Subscriber<? super String> subscriber) {
        for (int i = 0; i < filePaths.size(); i++) {
            String filePath = filePaths.get(i);
            // The name is the text after the last "/", or the whole path when there is none, since
            // lastIndexOf then returns -1.
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            // getContext() is cast to BaseMvpActivity, so the presenter must be attached to one;
            // each file is uploaded with the "invoice" argument.
            OssUploader.uploadPrivate((BaseMvpActivity) getContext(), filePath, "invoice", fileName, new OssUploader.UploadCallback() {
                @Override
                public void onUploaded(String url) {
                    subscriber.onNext(url);
                }

                @Override
                public void onUploadFailed() {
                    subscriber.onNext(null);
                }
            });
        }
    }



    /**
     * With no URLs, only the loading indicator is hidden. Otherwise the request is tracked by
     * addSubscription, and its second handler calls this method again with the same arguments.
     */
    public void recognizeInvoices(List<String> urlList, List<String> oldInvCodeList, List<String> oldInvNoList) {
        if (urlList != null && !urlList.isEmpty()){
            addSubscription(apiService.recognizeInvoice(urlList, oldInvCodeList, oldInvNoList)
                    .subscribe(
                            subscribe(
                                    this::onRecognitionResult,
                                    () -> retryRecognize(urlList, oldInvCodeList, oldInvNoList)
                            )
                    )
            );
        }else {
            getView().hideLoading();
        }

    }

    /**
     * Hides loading even when the result is null; in that case the view is not called.
     */
    private void onRecognitionResult(InvoiceRecognitionResultBean result) {
        if (result != null){
            getAttachedView().showRecognitionResult(result);
        }
        getView().hideLoading();
    }

    private void retryRecognize(List<String> urlList,
                                List<String> oldInvCodeList,
                                List<String> oldInvNoList) {
        recognizeInvoices(urlList, oldInvCodeList, oldInvNoList);
    }

    /**
     * Mirrors recognizeInvoices for submission: loading is shown first, and a null or empty list
     * only hides it again.
     */
    public void submitInvoices(List<InvoiceRecognitionSuccessBean> invoices) {
        getView().showLoading();
        if (invoices != null && !invoices.isEmpty()){
            addSubscription(
                    apiService.submitInvoice(invoices)
                            .subscribe(
                                    subscribe(
                                            this::onSubmitResult,
                                            () -> retrySubmit(invoices)
                                    )
                            )
            );
        }else {
            getView().hideLoading();
        }
    }

    private void onSubmitResult(InvoiceSubmitSuccessBean result) {
        if (result != null){
            getAttachedView().onSubmitSuccess(result);
        }
        getView().hideLoading();
    }

    private void retrySubmit(List<InvoiceRecognitionSuccessBean> invoices) {
        submitInvoices(invoices);
    }
}
