/*
 * Screen that filters settlement statistics by project and date range, then shows totals, counts
 * and two column charts. The project button, the two date pickers and the view button update the
 * startDate, endDate and projectId fields and ask SettlementPresenter to load data. The presenter
 * answers through SettlementView with showProjectList and showSettlementStats. The chart series
 * objects are built once in initData and reused; each result only replaces their data. The
 * first-draw flags decide whether each chart is drawn for the first time or refreshed.
 */
package com.zalvara.tgj.machineowner.oa.settlement;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAChartCreator.AAChartModel;
import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAChartCreator.AASeriesElement;
import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAOptionsModel.AAHover;
import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAOptionsModel.AASelect;
import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAOptionsModel.AAStates;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.SettlementManageBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SettlementManagerBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.order.detail.child.picker.DatePickerHelper;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 结算管理
 */
public class SettlementManagerActivity extends BaseMvpActivity<SettlementPresenter> implements SettlementView {

    /**
     * Inflated in initData; every view access in this class depends on it being set first.
     */
    SettlementManagerBinding binding;
    /**
     * Project filter popup; it is null until showProjectList has opened it, and the same button
     * either closes it or fetches data to reopen it.
     */
    private PopupWindow projectPopup;
    private List<PopupSelectInfoBean> projectList;
    /**
     * Current filter values sent with every stats request. The dates are strings from
     * DateUtils.formatDateOnly or from the date picker. projectId stays null until a project has
     * been selected.
     */
    private String startDate, endDate, projectName, projectId;
    AAChartModel collectionChartModel, paymentChartModel;
    /**
     * These arrays hold the same element objects as the per-series fields below, so setting data
     * on a field also changes what the array passes to the chart model.
     */
    AASeriesElement[] collectionSeries, paymentSeries;
    AASeriesElement collectionContractSeries, collectionInvoiceSeries, collectionSettleSeries, collectionReceiptSeries;
    AASeriesElement paymentContractSeries, paymentInvoiceSeries, paymentSettleSeries, paymentPaySeries;
    /**
     * True until the matching chart has been drawn once; after that, new results refresh the
     * existing chart instead of drawing it again.
     */
    private boolean collectionChartFirstDraw = true, paymentChartFirstDraw = true;

    /**
     * Starts the screen with no extras; all filters begin from the defaults set in initDates.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettlementManagerActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding must exist before initDates runs, because initDates writes the default dates
        // into the text views.
        binding = SettlementManagerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initDates();
        setClickListeners();
        // Series are created once here and must exist before the first showSettlementStats call,
        // which fills their data.
        initCollectionSeries();
        initPaymentSeries();
    }

    private void setClickListeners() {
        binding.tvAllProject.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // The button acts as a toggle. An open popup is closed; otherwise the project list
                // is fetched again, and showProjectList opens the popup when it arrives.
                if (projectPopup != null && projectPopup.isShowing()) {
                    projectPopup.dismiss();
                } else {
                    presenter.loadProjects();
                }
            }
        });

        binding.tvStartDate.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                DatePickerHelper.showDateOnlyPicker(SettlementManagerActivity.this, "起始时间", false, date -> {
                    // An empty result leaves the previous start date in place, while the view
                    // still scrolls back to the top.
                    if (!TextUtils.isEmpty(date)) {
                        binding.tvStartDate.setText(date);
                        startDate = date;
                    }
                    binding.scrollView.scrollTo(0, 0);

                });
            }
        });

        binding.tvEndDate.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                DatePickerHelper.showDateOnlyPicker(SettlementManagerActivity.this, "结束时间", false, date -> {
                    // An empty result leaves the previous end date in place; the view still
                    // scrolls to the top.
                    if (!TextUtils.isEmpty(date)) {
                        binding.tvEndDate.setText(date);
                        endDate = date;
                    }
                    binding.scrollView.scrollTo(0, 0);
                });
            }
        });

        binding.tvView.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // Both strings are parsed to milliseconds so they are compared as instants rather
                // than as text.
                Date startParse = new Date(DateUtils.parseDateMillis(startDate));
                Date endParse = new Date(DateUtils.parseDateMillis(endDate));
                // When the start lies after the end, the two values and their labels are swapped,
                // so the request always carries a start no later than its end. Equal dates are
                // left as they are.
                if (startParse.after(endParse)) {
                    String tempDate = endDate;
                    endDate = startDate;
                    startDate = tempDate;

                    binding.tvStartDate.setText(startDate);
                    binding.tvEndDate.setText(endDate);
                }
                // Uses the current projectId, which is still null if no project has been picked.
                presenter.loadStats(projectId, startDate, endDate);
            }
        });

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                finish();
            }
        });
    }

    private void initPaymentSeries() {
        // Each series keeps one base colour, a darker hover colour and a shared grey selected
        // colour, with point selection turned off; the same setup is repeated for the collection
        // chart.
        paymentContractSeries = new AASeriesElement().name("合同金额").color("#41C0A4").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#3C9581"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        paymentInvoiceSeries = new AASeriesElement().name("发票金额").color("#FF7788").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#C2636E"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        paymentSettleSeries = new AASeriesElement().name("结算金额").color("#FFBB00").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#C2920F"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        paymentPaySeries = new AASeriesElement().name("付款金额").color("#529EFF").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#487DC1"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        //设置图表数据
        paymentSeries = new AASeriesElement[]{
                paymentContractSeries,
                paymentInvoiceSeries,
                paymentSettleSeries,
                paymentPaySeries
        };
    }

    /**
     * Builds the same four series as the payment chart. The last series here is fed from each
     * collection entry's pay fee.
     */
    private void initCollectionSeries() {
        collectionContractSeries = new AASeriesElement().name("合同金额").color("#41C0A4").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#3C9581"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        collectionInvoiceSeries = new AASeriesElement().name("发票金额").color("#FF7788").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#C2636E"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        collectionSettleSeries = new AASeriesElement().name("结算金额").color("#FFBB00").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#C2920F"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        collectionReceiptSeries = new AASeriesElement().name("收款金额").color("#529EFF").allowPointSelect(false)
                .states(new AAStates()
                        .hover(new AAHover()
                                .color("#487DC1"))
                        .select(new AASelect()
                                .color("#808080")));//设置点颜色

        //设置图表数据
        collectionSeries = new AASeriesElement[]{
                collectionContractSeries,
                collectionInvoiceSeries,
                collectionSettleSeries,
                collectionReceiptSeries
        };
    }

    private void initDates() {
        // The end date is today. The start date below is 90 days earlier, and both labels are set
        // so the first request and the screen agree.
        endDate = DateUtils.formatDateOnly(System.currentTimeMillis());
        Date date = new Date();
        Date newDate = new Date();
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls the month and year over as needed; for example, going back 90 days
        // from early in January lands in an earlier year.
        calendar.setTime(date);
        // 起始时间为90天前
        calendar.add(Calendar.DAY_OF_MONTH, -90);
        startDate = DateUtils.formatDateOnly(calendar.getTime().getTime());
        binding.tvStartDate.setText(startDate);
        binding.tvEndDate.setText(endDate);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected boolean shouldReload() {
        // Reloads statistics with the current filters each time the base class calls this method,
        // and always returns false.
        presenter.loadStats(projectId, startDate, endDate);
        return false;
    }

    @Override
    public SettlementPresenter createPresenter() {
        return new SettlementPresenter();
    }

    @Override
    public void showSettlementStats(SettlementManageBean model) {
        // Only a value of 1 shows data. Any other value shows the empty layout, scrolls to the top
        // and locks scrolling.
        if (model.isValue() == 1) {
            binding.emptyLayout.getRoot().setVisibility(View.GONE);
            // Scrolling is turned back on here because the empty branch turns it off.
            binding.scrollView.setScroll(true);
            binding.tvReceiverTitleInfo.setText(String.valueOf(model.getInFee()));//收金额
            binding.tvPaymentTitleInfo.setText(String.valueOf(model.getOutFee()));
            binding.tvInvoicingTitleInfo.setText(String.valueOf(model.getInvoiceFee()));
            binding.tvReceiptTitleInfo.setText(String.valueOf(model.getPayFee()));//付款金额
            binding.tvProjectNumberInfo.setText(String.valueOf(model.getProjectCount()));//项目数量
            binding.tvContractsNumberInfo.setText(String.valueOf(model.getContractCount()));//合同数量
            binding.tvMachineNumberInfo.setText(String.valueOf(model.getMachineCount()));//机械数量
            binding.tvSuppliersNumberInfo.setText(String.valueOf(model.getSupplierCount()));//供应商数量

            model.getCollectionList();

            // An empty list skips the chart completely, so the chart keeps whatever it showed
            // last.
            if (!model.getCollectionList().isEmpty()) {
                // There is one slot per entry, and index i of every value array lines up with
                // category date[i]. For example, three entries give three x-axis labels and three
                // columns per series.
                Object[] contractCountArray = new Object[model.getCollectionList().size()];
                Object[] invoiceCountArray = new Object[model.getCollectionList().size()];
                Object[] settleCountArray = new Object[model.getCollectionList().size()];
                Object[] payFeeCountArray = new Object[model.getCollectionList().size()];
                String[] date = new String[model.getCollectionList().size()];

                for (int i = 0; i < model.getCollectionList().size(); i++) {
                    contractCountArray[i] = model.getCollectionList().get(i).getContractFee();
                    invoiceCountArray[i] = model.getCollectionList().get(i).getInvoiceFee();
                    settleCountArray[i] = model.getCollectionList().get(i).getSettleFee();
                    payFeeCountArray[i] = model.getCollectionList().get(i).getPayFee();
                    date[i] = model.getCollectionList().get(i).getTime();
                }
                // Setting data on these fields also changes collectionSeries, because the array
                // holds the same objects.
                collectionContractSeries.data(contractCountArray);
                collectionInvoiceSeries.data(invoiceCountArray);
                collectionSettleSeries.data(settleCountArray);
                collectionReceiptSeries.data(payFeeCountArray);

                // A new model is built for each result. The y-axis starts at 0 with five ticks and
                // allows decimals, and the legend, data labels and touch events are off.
                AAChartModel chartModel = new AAChartModel()
                        .chartType("column")
                        //图例 禁用/开启
                        .legendEnabled(false)
                        .backgroundColor("#ffffff")
                        .dataLabelsEnabled(false)
                        .xAxisLabelsEnabled(true)
                        .yAxisLabelsEnabled(true)
                        .touchEventEnabled(false)
                        .yAxisLineWidth(0)
                        .yAxisGridLineWidth(1)
                        .yGridLineDashStyle("ShortDash")
                        .yAxisMin(0)
                        .yTickAmount(5)
                        .yAxisAllowDecimals(true) //y轴是否允许浮点数
                        //设置X轴data数据
                        .categories(date)
                        .series(collectionSeries);

                this.collectionChartModel = chartModel;
                // The first non-empty result draws the chart, and later results refresh it with
                // the new model.
                if (collectionChartFirstDraw) {
                    collectionChartFirstDraw = false;
                    binding.receiptChartView.aa_drawChartWithChartModel(collectionChartModel);
                } else {
                    binding.receiptChartView.aa_refreshChartWithChartModel(collectionChartModel);
                }
            }

            model.getPaymentList();

            // Repeats the collection steps with the payment list, the payment series and
            // paymentChartView, using its own first-draw flag.
            if (!model.getPaymentList().isEmpty()) {
                Object[] contractCountArray = new Object[model.getPaymentList().size()];
                Object[] invoiceCountArray = new Object[model.getPaymentList().size()];
                Object[] settleCountArray = new Object[model.getPaymentList().size()];
                Object[] payFeeCountArray = new Object[model.getPaymentList().size()];
                String[] date = new String[model.getPaymentList().size()];

                for (int i = 0; i < model.getPaymentList().size(); i++) {
                    contractCountArray[i] = model.getPaymentList().get(i).getContractFee();
                    invoiceCountArray[i] = model.getPaymentList().get(i).getInvoiceFee();
                    settleCountArray[i] = model.getPaymentList().get(i).getSettleFee();
                    payFeeCountArray[i] = model.getPaymentList().get(i).getPayFee();
                    date[i] = model.getPaymentList().get(i).getTime();
                }
                paymentContractSeries.data(contractCountArray);
                paymentInvoiceSeries.data(invoiceCountArray);
                paymentSettleSeries.data(settleCountArray);
                paymentPaySeries.data(payFeeCountArray);

                AAChartModel chartModel = new AAChartModel()
                        .chartType("column")
                        //图例 禁用/开启
                        .legendEnabled(false)
                        .backgroundColor("#ffffff")
                        .dataLabelsEnabled(false)
                        .xAxisLabelsEnabled(true)
                        .yAxisLabelsEnabled(true)
                        .touchEventEnabled(false)
                        .yAxisLineWidth(0)
                        .yAxisGridLineWidth(1)
                        .yGridLineDashStyle("ShortDash")
                        .yAxisMin(0)
                        .yTickAmount(5)
                        .yAxisAllowDecimals(true) //y轴是否允许浮点数
                        //设置X轴data数据
                        .categories(date)
                        .series(paymentSeries);

                this.paymentChartModel = chartModel;
                if (paymentChartFirstDraw) {
                    paymentChartFirstDraw = false;
                    binding.paymentChartView.aa_drawChartWithChartModel(paymentChartModel);
                } else {
                    binding.paymentChartView.aa_refreshChartWithChartModel(paymentChartModel);
                }
            }

        } else {
            // Empty state: the layout covers the content, so the view is reset to the top and
            // scrolling stays locked until a later result has value 1.
            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
            binding.scrollView.scrollTo(0, 0);
            binding.scrollView.setScroll(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still visible so that it does not outlive the activity's
        // window.
        if (null != projectPopup && projectPopup.isShowing()) {
            projectPopup.dismiss();
            projectPopup = null;
        }
    }

    @Override
    public void showProjectList(List<PopupSelectInfoBean> list) {
        // Inserts an all-projects entry with an empty id at the front of the received list,
        // changing that list in place.
        PopupSelectInfoBean select = new PopupSelectInfoBean();
        select.setName(getString(R.string.all_project));
        select.setId("");
        list.add(0, select);
        this.projectList = list;
        // Marks the entry whose id matches projectId so the popup shows the active choice. When
        // projectId is null or empty, nothing is marked.
        if (!TextUtils.isEmpty(projectId)) {
            for (int i = 0; i < projectList.size(); i++) {
                if (projectId.equals(projectList.get(i).getId())) {
                    projectList.get(i).setState(true);
                }
            }
        }
        // If the popup is already open, it is closed. Otherwise the button is styled as open with
        // an up arrow, and the popup is shown under the app bar, offset by the app bar's current
        // height.
        if (projectPopup != null && projectPopup.isShowing()) {
            projectPopup.dismiss();
        } else {
            binding.tvAllProject.setTextColor(getResources().getColor(R.color.black_3));
            binding.tvAllProject.setBackgroundResource(R.drawable.bg_select_address);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_up_12);
            // setCompoundDrawables draws a drawable only within bounds set beforehand, so the
            // drawable's minimum size is applied here and in each branch below.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvAllProject.setCompoundDrawables(null, null, drawable, null);
            int marginTop = binding.appBarLayout.getHeight();
            projectPopup = PopupUtils.getInstance().showTypePopup(
                    this, binding.appBarLayout, marginTop, isFinishing(),
                    projectList, data -> {
                        onProjectSelected(data);
                    });
        }
    }

    private void onProjectSelected(List<PopupSelectInfoBean> list) {
        // The filter is reset first, so a selection with no marked entry falls back to all
        // projects with a null id.
        projectName = "";
        projectId = null;
        if (null != projectList && list.size() > 0) {
            // If several entries are marked, the last one wins.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isState()) {
                    projectName = list.get(i).getName();
                    projectId = list.get(i).getId();
                }
            }
            // An empty name or the all-projects label restores the default style with a down
            // arrow. A real project gets the selected background, text colour and arrow.
            if (TextUtils.isEmpty(projectName) || getString(R.string.all_project).equals(projectName)) {
                projectName = getString(R.string.all_project);
                binding.tvAllProject.setTextColor(getResources().getColor(R.color.black_3));
                binding.tvAllProject.setBackgroundResource(R.drawable.bg_select_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvAllProject.setCompoundDrawables(null, null, drawable, null);
            } else {
                binding.tvAllProject.setTextColor(getResources().getColor(R.color.FFFFAE05));
                binding.tvAllProject.setBackgroundResource(R.drawable.bg_selected_address);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                binding.tvAllProject.setCompoundDrawables(null, null, drawable, null);
            }
            binding.tvAllProject.setText(projectName);
        } else {
            // An empty selection list resets the button to the all-projects label and the default
            // style.
            binding.tvAllProject.setText(getString(R.string.all_project));
            binding.tvAllProject.setTextColor(getResources().getColor(R.color.black_3));
            binding.tvAllProject.setBackgroundResource(R.drawable.bg_select_address);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvAllProject.setCompoundDrawables(null, null, drawable, null);
        }
        // Statistics reload after every selection, even when the project has not changed.
        presenter.loadStats(projectId, startDate, endDate);
    }

}
