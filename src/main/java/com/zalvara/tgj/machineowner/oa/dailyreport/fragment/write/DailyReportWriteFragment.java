/*
 * Builds the daily report form: a server date, a project and a machine picked in one shared
 * dialog, a photo grid, a receiver grid, and the finished and unfinished work texts, all handed to
 * the presenter on submit. Loading, pick lists and submission go through
 * DailyReportWritePresenter, which answers through the DailyReportWriteView callbacks. Choices
 * live in fields, not in the binding, so they outlive the view while the receiver screen is open
 * and are put back when the view is rebuilt. The receiver choice also passes through
 * DailyReportActivity's staff list, which is read on view creation and cleared when the view goes
 * away.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;

import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.DailyReportRootBean;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.StaffListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DailyReportWriteBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.oa.dailyreport.DailyReportActivity;
import com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write.adapter.ImageAdapter;
import com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write.adapter.StaffAdapter;

import java.util.ArrayList;
import java.util.List;

public class DailyReportWriteFragment extends MvpFragment<DailyReportWritePresenter> implements DailyReportWriteView {
    /**
     * Picked photos; the list starts with one placeholder entry at its end.
     */
    private List<LocalMedia> mediaList;
    private DailyReportWriteBinding binding;
    private ImageAdapter mediaAdapter;
    private StaffAdapter receiverAdapter;
    /**
     * Every known receiver with its checked flag; the receiver grid shows only the checked ones.
     * It is an ArrayList because it goes into a Bundle as a parcelable list.
     */
    private ArrayList<StaffListBean> receivers;
    private String projectId;
    private String projectName;
    private String machineId;
    private String machineNo;
    /**
     * 0 until showReportData stores the server's time; submit sends it as the report date.
     */
    private long serverTime;
    
    @Override
    public DailyReportWritePresenter createPresenter() {
        return new DailyReportWritePresenter();
    }
    
    @Override
    public boolean loadsDataOnResume() {
        // Requests the report on each such call; the answer comes back in showReportData.
        presenter.loadDailyReport();
        return false;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mediaList = new ArrayList<>();
        LocalMedia addItem = new LocalMedia();
        // Marker path of the placeholder entry that onGranted takes off the end of the list.
        addItem.setPath("addDefaultPcture");
        mediaList.add(addItem);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DailyReportWriteBinding.inflate(inflater, container, false);
        // Photos use a 3-column grid; receivers below use a 5-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), 3);
        mediaAdapter = new ImageAdapter(requireContext(), true);
        binding.rvWorkPicture.setLayoutManager(gridLayoutManager);
        binding.rvWorkPicture.setAdapter(mediaAdapter);
        initMediaAdapter();
        
        GridLayoutManager receiverLayoutManager = new GridLayoutManager(requireContext(), 5);
        receiverAdapter = new StaffAdapter(requireContext(), true);
        binding.rvWorkReceiverPerson.setLayoutManager(receiverLayoutManager);
        binding.rvWorkReceiverPerson.setAdapter(receiverAdapter);
        
        binding.imgAddReceiver.setOnClickListener(this::onReceiverClick);
        binding.tvReportSubmit.setOnClickListener(this::onSubmitClick);
        // When the view is rebuilt after another screen, the field still holds the date, so it
        // shows without waiting for a reload.
        if (serverTime != 0) {
            binding.tvDailyReportTime.setText(DateUtils.formatDateOnly(serverTime));
        }
        // The project row calls presenter.loadStaffList and the machine row calls
        // presenter.loadDeptList; the dialogs open only when showProjectDialog or
        // showMachineDialog is called.
        binding.rlBelongProject.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                presenter.loadStaffList();
            }
        });
        binding.rlOperatingMachine.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                presenter.loadDeptList();
            }
        });
        return binding.getRoot();
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The gallery cache is cleared only when the fragment itself is destroyed, not when only
        // its view is, so picks survive a trip to the receiver screen.
        GalleryPicker.getInstance().clearCache(requireActivity());
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding dropped, the activity's staff list is cleared too, so the list read in
        // onViewCreated can only be one set after this view went away.
        binding = null;
        ((DailyReportActivity) requireActivity()).setStaffList(null);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps receivers from earlier visits or from showReportData; the grid first shows this
        // list as it is.
        if (receivers == null) {
            receivers = new ArrayList<>();
        }
        setToolbarTitle(getString(R.string.write_daily_report));
        receiverAdapter.setStaffList(receivers);
        // When the activity holds a list, receivers becomes a copy of it and the grid shows only
        // its checked entries; 5 staff with 2 ticked gives receivers of 5 and a grid of 2.
        if (((DailyReportActivity) requireActivity()).getStaffList() != null) {
            receivers = new ArrayList<>(((DailyReportActivity) requireActivity()).getStaffList());
            if (receivers.size() > 0) {
                showLoading();
                List<StaffListBean> checkedList = new ArrayList<>();
                for (int i = 0; i < receivers.size(); i++) {
                    if (receivers.get(i).isChecked()) {
                        checkedList.add(receivers.get(i));
                    }
                }
                receiverAdapter.setStaffList(checkedList);
                hideLoading();
            }
        }
        receiverAdapter.setOnStaffSelectListener(this::onReceiverRemoved);
        // Project and machine texts are restored from fields that outlive the view.
        if (!TextUtils.isEmpty(projectName)) {
            binding.tvSelectBelongProject.setText(projectName);
        }
        if (!TextUtils.isEmpty(machineNo)) {
            binding.tvSelectOperatingMachine.setText(machineNo);
        }
    }
    
    /**
     * The adapter passes its own list and the tapped position. That item's uid is unticked in
     * receivers, the checked subset is rebuilt for the grid, and receivers is stored on the
     * activity so the change is kept. With receivers [A ticked, B not, C ticked] the grid shows
     * [A, C]; removing position 1 unticks C and the grid becomes [A].
     */
    private void onReceiverRemoved(List list, int position) {
        if (receivers != null && receivers.size() > 0) {
            // The bound is receivers, which is never shorter than the checked subset shown.
            if (position >= receivers.size()) {
                return;
            }
            receiverAdapter.notifyItemRemoved(position);
            showLoading();
            List<StaffListBean> checkedList = new ArrayList<>();
            for (int i = 0; i < receivers.size(); i++) {
                if (((StaffListBean) list.get(position)).getUid().equals(receivers.get(i).getUid())) {
                    receivers.get(i).setChecked(false);
                }
                if (receivers.get(i).isChecked()) {
                    checkedList.add(receivers.get(i));
                }
            }
            receiverAdapter.setStaffList(checkedList);
            ((DailyReportActivity) requireActivity()).setStaffList(receivers);
            hideLoading();
        }
    }
    
    private void onSubmitClick(View view) {
        // The texts are read at tap time; receivers goes as a whole, each entry with its checked
        // flag.
        presenter.submitDailyReport(projectId, machineId, serverTime, binding.edDailyFinish.getText().toString(), binding.edDailyUndone.getText()
                .toString(), mediaList, receivers);
    }
    
    private void onReceiverClick(View view) {
        Bundle bundle = new Bundle();
        // The selection screen gets the current receivers under the key receiverSelected.
        bundle.putParcelableArrayList("receiverSelected", receivers);
        NavController navController = Navigation.findNavController(requireActivity(), R.id.fragment_daily_report_container);
        navController.navigate(R.id.select_receiver_person_fragment, bundle);
    }
    
    private void initMediaAdapter() {
        mediaAdapter.setPhotos(mediaList);
        mediaAdapter.setOnPhotoActionListener(new ImageAdapter.OnPhotoActionListener() {
            @Override
            public void onDelete(int position) {
                // Notifies first, then removes, then passes the list through setPhotos again so
                // the adapter is refreshed from mediaList.
                mediaAdapter.notifyItemRemoved(position);
                mediaList.remove(position);
                mediaAdapter.setPhotos(mediaList);
            }
            
            @Override
            public void onAddPhoto() {
                pickMedia();
            }
        });
    }
    
    public void pickMedia() {
        requestStoragePermission();
    }
    
    private void requestStoragePermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        
        PermissionRequester.requestActivityPermissions(requireActivity(), permissions, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> granted, List<String> failed) {
                // 去掉末尾的添加图片占位项
                mediaList.remove(mediaList.size() - 1);
                // The gallery receives only the real picks as its current selection; on denial
                // nothing changes.
                GalleryPicker.getInstance().openImageGalleryWithSelection(DailyReportWriteFragment.this, 1000, 1, mediaList);
            }
            
            @Override
            public void onDenied(List<String> granted, List<String> failed) {
            }
        });
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The presenter gets the current list with the result; the fragment's list changes only
        // through onMediaChanged.
        presenter.onPhotoPickResult(requestCode, resultCode, data, mediaList);
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    @Override
    public void onMediaChanged(List<String> mediaList, List<LocalMedia> localMedia) {
        // The field is swapped for the given list, so later deletes and picks act on it; the
        // string list is not used.
        this.mediaList = localMedia;
        mediaAdapter.setPhotos(localMedia);
    }
    
    @Override
    public void showReceiverRequired() {
        ToastUtils.getInstance().showToast(getContext(), "请选择日报接收人", false);
    }
    
    @Override
    public void showContentRequired() {
        ToastUtils.getInstance().showToast(getContext(), "请输入已完成工作内容", false);
    }
    
    @Override
    public void showMachineDialog(List<AssetTypeOrStatusBean> mList) {
        showSelectDialog("选择机械", true, mList);
    }
    
    private void showSelectDialog(String title, boolean isMachine, List<AssetTypeOrStatusBean> mList) {
        SelectAssetTypeDialog dialog = new SelectAssetTypeDialog();
        dialog.setTitle(title);
        dialog.setTypes(mList);
        // The lambda captures isMachine, which decides which id and name fields the choice fills.
        dialog.setSelectListener(bean -> onDialogItemSelected(isMachine, dialog, bean));
        dialog.show(getParentFragmentManager(), null);
    }
    
    private void onDialogItemSelected(boolean isMachine, SelectAssetTypeDialog dialog, AssetTypeOrStatusBean bean) {
        if (isMachine) {
            machineId = bean.getId();
            machineNo = bean.getName();
            binding.tvSelectOperatingMachine.setText(bean.getName());
        } else {
            projectId = bean.getId();
            projectName = bean.getName();
            binding.tvSelectBelongProject.setText(bean.getName());
        }
        // Allowing state loss lets the dismissal go through even after state has been saved.
        dialog.dismissAllowingStateLoss();
    }
    
    @Override
    public void showProjectDialog(List<PopupSelectInfoBean> mList) {
        // Copies id and name into AssetTypeOrStatusBean so projects use the same dialog as
        // machines; an empty list gives an empty dialog.
        List<AssetTypeOrStatusBean> projectList = new ArrayList<>();
        for (int i = 0; i < mList.size(); i++) {
            AssetTypeOrStatusBean assetTypeOrStatusBean = new AssetTypeOrStatusBean();
            assetTypeOrStatusBean.setId(mList.get(i).getId());
            assetTypeOrStatusBean.setName(mList.get(i).getName());
            projectList.add(assetTypeOrStatusBean);
        }
        showSelectDialog("选择项目", false, projectList);
    }
    
    @Override
    public void showReportData(DailyReportRootBean dailyReportList) {
        serverTime = dailyReportList.getServerTime();
        binding.tvDailyReportTime.setText(DateUtils.formatDateOnly(dailyReportList.getServerTime()));
        showLoading();
        if (dailyReportList.getRecipients() != null) {
            // Every recipient from the server is ticked before it is appended, so all of them show
            // in the grid and count as chosen.
            for (int i = 0; i < dailyReportList.getRecipients().size(); i++) {
                dailyReportList.getRecipients().get(i).setChecked(true);
            }
            receivers.addAll(dailyReportList.getRecipients());
        }
        receiverAdapter.setStaffList(receivers);
        hideLoading();
        // Project and machine are overwritten only when the report carries an id for them;
        // otherwise any earlier choice stays.
        if (!TextUtils.isEmpty(dailyReportList.getProjectId())) {
            projectId = dailyReportList.getProjectId();
            projectName = dailyReportList.getProjectName();
            binding.tvSelectBelongProject.setText(dailyReportList.getProjectName());
        }
        if (!TextUtils.isEmpty(dailyReportList.getMid())) {
            machineId = dailyReportList.getMid();
            machineNo = dailyReportList.getMachineNo();
            binding.tvSelectOperatingMachine.setText(dailyReportList.getMachineNo());
        }
    }
    
    @Override
    public void onSubmitSuccess() {
        NavController navController = Navigation.findNavController(requireActivity(), R.id.fragment_daily_report_container);
        // Pops back to the type screen and keeps it, since inclusive is false, so the write screen
        // and anything above it leave the stack.
        navController.popBackStack(R.id.daily_report_type_fragment, false);
        ToastUtils.getInstance().showToast(getContext(), "提交成功", false);
    }
    
    @Override
    public void onSubmitFailed() {
        ToastUtils.getInstance().showToast(getContext(), "提交失败，请重试", false);
    }
}
