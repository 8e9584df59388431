/*
 * Shows the work time screen for one id taken from the "id" argument. onCreate reads the id.
 * onCreateView inflates the layout, binds views with ButterKnife, attaches a back handler that
 * finishes the activity and a mouthBtn handler that opens MouthActivity with the same id, and
 * starts with the content hidden. onDestroyView releases the bindings. Data is requested from the
 * presenter in loadsDataOnResume, and both error callbacks replace the content with the error
 * layout.
 */
package com.zalvara.tgj.machineowner.admin.worktime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalvara.api.bean.MachineWorkInfo;
import com.zalvara.api.bean.WorkTimeStatistics;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;

public class WorkTimeFragment extends MvpFragment<WorkTimePresenter> {
    @BindView(R.id.list_recycler_view)
    RecyclerView listRecyclerView;
    @BindView(R.id.back_btn)
    ImageButton backBtn;
    @BindView(R.id.mouth_btn)
    TextView mouthBtn;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.empty_tip_tv)
    TextView emptyTipTv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    Unbinder unbinder;
    /**
     * Null when there are no arguments or no "id" entry; it is passed unchanged to the presenter
     * and to MouthActivity.
     */
    String workTimeId;
    @Override
    public boolean loadsDataOnResume() {
        // Issues the request as a side effect, using the id read in onCreate, and then returns
        // false.
        presenter.requestWorkTime(workTimeId);
        return false;
    }

    @Override
    public WorkTimePresenter createPresenter() {
        return new WorkTimePresenter();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null){
            workTimeId = bundle.getString("id");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Both listeners hold this fragment and route clicks through the shared click filter in
        // their own classes, which may drop quick repeats.
        backBtn.setOnClickListener(new BackClickListener(this));

        mouthBtn.setOnClickListener(new MouthClickListener(this));
        // Content starts hidden until showWorkTime; the error callbacks keep it hidden.
        rootView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView, which runs before this; unbind clears the bound view
        // fields so they are not used after the view is gone.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Shows the content with one row per day of the week (its date and work time), or the empty
     * tip when no day was worked.
     */
    public void showWorkTime(WorkTimeStatistics statistics) {
        List<MachineWorkInfo> days = statistics.getList() == null ? new ArrayList<>() : statistics.getList();
        errorLayout.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        img.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        emptyTipTv.setVisibility(days.isEmpty() ? View.VISIBLE : View.GONE);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        listRecyclerView.setAdapter(new BaseQuickAdapter<MachineWorkInfo, BaseViewHolder>(R.layout.item_work_time, days) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MachineWorkInfo day) {
                holder.setText(R.id.date_tv, day.getDate()).setText(R.id.time_tv, NewMachineListFragment.formatDuration(day.getTime()));
            }
        });
    }

    @Override
    public void showNetworkNotConnected() {
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }


    @Override
    public void showServerOrNetworkError() {
        // Both failure kinds show the same error layout and hide the content.
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }
}
