/*
 * A full-window dialog that shows invoice recognition results: an optional title and subtitle, a
 * list of failed files with their reasons, a close icon and one confirm button. Setters store the
 * texts and the error list before the view is built. onCreateView fills the binding and creates
 * the list adapter only if a list was supplied. The inner adapter reads the dialog's errors field
 * on every bind, so the dialog and the list share that one reference. Rows with one particular
 * reason get a tip icon that opens a popup with repeat details above the icon. On dismissal, the
 * host activity is told if it listens for dismissals.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.ScreenUtils;
import com.zalvara.api.bean.InvoiceRecognitionErrorBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.RecognitionFailedFileItemBinding;
import com.zalvara.tgj.binding.RecognitionResultDialogBinding;

import java.util.List;
import java.util.Objects;

public class InvoiceErrorDialog extends AppCompatDialogFragment {

    RecognitionResultDialogBinding binding;
    /**
     * A color resource id for the button text. The value 0 keeps the layout's color.
     */
    private int buttonColor = 0;
    /**
     * A color value applied directly, unlike buttonColor. The value -1 keeps the layout's color.
     */
    private int subtitleColor = -1;
    private String titleText;

    /**
     * Created only in onCreateView, and only when errors was already set. Otherwise it stays null.
     */
    InvoiceErrorAdapter adapter;

    private String subtitleText;

    private List<InvoiceRecognitionErrorBean> errors;

    private String buttonText;
    /**
     * Holds the most recent tip popup. Each tap on a tip icon replaces it with a new popup.
     */
    private PopupWindow popupWindow;

    public InvoiceErrorDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private OnResultListener callback;

    /**
     * Dismisses the dialog and then reports true. The close icon dismisses without calling the
     * callback, so a listener gets a result only from this button.
     */
    private void onConfirmClick(View view) {
        dismissAllowingStateLoss();
        if (callback != null) callback.onResult(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setCallback(OnResultListener callback) {
        this.callback = callback;
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        binding = RecognitionResultDialogBinding.inflate(inflater, container, false);
        // The title view is shown only when there is text for it; a null or empty title leaves the
        // layout's own visibility.
        if (!TextUtils.isEmpty(titleText)) {
            binding.tvTitle.setText(titleText);
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(subtitleText)) {
            binding.tvRecognitionResult.setText(subtitleText);
            binding.tvRecognitionResult.setVisibility(View.VISIBLE);
        }
        if (subtitleColor != -1) {
            binding.tvRecognitionResult.setTextColor(subtitleColor);
        }

        if (!TextUtils.isEmpty(buttonText)) {
            binding.positiveButton.setText(buttonText);
        }
        if (buttonColor != 0) {
            binding.positiveButton.setTextColor(getResources().getColor(buttonColor));
        }
        // The close icon goes through SafeClickListener, while the confirm button uses a plain
        // method reference.
        binding.imgCloseDialog.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                dismissAllowingStateLoss();
            }
        });
        binding.positiveButton.setOnClickListener(this::onConfirmClick);

        // When no list is present here, the recycler is left without a layout manager or an
        // adapter.
        if (errors != null) {
            LinearLayoutManager manager = new LinearLayoutManager(requireContext());
            binding.rvInvoiceRecognitionFailed.setLayoutManager(manager);
            adapter = new InvoiceErrorAdapter();
            binding.rvInvoiceRecognitionFailed.setAdapter(adapter);
        }

        return binding.getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // After the normal dismissal, the same dialog is passed on to the host activity if it
        // implements DialogInterface.OnDismissListener. Other hosts are not told.
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    public void setTitle(String title) {
        this.titleText = title;
    }

    public interface OnResultListener {
        void onResult(boolean confirm);
    }

    /**
     * Keeps the given reference and refreshes the adapter only if the view has already created
     * one. A null list never triggers a refresh.
     */
    public void setErrors(List<InvoiceRecognitionErrorBean> errors) {
        this.errors = errors;
        if (this.adapter != null && errors != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setSubtitle(String subtitle) {
        this.subtitleText = subtitle;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    /**
     * Binds rows directly from the outer errors field, so its count and contents follow whatever
     * list setErrors last stored.
     */
    class InvoiceErrorAdapter extends RecyclerView.Adapter<InvoiceErrorViewHolder> {

        @NonNull
        @Override
        public InvoiceErrorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RecognitionFailedFileItemBinding binding = RecognitionFailedFileItemBinding.inflate(
                    LayoutInflater.from(requireContext()), parent, false
            );
            return new InvoiceErrorViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull InvoiceErrorViewHolder holder, int position) {
            // Each row shows the file name and the reason of the error at the same position.
            holder.binding.fileNameText.setText(errors.get(position).getErrorFileName());
            holder.binding.resultText.setText(errors.get(position).getErrorReason());
            // Only rows whose reason equals this literal get the tip icon. Every other row hides
            // the icon, which is needed because a recycled row may still show it from an earlier
            // bind.
            if ("重复".equals(errors.get(position).getErrorReason())) {
                holder.binding.tipIcon.setVisibility(View.VISIBLE);
                holder.binding.tipIcon.setOnClickListener(new SafeClickListener() {
                    @Override
                    protected void onSafeClick(View v) {
                        super.onSafeClick(v);
                        // The position is read when the icon is tapped, not captured at bind time,
                        // so a row that has moved still looks up its own entry. With no details,
                        // the tap does nothing.
                        if (TextUtils.isEmpty(errors.get(holder.getAbsoluteAdapterPosition()).getRepeatDetails())) {
                            return;
                        }
                        View view = getLayoutInflater().inflate(R.layout.pop_invioce_tip_layout, null, false);
                        TextView tips = view.findViewById(R.id.tv_repeat_tip);
                        tips.setText(errors.get(holder.getAbsoluteAdapterPosition()).getRepeatDetails());
                        // The popup spans the screen width minus 32 dp and wraps its content in
                        // height. For example, on a 1080 px screen where 32 dp is 96 px, it is 984
                        // px wide.
                        popupWindow = new PopupWindow(view, ScreenUtils.getScreenWidth(requireContext()) - DensityUtils.dp2px(requireContext(), 32.0F), WindowManager.LayoutParams.WRAP_CONTENT);
                        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), android.R.color.transparent));
                        // Focusable and outside-touchable, so a tap outside the popup or the back
                        // key closes it.
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        // Measuring with unspecified specs gives the content's natural height
                        // before it is shown, which is needed to place the popup above the icon.
                        view.measure(0, 0);
                        int popHeight = view.getMeasuredHeight();
                        int popWidth = view.getMeasuredWidth();
                        int[] location = new int[2];
                        v.getLocationOnScreen(location);
                        // y is the icon's top on screen minus the popup height, so the popup's
                        // bottom edge meets the icon's top. For example, an icon top at 800 and a
                        // popup height of 150 give y=650. x is half the icon's width, measured
                        // from the left edge of the screen.
                        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, v.getWidth() / 2, location[1] - popHeight);
                        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                            }
                        });
                    }
                });

            } else {
                holder.binding.tipIcon.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            // A null list yields an empty list instead of an exception.
            return errors == null ? 0 : errors.size();
        }
    }

    /**
     * Keeps the row binding so that binding a row reaches its views without any view lookups.
     */
    class InvoiceErrorViewHolder extends RecyclerView.ViewHolder {
        RecognitionFailedFileItemBinding binding;

        public InvoiceErrorViewHolder(@NonNull RecognitionFailedFileItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
