/*
 * A bottom-sheet-style dialog offering up to four invoice-type buttons plus an optional title, all
 * of which callers set before the view is created. onCreateView inflates the layout, wires every
 * button to a small static click listener, and hides any button whose text is empty. onResume
 * slides the floating board up into view. Picking a button reports its fixed number (1 to 4) to
 * the InvoiceTypeListener and then dismisses. Tapping the background or the close icon dismisses
 * without any callback.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class SelectInvoiceTypeDialog extends AppCompatDialogFragment {
    Button type1Button;
    Button type2Button;
    Button type3Button;
    Button type4Button;
    /**
     * These texts and the title are read only once, in onCreateView, so they must be set before
     * the dialog's view is created; later changes are not shown.
     */
    String type1Text;
    String type2Text;
    String type3Text;
    String type4Text;
    String title;
    View typeLine1, typeLine2, typeLine3, typeLine4;
    AppCompatTextView titleView;
    private RelativeLayout floatBoardLayout;
    private RelativeLayout rootLayout;
    private TranslateAnimation slideAnimation;
    /**
     * May be null, in which case a selection only dismisses the dialog.
     */
    InvoiceTypeListener listener;
    public SelectInvoiceTypeDialog() {
        // The style is set in the constructor so it is in place before the fragment builds its
        // dialog and window.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private void initAnimation(){
        // The Y offset moves from 1.0 to 0.0 of the board's own height, so the board starts one
        // full height below its final place and slides up over 500 ms; X stays at 0.
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(500);
    }

    public void setListener(InvoiceTypeListener listener){
        this.listener=listener;
    }
    /**
     * An empty or null value hides button 1 and its separator line instead of showing blank text.
     */
    public void setType1Text(String text){
        type1Text=text;
    }
    public void setType2Text(String text){
        type2Text=text;
    }
    public void setType3Text(String text){
        type3Text=text;
    }
    public void setType4Text(String text){
        type4Text=text;
    }
    public void setTitle(String title){this.title=title;}
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Needs the dialog's window, so this must run only once the DialogFragment has created
            // its dialog, as it has by onCreateView.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags on the
        // decor view are cleared here while dark status-bar icons are requested.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            type1Text = savedInstanceState.getString("type1Text");
            type2Text = savedInstanceState.getString("type2Text");
            type3Text = savedInstanceState.getString("type3Text");
            type4Text = savedInstanceState.getString("type4Text");
            title = savedInstanceState.getString("title");
        }
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type1Text", type1Text);
        outState.putString("type2Text", type2Text);
        outState.putString("type3Text", type3Text);
        outState.putString("type4Text", type4Text);
        outState.putString("title", title);
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent status bar colour, applied before inflation, lets the full-window dialog
        // draw under the status bar.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View rootView = inflater.inflate(R.layout.dialog_fragment_select_invoice_type,container,false);
        floatBoardLayout = rootView.findViewById(R.id.float_board_layout);
        rootLayout = rootView.findViewById(R.id.invoice_select_root);
        AppCompatImageView closeIcon = rootView.findViewById(R.id.invoice_type_dialog_close);
        typeLine1 = rootView.findViewById(R.id.select_file_type_line_1);
        typeLine2 = rootView.findViewById(R.id.select_file_type_line_2);
        typeLine3 = rootView.findViewById(R.id.select_file_type_line_3);
        typeLine4 = rootView.findViewById(R.id.select_file_type_line_4);
        type1Button = rootView.findViewById(R.id.invoice_type_1);
        titleView = rootView.findViewById(R.id.tv_file_type_title);
        // Each listener holds this dialog and reports a fixed number, so a button keeps its number
        // even when earlier buttons are hidden; for example, with only types 2 and 4 set, the two
        // visible buttons still report 2 and 4.
        type1Button.setOnClickListener(new InvoiceType1ClickListener(this));
        type2Button = rootView.findViewById(R.id.invoice_type_2);
        type2Button.setOnClickListener(new InvoiceType2ClickListener(this));
        type3Button = rootView.findViewById(R.id.invoice_type_3);
        type3Button.setOnClickListener(new InvoiceType3ClickListener(this));
        type4Button = rootView.findViewById(R.id.invoice_type_4);
        type4Button.setOnClickListener(new InvoiceType4ClickListener(this));

        // Clicks on the root background dismiss without notifying the listener, unlike the type
        // buttons.
        rootLayout.setOnClickListener(new DismissClickListener(this));
        closeIcon.setOnClickListener(new CloseClickListener(this));

        // With an empty or null title, the text from the layout is left as it is.
        if(!TextUtils.isEmpty(title)){
            titleView.setText(title);
        }
        if(TextUtils.isEmpty(type1Text)){
            type1Button.setVisibility(View.GONE);
            typeLine1.setVisibility(View.GONE);
        }else {
            type1Button.setText(type1Text);
        }
        if(TextUtils.isEmpty(type2Text)){
            type2Button.setVisibility(View.GONE);
            typeLine2.setVisibility(View.GONE);
        }else {
            type2Button.setText(type2Text);
        }
        if(TextUtils.isEmpty(type3Text)){
            type3Button.setVisibility(View.GONE);
            typeLine3.setVisibility(View.GONE);
        }else {
            type3Button.setText(type3Text);
        }
        if(TextUtils.isEmpty(type4Text)){
            type4Button.setVisibility(View.GONE);
            typeLine4.setVisibility(View.GONE);
        }else {
            type4Button.setText(type4Text);
        }

        initAnimation();
        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
       super.onDismiss(dialog);
    }
    @Override
    public void onResume() {
        // The slide runs only while the board is not visible on screen, so a resume while it is
        // already shown does not replay the animation. The board is made visible right after the
        // animation starts so it is drawn during the slide.
        if(!floatBoardLayout.isShown()){
            floatBoardLayout.startAnimation(slideAnimation);
            floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    /**
     * Receives 1, 2, 3 or 4, matching the button pressed; the dialog dismisses itself right after
     * this call.
     */
    public interface InvoiceTypeListener{
        void onTypeSelected(int type);
    }

    /**
     *  invoice type 1 click listener
     */
    static class InvoiceType1ClickListener implements View.OnClickListener {
        final  SelectInvoiceTypeDialog dialog;
        InvoiceType1ClickListener( SelectInvoiceTypeDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
                    // The listener is told before dismiss, so it runs while the dialog is still
                    // attached; a null listener just skips the callback.
                    if (dialog.listener!=null)
                        dialog.listener.onTypeSelected(1);
                    dialog.dismiss();
        }
    }

    /**
     *  invoice type 2 click listener
     */
    static class InvoiceType2ClickListener implements View.OnClickListener {
        final  SelectInvoiceTypeDialog dialog;
        InvoiceType2ClickListener( SelectInvoiceTypeDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
                    if (dialog.listener!=null)
                        dialog.listener.onTypeSelected(2);
                    dialog.dismiss();
        }
    }

    /**
     *  invoice type 3 click listener
     */
    static class InvoiceType3ClickListener implements View.OnClickListener {
        final  SelectInvoiceTypeDialog dialog;
        InvoiceType3ClickListener( SelectInvoiceTypeDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
                    if (dialog.listener!=null)
                        dialog.listener.onTypeSelected(3);
                    dialog.dismiss();
        }
    }

    /**
     *  invoice type 4 click listener
     */
    static class InvoiceType4ClickListener implements View.OnClickListener {
        final  SelectInvoiceTypeDialog dialog;
        InvoiceType4ClickListener( SelectInvoiceTypeDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
                    if (dialog.listener!=null)
                        dialog.listener.onTypeSelected(4);
                    dialog.dismiss();
        }
    }

    /**
     * Used for taps on the root layout, closing the dialog without reporting any type.
     */
    static class DismissClickListener implements View.OnClickListener {
        final  SelectInvoiceTypeDialog dialog;
        DismissClickListener( SelectInvoiceTypeDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }

    /**
     * Behaves the same as DismissClickListener but is bound to the close icon, so neither path
     * calls onTypeSelected.
     */
    static class CloseClickListener implements View.OnClickListener {
        final  SelectInvoiceTypeDialog dialog;
        CloseClickListener( SelectInvoiceTypeDialog dialog) {
            this.dialog = dialog;
        }
        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
}
