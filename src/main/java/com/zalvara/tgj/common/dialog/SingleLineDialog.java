/*
 * Builds a full-window confirmation dialog with a main message, an optional second message and two
 * buttons, and reports which button was pressed through SingleLineCallback. Callers set the texts,
 * colors and callback on a new instance before it is shown, because onCreateView reads those
 * fields only once, when it builds the view. Each button gets its own listener object, which holds
 * this fragment. On a click that gets past the click throttle, the listener dismisses the dialog
 * and calls onChoice with false for the negative button or true for the positive one. Dismissal is
 * also forwarded to the host activity.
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
import androidx.fragment.app.FragmentActivity;

import com.zalvara.tgj.R;

import java.util.Objects;

public class SingleLineDialog extends AppCompatDialogFragment {
    private TextView contentView;
    private TextView secondContentView;
    /**
     * Package-private so that SingleLineNegativeListener and SingleLinePositiveListener can read
     * it. When it is null, a click still dismisses the dialog, but no choice is reported.
     */
    SingleLineCallback listener;
    private String contentText;
    private String secondContentText;
    private String negativeText;
    private String positiveText;
    /**
     * Treated as a color resource id and resolved with getResources().getColor in onCreateView. 0
     * means the button keeps the color from the layout.
     */
    private int positiveTextColor = 0;
    private int negativeTextColor = 0;
    /**
     * Applied directly as a color int, not as a resource id. -1 marks it as unset, so the int -1
     * itself (opaque white, 0xFFFFFFFF) is never applied.
     */
    private int secondContentColor = -1;

    public SingleLineDialog() {
        // Setting the style in the constructor makes sure it is in place before the fragment
        // creates its dialog.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Takes effect only if called before the view is created; later calls change the fields but
     * not the buttons on screen.
     */
    public void setButtonTexts(@NonNull String negativeText, @NonNull String positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    public void setListener(SingleLineCallback listener) {
        this.listener = listener;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setTransparentStatusBar(int color) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Dereferences getDialog(), so this may run only once the dialog exists. From
            // onCreateView that holds, because DialogFragment creates its dialog before it
            // inflates the view.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getDialog().getWindow().setStatusBarColor(color);
        }
        // The light-status-bar flag asks for dark status bar icons, so they stay readable on a
        // transparent bar over light content.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, because it needs only the dialog window and not the inflated
        // view.
        setTransparentStatusBar(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_fragment_single_line, container, false);

        FrameLayout root = view.findViewById(R.id.confirm_root);
        contentView = view.findViewById(R.id.content_tv);
        secondContentView = view.findViewById(R.id.second_content_tv);

        // A null or empty message leaves the content view with whatever visibility the layout
        // gives it. Any other text is shown and made visible.
        if (!TextUtils.isEmpty(contentText)) {
            contentView.setText(contentText);
            contentView.setVisibility(View.VISIBLE);
        }

        Button nbtn = view.findViewById(R.id.negative_btn);
        if (!TextUtils.isEmpty(negativeText)) {
            nbtn.setText(negativeText);

        }

        if (!TextUtils.isEmpty(secondContentText)) {
            secondContentView.setText(secondContentText);
            secondContentView.setVisibility(View.VISIBLE);
        }
        // secondContentView is colored even when it has no text and stays hidden.
        if (secondContentColor != -1) {
            secondContentView.setTextColor(secondContentColor);
        }

        // The negative listener reports false through listener.onChoice after it dismisses the
        // dialog.
        nbtn.setOnClickListener(new SingleLineNegativeListener(this));


        Button pbtn = view.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveText)) {
            pbtn.setText(positiveText);

        }
        if (positiveTextColor != 0) {
            // The stored value is a resource id; for example, a value of R.color.transparent would
            // be turned into that color's int here.
            pbtn.setTextColor(getResources().getColor(positiveTextColor));
        }
        if (negativeTextColor != 0) {
            nbtn.setTextColor(getResources().getColor(negativeTextColor));
        }

        // The positive listener reports true through listener.onChoice after it dismisses the
        // dialog.
        pbtn.setOnClickListener(new SingleLinePositiveListener(this));


        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The host activity is told about the dismissal only if it implements
        // DialogInterface.OnDismissListener; any other host gets no call.
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public interface SingleLineCallback {
        /**
         * 选择项
         */
        void onChoice(boolean isConfirmed);
    }
}
