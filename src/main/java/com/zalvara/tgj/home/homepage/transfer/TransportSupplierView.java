/*
 * Callbacks that TransportSupplierPresenter uses to hand the supplier list, or a failure, back to
 * the screen.
 */
package com.zalvara.tgj.home.homepage.transfer;

import com.zalvara.api.bean.TransportSupplierListBean;

import java.util.List;

public interface TransportSupplierView {
    void showSuppliers(List<TransportSupplierListBean> machines);
    void showError();
}
