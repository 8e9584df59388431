/*
 * Shows one child order of a lease and lets the user act on it. It loads the order through
 * OrderDetailChildPresenter and fills the status, machine, cost, bill and file sections from the
 * returned OrderInfo, showing only the bottom action that fits the child status. Each action opens
 * a dialog (machine entry, enable time or exit time) whose button codes go to a handle...Action
 * method. Those methods share selectedTime, selectedReason and selectedMachineId with the
 * presenter callbacks that fill or clear them, and pendingActionType tells the image-upload round
 * trip (permission, gallery, onActivityResult, presenter) which dialog asked. Every click first
 * passes a time-based debounce before handleClick dispatches on the view id, and each successful
 * submit clears the fields and reloads the order.
 */
package com.zalvara.tgj.customer.order.detail.child;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.AdmissionMachineBean;
import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.ReasonBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.binding.ActivityChildOrderBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.MachineInfoDialog;
import com.zalvara.tgj.common.dialog.PriceDetailDialogFragment;
import com.zalvara.tgj.common.dialog.SelectLaterReasonListDialog;
import com.zalvara.tgj.common.utils.ColorParser;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OrderStatusHelper;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.order.detail.child.admission.SelectAdmissionMachineActivity;
import com.zalvara.tgj.customer.order.detail.child.picker.DatePickerHelper;
import com.zalvara.tgj.customer.order.detail.material.OrderRelatedMaterialActivity;
import com.zalvara.tgj.customer.order.detail.uploadfile.LeaseOrderUploadMaterialActivity;
import com.zalvara.tgj.customer.order.settlement.child.SettleAccountsListActivity;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ChildOrderActivity extends BaseMvpActivity<OrderDetailChildPresenter>
        implements OrderDetailChildView, View.OnClickListener {

    /**
     * Static join point describing onClick(View), built once in the static initializer and reused
     * by every onClick call to make the per-click join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    private ActivityChildOrderBinding binding;
    private String childOrderId;
    private String childOrderNo;
    /**
     * Copy of getChildStatus() from the last loaded order; updateButtonVisibility switches on it.
     */
    private int childStatus;
    /**
     * Last order delivered by showOrderDetail and null until the first load; handleClick and the
     * submit actions read it, so those buttons depend on a finished load.
     */
    private OrderInfo orderInfo;
    private MachineInfoDialog admissionDialog;
    /**
     * Shared by the enable and exit flows: whichever button was clicked last replaces it with a
     * new instance and owns it.
     */
    private PriceDetailDialogFragment timeDialog;
    private SelectLaterReasonListDialog reasonDialog;
    /**
     * Set just before requesting storage permission: 1 from the machine-entry dialog, 2 from the
     * enable or exit dialogs; onActivityResult passes it to the presenter along with the picked
     * image.
     */
    private int pendingActionType;
    /**
     * Holds either an uploaded image URL (showUploadedImage, showCoverImage) or a reason text
     * chosen from the reason list (onReasonItemSelected); whichever was set last is sent as the
     * single list element on submit.
     */
    private String selectedReason;
    /**
     * Date string returned by the date picker, converted with DateUtils.parseDateMillis only at
     * submit time.
     */
    private String selectedTime;
    /**
     * Id of the machine picked in SelectAdmissionMachineActivity, read back in onActivityResult
     * for request code 188.
     */
    private String selectedMachineId;

    /**
     * The extra keys must match the ones read in initViews, or the screen opens with a null id and
     * number.
     */
    public static void start(Context context, String childOrderId, String childOrderNo) {
        Intent intent = new Intent(context, ChildOrderActivity.class);
        intent.putExtra("childOrderId", childOrderId);
        intent.putExtra("childOrderNo", childOrderNo);
        context.startActivity(intent);
    }

    /**
     * Builds a join point from the static part, with this activity as target and the view as its
     * only argument, so onClickWithDebounce can read the view back from getArgs()[0].
     */
    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithDebounce(this, v, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The settle-accounts entry shows only when a bill exists; a new bill also shows the marker
     * view and the highlighted arrow, otherwise the gray arrow is used.
     */
    private void updateBillStatus(OrderInfo order) {
        if (order.isExistBill()) {
            binding.settleAccounts.setVisibility(View.VISIBLE);
        } else {
            binding.settleAccounts.setVisibility(View.GONE);
        }

        if (order.isNewBill()) {
            binding.viewNewBill.setVisibility(View.VISIBLE);
            binding.ivSettleAccountsArrow.setBackgroundResource(R.drawable.icon_right_view_16x16);
        } else {
            binding.viewNewBill.setVisibility(View.GONE);
            binding.ivSettleAccountsArrow.setBackgroundResource(R.drawable.icon_gray_right_16x16);
        }
    }

    @Override
    public OrderDetailChildPresenter createPresenter() {
        return new OrderDetailChildPresenter();
    }

    // 机械进场弹窗的操作回调
    private void handleMachineAdmissionAction(int action) {
        // Codes come from MachineInfoDialog's action listener: 64 opens a date-only picker, 65
        // starts an image upload, 66 hands the current image value to the presenter and clears it,
        // 67 submits machine, entry date and image, and 68 opens the machine list whose result
        // returns with request code 188.
        switch (action) {
            case 64:
                DatePickerHelper.showDateOnlyPicker(this, "机械进场", false,
                        new DatePickerHelper.DatePickerCallback() {
                            @Override
                            public void callback(String time) {
                                if(!TextUtils.isEmpty(time)){
                                    selectedTime = time;
                                    admissionDialog.setConfirmText(time);
                                }
                                if (!admissionDialog.isVisible()) {
                                    admissionDialog.show(getSupportFragmentManager(), "machineAdmission");
                                }
                            }
                        });
                // The dialog is dismissed right after the picker opens, so only the picker is on
                // screen; the callback re-shows the dialog. If the picker returns an empty time,
                // the dialog still comes back, with its old text.
                admissionDialog.dismiss();
                break;
            case 65:
                // Marks that the image picked after the permission grant belongs to the admission
                // dialog.
                pendingActionType = 1;
                presenter.requestStoragePermission();
                break;
            case 66:
                presenter.onInputChanged(selectedReason);
                selectedReason = null;
                break;
            case 67:
                List<String> list = new ArrayList<>();
                list.add(selectedReason);
                presenter.submitCancel(childOrderId, selectedMachineId, DateUtils.parseDateMillis(selectedTime), list);
                break;
            case 68:
                // Request code 188 is the one onActivityResult checks for; the filter arguments
                // come from the loaded order's brand, standard, type model and second type.
                SelectAdmissionMachineActivity.start(this, "", 188, orderInfo.getBrandId(), orderInfo.getStandard(), orderInfo.getTypeModel(), orderInfo.getSecondTypeId());
                break;
            default:
                break;
        }
    }

    // 机械启用弹窗的操作回调
    private void handleEnableMachineAction(int action) {
        // Codes come from PriceDetailDialogFragment: 1 picks the enable date, 2 uploads an image,
        // 3 clears the current value, 4 submits, 5 loads the list of reasons for uploading later.
        switch (action) {
            case 1:
                DatePickerHelper.showDateOnlyPicker(this, "启用时间", false,
                        new DatePickerHelper.DatePickerCallback() {
                            @Override
                            public void callback(String time) {
                                if(!TextUtils.isEmpty(time)){
                                    selectedTime = time;
                                    timeDialog.setInputText(time);
                                }
                                if (!timeDialog.isVisible()) {
                                    timeDialog.show(getSupportFragmentManager(), null);
                                }
                            }
                        });
                timeDialog.dismiss();
                break;
            case 2:
                pendingActionType = 2;
                presenter.requestStoragePermission();
                break;
            case 3:
                selectedReason = null;
                break;
            case 4:
                // Both a date and an image URL or reason must be present; otherwise the dialog
                // stays open and a toast asks the user to complete the form first.
                if (!TextUtils.isEmpty(selectedTime) && !TextUtils.isEmpty(selectedReason)) {
                    List<String> list = new ArrayList<>();
                    list.add(selectedReason);
                    // Uses orderInfo.getId(), not childOrderId, as the order id.
                    presenter.submitOrderFiles(orderInfo.getId(), DateUtils.parseDateMillis(selectedTime), list);
                    timeDialog.dismiss();
                } else {
                    ToastUtils.getInstance().showToast(this, "请先完善信息后再次提交确认", false);
                }
                break;
            case 5:
                presenter.loadCancelReasons();
                break;
        }
    }

    // 机械退场弹窗的操作回调
    private void handleFinishOrderAction(int action) {
        // Same code layout as handleEnableMachineAction, but code 1 uses showDatePicker with true
        // instead of the date-only picker, and submit goes to submitRefundFiles.
        switch (action) {
            case 1:
                DatePickerHelper.showDatePicker(this, "退场时间", true, new DatePickerHelper.DatePickerCallback() {
                    @Override
                    public void callback(String time) {
                        if(!TextUtils.isEmpty(time)){
                            selectedTime = time;
                            timeDialog.setInputText(time);
                        }
                        if (!timeDialog.isVisible()) {
                            timeDialog.show(getSupportFragmentManager(), null);
                        }
                    }
                });

                timeDialog.dismiss();
                break;
            case 2:
                pendingActionType = 2;
                presenter.requestStoragePermission();
                break;
            case 3:
                selectedReason = null;
                break;
            case 4:
                if (!TextUtils.isEmpty(selectedTime) && !TextUtils.isEmpty(selectedReason)) {
                    List<String> list = new ArrayList<>();
                    list.add(selectedReason);
                    presenter.submitRefundFiles(orderInfo.getId(), DateUtils.parseDateMillis(selectedTime), list);
                    timeDialog.dismiss();
                } else {
                    ToastUtils.getInstance().showToast(this, "请先完善信息后再次提交确认", false);
                }
                break;
            case 5:
                presenter.loadCancelReasons();
                break;
        }
    }

    @Override
    protected void initViews() {
        // Reads the two extras written by start; without an intent both stay null and shouldReload
        // loads with a null id.
        Intent intent = getIntent();
        if (intent != null) {
            childOrderId = intent.getStringExtra("childOrderId");
            childOrderNo = intent.getStringExtra("childOrderNo");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout is inflated here, so binding is null before initData runs and every bind
        // method depends on this.
        binding = ActivityChildOrderBinding.inflate(getLayoutInflater());
        View mView = binding.getRoot();
        setContentView(mView);
        // Pads the title bar by the status bar height so its content sits below the transparent
        // status bar applied in shouldReload.
        binding.titleBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        binding.orderRelatedFile.setOnClickListener(this);
        binding.settleAccounts.setOnClickListener(this);
        binding.tvMachineAdmission.setOnClickListener(this);
        binding.tvInstallQualityInspection.setOnClickListener(this);
        binding.tvEnableMachine.setOnClickListener(this);
        binding.tvFinishOrder.setOnClickListener(this);
        // childOrderNo must already have been read from the intent; when it is empty the toolbar
        // gets no title.
        if (!TextUtils.isEmpty(childOrderNo)) {
            initToolbarWithTitle(childOrderNo);
        }
    }

    /**
     * Presenter callback after loadOrder. orderInfo and childStatus are stored before any section
     * is redrawn because updateButtonVisibility and the later clicks read those fields.
     */
    @Override
    public void showOrderDetail(OrderInfo order) {
        childStatus = order.getChildStatus();
        // Status 32 sets the application-wide static analyticsEnabled flag; nothing in this class
        // clears it.
        if (order.getChildStatus() == 32) {
            TGJApplication.analyticsEnabled =
                    true;
        }
        this.orderInfo = order;
        updateButtonVisibility();
        bindStatusText(orderInfo);
        updateBillStatus(orderInfo);
        bindDataFileButton(orderInfo);
        bindMachineInfo(orderInfo);
        bindCostInfo(orderInfo);
    }

    private void updateButtonVisibility() {
        // Statuses 10, 12, 31 and 32 hide the whole bottom bar; 11, 20, 21 and 30 each show the
        // bar with exactly one button (machine entry, quality inspection, enable, finish). Any
        // other status leaves the bar as the previous bind set it.
        switch (childStatus) {
            case 10:
            case 12:
                binding.llBottom.setVisibility(View.GONE);
                break;
            case 20:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvMachineAdmission.setVisibility(View.GONE);
                binding.tvInstallQualityInspection.setVisibility(View.VISIBLE);
                binding.tvEnableMachine.setVisibility(View.GONE);
                binding.tvFinishOrder.setVisibility(View.GONE);
                break;
            case 21:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvMachineAdmission.setVisibility(View.GONE);
                binding.tvInstallQualityInspection.setVisibility(View.GONE);
                binding.tvEnableMachine.setVisibility(View.VISIBLE);
                binding.tvFinishOrder.setVisibility(View.GONE);
                break;
            case 11:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvMachineAdmission.setVisibility(View.VISIBLE);
                binding.tvInstallQualityInspection.setVisibility(View.GONE);
                binding.tvEnableMachine.setVisibility(View.GONE);
                binding.tvFinishOrder.setVisibility(View.GONE);
                break;
            case 30:
                binding.llBottom.setVisibility(View.VISIBLE);
                binding.tvMachineAdmission.setVisibility(View.GONE);
                binding.tvInstallQualityInspection.setVisibility(View.GONE);
                binding.tvEnableMachine.setVisibility(View.GONE);
                binding.tvFinishOrder.setVisibility(View.VISIBLE);
                break;
            case 31:
                binding.llBottom.setVisibility(View.GONE);
                break;
            case 32:
                binding.llBottom.setVisibility(View.GONE);
                break;
        }
    }

    private void bindCostInfo(OrderInfo machine) {
        // A flag of 1 picks the lessee text; any other value, including 0, falls to the lessor
        // text.
        binding.tvInOut.setText(machine.getInOut() == 1 ? "承租方提供" : "出租方提供");
        binding.tvInstall.setText(machine.getInstall() == 1 ? "承租方提供" : "出租方提供");
        binding.tvRoom.setText(machine.getRoom() == 1 ? "承租方提供" : "出租方提供");
        binding.tvEnergy.setText(machine.getEnergy() == 1 ? "承租方提供" : "出租方提供");
        // The count gets the unit character appended, so 2 shows as "2名".
        binding.tvDriver.setText(machine.getDriver() + "名");
        if (TextUtils.isEmpty(machine.getRemark())) {
            binding.tvRemarkEmpty.setVisibility(View.VISIBLE);
            binding.tvRemarkEmpty.setText("暂无");
            binding.tvRemark.setVisibility(View.GONE);
        } else {
            binding.tvRemarkEmpty.setVisibility(View.GONE);
            binding.tvRemark.setVisibility(View.VISIBLE);
            binding.tvRemark.setText(machine.getRemark());
        }

        // When all six costs are null the section is hidden and the method returns before the row
        // toggles, so the rows keep whatever state an earlier bind gave them.
        if (machine.getInOutCost() == null && machine.getInstallCost() == null && machine.getEnergyCost() == null && machine.getSpecialWorkCost() == null && machine.getRoomBoardCost() == null && machine.getOtherCost() == null) {
            //所有费用为空时隐藏整个费用区域
            binding.llCost.setVisibility(View.GONE);
            return;
        }
        // Each non-null cost shows its row formatted with NumberFormatUtils.formatCurrency; a null
        // cost hides only that row.
        if (machine.getInOutCost() == null) {
            binding.llInOutCost.setVisibility(View.GONE);
        } else {
            binding.llInOutCost.setVisibility(View.VISIBLE);
            binding.tvInOutCost.setText(NumberFormatUtils.formatCurrency(machine.getInOutCost()));
        }
        if (machine.getInstallCost() == null) {
            binding.llInstallCost.setVisibility(View.GONE);
        } else {
            binding.llInstallCost.setVisibility(View.VISIBLE);
            binding.tvInstallCost.setText(NumberFormatUtils.formatCurrency(machine.getInstallCost()));
        }
        if (machine.getEnergyCost() == null) {
            binding.llEnergyCost.setVisibility(View.GONE);
        } else {
            binding.llEnergyCost.setVisibility(View.VISIBLE);
            binding.tvEnergyCost.setText(NumberFormatUtils.formatCurrency(machine.getEnergyCost()));
        }
        if (machine.getSpecialWorkCost() == null) {
            binding.llSpecialWorkCost.setVisibility(View.GONE);
        } else {
            binding.llSpecialWorkCost.setVisibility(View.VISIBLE);
            binding.tvSpecialWorkCost.setText(NumberFormatUtils.formatCurrency(machine.getSpecialWorkCost()));
        }
        if (machine.getRoomBoardCost() == null) {
            binding.llRoomBoardCost.setVisibility(View.GONE);
        } else {
            binding.llRoomBoardCost.setVisibility(View.VISIBLE);
            binding.tvRoomBoardCost.setText(NumberFormatUtils.formatCurrency(machine.getRoomBoardCost()));
        }
        if (machine.getOtherCost() == null) {
            binding.llOtherCost.setVisibility(View.GONE);
        } else {
            binding.llOtherCost.setVisibility(View.VISIBLE);
            binding.tvOtherCost.setText(NumberFormatUtils.formatCurrency(machine.getOtherCost()));
        }
    }

    private void bindMachineInfo(OrderInfo machine) {
        ImageLoader.loadRoundedImageWithBorder(this, machine.getMachineIcon(), binding.machineInfo.ivMachineIcon);
        binding.machineInfo.tvMachineName.setText(machine.getMachineName());
        binding.machineInfo.tvLeaseType.setText(machine.getLeaseTypeName());
        // Rounds the lease-type label's outline with a 2 dp corner radius, computed from the
        // view's current size each time the outline is requested.
        binding.machineInfo.tvLeaseType.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(ChildOrderActivity.this, 2.0F));
            }
        });
        // parseRgba returns a four-element array, parsed again for each element used. The text
        // takes elements 1 to 3 as red, green and blue, while the background passes elements 0 to
        // 3 to Color.argb as alpha, red, green and blue.
        binding.machineInfo.tvLeaseType.setTextColor(Color.rgb((int) ColorParser.getInstance().parseRgba(machine.getLeaseTypeColor())[1], (int) ColorParser.getInstance().parseRgba(machine.getLeaseTypeColor())[2], (int) ColorParser.getInstance().parseRgba(machine.getLeaseTypeColor())[3]));
        binding.machineInfo.tvLeaseType.setBackgroundColor(Color.argb((int) ColorParser.getInstance().parseRgba(machine.getLeaseTypeColor())[0], (int) ColorParser.getInstance().parseRgba(machine.getLeaseTypeColor())[1], (int) ColorParser.getInstance().parseRgba(machine.getLeaseTypeColor())[2], (int) ColorParser.getInstance().parseRgba(machine.getLeaseTypeColor())[3]));
        binding.machineInfo.tvSecondType.setText(machine.getSecondTypeName());
        // A lease of 3 with unit "月" shows "3(月)"; the price below is the formatted price, "/",
        // then the unit.
        binding.machineInfo.tvLease.setText(machine.getLease() + "(" + machine.getLeaseTypeUnit() + ")");
        binding.machineInfo.tvPrice.setText(NumberFormatUtils.formatCurrency(machine.getPrice()) + "/" + machine.getLeaseTypeUnit());
        binding.machineInfo.tvRate.setText(machine.getRate() + "%");

        // For child status 11 and 12 the code, number and alias rows are hidden; for any other
        // status each row is shown and an empty value becomes "--".
        if (machine.getChildStatus() == 11 || machine.getChildStatus() == 12) {
            binding.machineInfo.llMachineCode.setVisibility(View.GONE);
            binding.machineInfo.llMachineNo.setVisibility(View.GONE);
            binding.machineInfo.llMachineAlias.setVisibility(View.GONE);
        } else {
            binding.machineInfo.llMachineCode.setVisibility(View.VISIBLE);
            binding.machineInfo.llMachineNo.setVisibility(View.VISIBLE);
            binding.machineInfo.llMachineAlias.setVisibility(View.VISIBLE);

            if(TextUtils.isEmpty(machine.getMachineCode())){
                binding.machineInfo.tvMachineCode.setText("--");
            }else {
                binding.machineInfo.tvMachineCode.setText(machine.getMachineCode());
            }

            if(TextUtils.isEmpty(machine.getMachineAlias())){
                binding.machineInfo.tvMachineAlias.setText("--");
            }else {
                binding.machineInfo.tvMachineAlias.setText(machine.getMachineAlias());
            }

            if(TextUtils.isEmpty(machine.getMachineNo())){
                binding.machineInfo.tvMachineNo.setText("--");
            }else {
                binding.machineInfo.tvMachineNo.setText(machine.getMachineNo());
            }
        }

        // A null predicted date leaves the previous text in place, whereas the other three dates
        // hide their rows when null or 0.
        if (machine.getPredictEntryDate() != null) {
            binding.machineInfo.tvPredictEntryDate.setText(DateUtils.formatDateBoxed(machine.getPredictEntryDate()));
        }
        if (machine.getRealityEntryDate() != null && machine.getRealityEntryDate() != 0) {
            binding.machineInfo.llRealityEntryDate.setVisibility(View.VISIBLE);
            binding.machineInfo.tvRealityEntryDate.setText(DateUtils.formatDateBoxed(machine.getRealityEntryDate()));
        } else {
            binding.machineInfo.llRealityEntryDate.setVisibility(View.GONE);
        }
        if (machine.getLeaseAt() != null && machine.getLeaseAt() != 0) {
            binding.machineInfo.llLeaseAt.setVisibility(View.VISIBLE);
            binding.machineInfo.tvLeaseAt.setText(DateUtils.formatDateBoxed(machine.getLeaseAt()));
        } else {
            binding.machineInfo.llLeaseAt.setVisibility(View.GONE);
        }
        if (machine.getExitAt() != null && machine.getExitAt() != 0) {
            binding.machineInfo.llExitAt.setVisibility(View.VISIBLE);
            binding.machineInfo.tvExitAt.setText(DateUtils.formatDateBoxed(machine.getExitAt()));
        } else {
            binding.machineInfo.llExitAt.setVisibility(View.GONE);
        }
    }

    private void bindStatusText(OrderInfo machine) {
        // Icon and status name come from OrderStatusHelper. Statuses 30, 31, 32 and 12 get their
        // own description text; every other status gets the helper's default description.
        OrderStatusHelper.getInstance().setContractStatusIcon(machine.getChildStatus(), binding.ivStatus);
        binding.tvStatus.setText(OrderStatusHelper.getInstance().getMachineStatusName(machine.getChildStatus()));
        if (machine.getChildStatus() == 30) {
            binding.tvStatusDesc.setText(String.format(getString(R.string.order_inserver), DateUtils.formatChineseDate(machine.getLeaseAt())));
        } else if (machine.getChildStatus() == 31) {
            // A finished bill replaces the exit-date text with a fixed string.
            if (machine.isFinishBill()) {
                binding.tvStatusDesc.setText(R.string.settlement_finish_wait_upload_file);
            } else {
                binding.tvStatusDesc.setText(String.format(getString(R.string.order_inserver_end), DateUtils.formatChineseDate(machine.getExitAt())));
            }
        } else if (machine.getChildStatus() == 32) {
            binding.tvStatusDesc.setText(String.format(getString(R.string.order_done), DateUtils.formatChineseDate(machine.getLeaseAt()), DateUtils.formatChineseDate(machine.getFinishedAt())));
        } else if (machine.getChildStatus() == 12) {
            // Status 12 prefers the order's own reason and falls back to the default description
            // when it is empty.
            binding.tvStatusDesc.setText(TextUtils.isEmpty(machine.getReason()) ? OrderStatusHelper.getInstance().getMachineStatusDescription(machine.getChildStatus()) : machine.getReason());
        } else {
            binding.tvStatusDesc.setText(OrderStatusHelper.getInstance().getMachineStatusDescription(machine.getChildStatus()));
        }
    }

    private void bindDataFileButton(OrderInfo machine) {
        // The related-file entry is hidden when there is no data file or all seven of its URLs are
        // null. When any URL exists it is shown, and presenter.hasEmptyDataFile chooses between
        // the marker view with the highlighted arrow and the gray arrow.
        if (machine.getDataFile() != null) {
            if (machine.getDataFile().getEntranceUrl() == null && machine.getDataFile().getTestReportUrl() == null && machine.getDataFile().getAcceptanceReportUrl() == null && machine.getDataFile().getUsePermitUrl() == null && machine.getDataFile().getAdditionalUrl() == null && machine.getDataFile().getMachineEnableUrl() == null && machine.getDataFile().getMachineExitUrl() == null) {
                binding.orderRelatedFile.setVisibility(View.GONE);
            } else {
                binding.orderRelatedFile.setVisibility(View.VISIBLE);
                if (presenter.hasEmptyDataFile(machine)) {
                    binding.viewNewFile.setVisibility(View.VISIBLE);
                    binding.ivRelatedFileArrow.setImageResource(R.drawable.icon_right_view_16x16);
                } else {
                    binding.viewNewFile.setVisibility(View.GONE);
                    binding.ivRelatedFileArrow.setImageResource(R.drawable.icon_gray_right_16x16);
                }
            }
        } else {
            binding.orderRelatedFile.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldReload() {
        // Runs each time the base class asks for a reload: it re-applies the transparent light
        // status bar, reloads the order, and always returns true.
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
        presenter.loadOrder(childOrderId);
        return true;
    }

    /**
     * Reached after code 5 in the enable or exit dialog. The time dialog is dismissed so the
     * reason list shows alone; the reason dialog's dismiss listener brings it back.
     */
    @Override
    public void showCancelReasons(List<ReasonBean> list) {
        timeDialog.dismiss();
        showReasonDialog(list);
    }

    @Override
    public void showUploadedImage(String imageUrl, String reason) {
        this.selectedReason = imageUrl;
        if (!TextUtils.isEmpty(imageUrl)) {
            timeDialog.setPriceDetail(imageUrl, reason);
        }
    }

    @Override
    public void finishCancel() {
        this.selectedMachineId = null;
        this.selectedTime = null;
        this.selectedReason = null;
        presenter.loadOrder(childOrderId);
    }

    @Override
    public void onOrderFilesSubmitted() {
        this.selectedTime = null;
        this.selectedReason = null;
        presenter.loadOrder(orderInfo.getId());
    }

    @Override
    public void onRefundFilesSubmitted() {
        this.selectedTime = null;
        this.selectedReason = null;
        presenter.loadOrder(orderInfo.getId());
    }

    @Override
    public void showCoverImage(String imageUrl) {
        this.selectedReason = imageUrl;
        admissionDialog.setImageUrl(imageUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing. Every other result
        // goes to the presenter with pendingActionType, including the 188 machine pick.
        if (resultCode == RESULT_CANCELED) return;
        presenter.handleActivityResult(requestCode, resultCode, data, pendingActionType);
        // 选择进场机械返回
        if (requestCode == 188) {
            // The picked machine arrives as a serializable extra. Its id is kept for submit, and
            // its name, alias, code and address fill the admission dialog, with "--" for an empty
            // alias or code.
            AdmissionMachineBean bean = (AdmissionMachineBean) data.getSerializableExtra("intentAdmissionMachine");
            if(bean!=null){
                selectedMachineId = bean.getMid();
                admissionDialog.setSubtitleText(bean.getName());

                if(TextUtils.isEmpty(bean.getAlias())){
                    admissionDialog.setAliasText("--");
                }else {
                    admissionDialog.setAliasText(bean.getAlias());
                }

                if(TextUtils.isEmpty(bean.getMachineCode())){
                    admissionDialog.setPlateNoText("--");
                }else {
                    admissionDialog.setPlateNoText(bean.getMachineCode());
                }

                admissionDialog.setAddressText(bean.getAddress());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showEmptyReasons() {
        ToastUtils.getInstance().showToast(this, "获取补传原因失败", false);
    }

    /**
     * The boolean from the dismiss listener decides whether the time dialog is re-shown.
     */
    private void showTimeDialog(boolean showTime) {
        if (showTime) {
            timeDialog.show(getSupportFragmentManager(),
                    null);
        }
    }

    private void onReasonItemSelected(List<ReasonBean> list, int position) {
        // The position is checked against the list size; an out-of-range position only shows an
        // error toast and leaves selectedReason unchanged.
        if (list.size() > position) {
            this.selectedReason = list.get(position).getReason();
            // The reason text replaces any image URL in selectedReason, and the dialog gets a null
            // image with the reason.
            timeDialog.setPriceDetail(null, list.get(position).getReason());
            timeDialog.show(getSupportFragmentManager(),
                    null);
        } else {
            ToastUtils.getInstance().showToast(this, "数据出错了，请重新选择", false);
        }
    }

    private void showReasonDialog(List<ReasonBean> reasons) {
        // Any earlier reason dialog is dismissed and replaced, so only one is open at a time; the
        // selection listener captures this call's list for its index lookup.
        if (reasonDialog != null) {
            reasonDialog.dismiss();
        }
        reasonDialog = new SelectLaterReasonListDialog();
        reasonDialog.setTitle("选择稍后补传原因");
        reasonDialog.setReasons(reasons);
        reasonDialog.setDismissListener(this::showTimeDialog);
        reasonDialog.setReasonSelectedListener(position -> {
            onReasonItemSelected(reasons, position);
        });
        reasonDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Called after the permission is granted. The gallery cache is cleared before the cropping
     * gallery opens with arguments 1 and 1, and the picked image returns through onActivityResult.
     */
    @Override
    public void onStoragePermissionGranted() {
        GalleryPicker.getInstance().clearCache(this);
        GalleryPicker.getInstance().openCropGallery(this, 1, 1);
    }

    /**
     * Static, so the debounce can call it with the activity passed in; it reads and writes the
     * activity's fields directly. The settlement, file and inspection entries need orderInfo to be
     * loaded. Each dialog button builds a new dialog and clears the selection fields first, so
     * values from a previous flow are not submitted.
     */
    private static final void handleClick(final ChildOrderActivity activity, View view, JoinPoint joinPoint) {
        switch (view.getId()) {
            case R.id.settle_accounts:
                SettleAccountsListActivity.start(activity, activity.orderInfo.getId());
                break;
            case R.id.order_related_file:
                OrderRelatedMaterialActivity.start(activity, activity.orderInfo);
                break;
            case R.id.tv_finish_order:
                activity.timeDialog = new PriceDetailDialogFragment();
                activity.selectedTime = null;
                activity.selectedReason = null;
                activity.timeDialog.setHint("请选择当月退场时间");
                activity.timeDialog.setSubtitle("选择退场时间");
                activity.timeDialog.setContent("上传机械退场单");
                activity.timeDialog.setButtonText("确认退场");
                activity.timeDialog.setActionListener(activity::handleFinishOrderAction);
                activity.timeDialog.show(activity.getSupportFragmentManager(),null);
                break;
            case R.id.tv_machine_admission:
                // This flow also clears the machine id, which only the admission dialog uses.
                activity.admissionDialog = new MachineInfoDialog();
                activity.selectedMachineId = null;
                activity.selectedTime = null;
                activity.selectedReason = null;
                activity.admissionDialog.setOnMachineActionListener(activity::handleMachineAdmissionAction);
                activity.admissionDialog.show(activity.getSupportFragmentManager(), "machineAdmission");
                break;
            case R.id.tv_enable_machine:
                // Unlike the exit flow, which sets hint, subtitle, content and button label, the
                // enable flow keeps the dialog's default texts.
                activity.timeDialog = new PriceDetailDialogFragment();
                activity.selectedTime = null;
                activity.selectedReason = null;
                activity.timeDialog.setActionListener(activity::handleEnableMachineAction);
                activity.timeDialog.show(activity.getSupportFragmentManager(),null);
                break;
            case R.id.tv_install_quality_inspection:
                LeaseOrderUploadMaterialActivity.start(activity, activity.orderInfo);
                break;
            default:
                break;
        }
    }

    // 防重复点击：同一视图在间隔时间内的重复点击会被忽略
    private static final void onClickWithDebounce(ChildOrderActivity activity, View view, JoinPoint staticJoinPoint, AspectClickUtils aspect, ProceedingJoinPoint joinPoint) {
        // When ClickConfig is disabled, every click goes straight to handleClick. Any Throwable,
        // from the checks or from handleClick, is printed and swallowed, so a failing click does
        // not end the activity.
        LogUtils.log("ProceedingJoinPoint","onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick(activity, view, joinPoint);
                return;
            }
            Object[] args = joinPoint.getArgs();
            View clickedView = (View) args[0];
            // A repeat of the same view inside the interval is dropped, while a different view
            // passes at once. Before any view has been recorded, the interval check applies to
            // every click.
            if (AspectClickUtils.getClickedView(aspect) != null) {
                if (AspectClickUtils.getClickedView(aspect) == clickedView) {
                    // getClickCount holds the interval saved at the last accepted click. Example:
                    // interval 500 ms, accepted click at 1000; the same view at 1300 gives 300 <
                    // 500 and is dropped.
                    long elapsed = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect);
                    long interval = AspectClickUtils.getClickCount(aspect);
                    if (elapsed < interval) {
                        // Dropped clicks also move the last-click time: after the drop at 1300, a
                        // tap at 1700 (400 ms later) is dropped too, and one at 2300 passes.
                        // Steady tapping faster than the interval keeps being dropped.
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                long elapsed = System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect);
                long interval = AspectClickUtils.getClickCount(aspect);
                if (elapsed < interval) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            }

            // An accepted click records the view, the time, the current interval and the filter
            // from ClickConfig. With no filter the click runs; otherwise it runs only if the
            // filter accepts the view.
            AspectClickUtils.setClickedView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setFilter(aspect, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspect) == null) {
                handleClick(activity, view, joinPoint);
                return;
            }

            if (AspectClickUtils.getFilter(aspect).accept(clickedView)) {
                handleClick(activity, view, joinPoint);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void initStaticPart() {
        // Builds the static part for onClick once at class load. The static block calls this
        // before any instance exists, so onClickStaticPart is set before the first click.
        Factory factory = new Factory("ChildOrderActivity.java", ChildOrderActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.customer.order.detail.child.ChildOrderActivity", "android.view.View", "v", "", "void"), 115);
    }

    static {
        initStaticPart();
    }
}
