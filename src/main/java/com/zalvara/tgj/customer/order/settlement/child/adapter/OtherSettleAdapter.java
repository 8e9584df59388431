/*
 * Binds each other-cost settlement record into a list row: a numbered header, a status label that
 * decides whether the view button appears, and six cost lines that collapse when their amount is
 * null. Every row's button gets an OtherSettleClickListener that carries this adapter, the bind
 * position and the record. That listener reads the adapter's listener field when the click
 * arrives, so an OnSubmitListener set after binding still receives clicks from rows already on
 * screen.
 */
package com.zalvara.tgj.customer.order.settlement.child.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.zalvara.api.bean.SettleOtherList;
import com.zalvara.common.util.NumberFormatUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.adapter.CommonViewHolder;
import com.zalvara.tgj.adapter.MultiTypeAdapter;

import java.util.List;

public class OtherSettleAdapter extends MultiTypeAdapter<SettleOtherList> {

    private Context context;
    private List<SettleOtherList> items;
    /**
     * Package-private so OtherSettleClickListener can read it on each click; while it is null,
     * clicks are dropped.
     */
    OnSubmitListener listener;

    /**
     * Hands the list and row layout to MultiTypeAdapter and keeps the Context for the colour
     * lookups in convert.
     */
    public OtherSettleAdapter(Context context, List<SettleOtherList> items, int layoutId) {
        super(context, items, layoutId);
        this.context = context;
        this.items = items;
    }

    /**
     * Runs once per bound row. A record number of 0 is shown as "#1" and any other number as it
     * is, so no=4 gives "#4". The click listener is attached at the end for every status,
     * including when the button is hidden.
     */
    @Override
    protected void convert(final CommonViewHolder holder, final SettleOtherList item, final int position) {
        // 其他费用结算单编号
        holder.setText(R.id.settle_other_num, "#" + (item.getNo() == 0 ? 1 : item.getNo()));
        Button btn_operation = (Button) holder.getView(R.id.btn_other_submit); // 结算项目按钮
        int status = item.getStatus();
        // Status 2 and any unlisted status hide the button. Only status 3 shows it, labels it for
        // viewing the settlement, gives it the gray background and switches the status text to the
        // black_3 colour.
        switch (status) {
            case 2:
                holder.setText(R.id.settle_other_status, "待项目确认");
                btn_operation.setVisibility(View.GONE);
                break;
            case 3:
                holder.setText(R.id.settle_other_status, "项目已确认");
                holder.setTextColor(R.id.settle_other_status, context.getResources().getColor(R.color.black_3));
                btn_operation.setVisibility(View.VISIBLE);
                btn_operation.setText("查看结算单");
                btn_operation.setBackgroundResource(R.drawable.btn_price_detail_gray_bg);
                btn_operation.setTextColor(context.getResources().getColor(R.color.light_black_9));
                break;
            default:
                holder.setText(R.id.settle_other_status, "待提交");
                btn_operation.setVisibility(View.GONE);
                break;
        }

        // A null amount hides both the caption view and the value view of that cost line. A
        // non-null amount, zero included, is formatted with formatCurrency. The five costs below
        // follow the same pattern.
        if (item.getInOutCost() == null) {
            holder.setVisibility(R.id.other_cost_1, View.GONE);
            holder.setVisibility(R.id.other_cost_1_info, View.GONE);

        } else {
            holder.setVisibility(R.id.other_cost_1, View.VISIBLE);
            holder.setVisibility(R.id.other_cost_1_info, View.VISIBLE);
            holder.setText(R.id.other_cost_1_info, NumberFormatUtils.formatCurrency(item.getInOutCost()));
        }
        // 安装辅助人工
        if (item.getInstallCost() == null) {
            holder.setVisibility(R.id.other_cost_2, View.GONE);
            holder.setVisibility(R.id.other_cost_2_info, View.GONE);
        } else {
            holder.setVisibility(R.id.other_cost_2, View.VISIBLE);
            holder.setVisibility(R.id.other_cost_2_info, View.VISIBLE);
            holder.setText(R.id.other_cost_2_info, NumberFormatUtils.formatCurrency(item.getInstallCost()));
        }
        // 住宿餐补
        if (item.getRoomBoardCost() == null) {
            holder.setVisibility(R.id.other_cost_3, View.GONE);
            holder.setVisibility(R.id.other_cost_3_info, View.GONE);
        } else {
            holder.setVisibility(R.id.other_cost_3, View.VISIBLE);
            holder.setVisibility(R.id.other_cost_3_info, View.VISIBLE);
            holder.setText(R.id.other_cost_3_info, NumberFormatUtils.formatCurrency(item.getRoomBoardCost()));
        }
        // 标电费用
        if (item.getEnergyCost() == null) {
            holder.setVisibility(R.id.other_cost_4, View.GONE);
            holder.setVisibility(R.id.other_cost_4_info, View.GONE);
        } else {
            holder.setVisibility(R.id.other_cost_4, View.VISIBLE);
            holder.setVisibility(R.id.other_cost_4_info, View.VISIBLE);
            holder.setText(R.id.other_cost_4_info, NumberFormatUtils.formatCurrency(item.getEnergyCost()));
        }
        // 特殊施工费
        if (item.getSpecialWorkCost() == null) {
            holder.setVisibility(R.id.other_cost_5, View.GONE);
            holder.setVisibility(R.id.other_cost_5_info, View.GONE);
        } else {
            holder.setVisibility(R.id.other_cost_5, View.VISIBLE);
            holder.setVisibility(R.id.other_cost_5_info, View.VISIBLE);
            holder.setText(R.id.other_cost_5_info, NumberFormatUtils.formatCurrency(item.getSpecialWorkCost()));
        }
        // 其他费用
        if (item.getOtherCost() == null) {
            holder.setVisibility(R.id.other_cost_6, View.GONE);
            holder.setVisibility(R.id.other_cost_6_info, View.GONE);
        } else {
            holder.setVisibility(R.id.other_cost_6, View.VISIBLE);
            holder.setVisibility(R.id.other_cost_6_info, View.VISIBLE);
            holder.setText(R.id.other_cost_6_info, NumberFormatUtils.formatCurrency(item.getOtherCost()));
        }

        // 结算单按钮点击事件
        btn_operation.setOnClickListener(new OtherSettleClickListener(this, position, item));
    }

    /**
     * Receives the position captured in convert when the row was bound, not one looked up at click
     * time, together with that row's record.
     */
    public interface OnSubmitListener {
        void onSubmit(int position, SettleOtherList item);
    }

    /**
     * Can be called before or after rows are bound, because the click listener reads the field on
     * every click; passing null stops forwarding.
     */
    public void setOnSubmitListener(OnSubmitListener listener) {
        this.listener = listener;
    }

}
