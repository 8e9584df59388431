/*
 * Callbacks for the role editor: the roles to display, then the success or failure of a submit.
 */
package com.zalvara.tgj.customer.authentication.stafflist.edit;

import com.zalvara.api.bean.UserRoleBean;

import java.util.List;

public interface EditStaffRoleView {
    void showRoles(List<UserRoleBean> map);
    void onEditSuccess();
    void onEditFailed();
}
