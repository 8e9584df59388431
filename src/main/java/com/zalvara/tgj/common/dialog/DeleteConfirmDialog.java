/*
 * Shows a full-window confirmation dialog with a message, an optional second line and three
 * buttons. Callers set the texts and callback before the view is built, because onCreateView reads
 * them once. Each button gets a listener object that holds this dialog: positive dismisses and
 * reports true, negative dismisses and reports false, and no-tip only dismisses. The root layout
 * is looked up but gets no click listener here.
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

public class DeleteConfirmDialog extends AppCompatDialogFragment {

    /**
     * Package-visible so the button listeners can call it; when null, the buttons only dismiss the
     * dialog.
     */
    DeleteCallback callback;

    private String positiveText, noTipText, negativeText, contentText, secondContentText;
    private TextView contentView, secondContentView;

    /**
     * Zero keeps the layout's colour; any other value is read as a color resource id.
     */
    private int positiveTextColor = 0;
    /**
     * For the no-tip button the sentinel is 1, not 0; any value other than 1 is read as a color
     * resource id.
     */
    private int noTipTextColor = 1;

    public DeleteConfirmDialog() {
        super();
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Both labels are marked non-null, but an empty string still falls back to the layout's label
     * in onCreateView.
     */
    public void setButtonTexts(@NonNull String negativeText, @NonNull String positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }
    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }
    public void setContentText(String contentText) {
        this.contentText = contentText;
    }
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
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_fragment_delete_confirm, container, false);

        FrameLayout rootLayout = view.findViewById(R.id.delete_dialog_root);
        contentView = view.findViewById(R.id.content_tv);
        secondContentView = view.findViewById(R.id.second_content_tv);
        // The message is set unconditionally. The second line, by contrast, changes only when its
        // text is non-empty.
        contentView.setText(contentText);
        Button negativeBtn = view.findViewById(R.id.negative_btn);

        if (!TextUtils.isEmpty(negativeText)) {
            negativeBtn.setText(negativeText);
        }
        if (!TextUtils.isEmpty(secondContentText)) {
            secondContentView.setText(secondContentText);
            secondContentView.setVisibility(View.VISIBLE);
        }
        // The listeners read the callback at click time, so calling setCallback after the view is
        // built still takes effect.
        negativeBtn.setOnClickListener(new NegativeClickListener(this));

        Button positiveBtn = view.findViewById(R.id.positive_btn);

        if (!TextUtils.isEmpty(positiveText)) {
            positiveBtn.setText(positiveText);
        }
        if(positiveTextColor != 0) {
            positiveBtn.setTextColor(getResources().getColor(positiveTextColor));
        }
        positiveBtn.setOnClickListener(new PositiveClickListener(this));

        Button noTipBtn = view.findViewById(R.id.no_tip_btn);

        if (!TextUtils.isEmpty(noTipText)) {
            noTipBtn.setText(noTipText);
        }
        if(noTipTextColor != 1) {
            noTipBtn.setTextColor(getResources().getColor(noTipTextColor));
        }
        noTipBtn.setOnClickListener(new NoTipClickListener(this));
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

    /**
     * Receives true from the positive button and false from the negative one; the no-tip button
     * never calls it.
     */
    public interface DeleteCallback {
        void onResult(boolean result);
    }
}
