/*
 * Presenter with no members of its own; the invite screen uses only BasePresenter behaviour.
 */
package com.zalvara.tgj.customer.authentication.invitestaff;

import com.zalvara.tgj.common.base.BasePresenter;

public class InviteStaffJoinPresenter extends BasePresenter<Object> {
}
