/*
 * Shows the machines of one project and drives their lifecycle: add, enter, start, stop, exit and
 * delete. Row actions from MachineListAdapter open a PostEditDialog set up for one action. That
 * dialog's button indices feed onActionDialogResult, which collects a date into evidencePath and
 * an uploaded image url into evidenceUrl before calling the matching ProjectManagerPresenter
 * method. The presenter answers through the MachineListView callbacks, most of which show a toast
 * and reload the list for projectId. The admission dialog, the rent type picker and
 * onActivityResult share fields with these flows, and opening a new action dialog resets the
 * evidence fields.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.overview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.ProjectMachineListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ProjectMachineBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.PostEditDialog;
import com.zalvara.tgj.common.dialog.ProjectMachineDialog;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.customer.order.detail.child.picker.DatePickerHelper;
import com.zalvara.tgj.machineowner.oa.project.manager.overview.adapter.MachineListAdapter;
import com.zalvara.tgj.machineowner.oa.project.manager.refresh.RefreshListener;
import com.xzh.me.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MachineListFragment extends MvpFragment<ProjectManagerPresenter> implements MachineListView {
    /**
     * Read from the arguments in onCreate; every presenter call is scoped to it, and it stays null
     * when no arguments were given.
     */
    private String projectId;
    ProjectMachineBinding binding;
    /**
     * Taken from the "isOperateProject" argument. Only the value 1 shows submitLayout; any other
     * value, or missing arguments (leaving 0), hides it.
     */
    private int operateMode;
    private MachineListAdapter machineAdapter;
    /**
     * Holds only the action dialog opened most recently; onActionDialogResult and showStopPhoto
     * act on whatever is stored here.
     */
    private PostEditDialog actionDialog;
    /**
     * Optional. It is notified only after a machine is added or deleted, not after enter, start,
     * stop or exit.
     */
    private RefreshListener refreshListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
            operateMode = getArguments().getInt("isOperateProject");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ProjectMachineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (operateMode == 1) {
            binding.submitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.submitLayout.setVisibility(View.GONE);
        }

        setupList();
        binding.selectMachineButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                showAdmissionDialog();
            }
        });
    }


    private void setupList() {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        binding.machineList.setLayoutManager(manager);
        machineAdapter = new MachineListAdapter(requireContext());
        // The adapter callbacks map to action modes as follows: onDelete opens entry (0), onEdit
        // opens start (1), onSelected opens stop (2), onStop opens exit (3), and onDetail asks to
        // delete the machine.
        machineAdapter.setListener(new MachineListAdapter.OnMachineActionListener() {
            @Override
            public void onSelected(ProjectMachineListBean machineBean) {
                // The mode number passed here is what onActionDialogResult switches on at submit
                // time, so it must match the cases of that switch.
                showActionDialog(
                        2,
                        machineBean.getId(),
                        "机械停工",
                        "选择停工时间",
                        "请选择停工时间",
                        "上传停工图片",
                        "确认停工",
                        "停工时间"
                );
            }

            @Override
            public void onEdit(ProjectMachineListBean machineBean) {
                showActionDialog(
                        1,
                        machineBean.getId(),
                        "机械开工",
                        "选择开工时间",
                        "请选择开工时间",
                        "上传开工图片",
                        "确认开工",
                        "开工时间"
                );
            }

            @Override
            public void onDelete(ProjectMachineListBean machineBean) {
                showActionDialog(
                        0,
                        machineBean.getId(),
                        "机械进场",
                        "选择进场时间",
                        "请选择进场时间",
                        "上传进场图片",
                        "确认进场",
                        "进场时间"
                );
            }

            @Override
            public void onDetail(ProjectMachineListBean machineBean) {
                showDeleteConfirm(machineBean.getId());
            }

            @Override
            public void onStop(ProjectMachineListBean machineBean) {
                showActionDialog(
                        3,
                        machineBean.getId(),
                        "机械退场",
                        "选择退场时间",
                        "请选择退场时间",
                        "上传退场图片",
                        "确认退场",
                        "退场时间"
                );
            }
        });
        binding.machineList.setAdapter(machineAdapter);
    }

    /**
     * Builds a fresh dialog for one action and clears evidencePath and evidenceUrl, so a date or
     * image chosen for an earlier machine is never submitted with this one. The listener captures
     * extra, actionMode and machineId, so each button press is routed with this dialog's values.
     */
    private void showActionDialog(int actionMode, String machineId, String title, String subTitle, String remark, String tips, String btnLabel, String extra) {
        actionDialog = new PostEditDialog();
        actionDialog.setTitle(title);
        actionDialog.setSubtitle(subTitle);
        actionDialog.setContentHint(remark);
        actionDialog.setExtraText(tips);
        actionDialog.setButtonText(btnLabel);

        evidencePath = null;
        evidenceUrl = null;
        actionDialog.setListener(index -> {
            onActionDialogResult(extra, actionMode, machineId, index);
        });
        actionDialog.show(getChildFragmentManager(), null);
    }

    /**
     * 处理机械操作弹窗的结果。
     * <p>
     * 该方法根据用户点击的按钮类型，执行不同的操作：
     * <ul>
     *     <li>选择日期：显示日期选择器。</li>
     *     <li>添加图片：请求权限后跳转图库。</li>
     *     <li>删除图片：清除已上传图片的 URL。</li>
     *     <li>提交操作：根据不同的操作模式（进场/开工/停工/退场）调用相应的提交方法。</li>
     * </ul>
     *
     * @param extra        日期标签文本，用于在日期选择器中显示。
     * @param machineOpMode    当前对机械的操作模式，定义了弹窗中应执行的操作。
     * @param machineId 机械的唯一标识符，用于关联具体操作的机械 ID。
     * @param index        用户点击的按钮索引，用于区分具体的操作类型。
     */
    private void onActionDialogResult(String extra, int machineOpMode, String machineId, int index) {
        // Index 1 picks the date. The picker opens and the action dialog is dismissed while it is
        // up. The callback stores a non-empty date in evidencePath and writes it into the dialog,
        // then shows the dialog again if it is not visible, even when the returned date is empty.
        if (index == 1) {
            DatePickerHelper.showDateOnlyPicker(requireContext(), extra, false, new DatePickerHelper.DatePickerCallback() {
                @Override
                public void callback(String date) {
                    if (!TextUtils.isEmpty(date)) {
                        evidencePath = date;
                        actionDialog.setContent(date);
                    }

                    if (!actionDialog.isVisible()) {
                        actionDialog.show(getChildFragmentManager(), null);
                    }
                }
            });

            actionDialog.dismiss();
        } else if (index == 2) {
            // Index 2 asks for storage read and write permissions. Once they are granted, it
            // clears the picker cache and opens the gallery from this fragment; picked images are
            // uploaded from onActivityResult. A denial does nothing and leaves the dialog as it
            // was.
            List<String> rejects = new ArrayList<>();
            // 读取权限
            rejects.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            // 写入权限
            rejects.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

            PermissionRequester.requestActivityPermissions(requireActivity(), rejects, new PermissionRequester.PermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, List<String> deniedPermissions) {
                    GalleryPicker.getInstance().clearCache(requireActivity());
                    GalleryPicker.getInstance().openImageGalleryFragment(MachineListFragment.this, 1, 1);
                }

                @Override
                public void onDenied(List<String> permissions, List<String> grantedPermissions) {
                }
            });
        } else if (index == 3) {
            // Index 3 drops only the uploaded image url; the chosen date is kept.
            evidenceUrl = null;
        } else if (index == 4) {
            // Index 4 submits only when a date is set; the image url may still be null and is
            // passed as it is. For example, a stop dialog with a date picked and no image calls
            // machineStop(projectId, machineId, date, null) and closes. A mode outside 0 to 3
            // sends nothing but still dismisses the dialog.
            if (!TextUtils.isEmpty(evidencePath)) {
                // 0: 进场, 1: 开工, 2: 停工, 3: 退场
                switch (machineOpMode) {
                    case 0:
                        presenter.submitMaintenance(projectId, machineId, evidencePath, evidenceUrl);
                        break;
                    case 1:
                        presenter.submitInspection(projectId, machineId, evidencePath, evidenceUrl);
                        break;
                    case 2:
                        presenter.submitRepair(projectId, machineId, evidencePath, evidenceUrl);
                        break;
                    case 3:
                        presenter.submitTransfer(projectId, machineId, evidencePath, evidenceUrl);
                        break;
                }
                actionDialog.dismiss();
            } else {
                // Without a date the dialog stays open and only this toast appears.
                ToastUtils.getInstance().showToast(requireContext(), "请先完善信息后再次提交确认", false);
            }
        }
    }

    /**
     * Reached through showRentTypes once rent types are delivered; the chosen type is pushed into
     * the admission dialog.
     */
    private void showRentTypePicker(List<AssetTypeOrStatusBean> types) {
        SelectAssetTypeDialog rentTypeDialog = new SelectAssetTypeDialog();
        rentTypeDialog.setTitle("租赁方式");
        rentTypeDialog.setTypes(types);
        rentTypeDialog.setSelectListener(type -> {
            onRentTypeSelected(rentTypeDialog, type);
        });
        rentTypeDialog.show(getParentFragmentManager(), null);
    }

    /**
     * The admission dialog is null if it was never opened, and then nothing is filled. The picker
     * is dismissed in either case, allowing state loss so that a dismissal after the state has
     * been saved does not throw.
     */
    private void onRentTypeSelected(SelectAssetTypeDialog rentTypeDialog, AssetTypeOrStatusBean type) {
        if (admissionDialog != null) {
            admissionDialog.setRentInfo(type.getName(), type.getId());
        }
        rentTypeDialog.dismissAllowingStateLoss();
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void showDeleteConfirm(String machineId) {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setContent("从项目中删除此机械");
        dialog.setPositiveColor(R.color.FFF3B30);
        dialog.setButtonTexts("取消", "确定删除");
        dialog.setNegativeColor(R.color.deep_black_6);
        dialog.setConfirmListener(ok -> {
            onDeleteConfirmed(machineId, ok);
        });
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Only a confirmed answer calls presenter.deleteMachine; cancelling does nothing.
     */
    private void onDeleteConfirmed(String machineId, boolean confirmed) {
        if (confirmed) {
            presenter.saveStatus(projectId, machineId);
        }
    }

    /**
     * Kept so that later callbacks can reach it: rent type selection fills it and showAddSuccess
     * dismisses it. Each showAdmissionDialog call replaces it, and it is never cleared.
     */
    ProjectMachineDialog admissionDialog;

    /**
     * A submit from this dialog forwards the rent fields to submitRentRecord. Its delete callback
     * passes the given id with projectId to loadMachineListByStatus. The dialog is shown on the
     * parent fragment manager under the tag "machineAdmission".
     */
    public void showAdmissionDialog() {
        admissionDialog = new ProjectMachineDialog(projectId);
        admissionDialog.setListener(new ProjectMachineDialog.MachineActionListener() {
            @Override
            public void onMachineSubmit(String rentName, String rentNo, Integer rentType, Double amount, Integer amountType) {
                presenter.submitRentRecord(projectId, rentName, rentNo, rentType, amount, amountType);
            }

            @Override
            public void onMachineDelete(String id) {
                presenter.loadMachineListByStatus(id, projectId);
            }
        });
        admissionDialog.show(getParentFragmentManager(), "machineAdmission");
    }

    @Override
    public ProjectManagerPresenter createPresenter() {
        return new ProjectManagerPresenter();
    }

    /**
     * A null or empty list shows the empty layout and returns without touching the adapter, so
     * rows set earlier are left in it. Otherwise the layout is hidden and the rows are replaced.
     */
    @Override
    public void showMachineList(List<ProjectMachineListBean> machines) {
        if (machines == null || machines.size() == 0) {
            binding.emptyErrorLayout.setVisibility(View.VISIBLE);
            return;
        }

        binding.emptyErrorLayout.setVisibility(View.GONE);
        if (machineAdapter != null) {
            machineAdapter.setMachines(machines);
        }
    }

    @Override
    public void showRentTypes(List<AssetTypeOrStatusBean> types) {
        showRentTypePicker(types);
    }

    /**
     * After an add, the parent is told to refresh, the list reloads and the admission dialog
     * closes. This is the only place where that dialog is dismissed.
     */
    @Override
    public void showAddSuccess() {
        ToastUtils.getInstance().showToast(requireContext(), "添加机械成功", false);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        presenter.loadMachinesByKeyword(projectId);
        if (admissionDialog != null) {
            admissionDialog.dismiss();
        }
    }

    /**
     * This callback and the exit, enter and start ones reload the whole list for projectId rather
     * than updating a single row.
     */
    @Override
    public void showStopSuccess() {
        ToastUtils.getInstance().showToast(requireContext(), "停工成功", false);
        presenter.loadMachinesByKeyword(projectId);
    }

    @Override
    public void showDeleteSuccess() {
        ToastUtils.getInstance().showToast(requireContext(), "删除成功", false);
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
        presenter.loadMachinesByKeyword(projectId);
    }

    @Override
    public void showExitSuccess() {
        ToastUtils.getInstance().showToast(requireContext(), "退场成功", false);
        presenter.loadMachinesByKeyword(projectId);
    }

    @Override
    public void showEnterSuccess() {
        ToastUtils.getInstance().showToast(requireContext(), "进场成功", false);
        presenter.loadMachinesByKeyword(projectId);
    }

    @Override
    public void showStartSuccess() {
        ToastUtils.getInstance().showToast(requireContext(), "开工成功", false);
        presenter.loadMachinesByKeyword(projectId);
    }

    /**
     * evidencePath holds the date chosen in the action dialog and decides whether a submit may go
     * ahead. evidenceUrl holds the url of the last uploaded image.
     */
    String evidencePath = null;
    String evidenceUrl = null;

    /**
     * Each delivered url overwrites the previous one, so after several uploads the url that
     * arrived last is the one submitted. It is also shown in the action dialog stored in
     * actionDialog, which this expects to be set.
     */
    @Override
    public void showStopPhoto(String url) {
        evidenceUrl = url;
        actionDialog.setImagePath(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns before super.onActivityResult is called, so the superclass
        // sees only results that were not cancelled.
        if (resultCode == Activity.RESULT_CANCELED) return;
        switch (requestCode) {
            // Request code 1 uploads every picked image, using the compressed file when the picker
            // produced one and the original path otherwise.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> media = PictureSelector.obtainMultipleResult(data);
                    if (media != null) {
                        for (int i = 0; i < media.size(); i++) {
                            LocalMedia localMedia = media.get(i);
                            if (localMedia.isCompressed()) {
                                presenter.uploadImage(localMedia.getCompressPath());
                            } else {
                                presenter.uploadImage(localMedia.getPath());
                            }
                        }
                    }
                }
                break;
            // Request code 2 builds a MediaItem from the "url" extra, or from "bitmap" when url is
            // empty. It uploads only when that item reports a non-null path.
            case 2:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    if (!TextUtils.isEmpty(data.getStringExtra("url"))) {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setUrl(data.getStringExtra("url"));
                        mediaItem.setFirstFrame(data.getStringExtra("firstFrame"));
                        mediaItem.setDuration(500L);

                        if (mediaItem.getPath() != null) {
                            presenter.uploadImage(mediaItem.getPath());
                        }
                    } else {
                        MediaItem mediaItem = new MediaItem();
                        mediaItem.setDuration(0L);
                        mediaItem.setUrl(data.getStringExtra("bitmap"));

                        if (mediaItem.getPath() != null) {
                            presenter.uploadImage(mediaItem.getPath());
                        }
                    }
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showDeleteFailed() {
        showDeleteFailDialog();
    }

    /**
     * Shows an error dialog that back cannot close; its confirm listener is empty, so the list and
     * fields are left unchanged.
     */
    public void showDeleteFailDialog() {
        ConfirmDialog dialog = new ConfirmDialog();
        dialog.setThirdVisibility(View.GONE);
        dialog.setSecondaryVisibility(View.VISIBLE);
        dialog.setShowErrorIcon(true);
        dialog.disableBackCancel();
        dialog.setContentText("删除失败");
        dialog.setSubtitleText("该机械所属合同已关联");
        dialog.setConfirmListener(index -> {
        });
        dialog.show(getChildFragmentManager(), null);
    }

    /**
     * Starts a list reload as a side effect each time it is queried, then returns true.
     */
    @Override
    public boolean loadsDataOnResume() {
        presenter.loadMachinesByKeyword(projectId);
        return true;
    }
}
