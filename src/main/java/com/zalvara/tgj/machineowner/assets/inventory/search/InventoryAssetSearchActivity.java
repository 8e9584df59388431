/*
 * Screen that searches the assets of one inventory check by keyword and by asset type, and lists
 * the results. Typing, the keyboard search action, the type popup and shouldReload all call
 * presenter.searchAssets with the same three inputs: inventoryId, the keyword field and
 * selectedTypeIds. The presenter answers through showCheckAssets, which hands the list to the
 * adapter together with done and inventoryName. Tapping the type filter first loads the types
 * through the presenter. showAssetTypes then restores the earlier selection and opens the popup,
 * and the popup's callback rebuilds the filter and searches again.
 */
package com.zalvara.tgj.machineowner.assets.inventory.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.InventoryCheckAssetBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.InventoryAssetSearchBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.inventory.search.adapter.InventoryCheckAssetAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class InventoryAssetSearchActivity extends BaseMvpActivity<InventoryAssetSearchPresenter> implements InventoryAssetSearchView{

    private InventoryAssetSearchBinding binding;
    private InventoryCheckAssetAdapter adapter;
    /**
     * Null until the text watcher or the search action first sets it, so any search before that
     * passes a null keyword.
     */
    private String keyword;
    /**
     * Null until the popup first reports a selection. After that it is cleared and refilled on
     * each selection, so it can become empty but never null again.
     */
    private List<String> selectedTypeIds;
    private PopupWindow popupWindow;
    /**
     * Last list of types with their selected state, kept so that reloading the types can keep what
     * the user picked.
     */
    private ArrayList<AssetTypeOrStatusBean> assetTypes;
    private String inventoryId;
    private String inventoryName;
    /**
     * Passed to the adapter with each result list; when true the rows cannot be tapped.
     */
    private boolean done;

    /**
     * Opens the screen with the extras that initViews reads back under the same keys.
     */
    public static void start(Context context, String inventoryId, String inventoryName,boolean done) {
        Intent intent = new Intent(context, InventoryAssetSearchActivity.class);
        intent.putExtra("inventoryId", inventoryId);
        intent.putExtra("inventoryName", inventoryName);
        intent.putExtra("isDone", done);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // If the intent is missing, the ids stay null and done stays false.
        if (getIntent() != null) {
            inventoryId = getIntent().getStringExtra("inventoryId");
            inventoryName = getIntent().getStringExtra("inventoryName");
            done = getIntent().getBooleanExtra("isDone", false);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = InventoryAssetSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvSearchModel.setOnClickListener(this::onTypeFilterClick);
        binding.toolbarSearch.back.setOnClickListener(this::onBackClick);

        initListeners();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSearchAsset.setLayoutManager(layoutManager);
        adapter = new InventoryCheckAssetAdapter(this);
        binding.rvSearchAsset.setAdapter(adapter);
        // The adapter keeps this id to pass on when a row is tapped, so this call passes
        // inventoryId as it stands at this point.
        adapter.setInventoryId(inventoryId);
    }

    @Override
    protected boolean shouldReload() {
        // Searches again with the current keyword and type filter every time it is called, then
        // returns true.
        presenter.searchAssets(inventoryId, keyword, selectedTypeIds);
        return  true;
    }

    private void onTypeFilterClick(View view) {
        // Works as a toggle: an open popup is closed; otherwise the types are fetched, and the
        // popup only opens once showAssetTypes receives them.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            presenter.loadAssetTypes(inventoryId);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showCheckAssets(List<InventoryCheckAssetBean> data) {
       if (adapter != null) {
           adapter.updateData(data,done,inventoryName);
       }
    }

    @Override
    public InventoryAssetSearchPresenter createPresenter() {
        return new InventoryAssetSearchPresenter();
    }

    @Override
    public void showAssetTypes(List<AssetTypeOrStatusBean> data) {
        // carry the previous selection over to the freshly loaded types
        if (this.assetTypes != null) {
            // Matching is by id. If "A" was selected before and the new list also has "A", that
            // entry is marked; a selected id that is absent from the new list is dropped.
            for (int i = 0; i < assetTypes.size(); i++) {
                if (assetTypes.get(i).isState()) {
                    for (int j = 0; j < data.size(); j++) {
                        if (Objects.equals(assetTypes.get(i).getId(), data.get(j).getId())) {
                            data.get(j).setState(true);
                        }
                    }
                }
            }
        }
        // The new list replaces the old one, so its states are now the current selection.
        this.assetTypes = (ArrayList<AssetTypeOrStatusBean>) data;
        showTypeDropdown();
    }

    private void showTypeDropdown() {
        // While the popup is visible, the trigger shows its open look with the up arrow.
        binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
        binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
        Drawable defaultDrawable = getResources().getDrawable(R.drawable.icon_up_12);
        defaultDrawable.setBounds(0, 0, defaultDrawable.getMinimumWidth(), defaultDrawable.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, defaultDrawable, null); // 设置右侧的下拉箭头图标
        // The popup is placed below the toolbar and the filter row, using their measured heights,
        // and calls updateTypeSelection with the edited list.
        popupWindow = PopupUtils.getInstance().showAssetPopup(
                this,
                binding.rlSearchTypeLayout,
                binding.toolbarSearch.getRoot().getHeight()  + binding.rlSearchTypeLayout.getHeight(),
                isFinishing(),
                assetTypes,
                this::updateTypeSelection
        );
    }

    private void updateTypeSelection(ArrayList<AssetTypeOrStatusBean> typeBeans) {
        // Created lazily on the first selection; the same list object is reused after that.
        if (selectedTypeIds == null) {
            selectedTypeIds = new ArrayList<>();
        }

        selectedTypeIds.clear();
        this.assetTypes = typeBeans;
        List<AssetTypeOrStatusBean> selectedTypes = new ArrayList<>();

        for (int i = 0; i < assetTypes.size(); i++) {
            if (assetTypes.get(i).isState()) {
                selectedTypes.add(assetTypes.get(i));
            }
        }
        Drawable upDrawable;
        if (!selectedTypes.isEmpty()) {
            // For types Pump (id 1, selected), Valve (id 2, not selected) and Belt (id 3,
            // selected), the label becomes "Pump,Belt" and the ids become [1, 3].
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < selectedTypes.size(); i++) {
                if (i > 0) builder.append(",");
                builder.append(selectedTypes.get(i).getName());
                selectedTypeIds.add(selectedTypes.get(i).getId());
            }
            binding.tvSearchModel.setText(builder);
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.FFFFAE05));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_selected_address);
            upDrawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
        } else {
            // With nothing selected, the trigger returns to its default label and look, and the
            // search runs with an empty id list.
            binding.tvSearchModel.setText("类型");
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
            upDrawable = getResources().getDrawable(R.drawable.icon_down_12);

        }
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, upDrawable, null); // 设置右侧的下拉箭头图标
        // Every popup callback starts a new search with the rebuilt filter.
        presenter.searchAssets(inventoryId, keyword, selectedTypeIds);
    }

    private void initListeners() {
        binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every change, so each keystroke starts a search; the concatenation turns
                // the CharSequence into a String.
                keyword = charSequence + "";
                presenter.searchAssets(inventoryId, keyword, selectedTypeIds);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is shown only while the field has text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.toolbarSearch.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarSearch.searchClose.setVisibility(View.GONE);
                }
            }
        });

        binding.toolbarSearch.searchEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.toolbarSearch.searchClose.setOnClickListener(this::clearSearch);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled and consumed; other actions return false,
        // so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());
            if (binding.toolbarSearch.searchEt.getText() != null) {
                keyword = binding.toolbarSearch.searchEt.getText().toString();
                presenter.searchAssets(inventoryId, keyword, selectedTypeIds);
            }
            return true;
        }
        return false;
    }

    private void clearSearch(View view) {
        // Setting empty text fires the watcher, which searches with an empty keyword and hides the
        // clear icon.
        binding.toolbarSearch.searchEt.setText("");
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity goes away, so its window does not stay
        // attached to a finished screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        super.onDestroy();
    }
}
