/*
 * Lists what the fragment receives: the owner's profile, and each page of that owner's machines
 * from a search.
 */
package com.zalvara.tgj.machineowner.admin.userdetail;

import com.zalvara.api.bean.MachineOwnerInfo;
import com.zalvara.api.bean.SearchListResult;

interface UserDetailView {
    void showUserInfo(MachineOwnerInfo data);

    void showMachines(SearchListResult search);
}
