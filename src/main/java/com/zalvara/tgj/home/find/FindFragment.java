/*
 * Home tab 3, the services tab: the machine-friends circle, with the count of its unread
 * messages, the business manager's orders (or the way to become one), the lift calculator and
 * transport price inquiries. HomeActivity and the circle screens set the unread count through the
 * static instance while the tab's view exists.
 */
package com.zalvara.tgj.home.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseFragment;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.circle.CircleActivity;
import com.zalvara.tgj.home.find.business.BusinessManagerActivity;
import com.zalvara.tgj.home.find.business.become.BecomeBusinessActivity;
import com.zalvara.tgj.home.find.calculator.CalculatorActivity;
import com.zalvara.tgj.home.price.PriceHomeActivity;

public class FindFragment extends BaseFragment {

    public static FindFragment instance;

    private TextView messageNumber;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        instance = this;
        messageNumber = view.findViewById(R.id.message_number);
        view.findViewById(R.id.find_circle).setOnClickListener(v -> startActivity(new Intent(getContext(), CircleActivity.class)));
        view.findViewById(R.id.find_calculator).setOnClickListener(v -> startActivity(new Intent(getContext(), CalculatorActivity.class)));
        view.findViewById(R.id.find_business).setOnClickListener(v -> openBusiness());
        view.findViewById(R.id.find_price).setOnClickListener(v -> {
            if (loggedIn()) {
                startActivity(new Intent(getContext(), PriceHomeActivity.class));
            }
        });
        setMessageCount(CircleCache.getInstance().getMessageNum());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        instance = null;
        messageNumber = null;
    }

    public void setMessageCount(int count) {
        if (messageNumber == null) {
            return;
        }
        messageNumber.setText(count > 99 ? "99+" : String.valueOf(count));
        messageNumber.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private void openBusiness() {
        if (!loggedIn()) {
            return;
        }
        UserInfo userInfo = UserSession.from(requireContext()).getUserInfo();
        if (userInfo != null && userInfo.getBusinessManager() == 1) {
            BusinessManagerActivity.start(requireContext());
        } else {
            BecomeBusinessActivity.start(requireContext());
        }
    }

    /**
     * A logged-out user is sent to login, as the other tabs do.
     */
    private boolean loggedIn() {
        if (UserSession.from(requireContext()).isLoggedIn()) {
            return true;
        }
        Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
        intent.putExtra("has_login", true);
        startActivity(intent);
        return false;
    }
}
