/*
 * Lets the user enter an enterprise identifier, look the enterprise up and confirm certification.
 * onCreateView binds the views, masks the input with MaskTransformationMethod, and attaches
 * IdentifierTipClickListener and SubmitClickListener; the submit listener validates the text and
 * asks the presenter to query. The presenter answers through showLesseeInfo, showLesseeNotFound or
 * showApiError. Confirming the dialog in showLesseeInfo calls presenter.submit, and
 * onSubmitSuccess opens the result screen and finishes the host activity.
 */
package com.zalvara.tgj.home.me.lessee.id;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.EnterpriseTipDialog;
import com.zalvara.tgj.home.me.lessee.result.EnterpriseApproveResultActivity;

/**
 * 企业认证：
 * 输入企业识别码，查询企业信息并确认认证。
 */
public class EnterpriseIDFragment extends MvpFragment<LesseeIdPresenter> implements LesseeIdView {
    @BindView(R.id.ed_input_enterprise_identifier)
    EditText etIdentifier;

    @BindView(R.id.img_identifier_tip)
    ImageView imgIdentifier;

    @BindView(R.id.enterprise_sub_auth)
    Button btnSubEnter;

    Unbinder unbinder;


    /**
     * Called by IdentifierTipClickListener. Using the child fragment manager ties the dialog to
     * this fragment, and each call shows a new dialog.
     */
    final void showIdentifierTipDialog() {
        EnterpriseTipDialog dialog = new EnterpriseTipDialog();
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public boolean loadsDataOnResume() {
        // Returns false; every presenter call in this fragment starts from the submit button.
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_enterprise_i_d, container, false);
        // Must run before the setup below, which dereferences the bound fields.
        unbinder = ButterKnife.bind(this, view);

        //识别码掩码显示
        etIdentifier.setTransformationMethod(new MaskTransformationMethod());
        //企业标识码提示
        imgIdentifier.setOnClickListener(new IdentifierTipClickListener(this));

        etIdentifier.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //提交查询
        btnSubEnter.setOnClickListener(new SubmitClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }


    @Override
    public LesseeIdPresenter createPresenter() {
        return new LesseeIdPresenter();
    }

    @Override
    public void showApiError(String error) {
        // Any API error shows the same wrong-identifier toast as a not-found result; the error
        // text itself is never shown.
        ToastUtils.getInstance().showToast(getActivity(), "输入的企业识别码有误，请重新输入", false);
    }

    /**
     * The listener captures name and code, so confirming submits exactly the values shown in the
     * dialog.
     */
    @Override
    public void showLesseeInfo(String name, String code) {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts(getString(R.string.cancel), "立即认证");
        dialog.setContent(name);
        dialog.setSecondContent("企业识别码: " + code);
        dialog.setConfirmListener(new ConfirmDialog2.OnConfirmListener() {
            @Override
            public void onResult(boolean confirm) {
                // A false result sends nothing.
                if (confirm) {
                    presenter.submit(name, code);
                }
            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void showLesseeNotFound() {
        ToastUtils.getInstance().showToast(getActivity(), "输入的企业识别码有误，请重新输入", false);
    }

    @Override
    public void onSubmitSuccess() {
        EnterpriseApproveResultActivity.start(getContext());
        // Finishing the host activity after opening the result screen means back from that screen
        // does not return to this entry form.
        getActivity().finish();
    }

}
