/*
 * Uploads the signature file for an order. upload hands the local file path to
 * apiService.uploadImage and shows loading. The response callbacks either pass the server's
 * returned url with the order id to saveSignUrl, or hide loading and report an error.
 */
package com.zalvara.tgj.customer.order.signature;

import com.zalvara.api.bean.UpLoadBean;
import com.zalvara.api.exception.ApiException;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;

import java.io.File;
import rx.Observer;

public class SignaturePresenter extends BasePresenter<Object> {


    private void uploadFile(final String orderId, final String url) {
        ((BaseView) getView()).showLoading();
        // Registered through addSubscription so BasePresenter tracks the request.
        addSubscription(
                apiService.uploadImage(new File(url)).
                        subscribe(new Observer<UpLoadBean>() {
                            @Override
                            public void onCompleted() {
                            }
                            @Override
                            public void onError(Throwable e) {
                                getView().hideLoading();
                                handleError(e);
                            }

                            @Override
                            public void onNext(UpLoadBean upLoadBean) {
                                // Only a body status of 200 counts as success; any other status is
                                // reported as a 500 ApiException, just like a transport error.
                                if (upLoadBean.getStatus() == 200) {
                                    saveSignUrl(orderId,upLoadBean.getUrl());
                                } else {
                                    getView().hideLoading();
                                    handleError(new ApiException(500, "图片上传失败"));
                                }
                            }
                        })
        );
    }


    /**
     * The url parameter is the local file path written by the fragment, not a remote address.
     */
    public void upload(String orderId, String url) {
        uploadFile(orderId,url);
    }

    private void saveSignUrl(String orderId, String url) {

    }

}
