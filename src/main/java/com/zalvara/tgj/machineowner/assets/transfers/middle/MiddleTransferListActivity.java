/*
 * Shows a ride's midway transfer entries in a list, lets the user open one in
 * MiddleWaitTransferActivity, and hands the edited list back when the screen is left. launch
 * passes a mode in joinFlag (0 to 3), a ride id and an AssetTransfersDetailBean. initViews reads
 * these extras, and initData uses them to pick the adapter, the click handler and whether the add
 * button shows. Server data arrives from MiddleTransferListPresenter.loadTransfers in
 * showMiddleTransfers, and entries edited on the wait screen come back through waitLauncher; both
 * write middleList, the list the adapters display. On back or the home arrow the list is stored in
 * assetDetail and returned with RESULT_OK.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.MiddleTransferDetailBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.MiddleTransferListBinding;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.middle.adapter.MiddleTransferListAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.adapter.MiddleTransferSelectAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.wait.MiddleWaitTransferActivity;

import java.util.ArrayList;
import java.util.List;

public class MiddleTransferListActivity extends BaseMvpActivity<MiddleTransferListPresenter> implements MiddleTransferListView {

    private MiddleTransferListBinding binding;
    private UserInfo userInfo;

    /**
     * Mode from the launching screen: 0 uses MiddleTransferSelectAdapter with the in-trip assets,
     * while 1 to 3 use MiddleTransferListAdapter and differ only in click handler and in whether
     * the add button can show.
     */
    private int joinFlag = 0;
    private String rideId;
    private AssetTransfersDetailBean assetDetail;
    /**
     * Set in initData; when true, shouldReload asks the presenter for the ride's transfers. Mode 0
     * sets it only for a non-empty rideId, and modes 1 to 3 always set it.
     */
    private boolean loadPending;
    private ArrayList<AssetTransfersDetailBean.RideAssets> withinTripAssets;

    private MiddleTransferSelectAdapter waitAdapter;
    private MiddleTransferListAdapter middleAdapter;

    /**
     * Every entry currently shown; showMiddleTransfers replaces it as a whole and the wait-screen
     * result patches it in place.
     */
    private List<MiddleTransferDetailBean> middleList;
    /**
     * Entries whose local flag is 1, rebuilt after each wait-screen reply; it can also be seeded
     * from the launch extras, and it is returned to the caller on exit.
     */
    private ArrayList<MiddleTransferDetailBean> middleAssetList;
    /**
     * Reused buffer that openTransferConfirm rebuilds on every add-button tap.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> selectedAssets;


    /**
     * Handles the wait screen's reply. The result code is read but not checked, so any reply that
     * carries a non-null middleDetail extra is applied.
     */
    ActivityResultLauncher<Intent> waitLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                        Intent data=result.getData();
                        int resultCode=result.getResultCode();

                        if (data!=null){
                            MiddleTransferDetailBean middle=data.getParcelableExtra("middleDetail");
                            int mPosition=data.getIntExtra("middleListPosition",-1);

                            if (middle!=null){
                                // Flag 1 marks the entry as changed on this screen, and the loop
                                // below uses that flag to rebuild middleAssetList.
                                middle.setLocalFlag(1);
                                binding.emptyOrErrorLayout.setVisibility(View.GONE);
                                binding.middleTransferList.setVisibility(View.VISIBLE);
                                if (middleList==null){
                                    middleList=new ArrayList<>();
                                }
                                // A valid returned position replaces that entry in place;
                                // otherwise the entry is appended. Example: with 3 entries,
                                // position 1 replaces index 1 and the size stays 3, while -1 (no
                                // position sent) appends at index 3.
                                if (mPosition!=-1 && middleList.size()>0 && middleList.size()>mPosition){
                                    middleList.remove(mPosition);
                                    middleList.add(mPosition,middle);
                                }else {
                                    middleList.add(middle);
                                }

                                if (middleAssetList==null){
                                    middleAssetList=new ArrayList<>();
                                }
                                // Rebuilt from scratch each time, so an entry replaced twice is
                                // counted once.
                                middleAssetList.clear();
                                for(int i=0;i<middleList.size();i++){
                                    if (middleList.get(i).getLocalFlag()==1){
                                        middleAssetList.add(middleList.get(i));
                                    }
                                }

                                // Only the adapter built for the current mode is refreshed; the
                                // other one stays null.
                                switch (joinFlag){
                                    case 0:
                                        if (waitAdapter!=null){
                                            waitAdapter.setItems(middleList);
                                        }
                                        break;
                                    case 1:
                                    case 2:
                                    case 3:
                                        if (middleAdapter!=null){
                                            middleAdapter.setItems(middleList);
                                        }
                                        break;
                                }
                            }
                        }
                }
            });

    /**
     * Mode 0 click handler. The callback needs the position back under middleListPosition to
     * replace the tapped entry instead of appending a new one.
     */
    private void openWaitTransferFromAssets(MiddleTransferDetailBean middleDetail,ArrayList<AssetTransfersDetailBean.RideAssets> assets,int position){
        Intent intent=new Intent(this,MiddleWaitTransferActivity.class);
        Bundle b=new Bundle();
        b.putParcelable("middleDetail",middleDetail);
        b.putParcelableArrayList("selectMiddleAsset",assets);
        b.putInt("middleListPosition",position);
        intent.putExtras(b);
        waitLauncher.launch(intent);
    }

    /**
     * Handler for modes 2 and 3; it builds the same extras as openWaitTransferFromAssets.
     */
    private void openWaitTransferFromTrip(MiddleTransferDetailBean middleDetail,ArrayList<AssetTransfersDetailBean.RideAssets> assets,int position){
        Intent intent=new Intent(this,MiddleWaitTransferActivity.class);
        Bundle b=new Bundle();
        b.putParcelable("middleDetail",middleDetail);
        b.putParcelableArrayList("selectMiddleAsset",assets);
        b.putInt("middleListPosition",position);
        intent.putExtras(b);
        waitLauncher.launch(intent);
    }

    /**
     * Handler for mode 1; the extras match the other two open methods.
     */
    private void openWaitTransferFromMiddle(MiddleTransferDetailBean middleDetail,ArrayList<AssetTransfersDetailBean.RideAssets> assets,int position){
        Intent intent=new Intent(this,MiddleWaitTransferActivity.class);
        Bundle b=new Bundle();
        b.putParcelable("middleDetail",middleDetail);
        b.putParcelableArrayList("selectMiddleAsset",assets);
        b.putInt("middleListPosition",position);
        intent.putExtras(b);
        waitLauncher.launch(intent);
    }

    /**
     * Sends the assets of every entry that has an asset list and an empty load time, followed by
     * all in-trip assets. Example: entry A with 2 assets and no load time, entry B with a load
     * time, and 3 in-trip assets give 5 selected. No middleListPosition is sent here.
     */
    private void openTransferConfirm(View view){
        if (selectedAssets==null){
            selectedAssets=new ArrayList<>();
        }
        // Cleared first because the buffer keeps its contents between taps.
        selectedAssets.clear();
        if (middleList!=null){
            for(int i=0;i<middleList.size();i++){
                if (middleList.get(i).getAssetList()!=null && TextUtils.isEmpty(middleList.get(i).getLoadTime())){
                    selectedAssets.addAll(middleList.get(i).getAssetList());
                }
            }
        }
        if (withinTripAssets!=null){
            selectedAssets.addAll(withinTripAssets);
        }

        Intent intent=new Intent(this,MiddleWaitTransferActivity.class);
        Bundle b=new Bundle();
        b.putParcelable("assetsDetail",assetDetail);
        b.putParcelableArrayList("selectMiddleAsset",selectedAssets);
        intent.putExtras(b);
        waitLauncher.launch(intent);
    }

    /**
     * joinType is stored as joinFlag (0 to 3), and the ride id is read back under assetsRideId.
     */
    public static void launch(Context ctx, String rideId, int joinType, AssetTransfersDetailBean assetsDetail){
        Intent mIntent = new Intent(ctx, MiddleTransferListActivity.class);
        Bundle b = new Bundle();
        b.putInt("joinFlag", joinType);
        b.putString("assetsRideId", rideId);
        b.putParcelable("assetsDetail", assetsDetail);
        mIntent.putExtras(b);
        ctx.startActivity(mIntent);
    }

    @Override
    protected void initViews() {
        // Fills the fields that initData depends on. middleAssetList and withInTripAssetList are
        // optional and stay null when absent; launch never writes them.
        if (this.getIntent()!=null){
            Bundle b=getIntent().getExtras();
            joinFlag=b.getInt("joinFlag",0);
            rideId=b.getString("assetsRideId");
            assetDetail=b.getParcelable("assetsDetail");
            middleAssetList=b.getParcelableArrayList("middleAssetList");
            withinTripAssets=b.getParcelableArrayList("withInTripAssetList");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding=MiddleTransferListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbarWithTitle(getString(R.string.follow_car_middle_transfer));
        userInfo= UserSession.getInstance(this).getUserInfo();
        LinearLayoutManager m=new LinearLayoutManager(this);
        binding.middleTransferList.setLayoutManager(m);
        switch (joinFlag){
            case 0:
                // Mode 0: the select adapter also receives the in-trip assets.
                waitAdapter=new MiddleTransferSelectAdapter(this,withinTripAssets);
                waitAdapter.setOnItemSelectedListener((middleDetail, assets, position) -> {
                    openWaitTransferFromAssets(middleDetail,assets,position);
                });
                binding.middleTransferList.setAdapter(waitAdapter);
                // The add row shows only when the user has the start-loading or continue-loading
                // value set to 1.
                if (userInfo.getStartCarLoading()==1||userInfo.getContinueCarLoading()==1){
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.bottomLine.setVisibility(View.VISIBLE);
                }else {
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.bottomLine.setVisibility(View.GONE);
                }
                loadPending = !TextUtils.isEmpty(rideId);
                if (middleList==null){
                    middleList=new ArrayList<>();
                }
                // Entries passed in at launch are shown at once and also copied into middleList,
                // so later results and the add button can see them.
                if (middleAssetList!=null){
                    binding.emptyOrErrorLayout.setVisibility(View.GONE);
                    binding.middleTransferList.setVisibility(View.VISIBLE);
                    middleList.addAll(middleAssetList);
                    waitAdapter.setItems(middleAssetList);
                }

                break;
            case 1:
                loadPending=true;
                // Modes 1 to 3 call methods on assetDetail here, so they need a non-null
                // assetsDetail extra.
                middleAdapter=new MiddleTransferListAdapter(this,assetDetail.getRideNo(),assetDetail.getUnitId());
                middleAdapter.setOnItemSelectedListener((bean, ridemids, position) -> {
                    openWaitTransferFromMiddle(bean,ridemids,position);
                });
                binding.middleTransferList.setAdapter(middleAdapter);
                if (userInfo.getStartCarLoading()==1||userInfo.getContinueCarLoading()==1){
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                    binding.bottomLine.setVisibility(View.VISIBLE);
                }else {
                    binding.bottomLayout.setVisibility(View.GONE);
                    binding.bottomLine.setVisibility(View.GONE);
                }
                break;
            case 2:
            case 3:
                loadPending=true;
                middleAdapter=new MiddleTransferListAdapter(this,assetDetail.getRideNo(),assetDetail.getUnitId());
                middleAdapter.setOnItemSelectedListener((bean, ridemids, position) -> {
                    openWaitTransferFromTrip(bean,ridemids,position);
                });
                binding.middleTransferList.setAdapter(middleAdapter);
                // Modes 2 and 3 never show the add row.
                binding.bottomLayout.setVisibility(View.GONE);
                binding.bottomLine.setVisibility(View.GONE);
                break;
        }
        // Registered in every mode, even though the add row is hidden in modes 2 and 3 and may be
        // hidden in modes 0 and 1.
        binding.addMiddleTransfer.setOnClickListener(view -> {
            openTransferConfirm(view);
        });
    }

    @Override
    protected boolean shouldReload() {
        // Whether or not a load is started, the method always returns false.
        if (loadPending) {
            presenter.loadTransfers(rideId);
        }

        return false;
    }

    @Override
    public MiddleTransferListPresenter createPresenter() {
        return new MiddleTransferListPresenter();
    }

    @Override
    public void onBackPressed() {
        // assetDetail must be non-null here. middleAssetList goes out under the same key that
        // initViews reads.
        assetDetail.setMidwayList(middleList);
        Intent intent=new Intent();
        Bundle b=new Bundle();
        b.putParcelable("assetsDetail",assetDetail);
        b.putParcelableArrayList("middleAssetList",middleAssetList);
        intent.putExtras(b);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if(id == android.R.id.home) {
            // Gives the same result as onBackPressed; super is still called afterwards and its
            // value returned.
            assetDetail.setMidwayList(middleList);
            Intent intent=new Intent();
            Bundle b=new Bundle();
            b.putParcelable("assetsDetail",assetDetail);
            b.putParcelableArrayList("middleAssetList",middleAssetList);
            intent.putExtras(b);
            setResult(RESULT_OK,intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reload once while the shared flag is not yet set
        if (MachineVideoConfig.StatusCodes.codeOne!=1){
            MachineVideoConfig.StatusCodes.codeOne=1;
            presenter.loadTransfers(rideId);
        }
    }

    @Override
    public void showMiddleTransfers(ArrayList<MiddleTransferDetailBean> middleAssets) {
        // An empty or null server reply falls back to the entries kept locally; when there are
        // none, only the empty view is left.
        if (middleAssets==null|| middleAssets.size()==0) {
            binding.emptyOrErrorLayout.setVisibility(View.VISIBLE);
            binding.middleTransferList.setVisibility(View.GONE);
            if (middleAssetList!=null){
                middleAssets=new ArrayList<>(middleAssetList);
            }else {
                return;
            }
        } else {
            // Local entries are appended after the server's. Example: 2 server entries plus 1
            // local entry give middleList 3 entries, with the local one last.
            if (middleAssetList!=null){
                middleAssets.addAll(middleAssetList);
            }
        }

        binding.emptyOrErrorLayout.setVisibility(View.GONE);
        binding.middleTransferList.setVisibility(View.VISIBLE);
        // middleList takes the reply list object itself, not a copy.
        middleList=middleAssets;

        switch (joinFlag){
            case 0:
                // The adapter is created here if initData did not create one for this mode.
                if (waitAdapter==null){
                    waitAdapter=new MiddleTransferSelectAdapter(this,withinTripAssets);
                }
                waitAdapter.setItems(middleAssets);
                break;
            case 1:
            case 2:
            case 3:
                if (middleAdapter==null){
                    middleAdapter=new MiddleTransferListAdapter(this,assetDetail.getRideNo(),assetDetail.getUnitId());
                }
                middleAdapter.setItems(middleAssets);
            default:
                break;
        }

    }
}
