/*
 * Validates the inquiry form and submits it as a price order, reporting back through the attached
 * ConsultingPriceView. checkRequiredFields returns true when something is missing, so a submit
 * should follow only a false result. Submitting shows a loading state, sends every field to
 * apiService, and on a response reports either the order id or a failure. The retry callback
 * resends the identical arguments.
 */
package com.zalvara.tgj.home.price.consulting.price;

import android.text.TextUtils;

import com.zalvara.api.bean.SubmitPriceOrderBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class ConsultingPricePresenter extends BasePresenter<ConsultingPriceView> {

    /**
     * Package-private, so only classes in this package can create the presenter.
     */
    ConsultingPricePresenter() {}

    /**
     * 判断必填信息
     *
     * @return true : 必填信息遗漏 , false : 必填信息全已填入
     */
    public boolean checkRequiredFields(CharSequence departureLocation,
                                       CharSequence destination,
                                       CharSequence transitionHostTime,
                                       CharSequence transitionHostModel,
                                       CharSequence transitionHostWeight,
                                       CharSequence transitionHostCondition,
                                       CharSequence contactPersonStr,
                                       CharSequence contactPhoneStr) {

        // Fields are checked in form order and only the first empty one is reported: with
        // departure filled and destination empty, the view gets 目的地点, true is returned, and the
        // rest are not checked.
        if (TextUtils.isEmpty(departureLocation)) {
            getAttachedView().showInputError("出发地点");
            return true;
        }

        if (TextUtils.isEmpty(destination)) {
            getAttachedView().showInputError("目的地点");
            return true;
        }

        if (TextUtils.isEmpty(transitionHostTime)) {
            getAttachedView().showInputError("转场时间");
            return true;
        }

        if (TextUtils.isEmpty(transitionHostModel)) {
            getAttachedView().showInputError("机械型号");
            return true;
        }

        if (TextUtils.isEmpty(transitionHostWeight)) {
            getAttachedView().showInputError("主机重量");
            return true;
        }

        if (TextUtils.isEmpty(transitionHostCondition)) {
            getAttachedView().showInputError("机械工况");
            return true;
        }

        if (TextUtils.isEmpty(contactPersonStr)) {
            getAttachedView().showInputError("联系人信息");
            return true;
        }

        if (TextUtils.isEmpty(contactPhoneStr)) {
            getAttachedView().showInputError("联系电话");
            return true;
        }

        // Reached only when all eight values are non-null and non-empty; text made only of spaces
        // counts as filled.
        return false;

    }

    /**
     * 提交询价订单
     * **/
    public void submitPriceOrder(final int hostWeightUnit,
                                 final String departureLocation,
                                 final String destination,
                                 final Long transferTime,
                                 final String machineModel,
                                 final String hostWeight,
                                 final String machineCondition,
                                 final String contactPerson,
                                 final String contactPhoneNumber,
                                 final String supplement,
                                 final String []machineType,
                                 final String []machineWeight) {
        // Loading is hidden in the success callback below, after the view has been told the
        // result.
        getView().showLoading();
        // apiService receives all twelve arguments in the same order they arrive here.
        addSubscription(apiService.submitPriceOrder(hostWeightUnit, departureLocation, destination, transferTime, machineModel, hostWeight,
                machineCondition, contactPerson, contactPhoneNumber, supplement, machineType, machineWeight).subscribe(subscribe(new  Action1<SubmitPriceOrderBean>() {
            @Override
            public void call(SubmitPriceOrderBean contactBean) {

                // A response counts as success only when it carries a non-empty id; a null or
                // empty id goes to onSubmitFailure.
                if (!TextUtils.isEmpty(contactBean.getId())){
                    getAttachedView().onSubmitSuccess(contactBean.getId());
                }else {
                    getAttachedView().onSubmitFailure();
                }
                getView().hideLoading();
            }

        } , new RetryCallback() {
            @Override
            public void onRetry() {
                // Retrying reruns this whole method with the captured arguments, so loading is
                // shown again and a new subscription is added.
                submitPriceOrder(hostWeightUnit,departureLocation,destination,transferTime,machineModel,hostWeight,machineCondition,contactPerson
                        ,contactPhoneNumber,supplement,machineType,machineWeight);
            }
        })));

    }


}
