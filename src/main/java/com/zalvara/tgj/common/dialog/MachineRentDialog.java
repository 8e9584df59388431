/*
 * Shows a full-window dialog where the user edits rents, and optional tax rates, for a list of
 * Price entries. The entries are shown through a MaxCountLayoutManager set to a max count of 3.
 * They come from the constructor and are handed to a PriceAdapter. On confirm, the adapter's
 * entries are checked one by one; if all pass, they go to the PriceListener and the dialog closes.
 * The close button, outside taps and content taps all hide the soft keyboard, and content taps
 * also pull focus away from the rows.
 */
package com.zalvara.tgj.common.dialog;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.api.bean.Price;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.PriceDialogBinding;
import com.zalvara.tgj.common.view.MaxCountLayoutManager;
import com.zalvara.tgj.machineowner.admin.newlist.tax.PriceAdapter;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

public class MachineRentDialog extends AppCompatDialogFragment {

    private PriceAdapter adapter;
    private PriceDialogBinding binding;
    private PriceListener listener;

    /**
     * Leaves prices null. The list-taking constructor below is the one that supplies entries; a
     * dialog the system builds again gets them back from its saved state in onCreate.
     */
    public MachineRentDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private List<Price> prices;
    private String confirmText;

    /**
     * Hides the activity's keyboard, then closes with dismissAllowingStateLoss, which does not
     * throw if the activity state is already saved.
     */
    private void onCancelClicked(View view) {
        KeyboardUtils.hideActivityKeyboard(requireActivity());
        dismissAllowingStateLoss();
    }

    private void onCloseClicked(View view) {
        KeyboardUtils.hideActivityKeyboard(requireActivity());
        dismissAllowingStateLoss();
    }

    /**
     * Moves focus to the content layout and clears it from any focused row before the keyboard is
     * hidden.
     */
    private void onClearFocusClicked(MaxCountLayoutManager manager,View view) {
        binding.contentLayout.requestFocus();
        if (manager.getFocusedChild() != null) {
            manager.getFocusedChild().clearFocus();
        }

        KeyboardUtils.hideActivityKeyboard(requireActivity());
    }

    private void showInvalidRateToast() {
        ToastUtils.getInstance().showToast(requireContext(), "请填写正确的税率", false);
    }

    private void showRateTooHighToast() {
        ToastUtils.getInstance().showToast(requireContext(), "税率不能大于100", false);
    }

    private static boolean isZeroRent(String price) {
        try {
            return new BigDecimal(price).signum() == 0;
        } catch (NumberFormatException e) {
            // Text that is no number cannot be "0" either.
            return false;
        }
    }

    public void setListener(PriceListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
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
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            prices = (List<Price>) savedInstanceState.getSerializable("prices");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("prices", (Serializable) prices);
    }

    @SuppressLint({"ResourceAsColor", "NewApi"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        applyStatusBarColor(getResources().getColor(R.color.transparent));

        binding = PriceDialogBinding.inflate(inflater, container, false);

        // The same manager is captured by the confirm handler and by the content tap to find the
        // focused row.
        @SuppressLint("WrongConstant") final MaxCountLayoutManager manager = new MaxCountLayoutManager(requireContext());
        manager.setMaxCount(3);

        binding.priceList.setLayoutManager(manager);

        adapter = new PriceAdapter(requireContext(), prices);
        binding.priceList.setAdapter(adapter);
        binding.close.setOnClickListener(this::onCancelClicked);

        binding.container.setOnClickListener(this::onCloseClicked);

        if (!TextUtils.isEmpty(confirmText)) {
            binding.positiveBtn.setText(confirmText);
        }

        binding.positiveBtn.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);

                // Focus leaves any focused row and goes to the confirm button before the prices
                // are read.
                if (manager.getFocusedChild() != null) {
                    manager.getFocusedChild().clearFocus();
                    binding.positiveBtn.requestFocus();
                }

                KeyboardUtils.hideActivityKeyboard(requireActivity());
                // With no listener set, none of the checks run and the dialog stays open; the
                // click only clears focus and hides the keyboard.
                if (listener != null) {
                    if (adapter != null) {
                        List<Price> prices = adapter.getPrices();
                        // The first failing entry shows a toast and ends the click, which leaves
                        // the dialog open. Rent must be non-empty, and its numeric value must not
                        // be zero.
                        for (int index = 0; index < prices.size(); index++) {
                            if (TextUtils.isEmpty(prices.get(index).getPrice())) {
                                ToastUtils.getInstance().showToast(requireContext(), "请完善机械租金", false);
                                return;
                            }

                            if (isZeroRent(prices.get(index).getPrice())) {
                                ToastUtils.getInstance().showToast(requireContext(), "机械租金不能为0", false);
                                return;
                            }

                            // A rate is checked only when the entry has one. A rate of 0 is
                            // rejected and so is anything above 100, so 100 passes and 101 fails.
                            if (prices.get(index).isHasRate()) {
                                double rate = prices.get(index).getRate();
                                if (rate == 0) {
                                    showInvalidRateToast();
                                    return;
                                }
                                if (rate > 100) {
                                    showRateTooHighToast();
                                    return;
                                }
                            } else {
                                // Entries without a rate get rate 0 in place, which changes the
                                // adapter's Price objects before they reach the listener.
                                prices.get(index).setRate(0);
                            }
                        }
                        listener.onPricesConfirmed(adapter.getPrices());
                    }

                    // Reached after a successful confirm, or when the adapter is null.
                    dismissAllowingStateLoss();
                }

            }
        });

        binding.contentLayout.setOnClickListener(view -> onClearFocusClicked(manager, view));


        return binding.getRoot();
    }

    public interface PriceListener {
        void onPricesConfirmed(List<Price> prices);
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Keeps the caller's list by reference, and PriceAdapter receives it in onCreateView. Like the
     * default constructor, it applies the full-window style.
     */
    @SuppressLint("ValidFragment")
    public MachineRentDialog(List<Price> prices) {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
        this.prices = prices;
    }

}
