/*
 * Lets the user pick one or several machine brands or models from a searchable list, then returns
 * the picks to the caller. start packs the current picks, check type, parent and child types and
 * title into extras. initViews unpacks them, and initData builds the list and wires up search and
 * the buttons. shouldReload asks the presenter for brands or models depending on the title; the
 * presenter marks earlier picks as checked and hands the list back for display. Each adapter
 * selection change rebuilds selectedBrands, and confirm returns it with the parent and child
 * types.
 */
package com.zalvara.tgj.customer.map.brand;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.MachineBrandBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.binding.SelectBrandMachineBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.map.adapter.MachineBrandAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectMachineBrandActivity extends BaseMvpActivity<SelectMachineBrandPresenter> implements SelectMachineBrandView
{

    SelectBrandMachineBinding binding;
    MachineBrandAdapter adapter;
    /**
     * Picks received from the caller; this same list is cleared and refilled on each selection
     * change and returned on confirm.
     */
    ArrayList<MachineBrandBean> selectedBrands;
    private String checkType;
    private String parentType;
    private String childType;
    private String title;

    @Override
    public void showBrandList(List<MachineBrandBean> brands)
    {
        // The adapter keeps this exact list, so check flags the presenter set show on the first
        // bind.
        adapter.setBrands((ArrayList<MachineBrandBean>) brands);
    }

    @Override
    protected void initViews()
    {


        // initData reads checkType to choose radio mode, so the extras must be read before it
        // runs; with no extras every field stays null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null)
        {
            selectedBrands = bundle.getParcelableArrayList("machineBrandList");
            checkType = bundle.getString("machineCheckType");
            parentType = bundle.getString("machineParentType");
            childType = bundle.getString("machineChildType");
            title = bundle.getString("machineTitle");
        }

    }


    private void updateSelectedBrands(ArrayList<MachineBrandBean> staffs)
    {
        // Rebuilds the picks from scratch: for a full list [A checked, B, C checked],
        // selectedBrands becomes [A, C]. Confirm is disabled while the list is rebuilt.
        selectedBrands.clear();
        binding.tvConfirm.setEnabled(false);
        for (int i = 0; i < staffs.size(); i++)
        {
            if (staffs.get(i).isCheck())
            {
                selectedBrands.add(staffs.get(i));
            }
        }
        binding.tvConfirm.setEnabled(true);

    }

    @Override
    protected void initData(Bundle savedInstanceState)
    {
        binding = SelectBrandMachineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvMachineBrandList.setLayoutManager(layoutManager);
        adapter = new MachineBrandAdapter(this);

        // Radio mode is on only for the exact check type "radio"; any other or missing value
        // allows several picks.
        adapter.setRadioMode((!TextUtils.isEmpty(checkType) && checkType.equals("radio")));
        binding.rvMachineBrandList.setAdapter(adapter);
        adapter.setOnBrandSelectedListener(
                (brands) -> updateSelectedBrands(brands)
        );

        binding.backView.setOnClickListener((v) -> onCancelClick(v));
        binding.tvConfirm.setOnClickListener((v) -> onConfirmClick(v));
        binding.searchEt.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

                // Filters on every keystroke; the adapter's Filter does the matching.
                adapter.getFilter().filter(s.toString());

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // The clear button shows only while the box has text.
                if (!TextUtils.isEmpty(s.toString()))
                {
                    binding.searchClose.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.searchClose.setVisibility(View.GONE);
                }
            }
        });
        binding.searchEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.searchClose.setOnClickListener((v) -> onClearClick(v));
    }

    private void onCancelClick(View v)
    {
        finish();
    }

    private void onConfirmClick(View v)
    {
        Intent intent = new Intent();
        // The result reuses the request keys, so the caller reads the picks under
        // machineBrandList; the title and check type are not sent back.
        intent.putExtra("machineBrandList", selectedBrands);
        intent.putExtra("machineParentType", parentType);
        intent.putExtra("machineChildType", childType);
        setResult(RESULT_OK, intent);
        finish();

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Only the keyboard's search action is consumed: it hides the keyboard and filters again
        // with the current text. Other actions return false and get default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH)
        {
            hideSoftInput(v.getWindowToken());
            if (binding.searchEt.getText() != null)
                adapter.getFilter().filter(binding.searchEt.getText().toString());
            return true;
        }
        return false;
    }

    private void onClearClick(View v)
    {
        // Setting empty text fires the watcher, which filters back to the full list and hides this
        // button.
        binding.searchEt.setText("");

    }


    /**
     * The brand argument is stored as the child type, which shouldReload later passes to the
     * presenter; the caller gets the result in onActivityResult with request code 188.
     */
    public static void start(Activity activity, String parentType, String brand, String checkType, ArrayList<MachineBrandBean> selectBrands, String title)
    {

        Intent intent = new Intent(activity, SelectMachineBrandActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("machineBrandList", selectBrands);
        bundle.putString("machineCheckType", checkType);
        bundle.putString("machineParentType", parentType);
        bundle.putString("machineChildType", brand);
        bundle.putString("machineTitle", title);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 188);

    }

    @Override
    protected boolean shouldReload()
    {
        // The title picks the load: the machine brand title loads brands and the machine model
        // title loads models, both keyed by childType; any other title loads nothing.
        if (!TextUtils.isEmpty(title))
        {
            if (title.equals("机械品牌"))
            {
                presenter.loadBrands(childType);
            }
            else if (title.equals("机械型号"))
            {
                presenter.loadModels(childType);
            }
        }
        return false;
    }

    @Override
    public SelectMachineBrandPresenter createPresenter()
    {
        return new SelectMachineBrandPresenter();
    }

    @Override
    public void showModelList(List<MachineBrandBean> machineModels)
    {
        adapter.setBrands((ArrayList<MachineBrandBean>) machineModels);

    }

    @Override
    public void onBrandsLoaded(List<MachineBrandBean> list)
    {
        // The loaded list is not shown directly; the presenter first checks the earlier picks by
        // name and then calls showBrandList.
        presenter.markCheckedBrands(list, selectedBrands);
    }

    @Override
    public void onModelsLoadFailed()
    {
        ToastUtils.getInstance().showToast(this, "获取机械型号失败", false);
    }

    @Override
    public void onBrandsLoadFailed()
    {
        ToastUtils.getInstance().showToast(this, "获取机械品牌失败", false);
    }

    @Override
    public void onModelsLoaded(List<MachineBrandBean> list)
    {
        // The same two steps as for brands; the marked list comes back through showModelList.
        presenter.markCheckedModels(list, selectedBrands);
    }
}
