/*
 * Lists an order's related documents and lets the user open or upload each one. start packs the
 * order into the Intent, and initViews reads it back. initData builds the binding and routes every
 * row's clicks to this activity. shouldReload asks the presenter for the order's data file, which
 * comes back through showDataFile. That callback stores the data file and sets each row's
 * visibility and upload marker from its URL list. onClick later reads the stored lists to choose
 * between previewing the first file and launching RepairUploadActivity.
 */
package com.zalvara.tgj.customer.order.detail.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.api.bean.OrderInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.OrderRelatedMaterialBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.customer.order.detail.material.reapir.RepairUploadActivity;

import java.util.List;

public class OrderRelatedMaterialActivity extends BaseMvpActivity<OrderMaterialPresenter> implements OrderMaterialView,
        View.OnClickListener {
    /**
     * orderInfo comes from the launching Intent and supplies the id plus the lease and exit times.
     * dataFile is the latest value handed over by showDataFile and is what onClick reads.
     */
    OrderInfo orderInfo;
    OrderInfo.DataFile dataFile;
    OrderRelatedMaterialBinding binding;

    /**
     * The order travels as a Serializable extra under the key "order", which initViews reads back
     * with the same key.
     */
    public static void start(Context context, OrderInfo orderInfo) {
        Intent intent = new Intent(context, OrderRelatedMaterialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("order", orderInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        final Bundle bundle = getIntent().getExtras();
        // Without extras orderInfo stays null, and shouldReload then skips the request.
        if (null != bundle) {
            orderInfo = (OrderInfo) bundle.getSerializable("order");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = OrderRelatedMaterialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.orderDeviceInSite.setOnClickListener(this);
        binding.thirdPartyInspectionReport.setOnClickListener(this);
        binding.jointAcceptanceReport.setOnClickListener(this);
        binding.license.setOnClickListener(this);
        binding.orderOtherMaterial.setOnClickListener(this);
        binding.deviceActivateConfirm.setOnClickListener(this);
        binding.deviceExitConfirm.setOnClickListener(this);
    }

    @Override
    protected boolean shouldReload() {
        // Each call sets the title and requests the data file again for the current order, so row
        // states reflect the server's latest lists.
        initToolbarWithTitle("订单相关资料及文件");
        if (orderInfo != null) {
            presenter.loadDataFile(orderInfo.getId());
        }
        return true;
    }

    @Override
    public void showDataFile(OrderInfo.DataFile dataFile) {
        this.dataFile = dataFile;
        // A null data file changes nothing on screen, although the stored field is still
        // overwritten with null.
        if (dataFile != null) {
            // The entrance row appears only with at least one file, because onClick can only
            // preview it, never start an upload for it.
            if (dataFile.getEntranceUrl() == null || dataFile.getEntranceUrl().isEmpty()) {
                binding.orderDeviceInSite.setVisibility(View.GONE);
            } else {
                binding.orderDeviceInSite.setVisibility(View.VISIBLE);
            }
            // For the remaining six rows, a null list hides the row together with the divider
            // toggled alongside it. Any list, even an empty one, shows them, and updateArrowIcon
            // then marks the empty case as awaiting upload. Example: getUsePermitUrl() returning
            // [] shows the license row with its wait-upload label visible.
            if (dataFile.getTestReportUrl() != null) {
                binding.thirdPartyInspectionReport.setVisibility(View.VISIBLE);
                binding.deviceInSiteLine.setVisibility(View.VISIBLE);
                updateArrowIcon(dataFile.getTestReportUrl(), binding.tvThirdInspectionWaitUpload, binding.imgThirdInspectionRight);
            } else {
                binding.thirdPartyInspectionReport.setVisibility(View.GONE);
                binding.deviceInSiteLine.setVisibility(View.GONE);
            }
            if (dataFile.getAcceptanceReportUrl() != null) {
                binding.jointAcceptanceReport.setVisibility(View.VISIBLE);
                binding.thirdPartyInspectionLine.setVisibility(View.VISIBLE);
                updateArrowIcon(dataFile.getAcceptanceReportUrl(), binding.tvJointAcceptanceReportWaitUpload, binding.imgJointAcceptanceReportRight);
            } else {
                binding.jointAcceptanceReport.setVisibility(View.GONE);
                binding.thirdPartyInspectionLine.setVisibility(View.GONE);
            }
            if (dataFile.getUsePermitUrl() != null) {
                binding.license.setVisibility(View.VISIBLE);
                binding.jointAcceptanceLine.setVisibility(View.VISIBLE);
                updateArrowIcon(dataFile.getUsePermitUrl(), binding.tvLicenseWaitUpload, binding.imgLicenseRight);
            } else {
                binding.license.setVisibility(View.GONE);
                binding.jointAcceptanceLine.setVisibility(View.GONE);
            }
            if (dataFile.getAdditionalUrl() != null) {
                binding.orderOtherMaterial.setVisibility(View.VISIBLE);
                binding.licenseRelatedLine.setVisibility(View.VISIBLE);
                updateArrowIcon(dataFile.getAdditionalUrl(), binding.tvOtherMaterialWaitUpload, binding.imgOtherMaterialRight);
            } else {
                binding.orderOtherMaterial.setVisibility(View.GONE);
                binding.licenseRelatedLine.setVisibility(View.GONE);
            }
            if (dataFile.getMachineEnableUrl() != null) {
                binding.deviceActivateConfirm.setVisibility(View.VISIBLE);
                binding.otherMaterialLine.setVisibility(View.VISIBLE);
                updateArrowIcon(dataFile.getMachineEnableUrl(), binding.tvDeviceActivateConfirmWaitUpload, binding.imgDeviceActivateConfirmRight);
            } else {
                binding.deviceActivateConfirm.setVisibility(View.GONE);
                binding.otherMaterialLine.setVisibility(View.GONE);
            }

            if (dataFile.getMachineExitUrl() != null) {
                binding.deviceExitConfirm.setVisibility(View.VISIBLE);
                binding.deviceActivateLine.setVisibility(View.VISIBLE);
                updateArrowIcon(dataFile.getMachineExitUrl(), binding.tvDeviceExitConfirmWaitUpload, binding.imgDeviceExitConfirmRight);
            } else {
                binding.deviceExitConfirm.setVisibility(View.GONE);
                binding.deviceActivateLine.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty list shows the wait-upload label with the icon_right_view arrow, and any file hides
     * the label and uses the gray arrow. list must be non-null; showDataFile checks for null
     * before calling.
     */
    private void updateArrowIcon(List<String> list, TextView waitUpload, ImageView arrowIcon) {
        if (list.isEmpty()) {
            waitUpload.setVisibility(View.VISIBLE);
            arrowIcon.setImageResource(R.drawable.icon_right_view);
        } else {
            waitUpload.setVisibility(View.GONE);
            arrowIcon.setImageResource(R.drawable.icon_gray_right_16x16);
        }
    }

    @Override
    public OrderMaterialPresenter createPresenter() {
        return new OrderMaterialPresenter();
    }

    @Override
    public void showLoadError() {
        // Reached when the presenter receives a null data file. Only a toast is shown, and the
        // rows keep whatever state they had.
        ToastUtils.getInstance().showToast(this, "获取订单资料列表失败", false);
    }

    //重复点击过滤由 AspectJ 切面在编译期织入
    @Override
    public void onClick(View view) {
        // dataFile must already be set by showDataFile. Each row previews its first file when its
        // list has one. Otherwise it opens RepairUploadActivity for this order with the row's
        // title and its own numeric code.
        switch (view.getId()) {
            case R.id.order_device_in_site: {
                // Once showDataFile has run, this row is visible only with a non-empty entrance
                // list, so get(0) has an item.
                FilePreviewHelper.previewFileWithTitle(dataFile.getEntranceUrl().get(0), this, "机械进场单");
                break;
            }
            case R.id.third_party_inspection_report: {
                if (!dataFile.getTestReportUrl().isEmpty()) {
                    FilePreviewHelper.previewFileWithTitle(dataFile.getTestReportUrl().get(0), this, "第三方检测报告");
                } else {
                    RepairUploadActivity.start(this, "第三方检测报告", orderInfo.getId(), 3, false); //第三方检测
                }
                break;
            }
            case R.id.joint_acceptance_report: {
                if (!dataFile.getAcceptanceReportUrl().isEmpty()) {
                    FilePreviewHelper.previewFileWithTitle(dataFile.getAcceptanceReportUrl().get(0), this, "联合验收报告");
                } else {
                    RepairUploadActivity.start(this, "联合验收报告", orderInfo.getId(), 4, false); //联合验收报告
                }
                break;
            }
            case R.id.license: {
                if (!dataFile.getUsePermitUrl().isEmpty()) {
                    FilePreviewHelper.previewFileWithTitle(dataFile.getUsePermitUrl().get(0), this, "使用许可证");
                } else {
                    RepairUploadActivity.start(this, "使用许可证", orderInfo.getId(), 5, false); //许可证
                }
                break;
            }
            case R.id.order_other_material: {
                if (!dataFile.getAdditionalUrl().isEmpty()) {
                    FilePreviewHelper.previewFileWithTitle(dataFile.getAdditionalUrl().get(0), this, "其他补充资料");
                } else {
                    RepairUploadActivity.start(this, "其他补充资料", orderInfo.getId(), 6, false); //其他
                }
                break;
            }
            // The two machine confirmation rows preview without a title. When empty, they start
            // the upload with the order's lease time or exit time respectively, and pass true
            // where the other rows pass false.
            case R.id.device_activate_confirm: {
                if (!dataFile.getMachineEnableUrl().isEmpty()) {
                    FilePreviewHelper.previewFile(dataFile.getMachineEnableUrl().get(0), this);
                } else {
                    RepairUploadActivity.startWithTime(this, "机械启用确认单", orderInfo.getId(), orderInfo.getLeaseAt(), 1, true); //名称和start time
                }
                break;
            }
            case R.id.device_exit_confirm: {
                if (!dataFile.getMachineExitUrl().isEmpty()) {
                    FilePreviewHelper.previewFile(dataFile.getMachineExitUrl().get(0), this);
                } else {
                    RepairUploadActivity.startWithTime(this, "机械退场确认单", orderInfo.getId(), orderInfo.getExitAt(), 2, true); //名称和end time
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }
}
