/*
 * Shows one row per SettleOtherList entry with machine type, model, cycle, six tax-inclusive fees
 * and a row total. onBindViewHolder copies model values into the row, disables fees the backend
 * left null, and attaches one focus listener per fee. When a fee field loses focus, its handler
 * normalises the text, writes the value into the shared list entry and calls recalculateTotal.
 * recalculateTotal sums the row, stores the sum as the entry's total, redraws it and reports it
 * through TotalChangeListener. Entries are edited in place, so the caller reads user changes from
 * its own list.
 */
package com.zalvara.tgj.customer.order.settlement.parent.transact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.binding.OtherRightItemBinding;
import com.zalvara.tgj.common.utils.DecimalCalculator;

import java.util.ArrayList;

public class SettleCostAdapter extends RecyclerView.Adapter<SettleCostAdapter.SettleCostViewHolder> {
    /**
     * The caller's list object itself: the focus handlers and recalculateTotal change its entries
     * directly, which is how edits reach the caller.
     */
    private ArrayList<SettleOtherList> costList;
    /**
     * Used both to inflate rows and as the toast context when a fee is rejected.
     */
    private Context context;
    /**
     * Only decides whether non-null fees can be edited; a null fee is disabled whatever this flag
     * holds.
     */
    private boolean readOnly; // false可编辑 true不可编辑
    /**
     * Stays null until setTotalListener is called; every notification checks for null, so rows
     * bound before that go unreported.
     */
    private TotalChangeListener totalListener;

    /**
     * readOnly is fixed for the adapter's life; there is no setter, so switching modes needs a new
     * adapter.
     */
    public SettleCostAdapter(Context context, ArrayList<SettleOtherList> otherList, boolean readOnly) {
        this.context = context;
        this.costList = otherList;
        this.readOnly = readOnly;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding never indexes it.
        return (costList != null && costList.size()!=0) ? costList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull SettleCostViewHolder holder, int position) {
        // Every row hides its sticky header; the machine type below is the first and second type
        // names joined by a dash, e.g. "A" and "B" give "A-B".
        holder.binding.stickyOtherRightHeaderAdapter.setVisibility(View.GONE);
        holder.itemView.setTag(Integer.valueOf(3));

        /*= = = = 设备类型 = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        holder.binding.machineTypeInfo.setText(String.format("%s-%s",
                costList.get(position).getFirstTypeName(),
                costList.get(position).getSecondTypeName()));

        /*= = = = 设备型号 = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        holder.binding.machineModelInfo.setText(costList.get(position).getTypeModel());

        /*= = = = 周期 = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        holder.binding.settleRecycleInfo.setText(costList.get(position).getCycle());

        /*= = = = 进出场费（含税） = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        // 后台若字段为null时，前端显示/
        if (costList.get(position).getInOutCost() == null) {
            // The field is disabled so it can't be typed into; the model keeps null, which
            // recalculateTotal skips.
            holder.binding.inOutFeeInfo.setText("/");
            holder.binding.inOutFeeInfo.setEnabled(false);
        } else {
            // Editable only when the adapter isn't read-only, e.g. 500.0 with readOnly false is
            // shown formatted and can be changed.
            holder.binding.inOutFeeInfo.setText(NumberFormatUtils.formatCurrency(costList.get(position).getInOutCost()));
            holder.binding.inOutFeeInfo.setEnabled(!readOnly);
        }
        // Set on every bind, replacing the listener from the holder's previous row; the lambda
        // captures the holder rather than position, so the handler finds its row through
        // getAdapterPosition when focus actually changes.
        holder.binding.inOutFeeInfo.setOnFocusChangeListener((v, hasFocus) -> {
            onInOutCostFocus(holder,  v, hasFocus);
        });

        /*= = = = 安拆机械费（含税） = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        if (costList.get(position).getInstallCost() == null) {
            // Same null rule as the in/out fee: "/" and disabled, with the model value left null.
            holder.binding.installFeeInfo.setText("/");
            holder.binding.installFeeInfo.setEnabled(false);

        } else {
            holder.binding.installFeeInfo.setText(NumberFormatUtils.formatCurrency(costList.get(position).getInstallCost()));
            holder.binding.installFeeInfo.setEnabled(!readOnly);
        }
        // Installed even when the field is disabled; the handler does work only on focus loss.
        holder.binding.installFeeInfo.setOnFocusChangeListener((v, hasFocus) -> {
            onInstallCostFocus(holder, v, hasFocus);
        });

        /*= = = = 特殊工况费（含税） = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        if (costList.get(position).getSpecialWorkCost() == null) {
            holder.binding.specialWorkingFeeInfo.setText("/");
            holder.binding.specialWorkingFeeInfo.setEnabled(false);
        } else {
            holder.binding.specialWorkingFeeInfo.setText(NumberFormatUtils.formatCurrency(costList.get(position).getSpecialWorkCost()));
            // With readOnly true even a valid special-work cost stays locked, so it can be edited
            // only in editable mode.
            holder.binding.specialWorkingFeeInfo.setEnabled(!readOnly);
        }
        holder.binding.specialWorkingFeeInfo.setOnFocusChangeListener((v, hasFocus) -> {
            onSpecialWorkCostFocus(holder, v, hasFocus);
        });

        /*= = = = 机组人员人员食宿费（含税） = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = = */
        if (costList.get(position).getRoomBoardCost() == null) {
            holder.binding.roomFeeInfo.setText("/");
            holder.binding.roomFeeInfo.setEnabled(false);

        } else {
            holder.binding.roomFeeInfo.setText(NumberFormatUtils.formatCurrency(costList.get(position).getRoomBoardCost()));
            holder.binding.roomFeeInfo.setEnabled(!readOnly);
        }
        // Focus loss here runs onRoomBoardCostFocus, which updates this entry's roomBoardCost and
        // then the row total.
        holder.binding.roomFeeInfo.setOnFocusChangeListener((v, hasFocus) -> {
            onRoomBoardCostFocus(holder, v, hasFocus);
        });

        /*= = = = 电费/燃油费（含税） = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = = */
        if (costList.get(position).getEnergyCost() == null) {
            holder.binding.electricityFeeInfo.setText("/");
            holder.binding.electricityFeeInfo.setEnabled(false);
        } else {

            // A non-null energy cost of 0.0 is still shown formatted and editable, unlike null,
            // which shows "/".
            holder.binding.electricityFeeInfo.setText(NumberFormatUtils.formatCurrency(costList.get(position).getEnergyCost()));
            holder.binding.electricityFeeInfo.setEnabled(!readOnly);
        }
        holder.binding.electricityFeeInfo.setOnFocusChangeListener((v, hasFocus) -> {
            onEnergyCostFocus(holder, v, hasFocus);
        });

        /*= = = = 其他费用（含税） = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = = */
        if (costList.get(position).getOtherCost() == null) {
            holder.binding.otherFeeInfo.setText("/");
            holder.binding.otherFeeInfo.setEnabled(false);
        } else {
            holder.binding.otherFeeInfo.setText(NumberFormatUtils.formatCurrency(costList.get(position).getOtherCost()));
            holder.binding.otherFeeInfo.setEnabled(!readOnly);
        }
        // Last of the six per-fee listeners; each handler writes only its own model field before
        // totalling the whole row.
        holder.binding.otherFeeInfo.setOnFocusChangeListener((v, hasFocus) -> {
            onOtherCostFocus(holder, v, hasFocus);
        });

        /*= = = = 含税价合计（元） = = = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = == = */
        // 在前端重新赋值，合计
        if (costList.get(position).getTotal() == null) {
            // A null total shows empty text rather than "/", and no total is reported for this
            // row.
            holder.binding.otherTaxFineTotalInfo.setText("");
        } else {
            // Binding only displays the stored total and does not re-sum the fees; the listener
            // hears this row's total on every bind, including rebinding while scrolling, so it can
            // get repeated calls for the same row.
            holder.binding.otherTaxFineTotalInfo.setText(NumberFormatUtils.formatCurrency(costList.get(position).getTotal()));
            // 回调一下合计
            if (totalListener!=null) totalListener.onTotalChanged(costList.get(position).getTotal());
        }
    }

    @NonNull
    @Override
    public SettleCostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        OtherRightItemBinding otherRightItemBinding = OtherRightItemBinding.inflate(LayoutInflater
                .from(context), parent, false);
        return new SettleCostViewHolder(otherRightItemBinding);
    }

    // 进出场费（含税）：空时设置为0；不小于1000w时弹出吐司，设置为0
    private void onInOutCostFocus(SettleCostViewHolder holder, View v, boolean hasFocus) {
        // Only focus loss does work; gaining focus leaves the text and the model unchanged.
        if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            // An emptied field becomes a formatted zero, so the parse below yields 0 instead of
            // working on empty text.
            if (TextUtils.isEmpty(holder.binding.inOutFeeInfo.getText())) {
                holder.binding.inOutFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
            } else {
                // The bound is inclusive: 10000000 is rejected with a toast and reset to zero,
                // while 9999999.99 passes.
                if (NumberFormatUtils.parseMoneyOrZero(holder.binding.inOutFeeInfo.getText().toString()) >= 1E07) {
                    ToastUtils.getInstance().showToast(context, "进出场费（含税）应小于一千万", false);
                    holder.binding.inOutFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
                }
            }
            // The model is written before the total is recalculated because recalculateTotal reads
            // all six fees back from this entry; e.g. typing 250 stores 250.0 and the total
            // includes it.
            costList.get(holder.getAdapterPosition()).setInOutCost(NumberFormatUtils.parseMoneyOrZero(holder.binding.inOutFeeInfo.getText()+""));
            EditText feeInput = holder.binding.inOutFeeInfo;
            // Parsing and then reformatting makes the field show the stored value in the same
            // currency form used at bind time.
            feeInput.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils
                    .parseMoneyOrZero(feeInput.getText().toString())));

            // 重新计算合计
            recalculateTotal(
                    holder.getAdapterPosition(),
                    costList.get(holder.getAdapterPosition()).getInOutCost(),
                    costList.get(holder.getAdapterPosition()).getInstallCost(),
                    costList.get(holder.getAdapterPosition()).getSpecialWorkCost(),
                    costList.get(holder.getAdapterPosition()).getRoomBoardCost(),
                    costList.get(holder.getAdapterPosition()).getEnergyCost(),
                    costList.get(holder.getAdapterPosition()).getOtherCost(),
                    holder.binding.otherTaxFineTotalInfo
            );
        }
    }

    // 安拆机械费（含税）：空时设置为0；不小于1000w时弹出吐司，设置为0
    private void onInstallCostFocus(SettleCostViewHolder holder, View v, boolean hasFocus) {
        // Same blur sequence as onInOutCostFocus, aimed at the install fee field and
        // setInstallCost; a rule changed in one handler has to be copied to the other five to keep
        // the fields consistent.
        if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (TextUtils.isEmpty(holder.binding.installFeeInfo.getText())) {
                holder.binding.installFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
            } else {
                // e.g. 12000000 fails here, shows the install-fee toast and leaves a formatted
                // zero, which is then stored.
                if (NumberFormatUtils.parseMoneyOrZero(holder.binding.installFeeInfo.getText()
                        .toString()) >= 1E07) {
                    ToastUtils.getInstance().showToast(context, "安拆机械费（含税）应小于一千万", false);
                    holder.binding.installFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
                }
            }
            // Stored at the holder's current position, so a recycled holder writes to the row it
            // now shows.
            costList.get(holder.getAdapterPosition()).setInstallCost(NumberFormatUtils.parseMoneyOrZero(holder.binding.installFeeInfo.getText() + ""));
            EditText feeInput = holder.binding.installFeeInfo;
            feeInput.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils
                    .parseMoneyOrZero(feeInput.getText().toString())));

            // 重新计算合计
            recalculateTotal(
                    holder.getAdapterPosition(),
                    costList.get(holder.getAdapterPosition()).getInOutCost(),
                    costList.get(holder.getAdapterPosition()).getInstallCost(),
                    costList.get(holder.getAdapterPosition()).getSpecialWorkCost(),
                    costList.get(holder.getAdapterPosition()).getRoomBoardCost(),
                    costList.get(holder.getAdapterPosition()).getEnergyCost(),
                    costList.get(holder.getAdapterPosition()).getOtherCost(),
                    holder.binding.otherTaxFineTotalInfo
            );
        }
    }

    // 特殊工况费（含税）：空 或 不小于1000w
    private void onSpecialWorkCostFocus(SettleCostViewHolder holder, View v, boolean hasFocus) {
        // On focus loss empty text turns to zero, 10000000 or more is rejected, and the entry's
        // specialWorkCost and total are refreshed.
        if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (TextUtils.isEmpty(holder.binding.specialWorkingFeeInfo.getText())) {
                holder.binding.specialWorkingFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
            } else {
                // e.g. 9999999 is kept as typed and only reformatted below.
                if (NumberFormatUtils.parseMoneyOrZero(holder.binding.specialWorkingFeeInfo.getText()
                        .toString()) >= 1E07) {
                    ToastUtils.getInstance().showToast(context, "特殊工况费（含税）应小于一千万", false);
                    holder.binding.specialWorkingFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
                }
            }
            costList.get(holder.getAdapterPosition()).setSpecialWorkCost(NumberFormatUtils.parseMoneyOrZero(holder.binding.specialWorkingFeeInfo.getText() + ""));
            EditText feeInput = holder.binding.specialWorkingFeeInfo;
            feeInput.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils
                    .parseMoneyOrZero(feeInput.getText().toString())));

            // 重新计算合计
            recalculateTotal(
                    holder.getAdapterPosition(),
                    costList.get(holder.getAdapterPosition()).getInOutCost(),
                    costList.get(holder.getAdapterPosition()).getInstallCost(),
                    costList.get(holder.getAdapterPosition()).getSpecialWorkCost(),
                    costList.get(holder.getAdapterPosition()).getRoomBoardCost(),
                    costList.get(holder.getAdapterPosition()).getEnergyCost(),
                    costList.get(holder.getAdapterPosition()).getOtherCost(),
                    holder.binding.otherTaxFineTotalInfo
            );
        }
    }

    // 机组人员人员食宿费（含税）：空 或 不小于1000w
    private void onRoomBoardCostFocus(SettleCostViewHolder holder, View v, boolean hasFocus) {
        // Room and board handler, with the same order of steps: normalise the text, call
        // setRoomBoardCost, reformat, then total.
        if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (TextUtils.isEmpty(holder.binding.roomFeeInfo.getText())) {
                holder.binding.roomFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
            } else {
                if (NumberFormatUtils.parseMoneyOrZero(holder.binding.roomFeeInfo.getText()
                        .toString()) >= 1E07) {
                    ToastUtils.getInstance().showToast(context, "机组人员食宿费（含税）应小于一千万", false);
                    holder.binding.roomFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
                }
            }
            // If the toast fired, the text is already a formatted zero, so 0 is stored rather than
            // the rejected amount.
            costList.get(holder.getAdapterPosition()).setRoomBoardCost(NumberFormatUtils.parseMoneyOrZero(holder.binding.roomFeeInfo.getText() + ""));
            EditText feeInput = holder.binding.roomFeeInfo;
            feeInput.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils
                    .parseMoneyOrZero(feeInput.getText().toString())));

            // 重新计算合计
            recalculateTotal(
                    holder.getAdapterPosition(),
                    costList.get(holder.getAdapterPosition()).getInOutCost(),
                    costList.get(holder.getAdapterPosition()).getInstallCost(),
                    costList.get(holder.getAdapterPosition()).getSpecialWorkCost(),
                    costList.get(holder.getAdapterPosition()).getRoomBoardCost(),
                    costList.get(holder.getAdapterPosition()).getEnergyCost(),
                    costList.get(holder.getAdapterPosition()).getOtherCost(),
                    holder.binding.otherTaxFineTotalInfo
            );
        }
    }

    // 电费/燃油费（含税）：空 或 不小于1000w
    private void onEnergyCostFocus(SettleCostViewHolder holder, View v, boolean hasFocus) {
        // Energy cost handler with the same checks; its toast names the electricity/fuel fee.
        if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (TextUtils.isEmpty(holder.binding.electricityFeeInfo.getText())) {
                holder.binding.electricityFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
            } else {
                if (NumberFormatUtils.parseMoneyOrZero(holder.binding.electricityFeeInfo.getText()
                        .toString()) >= 1E07) {
                    ToastUtils.getInstance().showToast(context, "电费/燃油费（含税）应小于一千万", false);
                    holder.binding.electricityFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
                }
            }
            // Once written, the energy cost is never null again for this entry, so it always takes
            // part in the sum.
            costList.get(holder.getAdapterPosition()).setEnergyCost(NumberFormatUtils.parseMoneyOrZero(holder.binding.electricityFeeInfo.getText() + ""));
            EditText feeInput = holder.binding.electricityFeeInfo;
            feeInput.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils
                    .parseMoneyOrZero(feeInput.getText().toString())));

            // 重新计算合计
            recalculateTotal(
                    holder.getAdapterPosition(),
                    costList.get(holder.getAdapterPosition()).getInOutCost(),
                    costList.get(holder.getAdapterPosition()).getInstallCost(),
                    costList.get(holder.getAdapterPosition()).getSpecialWorkCost(),
                    costList.get(holder.getAdapterPosition()).getRoomBoardCost(),
                    costList.get(holder.getAdapterPosition()).getEnergyCost(),
                    costList.get(holder.getAdapterPosition()).getOtherCost(),
                    holder.binding.otherTaxFineTotalInfo
            );
        }
    }

    // 其他费用（含税）：空 或 不小于1000w
    private void onOtherCostFocus(SettleCostViewHolder holder, View v, boolean hasFocus) {
        // Handler for the other-fees field; like every handler it ends by passing all six current
        // fees of its entry to recalculateTotal.
        if (!hasFocus && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            if (TextUtils.isEmpty(holder.binding.otherFeeInfo.getText())) {
                holder.binding.otherFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
            } else {
                if (NumberFormatUtils.parseMoneyOrZero(holder.binding.otherFeeInfo.getText()
                        .toString()) >= 1E07) {
                    ToastUtils.getInstance().showToast(context, "其他费用（含税）应小于一千万", false);
                    holder.binding.otherFeeInfo.setText(NumberFormatUtils.formatCurrency("0"));
                }
            }
            costList.get(holder.getAdapterPosition()).setOtherCost(NumberFormatUtils.parseMoneyOrZero(holder.binding.otherFeeInfo.getText() + ""));
            EditText feeInput = holder.binding.otherFeeInfo;
            feeInput.setText(NumberFormatUtils.formatCurrency(NumberFormatUtils
                    .parseMoneyOrZero(feeInput.getText().toString())));

            // 重新计算合计
            recalculateTotal(
                    holder.getAdapterPosition(),
                    costList.get(holder.getAdapterPosition()).getInOutCost(),
                    costList.get(holder.getAdapterPosition()).getInstallCost(),
                    costList.get(holder.getAdapterPosition()).getSpecialWorkCost(),
                    costList.get(holder.getAdapterPosition()).getRoomBoardCost(),
                    costList.get(holder.getAdapterPosition()).getEnergyCost(),
                    costList.get(holder.getAdapterPosition()).getOtherCost(),
                    holder.binding.otherTaxFineTotalInfo
            );
        }
    }

    /**
     * 重新计算UI与model合计
     */
    public void recalculateTotal(int position, Double inOutCost, Double installCost, Double specialCost,
                                 Double roomCost, Double energyCost, Double otherCost, TextView totalTv) {
        // Starts at 0.0, so a row whose six fees are all null totals 0.0, not null.
        Double totalCost = 0.0;

        // Each null fee is skipped rather than treated as an error; e.g. in/out 100.5 and special
        // 20 with the rest null gives 120.5 through DecimalCalculator.add.
        if (inOutCost != null) {
            totalCost = DecimalCalculator.add(totalCost, inOutCost);
        }
        if (installCost != null) {
            totalCost = DecimalCalculator.add(totalCost, installCost);
        }
        if (specialCost != null) {
            totalCost = DecimalCalculator.add(totalCost, specialCost);
        }
        if (roomCost != null) {
            totalCost = DecimalCalculator.add(totalCost, roomCost);
        }
        if (energyCost != null) {
            totalCost = DecimalCalculator.add(totalCost, energyCost);
        }
        if (otherCost != null) {
            totalCost = DecimalCalculator.add(totalCost, otherCost);
        }

        // Overwrites the entry's total, so the caller's list holds the new sum and later binds
        // display it.
        costList.get(position).setTotal(totalCost);
        // Reports only this row's total, not a sum over all rows.
        if (totalListener!=null) totalListener.onTotalChanged(totalCost);

        // Updates the given text view directly, so the row is not rebound.
        totalTv.setText(NumberFormatUtils.formatCurrency(totalCost));
    }

    /**
     * Holds the row binding so the bind code and the focus handlers reach the fields without
     * lookups.
     */
    class SettleCostViewHolder extends RecyclerView.ViewHolder {
        OtherRightItemBinding binding;
        public SettleCostViewHolder(@NonNull OtherRightItemBinding otherRightItemBinding) {
            super(otherRightItemBinding.getRoot());
            this.binding = otherRightItemBinding;
        }
    }

    /**
     * 合计变化监听，用于修改结算费用后重新合计
     */
    public interface TotalChangeListener{
        /**
         * Called with one row's total: from recalculateTotal after an edit, and from binding
         * whenever a row has a non-null total.
         */
        void onTotalChanged(Double total);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications, since each call site checks
     * for null.
     */
    public void setTotalListener(TotalChangeListener totalListener){
        this.totalListener = totalListener;
    }
}
