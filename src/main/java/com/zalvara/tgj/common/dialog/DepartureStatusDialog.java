/*
 * Builds a full-window dialog with a message, an optional second message and two buttons, and
 * tells DepartureCallback which button was pressed. Callers set the texts and callback before the
 * dialog is shown, because onCreateView copies the fields into the views only once. Each button
 * gets a listener object that holds this fragment. After a throttled click, the listener dismisses
 * the dialog and calls onChoice with false for the negative button or true for the positive one.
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

public class DepartureStatusDialog extends AppCompatDialogFragment {
    private TextView contentView;
    private TextView secondContentView;
    /**
     * Package-private so that DepartureNegativeListener and DeparturePositiveListener can read it.
     * When it is null, a click only dismisses the dialog.
     */
    DepartureCallback listener;
    private String contentText;
    private String secondContentText;
    private String negativeText;
    private String positiveText;
    /**
     * Treated as a color resource id and resolved in onCreateView; 0 keeps the button's layout
     * color.
     */
    private int positiveTextColor = 0;
    private int negativeTextColor = 0;
    /**
     * Used directly as a color int. The sentinel -1 also equals opaque white (0xFFFFFFFF), so that
     * color cannot be set through this field.
     */
    private int secondContentColor = -1;

    public DepartureStatusDialog() {
        // The style is fixed in the constructor so that the dialog the fragment creates later is
        // full-window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setButtonTexts(@NonNull String negativeText, @NonNull String positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
    }

    public void setListener(DepartureCallback listener) {
        this.listener = listener;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * Must be set before the view is built. A non-empty value makes the second message visible;
     * null or empty leaves it as the layout defines it.
     */
    public void setSecondContentText(String secondContentText) {
        this.secondContentText = secondContentText;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setTransparentStatusBar(int color) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Needs the dialog window, so it can be called only after the fragment has created its
            // dialog, as it has by the time onCreateView runs.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getDialog().getWindow().setStatusBarColor(color);
        }
        // Requests dark status bar icons, to suit the transparent bar drawn over light content.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before the layout is inflated; it touches only the dialog window.
        setTransparentStatusBar(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_fragment_departure, container, false);

        FrameLayout root = view.findViewById(R.id.departure_dialog_root);
        contentView = view.findViewById(R.id.content_tv);
        secondContentView = view.findViewById(R.id.second_content_tv);

        // Unlike the second message, the main text is always set. A TextView shows null as empty
        // text, so a missing message gives a blank line, not a crash.
        contentView.setText(contentText);

        Button nbtn = view.findViewById(R.id.negative_btn);
        if (!TextUtils.isEmpty(negativeText)) {
            nbtn.setText(negativeText);
        }

        if (!TextUtils.isEmpty(secondContentText)) {
            secondContentView.setText(secondContentText);
            secondContentView.setVisibility(View.VISIBLE);
        }
        // The color is applied whether or not the second message is visible.
        if (secondContentColor != -1) {
            secondContentView.setTextColor(secondContentColor);
        }

        // Pressing the negative button reports false after dismissal.
        nbtn.setOnClickListener(new DepartureNegativeListener(this));


        Button pbtn = view.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveText)) {
            pbtn.setText(positiveText);

        }
        if (positiveTextColor != 0) {
            // Example: if positiveTextColor holds a color resource id, getColor turns it into the
            // ARGB int that is applied to the button.
            pbtn.setTextColor(getResources().getColor(positiveTextColor));
        }
        if (negativeTextColor != 0) {
            nbtn.setTextColor(getResources().getColor(negativeTextColor));
        }

        // Pressing the positive button reports true after dismissal.
        pbtn.setOnClickListener(new DeparturePositiveListener(this));


        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Only the default dismissal handling runs; the host activity is not notified.
        super.onDismiss(dialog);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    public interface DepartureCallback {
        /**
         * 选择项
         */
        void onChoice(boolean isConfirmed);
    }
}
