/*
 * Shows a full-window tip dialog with a message and one button. Both texts come from the fragment
 * arguments, and optional colour overrides must be set through the setters before the view is
 * built. The button goes through DismissClickListener, which dismisses the dialog and then calls
 * the OnCloseListener. A tap on the root frame goes through CloseClickListener, which only
 * dismisses. Every dismissal, by either path, ends in onDismiss and the OnDismissCallback.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class TipDialogFragment extends AppCompatDialogFragment {
    private FrameLayout rootView;
    private String tipContent;
    private String buttonText;
    /**
     * -1 means keep the layout's colour. Both colours are read only in onCreateView, so they must
     * be set before the view is built.
     */
    int textColor = -1;
    int buttonTextColor = -1;
    /**
     * Called only from the button path in DismissClickListener, after the dialog has been
     * dismissed.
     */
    OnCloseListener closeListener;

    public void setCloseListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public TipDialogFragment() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }


    private OnDismissCallback dismissCallback;

    public void setDismissCallback(OnDismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getDialog().getWindow().setStatusBarColor(color);
        }
        // setSystemUiVisibility replaces the whole flag set and leaves only the light-status-bar
        // flag on, so status icons are drawn dark.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setButtonTextColor(int buttonTextColor) {
        this.buttonTextColor = buttonTextColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments must be set before the fragment is created, because a null bundle throws here.
        // A missing tip_content shows an empty message, and a missing or empty button_text falls
        // back to R.string.close.
        tipContent = args.getString("tip_content");
        buttonText = args.getString("button_text");
        setCancelable(false);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, and applyStatusBarColor needs it.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_tip, container, false);
        rootView = view.findViewById(R.id.tip_dialog_root);
        TextView contentTV = view.findViewById(R.id.content_tv);
        if (textColor != -1) {
            contentTV.setTextColor(textColor);
        }
        contentTV.setText(tipContent);
        Button closeButton = view.findViewById(R.id.close_btn);
        if (buttonTextColor != -1) {
            closeButton.setTextColor(buttonTextColor);
        }
        closeButton.setText(TextUtils.isEmpty(buttonText) ? getString(R.string.close) : buttonText);
        closeButton.setOnClickListener(new DismissClickListener(this));
        rootView.setOnClickListener(new CloseClickListener(this));

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whatever triggered it.
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }


    public interface OnDismissCallback {
        void onDismissed();
    }

    public interface OnCloseListener {
        void onClose();
    }
}
