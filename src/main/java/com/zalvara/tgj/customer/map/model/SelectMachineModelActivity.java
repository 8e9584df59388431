/*
 * Screen for choosing a machine model from a list of brands. The layout is inflated with view
 * binding and shows a vertical RecyclerView filled by a MachineBrandAdapter. The back button
 * finishes the activity.
 */
package com.zalvara.tgj.customer.map.model;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.tgj.binding.SelectMachineModelBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.map.adapter.MachineBrandAdapter;

public class SelectMachineModelActivity extends BaseMvpActivity<SelectMachineModelPresenter> {
    SelectMachineModelBinding binding;

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The content view is set here rather than in initViews, so the binding's views exist for
        // the rest of this method.
        binding = SelectMachineModelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The default LinearLayoutManager lays the brands out in a single vertical column.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.brandList.setLayoutManager(layoutManager);

        MachineBrandAdapter adapter = new MachineBrandAdapter(this);
        binding.brandList.setAdapter(adapter);

        // Back only closes this activity; nothing is returned to the caller.
        binding.backButton.setOnClickListener(v -> onBackClicked(v));

        binding.confirmButton.setOnClickListener(v -> {

        });
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    public SelectMachineModelPresenter createPresenter() {
        return new SelectMachineModelPresenter();
    }
}
