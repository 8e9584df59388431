/*
 * Shows a list of transfer operation records in a full-window dialog with one acknowledge button.
 * The fragment holds the list, and its inner HistoryAdapter reads that same field at bind time, so
 * setHistory works both before and after the view exists. The button dismisses the dialog and
 * reports onConfirm(true) to the ConfirmListener. A tap on the container dismisses without calling
 * it.
 */
package com.zalvara.tgj.common.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.TransferOperatorHistoryBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DialogFragmentTransfersOperationHistoryBinding;
import com.zalvara.tgj.binding.ItemOperationHistoryBinding;

import java.util.List;
import java.util.Objects;

public class TransferHistoryDialogFragment extends AppCompatDialogFragment {
    private ConfirmListener confirmListener;
    private String title;
    private DialogFragmentTransfersOperationHistoryBinding binding;
    private List<TransferOperatorHistoryBean> history;
    /**
     * Null until onCreateView, which makes a new one each time the view is created.
     */
    private HistoryAdapter adapter ;

    public TransferHistoryDialogFragment() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private void onConfirmClick(View view) {
        // dismissAllowingStateLoss still dismisses after the host's state is saved, where dismiss
        // would throw. The listener is called after the request.
        dismissAllowingStateLoss();
        if (confirmListener != null) {
            // The handlers shown only ever pass true, and cancelling never calls the listener.
            confirmListener.onConfirm(true);
        }
    }

    private void onCancelClick(View view) {
        this.dismissAllowingStateLoss();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void setHistory(List<TransferOperatorHistoryBean> history) {
        // The list is held by reference, so later changes by the caller appear at the next bind.
        // Those changes are not announced to the adapter unless setHistory is called again.
        this.history = history;
        // Before onCreateView there is no adapter, and the first layout reads whatever list was
        // set.
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public  interface ConfirmListener {
        void onConfirm(boolean yes);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getDialog().getWindow().setStatusBarColor(color);
        }
        // Replaces all system UI flags with the light-status-bar flag, so status icons are dark.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @SuppressLint("WrongConstant")
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        binding = DialogFragmentTransfersOperationHistoryBinding.inflate(inflater, container, false);
        // An empty title keeps the layout's own title text.
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
        binding.btnIKnow.setOnClickListener(this::onConfirmClick);
        binding.container.setOnClickListener(this::onCancelClick);

        // The default orientation gives a vertical list.
        LinearLayoutManager linearLayout = new LinearLayoutManager(requireContext());
        binding.operationHistoryList.setLayoutManager(linearLayout);
        adapter = new HistoryAdapter();
        binding.operationHistoryList.setAdapter(adapter);

        return binding.getRoot();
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
     * Inner, non-static class, so it reads the fragment's history field directly rather than
     * keeping its own copy.
     */
    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {
        class HistoryViewHolder  extends RecyclerView.ViewHolder{
            ItemOperationHistoryBinding binding;
            public HistoryViewHolder(@NonNull ItemOperationHistoryBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
        @Override
        public void onBindViewHolder(@NonNull HistoryViewHolder holder, int position) {
            holder.binding.tvTime.setText(history.get(position).getOperatorTime());
            // Joins operator and type name with a space, so "A" and "Move" give "A Move"; a null
            // part appears as "null".
            holder.binding.tvName.setText(history.get(position).getOperator()+" "+history.get(position).getTypeName());
        }

        @NonNull
        @Override
        public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with the fragment's context, so the fragment must be attached.
            ItemOperationHistoryBinding binding = ItemOperationHistoryBinding.inflate(LayoutInflater.from(requireContext()), parent,false);
            return new HistoryViewHolder(binding);
        }

        @Override
        public int getItemCount() {
            // A null list shows as empty rather than failing.
            return history == null?0:history.size();
        }
    }


}
