/*
 * Home tab 2, the machine tab. A machine owner (UserInfo isOwner 1) sees the owner's menu hub
 * (NewVersionMineFragment) inside this tab; anyone else sees a prompt that leads to settling in
 * as a lessor. checkIsOwner re-reads the stored user each time HomeActivity selects the tab.
 */
package com.zalvara.tgj.home.mechanical;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseFragment;
import com.zalvara.tgj.machineowner.lease.LeaseSettledActivity;
import com.zalvara.tgj.machineowner.newversionmine.NewVersionMineFragment;

public class MangerMechanicalFragment extends BaseFragment {

    private View ownerContainer;
    private View notOwnerLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manger_mechanical, container, false);
        ownerContainer = view.findViewById(R.id.mechanical_container);
        notOwnerLayout = view.findViewById(R.id.not_owner_layout);
        view.findViewById(R.id.settle_in).setOnClickListener(v -> LeaseSettledActivity.start(requireContext()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        checkIsOwner();
    }

    public void checkIsOwner() {
        if (getView() == null) {
            return;
        }
        UserInfo userInfo = UserSession.from(requireContext()).getUserInfo();
        boolean owner = userInfo != null && userInfo.getIsOwner() == 1;
        ownerContainer.setVisibility(owner ? View.VISIBLE : View.GONE);
        notOwnerLayout.setVisibility(owner ? View.GONE : View.VISIBLE);
        if (owner && getChildFragmentManager().findFragmentById(R.id.mechanical_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.mechanical_container, new NewVersionMineFragment())
                    .commitAllowingStateLoss();
        }
    }
}
