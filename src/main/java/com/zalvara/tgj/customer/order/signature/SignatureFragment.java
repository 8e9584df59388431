/*
 * Signature screen whose presenter receives the order id and a written file path. The order id
 * comes from the fragment arguments in onCreate. Views are bound in onCreateView and released in
 * onDestroyView. The confirm button writes the drawing to a fixed file and hands that path to
 * SignaturePresenter.upload.
 */
package com.zalvara.tgj.customer.order.signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.view.LinePathView;

import java.io.File;
import java.io.IOException;

public class SignatureFragment extends MvpFragment<SignaturePresenter> {


    @BindView(R.id.pathView)
    LinePathView pathView;
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.confirm)
    Button confirm;
    Unbinder unbinder;
    /**
     * Null when the arguments are missing or have no "orderId" entry; it is passed to the
     * presenter unchanged.
     */
    String orderId;

    @Override
    public SignaturePresenter createPresenter() {
        return new SignaturePresenter();
    }

    @Override
    public boolean loadsDataOnResume() {
        return true;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bound fields; the listeners below need
        // the bound buttons, so binding must come first.
        unbinder = ButterKnife.bind(this, view);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pathView.clear();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When hasSignature() returns false, a toast is shown and nothing is written or uploaded.
                    if (!pathView.hasSignature()) {
                        ToastUtils.getInstance().showToast(getContext(),"请在签写您的姓名",false);
                        return;
                    }
                    // The directory is created before save() writes into it, so the first use on a
                    // device has a folder to write to.
                    File fileDir = new File(com.zalvara.tgj.circlemodel.StoragePaths.electronSignDir);
                    if (!fileDir.exists()) {
                        fileDir.mkdirs();
                    }
                    // The same fixed file name is reused on every confirm, so each attempt
                    // overwrites the previous file.
                    pathView.save(com.zalvara.tgj.circlemodel.StoragePaths.electronSignDir + "/sign.png",true,10);
                    presenter.upload(orderId,com.zalvara.tgj.circlemodel.StoragePaths.electronSignDir + "/sign.png");
                } catch (IOException e) {
                    // An IOException prints a stack trace and shows a toast; the upload call after
                    // save() is skipped.
                    e.printStackTrace();
                    ToastUtils.getInstance().showToast(getContext(),"签名保存失败，请重试",false);
                }
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment holds no views after they are torn down; it would
        // throw if called twice.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset on each resume so the title is restored when returning to this screen.
        setToolbarTitle(getString(R.string.contract_title));
    }
}
