/*
 * Shows a full-window bottom panel that lists address types in a RecyclerView and reports the one
 * the user taps. Callers set the list, the title and the listener, then show the dialog.
 * onCreateView builds the views and the adapter and applies the stored title, and onResume then
 * slides the panel up from below. The inner adapter reads the outer addressTypes field directly,
 * so a later setAddressTypes call shows up after notifyDataSetChanged. Tapping an item calls the
 * listener and then dismisses; tapping the background or the close button dismisses with no
 * selection.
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
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.AddressTypeBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.BottomSelectItemBinding;
import com.zalvara.tgj.binding.DialogFragmentBottomTypeSelectBinding;

import java.util.List;
import java.util.Objects;

public class AddressTypeSelectDialog extends AppCompatDialogFragment {

    /**
     * Built in onCreateView and started in onResume, so onResume relies on onCreateView having run
     * first.
     */
    private TranslateAnimation slideInAnimation;
    private OnTypeSelectListener typeSelectListener;
    private String title;

    /**
     * Shared with the adapter by reference rather than copied; getItemCount treats null as an
     * empty list.
     */
    List<AddressTypeBean> addressTypes;
    DialogFragmentBottomTypeSelectBinding binding;
    AddressTypeAdapter adapter;

    /**
     * The style has to be set before the dialog is created, so the constructor is the place for
     * it.
     */
    public AddressTypeSelectDialog() {
        //全屏式Dialog
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Slides the panel from one full own height below its resting place up to that place over 500
     * ms; a 600 px tall panel starts 600 px lower.
     */
    private void initAnimation() {
        //动画
        slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0
                , TranslateAnimation.RELATIVE_TO_SELF, 1
                , TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setDuration(500);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    public void setTypeSelectListener(OnTypeSelectListener listener) {
        typeSelectListener = listener;
    }

    /**
     * 改变状态栏颜色
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyTransparentStatusBar(int color) {
        // 5.0以上设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the window draw behind the status bar so that setStatusBarColor takes effect;
            // getDialog() already returns the dialog when this is called from onCreateView.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        View decorView = getDialog().getWindow().getDecorView();
        // Asks for dark status bar icons; the flag replaces any other system UI flags on the decor
        // view because it is set rather than or-ed in.
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
    }

    /**
     * Before the view exists the adapter is null, so the list is only stored and is read once the
     * adapter is attached.
     */
    public void setAddressTypes(List<AddressTypeBean> types) {
        this.addressTypes = types;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Read only in onCreateView, so it must be set before the dialog is shown; a null or empty
     * title keeps the layout's text.
     */
    public void setDialogTitle(String title) {
        this.title = title;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 透明状态栏（沉浸式）
        applyTransparentStatusBar(getResources().getColor(R.color.transparent));
        binding = DialogFragmentBottomTypeSelectBinding.inflate(inflater, container, false);
        LinearLayoutManager ll = new LinearLayoutManager(requireContext());
        binding.rvSelectType.setLayoutManager(ll);
        adapter = new AddressTypeAdapter();
        binding.rvSelectType.setAdapter(adapter);
        // 点击背景关闭
        binding.rootLayout.setOnClickListener((new DismissClickListener(this)));
        // The close button dismisses directly, without the repeat-tap filter that
        // DismissClickListener applies to the background.
        binding.invoiceTypeDialogClose.setOnClickListener(this::onCloseClicked);
        // 设置标题
        if (!TextUtils.isEmpty(title)) {
            binding.tvFileTypeTitle.setText(title);
        }
        // 动画
        initAnimation();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // isShown is false while the panel or one of its ancestors is not visible, so the slide-in
        // runs only then and is not replayed once the panel is showing.
        if (!binding.floatBoardLayout.isShown()) {
            binding.floatBoardLayout.startAnimation(slideInAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    class AddressTypeViewHolder extends RecyclerView.ViewHolder {

        BottomSelectItemBinding binding;

        public AddressTypeViewHolder(@NonNull BottomSelectItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }

    class AddressTypeAdapter extends RecyclerView.Adapter<AddressTypeViewHolder> {

        @Override
        public void onBindViewHolder(@NonNull AddressTypeViewHolder holder, int position) {
            holder.binding.bottomSelectType.setText(addressTypes.get(position).getAddressType());
            holder.binding.bottomSelectType.setOnClickListener((View v) -> onItemClicked(holder, v));
        }

        /**
         * The position is read at click time, so it follows the item's current place. The listener
         * runs before dismiss; with no listener the tap only dismisses.
         */
        private void onItemClicked(AddressTypeViewHolder holder, View view) {
            if (typeSelectListener != null) {
                typeSelectListener.onTypeSelected(addressTypes.get(holder.getAbsoluteAdapterPosition()));
            }
            dismiss();
        }

        @NonNull
        @Override
        public AddressTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            BottomSelectItemBinding view = BottomSelectItemBinding.inflate(LayoutInflater.from(requireContext()), parent, false);
            return new AddressTypeViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows, so the dialog can be shown before setAddressTypes is
            // called.
            return addressTypes == null ? 0 : addressTypes.size();
        }
    }

    public interface OnTypeSelectListener {
        void onTypeSelected(AddressTypeBean addressType);
    }

}
