/*
 * Shows a full-window dialog that lists asset machines in a RecyclerView, narrows the list as the
 * user types in a search box, and passes the tapped machine to a listener the caller supplies. The
 * caller sets the machine list and the listener. onCreateView then inflates the binding, hands the
 * stored list to a MachinePopupAdapter, and wires up the search, clear and close controls. Every
 * keystroke runs the adapter's filter. The search key also hides the keyboard. onResume slides the
 * floating panel up from below when it is not yet shown.
 */
package com.zalvara.tgj.common.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ChangeMachineNoDialogBinding;
import com.zalvara.tgj.machineowner.assets.transfers.middle.select.adapter.MachinePopupAdapter;

import java.util.List;
import java.util.Objects;

public class SelectAssetMachineDialog extends AppCompatDialogFragment {

    /**
     * Set in onCreateView; the search handlers and onResume dereference it, so they rely on the
     * view having been created.
     */
    private ChangeMachineNoDialogBinding binding;
    /**
     * Read only in onCreateView and shown only when non-empty, so it must be assigned before the
     * view is built.
     */
    String title;

    private OnMachineSelectedListener selectListener;
    private MachinePopupAdapter adapter;

    public SelectAssetMachineDialog() {
        // The style is applied in the constructor so it is in place before the dialog window is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Keeps the list from setMachines so that the adapter built later in onCreateView can start
     * with it.
     */
    private List<AssetMachineBean> machines;
    private TranslateAnimation slideAnimation;

    /**
     * Builds a slide from one full own height below the resting place (Y from 1.0 to 0, relative
     * to the panel itself) with no horizontal motion, lasting 800 ms.
     */
    private void createSlideAnimation() {
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slideAnimation.setDuration(800);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onDismissClicked(View view) {
        dismiss();
    }


    public interface OnMachineSelectedListener {
        void onMachineSelected(AssetMachineBean machine);
    }


    /**
     * Picks from the adapter arrive here; with no listener the pick is dropped, and the dialog
     * stays open either way, since nothing here dismisses it.
     */
    private void notifySelected(AssetMachineBean item) {
        if (selectListener != null) {
            selectListener.onMachineSelected(item);
        }
    }


    /**
     * Returns true only for the search key, after hiding the keyboard and re-running the filter on
     * the current text; any other action returns false so the default handling goes on.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(view.getWindowToken());
            if (binding.searchEdit.getText() != null) {
                adapter.getFilter().filter(binding.searchEdit.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void clearSearch(View view) {
        // Setting empty text fires the TextWatcher, which filters with "" and hides the clear
        // button.
        binding.searchEdit.setText("");
    }

    public void hideKeyboard(IBinder windowToken) {
        // A null token, as for a view that is not attached to a window, skips the hide call.
        if (windowToken != null) {
            InputMethodManager manager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Before onCreateView this only stores the list, which is picked up when the adapter is built;
     * afterwards it also pushes the list straight into the adapter.
     */
    public void setMachines(List<AssetMachineBean> machines) {
        this.machines = machines;
        if (adapter != null) {
            adapter.setMachines(machines);
        }
    }

    public void setSelectListener(OnMachineSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Adds the flag that lets the window draw the status bar background, sets the given color, and
     * requests light-status-bar icons; it dereferences getDialog().getWindow(), so it must run
     * only once the dialog exists.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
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
        binding = ChangeMachineNoDialogBinding.inflate(inflater, container, false);
        binding.rootContainer.setOnClickListener(this::onCloseClicked);
        binding.selectDialogClose.setOnClickListener(this::onDismissClicked);
        if (!TextUtils.isEmpty(title)) {
            binding.titleText.setText(title);
        }
        createSlideAnimation();
        binding.transferStatusList.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The adapter starts with whatever list setMachines stored so far, which is null if it was
        // never called.
        adapter = new MachinePopupAdapter(requireContext(), machines);
        binding.transferStatusList.setAdapter(adapter);
        // Routing picks through notifySelected means a missing listener is tolerated.
        adapter.setOnMachineSelectListener(this::notifySelected);
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 空实现
            }

            // Filtering on each change makes the results follow typing without the search key.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 设置给适配器
                adapter.getFilter().filter(s.toString());
            }


            @Override
            public void afterTextChanged(Editable s) {
                // For example, typing "A" shows the clear button and deleting back to empty hides
                // it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.searchClose.setVisibility(View.GONE);
                }
            }
        });

        binding.searchEdit.setOnEditorActionListener(this::onSearchAction);
        binding.searchClose.setOnClickListener(this::clearSearch);
        return binding.getRoot();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // isShown is false while the panel or any parent is hidden, so the slide plays on a resume
        // while it is hidden and not again once it is visible; setting VISIBLE right after lets
        // the animated panel appear.
        if (!binding.floatBoardLayout.isShown()) {
            binding.floatBoardLayout.startAnimation(slideAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }

        super.onResume();
        // This changes the host activity's window, not the dialog's: the content pans instead of
        // resizing and the keyboard starts hidden.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
