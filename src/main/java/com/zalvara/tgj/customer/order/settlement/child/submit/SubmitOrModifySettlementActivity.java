/*
 * Shows a read-only detail page for one settlement record, either rent or other cost, chosen by
 * the pageType extra. startForRent and startForOther pack the record into the Intent under the
 * keys initData reads back. initViews reads the extras. initData depends on args and pageType
 * already being set; it inflates the binding and fills one of the two body layouts. Each bind
 * method keeps the voucher path and shows the attachment row when the path is non-empty. A click
 * on that row passes through a click debounce and opens a file preview titled with the path's last
 * segment.
 */
package com.zalvara.tgj.customer.order.settlement.child.submit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.api.bean.SettleRentList;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SubmitOrModifySettlementBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.FilePreviewHelper;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SuppressLint("NonConstantResourceId")
public class SubmitOrModifySettlementActivity extends BaseMvpActivity<SettlementPresenter> implements View.OnClickListener,
        View.OnFocusChangeListener {

    /**
     * Prepared once in the static initializer; it describes this activity's onClick(View) for the
     * JoinPoint built on each click.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
    private SubmitOrModifySettlementBinding binding;
    Bundle args;
    /**
     * 1 selects the rent body and 2 the other-cost body. The default of 0, used when the extra is
     * missing, binds neither.
     */
    private int pageType;
    SettleRentList rentSettle;
    SettleOtherList otherSettle;
    /**
     * Set by whichever bind method ran and read by handleClick to preview the attachment.
     */
    private String voucher;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("SubmitOrModifySettlementActivity.java", SubmitOrModifySettlementActivity.class);
        joinPointStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.zalvara.tgj.customer.order.settlement.child.submit.SubmitOrModifySettlementActivity",
                        "android.view.View", "v", "", "void"), 279);
    }

    /**
     * Pairs with pageType 2 in initData, which reads the record under "settleOther" and the order
     * id under "orderId"; these keys must match on both sides.
     */
    public static void startForOther(Context context, int type, SettleOtherList item, String orderId) {
        Intent intent = new Intent(context, SubmitOrModifySettlementActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("pageType", type);
        bundle.putString("orderId", orderId);
        bundle.putParcelable("settleOther", item);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }

    /**
     * Pairs with pageType 1. The record travels as a Parcelable under "settleRent", the key
     * initData reads back.
     */
    public static void startForRent(Context context, int type, SettleRentList item) {
        Intent intent = new Intent(context, SubmitOrModifySettlementActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("pageType", type);
        bundle.putParcelable("settleRent", item);
        intent.putExtras(bundle);

        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        // Both starters always add a bundle, so extras are present when the page is opened through
        // them.
        args = getIntent().getExtras();
        pageType = args.getInt("pageType", 0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding is created here, so the bind methods and bindClickListeners must run after
        // this point.
        binding = SubmitOrModifySettlementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        //页面类型 1-租金结算明细 2-其他费用结算明细
        switch (pageType){
            case 1:
                rentSettle = args.getParcelable("settleRent");
                int rentStatus = rentSettle.getStatus();
                bindRentSettle(rentSettle);
                break;
            case 2:
                otherSettle = args.getParcelable("settleOther");
                int otherStatus = otherSettle.getStatus();
                String otherOrderId = args.getString("orderId");
                bindOtherSettle(otherSettle);
                break;
        }
        // Runs after the record is bound, so the attachment row routes its clicks into this
        // activity's onClick.
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.rlSettleAnnex.setOnClickListener(this);
    }


    /**
     * 展示租金结算单
     */
    @SuppressLint("SetTextI18n")
    private void bindRentSettle(SettleRentList rentSettle) {
        // A null record returns before either body's visibility is changed, leaving the layout
        // defaults.
        if (rentSettle == null) return;
        binding.otherSettlementBody.getRoot().setVisibility(View.GONE);
        binding.rentSettlementBody.getRoot().setVisibility(View.VISIBLE);

        // Joins the first and second type names with a hyphen, so "A" and "B" give "A-B". An empty
        // or null machine number shows "--".
        binding.rentSettlementBody.tvTypeName.setText(rentSettle.getFirstTypeName() + "-" + rentSettle.getSecondTypeName());
        //机器编号
        binding.rentSettlementBody.tvMachineNo.setText(TextUtils.isEmpty(rentSettle.getMachineNo()) ? "--":rentSettle.getMachineNo());
        //型号
        binding.rentSettlementBody.tvTypeModel.setText(rentSettle.getTypeModel());
        //结算周期
        binding.rentSettlementBody.tvSettleCycle.setText(rentSettle.getCycle());
        //计费方式
        binding.rentSettlementBody.tvLeaseWay.setText(rentSettle.getLeaseWayName());
        //基础租金
        if(rentSettle.getPrice()!=null){
            // Each null amount below prints formatCurrency(0) instead of hiding the line, unlike
            // the list adapter, which hides null cost lines.
            binding.rentSettlementBody.tvBaseRent.setText(NumberFormatUtils.formatCurrency(rentSettle.getPrice()));
        }else{
            binding.rentSettlementBody.tvBaseRent.setText(NumberFormatUtils.formatCurrency(0));
        }
        //数量
        if(rentSettle.getNumber()!=null){
            binding.rentSettlementBody.tvNumber.setText(NumberFormatUtils.formatTwoDecimalsOrZero (rentSettle.getNumber()));
        }else{
            // The literal fallbacks "0.00" here and "0.0" for the overtime count follow the
            // two-decimal and one-decimal formats used for real values.
            binding.rentSettlementBody.tvNumber.setText("0.00");
        }
        //超期数量
        if(rentSettle.getOvertimeNum()!=null){
            binding.rentSettlementBody.tvOvertimeNum.setText(NumberFormatUtils.formatOneDecimal(rentSettle.getOvertimeNum()));
        }else{
            binding.rentSettlementBody.tvOvertimeNum.setText("0.0");
        }
        //超期数量单价
        if(rentSettle.getOvertimePrice()!=null){
            binding.rentSettlementBody.tvOvertimePrice.setText(NumberFormatUtils.formatCurrency(rentSettle.getOvertimePrice()));
        }else{
            binding.rentSettlementBody.tvOvertimePrice.setText(NumberFormatUtils.formatCurrency(0));
        }
        //超期租金
        if(rentSettle.getOvertimeAmount()!=null){
            binding.rentSettlementBody.tvOvertimeAmount.setText(NumberFormatUtils.formatCurrency(rentSettle.getOvertimeAmount()));
        }else{
            binding.rentSettlementBody.tvOvertimeAmount.setText(NumberFormatUtils.formatCurrency(0));
        }
        //扣款金额
        if(rentSettle.getDeduct()!=null){
            binding.rentSettlementBody.tvDeduct.setText(NumberFormatUtils.formatCurrency(rentSettle.getDeduct()));
        }else{
            binding.rentSettlementBody.tvDeduct.setText(NumberFormatUtils.formatCurrency(0));
        }
        //扣款原因
        if (TextUtils.isEmpty(rentSettle.getDeductReason())) {
            // TextUtils.isEmpty treats null as empty, so a missing reason shows the placeholder
            // view instead of the reason text.
            binding.rentSettlementBody.noDeductReason.setVisibility( View.VISIBLE);
            binding.rentSettlementBody.tvDeductReason.setVisibility( View.GONE);
        } else {
            binding.rentSettlementBody.noDeductReason.setVisibility( View.GONE);
            binding.rentSettlementBody.tvDeductReason.setVisibility( View.VISIBLE);
            binding.rentSettlementBody.tvDeductReason.setText(rentSettle.getDeductReason());
        }

        // The attachment row and its divider are shown just when the voucher is non-empty, so
        // handleClick receives a real path when the row is tapped.
        if(!TextUtils.isEmpty(rentSettle.getVoucher())){
            binding.rlSettleAnnex.setVisibility(View.VISIBLE);
            binding.bottomLine.getRoot().setVisibility(View.VISIBLE);
        }else{
            binding.rlSettleAnnex.setVisibility(View.GONE);
            binding.bottomLine.getRoot().setVisibility(View.GONE);
        }
        voucher = rentSettle.getVoucher();
        if(rentSettle.getTotal()!=null){
            binding.rentSettlementBody.tvTotal.setText(NumberFormatUtils.formatCurrency(rentSettle.getTotal()));
        }else{
            binding.rentSettlementBody.tvTotal.setText(NumberFormatUtils.formatCurrency(0));
        }

    }

    /**
     * 展示其他费用结算单
     */
    @SuppressLint("SetTextI18n")
    private void bindOtherSettle(SettleOtherList item) {
        if(item==null)return;
        binding.otherSettlementBody.getRoot().setVisibility(View.VISIBLE);
        binding.rentSettlementBody.getRoot().setVisibility(View.GONE);


        // Same layout rules as bindRentSettle: the other-cost body is shown, the rent body is
        // hidden, a missing machine number reads "--" and every null cost prints
        // formatCurrency(0).
        binding.otherSettlementBody.tvTypeName.setText(item.getFirstTypeName() + "-" + item.getSecondTypeName());
        //机器编号
        binding.otherSettlementBody.tvMachineNo.setText(  TextUtils.isEmpty(item.getMachineNo()) ? "--":item.getMachineNo());
        //型号
        binding.otherSettlementBody.tvTypeModel.setText(item.getTypeModel());
        //结算周期
        binding.otherSettlementBody.tvSettleCycle.setText(item.getCycle());
        if(item.getInOutCost()!=null) {
            binding.otherSettlementBody.tvInOutCost.setText(NumberFormatUtils.formatCurrency(item.getInOutCost()));
        } else{
            binding.otherSettlementBody.tvInOutCost.setText(NumberFormatUtils.formatCurrency(0));
        }
        //安装辅助人工
        if(item.getInstallCost()!=null){
            binding.otherSettlementBody.tvInstallCost.setText(NumberFormatUtils.formatCurrency(item.getInstallCost()));
        } else {
            binding.otherSettlementBody.tvInstallCost.setText(NumberFormatUtils.formatCurrency(0));
        }
        //特殊施工费
        if(item.getSpecialWorkCost()!=null){
            binding.otherSettlementBody.tvSpecialWorkCost.setText(NumberFormatUtils.formatCurrency(item.getSpecialWorkCost()));
        }else{
            binding.otherSettlementBody.tvSpecialWorkCost.setText(NumberFormatUtils.formatCurrency(0));
        }
        //住宿餐补
        if(item.getRoomBoardCost()!=null) {
            binding.otherSettlementBody.tvRoomBoardCost.setText(NumberFormatUtils.formatCurrency(item.getRoomBoardCost()));
        } else {
            binding.otherSettlementBody.tvRoomBoardCost.setText(NumberFormatUtils.formatCurrency(0));
        }
        //标电费用
        if(item.getEnergyCost()!=null) {
            binding.otherSettlementBody.tvEnergyCost.setText(NumberFormatUtils.formatCurrency(item.getEnergyCost()));
        } else{
            binding.otherSettlementBody.tvEnergyCost.setText(NumberFormatUtils.formatCurrency(0));
        }
        //其他费用
        if(item.getOtherCost()!=null) {
            binding.otherSettlementBody.tvOtherCost.setText(NumberFormatUtils.formatCurrency(item.getOtherCost()));
        } else {
            binding.otherSettlementBody.tvOtherCost.setText(NumberFormatUtils.formatCurrency(0));
        }
        if(item.getTotal()!=null) {
            binding.otherSettlementBody.tvTotal.setText(NumberFormatUtils.formatCurrency(item.getTotal()));
        } else{
            binding.otherSettlementBody.tvTotal.setText(NumberFormatUtils.formatCurrency(0));
        }

        // Same voucher rule as the rent page: a non-empty path shows the attachment row and
        // divider and is kept for handleClick.
        if(!TextUtils.isEmpty(item.getVoucher())){
            binding.rlSettleAnnex.setVisibility(View.VISIBLE);
            binding.bottomLine.getRoot().setVisibility(View.VISIBLE);
        }else{
            binding.rlSettleAnnex.setVisibility(View.GONE);
            binding.bottomLine.getRoot().setVisibility(View.GONE);
        }
        voucher = item.getVoucher();

    }


    @Override
    protected boolean shouldReload() {
        // Sets the page title each time it is called and always returns false.
        initToolbarWithTitle("查看结算单");
        return false;
    }

    @Override
    public SettlementPresenter createPresenter() {
        return new SettlementPresenter();
    }

    /**
     * Reacts only to the attachment row. The preview title is the text after the last slash, so
     * "a/b/c.pdf" gives "c.pdf". A path with no slash gives lastIndexOf -1, so substring(0)
     * returns the whole path.
     */
    private static final void handleClick(SubmitOrModifySettlementActivity activity, View v, JoinPoint joinPoint) {
        // 打开附件
        if (v.getId() == R.id.rl_settle_annex) {
            String voucher = activity.voucher;
            // 预览文件
            FilePreviewHelper.previewFileWithTitle(voucher, activity, voucher.substring(voucher.lastIndexOf("/")+1));
        }

    }

    // 点击防抖：间隔内对同一控件的重复点击被忽略
    private static final void onClickAspect(SubmitOrModifySettlementActivity activity, View v, JoinPoint joinPoint,
            AspectClickUtils aspectClick, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // Same debounce rule as the list button listener. With debouncing off in ClickConfig,
            // every click is handled. Otherwise a repeat on the same view within the getClickCount
            // window is dropped and pushes the last time forward.
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick(activity, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getClickedView(aspectClick) != null) {
                if (AspectClickUtils.getClickedView(aspectClick) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspectClick) < AspectClickUtils.getClickCount(aspectClick)) {
                    AspectClickUtils.setLastClickTime(aspectClick, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClick)
                    < AspectClickUtils.getClickCount(aspectClick)) {
                AspectClickUtils.setLastClickTime(aspectClick, System.currentTimeMillis());
                return;
            }
            // An accepted click reloads the window and filter from ClickConfig; when a filter is
            // set, only views it accepts reach handleClick.
            AspectClickUtils.setClickedView(aspectClick, clickedView);
            AspectClickUtils.setLastClickTime(aspectClick, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectClick, ClickConfig.getInstance().getClickCount());
            AspectClickUtils.setFilter(aspectClick, ClickConfig.getInstance().getFilter());
            if (AspectClickUtils.getFilter(aspectClick) == null) {
                handleClick(activity, v, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getFilter(aspectClick).accept(clickedView)) {
                handleClick(activity, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable, including one from the file preview, is printed here and never leaves
            // onClick.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // v is the join point's single argument, which onClickAspect reads back as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, v);
        onClickAspect(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            v.getId();
        }
    }

}
