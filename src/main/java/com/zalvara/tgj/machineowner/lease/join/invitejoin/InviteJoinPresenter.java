package com.zalvara.tgj.machineowner.lease.join.invitejoin;

import com.zalvara.tgj.common.base.BasePresenter;

/**
 * 管理邀请加入界面状态管理类。
 */
public class InviteJoinPresenter extends BasePresenter<Object> {

}
