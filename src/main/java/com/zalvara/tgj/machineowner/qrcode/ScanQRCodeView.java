/*
 * Empty contract that ScanQRCodeFragment implements and ScanQRCodePresenter is typed on.
 */
package com.zalvara.tgj.machineowner.qrcode;

public interface ScanQRCodeView {

}
