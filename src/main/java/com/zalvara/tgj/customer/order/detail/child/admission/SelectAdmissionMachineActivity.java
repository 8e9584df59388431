/*
 * Lets the user pick one admission machine from a list fetched for the brand, specification, model
 * and second-level category the caller passes in, and returns the choice as the activity result.
 * start packs those filters into the Intent and initViews reads them back. initData inflates the
 * layout and wires the back button, the search box and the list. shouldReload then asks the
 * presenter to load, and the presenter hands the list to showAdmissionMachines, which feeds the
 * adapter. Typing in the search box narrows the adapter's rows, and tapping a row ends the
 * activity with RESULT_OK.
 */
package com.zalvara.tgj.customer.order.detail.child.admission;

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

import com.zalvara.api.bean.AdmissionMachineBean;
import com.zalvara.tgj.binding.ActivitySelectAdmissionMachineBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;

import java.util.List;

public class SelectAdmissionMachineActivity
        extends BaseMvpActivity<AdmissionMachinePresenter>
        implements AdmissionMachineView {

    /**
     * Keeps the last list the presenter delivered; the adapter holds its own reference to the same
     * list.
     */
    private List<AdmissionMachineBean> machines;
    private ActivitySelectAdmissionMachineBinding binding;
    /**
     * Filter values for the request. They start empty, but initViews overwrites them with
     * getStringExtra, which yields null for any extra the Intent lacks.
     */
    private String machineBrandId = "";
    private String machineStandard = "";
    private String machineTypeModel = "";
    private String secondTypeId = "";

    private AdmissionMachineAdapter adapter;

    private void bindListeners() {
        // The clear icon only empties the input. The text watcher then filters with an empty
        // string, which brings back the whole list.
        binding.searchClose.setOnClickListener(this::clearSearchText);

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            // Shows the clear icon only while there is text, so it hides again once the input is
            // cleared.
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.searchClose.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Filters on every keystroke, so the list follows the text without pressing
                // search. adapter is created right after this method in initData, before any text
                // can change.
                adapter.getFilter().filter(charSequence.toString());
            }
        });

        binding.searchInput.setOnEditorActionListener(this::onSearchAction);
    }

    private void clearSearchText(View view) {
        binding.searchInput.setText("");
    }

    private boolean onSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard's search action is consumed (returns true); other actions return false
        // so their default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Hides the keyboard, then reapplies the filter to the current text, which the watcher
            // has usually applied already.
            hideSoftInput(textView.getWindowToken());

            if (binding.searchInput.getText() != null) {
                adapter.getFilter().filter(binding.searchInput.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.machineList.setLayoutManager(linearLayoutManager);

        adapter = new AdmissionMachineAdapter(this);
        adapter.setOnItemClickListener(new AdmissionMachineAdapter.OnMachineSelectListener() {
            @Override
            public void onMachineSelected(AdmissionMachineBean bean) {
                Intent intent = new Intent();
                // The chosen bean goes back under the key intentAdmissionMachine, which the
                // caller's onActivityResult must read.
                intent.putExtra("intentAdmissionMachine", bean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.machineList.setAdapter(adapter);
    }

    /**
     * Opens the picker for a result; requestCode comes back to the caller's onActivityResult
     * together with the chosen machine.
     */
    public static void start(Activity activity,
                             String machineChildType,
                             int requestCode,
                             String machineBrandId,  //品牌id
                             String machineStandard, //规格
                             String machineTypeModel,  // 型号名称
                             String secondTypeId) { //二级分类id
        Intent intent = new Intent(activity, SelectAdmissionMachineActivity.class);
        intent.putExtra("machineChildType", machineChildType);
        intent.putExtra("machineBrandId", machineBrandId);
        intent.putExtra("machineStandard", machineStandard);
        intent.putExtra("machineTypeModel", machineTypeModel);
        intent.putExtra("secondTypeId", secondTypeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            machineBrandId = getIntent().getStringExtra("machineBrandId");
            machineStandard = getIntent().getStringExtra("machineStandard");
            machineTypeModel = getIntent().getStringExtra("machineTypeModel");
            secondTypeId = getIntent().getStringExtra("secondTypeId");
        }
    }

    @Override
    protected void initData(Bundle bundle) {
        // binding is null until this runs, so the layout is inflated first and the listener and
        // list setup below depend on it.
        binding = ActivitySelectAdmissionMachineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backButton.setOnClickListener(this::onCloseClick);
        bindListeners();
        initRecyclerView();
    }

    @Override
    protected boolean shouldReload() {

        // Starts a new request with the four filter values each time the base activity calls this.
        // The list arrives later through showAdmissionMachines, and false is returned in every
        // case.
        presenter.loadAdmissionMachines(machineBrandId, machineStandard, machineTypeModel, secondTypeId);

        return false;
    }

    @Override
    public AdmissionMachinePresenter createPresenter() {
        return new AdmissionMachinePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void showAdmissionMachines(List<AdmissionMachineBean> list) {
        // Replacing the adapter data resets any active search to the full list, even if text is
        // still in the search box.
        machines = list;
        adapter.setData(list);
    }
}
