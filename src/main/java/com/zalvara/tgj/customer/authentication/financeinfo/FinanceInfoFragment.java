/*
 * Shows an account record in five text fields and lets it be edited and saved, with
 * FinanceInfoPresenter doing the validation and network calls. The arguments pick the start state:
 * a manager with type 2 gets an editable form and no fetch, and every other case gets a fetch and
 * a locked form. Three listener classes hold this fragment and use its package-private fields:
 * submit sends the fields, the right-hand text unlocks the form, and the error layout refetches.
 * The submitting flag is set by the submit listener and cleared on success or a failed save, and
 * it keeps error callbacks from hiding the form while a save is pending.
 */
package com.zalvara.tgj.customer.authentication.financeinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.FinanceInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;

public class FinanceInfoFragment extends MvpFragment<FinanceInfoPresenter> implements FinanceInfoView {

    Unbinder unbinder;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.account)
    EditText account;
    @BindView(R.id.account_name)
    EditText accountName;
    @BindView(R.id.sub_account_name)
    EditText subAccountName;
    @BindView(R.id.sub_account_address)
    EditText subAccountAddress;
    @BindView(R.id.sub_account_number)
    EditText subAccountNumber;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.submit_layout)
    LinearLayout submitLayout;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    /**
     * Read from the "type" argument and 0 when there are no arguments; only the value 2, together
     * with manager 1, changes behaviour.
     */
    private int type = 0;
    /**
     * 1 marks a manager, who sees the edit text on a locked form; the default is 0.
     */
    private int manager;
    /**
     * Id of the loaded record, sent back on submit; it is null until showFinanceInfo runs, so a
     * save from a form that opened editable passes null.
     */
    String infoId;
    /**
     * Set by SubmitListener before the presenter call; showSubmitSuccess and the error callbacks
     * clear it.
     */
    boolean submitting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getInt("type");
            manager = arguments.getInt("isManager", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_financeinfo, container, false);
        // Fills the @BindView fields; the listeners attached below read them through the fragment.
        unbinder = ButterKnife.bind(this, view);
        //界面调整
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        submit.setOnClickListener(new SubmitListener(this));
        // One shared watcher serves all five fields, so an edit to any of them re-checks all five.
        account.addTextChangedListener(textWatcher);
        accountName.addTextChangedListener(textWatcher);
        subAccountName.addTextChangedListener(textWatcher);
        subAccountAddress.addTextChangedListener(textWatcher);
        subAccountNumber.addTextChangedListener(textWatcher);

        rightText.setOnClickListener(new EditListener(this));

        errorLayout.setOnClickListener(new RetryListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        setToolbarTitle(getString(R.string.finance_info_title));
        // Only the label is set here; its visibility is decided by setFormEnabled and the error
        // handlers.
        rightText.setText("修改");
    }

    /**
     * Example: manager 1 with type 2 can edit at once, while manager 1 with type 0 gets a fetch, a
     * locked form and the visible edit text.
     */
    @Override
    public boolean loadsDataOnResume() {
        if (manager == 1 && type == 2) {
            setFormEnabled(true);
        } else {
            presenter.loadFinanceInfo();
            setFormEnabled(false);
        }
        return false;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also fires for the setText calls in showFinanceInfo, so a loaded record with every
            // field filled enables the button.
            updateSubmitState();
        }
    };

    /**
     * Enables submit only when all five fields are non-empty; for example, four filled and one
     * empty gives a disabled button at 30% alpha. The presenter repeats the emptiness checks
     * before sending.
     */
    private void updateSubmitState() {
        if (account.getText().toString().length() > 0
                && accountName.getText().toString().length() > 0
                && subAccountName.getText().toString().length() > 0
                && subAccountAddress.getText().toString().length() > 0
                && subAccountNumber.getText().toString().length() > 0
        )
        {
            submit.setEnabled(true);
            submit.setAlpha(1f);
        } else {
            submit.setEnabled(false);
            submit.setAlpha(0.3f);
        }
        submit.setTextColor(Color.WHITE);
    }

    /**
     * Editable means fields on, edit text hidden and submit row shown; locked means fields off,
     * submit row hidden and the edit text visible only for manager 1.
     */
    final void setFormEnabled(boolean enabled) {
        account.setEnabled(enabled);
        accountName.setEnabled(enabled);
        subAccountName.setEnabled(enabled);
        subAccountAddress.setEnabled(enabled);
        subAccountNumber.setEnabled(enabled);

        if (enabled) {
            rightText.setVisibility(View.GONE);
            submitLayout.setVisibility(View.VISIBLE);
        } else {
            if (manager == 1) {
                rightText.setVisibility(View.VISIBLE);
            }else {
                rightText.setVisibility(View.GONE);
            }
            submitLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubmitSuccess() {
        // The refetch refreshes the fields and infoId; submitting is cleared before it, so a
        // failed refetch can show the error layout.
        setFormEnabled(false);
        submitting = false;
        presenter.loadFinanceInfo();
        ToastUtils.getInstance().showToast(getContext(), "提交成功", false);
    }

    @Override
    public void showNetworkNotConnected() {
        // While a save is pending, an error leaves the form and its typed values on screen.
        if (submitting) {
            submitting = false;
            ToastUtils.getInstance().showToast(getContext(), "提交失败", false);
            return;
        }
        // The error layout replaces the form; tapping it refetches through RetryListener, and a
        // successful fetch in showFinanceInfo swaps the form back.
        errorLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        if (submitting) {
            submitting = false;
            ToastUtils.getInstance().showToast(getContext(), "提交失败", false);
            return;
        }
        errorLayout.setVisibility(View.VISIBLE);
        infoLayout.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    /**
     * Each validation callback only shows a toast; the form keeps what was typed and stays
     * editable.
     */
    @Override
    public void showAccountEmpty() {
        ToastUtils.getInstance().showToast(getContext(), R.string.finance_account, false);
    }

    @Override
    public void showAccountLengthError() {
        ToastUtils.getInstance().showToast(getContext(), R.string.finance_account_length, false);
    }

    @Override
    public void showAccountNameError() {
        ToastUtils.getInstance().showToast(getContext(), R.string.finance_account_name, false);
    }

    @Override
    public void showSubAccountNameError() {
        ToastUtils.getInstance().showToast(getContext(), R.string.finance_sub_account_name, false);
    }

    @Override
    public void showSubAccountAddressError() {
        ToastUtils.getInstance().showToast(getContext(), R.string.finance_sub_account_address, false);
    }

    @Override
    public void showSubAccountNumberError() {
        ToastUtils.getInstance().showToast(getContext(), R.string.finance_sub_account_number, false);
    }

    @Override
    public void showFinanceInfo(FinanceInfo info) {
        errorLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);

        infoId = info.getId();
        account.setText(info.getBankAccount());
        accountName.setText(info.getAccountName());
        subAccountName.setText(info.getBankName());
        subAccountAddress.setText(info.getBankAddress());
        subAccountNumber.setText(info.getBankNumber());
    }

    @Override
    public FinanceInfoPresenter createPresenter() {
        return new FinanceInfoPresenter();
    }
}
