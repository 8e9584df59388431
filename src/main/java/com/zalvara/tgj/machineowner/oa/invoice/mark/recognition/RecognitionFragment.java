/*
 * Lets the user type a code and acts as the view for RecognitionPresenter. Tapping the inquire
 * button passes the text to submitCode. A rejected code shows a toast. An accepted code comes back
 * through onValidCode, which starts the network request. A successful result opens
 * MarkInvoiceMakeActivity with the returned list and closes the host activity.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.recognition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.binding.FragmentIdentificationCodeRecognitionBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.invoice.mark.mark.MarkInvoiceMakeActivity;

import java.util.ArrayList;
import java.util.List;

public class RecognitionFragment extends MvpFragment<RecognitionPresenter> implements RecognitionView {
    FragmentIdentificationCodeRecognitionBinding binding;

    @Override
    public void onValidCode(String code) {
        // Sends the validated code back to the presenter to fetch its data, so validation and the
        // request are split across this round trip through the view.
        presenter.requestRecognition(code);
    }

    @Override
    public void onInvalidCode(String code) {
        ToastUtils.getInstance().showToast(requireContext(),"识别码无效，请重新输入",false);
    }

    @Override
    public void onRecognitionSuccess(List<RecognitionCodeSuccessBean> list) {
        MarkInvoiceMakeActivity.start(requireContext(), (ArrayList<RecognitionCodeSuccessBean>) list);

        // Finishing the host activity after starting MarkInvoiceMakeActivity takes the scan and
        // input screen off the back stack.
        requireActivity().finish();

    }

    @Nullable
    @Override
    public RecognitionPresenter createPresenter() {
        return new RecognitionPresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentIdentificationCodeRecognitionBinding.inflate(inflater, container, false);
        binding.btnInquire.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // The raw text goes to submitCode untrimmed, so leading or trailing spaces count
                // toward its length check.
                presenter.submitCode(binding.edIdentifierCode.getText().toString());
            }
        });
        return binding.getRoot();
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }
}
