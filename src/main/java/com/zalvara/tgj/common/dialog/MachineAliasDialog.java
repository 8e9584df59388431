/*
 * Shows a full-window dialog with one text field for a machine alias or note, prefilled from
 * setDefaultText, with cancel and confirm buttons. The buttons' handlers are CancelClickListener
 * and PositiveClickListener, which read the package-private aliasEditText and listener fields
 * directly, so onCreateView must have run before any click is handled. The field is filled only in
 * onCreateView, so setDefaultText takes effect only if it is called before the view is created.
 * onResume asks KeyboardUtils to show the keyboard for the field each time the dialog returns to
 * the foreground.
 */
package com.zalvara.tgj.common.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.R;

import java.util.Objects;

/**
 * 机械别名/备注输入弹框
 */
public class MachineAliasDialog extends AppCompatDialogFragment {

    /**
     * Package-private so the click listeners can hide the keyboard and read the text; stays null
     * until onCreateView runs.
     */
    EditText aliasEditText;
    /**
     * Receives the trimmed alias from PositiveClickListener; when it is null, confirming only
     * closes the dialog.
     */
    AliasListener listener;
    /**
     * 默认的别名/备注内容
     */
    private String defaultText;
    /**
     * Optional button labels; when null or empty, the label from the layout is kept.
     */
    private String positiveText;
    private String negativeText;

    public MachineAliasDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setDefaultText(String str) {
        this.defaultText = str;
    }

    /**
     * 别名确定后的回调接口
     */
    public interface AliasListener {
        void onAliasConfirmed(String alias);
    }

    public void setAliasListener(AliasListener aliasListener) {
        this.listener = aliasListener;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }

        // The light-status-bar flag needs API 23, which is why this method and onCreateView carry
        // @RequiresApi(M); getDialog() must already be non-null here.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // DialogFragment has created its dialog before onCreateView, so the window can be styled
        // from here.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View rootView = inflater.inflate(R.layout.dialog_fragment_input_alias, container, false);
        FrameLayout root = rootView.findViewById(R.id.machine_dialog_root);
        aliasEditText = rootView.findViewById(R.id.input_phone_et);

        Button negativeBtn = rootView.findViewById(R.id.negative_btn);
        if (!TextUtils.isEmpty(negativeText)) {
            negativeBtn.setText(negativeText);
        }
        negativeBtn.setOnClickListener(new CancelClickListener(this));
        Button positiveBtn = rootView.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveText)) {
            positiveBtn.setText(positiveText);
        }
        positiveBtn.setOnClickListener(new PositiveClickListener(this));
        // A null defaultText leaves the field empty.
        aliasEditText.setText(defaultText);

        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the keyboard comes back after the app returns from the
        // background.
        KeyboardUtils.showKeyboard(aliasEditText);
    }
}
