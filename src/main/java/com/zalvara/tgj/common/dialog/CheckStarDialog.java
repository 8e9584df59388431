/*
 * Full-window dialog fragment that shows a title and a star rating, both read from its fields when
 * the view is created. onCreateView sets a transparent light status bar, inflates the layout,
 * binds the views through ButterKnife and sets the values. The close button and the root layout
 * each get a listener that dismisses the dialog through a repeat-click filter. The bindings are
 * released in onDestroyView.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.RatingBar;

import java.util.Objects;

/**
 * Skills rating dialog
 */

public class CheckStarDialog extends AppCompatDialogFragment {
    Unbinder unbinder;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.skills_rating_bar)
    RatingBar skillsRatingBar;
    @BindView(R.id.check_star_dialog_root)
    RelativeLayout checkStarDialogRoot;
    @BindView(R.id.close_btn)
    ImageButton closeBtn;
    private TranslateAnimation slideAnimation;
    /**
     * Unboxed by setRating in onCreateView only when it is non-null.
     */
    private Integer rating;
    private String title;

    public CheckStarDialog() {
        // Set in the constructor so the style is in place before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private void createSlideAnimation() {
        // Moves from one own height below its final place up to that place, over 500 ms.
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(500);
    }

    /**
     * The light-status-bar flag needs API 23, which the annotation requires. The method uses
     * getDialog, so it relies on the dialog already existing, which DialogFragment arranges before
     * onCreateView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyTransparentStatusBar(int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(statusColor);
        }
        View decor = getDialog().getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The status bar is styled before the layout is inflated.
        applyTransparentStatusBar(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_fragment_check_star,
                container, false);

        // The bound fields are null until this call, so they are only used after it; the Unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        createSlideAnimation();
        if (rating != null) skillsRatingBar.setRating(rating);
        titleTv.setText(title);

        // Both listeners only dismiss the dialog; they differ just in which view they serve.
        closeBtn.setOnClickListener(new CloseClickListener(this));

        checkStarDialogRoot.setOnClickListener(new RootClickListener(this));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields through CheckStarDialog_ViewBinding, so they must not be used
        // after the view is destroyed.
        unbinder.unbind();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
