/*
 * Binds each rental settlement row (SettleRentList) into an editable RecyclerView item and writes
 * the user's edits back into the same list the caller passed in. onBindViewHolder fills the fields
 * from the row and then attaches handlers that run when a field loses focus; they validate,
 * normalise and store the quantity, overtime days, overtime unit price, overtime amount, deduction
 * and deduction reason. Changes to quantity, overtime amount or deduction go through
 * recalculateTotal, which stores the row total, redraws the total field and reports it to the
 * TotalListener if one is set. Text watchers on the two money fields copy each edit into the row,
 * so the focus handlers read current values. With readOnly set, every input is disabled.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.SettleRentList;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.utils.DecimalCalculator;
import com.zalvara.tgj.binding.RentRightItemBinding;

import java.util.ArrayList;

public class SettleRentDetailsAdapter extends RecyclerView.Adapter<SettleRentDetailsAdapter.ItemHolder> {
    /**
     * Used for inflating rows and for showing validation toasts.
     */
    private Context context;
    /**
     * Held by reference, not copied, so every setter called from the handlers changes the caller's
     * own list, and the caller can read the edited rows back from it.
     */
    private ArrayList<SettleRentList> settleList;
    /**
     * Null until setListener is called; every call site checks it before use.
     */
    private TotalListener listener;

    /**
     * Read on each bind to enable or disable all six input fields; the focus and text listeners
     * are attached either way.
     */
    private boolean readOnly=false;

    public SettleRentDetailsAdapter(Context context, ArrayList<SettleRentList> settleList, boolean readOnly) {
        this.context = context;
        this.settleList = settleList;
        this.readOnly=readOnly;
    }
    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding never touches a missing list.
        return (settleList==null||settleList.size()==0)?0: settleList.size();
    }
    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToParent false, which is the form RecyclerView requires for item
        // views.
        RentRightItemBinding itemBinding = RentRightItemBinding.inflate(LayoutInflater.from(context),parent,false);
        return new ItemHolder(itemBinding);
    }
    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.binding.stickyRentRightHeader1.setVisibility(View.GONE);
        holder.itemView.setTag(3);
        // Joins the first and second type names with a hyphen, for example "A" and "B" shown as
        // "A-B".
        holder.binding.productTypeLine. setText(String.format("%s-%s",settleList.get(position).getFirstTypeName(),settleList.get(position).getSecondTypeName()));
        holder.binding.machineModel.setText(settleList.get(position).getTypeModel());
        holder.binding.settleRecycle.setText(settleList.get(position).getCycle());
        holder.binding.rentType.setText(settleList.get(position).getLeaseWayName());

        holder.binding.unitPriceTax.setText(NumberFormatUtils.formatCurrency(settleList.get(position).getPrice()));
        if(settleList.get(position).getNumber()!=null){
            holder.binding.settlementNum.setText(String.valueOf(settleList.get(position).getNumber()));
            // Copies number into count on every bind, so the two fields hold the same value before
            // any edit; onNumberFocusChanged keeps them equal afterwards.
            settleList.get(position).setCount(settleList.get(position).getNumber());
        }else {
            holder.binding.settlementNum.setText("");
        }
        if(settleList.get(position).getOvertimeNum()!=null){
            holder.binding.overtimeDay.setText(String.valueOf(settleList.get(position).getOvertimeNum()));
        }else{
            holder.binding.overtimeDay.setText("");
        }
        if (settleList.get(position).getOvertimePrice()!=null){
            holder.binding.taxOvertimeDayUnitPrice.setText(NumberFormatUtils.formatCurrency(settleList.get(position).getOvertimePrice()));
        }else{
            holder.binding.taxOvertimeDayUnitPrice.setText("");
        }
        if (settleList.get(position).getOvertimeAmount()!=null){
            holder.binding.taxOvertimeDayTotal.setText(NumberFormatUtils.formatCurrency(settleList.get(position).getOvertimeAmount()));
        }else{
            holder.binding.taxOvertimeDayTotal.setText("");
        }
        if(settleList.get(position).getDeduct()!=null){
            holder.binding.taxFineTotal.setText(NumberFormatUtils.formatCurrency(settleList.get(position).getDeduct()));
        }else{
            holder.binding.taxFineTotal.setText("");
        }
        if(!TextUtils.isEmpty(settleList.get(position).getDeductReason())){
            holder.binding.fineExplanation.setText(settleList.get(position).getDeductReason());
        }else{
            holder.binding.fineExplanation.setText("");
        }

        if(settleList.get(position).getTotal()!=null){
            holder.binding.taxTotalSettlement.setText(NumberFormatUtils.formatCurrency(settleList.get(position).getTotal()));
            if (listener!=null){
                // Each bind reports this row's stored total on its own, so the listener hears once
                // per bound row with a non-null total, and again when a row is scrolled back into
                // view.
                listener.onTotalChanged(settleList.get(position).getTotal());
            }
        }else{
            holder.binding.taxTotalSettlement.setText("");
        }

        // The focus listeners read the position through getAdapterPosition() when they run, not
        // the bind-time position, so they still reach the right row after items move.
        holder.binding.settlementNum.setOnFocusChangeListener((v, hasFocus) ->{
            onNumberFocusChanged(holder, v, hasFocus);
        });
        holder.binding.overtimeDay.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus is handled; gaining focus does nothing.
                if (!hasFocus&&holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
                    // A lone "." is treated as empty, because Float.parseFloat would throw on it.
                    if (!TextUtils.isEmpty(holder.binding.overtimeDay.getText())&&!holder.binding.overtimeDay.getText().toString().equals(".")){
                        // Accepted range is 0 to 31 inclusive; a value such as 32 or -1 shows the
                        // toast, clears the field and the row's overtime days, and returns.
                        if (Float.parseFloat(holder.binding.overtimeDay.getText().toString())>31||Float.parseFloat(holder.binding.overtimeDay.getText().toString())<0){
                            ToastUtils.getInstance().showToast(context,"加班天数应小于等于31",false);
                            holder.binding.overtimeDay.setText("");
                            settleList.get(holder.getAdapterPosition()).setOvertimeNum(null);
                            return;
                        }
                        // Zero clears the field and the row's overtime days, and returns. The
                        // overtime day count never feeds recalculateTotal.
                        if (Float.parseFloat(holder.binding.overtimeDay.getText().toString())==0){
                            holder.binding.overtimeDay.setText("");
                            settleList.get(holder.getAdapterPosition()).setOvertimeNum(null);
                            return;
                        }
                        settleList.get(holder.getAdapterPosition()).setOvertimeNum(Float.parseFloat(holder.binding.overtimeDay.getText().toString()));

                    }else {
                        settleList.get(holder.getAdapterPosition()).setOvertimeNum(null);
                        holder.binding.overtimeDay.setText("");
                    }
                }
            }
        });

        holder.binding.taxOvertimeDayUnitPrice.setOnFocusChangeListener((v,hasFocus) ->{
            onOvertimePriceFocusChanged(holder, v, hasFocus);
        });

        // Copies every edit of the overtime amount into the row, so the row already holds the
        // latest value when onOvertimeAmountFocusChanged calls recalculateTotal.
        if (holder.overtimeAmountWatcher!=null){
            holder.binding.taxOvertimeDayTotal.removeTextChangedListener(holder.overtimeAmountWatcher);
        }
        holder.overtimeAmountWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores null, which recalculateTotal counts as zero overtime.
                if(TextUtils.isEmpty(s)){
                    settleList.get(holder.getAdapterPosition()).setOvertimeAmount(null);
                }else{
                    settleList.get(holder.getAdapterPosition()).setOvertimeAmount(NumberFormatUtils.parseMoney(""+s));

                }
            }
        };
        holder.binding.taxOvertimeDayTotal.addTextChangedListener(holder.overtimeAmountWatcher);
        holder.binding.taxOvertimeDayTotal.setOnFocusChangeListener((v,hasFocus) ->{
            onOvertimeAmountFocusChanged(holder, v, hasFocus);
        });
        // Same pattern as the overtime watcher, applied to the deduction amount.
        if (holder.deductWatcher!=null){
            holder.binding.taxFineTotal.removeTextChangedListener(holder.deductWatcher);
        }
        holder.deductWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){
                    settleList.get(holder.getAdapterPosition()).setDeduct(null);
                }else{
                    settleList.get(holder.getAdapterPosition()).setDeduct(NumberFormatUtils.parseMoney(""+s));
                }
            }
        };
        holder.binding.taxFineTotal.addTextChangedListener(holder.deductWatcher);
        holder.binding.taxFineTotal.setOnFocusChangeListener((v,hasFocus) ->{
            onDeductFocusChanged(holder, v, hasFocus);
        });

        holder.binding.fineExplanation.setOnFocusChangeListener((v,hasFocus) ->{
            onDeductReasonFocusChanged(holder, v, hasFocus);
        });
        // Both branches set all six inputs explicitly because recycled views keep whatever enabled
        // state they had before.
        if(!readOnly){
            holder.binding.settlementNum.setEnabled(true);
            holder.binding.overtimeDay.setEnabled(true);
            holder.binding.taxOvertimeDayUnitPrice.setEnabled(true);
            holder.binding.taxOvertimeDayTotal.setEnabled(true);
            holder.binding.taxFineTotal.setEnabled(true);
            holder.binding.fineExplanation.setEnabled(true);
        }else{
            holder.binding.settlementNum.setEnabled(false);
            holder.binding.overtimeDay.setEnabled(false);
            holder.binding.taxOvertimeDayUnitPrice.setEnabled(false);
            holder.binding.taxOvertimeDayTotal.setEnabled(false);
            holder.binding.taxFineTotal.setEnabled(false);
            holder.binding.fineExplanation.setEnabled(false);
        }
    }
    /**
     * Validates the quantity when the field loses focus and then always recalculates the row
     * total, even when the field was emptied.
     */
    private void onNumberFocusChanged(@NonNull ItemHolder holder, View v, boolean hasFocus){
        if (!hasFocus&&holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
            if ( TextUtils.isEmpty(holder.binding.settlementNum.getText())){
                holder.binding.settlementNum.setText("");
                // Clears number and count together so the two stay equal.
                settleList.get(holder.getAdapterPosition()).setNumber(null);
                settleList.get(holder.getAdapterPosition()).setCount(null);
            }else{
                // A lone "." is cleared here and then stored as null below, because the field is
                // now empty.
                if (holder.binding.settlementNum.getText().toString().equals(".")){
                    holder.binding.settlementNum.setText("");
                }else{
                    // For the monthly-rent lease way the quantity must be above 0 and at most 1,
                    // so 0.5 passes and 1.5 is rejected. Every other lease way needs at least 1,
                    // so 0.5 is rejected.
                    if("月租".equals(settleList.get(holder.getAdapterPosition()).getLeaseWayName())){
                        if(NumberFormatUtils.parseMoneyOrZero(holder.binding.settlementNum.getText().toString())>1||NumberFormatUtils.parseMoneyOrZero(holder.binding.settlementNum.getText().toString())<=0) {
                            ToastUtils.getInstance().showToast(context,"月租数量应小于等于1且大于0",false);
                            holder.binding.settlementNum.setText("");
                        }
                    }else  if(NumberFormatUtils.parseMoneyOrZero(holder.binding.settlementNum.getText().toString())<1){
                        // The lease way name is put in front of the message, and an empty name
                        // gives an empty prefix.
                        ToastUtils.getInstance().showToast(context,(TextUtils.isEmpty(settleList.get(holder.getAdapterPosition()).getLeaseWayName())?"":settleList.get(holder.getAdapterPosition()).getLeaseWayName())+"数量应大于等于1",false);
                        holder.binding.settlementNum.setText("");
                    }
                }
                // Runs after validation: a rejected value has just been cleared, so it falls to
                // the else branch and stores null.
                if(!TextUtils.isEmpty(holder.binding.settlementNum.getText())){
                    settleList.get(holder.getAdapterPosition()).setNumber(NumberFormatUtils.parseMoneyOrZero(""+holder.binding.settlementNum.getText().toString()));
                    settleList.get(holder.getAdapterPosition()).setCount(NumberFormatUtils.parseMoneyOrZero(""+holder.binding.settlementNum.getText().toString()));
                    // Rewrites the field with the normalised string that parseMoneyOrZero returns,
                    // so the text matches the stored number.
                    holder.binding.settlementNum.setText(String.valueOf(NumberFormatUtils.parseMoneyOrZero(holder.binding.settlementNum.getText().toString())));
                }else {
                    settleList.get(holder.getAdapterPosition()).setNumber(null);
                    settleList.get(holder.getAdapterPosition()).setCount(null);
                }
            }
            // Passes the freshly stored number together with the row's price, overtime amount and
            // deduction. A null number clears the total.
            recalculateTotal(holder.getAdapterPosition(),settleList.get(holder.getAdapterPosition()).getPrice(),settleList.get(holder.getAdapterPosition()).getNumber(),settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
        }
    }
    /**
     * Validates and formats the overtime unit price. The value is only stored; it never reaches
     * recalculateTotal, so the total does not change.
     */
    private void onOvertimePriceFocusChanged(@NonNull ItemHolder holder, View v, boolean hasFocus){
        if(!hasFocus&&holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
            if(TextUtils.isEmpty(holder.binding.taxOvertimeDayUnitPrice.getText())){//加班单价没输数据
                settleList.get(holder.getAdapterPosition()).setOvertimePrice(null);
            }else{
                // Values of 10,000,000 or more show a toast, clear the field and the stored price,
                // and return. A parseMoney result of null skips both checks.
                if (NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayUnitPrice.getText().toString())!=null&&NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayUnitPrice.getText().toString())>=10000000){
                    ToastUtils.getInstance().showToast(context,"加班单价应小于一千万",false);
                    holder.binding.taxOvertimeDayUnitPrice.setText("");
                    settleList.get(holder.getAdapterPosition()).setOvertimePrice(null);
                    return;
                }
                // Zero clears the field and the stored price, and returns.
                if (NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayUnitPrice.getText().toString())!=null&&NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayUnitPrice.getText().toString())==0){
                    holder.binding.taxOvertimeDayUnitPrice.setText("");
                    settleList.get(holder.getAdapterPosition()).setOvertimePrice(null);
                    return;
                }
                settleList.get(holder.getAdapterPosition()).setOvertimePrice(NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayUnitPrice.getText().toString()));
                // The stored value is parsed before the field is reformatted with formatCurrency,
                // so the display shows the currency form of the same number.
                holder.binding.taxOvertimeDayUnitPrice.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayUnitPrice.getText().toString())));
            }
        }
    }
    /**
     * The watcher has already stored the amount, so each branch here only checks limits,
     * normalises the display and recalculates.
     */
    private void onOvertimeAmountFocusChanged(@NonNull ItemHolder holder, View v, boolean hasFocus){
        if(!hasFocus&&holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
            if(TextUtils.isEmpty(holder.binding.taxOvertimeDayTotal.getText())){//加班总额没输入值
                // An empty field was already stored as null by the watcher, so the total is
                // recomputed with zero overtime.
                recalculateTotal(holder.getAdapterPosition(),
                        settleList.get(holder.getAdapterPosition()).getPrice(),
                        settleList.get(holder.getAdapterPosition()).getNumber(),
                        settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                        settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
            }else{
                // An amount of 10,000,000 or more shows a toast and is cleared, set to null and
                // recalculated before returning, so the total never includes the rejected value.
                if (NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayTotal.getText().toString())!=null&&NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayTotal.getText().toString())>=10000000){
                    ToastUtils.getInstance().showToast(context,"加班总额应小于一千万",false);
                    holder.binding.taxOvertimeDayTotal.setText("");
                    settleList.get(holder.getAdapterPosition()).setOvertimeAmount(null);
                    recalculateTotal(holder.getAdapterPosition(),
                            settleList.get(holder.getAdapterPosition()).getPrice(),
                            settleList.get(holder.getAdapterPosition()).getNumber(),
                            settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                            settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
                    return;
                }

                // A zero amount is cleared and nulled like an over-limit one, but no toast is
                // shown.
                if (NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayTotal.getText().toString())!=null&&NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayTotal.getText().toString())==0){
                    holder.binding.taxOvertimeDayTotal.setText("");
                    settleList.get(holder.getAdapterPosition()).setOvertimeAmount(null);
                    recalculateTotal(holder.getAdapterPosition(),
                            settleList.get(holder.getAdapterPosition()).getPrice(),
                            settleList.get(holder.getAdapterPosition()).getNumber(),
                            settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                            settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
                    return;
                }

                // Reformatting the text fires the watcher again, which stores the parsed formatted
                // value before recalculateTotal reads it. Reversing these two steps would compute
                // with the value from before formatting.
                holder.binding.taxOvertimeDayTotal.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils.parseMoney(holder.binding.taxOvertimeDayTotal.getText().toString())));
                recalculateTotal(holder.getAdapterPosition(),
                        settleList.get(holder.getAdapterPosition()).getPrice(),
                        settleList.get(holder.getAdapterPosition()).getNumber(),
                        settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                        settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
            }
        }
    }

    /**
     * Mirrors onOvertimeAmountFocusChanged for the deduction, which recalculateTotal subtracts
     * instead of adding.
     */
    private void onDeductFocusChanged(@NonNull ItemHolder holder, View v, boolean hasFocus){
        if(!hasFocus&&holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
            if(TextUtils.isEmpty(holder.binding.taxFineTotal.getText())){
                recalculateTotal(holder.getAdapterPosition(),
                        settleList.get(holder.getAdapterPosition()).getPrice(),
                        settleList.get(holder.getAdapterPosition()).getNumber(),
                        settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                        settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
            }else{
                // Deductions of 10,000,000 or more are rejected with a toast, cleared, nulled and
                // recalculated.
                if (NumberFormatUtils.parseMoney(holder.binding.taxFineTotal.getText().toString())!=null&&NumberFormatUtils.parseMoney(holder.binding.taxFineTotal.getText().toString())>=10000000){
                    ToastUtils.getInstance().showToast(context,"罚款总额应小于一千万",false);
                    holder.binding.taxFineTotal.setText("");
                    settleList.get(holder.getAdapterPosition()).setDeduct(null);
                    recalculateTotal(holder.getAdapterPosition(),
                            settleList.get(holder.getAdapterPosition()).getPrice(),
                            settleList.get(holder.getAdapterPosition()).getNumber(),
                            settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                            settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
                    return;
                }
                // A zero deduction is treated as no deduction and stored as null.
                if (NumberFormatUtils.parseMoney(holder.binding.taxFineTotal.getText().toString())!=null&&NumberFormatUtils.parseMoney(holder.binding.taxFineTotal.getText().toString())==0){
                    holder.binding.taxFineTotal.setText("");
                    settleList.get(holder.getAdapterPosition()).setDeduct(null);
                    recalculateTotal(holder.getAdapterPosition(),
                            settleList.get(holder.getAdapterPosition()).getPrice(),
                            settleList.get(holder.getAdapterPosition()).getNumber(),
                            settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                            settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);
                    return;
                }

                // The reformat comes before the recalculation for the same watcher reason as the
                // overtime amount.
                holder.binding.taxFineTotal.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils.parseMoney(holder.binding.taxFineTotal.getText().toString())));
                recalculateTotal(holder.getAdapterPosition(),
                        settleList.get(holder.getAdapterPosition()).getPrice(),
                        settleList.get(holder.getAdapterPosition()).getNumber(),
                        settleList.get(holder.getAdapterPosition()).getOvertimeAmount(),
                        settleList.get(holder.getAdapterPosition()).getDeduct(),holder.binding.taxTotalSettlement);

            }
        }
    }

    /**
     * Stores the reason text when the field loses focus; an empty field is stored as an empty
     * string, never null.
     */
    private void onDeductReasonFocusChanged(@NonNull ItemHolder holder, View v, boolean hasFocus){
        if(!hasFocus&&holder.getAdapterPosition()!=RecyclerView.NO_POSITION){
            if(!TextUtils.isEmpty(holder.binding.fineExplanation.getText())){
                settleList.get(holder.getAdapterPosition()).setDeductReason(holder.binding.fineExplanation.getText().toString());
            }else{
                settleList.get(holder.getAdapterPosition()).setDeductReason("");
            }
        }
    }


/**
 * Holds the generated binding so onBindViewHolder and the focus handlers reach each field without
 * looking views up.
 */
class ItemHolder extends RecyclerView.ViewHolder{
    RentRightItemBinding binding;
    TextWatcher overtimeAmountWatcher;
    TextWatcher deductWatcher;
    public ItemHolder(@NonNull RentRightItemBinding itemView) {
        super(itemView.getRoot());
        binding=itemView;
    }
}


    /**
     * 实时重新计算(根据公式) 结算总额
     * @param position 在列表中的位置
     * @param price 单价
     * @param number 数量
     * @param overtimeAmount 加班总额
     * @param deduct 罚款总额
     * @param textView 显示
     */
    public void recalculateTotal(int position,Double price, Double number, Double overtimeAmount, Double deduct,TextView textView){
//        结算总额 = 单价×数量 + 加班总额 - 罚款总额；单价为空时不计算，数量为空时清空总额，加班总额或罚款总额为空时按0处理
        if(price==null){
            // Without a price nothing is computed, and the displayed and stored totals are left as
            // they were.
            return;
        }

        // A missing quantity clears the displayed and stored total and reports 0.00 to the
        // listener. The displayed and stored total is null, while the listener receives 0.00.
        if(number==null){
            textView.setText("");
            settleList.get(position).setTotal(null);
            if (listener!=null){
                listener.onTotalChanged(0.00);
            }
            return;
        }
        // Example: price 200 and number 0.5 give 100; adding overtime 100 gives 200; subtracting
        // deduction 30 stores 170.
        Double multiply = DecimalCalculator.multiply(number, price);
        Double value1;
        if(overtimeAmount!=null){
             value1 = DecimalCalculator.add( multiply, overtimeAmount);
        }else{
            // A null overtime amount is added as 0.00, so the steps run the same way as when a
            // value is present.
            value1 = DecimalCalculator.add( multiply, 0.00);
        }

        Double value2;
        if(deduct != null){
            value2 = DecimalCalculator.subtract(value1, deduct);

        }else{
            // A null deduction is subtracted as 0.00 for the same reason.
            value2 = DecimalCalculator.subtract(value1,  0.00);

        }
        // The total is written to the model first, then reported, then displayed, so the listener
        // sees the row already updated.
        settleList.get(position).setTotal(value2);
        if (listener!=null){
            listener.onTotalChanged(value2);
        }
        textView.setText(NumberFormatUtils.formatCurrency(value2));
    }
    /**
     * Can be called at any time; totals computed before a listener is set are not reported again.
     */
    public void setListener(TotalListener listener){
        this.listener=listener;
    }
    /**
     * Receives one row's total, or 0.00 when that row's quantity is cleared, and never a sum over
     * rows.
     */
    public interface TotalListener {
        void onTotalChanged(Double total);
}
}
