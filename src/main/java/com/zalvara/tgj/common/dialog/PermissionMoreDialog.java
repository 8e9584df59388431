/*
 * Shows a non-cancelable dialog that lists several permissions, each row with an icon, a name and
 * a description, plus a button that runs an optional callback and closes the dialog. The list
 * given to setPermissions is kept as a field and read directly by the inner adapter, so each row
 * shows that list's contents at the moment it is bound. The adapter is created in onCreateView and
 * the button is wired in onResume.
 */
package com.zalvara.tgj.common.dialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.PermissionMoreDes;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DialogPermissionMoreDescriptionBinding;
import com.zalvara.tgj.binding.MorePermissionDesItemBinding;

import java.util.List;
import java.util.Objects;

public class PermissionMoreDialog extends AppCompatDialogFragment{
    DialogPermissionMoreDescriptionBinding binding;
    PermissionAdapter adapter;

    /**
     * Held by reference, not copied. For getItemCount, null counts as an empty list.
     */
    List<PermissionMoreDes> permissions;

    @SuppressLint("NotifyDataSetChanged")
    public void setPermissions(List<PermissionMoreDes> permissions) {
        this.permissions = permissions;
        // Before onCreateView the adapter is still null, so no refresh is needed because the first
        // layout reads the list. Any list set later, including a null or empty one, triggers a refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private Callback callback;

    /**
     * The callback runs first and then the dialog closes. With no callback set, the button only
     * closes the dialog.
     */
    private void onConfirmClicked(View view) {
        if (callback != null) {
            callback.callback();
        }
        dismiss();
    }

    public interface Callback {
        void callback();
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void applyStatusBarColor(int color) {
        // 设置状态栏背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // 设置浅色状态栏，使状态栏字体为深色
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Status bar styling needs getDialog(), which DialogFragment has already created by the
        // time the view is requested.
        applyStatusBarColor(getResources().getColor(R.color.transparent));

        binding = DialogPermissionMoreDescriptionBinding.inflate(inflater, container, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_rectangle_white_no_stroke);

        final LinearLayoutManager manager = new LinearLayoutManager(requireContext());

        binding.permissionDesList.setLayoutManager(manager);

        // A new adapter is made on each view creation and replaces any adapter from an earlier
        // view.
        adapter = new PermissionAdapter();
        binding.permissionDesList.setAdapter(adapter);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set again on each resume. setCancelable(false) also blocks the back key, so this button
        // is the only way out.
        binding.knowButton.setOnClickListener(this::onConfirmClicked);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }

    /**
     * Keeps the row binding so binding can reach the row's views without lookups.
     */
    class PermissionViewHolder extends RecyclerView.ViewHolder {
        MorePermissionDesItemBinding binding;

        public PermissionViewHolder(@NonNull MorePermissionDesItemBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }

    class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull PermissionMoreDialog.PermissionViewHolder holder, int position) {
            // Reads the dialog's permissions list on every bind. The position stays in range
            // because getItemCount uses the same list.
            holder.binding.imgPermissionIcon.setImageResource(permissions.get(position).getImgRes());
            holder.binding.tvPermissionName.setText(permissions.get(position).getPermissionName());
            holder.binding.tvPermissionDes.setText(permissions.get(position).getPermissionDes());
        }

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            MorePermissionDesItemBinding itemBinding = MorePermissionDesItemBinding.inflate(LayoutInflater.from(requireContext()), parent, false);
            return new PermissionViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return permissions == null ? 0 : permissions.size();
        }
    }
}
