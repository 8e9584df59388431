/*
 * Shows a full-window dialog with a main message, an optional second message and one positive
 * button. Text and colors come from setters called before showing, and onCreateView reads them
 * once. That same method attaches UploadCheckOkListener to the button and UploadCheckCloseListener
 * to the root layout. The button path dismisses the dialog and reports true through
 * resultListener, while the root-layout path only dismisses it.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class UploadCheckListDialog extends AppCompatDialogFragment {
    private FrameLayout rootLayout;
    private String contentText;
    private TextView contentView;
    private String positiveText;
    private String secondContentText;
    private TextView secondContentView;
    /**
     * 0 keeps the layout's button color. Any other value is treated as a color resource id and
     * resolved in onCreateView.
     */
    private int positiveColorRes;
    /**
     * -1 means unset. Otherwise it holds a color value, not a resource id, and is applied
     * directly.
     */
    private int secondTextColor;
    /**
     * Package-private so UploadCheckOkListener can report the result after dismissing.
     */
    UploadResultListener resultListener;

    public UploadCheckListDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
        positiveColorRes = 0;
        secondTextColor = -1;
    }

    public void setPositiveText(@NonNull String text, @NonNull String previous) {
        // Stores previous as the button label. An empty label keeps the layout's text.
        this.positiveText = previous;
    }

    public interface UploadResultListener {
        void onResult(boolean result);
    }

    public void setResultListener(UploadResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setSecondContentText(String contentText) {
        this.secondContentText = contentText;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setStatusBarColor(int statusBarColor) {
        // Must run after the dialog exists, which holds when it runs from onCreateView. It makes
        // the status bar take the given color, and it always requests dark status-bar icons.
        int currentAPIVersion;
        currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(statusBarColor);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.transparent));
        View root = inflater.inflate(R.layout.dialog_fragment_upload_checklist, container, false);
        rootLayout = root.findViewById(R.id.upload_dialog_root);
        contentView = root.findViewById(R.id.content_tv);
        secondContentView = root.findViewById(R.id.second_content_tv);
        // The main message is set even when null or empty, unlike the second message.
        contentView.setText(contentText);
        // The second message view is shown only when it has text; otherwise its visibility stays
        // as the layout defines it.
        if (!TextUtils.isEmpty(secondContentText)) {
            secondContentView.setText(secondContentText);
            secondContentView.setVisibility(View.VISIBLE);
        }
        if (secondTextColor != -1) {
            secondContentView.setTextColor(secondTextColor);
        }
        Button okButton = root.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveText)) {
            okButton.setText(positiveText);
        }
        if (positiveColorRes != 0) {
            // Resolves the stored resource id each time the view is built. Passing a raw color
            // value instead of an id would fail the lookup.
            okButton.setTextColor(getResources().getColor(positiveColorRes));
        }
        okButton.setOnClickListener(new UploadCheckOkListener(this));
        // Root-layout taps close the dialog without calling resultListener, so callers hear about
        // the button only.
        rootLayout.setOnClickListener(new UploadCheckCloseListener(this));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
