/*
 * Shows a full-window dialog listing reasons as rows. Tapping a row reports its position to the
 * reason listener and closes the dialog. The close button reports confirm(true) and then closes.
 * Tapping the outer layout closes through DismissClickListener, which drops repeated clicks. The
 * caller supplies the reasons, the title and the listeners. The inner ReasonAdapter reads the
 * dialog's reasons field directly, so setReasons only has to notify it. onResume slides the panel
 * up while it is hidden.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ReasonBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.LaterReasonItemBinding;
import com.zalvara.tgj.binding.SelectLaterReasonBinding;

import java.util.List;
import java.util.Objects;

public class SelectLaterReasonListDialog extends AppCompatDialogFragment {
    SelectLaterReasonBinding binding;

    /**
     * Shared with the inner adapter, which reads it on every bind and count; null is shown as an
     * empty list.
     */
    List<ReasonBean> reasons;
    ReasonAdapter adapter;

    private OnReasonSelectedListener reasonListener;

    /**
     * Called only from onConfirmClicked, always with true; a row pick or an outside tap closes the
     * dialog without calling it.
     */
    private OnConfirmListener dismissListener;


    public interface OnConfirmListener {
        void onConfirm(boolean confirm);
    }

    /**
     * Read only in onCreateView, where it replaces the title text only when non-empty.
     */
    String title;

    public SelectLaterReasonListDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private TranslateAnimation slideAnimation;

    /**
     * Same upward slide as the other dialogs, one own height to rest, over 500 ms.
     */
    private void createSlideAnimation() {
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slideAnimation.setDuration(500);
    }


    /**
     * Declared as an inner class so it can read reasons and call reasonListener and dismiss on the
     * enclosing dialog.
     */
    class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

        class ReasonViewHolder extends RecyclerView.ViewHolder {
            LaterReasonItemBinding binding;

            public ReasonViewHolder(@NonNull LaterReasonItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public ReasonAdapter.ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LaterReasonItemBinding binding = LaterReasonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ReasonViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull ReasonViewHolder holder, int position) {
            // Indexes reasons by position, which stays in range as long as the list is only
            // replaced through setReasons, which notifies the adapter.
            holder.binding.tvLaterReason.setText(reasons.get(position).getReason());
            // The click handler captures the holder rather than the position, so the row is
            // resolved when the click happens.
            holder.binding.getRoot().setOnClickListener(v -> onItemClicked(holder, v));
        }

        /**
         * Uses the holder's adapter position at click time; the dialog closes only when a listener
         * is set, so without one a row tap does nothing.
         */
        private void onItemClicked(ReasonViewHolder holder, View view) {
            if (reasonListener != null) {
                reasonListener.onReasonSelected(holder.getAdapterPosition());
                dismiss();
            }
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows instead of throwing.
            return reasons == null ? 0 : reasons.size();
        }
    }


    /**
     * Dismisses even when no listener is set; the listener, if present, is told first.
     */
    private void onConfirmClicked(View view) {
        if (dismissListener != null) {
            dismissListener.onConfirm(true);
        }
        dismiss();
    }

    public interface OnReasonSelectedListener {
        void onReasonSelected(int position);
    }

    public void setReasonSelectedListener(OnReasonSelectedListener listener) {
        this.reasonListener = listener;
    }

    public void setDismissListener(OnConfirmListener listener) {
        this.dismissListener = listener;
    }


    /**
     * Replaces the whole list and refreshes every row once the adapter exists; before that, the
     * adapter reads the field when it is created.
     */
    public void setReasons(List<ReasonBean> reasons) {
        this.reasons = reasons;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Requires the dialog window to exist, since it dereferences getDialog().getWindow(); it is
     * called from onCreateView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }

        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        binding = SelectLaterReasonBinding.inflate(inflater, container, false);
        // The outer layout closes through DismissClickListener, so rapid repeat taps are throttled
        // before dismissing.
        binding.dialogLayout.setOnClickListener(new DismissClickListener(this));
        binding.closeButton.setOnClickListener(this::onConfirmClicked);

        if (!TextUtils.isEmpty(title)) {
            binding.fileTypeTitle.setText(title);
        }
        LinearLayoutManager lm = new LinearLayoutManager(requireContext());
        binding.reasonList.setLayoutManager(lm);
        adapter = new ReasonAdapter();
        binding.reasonList.setAdapter(adapter);
        createSlideAnimation();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // Plays the slide only while the panel is not shown, then makes it visible.
        if (!binding.floatBoardLayout.isShown()) {
            binding.floatBoardLayout.startAnimation(slideAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }
}
