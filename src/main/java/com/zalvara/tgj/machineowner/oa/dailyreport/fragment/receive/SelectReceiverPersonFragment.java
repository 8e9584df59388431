/*
 * Lets the user choose which staff receive a daily report. Receivers chosen earlier arrive as a
 * parcelable argument and are copied in onCreate, and onCreateView builds the list and its
 * adapter. When the presenter loads staff, showLoadedStaff has it merge the earlier checked flags
 * into the fresh list. updateStaffList then fills the adapter, and updateConfirmCount labels the
 * confirm button. Confirming returns to the write-report screen and hands selectedStaff to
 * DailyReportActivity.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.receive;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.StaffListBean;
import com.zalvara.common.util.NetworkUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SelectReceiverPersonBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.dailyreport.DailyReportActivity;
import com.zalvara.tgj.machineowner.oa.dailyreport.fragment.receive.adapter.StaffSelectAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectReceiverPersonFragment extends MvpFragment<SelectReceiverPresenter> implements SelectReceiverView {

    /**
     * Package-visible so that ClearSearchClickListener can reach the search field.
     */
    SelectReceiverPersonBinding binding;
    private StaffSelectAdapter adapter;
    /**
     * The selection that confirm hands back. It starts as copies of the incoming argument and is
     * replaced by any non-empty list the adapter reports.
     */
    private List<StaffListBean> selectedStaff;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so binding and adapter already exist here.
        binding.cleanBtn.setOnClickListener(new ClearSearchClickListener(this));
        binding.editSearchReceiverPerson.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every keystroke; Android's Filter.filter does the filtering off the
                // main thread.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear button is shown only while the field holds text.
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.cleanBtn.setVisibility(View.VISIBLE);
                } else {
                    binding.cleanBtn.setVisibility(View.GONE);
                }
            }
        });
        binding.editSearchReceiverPerson.setOnEditorActionListener((v, actionId, event) -> {
            return onSearchAction(v, actionId, event);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the arguments are read so that copySelectedStaff has a list to append to.
        selectedStaff = new ArrayList<>();
        if (getArguments() != null) {
            // A missing "receiverSelected" entry or an empty one leaves the selection empty.
            copySelectedStaff(getArguments().getParcelableArrayList("receiverSelected"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = com.zalvara.tgj.binding.SelectReceiverPersonBinding.inflate(inflater, container, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        adapter = new StaffSelectAdapter(requireContext());
        binding.rvReceiverPersonList.setLayoutManager(layoutManager);
        binding.rvReceiverPersonList.setAdapter(adapter);
        // The lambda parameter hides the field of the same name. onStaffSelected decides whether
        // to replace the field.
        adapter.setListener(selectedStaff -> onStaffSelected(selectedStaff));
        // The plain label stays until updateConfirmCount reports a count.
        binding.tvReportSubmit.setText(getString(R.string.confirm));
        binding.tvReportSubmit.setOnClickListener((view) -> onConfirmClick(view));
        binding.emptyOrErrorLayout.setOnClickListener((v) -> onReloadClick(v));
        return binding.getRoot();
    }


    @Override
    public boolean loadsDataOnResume() {
        setToolbarTitle(getString(R.string.select_daily_report_person));
        if (!NetworkUtils.isConnected(requireContext())) {
            showEmpty();
            showErrorView(binding.emptyOrErrorLayout);
            return true;
        } else {
            presenter.loadStaff();
            return false;
        }
    }

    @Override
    public SelectReceiverPresenter createPresenter() {
        return new SelectReceiverPresenter();
    }

    /**
     * Only the IME search action is handled and returns true. Returning false for any other action
     * leaves it to the default handling.
     */
    private boolean onSearchAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideKeyboard(view.getWindowToken());
            if (binding.editSearchReceiverPerson.getText() != null) {
                adapter.getFilter().filter(binding.editSearchReceiverPerson.getText().toString());
            }
            return true;
        }
        return false;
    }

    private void onConfirmClick(View view) {
        // Pops back to write_daily_report_fragment, keeping it because inclusive is false, then
        // passes the selection to the host activity. The host must be a DailyReportActivity or the
        // cast fails.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.fragment_daily_report_container);
        navController.popBackStack(R.id.write_daily_report_fragment, false);
        ((DailyReportActivity) requireActivity()).setStaffList(selectedStaff);
    }

    /**
     * The empty/error layout also works as the retry button.
     */
    private void onReloadClick(View v) {
        presenter.loadStaff();
    }

    /**
     * A null or empty list is ignored, so selectedStaff and the button label stay as they were.
     */
    private void onStaffSelected(List<StaffListBean> staff) {
        if (staff != null && staff.size() > 0) {
            selectedStaff = staff;
            presenter.updateCheckedCount(staff);
        }
    }

    /**
     * Builds new beans field by field, so later changes to selectedStaff's items touch only these
     * copies.
     */
    private void copySelectedStaff(List<StaffListBean> receiverSelected) {
        if (receiverSelected != null && receiverSelected.size() > 0) {
            showLoading();
            for (int i = 0; i < receiverSelected.size(); i++) {
                StaffListBean staff = new StaffListBean();
                staff.setChecked(receiverSelected.get(i).isChecked());
                staff.setName(receiverSelected.get(i).getName());
                staff.setUid(receiverSelected.get(i).getUid());
                staff.setPhone(receiverSelected.get(i).getPhone());
                staff.setAdmin(receiverSelected.get(i).isAdmin());
                staff.setAvatar(receiverSelected.get(i).getAvatar());
                selectedStaff.add(staff);
            }
            hideLoading();
        }
    }

    @Override
    public void updateStaffList(List<StaffListBean> staffList) {
        // The synced list goes to the adapter, and the button count is then worked out from the
        // same list. For example, 2 checked among 10 gives 2.
        adapter.setStaffList(staffList);
        presenter.updateCheckedCount(staffList);
    }

    @Override
    public void updateConfirmCount(int count) {

        // A count of zero falls back to the plain confirm text instead of the numbered format.
        if (count == 0) {
            binding.tvReportSubmit.setText(getString(R.string.confirm));
        } else {
            binding.tvReportSubmit.setText(String.format(getString(R.string.receiver_number_confirm), count));
        }
    }

    @Override
    public void showLoadedStaff(List<StaffListBean> staffList) {
        showListView();
        // The previous selection's flags are merged into the server list before it reaches
        // updateStaffList.
        presenter.syncCheckedState(selectedStaff, staffList);
    }

    @Override
    public void showEmpty() {
        showEmptyView(binding.emptyOrErrorLayout);
        // The list is hidden so that only the empty layout shows.
        binding.rvReceiverPersonList.setVisibility(View.GONE);
    }

    public void showListView() {
        hideEmptyLayout(binding.emptyOrErrorLayout);
        binding.rvReceiverPersonList.setVisibility(View.VISIBLE);
    }

    private void hideKeyboard(IBinder windowToken) {
        // A view with no window token is skipped.
        if (windowToken != null) {
            InputMethodManager manager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void showNetworkNotConnected() {
        // Being offline and a server error both end in the same error layout, which reloads when
        // tapped.
        super.showNetworkNotConnected();
        showEmpty();
        showErrorView(binding.emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmpty();
        showErrorView(binding.emptyOrErrorLayout);
    }
}
