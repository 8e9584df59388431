/*
 * Shows a full-window update prompt that the user cannot close by tapping outside or pressing
 * back, filled from an AppUpdateInfo passed in the fragment arguments under "update_info".
 * onCreate reads that argument before onCreateView uses it, so the arguments must be set before
 * the fragment is shown. The three buttons are wired to small listener classes in this package.
 * Those classes read the package-private listener field and report true for update or force, and
 * false for cancel. Only cancel dismisses the dialog. If setListener was never called, clicks
 * report nothing.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.api.bean.AppUpdateInfo;
import com.zalvara.tgj.R;

import java.util.Objects;

public class AppUpdateDialog extends AppCompatDialogFragment {


    private Button forceButton;
    /**
     * Package-private so the separate click listener classes can read it at click time rather than
     * capturing it at construction.
     */
    ConfirmDialog2.OnConfirmListener listener;


    private AppUpdateInfo updateInfo;

    public AppUpdateDialog() {
        // Set in the constructor because a DialogFragment style must be in place before its dialog
        // is created.
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);

    }

    public void setListener(ConfirmDialog2.OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the dialog window to exist. That holds in onCreateView, because a DialogFragment
     * builds its dialog before inflating the view.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect while the window draws the system bar
            // background, so the flag is added first.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // Replaces the whole system UI visibility value with just the light-status-bar flag, which
        // gives dark status bar icons.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // If the bundle has no such entry, updateInfo stays null.
            updateInfo = (AppUpdateInfo) arguments.getSerializable("update_info");
        }
        // Besides outside taps, this also stops the back key from cancelling, so the buttons are
        // the only way to respond.
        setCancelable(false); // 设置点击外部无法关闭对话框
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent status bar lets the full-window layout show through behind it.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_app_update, container, false);

        FrameLayout dialogLayout = view.findViewById(R.id.update_dialog_root);
        TextView titleText = view.findViewById(R.id.title_tv);
        TextView descText = view.findViewById(R.id.content_tv);

        Button cancelButton = view.findViewById(R.id.negative_btn);
        Button downloadButton = view.findViewById(R.id.positive_btn);

        // Kept as a field, unlike the other views, which stay local to this method.
        forceButton = view.findViewById(R.id.positive_btn1);

        ProgressBar progressBar = view.findViewById(R.id.progress_download);


        titleText.setText(getString(R.string.found_new_version_format));
        descText.setText(updateInfo.getUpdateLog());
        // Only the exact value 1 shows the force button. For example, 0 or 2 leaves it GONE.
        forceButton.setVisibility(updateInfo.getIsForce() == 1 ? View.VISIBLE : View.GONE);

        // 强制更新
        forceButton.setOnClickListener(new ForceUpdateClickListener(this));
        // 取消按钮点击事件
        cancelButton.setOnClickListener(new CancelClickListener(this));
        // 更新按钮点击事件
        downloadButton.setOnClickListener(new UpdateClickListener(this));

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(getClass().getSimpleName(), "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(getClass().getSimpleName(), "onResume");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e(getClass().getSimpleName(), "onStop");
    }
}
