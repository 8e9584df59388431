/*
 * Collects the current and new password, lets the user switch each field between masked and plain
 * text, and enables Confirm only when both trimmed values reach eight characters. Both text
 * watchers call updateConfirmButton, and each checkbox calls setPasswordVisible for its own field.
 * Confirm hands the trimmed pair to ModifyPSWPresenter, which reports back through
 * onModifySuccess, while the forget-password button opens ResetPSWActivity instead. Views are
 * bound in onCreateView and released in onDestroyView, so the view fields are only usable between
 * those two calls.
 */
package com.zalvara.tgj.customer.setting.psw.modify;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.customer.setting.AccountActivity;
import com.zalvara.tgj.customer.setting.psw.reset.ResetPSWActivity;

public class ModifyPSWFragment extends MvpFragment<ModifyPSWPresenter> implements ModifyPSWView {
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.input_old_psw_et)
    EditText inputOldPswEt;
    @BindView(R.id.show_plaintext_old_password_chk)
    CheckBox showPlaintextOldPasswordChk;
    @BindView(R.id.input_new_psw_et)
    EditText inputNewPswEt;
    @BindView(R.id.show_plaintext_new_password_chk)
    CheckBox showPlaintextNewPasswordChk;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Holds the ButterKnife binding made in onCreateView; once onDestroyView unbinds it, the bound
     * view fields are null.
     */
    Unbinder unbinder;

    /**
     * Enables Confirm only if both fields, after trimming, have at least eight characters. For
     * example, an old password of "  abc1234 " trims to seven characters, so the button stays
     * disabled at 30% opacity.
     */
    private void updateConfirmButton() {
        if (!TextUtils.isEmpty(inputOldPswEt.getText().toString().trim()) && inputOldPswEt.getText().toString().trim().length() >= 8 && !TextUtils.isEmpty(inputNewPswEt.getText().toString().trim()) && inputNewPswEt.getText().toString().trim().length() >= 8) {
            confirmBtn.setEnabled(true);
            confirmBtn.setAlpha(1);
        } else {
            confirmBtn.setEnabled(false);
            confirmBtn.setAlpha(0.3f);
        }
    }

    /**
     * Swaps the input type between visible and masked password text, then places the cursor after
     * the last character so typing continues at the end.
     */
    private void setPasswordVisible(EditText editText, boolean visible) {
        if (visible) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        editText.setSelection(editText.getText().length());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_modify_psw, container, false);
        unbinder = ButterKnife.bind(this, root);
        // Starts dimmed because updateConfirmButton only runs once the text changes.
        confirmBtn.setAlpha(0.3f);
        showPlaintextOldPasswordChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordVisible(inputOldPswEt, isChecked);
            }
        });
        showPlaintextNewPasswordChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPasswordVisible(inputNewPswEt, isChecked);
            }
        });
        // Both fields begin masked; the checkboxes switch them only when their checked state
        // changes.
        inputOldPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        inputNewPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Re-evaluates Confirm after each edit of either field, because the rule depends on both
        // values.
        inputOldPswEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        inputNewPswEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmButton();
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onCreateView; calling unbind a second time on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    /**
     * One handler serves all three buttons, which it tells apart by view id.
     */
    @OnClick({R.id.back_btn, R.id.confirm_btn, R.id.forget_psw_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                getActivity().onBackPressed();
                break;
            case R.id.confirm_btn:
                // Sends trimmed values, so leading or trailing spaces never become part of the
                // submitted passwords; Confirm is only enabled when both trimmed values have eight
                // or more characters.
                presenter.modifyPassword(inputOldPswEt.getText().toString().trim(), inputNewPswEt.getText().toString().trim());
                break;
            case R.id.forget_psw_btn:
                startActivity(new Intent(getActivity(), ResetPSWActivity.class));
                break;
        }
    }

    @Override
    public ModifyPSWPresenter createPresenter() {
        return new ModifyPSWPresenter();
    }

    @Override
    public void onModifySuccess() {
        // Shows the success toast and opens AccountActivity; this fragment's activity is not
        // finished here.
        ToastUtils.getInstance().showToast(getActivity(), R.string.modify_PSW_success, true);
        startActivity(new Intent(getActivity(), AccountActivity.class));
    }
}
