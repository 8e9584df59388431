package com.zalvara.tgj.machineowner.lease.join.scanqrcode;

import com.zalvara.tgj.common.base.BasePresenter;

/**
 * 扫码页状态管理类。
 */
public class ScanQRCodePresenter extends BasePresenter<Object> {

}
