/*
 * Shows the recognition records passed from the scanner, lets the user select invoices, and
 * submits the selection with a remark. recognitionCodes is one list shared with
 * InvoiceListAdapter: the adapter and the select-all button both change each item's select flag.
 * After each change, refreshSelectionSummary recounts the selection, and syncSelectAllState or the
 * click handler updates the select-all box. On submit, MarkInvoicePresenter collects the selected
 * ids and calls back openRemarkDialog. The dialog's text is then sent through submitMarkRequest,
 * and onMarkSuccess closes the screen.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.mark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.binding.MarkInvoiceMakeBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.InputNameDialog;
import com.zalvara.tgj.common.utils.DecimalCalculator;
import com.zalvara.tgj.machineowner.oa.invoice.mark.mark.adapter.InvoiceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MarkInvoiceMakeActivity extends BaseMvpActivity<MarkInvoicePresenter> implements MarkInvoiceView {

    private MarkInvoiceMakeBinding binding;

    /**
     * Read from the intent extras in initViews; it stays null when no extras were given, and
     * updateAllInvoicedState tolerates that.
     */
    private ArrayList<RecognitionCodeSuccessBean> recognitionCodes;

    // 是否全选
    private boolean allSelected;
    // 列表中是否没有 invoiceStatus 为 1 的发票
    private boolean allInvoiced;

    private InvoiceListAdapter adapter;

    @Override
    protected boolean shouldReload() {
        return false;
    }

    /**
     * 刷新汇总，并判断列表中是否没有 invoiceStatus 为 1 的发票
     */
    private void updateAllInvoicedState() {
        // Must run after the binding is inflated, because the summary writes to its text views; a
        // null list leaves allInvoiced at false.
        if (recognitionCodes == null) return;
        refreshSelectionSummary();
        // Any item with status 1 clears allInvoiced: statuses [2, 1] give false, while [2, 2] or
        // an empty list give true.
        for (int i = 0; i < recognitionCodes.size(); i++) {
            if (recognitionCodes.get(i).getInvoiceStatus() == 1) {
                allInvoiced = false;
                return;
            }
        }
        allInvoiced = true;
    }

    /**
     * 显示已选发票数量和总金额
     */
    private void refreshSelectionSummary() {
        // The denominator counts items with status 1, while the numerator and the amount count
        // every selected item whatever its status. With statuses 1, 1, 2 and only the first
        // selected at 10.5, the text reads (1/2) and the amount shows 10.5.
        int selectedNum = 0;
        int hasInvoiceNum = 0;
        double hasInvoiceAmountNum = 0;
        for (int i = 0; i < recognitionCodes.size(); i++) {
            if (recognitionCodes.get(i).getInvoiceStatus() == 1) {
                hasInvoiceNum += 1;
            }
            // Boolean.TRUE.equals treats a null select flag as unselected.
            if (Boolean.TRUE.equals(recognitionCodes.get(i).isSelect())) {
                selectedNum += 1;
                hasInvoiceAmountNum = DecimalCalculator.add(hasInvoiceAmountNum, recognitionCodes.get(i).getTaxInclusiveTotalAmount());
            }
        }
        binding.tvInvoiceSelectNumber.setText("全选 (" + selectedNum + "/" + hasInvoiceNum + ")");
        binding.tvInvoiceAmountTotal.setText("发票金额: " + NumberFormatUtils.formatCurrency(Double.valueOf(hasInvoiceAmountNum)));
    }

    /**
     * 同步全选按钮状态
     */
    private void syncSelectAllState(ArrayList arrayListItem) {
        if (arrayListItem == null) return;
        // Replaces the field with the list the adapter reports, so later summaries and the submit
        // button use the adapter's list.
        this.recognitionCodes = arrayListItem;
        refreshSelectionSummary();
        for (int i = 0; i < recognitionCodes.size(); i++) {
            // Only a status-1 item whose flag is exactly FALSE unchecks the box. [status 1 FALSE,
            // status 2 FALSE] gives unchecked; [status 1 TRUE, status 2 FALSE] gives checked. A
            // status-1 item with a null flag does not uncheck it.
            if (Boolean.FALSE.equals(recognitionCodes.get(i).isSelect()) && recognitionCodes.get(i).getInvoiceStatus() == 1) {
                allSelected = false;
                binding.checkAllSelect.setChecked(false);
                return;
            }
        }
        allSelected = true;
        binding.checkAllSelect.setChecked(true);
    }

    @Override
    public void openRemarkDialog(List<String> selectedIds, String remark) {
        showRemarkDialog(selectedIds);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key must match the one start writes.
            recognitionCodes = bundle.getParcelableArrayList("recognitionCodeResult");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding is null until this line runs, so no earlier step may touch the views.
        binding = MarkInvoiceMakeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbarWithTitle("标记发票");
        // Computed before the adapter is built, because allInvoiced is passed to its constructor;
        // the call also fills in the summary texts.
        updateAllInvoicedState();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvInvoiceList.setLayoutManager(linearLayoutManager);

        adapter = new InvoiceListAdapter(this, recognitionCodes, allInvoiced);
        // The adapter reports its list after a selection change, which refreshes the summary and
        // the select-all box.
        adapter.setOnSelectListener(arrayListItem -> {
            syncSelectAllState(arrayListItem);
        });
        binding.rvInvoiceList.setAdapter(adapter);

        // With no status-1 items the bottom bar is hidden, so select-all and submit are not
        // offered.
        if (allInvoiced) binding.rlBottomView.setVisibility(View.GONE);

        binding.checkAllSelect.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // Deselecting clears every item's flag; selecting sets it only on status-1 items,
                // so other items keep whatever flag they had.
                if (allSelected) {
                    allSelected = false;
                    for (int i = 0; i < recognitionCodes.size(); i++) {
                        recognitionCodes.get(i).setSelect(Boolean.FALSE);
                    }
                    if (adapter != null) {
                        // The whole range is redrawn because any item's flag may have changed.
                        adapter.notifyItemRangeChanged(0, recognitionCodes.size());
                    }
                    binding.checkAllSelect.setChecked(false);
                } else {
                    allSelected = true;
                    for (int i = 0; i < recognitionCodes.size(); i++) {
                        if (recognitionCodes.get(i).getInvoiceStatus() == 1) {
                            recognitionCodes.get(i).setSelect(Boolean.TRUE);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyItemRangeChanged(0, recognitionCodes.size());
                    }
                    binding.checkAllSelect.setChecked(true);
                }
                // Recounts after either branch so the counts and the amount match the new flags.
                refreshSelectionSummary();
            }
        });

        binding.tvConfirmSubmit.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // The whole list is sent; the presenter picks out the selected ids and either
                // reports none or calls openRemarkDialog, whose dialog supplies the remark that is
                // actually submitted.
                presenter.markSelected(recognitionCodes, "");
            }
        });
    }

    /**
     * Entry point used by the scanner; the list travels as parcelable extras under the key
     * initViews reads.
     */
    public static void start(Context context, ArrayList<RecognitionCodeSuccessBean> recognitionCodeBeans) {
        Intent intent = new Intent(context, MarkInvoiceMakeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("recognitionCodeResult", recognitionCodeBeans);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public MarkInvoicePresenter createPresenter() {
        return new MarkInvoicePresenter();
    }

    private void submitMarkRequest(List<String> selectedIds, String inputRemark) {
        presenter.submitMarkRequest(selectedIds, inputRemark);
    }

    private void showRemarkDialog(List<String> markedIds) {
        InputNameDialog dialog = new InputNameDialog();
        dialog.setTitleText("提交标记发票");
        dialog.setHintText("对本次标记的发票添加备注");
        // The dialog caps the remark at 200 characters.
        dialog.setMaxLength(200);

        // Confirming the dialog submits the ids gathered by the presenter together with the
        // entered text.
        dialog.setCallback(inputRemark -> {
            submitMarkRequest(markedIds, inputRemark);
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onNoInvoiceSelected() {
        ToastUtils.getInstance().showToast(this, "请选择要标记的发票", false);
    }

    @Override
    public void onMarkSuccess() {
        ToastUtils.getInstance().showToast(this, "标记成功", false);
        // Reached only after the presenter sees a status-200 response.
        finish();
    }
}
