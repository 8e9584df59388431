/*
 * Offers a full-window picker of device types that slides up into view. Clicks reach onViewClicked
 * through ButterKnife, which maps each type view to a number from 1 to 5. The number is then
 * reported to the SelectionListener and the dialog is dismissed. Every dismissal, whether by
 * selection, close button or cancel, also calls onCancel.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvara.tgj.R;

public class SearchDevicesDialog extends AppCompatDialogFragment {
    Unbinder binding;
    private SelectionListener listener;
    private TranslateAnimation slideAnimation;
    /**
     * -1 means nothing has been chosen yet; onViewClicked sets it to 1 through 5 and nothing
     * resets it.
     */
    private int selectedType = -1;

    public SearchDevicesDialog() {
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    private void initAnimation() {
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        // Slides up from one own height below into place over 200 ms.
        slideAnimation.setDuration(200);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_fragment_search_machine, container, false);

        initAnimation();
        LinearLayout rootView = contentView.findViewById(R.id.root_view);
        // The animation starts on root_view before binding, and the view is forced visible so the
        // slide can be seen.
        rootView.startAnimation(slideAnimation);
        rootView.setVisibility(View.VISIBLE);

        binding = ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        // Runs for every dismissal, including the one after a selection, so the listener gets
        // onCancel after onSelected as well.
        if (listener != null) {
            listener.onCancel();
        }
    }


    @OnClick({R.id.close_btn, R.id.crawler_tv, R.id.truck_crane_tv, R.id.tower_tv, R.id.excavating_tv, R.id.truck_tv, R.id.choose_layout})
    public void onViewClicked(View view) {
        // For example, tapping truck_tv stores 4, and the check below reports 4 and dismisses;
        // choose_layout matches no case and only reaches that check.
        switch (view.getId()) {
            case R.id.close_btn:
                dismiss();
                break;
            case R.id.crawler_tv:
                selectedType = 1;
                break;
            case R.id.truck_crane_tv:
                selectedType = 2;
                break;
            case R.id.excavating_tv:
                selectedType = 3;
                break;
            case R.id.truck_tv:
                selectedType = 4;
                break;
            case R.id.tower_tv:
                selectedType = 5;
                break;
            default:
                break;
        }

        // This tests the stored value, not just this click, so after an earlier pick, taps on
        // close_btn or choose_layout report it again; with no listener the pick is stored but the
        // dialog stays open.
        if (selectedType != -1) {
            if (listener != null) {
                listener.onSelected(selectedType);
                dismiss();
            }
        }
    }


    public interface SelectionListener {

        void onSelected(int selected);

        void onCancel();
    }
}
