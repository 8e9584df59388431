/*
 * Shows a full-window dialog that lists asset types or statuses through a PopupAdapter and passes
 * the tapped item to a listener the caller supplies. The caller sets the types, title and
 * listener. onCreateView then inflates the binding, builds the adapter from the stored types, and
 * wires the outer container and close control to dismiss. Picking an item does not dismiss the
 * dialog; only those two controls do. onResume slides the floating panel up while it is hidden.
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

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ChangeTransferStatusBinding;
import com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.adapter.PopupAdapter;

import java.util.List;
import java.util.Objects;

public class SelectAssetTypeDialog extends AppCompatDialogFragment {

    private ChangeTransferStatusBinding binding;
    /**
     * Read only in onCreateView and applied only when non-empty, so the layout's own title stays
     * otherwise.
     */
    public String title;

    private OnTypeSelectedListener selectListener;
    private PopupAdapter adapter;

    public SelectAssetTypeDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Holds the list from setTypes until onCreateView builds the adapter with it.
     */
    private List<AssetTypeOrStatusBean> types;
    private TranslateAnimation slideAnimation;

    /**
     * Slides the panel from one own height below its place to rest, with no horizontal motion,
     * over 500 ms.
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
     * Tapping the outer root container closes the dialog.
     */
    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onBackClicked(View view) {
        dismiss();
    }


    public interface OnTypeSelectedListener {
        void onTypeSelected(AssetTypeOrStatusBean type);
    }

    /**
     * After the view exists this also pushes the list into the adapter; before that, only the
     * stored field is updated.
     */
    public void setTypes(List<AssetTypeOrStatusBean> types) {
        this.types = types;
        if (adapter != null) {
            adapter.setItems(types);
        }
    }

    public void setSelectListener(OnTypeSelectedListener selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * Dereferences getDialog().getWindow(), so it must run only once the dialog exists, as it does
     * from onCreateView.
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
        binding = ChangeTransferStatusBinding.inflate(inflater, container, false);
        binding.rootContainer.setOnClickListener(this::onCloseClicked);
        binding.selectDialogClose.setOnClickListener(this::onBackClicked);
        if (!TextUtils.isEmpty(title)) {
            binding.title.setText(title);
        }
        createSlideAnimation();
        binding.rvTransferStatus.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Built with whatever setTypes stored so far, which is null if it was never called.
        adapter = new PopupAdapter(requireContext(), types);
        binding.rvTransferStatus.setAdapter(adapter);
        // The listener is checked on each pick, so it can be set or cleared later, and a pick
        // never closes the dialog.
        adapter.setOnItemClickListener(new PopupAdapter.OnItemClickListener() {
            @Override
            public void onItemSelected(AssetTypeOrStatusBean action) {
                if (selectListener != null) {
                    selectListener.onTypeSelected(action);
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // The slide plays only while the panel is not shown, then the panel is made visible so the
        // animated view appears.
        if (!binding.floatBoardLayout.isShown()) {
            binding.floatBoardLayout.startAnimation(slideAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }
}
