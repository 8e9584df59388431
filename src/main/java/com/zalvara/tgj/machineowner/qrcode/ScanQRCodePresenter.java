/*
 * Presenter for the scan screen that only attaches a ScanQRCodeView through BasePresenter and
 * keeps no state or requests of its own.
 */
package com.zalvara.tgj.machineowner.qrcode;

import com.zalvara.tgj.common.base.BasePresenter;

import org.apache.log4j.Logger;

public class ScanQRCodePresenter extends BasePresenter<ScanQRCodeView> {

    private static final Logger logger = Logger.getLogger(ScanQRCodePresenter.class);

    @Override
    protected void attachView(ScanQRCodeView view) {
        super.attachView(view);
    }
}
