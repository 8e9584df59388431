/*
 * Shows a full-window dialog with up to two text lines and one confirm button. Callers set the
 * texts, callback and dismiss flag before the view is built, because onCreateView reads them only
 * once. The confirm button and the root layout each get a listener object that holds this dialog
 * and reads its package-visible callback and dismissOnClick fields when clicked.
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
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class SingleConfirmDialog extends AppCompatDialogFragment {

    /**
     * Package-visible so ConfirmClickListener can call it; when null, a confirm click only
     * dismisses the dialog.
     */
    ConfirmCallback callback;

    private String positiveText, contentText, secondContentText;
    private TextView contentView, secondContentView;
    private FrameLayout rootLayout;
    /**
     * Zero keeps the layout's button colour; any other value is used as a color resource id in
     * onCreateView.
     */
    private int positiveTextColor = 0;
    /**
     * -1 keeps the layout's colour; any other value is applied directly as a colour int, not as a
     * resource id.
     */
    private int secondContentColor = -1;

    /**
     * Read by DismissClickListener at click time; when false, a tap on the root layout leaves the
     * dialog open.
     */
    boolean dismissOnClick = true;

    public SingleConfirmDialog() {
        super();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setPositiveText(@NonNull String positiveText) {
        this.positiveText = positiveText;
    }
    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
    public void setDismissOnClick(boolean dismissOnClick) { this.dismissOnClick = dismissOnClick; }
    public void setSecondContentText(String secondContentText) { this.secondContentText = secondContentText; }
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // dark색이 적용될수 있게 한다.
        View decorView = getDialog().getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, because the dialog and its window already exist by the time
        // onCreateView is called.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_fragment_single_confirm, container, false);
        rootLayout = view.findViewById(R.id.single_dialog_root);
        contentView = view.findViewById(R.id.content_tv);
        secondContentView = view.findViewById(R.id.second_content_tv);
        // A line keeps its layout visibility unless its text is non-empty; null counts as empty.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
            contentView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(secondContentText)) {
            secondContentView.setText(secondContentText);
            secondContentView.setVisibility(View.VISIBLE);
        }
        if(secondContentColor != -1) {
            secondContentView.setTextColor(secondContentColor);
        }
        Button positiveBtn = view.findViewById(R.id.positive_btn);

        if (!TextUtils.isEmpty(positiveText)) {
            positiveBtn.setText(positiveText);
        }
        if(positiveTextColor != 0) {
            positiveBtn.setTextColor(getResources().getColor(positiveTextColor));
        }
        positiveBtn.setOnClickListener(new ConfirmClickListener(this));

        rootLayout.setOnClickListener(new DismissClickListener(this));
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface ConfirmCallback {
        void onResult(boolean result);
    }
}
