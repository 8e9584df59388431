/*
 * Shows the outcome of the user's certification. Whenever data is loaded, the presenter fetches
 * AuthInfo. showAuthResult then saves its status into the session's user info and keeps its bank
 * type, and showResult switches the screen between pending, approved and rejected states. Status 2
 * opens AuthSuccessActivity and finishes the host. Clicks on the three action views go through
 * ClickListener, which reads bankType and writes shouldFinish on this fragment.
 */
package com.zalvara.tgj.customer.authentication.authresult;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;

public class AuthResultFragment extends MvpFragment<AuthResultPresenter> implements AuthResultView {

    @BindView(R.id.result_image)
    ImageView resultImage;
    @BindView(R.id.result_text)
    TextView resultText;
    @BindView(R.id.result_reason)
    TextView resultReason;
    @BindView(R.id.auth_info)
    RelativeLayout authInfo;
    @BindView(R.id.gathering_account)
    RelativeLayout gatheringAccount;
    @BindView(R.id.reauth)
    Button reauth;
    @BindView(R.id.auth_success)
    LinearLayout authSuccess;
    Unbinder unbinder;
    @BindView(R.id.img_gathering_account)
    ImageView imgGatheringAccount;
    @BindView(R.id.tv_gathering_account)
    TextView tvGatheringAccount;

    /**
     * Set by ClickListener before it starts an activity; it is true only for the reauth action,
     * which also finishes the host.
     */
    boolean shouldFinish = false;
    /**
     * Bank type forwarded to FinanceInfoActivity as "type"; it stays 1 until showAuthResult stores
     * the value from the server.
     */
    int bankType = 1;

    @Override
    public boolean loadsDataOnResume() {
        // Every call starts a new auth-info request before it reports true, so the result screen
        // is refreshed each time this is queried.
        presenter.loadAuthResult();
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return super.isRefreshEnabled();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_authresult, container, false);
        unbinder = ButterKnife.bind(this, view);
        // This applies to the host activity's whole window, not only to this fragment's views.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // One clickListener instance serves all three views and dispatches on the view id.
        authInfo.setOnClickListener(clickListener);
        gatheringAccount.setOnClickListener(clickListener);
        reauth.setOnClickListener(clickListener);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, and unbinding twice throws, so this must pair with
        // exactly one bind.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle("");
    }

    @Override
    public AuthResultPresenter createPresenter() {
        return new AuthResultPresenter();
    }

    /**
     * Both action areas are hidden first. A status other than 1, 2 or 3 therefore leaves them
     * hidden and keeps the previous image and texts.
     */
    private void showResult(int type, String reason) {
        authSuccess.setVisibility(View.GONE);
        reauth.setVisibility(View.GONE);
        switch (type) {
            case 1:
                resultImage.setImageResource(R.drawable.icon_auth_result_wait);
                resultText.setText("信息待审核");
                resultReason.setText("您的相关认证信息已提交平台审核，审核周期1～3个工作日，请耐心等待。如有疑问，请联系平台客服");
                resultReason.setTextColor(getResources().getColor(R.color.light_black_9));
                break;
            case 2:
                // Approved status: open AuthSuccessActivity with the status as "type", then close
                // the host activity.
                Intent intent = new Intent(getActivity(), AuthSuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
                requireActivity().finish();
                break;
            case 3:
                resultImage.setImageResource(R.drawable.icon_auth_result_error);
                resultText.setText("认证失败，请重新提交");
                resultReason.setText("驳回原因：" + reason);
                resultReason.setTextColor(getResources().getColor(R.color.light_black_9));
                reauth.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void showAuthResult(AuthInfo authInfo) {
        int type = authInfo.getStatus();
        // The status is written into the session's user info as its supplier value and saved back
        // before the screen changes, so screens that read UserSession see the new status.
        UserInfo userInfo = UserSession.getInstance(getContext()).getUserInfo();
        userInfo.setSupplier(type);
        UserSession.getInstance(getContext()).setUserInfo(userInfo);
        bankType = authInfo.getBankInfo();
        showResult(type, authInfo.getReason());
    }

    View.OnClickListener clickListener = new ClickListener(this);
}
