/*
 * Entry screen of the daily report flow: two rows lead to the write screen or the look screen
 * through the NavController of the activity's daily report container. The presenter holds no
 * logic, and the toolbar title is set from loadsDataOnResume.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.type;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DailyReportTypeBinding;
import com.zalvara.tgj.common.base.MvpFragment;

public class DailyReportTypeFragment extends MvpFragment<DailyReportTypePresenter> {
    
    DailyReportTypeBinding binding;
    
    @Override
    public DailyReportTypePresenter createPresenter() {
        return new DailyReportTypePresenter();
    }
    
    @Override
    public boolean loadsDataOnResume() {
        // The title is set here rather than in onCreateView, so it is applied each time the base
        // class makes this call.
        setToolbarTitle(getString(R.string.daily_report));
        return true;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailyReportTypeBinding.inflate(inflater, container, false);
        binding.writeDailyReportLayout.setOnClickListener(this::onWriteReportClick);
        binding.lookDailyReportLayout.setOnClickListener(this::onLookReportClick);
        return binding.getRoot();
    }
    
    private void onLookReportClick(View view) {
        // Both handlers find the controller from the activity and the container id, not from this
        // fragment's view, and push the target destination onto that graph's back stack.
        NavController navController = Navigation.findNavController(requireActivity(), R.id.fragment_daily_report_container);
        navController.navigate(R.id.look_daily_report_fragment);
    }
    
    private void onWriteReportClick(View view) {
        NavController navController = Navigation.findNavController(requireActivity(), R.id.fragment_daily_report_container);
        navController.navigate(R.id.write_daily_report_fragment);
    }
}
