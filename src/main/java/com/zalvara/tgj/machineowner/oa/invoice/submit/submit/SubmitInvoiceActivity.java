/*
 * Lets the user build a list of recognized invoices from local files and submit it. Paths arrive
 * in the launching intent under "filePath", and shouldReload sends them to the presenter. Each
 * file picked later through the toolbar action is also sent, along with the codes and numbers of
 * the invoices already held. Recognized invoices come back through showRecognitionResult, which
 * appends them to both the adapter and the invoices field and recomputes the count and total
 * labels. The invoices field is what gets submitted, so adapter edits and deletions are copied
 * back into it; a successful submit opens the result screen and closes this one.
 */
package com.zalvara.tgj.machineowner.oa.invoice.submit.submit;

import com.zalvara.api.bean.InvoiceRecognitionSuccessBean;
import com.zalvara.api.bean.InvoiceSubmitSuccessBean;
import com.zalvara.tgj.machineowner.oa.invoice.submit.result.SubmitInvoiceResultActivity;

import java.util.ArrayList;
import java.util.List;

public class SubmitInvoiceActivity extends com.zalvara.tgj.common.base.BaseMvpActivity<com.zalvara.tgj.machineowner.oa.invoice.submit.submit.SubmitInvoicePresenter> implements com.zalvara.tgj.machineowner.oa.invoice.submit.submit.SubmitInvoiceView {
    /**
     * Paths read from the intent in initViews; null when the activity was started without the
     * extra or without a bundle.
     */
    ArrayList<String> filePaths;
    com.zalvara.tgj.binding.SubmitInvoiceBinding binding;
    private com.zalvara.tgj.machineowner.oa.invoice.submit.submit.adapter.InvoiceListAdapter adapter;
    /**
     * Invoices that will be submitted, kept in step with the adapter by appending on recognition
     * and by replacing the contents after remark edits and deletions. It is created in initViews,
     * and the submit handler and showRecognitionResult call methods on it without a null check.
     */
    private List<com.zalvara.api.bean.InvoiceRecognitionSuccessBean> invoices;

    /**
     * Puts the paths under the "filePath" key, the same key initViews reads back.
     */
    public static void start(android.content.Context context, ArrayList<String> filePath) {
        android.content.Intent intent = new android.content.Intent(context, com.zalvara.tgj.machineowner.oa.invoice.submit.submit.SubmitInvoiceActivity.class);
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putStringArrayList("filePath", filePath);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        android.content.Intent intent = getIntent();
        if (intent != null) {
            android.os.Bundle bundle = intent.getExtras();
            if (bundle != null) {
                filePaths = bundle.getStringArrayList("filePath");
            }
        }
        // Only creates the list when it is absent, so an existing list survives a repeated call.
        if (invoices == null) {
            invoices = new ArrayList<>();
        }
    }

    @Override
    protected void initData(android.os.Bundle savedInstanceState) {
        binding = com.zalvara.tgj.binding.SubmitInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBarTopPadding(binding.appBar.getRoot());
        initToolbarWithTitle("提交发票");
        binding.appBar.rightText.setText(getString(com.zalvara.tgj.R.string.add_invoice));
        // Opens a file picker so more invoices can be added. Both the single-entry handler and the
        // confirm button send the chosen paths to recognize, together with the current invoices'
        // codes and numbers.
        binding.appBar.rightText.setOnClickListener(new com.zalvara.common.listener.SafeClickListener() {
            @Override
            protected void onSafeClick(android.view.View v) {
                super.onSafeClick(v);
                com.molihuan.pathselector.service.IConfigDataBuilder builder = com.molihuan.pathselector.PathSelector.build(com.zalvara.tgj.machineowner.oa.invoice.submit.submit.SubmitInvoiceActivity.this, 0);
                builder.setRequestCode(635);
                builder.setRootPath(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                builder.setShowSelectStorageBtn(false);
                builder.setShowTitlebarFragment(true);
                builder.setShowHandleFragment(true);
                builder.setAlwaysShowHandleFragment(false);
                builder.setShowFileTypes("", "pdf", "ofd", "png", "jpg", "jpeg");
                builder.setSelectFileTypes("pdf", "ofd", "png", "jpg", "jpeg");
                builder.setTitlebarMainTitle(new com.molihuan.pathselector.entity.FontBean("文件选择"));
                builder.setMaxCount(-1);
                builder.setFileItemListener(new com.molihuan.pathselector.listener.FileItemListener() {
                    @Override
                    public boolean onClick(android.view.View view, com.molihuan.pathselector.entity.FileBean pathBean, java.lang.String longClickFilePathOnlyDir, com.molihuan.pathselector.fragment.BasePathSelectFragment fileSelectorUI) {
                        // Only a non-empty string from the picked entry is sent, and it goes alone
                        // in a one-element list.
                        if (!android.text.TextUtils.isEmpty(pathBean.getPath())) {
                            ArrayList<String> pathList = new ArrayList<>();
                            pathList.add(pathBean.getPath());
                            // These two lists run parallel to invoices: index i holds invoice i's
                            // code and number. An empty string stands in for a missing value so
                            // the positions never shift. For example, invoices with codes A and
                            // (none) give ["A", ""].
                            List<String> invCodeList = new ArrayList<>();
                            List<String> invNoList = new ArrayList<>();
                            if (invoices != null) {
                                for (int i = 0; i < invoices.size(); i++) {
                                    invCodeList.add(android.text.TextUtils.isEmpty(invoices.get(i).getInvoiceCode()) ? "" : invoices.get(i).getInvoiceCode());
                                    invNoList.add(android.text.TextUtils.isEmpty(invoices.get(i).getInvoiceNumber()) ? "" : invoices.get(i).getInvoiceNumber());
                                }
                            }
                            presenter.recognize(pathList, invCodeList, invNoList);
                            fileSelectorUI.close();
                        }
                        return false;
                    }
                });
                builder.setHandleItemListeners(new com.molihuan.pathselector.listener.CommonItemListener("取消") {
                    @Override
                    public boolean onClick(android.view.View view, android.widget.TextView clickView, java.util.List<com.molihuan.pathselector.entity.FileBean> selectListData, java.lang.String nowPath, com.molihuan.pathselector.fragment.BasePathSelectFragment fileSelectorUI) {
                        fileSelectorUI.openCloseMultipleMode(false);
                        return false;
                    }
                }, new com.molihuan.pathselector.listener.CommonItemListener(new com.molihuan.pathselector.entity.FontBean("确定", 18, android.graphics.Color.BLACK)) {
                    @Override
                    public boolean onClick(android.view.View view, android.widget.TextView clickView, java.util.List<com.molihuan.pathselector.entity.FileBean> selectListData, java.lang.String nowPath, com.molihuan.pathselector.fragment.BasePathSelectFragment fileSelectorUI) {
                        // Collects every selected entry. With nothing selected no request is made,
                        // but the picker call after the if still runs.
                        ArrayList<String> pathList = new ArrayList<>();
                        for (com.molihuan.pathselector.entity.FileBean pathBean : selectListData) {
                            pathList.add(pathBean.getPath());
                        }
                        if (pathList.size() > 0) {
                            List<String> invCodeList = new ArrayList<>();
                            List<String> invNoList = new ArrayList<>();
                            if (invoices != null) {
                                for (int i = 0; i < invoices.size(); i++) {
                                    invCodeList.add(android.text.TextUtils.isEmpty(invoices.get(i).getInvoiceCode()) ? "" : invoices.get(i).getInvoiceCode());
                                    invNoList.add(android.text.TextUtils.isEmpty(invoices.get(i).getInvoiceNumber()) ? "" : invoices.get(i).getInvoiceNumber());
                                }
                            }
                            presenter.recognize(pathList, invCodeList, invNoList);
                        }
                        fileSelectorUI.close();
                        return false;
                    }
                });
                builder.show();
            }
        });
        androidx.recyclerview.widget.LinearLayoutManager layoutManager = new androidx.recyclerview.widget.LinearLayoutManager(this);
        binding.rvInvoice.setLayoutManager(layoutManager);
        adapter = new com.zalvara.tgj.machineowner.oa.invoice.submit.submit.adapter.InvoiceListAdapter(this);
        // The adapter reports taps and remark edits through this listener; a tap opens the delete
        // dialog.
        adapter.setListener(new com.zalvara.tgj.machineowner.oa.invoice.submit.submit.adapter.InvoiceListAdapter.InvoiceActionListener() {
            @Override
            public void onItemClick(List<InvoiceRecognitionSuccessBean> items, com.zalvara.tgj.machineowner.oa.invoice.submit.submit.adapter.InvoiceListAdapter.InvoiceViewHolder holder, int position) {
                showDeleteConfirm(items, holder, position);
            }
            @Override
            public void onRemarkChanged(List<InvoiceRecognitionSuccessBean> items) {
                // A null or empty list from the adapter is ignored, so invoices keeps its previous
                // contents. Otherwise its contents are replaced with the adapter's items, so
                // edited remarks are what gets submitted.
                if (items != null && items.size() > 0) {
                    if (invoices != null) {
                        invoices.clear();
                        invoices.addAll(items);
                    }
                }
            }
        });
        binding.rvInvoice.setAdapter(adapter);
        binding.confirmSubmit.setOnClickListener(new com.zalvara.common.listener.SafeClickListener() {
            @Override
            protected void onSafeClick(android.view.View v) {
                super.onSafeClick(v);
                // Submits only when at least one invoice is held; an empty list shows a toast
                // instead of calling the presenter.
                if (invoices.size() > 0) {
                    presenter.submitInvoices(invoices);
                } else {
                    com.zalvara.common.util.ToastUtils.getInstance().showToast(com.zalvara.tgj.machineowner.oa.invoice.submit.submit.SubmitInvoiceActivity.this, "暂无可提交的发票", false);
                }
            }
        });
    }

    /**
     * Either recognizes the launch paths, passing null code and number lists because nothing is
     * held yet, or shows the zero count, zero total and the empty placeholder. Always returns
     * false.
     */
    @Override
    protected boolean shouldReload() {
        com.zalvara.tgj.common.utils.StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
        if (filePaths != null && !filePaths.isEmpty()) {
            presenter.recognize(filePaths, null, null);
        } else {
            binding.invoiceNumber.setText("已识别0张");
            binding.invoiceAmountTotal.setText("发票金额: " + com.zalvara.common.util.NumberFormatUtils.formatCurrency(0));
            binding.noListData.setVisibility(android.view.View.VISIBLE);
        }
        return false;
    }

    @Override
    public SubmitInvoicePresenter createPresenter() {
        return new SubmitInvoicePresenter();
    }

    /**
     * Shows the error dialog if any file failed. When invoices came back, it appends them to the
     * adapter and to invoices and recomputes the labels over the whole list, not just this batch.
     * For example, 2 held plus 3 new gives 已识别5张 and a total summed over all 5. With no new
     * invoices, the empty state is shown only if nothing is held, so earlier invoices stay
     * visible.
     */
    @Override
    public void showRecognitionResult(com.zalvara.api.bean.InvoiceRecognitionResultBean result) {
        if (result.getErrorFilesAndReason().size() > 0) {
            showRecognitionErrors(result.getInvoices().size(), result.getErrorFilesAndReason().size(), result.getErrorFilesAndReason());
        }
        if (result.getInvoices().size() > 0) {
            showGuide();
            adapter.addItems(result.getInvoices());
            invoices.addAll(result.getInvoices());
            binding.invoiceNumber.setText("已识别" + invoices.size() + "张");
            double amountTotal = 0;
            for (int i = 0; i < invoices.size(); i++) {
                amountTotal = com.zalvara.tgj.common.utils.DecimalCalculator.add(amountTotal, invoices.get(i).getTaxInclusiveTotalAmount());
            }
            binding.invoiceAmountTotal.setText("发票金额: " + com.zalvara.common.util.NumberFormatUtils.formatCurrency(amountTotal));
            binding.noListData.setVisibility(android.view.View.GONE);
        } else {
            if (invoices == null || (invoices != null && invoices.size() < 1)) {
                binding.invoiceNumber.setText("已识别0张");
                binding.invoiceAmountTotal.setText("发票金额: " + com.zalvara.common.util.NumberFormatUtils.formatCurrency(0));
                binding.noListData.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    /**
     * Asks before deleting. The dialog's boolean is passed straight to removeInvoice, which does
     * nothing when it is false.
     */
    public void showDeleteConfirm(List<com.zalvara.api.bean.InvoiceRecognitionSuccessBean> items, com.zalvara.tgj.machineowner.oa.invoice.submit.submit.adapter.InvoiceListAdapter.InvoiceViewHolder holder, int position) {
        com.zalvara.tgj.common.dialog.ConfirmDialog2 dialog = new com.zalvara.tgj.common.dialog.ConfirmDialog2();
        dialog.setContent("删除发票");
        dialog.setSecondContent("删除后不可恢复，确定删除吗？");
        dialog.setPositiveColor(com.zalvara.tgj.R.color.FFF3B30);
        dialog.setButtonTexts("取消", "确定删除");
        dialog.setNegativeColor(com.zalvara.tgj.R.color.deep_black_6);
        dialog.setConfirmListener(needDelete -> removeInvoice(items, position, holder, needDelete));
        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * Prepares a guide from the view_guide_simple_invoice layout, keyed by "anchor_invoice". The
     * listener it registers has empty bodies. Called when recognized invoices arrive and after the
     * error dialog closes with a true flag.
     */
    public void showGuide() {
        com.app.hubert.guide.core.Builder builder = com.app.hubert.guide.NewbieGuide.with(this);
        builder.setLabel("anchor_invoice");
        builder.setOnGuideChangedListener(new com.app.hubert.guide.listener.OnGuideChangedListener() {
            @Override
            public void onShowed(com.app.hubert.guide.core.Controller controller) {
            }

            @Override
            public void onRemoved(com.app.hubert.guide.core.Controller controller) {
            }
        });
        com.app.hubert.guide.model.GuidePage guideView = com.app.hubert.guide.model.GuidePage.newInstance();
        guideView.setLayoutRes(com.zalvara.tgj.R.layout.view_guide_simple_invoice);
        builder.addGuidePage(guideView);
        builder.show();
    }

    /**
     * The failure count in the subtitle is the size of the error list the caller passes. Closing
     * the dialog routes its flag to onErrorDialogClosed.
     */
    public void showRecognitionErrors(int successCount,
                                      int failCount,
                                      List<com.zalvara.api.bean.InvoiceRecognitionErrorBean> errors) {
        com.zalvara.tgj.common.dialog.InvoiceErrorDialog dialog =
                new com.zalvara.tgj.common.dialog.InvoiceErrorDialog();

        dialog.setTitle("识别结果");
        dialog.setSubtitle(
                "识别成功：" + successCount + "张，识别失败（含重复）：" + failCount + "张"
        );
        dialog.setErrors(errors);

        dialog.setCallback(needDelete -> {
            onErrorDialogClosed(successCount, needDelete);
        });

        dialog.show(getSupportFragmentManager(), null);
    }

    /**
     * A false flag closes the screen even when some invoices were recognized; a true flag shows
     * the guide only if at least one succeeded.
     */
    private void onErrorDialogClosed(int successCount, boolean needDelete) {

        if (!needDelete) {
            finish();
            return;
        }

        if (successCount > 0) {
            showGuide();
        }
    }

    /**
     * The invoices parameter is the list the adapter handed to onItemClick, and it shadows the
     * field. The item is removed from that list first, then the adapter is told and the labels are
     * recomputed from it. Finally the field's contents are replaced with it, so both lists end
     * with the same items. For example, removing position 1 of three invoices leaves two, the
     * label reads 已识别2张 and the placeholder stays hidden.
     */
    private void removeInvoice(List<InvoiceRecognitionSuccessBean> invoices, int position, com.zalvara.tgj.machineowner.oa.invoice.submit.submit.adapter.InvoiceListAdapter.InvoiceViewHolder holder, boolean delete) {
        if (delete) {
            invoices.remove(position);
            if (adapter != null) {
                adapter.notifyItemRemoved(position);
                adapter.refreshItem(holder);
            }
            binding.invoiceNumber.setText("已识别" + invoices.size() + "张");
            double amountTotal = 0;
            for (int i = 0; i < invoices.size(); i++) {
                amountTotal = com.zalvara.tgj.common.utils.DecimalCalculator.add(amountTotal, invoices.get(i).getTaxInclusiveTotalAmount());
            }
            binding.invoiceAmountTotal.setText("发票金额: " + com.zalvara.common.util.NumberFormatUtils.formatCurrency(amountTotal));
            // Recreated if null so the copy below always has a target.
            if (this.invoices == null) {
                this.invoices = new ArrayList<>();
            }
            this.invoices.clear();
            this.invoices.addAll(invoices);
            if (invoices.size() == 0) {
                binding.noListData.setVisibility(android.view.View.VISIBLE);
            } else {
                binding.noListData.setVisibility(android.view.View.GONE);
            }
        }
    }

    /**
     * Called by the presenter when every upload failed. It resets the labels to zero and shows the
     * placeholder but leaves invoices untouched.
     */
    @Override
    public void showEmptyState() {
        binding.invoiceNumber.setText("已识别0张");
        binding.invoiceAmountTotal.setText("发票金额: " + com.zalvara.common.util.NumberFormatUtils.formatCurrency(0));
        binding.noListData.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Hands the submit result to the result screen and finishes this activity.
     */
    @Override
    public void onSubmitSuccess(InvoiceSubmitSuccessBean success) {
        SubmitInvoiceResultActivity.launch(this, success);
        finish();
    }

}
