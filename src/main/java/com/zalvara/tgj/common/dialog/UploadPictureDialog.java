/*
 * Shows a full-window confirmation dialog with a transparent status bar. Tapping the confirm view
 * reports true through OnConfirmListener and dismisses the dialog. Tapping the root layout
 * dismisses it without reporting. ConfirmClickListener and CloseClickListener in this package
 * handle those taps and read the package-private confirmListener field at click time.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class UploadPictureDialog extends AppCompatDialogFragment {

    private ConstraintLayout approveRoot;
    private TextView confirmButton;

    /**
     * May stay null, in which case confirming only dismisses. Only true is ever passed, and
     * closing reports nothing, so a listener never receives false from this dialog.
     */
    OnConfirmListener confirmListener;

    public UploadPictureDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    /**
     * The light-status-bar flag needs API 23, hence the RequiresApi mark. getDialog() is used
     * without a null check, so this must run after the dialog exists. setSystemUiVisibility
     * replaces any other visibility flags on the decor view.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setFullScreenStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //21表示5.0
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }

        //状态栏使用深色图标
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();

        // Lets back press or an outside touch close the dialog; such a close goes through no
        // listener here, so confirmListener is not told.
        setCancelable(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullScreenStatusBar(getResources().getColor(R.color.transparent));
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.upload_picture_dialog, container, false);
        approveRoot = root.findViewById(R.id.approve_root);

        ImageView deviceTitleIv = root.findViewById(R.id.img_device_approach_title);

        TextView title = root.findViewById(R.id.tv_1_title);

        TextView content = root.findViewById(R.id.tv_2_content);

        confirmButton = root.findViewById(R.id.tv_confirm_enable);

        // Each handler keeps a reference to this dialog rather than a copy of confirmListener, so
        // a listener set after the view is built is still used.
        approveRoot.setOnClickListener(new CloseClickListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    public interface OnConfirmListener {
        /**
         * 用户点击确认
         * @param isConfirm true如果用户点击确认
         */
        void onConfirm(boolean isConfirm);
    }
}
