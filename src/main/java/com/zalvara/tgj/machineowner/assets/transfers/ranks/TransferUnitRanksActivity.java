/*
 * Shows one asset transfer group. It reads the group id, two titles and an action flag from the
 * launch extras, asks the presenter to load the group, and draws its route, transfer counts and
 * ride list when showUnit is called back. The continue-loading bar appears only when the logged-in
 * user's continue-car-loading setting is 1 and the launcher passed showActions true. Loads run
 * from shouldReload and again from onResume whenever the shared MachineVideoConfig status code is
 * not 1. The activity registers itself with ActivityNavigator when its views are set up and
 * removes itself on destroy.
 */
package com.zalvara.tgj.machineowner.assets.transfers.ranks;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransferListBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.common.util.ActivityNavigator;
import com.zalvara.tgj.binding.TransferUnitRanksBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.details.wait.AssetsTransfersDetailsActivity;
import com.zalvara.tgj.machineowner.assets.transfers.list.RideAdapter;

public class TransferUnitRanksActivity extends BaseMvpActivity<TransferUnitRanksPresenter>
        implements TransferUnitRanksView {
    TransferUnitRanksBinding binding;
    private String title;
    private String detailTitle;
    private String assetsUnitId;
    private boolean showActions;
    private UserInfo userInfo;

    /**
     * 启动 Activity
     */
    public static void launch(Context context, String title, String detailTitle, String assetsUnitId, boolean showActions) {
        // The flag is stored under the key isShow, and initViews reads it back with a default of
        // false.
        Intent intent = new Intent(context, TransferUnitRanksActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("detailTitle", detailTitle);
        intent.putExtra("assetsUnitId", assetsUnitId);
        intent.putExtra("isShow", showActions);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Without an intent, the fields stay null and showActions stays false, so the
        // continue-loading bar stays hidden.
        if (getIntent() != null) {
            Intent intent = getIntent();
            title = intent.getStringExtra("title");
            detailTitle = intent.getStringExtra("detailTitle");
            assetsUnitId = intent.getStringExtra("assetsUnitId");
            showActions = intent.getBooleanExtra("isShow", false);
        }
        ActivityNavigator.getInstance().addActivity(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = TransferUnitRanksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The session's user info decides below whether the continue-loading controls may be shown
        // at all.
        userInfo = UserSession.getInstance(this).getUserInfo();

        // 设置标题
        initToolbarWithTitle(title);

        // 控制按钮显示
        if (userInfo.getContinueCarLoading() == 1) {
            if (showActions) {
                binding.bottomLayout.setVisibility(View.VISIBLE);
                binding.bottomLine.setVisibility(View.VISIBLE);
            } else {
                binding.bottomLayout.setVisibility(View.GONE);
                binding.bottomLine.setVisibility(View.GONE);
            }
        } else {
            binding.bottomLayout.setVisibility(View.GONE);
            binding.bottomLine.setVisibility(View.GONE);
        }

        // 继续装车点击事件
        binding.continueLoading.setOnClickListener(new ClickListener() {
            @Override
            protected void onFastClick(View v) {
            }

            @Override
            protected void onSingleClick(View v) {
                AssetsTransfersDetailsActivity.start(TransferUnitRanksActivity.this, detailTitle, assetsUnitId);
            }
        });

        // RecyclerView 设置
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.secondUnitList.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the RecyclerView does not take part in nested
        // scrolling with an enclosing scrolling view.
        binding.secondUnitList.setNestedScrollingEnabled(false);
    }

    @Override
    protected boolean shouldReload() {
        // Only requests the data; the result arrives later through showUnit.
        presenter.loadUnit(assetsUnitId);
        return true;
    }

    @Override
    public TransferUnitRanksPresenter createPresenter() {
        return new TransferUnitRanksPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityNavigator.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status code is shared static state. Resetting it to 1 before loading means each
        // change triggers only one reload, not one on every resume.
        if (MachineVideoConfig.StatusCodes.codeThree != 1) {
            MachineVideoConfig.StatusCodes.codeThree = 1;
            presenter.loadUnit(assetsUnitId);
        }
    }

    @Override
    public void showUnit(AssetTransferListBean.Unit unit) {
        // A null group leaves the screen exactly as it was.
        if (unit == null) return;

        // For example, start A and end B show as "A—B", and counts 3 and 5 show as "3/5".
        binding.projectAddress.setText(unit.getStartAddress() + "—" + unit.getEndAddress());
        binding.machineAssetsNumDetail.setText(unit.getTotalTransferCount() + "/" + unit.getOrderTransferCount());
        // A new adapter is built on every load. The detail title and group id are passed on so
        // that rows can open details for this group.
        RideAdapter adapter = new RideAdapter(this, true, unit.getRideList(), detailTitle, assetsUnitId);
        binding.secondUnitList.setAdapter(adapter);
    }
}
